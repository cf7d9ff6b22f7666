package com.fendavan.tongle.Utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

/**
 * 界面帮助类：等待对话框、提示、弹出窗口
 */
public class UIHelper {

	private static ProgressDialog waitDialog;

	public static void showWaitDialog(Activity activity, String message) {
		hideWaitDialog();
		if (activity.isFinishing())
			return;
		waitDialog = new ProgressDialog(activity);
		waitDialog.setMessage(message);
		waitDialog.setCancelable(true);
		waitDialog.show();
	}

	public static void hideWaitDialog() {
		if (waitDialog != null) {
			try {
				waitDialog.dismiss();
			} catch (Exception e) {
				// 所属界面已关闭
			}
			waitDialog = null;
		}
	}

	public static void closeThreadDialog() {
		hideWaitDialog();
	}

	public static void ToastMessage(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	public static PopupWindow initPopWindow(Context context, View view) {
		PopupWindow pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		pop.setOutsideTouchable(true);
		return pop;
	}
}

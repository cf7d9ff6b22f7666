package com.fendavan.tongle.Utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fendavan.tongle.Adapter.ChooseAdapter;
import com.fendavan.tongle.R;

import java.util.List;

/**
 * 选择弹窗：弹窗布局中的列表（lv_choose）和关闭按钮（tv_choose_close）
 */
public class UiUtils {

	/**
	 * 给弹窗中的列表装上选项，并设置关闭和选中的监听
	 */
	public static ChooseAdapter getChooseAdapter(Context context, View popView, List<String> list,
			View.OnClickListener closeListener, AdapterView.OnItemClickListener itemClickListener) {
		ChooseAdapter adapter = new ChooseAdapter(context, list);
		ListView lv = (ListView) popView.findViewById(R.id.lv_choose);
		lv.setAdapter(adapter);
		lv.setOnItemClickListener(itemClickListener);
		View close = popView.findViewById(R.id.tv_choose_close);
		if (close != null)
			close.setOnClickListener(closeListener);
		return adapter;
	}

	/**
	 * 在界面底部显示弹窗
	 */
	public static void showPopupWindwShow(PopupWindow popupWindow, View parent) {
		if (!popupWindow.isShowing())
			popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}
}

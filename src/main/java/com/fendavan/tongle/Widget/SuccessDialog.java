package com.fendavan.tongle.Widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendavan.tongle.R;

/**
 * 提示对话框：内容加“确定”“取消”两个按钮
 */
public class SuccessDialog {

	public interface Dialogcallback {
		void onConfirm(LinearLayout container);

		void onCancel();
	}

	private final Dialog dialog;
	private final TextView tv_content;
	private final LinearLayout ll_container;
	private Dialogcallback callback;

	public SuccessDialog(Context context) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_success);
		tv_content = (TextView) dialog.findViewById(R.id.tv_content);
		ll_container = (LinearLayout) dialog.findViewById(R.id.ll_container);
		dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null)
					callback.onConfirm(ll_container);
			}
		});
		dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null)
					callback.onCancel();
			}
		});
	}

	public void setDialogCallback(Dialogcallback callback) {
		this.callback = callback;
	}

	public void setContent(String content) {
		tv_content.setText(content);
	}

	public void setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
	}

	public void show() {
		dialog.show();
	}

	public void hide() {
		dialog.hide();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}

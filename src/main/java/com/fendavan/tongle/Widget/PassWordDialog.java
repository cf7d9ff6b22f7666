package com.fendavan.tongle.Widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fendavan.tongle.R;

/**
 * 支付密码对话框：显示金额，输入密码，“确定”“取消”两个按钮
 */
public class PassWordDialog {

	public interface Dialogcallback {
		void dialogdo(LinearLayout container);

		void dialogcancle();
	}

	private final Dialog dialog;
	private final TextView tv_content;
	private final EditText et_password;
	private final LinearLayout ll_container;
	private Dialogcallback callback;

	public PassWordDialog(Context context) {
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_password);
		tv_content = (TextView) dialog.findViewById(R.id.tv_content);
		et_password = (EditText) dialog.findViewById(R.id.et_password);
		ll_container = (LinearLayout) dialog.findViewById(R.id.ll_container);
		dialog.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null)
					callback.dialogdo(ll_container);
			}
		});
		dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (callback != null)
					callback.dialogcancle();
			}
		});
	}

	public void setDialogCallback(Dialogcallback callback) {
		this.callback = callback;
	}

	public void setContent(String content) {
		tv_content.setText(content);
	}

	public String getPassWord() {
		return et_password.getText().toString().trim();
	}

	public void show() {
		dialog.show();
	}

	public void dismiss() {
		dialog.dismiss();
	}
}

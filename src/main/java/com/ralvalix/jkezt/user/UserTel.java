/*
 * Lets the user edit their telephone number. launch passes the current number in the extras,
 * stores request code 10 in the static field and starts the screen for a result. onCreate
 * pre-fills the input and attaches cancel and save listeners. uploadTel sends the value through
 * UserInfoSaver with the telephone flag, using a callback bound to this activity.
 */
package com.ralvalix.jkezt.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.UserInfoListModel;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class UserTel extends Activity {
	public static String EXTRA_VALUE = "UserTel";

	/**
	 * Shared across instances; launch sets it to 10, the code used to start the screen.
	 */
	static int requestCode;

	public static void launch(Context context, String value) {
		Intent sintent = new Intent(context, UserTel.class);
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_VALUE, value);
		requestCode = 10;
		sintent.putExtras(bundle);
		((Activity) context).startActivityForResult(sintent, 10);
		ActivityUtils.openTransition(context);
	}

	static void uploadTel(UserTel activity, String value) throws UnsupportedEncodingException {
		new UserInfoSaver().saveUserInfo(activity, value, UserInfoListModel.USERINFOFLAG.FLAG_TEL,
				new TelUploadCallback(activity));
	}

	EditText telInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_user_tel);

		telInput = (EditText) findViewById(R.id.et_tel);
		// Extras are present only when the screen was started through launch; otherwise this line
		// throws.
		String value = getIntent().getExtras().getString(EXTRA_VALUE);

		telInput.setText(value);

		// A null value leaves the field empty and skips the cursor move, which would need its
		// length.
		if (value != null) {
			telInput.setSelection(value.length());
		}

		TextView clickView = (TextView) findViewById(R.id.tv_cancel);
		clickView.setOnClickListener(new TelCancelClickListener(this));

		TextView sureView = (TextView) findViewById(R.id.tv_sure);
		sureView.setOnClickListener(new TelSaveClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("UserTel");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("UserTel");
			MobclickAgent.onResume(this);
		}
	}
}

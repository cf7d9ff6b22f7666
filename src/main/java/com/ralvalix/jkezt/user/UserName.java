/*
 * Lets the user edit their display name. launch puts the existing name into the extras, stores
 * request code 2 in the shared static field and opens the screen for a result. onCreate pre-fills
 * the input with that name and attaches cancel and confirm listeners. uploadName hands the new
 * value to UserInfoSaver under the name flag, with a callback that holds this activity.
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

public class UserName extends Activity {

	public static String EXTRA_VALUE = "UserName";

	/**
	 * Static and shared; launch sets it to 2, the same code used to start the screen.
	 */
	static int requestCode;

	public static void launch(Context context, String value) {
		Intent sintent = new Intent(context, UserName.class);
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_VALUE, value);
		requestCode = 2;
		sintent.putExtras(bundle);
		((Activity) context).startActivityForResult(sintent, 2);
		ActivityUtils.openTransition(context);
	}

	static void uploadName(UserName activity, String value) throws UnsupportedEncodingException {
		new UserInfoSaver().saveUserInfo(activity, value, UserInfoListModel.USERINFOFLAG.FLAG_NAME,
				new UserNameUploadCallback(activity));
	}

	EditText nameInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_user_name);

		nameInput = (EditText) findViewById(R.id.et_name);
		// Assumes the intent came from launch; missing extras would make getExtras null.
		String value = getIntent().getExtras().getString(EXTRA_VALUE);

		nameInput.setText(value);

		// Skipping null avoids calling length() on it; non-null text gets the cursor placed after
		// its last character.
		if (value != null) {
			nameInput.setSelection(value.length());
		}

		TextView clickView = (TextView) findViewById(R.id.tv_cancel);
		clickView.setOnClickListener(new UserNameCancelListener(this));

		TextView sureView = (TextView) findViewById(R.id.tv_sure);
		sureView.setOnClickListener(new UserNameClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("UserName");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("UserName");
			MobclickAgent.onResume(this);
		}
	}
}

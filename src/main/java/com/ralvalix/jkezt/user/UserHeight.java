/*
 * Lets the user edit their height. launch puts the current value in the extras, records 5 in the
 * shared static requestCode and starts this screen for a result. onCreate pre-fills the input and
 * wires the cancel and confirm listeners. uploadHeight passes the entered value to UserInfoSaver
 * with the height flag and a callback bound to this activity.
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

public class UserHeight extends Activity {

	public static String EXTRA_VALUE = "HumanInputValue";

	/**
	 * Static, so every instance shares it; launch sets it to 5 so other code can read which
	 * request opened the screen.
	 */
	static int requestCode;

	public static void launch(Context context, String value) {
		Intent sintent = new Intent(context, UserHeight.class);
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_VALUE, value);
		requestCode = 5;
		sintent.putExtras(bundle);
		((Activity) context).startActivityForResult(sintent, 5);
		ActivityUtils.openTransition(context);
	}

	static void uploadHeight(UserHeight activity, String value) throws UnsupportedEncodingException {
		new UserInfoSaver().saveUserInfo(activity, value, UserInfoListModel.USERINFOFLAG.FLAG_HEIGHT,
				new HeightUploadCallback(activity));
	}

	EditText heightInput;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_user_height);

		heightInput = (EditText) findViewById(R.id.et_height);
		// getExtras is only non-null when the screen was started through launch; a bare intent
		// would throw here.
		String value = getIntent().getExtras().getString(EXTRA_VALUE);

		// Both branches set the text, but only the non-null branch moves the cursor, because
		// value.length() would throw on null.
		if (value == null) {
			heightInput.setText(value);
		} else {
			heightInput.setText(value);
			heightInput.setSelection(value.length());
		}

		TextView clickView = (TextView) findViewById(R.id.tv_cancel);
		clickView.setOnClickListener(new HeightCancelClickListener(this));

		TextView sureView = (TextView) findViewById(R.id.tv_sure);
		sureView.setOnClickListener(new UserHeightClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			// The page name reported to analytics is the same string as the extra key.
			MobclickAgent.onPageEnd("HumanInputValue");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("HumanInputValue");
			MobclickAgent.onResume(this);
		}
	}
}

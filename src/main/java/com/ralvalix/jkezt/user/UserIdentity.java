/*
 * Lets the user edit their identity number, reusing the telephone layout with its title, hint and
 * input type changed. launch passes the current value and starts the screen under request 11,
 * which it also stores in the static requestCode. onCreate pre-fills the field and attaches cancel
 * and confirm listeners. uploadIdentity sends the value to UserInfoSaver tagged with the identity
 * flag, along with a callback tied to this activity.
 */
package com.ralvalix.jkezt.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.UserInfoListModel;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class UserIdentity extends Activity {
	public static String EXTRA_VALUE = "UserIdentity";

	/**
	 * Shared by all instances; launch sets it to 11, matching the code passed to
	 * startActivityForResult.
	 */
	static int requestCode;

	public static void launch(Context context, String value) {
		Intent sintent = new Intent(context, UserIdentity.class);
		Bundle bundle = new Bundle();
		bundle.putString(EXTRA_VALUE, value);
		requestCode = 11;
		sintent.putExtras(bundle);
		((Activity) context).startActivityForResult(sintent, 11);
		ActivityUtils.openTransition(context);
	}

	static void uploadIdentity(UserIdentity activity, String value) throws UnsupportedEncodingException {
		new UserInfoSaver().saveUserInfo(activity, value, UserInfoListModel.USERINFOFLAG.FLAG_IDENTITY,
				new IdentityUploadCallback(activity));
	}

	EditText identityInput;
	private TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the telephone screen's layout, so the title and hint below must be replaced for
		// this field.
		setContentView(R.layout.ls_jkez_user_tel);

		titleView = (TextView) findViewById(R.id.tv_title);
		identityInput = (EditText) findViewById(R.id.et_tel);
		// Requires the extras bundle from launch; without it getExtras returns null and this line
		// throws.
		String value = getIntent().getExtras().getString(EXTRA_VALUE);

		titleView.setText("身份证号码");

		identityInput.setHint("请输入身份证号码");
		identityInput.setText(value);

		// setText(null) leaves the field empty, and the cursor is moved to the end only when there
		// is text to measure.
		if (value != null) {
			identityInput.setSelection(value.length());
		}

		// The password variation bits are a subset of the visible-password bits, so the OR gives
		// the visible-password variation: characters are shown, with a password-style keyboard.
		identityInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
				| InputType.TYPE_TEXT_VARIATION_PASSWORD);

		TextView clickView = (TextView) findViewById(R.id.tv_cancel);
		clickView.setOnClickListener(new IdentityCancelClickListener(this));

		TextView sureView = (TextView) findViewById(R.id.tv_sure);
		sureView.setOnClickListener(new UserIdentityClickListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("UserIdentity");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("UserIdentity");
			MobclickAgent.onResume(this);
		}
	}
}

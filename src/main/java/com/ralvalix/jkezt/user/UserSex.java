/*
 * Lets the user choose male or female and returns the choice to the caller. launch starts the
 * screen without extras under request 3, which it also stores in the shared static requestCode.
 * Each option's click listener is expected to reach selectSex. With no network, selectSex only
 * shows a toast and the screen stays open. Otherwise it sends the choice back in the result
 * intent, closes the screen and starts the upload through UserInfoSaver.
 */
package com.ralvalix.jkezt.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.UserInfoListModel;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;

public class UserSex extends Activity {

	public static String EXTRA_SEX = "UserSex";

	/**
	 * Static and shared; set to 3 by launch and later passed as the result code in selectSex.
	 */
	static int requestCode;

	public static void launch(Context context) {
		Intent sintent = new Intent(context, UserSex.class);

		requestCode = 3;

		((Activity) context).startActivityForResult(sintent, 3);
		ActivityUtils.openTransition(context);
	}

	static void selectSex(UserSex activity, int sexValue) {
		// Without a connection nothing is returned or saved, and the user stays on this screen.
		if (!NetworkUtils.isNetworkAvailable(activity)) {
			Toast.makeText(activity, "\u8bf7\u8fde\u63a5\u7f51\u7edc\u8fdb\u884c\u64cd\u4f5c", Toast.LENGTH_SHORT).show();
		} else {
			Bundle bundle = new Bundle();
			bundle.putInt(EXTRA_SEX, sexValue);
			// putExtras adds the bundle to the launching intent itself and returns it, so that
			// same intent goes back as result data, with requestCode 3 as the result code.
			activity.setResult(requestCode, activity.getIntent().putExtras(bundle));
			// The activity finishes before the upload is started, so the callback holds a
			// finishing activity.
			activity.finish();
			ActivityUtils.closeTransition(activity);
			try {
				new UserInfoSaver().saveUserInfo(activity, String.valueOf(sexValue),
						UserInfoListModel.USERINFOFLAG.FLAG_SEX, new SexUploadCallback(activity));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_user_sex);

		TextView manView = (TextView) findViewById(R.id.tv_man);
		manView.setOnClickListener(new SexMaleClickListener(this));

		TextView womanView = (TextView) findViewById(R.id.tv_woman);
		womanView.setOnClickListener(new SexFemaleClickListener(this));

		TextView cancelView = (TextView) findViewById(R.id.cancel);
		cancelView.setOnClickListener(new SexCancelClickListener(this));

	}

	@Override
	public void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("UserSex");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("UserSex");
			MobclickAgent.onResume(this);
		}
	}

}

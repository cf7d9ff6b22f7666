/*
 * Opens the warning settings screen when a user id is set, and the Login screen otherwise; the
 * opening transition follows in both cases.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

/**
 * Class com.ralvalix.jkezt.health.fat.FatMainWarningClickListener
 *
 */
final class FatMainWarningClickListener implements View.OnClickListener {

	/**
	 * 主界面
	 */
	final FatMain mainActivity;

	/**
	 * 构造函数：Creates a new instance of FatMainWarningClickListener.
	 *
	 * @param fatMainActivity
	 */
	FatMainWarningClickListener(FatMain fatMainActivity) {
		this.mainActivity = fatMainActivity;
	}

	@Override
	/**
	 * 此方法描述的是：进入预警设置界面
	 */
	public void onClick(View v) {
		// A null user id means the user is not signed in, so Login is started instead of the
		// settings screen.
		if (AppConfig.CurrentUser.getUserId() == null) {
			IntentUtils.startActivity(mainActivity, Login.class);
		} else {
			IntentUtils.startActivity(mainActivity, FatWarningSetView.class);
		}
		ActivityUtils.openTransition(mainActivity);
	}
}

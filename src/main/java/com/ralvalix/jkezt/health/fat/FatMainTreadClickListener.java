/*
 * Opens the trend screen with FatMain's record list when a user id is set, and the Login screen
 * otherwise; the opening transition follows in both cases.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

/**
 * Class com.ralvalix.jkezt.health.fat.FatMainTreadClickListener
 *
 */
final class FatMainTreadClickListener implements View.OnClickListener {

	/**
	 * 主界面
	 */
	final FatMain mainActivity;

	/**
	 * 构造函数：Creates a new instance of FatMainTreadClickListener.
	 *
	 * @param fatMainActivity
	 */
	FatMainTreadClickListener(FatMain fatMainActivity) {
		this.mainActivity = fatMainActivity;
	}

	@Override
	/**
	 * 此方法描述的是：进入趋势界面
	 */
	public void onClick(View v) {
		// A null user id sends the user to Login instead.
		if (AppConfig.CurrentUser.getUserId() == null ) {
			IntentUtils.startActivity(mainActivity,Login.class);
		} else {
			// Passes the activity's live fatDataList, not a copy.
			FatTread.start(mainActivity,mainActivity.fatDataList);
		}
		ActivityUtils.openTransition(mainActivity);
	}

}

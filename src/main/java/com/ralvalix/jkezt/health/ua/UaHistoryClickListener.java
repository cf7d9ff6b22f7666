/*
 * Opens the uric acid history screen with the main screen's data list, or the login screen when no
 * user id is set. The open transition runs in either case.
 */
package com.ralvalix.jkezt.health.ua;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class UaHistoryClickListener implements View.OnClickListener {
	final UaMain main;

	UaHistoryClickListener(UaMain uaMain) {
		this.main = uaMain;
	}

	@Override
	public final void onClick(View view) {
		if (AppConfig.CurrentUser.getUserId() == null) {
			IntentUtils.startActivity(this.main, Login.class);
		} else {
			UaTread.start(this.main, this.main.dataList);
		}
		ActivityUtils.openTransition(this.main);
	}
}

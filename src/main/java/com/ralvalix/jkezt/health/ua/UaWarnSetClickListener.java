/*
 * Opens the uric acid warning settings screen for a logged-in user, or the login screen when there
 * is no user id. The open transition runs in either case.
 */
package com.ralvalix.jkezt.health.ua;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class UaWarnSetClickListener implements View.OnClickListener {
    final UaMain main;

    UaWarnSetClickListener(UaMain uaMain) {
        this.main = uaMain;
    }

    @Override
    public final void onClick(View view) {
        if (AppConfig.CurrentUser.getUserId() == null) {
            IntentUtils.startActivity(main, Login.class);
        } else {
            IntentUtils.startActivity(this.main, UaWarningSetView.class);
        }
        ActivityUtils.openTransition(this.main);
    }
}

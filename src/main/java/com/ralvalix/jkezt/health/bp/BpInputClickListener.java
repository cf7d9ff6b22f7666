/*
 * Opens BpInput from BpMain, or the Login screen when there is no current user id.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class BpInputClickListener implements View.OnClickListener {
    final BpMain main;

    BpInputClickListener(final BpMain mainActivity) {
        this.main = mainActivity;
    }

    @Override
    public final void onClick(final View v) {
        if (AppConfig.CurrentUser.getUserId() == null) {
            IntentUtils.startActivity(this.main, Login.class);
        } else {
            BpInput.launch(this.main);
        }

        // The open transition runs on both branches, the login one and the input one.
        ActivityUtils.openTransition(this.main);
    }
}

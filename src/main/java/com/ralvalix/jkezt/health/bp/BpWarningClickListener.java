/*
 * Opens the warning settings screen, or the Login screen when there is no current user id.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class BpWarningClickListener implements View.OnClickListener {
    final BpMain main;

    BpWarningClickListener(final BpMain mainActivity) {
        this.main = mainActivity;
    }

    @Override
    public final void onClick(final View v) {
        if (AppConfig.CurrentUser.getUserId() == null) {
            IntentUtils.startActivity(this.main, Login.class);
        } else {
            IntentUtils.startActivity(this.main, BpWarningSetView.class);
        }

        // The open transition follows either activity start.
        ActivityUtils.openTransition(this.main);
    }
}

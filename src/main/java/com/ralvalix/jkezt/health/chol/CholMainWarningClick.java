/*
 * Opens the cholesterol warning settings for a signed-in user, or the login screen when the user
 * id is null. The open transition runs in either case.
 */
package com.ralvalix.jkezt.health.chol;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class CholMainWarningClick implements View.OnClickListener {

	final CholMain main;

    CholMainWarningClick (final CholMain main) {
        this.main = main;
    }

    @Override
    public final void onClick(final View v) {
        if (AppConfig.CurrentUser.getUserId() == null) {
            IntentUtils.startActivity(main, Login.class);
        } else {
            IntentUtils.startActivity(main, CholWarningSetView.class);
        }
        ActivityUtils.openTransition(main);
    }
}

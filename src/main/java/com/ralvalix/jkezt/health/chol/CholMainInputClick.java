/*
 * Opens reading input for a signed-in user and the login screen otherwise; the open transition
 * runs in both cases. A null user id counts as signed out.
 */
package com.ralvalix.jkezt.health.chol;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class CholMainInputClick implements View.OnClickListener {

    final CholMain main;

    CholMainInputClick(final CholMain main) {
        this.main = main;
    }

    @Override
    public final void onClick(final View v) {
        if (AppConfig.CurrentUser.getUserId() == null) {
            IntentUtils.startActivity(main, Login.class);
        } else {
            CholInput.launch(main);
        }
        ActivityUtils.openTransition(main);
    }

}

/*
 * Opens the trend screen with the main screen's records for a signed-in user, or the login screen
 * when the user id is null. The open transition runs either way.
 */
package com.ralvalix.jkezt.health.chol;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class CholMainMeasureClick implements View.OnClickListener {

	final CholMain main;

    CholMainMeasureClick (final CholMain main) {
        this.main = main;
    }

    @Override
    public final void onClick(final View v) {
        if (AppConfig.CurrentUser.getUserId() == null) {
            IntentUtils.startActivity(main, Login.class);
        } else {
            CholTread.launch(main, main.records);
        }
        ActivityUtils.openTransition(main);
    }
}

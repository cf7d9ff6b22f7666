/*
 * Handles a tap on the exit screen: it finishes the activity, plays the close transition, then
 * sets the global AppConfig.EXIT_APP flag to true.
 */
package com.ralvalix.jkezt.leftmenu.exit;

import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;

final class ExitAppClickListener implements View.OnClickListener {

    final ExitApp app;

    ExitAppClickListener(ExitApp app) {
        this.app = app;
    }

    @Override
    public final void onClick(View view) {
        app.finish();
        ActivityUtils.closeTransition(this.app);
        AppConfig.EXIT_APP = true;
    }
}

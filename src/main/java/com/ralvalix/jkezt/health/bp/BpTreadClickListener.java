/*
 * Opens BpTread with BpMain's record list, or the Login screen when there is no current user id.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

import com.ralvalix.jkezt.Login;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class BpTreadClickListener implements View.OnClickListener {
    final BpMain main;

    BpTreadClickListener(final BpMain mainActivity) {
        this.main = mainActivity;
    }

    @Override
    public final void onClick(final View v) {
        if (AppConfig.CurrentUser.getUserId() == null) {
            IntentUtils.startActivity(this.main, Login.class);
        } else {
            // The live bpDataList is passed on, not a snapshot taken here.
            BpTread.launch(this.main, this.main.bpDataList);
        }

        ActivityUtils.openTransition(this.main);
    }
}

/*
 * Pull listener for the login result: a release posts a LoginFinishTask to run 500 ms later, and a
 * pull does nothing.
 */
package com.ralvalix.jkezt;

import android.os.Handler;

import com.ralvalix.jkezt.nozzle.PullListener;

final class LoginResultListener implements PullListener {
    
	final Login login;

    LoginResultListener(Login l) {
        login = l;
    }

    @Override
    public final void onPull() {}

    @Override
    public final void onRelease() {
        new Handler().postDelayed(new LoginFinishTask(this), 500);
    }
}

/*
 * Dismisses the login popup, finishes the login screen and plays its close transition; the result
 * listener posts it after a delay.
 */
package com.ralvalix.jkezt;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class LoginFinishTask implements Runnable {
    
	final LoginResultListener callback;

    LoginFinishTask(LoginResultListener lrl) {
        callback = lrl;
    }

    @Override
    public final void run() {
        callback.login.dismissPopup();
        callback.login.finish();
        ActivityUtils.closeTransition(callback.login);
    }
}

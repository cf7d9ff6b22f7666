/*
 * Pull listener for the ForgetPwd screen: a pull finishes the screen with the close transition,
 * and a release does nothing.
 */
package com.ralvalix.jkezt;

import com.ralvalix.jkezt.nozzle.PullListener;
import com.ralvalix.jkezt.utils.ActivityUtils;

final class ForgetPwdExitCallback implements PullListener {
    final ForgetPwd forgetPwd;

    ForgetPwdExitCallback(ForgetPwd forgetPwd) {
        this.forgetPwd = forgetPwd;
    }

    /**
     * Release has no effect; only onPull closes the screen.
     */
    @Override
    public void onRelease() {
    }

    @Override
    public void onPull() {
        forgetPwd.finish();
        ActivityUtils.closeTransition(forgetPwd);
    }
}

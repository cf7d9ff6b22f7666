/*
 * Closes the ForgetPwd screen on click, finishing it and then playing the close transition through
 * ActivityUtils.
 */
package com.ralvalix.jkezt;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class ForgetPwdCloseListener implements View.OnClickListener {
    final ForgetPwd forgetPwd;

    ForgetPwdCloseListener(ForgetPwd forgetPwd) {
        this.forgetPwd = forgetPwd;
    }

    @Override
    public void onClick(View v) {
        forgetPwd.finish();
        ActivityUtils.closeTransition(forgetPwd);
    }
}

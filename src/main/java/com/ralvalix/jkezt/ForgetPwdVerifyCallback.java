/*
 * Handles the reply to a code check and always dismisses the loading dialog first. CONNECT_200
 * shows the reset prompt and saves under the phone number still in the username field. States 601
 * and 602 show toasts, and other states show nothing.
 */
package com.ralvalix.jkezt;

import android.widget.Toast;

import com.ralvalix.jkezt.forgetpwd.ConnectStateListener;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

final class ForgetPwdVerifyCallback implements ConnectStateListener {

    final ForgetPwd forgetPwd;

    ForgetPwdVerifyCallback(ForgetPwd forgetPwd) {
        this.forgetPwd = forgetPwd;
    }

    @Override
    public void onResult(CONNECTSTATE state) {
        forgetPwd.loadingDialog.dismiss();
        if (state == CONNECTSTATE.CONNECT_200) {
            ForgetPwd.showResetPrompt(forgetPwd);
            // The phone is read from the field when the reply arrives, so an edit made while the
            // request was pending changes what is saved.
            ForgetPwd.saveResetPassword(forgetPwd, forgetPwd.usernameEdit.getText().toString());
        } else if (state == CONNECTSTATE.CONNECT_601) {
            Toast.makeText(forgetPwd, "验证码错误", Toast.LENGTH_SHORT).show();
        } else if (state == CONNECTSTATE.CONNECT_602) {
            Toast.makeText(forgetPwd, "验证码超时", Toast.LENGTH_SHORT).show();
        }
    }
}

/*
 * Handles the reply to a verification-code request. A CONNECT_200 state does nothing here, which
 * leaves the countdown started by ForgetPwdSendCodeListener running. States 601, 602 and 603 each
 * show a toast, then reset the send button and cancel the timer so another code can be requested.
 * Any other state is ignored.
 */
package com.ralvalix.jkezt;

import android.widget.Toast;

import com.ralvalix.jkezt.forgetpwd.ConnectStateListener;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

final class ForgetPwdSendCodeCallback implements ConnectStateListener {
    final ForgetPwd forgetPwd;

    ForgetPwdSendCodeCallback(ForgetPwd forgetPwd) {
        this.forgetPwd = forgetPwd;
    }

    @Override
    public void onResult(CONNECTSTATE state) {
        if (state != CONNECTSTATE.CONNECT_200) {
            if (state == CONNECTSTATE.CONNECT_601) {
                Toast.makeText(forgetPwd, "用户未注册", Toast.LENGTH_SHORT).show();
                // The button is reset before the timer is cancelled, using the verifyCodeTimer
                // field that the send listener fills in before it sends the request.
                forgetPwd.verifyCodeTimer.resetButton();
                forgetPwd.verifyCodeTimer.cancel();
            } else if (state == CONNECTSTATE.CONNECT_602) {
                Toast.makeText(forgetPwd, "已发送3次验证码", Toast.LENGTH_SHORT).show();
                forgetPwd.verifyCodeTimer.resetButton();
                forgetPwd.verifyCodeTimer.cancel();
            } else if (state == CONNECTSTATE.CONNECT_603) {
                Toast.makeText(forgetPwd, "发送失败", Toast.LENGTH_SHORT).show();
                forgetPwd.verifyCodeTimer.resetButton();
                forgetPwd.verifyCodeTimer.cancel();
            }
        }
    }
}

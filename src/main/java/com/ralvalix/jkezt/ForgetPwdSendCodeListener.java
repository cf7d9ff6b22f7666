/*
 * Requests a verification code on click. After checking the phone field and the network, it starts
 * the countdown timer on the send button and then asks ForgetPwd.sendVerifyCode to send the code.
 */
package com.ralvalix.jkezt;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.register.VerifyCodeTimer;
import com.ralvalix.jkezt.utils.NetworkUtils;

final class ForgetPwdSendCodeListener implements View.OnClickListener {
    final ForgetPwd forgetPwd;

    ForgetPwdSendCodeListener(ForgetPwd forgetPwd) {
        this.forgetPwd = forgetPwd;
    }

    @Override
    public void onClick(View v) {
        String phone = forgetPwd.usernameEdit.getText().toString();
        if (" ".equals(phone) || "".equals(phone)) {
            Toast.makeText(forgetPwd, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtils.isNetworkAvailable(forgetPwd)) {
            Toast.makeText(forgetPwd, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        } else {
            // The timer is created once and reused on later clicks, so each request restarts the
            // same VerifyCodeTimer that ForgetPwdSendCodeCallback resets and cancels on failure.
            if (forgetPwd.verifyCodeTimer == null) {
                forgetPwd.verifyCodeTimer = new VerifyCodeTimer(forgetPwd.verifyButton);
            }
            // Started before the request is sent, so the countdown begins even if the request
            // later fails.
            forgetPwd.verifyCodeTimer.start();
            ForgetPwd.sendVerifyCode(forgetPwd, phone);
        }
    }
}

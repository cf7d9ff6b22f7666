/*
 * Sends a verification code to the typed phone number. It rejects an empty or single-space entry,
 * needs a network, and starts the countdown timer before sending.
 */
package com.ralvalix.jkezt;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.register.VerifyCodeTimer;
import com.ralvalix.jkezt.utils.NetworkUtils;

final class RegisterSendCodeListener implements View.OnClickListener {
    
	final Register register;

    RegisterSendCodeListener(Register r) {
        register = r;
    }

    @Override
    public final void onClick(View v) {
        String account = register.usernameEdit.getText().toString();

        // Only "" and exactly one space are rejected; two spaces or other whitespace pass this
        // check.
        if (" ".equals(account) || "".equals(account)) {
            Toast.makeText(register, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (NetworkUtils.isNetworkAvailable(register)) {
            // The timer is created on the first click and reused on later clicks.
            if (null == register.verifyCodeTimer) {
                register.verifyCodeTimer = new VerifyCodeTimer(register.verifyButton);
            }

            register.verifyCodeTimer.start();
            Register.sendVerifyCode(register, account);
        } else {
            Toast.makeText(register, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        }
    }
}

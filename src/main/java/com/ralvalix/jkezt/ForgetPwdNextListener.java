/*
 * Checks the forgotten-password form on click. It calls ForgetPwd.resetPassword with both values
 * only when a phone number and a verification code are entered and the network is available.
 * Otherwise the first failing check shows a toast.
 */
package com.ralvalix.jkezt;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.NetworkUtils;

final class ForgetPwdNextListener implements View.OnClickListener {
    final ForgetPwd forgetPwd;

    ForgetPwdNextListener(ForgetPwd forgetPwd) {
        this.forgetPwd = forgetPwd;
    }

    @Override
    public void onClick(View v) {
        String phone = forgetPwd.usernameEdit.getText().toString();
        String verify = forgetPwd.verifyCodeEdit.getText().toString();
        // Only an empty string or a single space counts as missing, so two spaces or a
        // space-padded number pass through unchanged.
        if (" ".equals(phone) || "".equals(phone)) {
            Toast.makeText(forgetPwd, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (" ".equals(verify) || "".equals(verify)) {
            Toast.makeText(forgetPwd, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtils.isNetworkAvailable(forgetPwd)) {
            Toast.makeText(forgetPwd, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        } else {
            ForgetPwd.resetPassword(forgetPwd, phone, verify);
        }
    }
}

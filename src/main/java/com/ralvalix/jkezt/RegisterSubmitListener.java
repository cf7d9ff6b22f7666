/*
 * Checks the phone number, password and verification code typed on the registration screen, then
 * submits them with the password hashed, provided a network is available.
 */
package com.ralvalix.jkezt;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.Md5Utils;
import com.ralvalix.jkezt.utils.NetworkUtils;

final class RegisterSubmitListener implements View.OnClickListener {
    
	final Register register;

    RegisterSubmitListener(Register r) {
        register = r;
    }

    @Override
    public final void onClick(View v) {
        String account = register.usernameEdit.getText().toString();
        String pwd = register.passwordEdit.getText().toString();
        String codeString = register.verifyCodeEdit.getText().toString();

        // Fields are checked in order, and the first blank one stops the submit with its own
        // toast; only "" and a single space count as blank.
        if (" ".equals(account) || "".equals(account)) {
            Toast.makeText(register, "请输入手机号码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (" ".equals(pwd) || "".equals(pwd)) {
            Toast.makeText(register, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (" ".equals(codeString) || "".equals(codeString)) {
            Toast.makeText(register, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        if (NetworkUtils.isNetworkAvailable(register)) {
            // The password is submitted as the upper-cased Md5Utils digest rather than as plain
            // text.
            String md5Pwd = Md5Utils.md5(pwd).toUpperCase();

            Register.submitRegister(register, account, md5Pwd, codeString);
        } else {
            Toast.makeText(register, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        }
    }
}

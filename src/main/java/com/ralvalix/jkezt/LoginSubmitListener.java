/*
 * Submits the login form. It hides the keyboard, then checks the phone, the password and the
 * network in that order. Only when all three pass does it call Login.login with the phone and the
 * upper-case MD5 of the password.
 */
package com.ralvalix.jkezt;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.utils.Md5Utils;
import com.ralvalix.jkezt.utils.NetworkUtils;

final class LoginSubmitListener implements View.OnClickListener {
    final Login login;

    LoginSubmitListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        login.hideKeyboard();
        String phone = login.usernameEdit.getText().toString();
        String password = login.passwordEdit.getText().toString();
        // As on the other forms, only "" or a single space counts as empty.
        if (" ".equals(phone) || "".equals(phone)) {
            Toast.makeText(login, "请输入手机号码", Toast.LENGTH_SHORT).show();
        } else if (" ".equals(password) || "".equals(password)) {
            Toast.makeText(login, "请输入密码", Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtils.isNetworkAvailable(login)) {
            Toast.makeText(login, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        } else {
            // Hashing happens after validation, so only the hash, not the typed password, is
            // passed to Login.login.
            String passwordMD5 = Md5Utils.md5(password).toUpperCase();
            Login.login(login, phone, passwordMD5);
        }
    }
}

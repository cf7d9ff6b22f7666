/*
 * Opens the ForgetPwd screen from Login on click and then applies the open transition; Login
 * itself is not finished.
 */
package com.ralvalix.jkezt;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class LoginForgetPwdListener implements View.OnClickListener {
    final Login login;

    LoginForgetPwdListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        IntentUtils.startActivity(login, ForgetPwd.class);
        ActivityUtils.openTransition(login);
    }
}

/*
 * Opens the Register screen from Login on click with the open transition, without finishing Login.
 */
package com.ralvalix.jkezt;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class LoginRegisterListener implements View.OnClickListener {
    final Login login;

    LoginRegisterListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        IntentUtils.startActivity(login, Register.class);
        ActivityUtils.openTransition(login);
    }
}

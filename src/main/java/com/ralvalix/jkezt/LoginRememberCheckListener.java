/*
 * Passes the new checked state to Login.saveRememberPassword each time the remember-password
 * checkbox changes.
 */
package com.ralvalix.jkezt;

import android.widget.CompoundButton;

final class LoginRememberCheckListener implements
        CompoundButton.OnCheckedChangeListener {
    final Login login;

    LoginRememberCheckListener(Login login) {
        this.login = login;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Login.saveRememberPassword(login, isChecked);
    }

}

/*
 * Closes the Login screen on click, finishing the activity and then applying the close transition.
 */
package com.ralvalix.jkezt;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class LoginCloseListener implements View.OnClickListener {
    final Login login;

    LoginCloseListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        login.finish();
        ActivityUtils.closeTransition(login);
    }
}

/*
 * Toggles the saved-account popup from the down-arrow button and swaps the arrow image when
 * opening it.
 */
package com.ralvalix.jkezt;

import android.view.View;

final class LoginArrowListener implements View.OnClickListener {
    final Login login;

    LoginArrowListener(Login login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        // Window focus decides the branch: with focus the popup is shown, and without it the popup
        // is dismissed.
        if (login.hasWindowFocus()) {
            login.downArrow.setImageResource(R.drawable.ls_jkez_pic_loginlist_shrinkage);
            Login.showAccountPopup(login);
        } else {
            login.dismissPopup();
        }
    }
}

/*
 * Restores the down-arrow image when the account popup is dismissed, undoing the image
 * LoginArrowListener sets when it opens the popup.
 */
package com.ralvalix.jkezt;

import android.widget.PopupWindow;

final class LoginPopupDismissListener implements PopupWindow.OnDismissListener {
    final Login login;

    LoginPopupDismissListener(Login login) {
        this.login = login;
    }

    @Override
    public void onDismiss() {
        login.downArrow.setImageResource(R.drawable.ls_jkez_pic_loginlist_an);
    }
}

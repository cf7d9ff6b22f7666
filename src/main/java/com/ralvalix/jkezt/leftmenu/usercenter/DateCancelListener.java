/*
 * Negative button of UserInfo's birth-date dialog. It only dismisses the dialog, leaving the
 * picker and the list row unchanged.
 */
package com.ralvalix.jkezt.leftmenu.usercenter;

import android.content.DialogInterface;

final class DateCancelListener implements DialogInterface.OnClickListener {
    final UserInfo activity;

    DateCancelListener(UserInfo activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Closes the date dialog on its cancel button without touching the entered date, so the previously
 * chosen date stays in effect.
 */
package com.ralvalix.jkezt.health.ua;

import android.content.DialogInterface;

/** 取消date输入事件 */
final class UaInputDateDialogDismissListener implements DialogInterface.OnClickListener {

    final UaInput input;

    UaInputDateDialogDismissListener(UaInput input) {
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

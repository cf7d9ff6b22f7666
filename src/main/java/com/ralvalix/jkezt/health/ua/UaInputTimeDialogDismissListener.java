/*
 * Closes the time dialog on its cancel button and leaves the previously entered time untouched.
 */
package com.ralvalix.jkezt.health.ua;

import android.content.DialogInterface;

/** 取消时间输入事件 */
final class UaInputTimeDialogDismissListener implements DialogInterface.OnClickListener {

    final UaInput input;

    UaInputTimeDialogDismissListener(UaInput input) {
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}

package com.ralvalix.jkezt.health.bp;

import android.content.DialogInterface;

/**
 * Cancel button of the manual-input date dialog: only closes the dialog.
 */
final class BpInputDateCancelListener implements DialogInterface.OnClickListener {
    final BpInput input;

    BpInputDateCancelListener(BpInput input) {
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

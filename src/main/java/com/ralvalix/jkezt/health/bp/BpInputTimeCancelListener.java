package com.ralvalix.jkezt.health.bp;

import android.content.DialogInterface;

/**
 * Cancel button of the manual-input time dialog: only closes the dialog.
 */
final class BpInputTimeCancelListener implements DialogInterface.OnClickListener {
    final BpInput input;

    BpInputTimeCancelListener(BpInput input) {
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

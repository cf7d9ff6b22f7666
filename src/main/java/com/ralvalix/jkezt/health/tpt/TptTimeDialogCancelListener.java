/*
 * Handles the cancel button of the time dialog by dismissing it, which leaves the record's hour as
 * it was.
 */
package com.ralvalix.jkezt.health.tpt;

import android.content.DialogInterface;

final class TptTimeDialogCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final TptInput input;

    TptTimeDialogCancelListener(TptInput tptInput)
    {
        input = tptInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}

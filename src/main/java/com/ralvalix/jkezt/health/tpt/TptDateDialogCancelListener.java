/*
 * Handles the cancel button of the date dialog by dismissing it, which leaves the record's date as
 * it was.
 */
package com.ralvalix.jkezt.health.tpt;

import android.content.DialogInterface;

final class TptDateDialogCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final TptInput input;

    TptDateDialogCancelListener(TptInput tptInput)
    {
        input = tptInput;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}

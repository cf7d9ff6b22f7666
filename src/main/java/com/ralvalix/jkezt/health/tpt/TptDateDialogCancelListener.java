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
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Only dismisses; the date in inputData stays unchanged.
        dialoginterface.dismiss();
    }
}

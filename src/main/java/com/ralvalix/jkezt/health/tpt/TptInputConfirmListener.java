/*
 * Handles the confirm button of the input screen: it starts an upload only when
 * TptInput.checkDateTime accepts the record's current date and hour.
 */
package com.ralvalix.jkezt.health.tpt;

import android.view.View;

final class TptInputConfirmListener
    implements android.view.View.OnClickListener
{

    final TptInput input;

    TptInputConfirmListener(TptInput tptInput)
    {
        input = tptInput;
    }

    @Override
    public final void onClick(View view)
    {
        // If the check fails, nothing is uploaded here.
        if(TptInput.checkDateTime(input, input.record.getDate(), input.record.getHour()))
			TptInput.upload(input);
    }
}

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
        // Saves only when checkInput accepts the current date and hour.
        if(TptInput.checkInput(input, input.inputData.getDate(), input.inputData.getHour()))
			TptInput.saveInput(input);
    }
}

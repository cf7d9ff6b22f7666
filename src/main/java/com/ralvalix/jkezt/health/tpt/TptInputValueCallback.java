package com.ralvalix.jkezt.health.tpt;

import com.ralvalix.jkezt.health.ValueSelectedListener;
import com.ralvalix.jkezt.utils.NumberUtils;

final class TptInputValueCallback
    implements ValueSelectedListener
{

    final TptInput input;

    TptInputValueCallback(TptInput tptInput)
    {
        input = tptInput;
    }

    @Override
    public final void onValueSelected(String s)
    {
        // Stored as a float; refresh makes the adapter show it with ℃.
        input.inputData.setTemperature(NumberUtils.toFloat(s));
        input.adapter.refresh();
    }
}

/*
 * Receives a temperature string as a scan result, converts it with NumberUtils.toFloat, stores it
 * on the input record and refreshes the list so the new value appears.
 */
package com.ralvalix.jkezt.health.tpt;

import com.ralvalix.jkezt.hwarning.ScanResultListener;
import com.ralvalix.jkezt.utils.NumberUtils;

final class TptInputValueCallback
    implements ScanResultListener
{

    final TptInput input;

    TptInputValueCallback(TptInput tptInput)
    {
        input = tptInput;
    }

    @Override
    public final void onResult(String s)
    {
        input.record.setTemperature(NumberUtils.toFloat(s));
        input.adapter.refresh();
    }
}

/*
 * Shows a toast when a warning-setting upload for the owning TptWarningSetView fails.
 */
package com.ralvalix.jkezt.health.tpt;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.WarningSetListener;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

final class TptUploadCallback
    implements WarningSetListener
{

    final TptWarningSetView warningSetView;

    TptUploadCallback(TptWarningSetView view)
    {
        warningSetView = view;
    }

    @Override
    public final void onError()
    {
        Toast.makeText(warningSetView, "\u4E0A\u4F20\u5931\u8D25", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResult(CONNECTSTATE connectstate)
    {
        // The combined test comes down to connectstate equal to CONNECT_600, so only that state
        // shows the toast and every other state, including CONNECT_200, shows nothing.
        if(connectstate != CONNECTSTATE.CONNECT_200 && connectstate == CONNECTSTATE.CONNECT_600)
            Toast.makeText(warningSetView, "\u4E0A\u4F20\u5931\u8D25", Toast.LENGTH_SHORT).show();
    }
}

/*
 * On click, opens the owning view's value picker with argument 0; the up listener passes 1
 * instead.
 */
package com.ralvalix.jkezt.health.tpt;

import android.view.View;

final class TptWarningSetDownClickListener
    implements android.view.View.OnClickListener
{

    final TptWarningSetView warningSetView;

    TptWarningSetDownClickListener(TptWarningSetView view)
    {
        warningSetView = view;
    }

    @Override
    public final void onClick(View view)
    {
        TptWarningSetView.showValuePicker(warningSetView, 0);
    }
}

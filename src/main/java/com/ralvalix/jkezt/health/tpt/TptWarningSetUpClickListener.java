/*
 * On click, opens the owning view's value picker with argument 1; the down listener passes 0
 * instead.
 */
package com.ralvalix.jkezt.health.tpt;

import android.view.View;

final class TptWarningSetUpClickListener
    implements android.view.View.OnClickListener
{

    final TptWarningSetView warningSetView;

    TptWarningSetUpClickListener(TptWarningSetView view)
    {
        warningSetView = view;
    }

    @Override
    public final void onClick(View view)
    {
        TptWarningSetView.showValuePicker(warningSetView, 1);
    }
}

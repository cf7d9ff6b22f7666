/*
 * After the first layout pass, stores the measured height of the given RelativeLayout in
 * CholMain.contentHeight and then stops listening.
 */
package com.ralvalix.jkezt.health.chol;

import android.os.Build;
import android.widget.RelativeLayout;

import com.ralvalix.jkezt.utils.AndroidVersion;

/**
 * 胆固醇滚动操作视图监听
 * 
 */
final class CholMainTopLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{
    CholMainTopLayoutListener(CholMain activity, RelativeLayout view)
    {
        this.activity = activity;
        layout = view;
    }

    public final void onGlobalLayout()
    {
        // removeOnGlobalLayoutListener exists only from Jelly Bean on, so older devices use the
        // earlier removeGlobalOnLayoutListener.
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN)
            layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        else
            layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.contentHeight = layout.getHeight();
    }

    private final RelativeLayout layout;
    final CholMain activity;
}

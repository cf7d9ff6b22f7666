/*
 * Sizes CholMain's chart once, after the first layout pass. It unregisters itself, reads
 * targetView's height and passes the space left from contentHeight to CholMain.resizeChart.
 * contentHeight and timeViewHeight are written by the top and header layout listeners, so those
 * must fire first; otherwise the stored values are used as they stand.
 */
package com.ralvalix.jkezt.health.chol;

import android.os.Build;

import com.ralvalix.jkezt.utils.AndroidVersion;

/**
 * 胆固醇底部视图监听类
 * 
 */
final class CholMainBottomLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{
    CholMainBottomLayoutListener(CholMain activity)
    {
        this.activity = activity;
    }

    public final void onGlobalLayout()
    {
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN)
            activity.targetView.getViewTreeObserver()
                    .removeGlobalOnLayoutListener(this);
        else
            activity.timeView.getViewTreeObserver().removeOnGlobalLayoutListener(
                    this);
        int targetHeight = activity.targetView.getHeight();
        // Bottom height is contentHeight minus timeViewHeight minus target height minus 15. For
        // example, 800 - 100 - 60 - 15 = 625.
        CholMain.resizeChart(activity,
                activity.contentHeight
                        - activity.timeViewHeight
                        - targetHeight - 15);
    }

    final CholMain activity;
}

/*
 * After the first layout pass, records the height of CholMain's timeView in timeViewHeight, which
 * the bottom listener uses when it computes the chart height.
 */
package com.ralvalix.jkezt.health.chol;

import android.os.Build;

import com.ralvalix.jkezt.utils.AndroidVersion;

/**
 * 胆固醇头部动作视图监听
 * 
 */
final class CholMainHeaderLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{
    CholMainHeaderLayoutListener(CholMain activity)
    {
        this.activity = activity;
    }

    public final void onGlobalLayout()
    {
        // The listener is removed on its first call so the height is measured once; below Jelly
        // Bean the older removeGlobalOnLayoutListener name is used.
        if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN)
            activity.timeView.getViewTreeObserver()
                    .removeGlobalOnLayoutListener(this);
        else
            activity.timeView.getViewTreeObserver().removeOnGlobalLayoutListener(
                    this);
        activity.timeViewHeight = activity.timeView.getHeight();
    }

    final CholMain activity;
}

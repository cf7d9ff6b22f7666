/*
 * Submits the cholesterol entry only when CholInput.applyDateTime accepts the current date and
 * time strings; when that call returns false, nothing is submitted.
 */
package com.ralvalix.jkezt.health.chol;

import android.view.View;

/**
 * 胆固醇输入页面提交按钮监听
 * 
 */
final class CholSubmitClickListener
    implements android.view.View.OnClickListener
{
    CholSubmitClickListener(CholInput activity)
    {
        this.activity = activity;
    }

    public final void onClick(View view)
    {
        if (CholInput.applyDateTime(activity, activity.measure.getDate(),
                activity.measure.getTime()))
        {
            CholInput.submit(activity);
        }
    }

    final CholInput activity;
}

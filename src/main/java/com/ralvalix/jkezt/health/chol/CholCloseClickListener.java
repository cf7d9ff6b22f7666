/*
 * Closes the cholesterol input screen on click by finishing CholInput and then applying the
 * closing transition from ActivityUtils to it.
 */
package com.ralvalix.jkezt.health.chol;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

/**
 * 输入页面关闭按钮监听
 * 
 */
final class CholCloseClickListener
    implements android.view.View.OnClickListener
{
    CholCloseClickListener(CholInput input)
    {
        activity = input;
    }

    public final void onClick(View view)
    {
        activity.finish();
        ActivityUtils.closeTransition(activity);
    }

    final CholInput activity;
}

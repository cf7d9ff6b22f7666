/*
 * Takes a value string from a scan, normalizes it through NumberUtils.toFloat and format, stores
 * it as the entry value and redraws the input list.
 */
package com.ralvalix.jkezt.health.chol;

import com.ralvalix.jkezt.hwarning.ScanResultListener;
import com.ralvalix.jkezt.utils.NumberUtils;

/**
 * 胆固醇数值结果监听
 * 
 */
final class CholResultListener
    implements ScanResultListener
{
    CholResultListener(CholInput activity)
    {
        this.activity = activity;
    }

    public final void onResult(String value)
    {
        activity.measure.setValue(NumberUtils.format(NumberUtils.toFloat(value)));
        activity.adapter.refresh();
    }

    final CholInput activity;
}

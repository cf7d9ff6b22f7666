/*
 * Checks a picked warning range for one warning type before it is submitted through the warning
 * settings view.
 */
package com.ralvalix.jkezt.health.bp;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.WarningSetListData;
import com.ralvalix.jkezt.hwarning.ValuePickListener;

final class BpWarningRangeCallback implements ValuePickListener {
    private final WarningSetListData.WARNINGSETTYPE type;
    final BpWarningSetView view;

    BpWarningRangeCallback(BpWarningSetView view, WarningSetListData.WARNINGSETTYPE type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public final void onValueSelected(int maxValue, int minValue) {
        // Equal values are refused too: 120 and 120 show the toast, while 140 and 90 are passed on
        // as strings.
        if (maxValue <= minValue) {
            Toast.makeText(this.view, "最大值小于最小值,请重新选择", Toast.LENGTH_LONG).show();
        } else {
            this.view.submitWarning(String.valueOf(maxValue), String.valueOf(minValue), this.type);
        }
    }
}

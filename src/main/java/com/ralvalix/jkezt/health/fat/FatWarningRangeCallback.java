/*
 * Checks a maximum and minimum picked for one warning type and, when they are valid, hands them to
 * FatWarningSetView.saveWarningRange.
 */
package com.ralvalix.jkezt.health.fat;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.WarningRangeListener;
import com.ralvalix.jkezt.hwarning.WarningSetListData;
import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;

final class FatWarningRangeCallback implements WarningRangeListener {
    private final WarningSetListData.WARNINGSETTYPE type;
    final FatWarningSetView view;

    FatWarningRangeCallback(FatWarningSetView setView, WarningSetListData.WARNINGSETTYPE type) {
        this.view = setView;
        this.type = type;
    }

    @Override
    public final void onRangeSelected(int maxValue, int minValue) {
        // Equal values are rejected too, for example 60 and 60. The user sees a long toast and
        // nothing is saved.
        if (maxValue <= minValue) {
            Toast.makeText(this.view, "最大值小于最小值,请重新选择", Toast.LENGTH_LONG).show();
        } else {
            FatWarningSetView.saveWarningRange(this.view, maxValue, minValue, this.type);
        }
    }
}

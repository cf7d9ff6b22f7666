/*
 * Opens the body-weight warning range picker on FatWarningSetView with a kilogram unit, tagged
 * TYPE_WEIGHT.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetListData;
import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;

final class FatWeightWarningClickListener implements View.OnClickListener {
    final FatWarningSetView view;

    FatWeightWarningClickListener(FatWarningSetView setView) {
        this.view = setView;
    }

    @Override
    public final void onClick(View view) {
        // If the weight limits carry a fraction, the int cast drops it before the picker sees
        // them, so 150.9 becomes 150; the maximum still comes first.
        FatWarningSetView.showRangePicker(this.view, (int) AppConfig.AppThresholds.BodyCompositionLimits.getMaxWeight(), (int) AppConfig.AppThresholds.BodyCompositionLimits.getMinWeight(), WarningSetListData.WARNINGSETTYPE.TYPE_WEIGHT, "身体重量", "kg", "身体重量预警值");
    }
}

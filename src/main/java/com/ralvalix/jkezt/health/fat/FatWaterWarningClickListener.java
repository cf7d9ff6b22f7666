/*
 * Opens the water-content warning range picker on FatWarningSetView, bounded by the configured
 * moisture limits, tagged TYPE_WATER and shown with a percent unit.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetListData;
import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;

final class FatWaterWarningClickListener implements View.OnClickListener {
    final FatWarningSetView view;

    FatWaterWarningClickListener(FatWarningSetView setView) {
        this.view = setView;
    }

    @Override
    public final void onClick(View view) {
        // The limits are passed maximum first, then minimum.
        FatWarningSetView.showRangePicker(this.view, AppConfig.AppThresholds.BodyCompositionLimits.getMoistureMax(), AppConfig.AppThresholds.BodyCompositionLimits.getMoistureMin(), WarningSetListData.WARNINGSETTYPE.TYPE_WATER, "水分含量", "%", "水分含量预警值");
    }
}

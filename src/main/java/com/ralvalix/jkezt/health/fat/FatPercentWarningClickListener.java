/*
 * Opens the body-fat warning range picker on FatWarningSetView, bounded by the configured fat
 * maximum and minimum, tagged TYPE_FAT and shown with a percent unit.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetListData;
import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;

final class FatPercentWarningClickListener implements View.OnClickListener {
    final FatWarningSetView view;

    FatPercentWarningClickListener(FatWarningSetView setView) {
        this.view = setView;
    }

    @Override
    public final void onClick(View view) {
        // The limits are passed maximum first, then minimum.
        FatWarningSetView.showRangePicker(this.view, AppConfig.AppThresholds.BodyCompositionLimits.getFatMax(), AppConfig.AppThresholds.BodyCompositionLimits.getFatMin(), WarningSetListData.WARNINGSETTYPE.TYPE_FAT, "人体脂肪", "%", "人体脂肪预警值");
    }
}

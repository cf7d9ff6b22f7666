/*
 * Opens the visceral-fat warning range picker on FatWarningSetView, bounded by the configured
 * visceral-fat limits and tagged TYPE_INFAT.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetListData;
import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;

final class FatVisceralWarningClickListener implements View.OnClickListener {
    final FatWarningSetView view;

    FatVisceralWarningClickListener(FatWarningSetView setView) {
        this.view = setView;
    }

    @Override
    public final void onClick(View view) {
        // The limits go maximum first, and the unit argument is an empty string.
        FatWarningSetView.showRangePicker(this.view, AppConfig.AppThresholds.BodyCompositionLimits.getVisceralFatMax(), AppConfig.AppThresholds.BodyCompositionLimits.getVisceralFatMin(), WarningSetListData.WARNINGSETTYPE.TYPE_INFAT, "内脏脂肪", "", "内脏脂肪预警值");
    }
}

/*
 * Opens the warning range dialog for the diastolic row, passing the configured diastolic maximum
 * and minimum as its bounds and TYPE_MINBP so the result updates that row.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetListData;

final class MinBpWarningClickListener implements View.OnClickListener {
    final BpWarningSetView view;

    MinBpWarningClickListener(BpWarningSetView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showWarningDialog(AppConfig.AppThresholds.BloodPressureLimits.getMaxDiastolic(), AppConfig.AppThresholds.BloodPressureLimits.getMinDiastolic(), WarningSetListData.WARNINGSETTYPE.TYPE_MINBP);
    }
}

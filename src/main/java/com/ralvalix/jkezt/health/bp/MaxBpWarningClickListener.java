/*
 * Opens the warning range dialog for the systolic row, passing the configured systolic maximum and
 * minimum as its bounds and TYPE_MAXBP so the result updates that row.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetListData;

final class MaxBpWarningClickListener implements View.OnClickListener {
    final BpWarningSetView view;

    MaxBpWarningClickListener(BpWarningSetView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showWarningDialog(AppConfig.AppThresholds.BloodPressureLimits.getMaxSystolic(), AppConfig.AppThresholds.BloodPressureLimits.getMinSystolic(), WarningSetListData.WARNINGSETTYPE.TYPE_MAXBP);
    }
}

/*
 * Opens the warning range dialog for the pulse row, passing the configured pulse maximum and
 * minimum as its bounds and TYPE_HEART so the result updates that row.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetListData;

final class HeartWarningClickListener implements View.OnClickListener {
    final BpWarningSetView view;

    HeartWarningClickListener(BpWarningSetView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showWarningDialog(AppConfig.AppThresholds.BloodPressureLimits.getMaxPulse(), AppConfig.AppThresholds.BloodPressureLimits.getMinPulse(), WarningSetListData.WARNINGSETTYPE.TYPE_HEART);
    }
}

/*
 * Click handler that opens the owner's range picker for the TYPE_BSEM warning, seeded with the
 * configured getMorningMax and getMorningMin limits; a successful upload later shows in
 * afterSleepView.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetListData;

final class BsEmWarningClickListener implements View.OnClickListener
{
  final BsWarningSetView owner;

  BsEmWarningClickListener(BsWarningSetView bsWarningSetView)
  {
    owner = bsWarningSetView;
  }

  @Override
  public final void onClick(View view)
  {
    // The maximum is passed first, then the minimum.
    owner.showRangePicker(
        AppConfig.AppThresholds.BloodSugarLimits.getMorningMax(),
        AppConfig.AppThresholds.BloodSugarLimits.getMorningMin(),
        WarningSetListData.WARNINGSETTYPE.TYPE_BSEM);
  }
}

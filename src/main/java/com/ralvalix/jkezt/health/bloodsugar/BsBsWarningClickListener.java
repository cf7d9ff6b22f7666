/*
 * Click handler that opens the owner's range picker for the TYPE_BSBS warning, seeded with the
 * configured getQnMax and getQnMin limits; a successful upload later shows in beforeSleepView.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetListData;

final class BsBsWarningClickListener implements View.OnClickListener
{
  final BsWarningSetView owner;

  BsBsWarningClickListener(BsWarningSetView bsWarningSetView)
  {
    owner = bsWarningSetView;
  }

  @Override
  public final void onClick(View view)
  {
    // The maximum is passed first, then the minimum.
    owner.showRangePicker(
        AppConfig.AppThresholds.BloodSugarLimits.getQnMax(),
        AppConfig.AppThresholds.BloodSugarLimits.getQnMin(),
        WarningSetListData.WARNINGSETTYPE.TYPE_BSBS);
  }
}

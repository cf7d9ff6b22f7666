/*
 * Click handler that opens the owner's range picker for the TYPE_BSBM warning, seeded with the
 * configured getAcMax and getAcMin limits; a successful upload later shows in beforeMealView.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetListData;

final class BsBmWarningClickListener implements View.OnClickListener
{
  final BsWarningSetView owner;

  BsBmWarningClickListener(BsWarningSetView bsWarningSetView)
  {
    owner = bsWarningSetView;
  }

  @Override
  public final void onClick(View view)
  {
    // The maximum is passed first, then the minimum.
    owner.showRangePicker(
        AppConfig.AppThresholds.BloodSugarLimits.getAcMax(),
        AppConfig.AppThresholds.BloodSugarLimits.getAcMin(),
        WarningSetListData.WARNINGSETTYPE.TYPE_BSBM);
  }
}

/*
 * Click handler that opens the owner's range picker for the TYPE_BSAM warning, seeded with the
 * configured getPbgMax and getPbgMin limits; a successful upload later shows in afterMealView.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.hwarning.WarningSetListData;

final class BsAmWarningClickListener implements View.OnClickListener
{
  final BsWarningSetView owner;

  BsAmWarningClickListener(BsWarningSetView bsWarningSetView)
  {
    owner = bsWarningSetView;
  }

  @Override
  public final void onClick(View view)
  {
    // The maximum is passed first, then the minimum.
    owner.showRangePicker(
        AppConfig.AppThresholds.BloodSugarLimits.getPbgMax(),
        AppConfig.AppThresholds.BloodSugarLimits.getPbgMin(),
        WarningSetListData.WARNINGSETTYPE.TYPE_BSAM);
  }
}

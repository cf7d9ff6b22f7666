package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.configure.appconfig.appthresholds.BloodSugarLimits;
import com.ralvalix.jkezt.hwarning.WarningSetListData;

/**
 * Opens the range picker with the before-sleep limits, max first, under TYPE_BSBS.
 */
final class BsBsWarningClickListener implements View.OnClickListener
{
  final BsWarningSetView owner;

  BsBsWarningClickListener(BsWarningSetView bsWarningSetView)
  {
    owner = bsWarningSetView;
  }

  @Override
  public final void onClick(View paramView)
  {
    owner.showRangePicker(
        BloodSugarLimits.beforeSleepMax(),
        BloodSugarLimits.beforeSleepMin(),
        WarningSetListData.WARNINGSETTYPE.TYPE_BSBS);
  }
}

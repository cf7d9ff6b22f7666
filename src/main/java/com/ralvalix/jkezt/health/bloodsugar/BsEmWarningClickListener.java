package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.configure.appconfig.appthresholds.BloodSugarLimits;
import com.ralvalix.jkezt.hwarning.WarningSetListData;

/**
 * Opens the range picker with the early-morning limits, max first, under TYPE_BSEM.
 */
final class BsEmWarningClickListener implements View.OnClickListener
{
  final BsWarningSetView owner;

  BsEmWarningClickListener(BsWarningSetView bsWarningSetView)
  {
    owner = bsWarningSetView;
  }

  @Override
  public final void onClick(View paramView)
  {
    owner.showRangePicker(
        BloodSugarLimits.earlyMorningMax(),
        BloodSugarLimits.earlyMorningMin(),
        WarningSetListData.WARNINGSETTYPE.TYPE_BSEM);
  }
}

package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsTimeTypeCancelListener implements View.OnClickListener
{
  final BsInputTimeType owner;

  BsTimeTypeCancelListener(BsInputTimeType bsInputTimeType)
  {
    owner = bsInputTimeType;
  }

  @Override
  public final void onClick(View view)
  {
    owner.finish();
    ActivityUtils.closeTransition(owner);
  }
}

package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsInputBackClickListener implements View.OnClickListener
{
  final BsInput owner;

  BsInputBackClickListener(BsInput bsInput)
  {
    owner = bsInput;
  }

  @Override
  public final void onClick(View view)
  {
    owner.finish();
    ActivityUtils.closeTransition(owner);
  }
}

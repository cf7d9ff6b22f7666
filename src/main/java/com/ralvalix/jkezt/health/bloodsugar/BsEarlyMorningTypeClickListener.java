package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsEarlyMorningTypeClickListener implements View.OnClickListener
{
  final BsInputTimeType owner;

  BsEarlyMorningTypeClickListener(BsInputTimeType bsInputTimeType)
  {
    owner = bsInputTimeType;
  }

  @Override
  public final void onClick(View view)
  {
    Bundle bundle = new Bundle();
    bundle.putInt("BsOtherType", 4);
    owner.setResult(0, owner.getIntent().putExtras(bundle));
    owner.finish();
    ActivityUtils.closeTransition(owner);
  }
}

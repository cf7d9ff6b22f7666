package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsAfterMealTypeClickListener implements View.OnClickListener
{
  final BsInputTimeType owner;

  BsAfterMealTypeClickListener(BsInputTimeType bsInputTimeType)
  {
    owner = bsInputTimeType;
  }

  @Override
  public final void onClick(View view)
  {
    Bundle bundle = new Bundle();
    bundle.putInt("BsOtherType", 1);
    owner.setResult(0, owner.getIntent().putExtras(bundle));
    owner.finish();
    ActivityUtils.closeTransition(owner);
  }
}

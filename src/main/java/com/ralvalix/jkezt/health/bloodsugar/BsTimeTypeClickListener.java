/*
 * Click handler that returns meal-timing choice 2 under the "BsOtherType" extra, with result code
 * 0, to the calling screen. It then closes the owner with the closing transition.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsTimeTypeClickListener implements View.OnClickListener
{
  final BsInputTimeType owner;

  BsTimeTypeClickListener(BsInputTimeType bsInputTimeType)
  {
    owner = bsInputTimeType;
  }

  @Override
  public final void onClick(View view)
  {
    Bundle bundle = new Bundle();
    bundle.putInt("BsOtherType", 2);
    owner.setResult(0, owner.getIntent().putExtras(bundle));
    owner.finish();
    ActivityUtils.closeTransition(owner);
  }
}

/*
 * Close button handler that finishes the warning-settings screen and then applies ActivityUtils'
 * closing transition to it.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsWarningSetCloseListener implements View.OnClickListener
{
  final BsWarningSetView owner;

  BsWarningSetCloseListener(BsWarningSetView bsWarningSetView)
  {
    owner = bsWarningSetView;
  }

  @Override
  public final void onClick(View view)
  {
    owner.finish();
    ActivityUtils.closeTransition(owner);
  }
}

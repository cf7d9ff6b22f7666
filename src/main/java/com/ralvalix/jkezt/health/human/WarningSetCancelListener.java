/*
 * Cancel handler that finishes the HumanWarningSetView activity and then applies
 * ActivityUtils.closeTransition to it.
 */
package com.ralvalix.jkezt.health.human;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class WarningSetCancelListener implements android.view.View.OnClickListener {

	final HumanWarningSetView warningSetView;
	
	WarningSetCancelListener(HumanWarningSetView warningSetView) {
		this.warningSetView = warningSetView;
	}
	
	@Override
	public final void onClick(View view) {
		warningSetView.finish();
		ActivityUtils.closeTransition(warningSetView);
	}
}

/*
 * Closes the BsOtherType type picker without calling setResult, so no type choice is returned, and
 * plays the close transition.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsOtherTypeCloseListener implements View.OnClickListener {
	
	final BsOtherType activity;
	
	BsOtherTypeCloseListener(BsOtherType otherType) {
		activity = otherType;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}

}

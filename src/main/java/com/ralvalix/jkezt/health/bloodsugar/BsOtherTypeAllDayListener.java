/*
 * Closes the BsOtherType type picker with result code 4 and an "allday" extra of "0", then plays
 * the close transition.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsOtherTypeAllDayListener implements View.OnClickListener {
	
	final BsOtherType activity;
	
	BsOtherTypeAllDayListener(BsOtherType otherType) {
		activity = otherType;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("allday", "0");
		activity.setResult(4, activity.getIntent().putExtras(bundle));
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}

}

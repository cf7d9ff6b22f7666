/*
 * Closes the BsOtherType type picker with result code 0 and a "bmeal" extra of "0", so the caller
 * can tell which type was picked.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsOtherTypeMealListener implements View.OnClickListener {
	
	final BsOtherType activity;
	
	BsOtherTypeMealListener(BsOtherType otherType) {
		activity = otherType;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("bmeal", "0");
		activity.setResult(0, activity.getIntent().putExtras(bundle));
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}

}

/*
 * Closes the BsOtherType type picker with result code 1 and an "ameal" extra of "0", so the
 * launching activity can tell which type was picked.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsOtherTypeAMealListener implements View.OnClickListener {
	
	final BsOtherType activity;
	
	BsOtherTypeAMealListener(BsOtherType otherType) {
		activity = otherType;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("ameal", "0");
		activity.setResult(1, activity.getIntent().putExtras(bundle));
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}

}

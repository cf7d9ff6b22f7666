/*
 * Click handler that returns a "morning" extra with result code 2 to the activity that started
 * BpOtherTypeLandscape, then finishes it with the shared closing transition.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpOtherTypeMorningListener implements View.OnClickListener {

	final BpOtherTypeLandscape activity;

	BpOtherTypeMorningListener(BpOtherTypeLandscape activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("morning", "0");
		activity.setResult(2, activity.getIntent().putExtras(bundle));
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}
}

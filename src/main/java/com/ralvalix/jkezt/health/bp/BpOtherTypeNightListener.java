/*
 * Click handler that returns a "night" extra with result code 5 to the activity that started
 * BpOtherTypeLandscape, then finishes it with the shared closing transition.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpOtherTypeNightListener implements View.OnClickListener {

	final BpOtherTypeLandscape activity;

	BpOtherTypeNightListener(BpOtherTypeLandscape activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		
		Bundle bundle = new Bundle();
		bundle.putString("night", "0");
		
		activity.setResult(5, activity.getIntent().putExtras(bundle));
		
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}
}

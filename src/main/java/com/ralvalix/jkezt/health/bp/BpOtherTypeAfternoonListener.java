/*
 * Click handler that returns an "afternoon" extra with result code 4 to the activity that started
 * BpOtherTypeLandscape, then finishes it with the shared closing transition.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpOtherTypeAfternoonListener implements View.OnClickListener {

	final BpOtherTypeLandscape activity;

	BpOtherTypeAfternoonListener(BpOtherTypeLandscape activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		
		Bundle bundle = new Bundle();
		bundle.putString("afternoon", "0");
		
		activity.setResult(4, activity.getIntent().putExtras(bundle));
		
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}
}

/*
 * Click handler that returns a "noon" extra with result code 3 to the activity that started
 * BpOtherTypeLandscape, then finishes it with the shared closing transition.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpOtherTypeNoonListener implements View.OnClickListener {

	final BpOtherTypeLandscape activity;

	BpOtherTypeNoonListener(BpOtherTypeLandscape activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		
		Bundle bundle = new Bundle();
		bundle.putString("noon", "0");
		
		activity.setResult(3, activity.getIntent().putExtras(bundle));
		
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}
}

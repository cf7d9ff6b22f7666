/*
 * Click handler that returns an "earmor" extra with result code 1 to the activity that started
 * BpOtherTypeLandscape, then finishes it with the shared closing transition.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpOtherTypeEarmorListener implements View.OnClickListener {

	final BpOtherTypeLandscape activity;

	BpOtherTypeEarmorListener(BpOtherTypeLandscape activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("earmor", "0");
		activity.setResult(1, activity.getIntent().putExtras(bundle));
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}
}

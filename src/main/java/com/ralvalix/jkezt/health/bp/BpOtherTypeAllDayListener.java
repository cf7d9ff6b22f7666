/*
 * Click handler that returns an "allday" extra with result code 0 and closes BpOtherTypeLandscape.
 * Code 0 equals Activity.RESULT_CANCELED, so the extra is what marks this choice.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Bundle;
import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpOtherTypeAllDayListener implements View.OnClickListener {

	final BpOtherTypeLandscape activity;

	BpOtherTypeAllDayListener(BpOtherTypeLandscape activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("allday", "0");
		activity.setResult(0, activity.getIntent().putExtras(bundle));
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}
}

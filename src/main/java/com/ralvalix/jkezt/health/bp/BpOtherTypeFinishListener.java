/*
 * Click handler that closes BpOtherType without setting any result, then applies the shared
 * closing transition after finish.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpOtherTypeFinishListener implements View.OnClickListener {

	final BpOtherType activity;

	BpOtherTypeFinishListener(BpOtherType activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View v) {
		activity.finish();
		ActivityUtils.closeTransition(activity);
	}
}

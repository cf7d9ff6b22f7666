/*
 * Click handler that closes BpTreadLandscape without setting a result, then applies the shared
 * closing transition.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BpTreadLandscapeFinishListener implements View.OnClickListener {

	final BpTreadLandscape landscape;

	BpTreadLandscapeFinishListener(BpTreadLandscape landscape) {
		this.landscape = landscape;
	}
	@Override
	public final void onClick(View v) {
		landscape.finish();
		ActivityUtils.closeTransition(landscape);
	}
}

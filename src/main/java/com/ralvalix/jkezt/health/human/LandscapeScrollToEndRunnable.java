package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.health.HealthThresholds;

final class LandscapeScrollToEndRunnable implements Runnable {

	final HumanTreadLandscape landscape;
	
	LandscapeScrollToEndRunnable(HumanTreadLandscape landscape) {
		this.landscape = landscape;
	}
	
	@Override
	public final void run() {
		// Five or fewer records leave the scroll position untouched.
		if (landscape.records.size() > 5) {
			// The offset is chartViewportWidth / visibleItemCount per record, times (size - 1); for example,
			// 600 / 6 * 9 = 900 for ten records.
			landscape.scrollView.scrollTo((int) ((landscape.chartViewportWidth / HealthThresholds.visibleItemCount) * (landscape.records.size() - 1)), 0);
		}
	}
}

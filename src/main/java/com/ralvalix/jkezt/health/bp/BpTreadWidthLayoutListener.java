/*
 * Runs once after the chart strip is laid out. It stores the strip's width less 45 px and its
 * height in the shared HealthThresholds, derives one item width, redraws the strip and schedules a
 * scroll check.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.AndroidVersion;

final class BpTreadWidthLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final BpTread tread;

	BpTreadWidthLayoutListener(BpTread tread) {
		this.tread = tread;
	}

	@Override
	public void onGlobalLayout() {
		if(AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
			tread.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			tread.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		HealthThresholds.chartWidth = tread.scrollView.getWidth() - 45;
		HealthThresholds.chartHeight = tread.scrollView.getHeight();
		// Dividing by visibleItemCount - 1 spaces the visible items across the chart. For example,
		// a width of 645 gives a chartWidth of 600, and with 7 visible items itemWidth is 100.
		tread.itemWidth = HealthThresholds.chartWidth / (HealthThresholds.visibleItemCount - 1);
		tread.updateScrollStrip(tread.filteredData);
		tread.postScrollCheck(100);
	}
}

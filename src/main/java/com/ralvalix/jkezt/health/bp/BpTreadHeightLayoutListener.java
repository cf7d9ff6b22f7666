/*
 * Runs once after the list is first laid out. It measures the list's height into the shared
 * HealthThresholds.listHeight, derives a row height, and builds the list adapter with it.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.AndroidVersion;

final class BpTreadHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final BpTread tread;

	BpTreadHeightLayoutListener(BpTread tread) {
		this.tread = tread;
	}

	@Override
	public void onGlobalLayout() {
		// The listener is removed first, using the older method name before Jelly Bean, so later
		// layout passes do not rebuild the adapter.
		if(AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
			tread.listView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			tread.listView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		HealthThresholds.listHeight = tread.listView.getHeight();
		// For example, listHeight 600 and visibleItemCount 6 give a unitHeight of 100.
		tread.unitHeight = HealthThresholds.listHeight / HealthThresholds.visibleItemCount;
		tread.initListAdapter(tread.unitHeight);
	}
}

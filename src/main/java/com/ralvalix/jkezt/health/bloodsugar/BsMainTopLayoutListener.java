/*
 * One-shot layout listener that stores timeText's measured height in BsMain.timeTextHeight once
 * layout has run.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.utils.AndroidVersion;

final class BsMainTopLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final BsMain main;

	@SuppressLint("NewApi")
	public final void onGlobalLayout() {
		if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
			main.timeText.getViewTreeObserver().removeGlobalOnLayoutListener(
					this);
		} else {
			main.timeText.getViewTreeObserver().removeOnGlobalLayoutListener(
					this);
		}
		// getHeight gives the real size only after layout, so it is read here; the bottom listener
		// subtracts this value.
		main.timeTextHeight = main.timeText.getHeight();
	}

	BsMainTopLayoutListener(BsMain activity) {
		this.main = activity;
	}
}

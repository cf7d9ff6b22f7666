/*
 * One-shot layout listener that gives the result area whatever height remains in the content area
 * once targetText has been measured.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.utils.AndroidVersion;

final class BsMainBottomLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final BsMain main;

	@SuppressLint("NewApi")
	public final void onGlobalLayout() {
		if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
			main.targetText.getViewTreeObserver().removeGlobalOnLayoutListener(
					this);
		} else {
			main.timeText.getViewTreeObserver().removeOnGlobalLayoutListener(
					this);
		}
		int current = main.targetText.getHeight();
		// Remaining height is the content height minus the time text height, the target text
		// height and a 15 pixel margin, for example 800 - 60 - 40 - 15 = 685. contentHeight and
		// timeTextHeight must already have been set by the other two layout listeners.
		BsMain.resizeResultArea(main, main.contentHeight - main.timeTextHeight - current - 15);
	}

	BsMainBottomLayoutListener(BsMain activity) {
		this.main = activity;
	}
}

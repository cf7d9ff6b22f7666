package com.ralvalix.jkezt.health.human;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.utils.AndroidVersion;

/**
 * One-shot layout listener that stores the scroll view height in main.scrollViewHeight.
 */
final class HeightCaptureListener implements ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * The activity
	 */
	final HumanMain main;

	HeightCaptureListener(HumanMain main) {
		this.main = main;
	}

	@Override
	public final void onGlobalLayout() {
		// Remove the listener
		if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
			main.scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			main.scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}

		// getHeight is 0 until layout has run, so the height is read in this callback.
		main.scrollViewHeight = main.scrollView.getHeight();
	}
}

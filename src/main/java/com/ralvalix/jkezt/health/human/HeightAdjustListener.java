package com.ralvalix.jkezt.health.human;

import android.os.Build;
import android.view.ViewTreeObserver;

import com.ralvalix.jkezt.utils.AndroidVersion;

/**
 * One-shot layout listener. It scrolls by the difference between the stored scroll view height and
 * analysisLayout's height.
 */
final class HeightAdjustListener implements ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * This activity
	 */
	final HumanMain main;

	HeightAdjustListener(HumanMain main) {
		this.main = main;
	}

	@Override
	public final void onGlobalLayout() {
		// Remove listener
		if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
			main.analysisLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			main.analysisLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}

		// Calculate the scroll height
		int scrollHeight = main.analysisLayout.getHeight();
		// scrollViewHeight holds the scroll view height. For example, 800 - 600 gives 200.
		scrollHeight = main.scrollViewHeight - scrollHeight;
		// Adjust the scrollHeight
		main.adjustResultLayout(scrollHeight);
	}
}

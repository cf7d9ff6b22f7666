/*
 * One-shot layout listener that stores the content layout's measured height in
 * BsMain.contentHeight.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.ralvalix.jkezt.utils.AndroidVersion;

final class BsMainHeightListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final BsMain main;
	private final RelativeLayout layout;

	BsMainHeightListener(BsMain main2, RelativeLayout lyContent) {
		this.main = main2;
		this.layout = lyContent;
	}

	@SuppressLint("NewApi")
	public final void onGlobalLayout() {
		// Removing itself on the first callback makes this a single measurement;
		// removeGlobalOnLayoutListener is used below API 16.
		if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
			layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}// android4.1以前
		// BsMainBottomLayoutListener reads this value when it sizes the result area.
		main.contentHeight = layout.getHeight();//总高
	}
}

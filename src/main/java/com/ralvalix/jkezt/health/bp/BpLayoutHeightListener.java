/*
 * One-shot layout listener that stores a LinearLayout's measured height in BpMain.layoutHeight. It
 * then passes the space left over, containerHeight minus that height, to
 * BpMain.resizeResultFrames. containerHeight comes from BpLayoutListener, so the difference is
 * only meaningful once that listener has run.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.ralvalix.jkezt.utils.AndroidVersion;

/**
 * listener for linear layout height.
 */
final class BpLayoutHeightListener implements
		ViewTreeObserver.OnGlobalLayoutListener {

	final BpMain activity;
	private final LinearLayout layout;

	BpLayoutHeightListener(BpMain bpMain, LinearLayout linearLayout) {
		activity = bpMain;
		layout = linearLayout;
	}

	@Override
	public final void onGlobalLayout() {
		// The listener removes itself so it runs once; below API 16 only
		// removeGlobalOnLayoutListener exists.
		if (AndroidVersion.sdkInt < Build.VERSION_CODES.JELLY_BEAN) {
			layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		} else {
			layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
		activity.layoutHeight = layout.getHeight();

		// For example, a container of 1200 px and a layout of 800 px pass 400 to
		// resizeResultFrames.
		int i = activity.containerHeight - activity.layoutHeight;
		BpMain.resizeResultFrames(activity, i);
	}
}

package com.ralvalix.jkezt.control.flingpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A vertical scroll view that settles on whole pages (one page = its own height) when the finger
 * is lifted.
 */
public class DefinedScrollView extends ScrollView {

	public DefinedScrollView(Context context) {
		super(context);
	}

	public DefinedScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = super.onTouchEvent(event);
		int action = event.getAction();
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getHeight() > 0) {
			int page = Math.round(getScrollY() / (float) getHeight());
			smoothScrollTo(0, page * getHeight());
		}
		return handled;
	}
}

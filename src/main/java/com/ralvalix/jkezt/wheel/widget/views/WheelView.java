package com.ralvalix.jkezt.wheel.widget.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvalix.jkezt.wheel.widget.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel: shows the current item in the middle of an odd number of visible items;
 * dragging moves the current item one step per item height (changing listeners are told each
 * step), lifting the finger ends the scroll (scrolling listeners are told).
 */
public class WheelView extends LinearLayout {

	private AbstractWheelAdapter adapter;
	private int visibleItems = 5;
	private int currentItem = 0;
	private float lastY;
	private float dragged;
	private boolean scrolling;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		rebuild();
	}

	public void setViewAdapter(AbstractWheelAdapter viewAdapter) {
		adapter = viewAdapter;
		rebuild();
	}

	public AbstractWheelAdapter getViewAdapter() {
		return adapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) return;
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		if (index == currentItem) {
			rebuild();
			return;
		}
		currentItem = index;
		rebuild();
		for (OnWheelChangedListener l : changingListeners) l.onChanged(this);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	private void rebuild() {
		removeAllViews();
		if (adapter == null) return;
		int half = visibleItems / 2;
		for (int i = currentItem - half; i <= currentItem + half; i++) {
			View item = adapter.getItemView(i, null, this);
			if (item == null) {
				// an empty slot above the first or below the last item
				addView(new View(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight()));
				continue;
			}
			if (item.getParent() != null) {
				((ViewGroup) item.getParent()).removeView(item);
			}
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		}
	}

	private int itemHeight() {
		for (int i = 0; i < getChildCount(); i++) {
			if (getChildAt(i).getHeight() > 0) return getChildAt(i).getHeight();
		}
		return (int) (36 * getResources().getDisplayMetrics().density);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			dragged = 0;
			scrolling = true;
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			dragged += lastY - event.getY();
			lastY = event.getY();
			int step = itemHeight();
			while (Math.abs(dragged) >= step) {
				int dir = dragged > 0 ? 1 : -1;
				dragged -= dir * step;
				setCurrentItem(currentItem + dir);
			}
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (scrolling) {
				scrolling = false;
				for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(this);
			}
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}

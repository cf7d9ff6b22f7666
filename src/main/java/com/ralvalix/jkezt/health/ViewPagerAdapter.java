/*
 * Adapter for a looping ViewPager. It reports Integer.MAX_VALUE pages and maps each page index
 * onto the fixed views array by index modulo the array length, so the same View objects are
 * reused. Two one-shot flags set through setPendingFlags change how the next calls behave: the
 * listener is called only when neither flag is 1, and each flag is cleared by the first
 * instantiate or destroy call that consumes it.
 */
package com.ralvalix.jkezt.health;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalix.jkezt.utils.LogUtils;

// 循环ViewPager的适配器
public class ViewPagerAdapter extends PagerAdapter{
	
	private View[] views;
	private int pendingRemove = 0;
	private int pendingAdd = 0;

	public ViewPagerAdapter(View[] views){
		this.views = views;
	}
	
	public final int getPendingRemove() {
		return pendingRemove;
	}

    public final void setPendingFlags(int pendingRemove, int pendingAdd) {
		this.pendingRemove = pendingRemove;
		this.pendingAdd = pendingAdd;
	}

	private OnItemClickListener listener;
    public final void setInstantiateListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public final int getPendingAdd() {
		return pendingAdd;
	}
	
	@Override
	public void destroyItem(ViewGroup container, int index,Object object) {
		// For example, with three views page 7 maps to views[1]; views must not be empty, because
		// int modulo by zero throws.
		int pos = index % views.length;
		LogUtils.d("ViewPagerAdapter", "destory: " + pos);
		if (pendingAdd == 1) {
			((ViewPager)container).removeView(views[pos]);
		} else if (pendingRemove == 1) {
			((ViewPager)container).removeView(views[pos]);
			// The remove flag is cleared by the first destroy that sees it, while pendingAdd stays
			// set until the next instantiate.
			pendingRemove = 0;
		} else {
			((ViewPager)container).removeView(views[pos]);
		}
	}
	
	@Override
	public int getCount() {
		// The effectively endless count is what lets the pager keep scrolling in both directions
		// over the same few views.
		return Integer.MAX_VALUE;
	}
	
	@Override
	public boolean isViewFromObject(View view, Object obj) {
		return view == obj;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int index) {
		int pos = index % views.length;
		LogUtils.d("ViewPagerAdapter", "instantiate: " + pos);
		View view = views[pos];
		if (pendingAdd == 1) {
			// The add flag is consumed here, so only one instantiate skips the listener.
			pendingAdd = 0;
			((ViewPager)container).addView(view, 0);
		} else if (pendingRemove == 1) {
			((ViewPager)container).addView(view, 0);
		} else {
			if (listener != null) {
				// The listener receives the raw page index, not the wrapped position, together
				// with the reused view.
				listener.onItemClick(index, view);
			}
			((ViewPager)container).addView(views[pos], 0);
		}
		// The view itself is the page key, which isViewFromObject checks by identity.
		return view;
	}
	
}

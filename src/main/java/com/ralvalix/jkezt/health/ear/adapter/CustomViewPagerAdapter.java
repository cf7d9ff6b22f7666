/*
 * Shows a fixed array of views in a ViewPager as an endless carousel. Each page position maps to a
 * view by position modulo the array length, so the same few views are reused over and over.
 */
package com.ralvalix.jkezt.health.ear.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ralvalix.jkezt.utils.LogUtils;

public class CustomViewPagerAdapter extends PagerAdapter {

	private View[] views;

	public CustomViewPagerAdapter(View[] views) {
		this.views = views;
	}

	@Override
	public int getCount() {
		// Reports Integer.MAX_VALUE pages so paging never reaches an end; with 4 views, position
		// 5001 shows views[1].
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		int n = position % views.length;
		LogUtils.d("ViewPagerAdapter", "destory: " + n);
		((ViewPager) container).removeView(views[n]);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		int n = position % views.length;
		LogUtils.d("ViewPagerAdapter", "instantiate: " + n);
		((ViewPager) container).addView(views[n], 0);
		return views[position % views.length];
	}

}

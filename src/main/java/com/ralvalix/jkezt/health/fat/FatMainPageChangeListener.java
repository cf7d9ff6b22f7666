package com.ralvalix.jkezt.health.fat;

import android.support.v4.view.ViewPager;

import com.ralvalix.jkezt.utils.LogUtils;

/**
 * Class com.ralvalix.jkezt.health.fat.FatMainPageChangeListener
 *
 */
final class FatMainPageChangeListener implements ViewPager.OnPageChangeListener {

	/**
	 * activity
	 */
	final FatMain activity;

	/**
	 * 构造函数：Creates a new instance of FatMainPageChangeListener.
	 *
	 * @param fatMainActivity
	 */
	FatMainPageChangeListener(FatMain fatMainActivity) {
		this.activity = fatMainActivity;
	}

	@Override
	/**
	 * 此方法描述的是：Called when the scroll state changes.  Useful for discovering when the user
	 * begins dragging, when the pager is automatically settling to the current page.
	 * 主要用来将滚动状态改变时 拖动 或 页面检测到自动设置为当前置顶页
	 */
	public void onPageScrollStateChanged(int arg0) {
		LogUtils.d("FatMain", "onPageScrollStateChanged:" + arg0);
	}

	@Override
	/**
	 * This method will be invoked when the current page is scrolled, either as part of a
	 * programmatically initiated smooth scroll or a user initiated touch scroll.
	 * @param arg0 参数arg0代表是Position of the page currently being displayed.
	 * @param arg1 Value between 0 and 1 indicating the offset from the page at position.
	 * @param arg2 Value in pixels indicating the offset from position.
	 */
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		LogUtils.d("FatMain", "onPageScrolled:" + arg0);
	}

	@Override
	/**
	 * This method will be invoked when a new page becomes selected.  Animation is not
	 * necessarily complete.
	 * @param position Position index of the new selected page.  当前选中的页 位置
	 */
	public void onPageSelected(int position) {
		// scrollDirection becomes 0 when the new page has a higher index than startPage. It
		// becomes 1 for a lower or equal index.
		LogUtils.d("FatMain", "onPageSelected:" + position);
		if (position > activity.startPage) {
			activity.scrollDirection = 0;
		} else {
			activity.scrollDirection = 1;
		}
		// startPage is updated after the comparison, so the next selection is compared against
		// this page.
		activity.startPage = position;
	}

}

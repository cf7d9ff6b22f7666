/*
 * A ViewPager whose swiping stays off until setScanScroll(true) is called. While the flag is
 * clear, both touch hooks return false, so the pager neither steals touches from its children nor
 * pages on a drag. setCurrentItem passes straight to ViewPager, so code can still change pages.
 */
package com.ralvalix.jkezt.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止viewpager滑动
 */
public class MyViewPager extends ViewPager {

	/**
	 * Starts false, so a new pager ignores swipes until enabled.
	 */
	private boolean scanScroll = false;
	
	public MyViewPager(Context context, AttributeSet attrs) {

		super(context, attrs);

	}

	public MyViewPager(Context context) {

		super(context);

	}
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(scanScroll){
			return super.onInterceptTouchEvent(ev);
		}else{
			return false;
		}
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(scanScroll){
			return super.onTouchEvent(ev);
		}else{
			return false;
		}
	}
	
	@Override
	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}
	
	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}
	
	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}
	
	public void setScanScroll(boolean scanScroll) {
		this.scanScroll = scanScroll;
	}
}

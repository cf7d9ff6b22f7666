/*
 * Pager adapter for the intro screen's prebuilt views; it adds each page view to the ViewPager
 * when needed and removes it when paged out.
 */
package com.ralvalix.jkezt;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class ViewpagerAdapter extends PagerAdapter{
	final Viewpager viewpager;

	ViewpagerAdapter(Viewpager vp) {
       viewpager = vp;
    }

	@Override
	public int getCount() {
		return viewpager.views.size();
	}
	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key object, so an identity
		// comparison matches each view to its page.
		return view==object;
	}
	@Override
	public void destroyItem(View container, int position, Object object) {
		   ((ViewPager)container).removeView(viewpager.views.get(position));    
		   
	}
	@Override
	public Object instantiateItem(View container, int position) {
		   
		   ((ViewPager)container).addView(viewpager.views.get(position)); 
		   
		   return viewpager.views.get(position); 
	}
	  
  }

/*
 * Keeps ViewPagerShow in step with the pager. It stores the selected page in currentPage, which
 * ViewPagerTouchListener reads, and restyles every indicator so that only the selected one looks
 * focused.
 */
package com.ralvalix.jkezt.leftmenu.setting;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.view.PageChangeListener;

/**
 * 分页的控制
 */
final class ViewPagerPageChangeListener implements PageChangeListener {

    final ViewPagerShow activity;

    ViewPagerPageChangeListener(final ViewPagerShow activity){
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int page) {
        //设置标题指示器

        this.activity.currentPage = page;

        // A page index outside the indicator range leaves every indicator unfocused.
        for (int pageIndex = 0; pageIndex < this.activity.indicators.length; pageIndex++) {
            if (pageIndex == page) {
                this.activity.indicators[pageIndex].setBackgroundResource(R.drawable.ls_jkez_page_indicator_focused);
            }else{
                this.activity.indicators[pageIndex].setBackgroundResource(R.drawable.ls_jkez_page_indicator);

            }
        }
    }
}

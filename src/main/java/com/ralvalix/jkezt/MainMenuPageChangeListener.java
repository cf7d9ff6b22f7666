/*
 * Keeps the main menu banner's page index and indicator in step with swipes, wraps the end pages,
 * and pauses auto-scroll while the user drags.
 */
package com.ralvalix.jkezt;

import android.support.v4.view.ViewPager;

import com.ralvalix.jkezt.utils.LogUtils;

final class MainMenuPageChangeListener implements ViewPager.OnPageChangeListener {
    
	final MainMenu menu;

    MainMenuPageChangeListener(MainMenu m) {
        menu = m;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    /**
     * 当页卡被选中
     */
    @Override
    public final void onPageSelected(int position) {
        int page = position;
        // Uses the same wrap rule as the auto-scroll task, but without animation. With six slides,
        // page 0 jumps to 4 and page 5 jumps to 1, and the indicator gets page - 1, so pages 1 to
        // 4 map to indicators 0 to 3.
        if (menu.slideViews.length > 1) {
            if (position <= 0) {
                // 跳转到最后一页
                page = menu.slideViews.length - 2;
                menu.viewPager.setCurrentItem(page, false);

            } else if (position > menu.slideViews.length - 2) {
                // 跳转到第一页 
                menu.viewPager.setCurrentItem(1, false);
                page = 1;
            }

            menu.currentPage = page;
            // 跟随变化
            MainMenu.setIndicator(menu, page - 1);
        }

    }

    /**
     * 将页卡置为静止或者拖拽状态时
     */
    @Override
    public final void onPageScrollStateChanged(int state) {
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE ://什么都没做  
                break;
            // Dragging removes the pending auto-scroll task, and settling posts it again with a
            // 5000 ms delay, so auto-scroll resumes only after the swipe.
            case ViewPager.SCROLL_STATE_DRAGGING ://开始滑动
                menu.uiHandler.removeCallbacks(menu.autoScrollTask);
                break;
            case ViewPager.SCROLL_STATE_SETTLING ://滑动结束，即切换完毕或者加载完毕  
                menu.uiHandler.postDelayed(menu.autoScrollTask, 5000L);
                break;
            default :
                break;
        }
        LogUtils.d("MainMenu", "status:" + state);
    }
}

/*
 * Moves the main menu banner forward one page on each run, wrapping at both ends; it does nothing
 * with one slide or fewer.
 */
package com.ralvalix.jkezt;

final class MainMenuAutoScrollTask implements Runnable {
    
	final MainMenu menu;

    MainMenuAutoScrollTask(MainMenu m) {
        menu = m;
    }

    @Override
    public final void run() {
        // Page 0 and pages above length - 2 are wrap points. With six slides, page 3 becomes 4,
        // page 4 becomes 5, page 5 jumps to 1 and page 0 jumps to 4.
        if (menu.slideViews.length > 1) {
            if (menu.currentPage <= 0) {
                // 跳转到最后一页 
                menu.currentPage = menu.slideViews.length - 2;
                menu.viewPager.setCurrentItem(menu.currentPage, true);
            } else if (menu.currentPage > menu.slideViews.length - 2) {
                // 跳转到第一页
                menu.viewPager.setCurrentItem(1, true);
                menu.currentPage = 1;
            } else {
                menu.currentPage++;
                
                menu.viewPager.setCurrentItem(menu.currentPage, true);
            }
        }
    }
}

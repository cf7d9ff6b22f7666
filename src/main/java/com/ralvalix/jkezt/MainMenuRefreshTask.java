/*
 * Runnable that toggles the main menu's sliding menu each time it runs.
 */
package com.ralvalix.jkezt;

final class MainMenuRefreshTask implements Runnable {
    
	final MainMenu menu;

    MainMenuRefreshTask(MainMenu m) {
        menu = m;
    }

    @Override
    public final void run() {
        menu.slidingMenu.toggle();
    }
}

/*
 * A click toggles the main menu's sliding side menu open or closed.
 */
package com.ralvalix.jkezt;

import android.view.View;

final class MainMenuRefreshClickListener implements View.OnClickListener {
    
	final MainMenu menu;

    MainMenuRefreshClickListener(MainMenu m) {
        menu = m;
    }

    @Override
    public final void onClick(View v) {
        menu.slidingMenu.toggle();
    }
}

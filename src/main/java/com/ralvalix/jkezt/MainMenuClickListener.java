/*
 * Click handler that makes the main menu exit the app through its exitApp method.
 */
package com.ralvalix.jkezt;

import android.view.View;

final class MainMenuClickListener implements View.OnClickListener {

	final MainMenu menu;

    MainMenuClickListener(MainMenu m) {
        menu = m;
    }

    @Override
    public final void onClick(View v) {
        menu.exitApp();
    }
}

/*
 * Records in the shared AppConfig flag whether the app key check succeeded; only the CONNECT_200
 * state marks the key valid.
 */
package com.ralvalix.jkezt;

import android.widget.Toast;

import com.ralvalix.jkezt.adapter.AppKeyListener;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ConnectUtils;

final class MainMenuAppKeyCallback implements AppKeyListener {
    
	final MainMenu menu;

    MainMenuAppKeyCallback(MainMenu m) {
        menu = m;
    }

    @Override
    public final void onResult(ConnectUtils.CONNECTSTATE state) {
        if (state == ConnectUtils.CONNECTSTATE.CONNECT_200) {
            AppConfig.appKeyValid = true;
        } else {
            // Every other state clears the flag and tells the user to check the key; the menu's
            // head and item click handlers then refuse to go on.
            AppConfig.appKeyValid = false;
            Toast.makeText(menu, "请核对APPKEY", Toast.LENGTH_SHORT).show();
        }
    }
}

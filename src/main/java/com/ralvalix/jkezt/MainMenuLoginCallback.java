/*
 * On a CONNECT_200 login result, logs the success and fetches health settings through a new
 * HealthSettingsSync; errors and every other state are ignored.
 */
package com.ralvalix.jkezt;

import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.adapter.LoginListener;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;

final class MainMenuLoginCallback implements LoginListener {

    @Override
    public void onError() {}

	final MainMenu menu;

    MainMenuLoginCallback(MainMenu m) {
        menu = m;
    }

    @Override
    public void onResult(ConnectUtils.CONNECTSTATE state) {
       if (state == ConnectUtils.CONNECTSTATE.CONNECT_200){
		   LogUtils.d("MainMenu", "登陆成功");
           new HealthSettingsSync().fetchSettings(menu, null);
       }
    }
}

/*
 * Handles the result of connecting to the partner service for the main menu. The two success
 * states log in with the custom data held here, and two error states are shown to the user as
 * toasts.
 */
package com.ralvalix.jkezt;

import android.widget.Toast;

import com.ralvalix.jkezt.cust.CustJkezData;
import com.ralvalix.jkezt.register.RegisterListener;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LogUtils;

final class MainMenuConnectCallback implements RegisterListener {

    /**
     * Failures that arrive through onError are ignored, so the user sees no message for them.
     */
    @Override
    public void onError() {}

	final MainMenu menu;
    private final CustJkezData customData;

    MainMenuConnectCallback(MainMenu menu, CustJkezData custJkezData) {
        this.menu = menu;
        this.customData = custJkezData;
    }

    @Override
    public void onStateChanged(ConnectUtils.CONNECTSTATE state) {
        // CONNECT_200 and CONNECT_201 both call loginWithCustData; any state other than these, 601
        // and 602 is ignored.
        if(state==ConnectUtils.CONNECTSTATE.CONNECT_200){
            MainMenu.loginWithCustData(menu, customData);
        } else if(state==ConnectUtils.CONNECTSTATE.CONNECT_201){
        	MainMenu.loginWithCustData(menu, customData);
        }else if(state == ConnectUtils.CONNECTSTATE.CONNECT_601){
        	LogUtils.d("MainMenu", "合作方不存在");
        	Toast.makeText(menu, "合作方不存在", Toast.LENGTH_SHORT).show();
        }else if(state == ConnectUtils.CONNECTSTATE.CONNECT_602)
        {
        	LogUtils.d("MainMenu", "密钥错误");
        	Toast.makeText(menu, "密钥错误", Toast.LENGTH_SHORT).show();
        }
    }
}

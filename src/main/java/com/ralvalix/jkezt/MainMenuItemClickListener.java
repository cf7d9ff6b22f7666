/*
 * Routes taps in the main menu's side list to screens by item type, then posts the menu toggle.
 * While no account is set, entries that need one open Login instead, and the exit entry opens
 * ExitApp directly. Only an invalid app key blocks a tap entirely.
 */
package com.ralvalix.jkezt;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.leftmenu.exit.ExitApp;
import com.ralvalix.jkezt.leftmenu.setting.Setting;
import com.ralvalix.jkezt.leftmenu.usercenter.UserInfo;
import com.ralvalix.jkezt.menulist.MenuListData;
import com.ralvalix.jkezt.menulist.MenuListData.MENUTYPE;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;
import com.ralvalix.jkezt.hwarning.HealthWarning;

final class MainMenuItemClickListener implements AdapterView.OnItemClickListener {
    
	final MainMenu menu;

    MainMenuItemClickListener(MainMenu mm) {
        menu = mm;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView,
			View view, int position, long id) {
    	// An invalid app key returns before any navigation and before the toggle is posted.
    	if(!AppConfig.appKeyValid){
			Toast.makeText(menu, "请核对APPKEY", Toast.LENGTH_SHORT).show();  
			return;
		}
		else if( AppConfig.CurrentUser.getAccount()==null) {
			Toast.makeText(menu, "请先注册", Toast.LENGTH_SHORT)
					.show();
		}
		// The tap position is used directly as an index into menuItems, so the list rows and
		// menuItems must line up one to one.
		MenuListData menuInfo = menu.menuItems.get(position);
		if (MENUTYPE.USER_INFO == menuInfo.getType()) {
			// 信息
			if( AppConfig.CurrentUser.getAccount()==null) {
				// 登陆
				IntentUtils.startActivity(menu, Login.class);
			} else {
				// 个人资料
				IntentUtils.startActivity(menu, UserInfo.class);
			}
			ActivityUtils.openTransition(menu);
		} else if (MENUTYPE.HEALTH_SG == menuInfo.getType()) {
			// 预警
			if( AppConfig.CurrentUser.getAccount()==null) {
				// 登陆
				IntentUtils.startActivity(menu, Login.class);
			} else {
				// 健康设定
				IntentUtils.startActivity(menu, HealthWarning.class);
			}
			ActivityUtils.openTransition(menu);
		} else if (MENUTYPE.CHANGE_MO == menuInfo.getType()) {
			if( AppConfig.CurrentUser.getAccount()==null) {
				// 登陆
				IntentUtils.startActivity(menu, Login.class);
			} else {
				// 账号列表
				IntentUtils.startActivity(menu, AccountList.class);
			}
			ActivityUtils.openTransition(menu);
		} else if (MENUTYPE.OTHER_SET == menuInfo.getType()) {
			// 设置
			if( AppConfig.CurrentUser.getAccount()==null) {
				// 登陆
				IntentUtils.startActivity(menu, Login.class);
			} else {
				// 设置
				IntentUtils.startActivity(menu, Setting.class);
			}
			ActivityUtils.openTransition(menu);
		} else if (MENUTYPE.EXIT == menuInfo.getType()) {
			// 退出
			IntentUtils.startActivity(menu, ExitApp.class);
			ActivityUtils.openTransition(menu);
		}
		// This is reached for every item type, including types that match no branch, so the toggle
		// is posted even when nothing opens.
		MainMenu.postMenuToggle(menu);
    }
}

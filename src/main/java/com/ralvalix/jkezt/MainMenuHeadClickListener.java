/*
 * Opens the user head screen from the main menu for a result, but only when the app key is valid
 * and a user account exists.
 */
package com.ralvalix.jkezt;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.user.UserHead;
import com.ralvalix.jkezt.utils.ActivityUtils;

final class MainMenuHeadClickListener implements View.OnClickListener {
    
	final MainMenu menu;

    MainMenuHeadClickListener(MainMenu mm) {
        menu = mm;
    }

    @Override
    public final void onClick(View view) {
        if(!AppConfig.appKeyValid){
			Toast.makeText(menu, "请核对APPKEY", Toast.LENGTH_SHORT).show();
			return;
		}
		if (AppConfig.CurrentUser.getAccount()==null) {
			Toast.makeText(menu, "请先注册", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intentHead = new Intent(menu, UserHead.class);
		// Request code 1 marks this screen's result when it comes back to the menu's
		// onActivityResult.
		menu.startActivityForResult(intentHead, 1);
		ActivityUtils.openTransition(menu);
    }
}

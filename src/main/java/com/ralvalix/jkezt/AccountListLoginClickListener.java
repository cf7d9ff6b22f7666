/*
 * Starts the login screen from the account list with an open transition, then registers a callback
 * so that a pull from login finishes the account list.
 */
package com.ralvalix.jkezt;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class AccountListLoginClickListener implements View.OnClickListener {
    
	final AccountList accountList;

    AccountListLoginClickListener(AccountList av) {
        accountList = av;
    }

    @Override
    public final void onClick(View v) {
        // 跳转登陆界面
        IntentUtils.startActivity(accountList, Login.class);
        ActivityUtils.openTransition(accountList);

        Login.setCallback(new AccountListLoginCallback(this));
    }
}

/*
 * Callback handed to the login screen: a pull finishes the account list that started the login,
 * and a release does nothing.
 */
package com.ralvalix.jkezt;

import com.ralvalix.jkezt.nozzle.PullListener;

final class AccountListLoginCallback implements PullListener {
    
	final AccountListLoginClickListener loginClick;

    AccountListLoginCallback(AccountListLoginClickListener alc) {
        loginClick = alc;
    }

    @Override
    public final void onPull() {
        // 结束账户列表
        loginClick.accountList.finish();
    }

    @Override
    public final void onRelease() {}
}

/*
 * Runnable that finishes the account list held by the result listener and plays the close
 * transition; AccountListResultListener posts it after a 500 ms delay.
 */
package com.ralvalix.jkezt;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class AccountListFinishTask implements Runnable {
    
	final AccountListResultListener listener;

    AccountListFinishTask(AccountListResultListener alrl) {
        listener = alrl;
    }

    @Override
    public final void run() {
        listener.accountList.finish();
        ActivityUtils.closeTransition(listener.accountList);
    }
}

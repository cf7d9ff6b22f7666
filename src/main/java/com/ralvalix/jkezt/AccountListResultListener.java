/*
 * Pull listener whose release schedules the account list to close 500 ms later, on a Handler bound
 * to the calling thread's looper; a pull is ignored.
 */
package com.ralvalix.jkezt;

import android.os.Handler;

import com.ralvalix.jkezt.nozzle.PullListener;

final class AccountListResultListener implements PullListener {
    
	final AccountList accountList;

    AccountListResultListener(AccountList v) {
        accountList = v;
    }

    @Override
    public final void onPull() {}

    @Override
    public final void onRelease() {
        new Handler().postDelayed(new AccountListFinishTask(this), 500);
    }
}

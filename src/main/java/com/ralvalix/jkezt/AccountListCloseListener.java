/*
 * Closes the account list screen when its close view is clicked: it finishes the activity, then
 * plays the close transition.
 */
package com.ralvalix.jkezt;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class AccountListCloseListener implements View.OnClickListener {
    
	final AccountList accountList;

    AccountListCloseListener(AccountList av) {
        accountList = av;
    }

    @Override
    public final void onClick(View v) {
        accountList.finish();
        ActivityUtils.closeTransition(accountList);
    }
}

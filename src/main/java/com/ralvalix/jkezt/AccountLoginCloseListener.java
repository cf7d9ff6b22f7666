/*
 * Closes the account login screen, starts the close transition, and then sends a pull to
 * AccountLogin's static callback if one is set.
 */
package com.ralvalix.jkezt;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class AccountLoginCloseListener implements View.OnClickListener {
    
	final AccountLogin accountLogin;

    AccountLoginCloseListener(AccountLogin a) {
        accountLogin = a;
    }

    @Override
    public final void onClick(View view) {
        accountLogin.finish();

        ActivityUtils.closeTransition(accountLogin);
        if (null != AccountLogin.callback) {
            AccountLogin.callback.onPull();
        }
    }
}

/*
 * Sends a click on the account login button to the static login method of the owning screen.
 */
package com.ralvalix.jkezt;

import android.view.View;

final class AccountLoginClickListener implements View.OnClickListener {
    
	final AccountLogin accountLogin;

    AccountLoginClickListener(AccountLogin a) {
        accountLogin = a;
    }

    @Override
    public final void onClick(View view) {
        AccountLogin.login(accountLogin);
    }
}

/*
 * Opens the login for the saved account tapped in the list by passing its AccountData to
 * Login.openAccountLogin.
 */
package com.ralvalix.jkezt;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.jkezt.accoutlist.AccountData;

final class LoginAccountItemListener implements AdapterView.OnItemClickListener {
    final Login login;

    LoginAccountItemListener(Login login) {
        this.login = login;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // One is subtracted from the list position, so a tap on row 3 reads adapter item 2.
        AccountData adata = (AccountData) login.accountAdapter.getItem(position - 1);
        Login.openAccountLogin(login, adata);
    }
}

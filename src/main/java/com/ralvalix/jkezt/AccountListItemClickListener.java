/*
 * Opens the login screen for the account row the user taps in the account list, mapping the list
 * position to an adapter index.
 */
package com.ralvalix.jkezt;

import android.view.View;
import android.widget.AdapterView;

import com.ralvalix.jkezt.accoutlist.AccountData;
import com.ralvalix.jkezt.utils.LogUtils;

final class AccountListItemClickListener implements AdapterView.OnItemClickListener {
    
	final AccountList accountList;

    AccountListItemClickListener(AccountList av) {
        accountList = av;
    }

    @Override
    public final void onItemClick(AdapterView<?> myView, View myViewItem, int pos, long myId) {
        LogUtils.d("AccountList", "listview click..");
        // Position 1 is skipped, and any other position p reads adapter item p - 1; tapping
        // position 3 opens adapter item 2.
        if (1 != pos) {
            AccountData selected = (AccountData) accountList.accountAdapter.getItem(pos - 1);
            AccountList.openAccountLogin(accountList, selected);
        }
    }
}

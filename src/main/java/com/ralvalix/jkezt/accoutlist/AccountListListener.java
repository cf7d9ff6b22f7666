package com.ralvalix.jkezt.accoutlist;

// told when the user deletes a row of the account list
public interface AccountListListener {
    void removeAccount(int index);
}

package com.ralvalix.jkezt.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralvalix.jkezt.accoutlist.AccountData;

import java.util.ArrayList;
import java.util.List;

// the accounts remembered on this phone, latest login first
public class AccountDao {

    private final Context context;

    public AccountDao(Context context) {
        this.context = context;
    }

    private SQLiteDatabase db() {
        return DbManager.getInstance(context).getWritableDatabase();
    }

    public List<AccountData> getAccounts() {
        return query(null, null);
    }

    public AccountData findById(String id) {
        List<AccountData> l = query("id = ?", id);
        return l.isEmpty() ? null : l.get(0);
    }

    public AccountData findByAccount(String account) {
        List<AccountData> l = query("account = ?", account);
        return l.isEmpty() ? null : l.get(0);
    }

    public void insert(AccountData a) {
        db().insert("account", null, values(a));
    }

    public void update(AccountData a) {
        db().update("account", values(a), "id = ?", new String[]{a.getId()});
    }

    public void deleteAccount(String id) {
        db().delete("account", "id = ?", new String[]{id});
    }

    private List<AccountData> query(String where, String arg) {
        List<AccountData> list = new ArrayList<AccountData>();
        if (where != null && arg == null) return list;
        Cursor c = db().query("account", null, where, where == null ? null : new String[]{arg}, null, null, "login_time DESC");
        try {
            while (c.moveToNext()) {
                AccountData a = new AccountData();
                a.setId(c.getString(c.getColumnIndexOrThrow("id")));
                a.setName(c.getString(c.getColumnIndexOrThrow("name")));
                a.setAccount(c.getString(c.getColumnIndexOrThrow("account")));
                a.setPassword(c.getString(c.getColumnIndexOrThrow("password")));
                a.setHeadPath(c.getString(c.getColumnIndexOrThrow("head_path")));
                a.setLoginTime(c.getString(c.getColumnIndexOrThrow("login_time")));
                list.add(a);
            }
        } finally {
            c.close();
        }
        return list;
    }

    private static ContentValues values(AccountData a) {
        ContentValues v = new ContentValues();
        v.put("id", a.getId());
        v.put("name", a.getName());
        v.put("account", a.getAccount());
        v.put("password", a.getPassword());
        v.put("head_path", a.getHeadPath());
        v.put("login_time", a.getLoginTime());
        return v;
    }
}

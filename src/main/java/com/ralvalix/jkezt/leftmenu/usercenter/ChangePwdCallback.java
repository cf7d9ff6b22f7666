/*
 * Handles the server reply to a password change. A "200" code stores the new plain and hashed
 * password in SharedPreferences and AppConfig.CurrentUser, inserts or updates the cached account
 * row through AccountDao, and closes screens through ActivityUtils.finishAll. "600" shows a
 * failure toast. A null or other code, and transport errors, go through onError. The loading
 * dialog is dismissed on every path.
 */
package com.ralvalix.jkezt.leftmenu.usercenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.ralvalix.jkezt.accoutlist.AccountData;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.db.AccountDao;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LogUtils;

final class ChangePwdCallback implements HttpCallback {
    /**
     * Plain new password, kept only for local storage; the request itself sent the hashed value.
     */
    private final String password;
    /**
     * Upper-cased hash of the new password, the same value sent as the psd parameter.
     */
    private final String encryptedPassword;

    final ChangePwd activity;

    ChangePwdCallback(ChangePwd activity, String newPassword, String newMD5Password) {
        super();
        this.activity = activity;
        this.password = newPassword;
        this.encryptedPassword = newMD5Password;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.ralvalix.jkezt.nozzle.HttpCallback#onError()
     */
    @Override
    public void onError() {
        LogUtils.d("ChangePwd", "error..");
        Toast.makeText(activity, "密码修改失败", Toast.LENGTH_SHORT)
                .show();
        activity.progressDialog.dismiss();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.ralvalix.jkezt.nozzle.HttpCallback#onResponse(com.ralvalix.jkezt.model.ResponseData
     * )
     */
    @Override
    public void onResponse(ResponseData response) {
        // Dismissed before the code is examined, so the dialog closes whichever branch follows.
        activity.progressDialog.dismiss();
        String code = response.getCode();
        // A reply without a code takes the onError path.
        if (code == null) { onError(); return; }

        if (code.equals("200"))
        {
            Toast.makeText(activity, "密码修改成功",
                    Toast.LENGTH_SHORT).show();
            // 保存到本地配置
            SharedPreferences settings = activity.getSharedPreferences(
                    PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = settings.edit();
            // Both forms are saved, under KEY_PASSWORD and PASSWORD. commit writes them
            // synchronously before the in-memory user is updated.
            editor.putString(PrefKeys.KEY_PASSWORD, password);
            editor.putString(PrefKeys.PASSWORD,
                    encryptedPassword);
           editor.commit();

            // CurrentUser is updated before the account cache, because the cached row copies the
            // new password from it.
            AppConfig.CurrentUser.setPassword(password);
            AppConfig.CurrentUser.setEncryptedPassword(
                    encryptedPassword);

            // 用户缓存
            PrefKeys currentUser = AppConfig.CurrentUser;
            AccountDao dao = new AccountDao(activity);
            // Looks up the cached account by its account value. A miss inserts a new row; a hit
            // rewrites the same fields and the login time.
            AccountData accountData = dao.findByAccount(currentUser
                    .getAccount());
            if (accountData == null) {
                AccountData data = new AccountData();
                data.setName(currentUser.getName());
                data.setPassword(currentUser.getPassword());
                data.setAccount(currentUser.getAccount());
                // The head path field is filled with the account value, as in the update branch.
                data.setHeadPath(currentUser
                        .getAccount());
                data.setLoginTime(DateUtils.currentTime());

                dao.insert(data);
            } else {
                accountData.setName(currentUser.getName());
                accountData.setPassword(currentUser
                        .getPassword());
                accountData.setAccount(currentUser.getAccount());
                accountData.setHeadPath(currentUser
                        .getAccount());
                accountData.setLoginTime(DateUtils.currentTime());
                dao.update(accountData);
            }
            // The activity finishes first, then ActivityUtils.finishAll is called with it.
            activity.finish();
            ActivityUtils.finishAll(activity);
        }
        else if (code.equals("600")) {
            // Code "600" only shows the failure toast and leaves the screen open.
            Toast.makeText(activity, "密码修改失败",
                    Toast.LENGTH_SHORT).show();
        }
        else {
            // Any other code takes the onError path.
            onError();
        }


    }
}

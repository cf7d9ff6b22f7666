/*
 * Reacts to the result of a login started from the Login screen and first dismisses the loading
 * dialog for every result. On CONNECT_200 it saves the typed password, closes the screen, starts a
 * HealthSettingsSync fetch, and then notifies the static Login.callback through onPull. States 600
 * to 603 show specific toasts. A request error shows a hint to check the network.
 */
package com.ralvalix.jkezt;

import android.widget.Toast;

import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.adapter.LoginListener;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

final class LoginCallback implements LoginListener {
    final Login login;

    LoginCallback(Login login) {
        this.login = login;
    }

    @Override
    public void onResult(CONNECTSTATE state) {
        login.loadingDialog.dismiss();
        if (state == CONNECTSTATE.CONNECT_200) {
            // Read from the edit field when the reply arrives, so savePassword receives the plain
            // text still in the field rather than the MD5 hash that was sent.
            Login.savePassword(login, login.passwordEdit.getText().toString());
            login.finish();
            ActivityUtils.closeTransition(login);
            new HealthSettingsSync().fetchSettings(login, null);
            // The callback is static and may be unset, so onPull is only called when it is
            // non-null.
            if (com.ralvalix.jkezt.Login.callback != null) {
                com.ralvalix.jkezt.Login.callback.onPull();
            }
        } else if (state == CONNECTSTATE.CONNECT_600) {
            Toast.makeText(login, "登陆失败，请重新登陆!", Toast.LENGTH_SHORT).show();
        } else if (state == CONNECTSTATE.CONNECT_601) {
            Toast.makeText(login, "登录失败，用户不存在!", Toast.LENGTH_SHORT)
                    .show();
        } else if (state == CONNECTSTATE.CONNECT_602) {
            Toast.makeText(login, "登录失败，密码错误!", Toast.LENGTH_SHORT).show();
        } else if (state == CONNECTSTATE.CONNECT_603) {
            Toast.makeText(login, "普及版用户,不能登陆", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onError() {
        login.loadingDialog.dismiss();
        Toast.makeText(login, "登陆失败，请先检查网络", Toast.LENGTH_SHORT).show();
    }
}

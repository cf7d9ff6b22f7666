/*
 * Validates the change-password form when its button is clicked and calls ChangePwd.changePassword
 * with the new password and its upper-case MD5 only if every check passes. The checks run in a
 * fixed order: empty fields, old-password match, new and confirm match, then network. The first
 * failure shows a toast and stops.
 */
package com.ralvalix.jkezt;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.Md5Utils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

final class ChangePwdClickListener implements View.OnClickListener {
    final ChangePwd changePwd;

    ChangePwdClickListener(ChangePwd changePwd) {
        this.changePwd = changePwd;
    }

    @Override
    public void onClick(View v) {
        String oldPwd = changePwd.oldPwdEdit.getText().toString();
        String newPwd = changePwd.newPwdEdit.getText().toString();
        String confirmPwd = changePwd.confirmPwdEdit.getText().toString();
        // Both hashes are computed before validation, so md5 runs even on empty input;
        // upper-casing gives the form that is compared against the stored encrypted password.
        String oldPwdMD5 = Md5Utils.md5(oldPwd).toUpperCase();
        String newPwdMD5 = Md5Utils.md5(newPwd).toUpperCase();
        if (NumberUtils.isEmpty(oldPwd) || NumberUtils.isEmpty(newPwd) || NumberUtils.isEmpty(confirmPwd)) {
            Toast.makeText(changePwd.getActivity(), "密码都不能为空", Toast.LENGTH_SHORT).show();
        } else if (AppConfig.CurrentUser.getEncryptedPassword() != null && !AppConfig.CurrentUser.getEncryptedPassword().equals(oldPwdMD5)) {
            Toast.makeText(changePwd.getActivity(), "输入的旧密码有错误", Toast.LENGTH_SHORT).show();
        } else if (!newPwd.equals(confirmPwd)) {
            Toast.makeText(changePwd.getActivity(), "输入的新密码不相同", Toast.LENGTH_SHORT).show();
        } else if (!NetworkUtils.isNetworkAvailable(changePwd.getActivity())) {
            Toast.makeText(changePwd.getActivity(), "请连接网络进行操作", Toast.LENGTH_SHORT).show();
        } else {
            ChangePwd.changePassword(changePwd, newPwd, newPwdMD5);
        }
    }
}

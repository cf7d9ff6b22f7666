/*
 * Validates the change-password form and starts the server request. Checks run in this order: all
 * three fields non-empty, old password matching the stored hash, new and confirm equal, network
 * available. The first failure shows its toast and stops. On success it shows the loading dialog
 * and posts the user id, new hash and cell location to upuserinfo with a ChangePwdCallback.
 */
package com.ralvalix.jkezt.leftmenu.usercenter;

import android.view.View;
import android.widget.Toast;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.utils.ConnectUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.Md5Utils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.utils.PhoneInfo;

final class ChangePwdClickListener implements View.OnClickListener {

	final ChangePwd activity;

	ChangePwdClickListener(ChangePwd activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String oldPassword = activity.oldPasswordInput.getText().toString();
		String newPassword = activity.newPasswordInput.getText().toString();
		String confirmPassword = activity.confirmPasswordInput.getText()
				.toString();
		// Both hashes are upper-cased before the comparison with the stored encrypted password and
		// before sending. They are computed ahead of the empty check, so this also runs for empty
		// input.
		String oldMD5Password = Md5Utils.md5(oldPassword).toUpperCase();
		String newMD5Password = Md5Utils.md5(newPassword).toUpperCase();

		if (!NumberUtils.isEmpty(oldPassword)
				&& !NumberUtils.isEmpty(newPassword)
				&& !NumberUtils.isEmpty(confirmPassword)) {
			// When no encrypted password is stored, the old-password comparison is skipped and any
			// non-empty input passes.
			if (AppConfig.CurrentUser.getEncryptedPassword() == null
					|| AppConfig.CurrentUser.getEncryptedPassword().equals(
					oldMD5Password)) {
				if (newPassword.equals(confirmPassword)) {
					if (NetworkUtils.isNetworkAvailable(activity)) {
						// The dialog is created once and reused on later submits.
						if (activity.progressDialog == null) {
							activity.progressDialog = new LoadingDialog();
						}
						activity.progressDialog.show(activity, "正在加载");
						// The lac and cid values come from a PhoneInfo built from the activity.
						PhoneInfo phoneInfo = new PhoneInfo(activity);

						String httpUrl = "http://" + AppConfig.serverHost
								+ AppConfig.serverPort + "/jkezapp/upuserinfo";
						StringBuilder params = new StringBuilder();
						params.append("id=")
								.append(AppConfig.CurrentUser.getUserId());
						params.append("&psd=").append(newMD5Password);
						params.append("&lac=").append(phoneInfo.getLac());
						params.append("&cid=").append(phoneInfo.getCid());
						// 参数中含有密码，不写入日志
						LogUtils.d("ChangePwd", "URL:" + httpUrl);

						RequestParams connectParams = new RequestParams();
						// "data" is set as the field name to read from the reply and "success" as
						// the success key; ConnectUtils interprets both.
						String[] keys = { "data" };
						connectParams.setFieldNames(keys);
						connectParams.setSuccessKey("success");
						// 连接服务器
						ConnectUtils.request(httpUrl, params.toString(),
								connectParams, new ChangePwdCallback(activity, newPassword,
								newMD5Password));
					} else {
						Toast.makeText(activity, "请连接网络进行操作",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(activity, "输入的新密码不相同",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(activity, "输入的旧密码有错误",
						Toast.LENGTH_SHORT).show();
			}

		} else {
			Toast.makeText(activity, "密码都不能为空", Toast.LENGTH_SHORT)
					.show();
		}
	}
}

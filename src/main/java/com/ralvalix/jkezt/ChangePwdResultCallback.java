/*
 * Handles the server reply to a password change. The plain and encrypted passwords are kept from
 * construction. On code "200" they are saved with the current user before the activity finishes.
 * Code "600", any other code, or a null code all end in the failure toast.
 */
package com.ralvalix.jkezt;

import android.widget.Toast;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.LogUtils;

final class ChangePwdResultCallback implements HttpCallback {
	final ChangePwd changePwd;
	private final String password;
	private final String encryptedPassword;

	ChangePwdResultCallback(ChangePwd changePwd, String password,
			String encryptedPassword) {
		this.changePwd = changePwd;
		this.password = password;
		this.encryptedPassword = encryptedPassword;
	}

	@Override
	public void onResponse(ResponseData data) {
		// Dismissed first so the dialog closes on every reply; onError dismisses it again on the
		// null and unknown-code paths that call it.
		changePwd.loadingDialog.dismiss();
		String str = data.getCode();
		// A null code is routed to onError before any equals call, so it never throws here.
		if (str == null) { onError(); return; }
		if (str.equals("200")) {
			Toast.makeText(changePwd.getActivity(), "密码修改成功", Toast.LENGTH_SHORT)
					.show();
			ChangePwd.savePassword(changePwd, password, encryptedPassword);
			ChangePwd.saveAccount(changePwd, AppConfig.CurrentUser);
			changePwd.getActivity().finish();
			ActivityUtils.closeTransition(changePwd.getActivity());
		} else if (str.equals("600")) {
			Toast.makeText(changePwd.getActivity(), "密码修改失败", Toast.LENGTH_SHORT)
					.show();
		} else {
			onError();
		}
	}

	@Override
	public void onError() {
		LogUtils.d("ChangePwd", "error..");
		Toast.makeText(changePwd.getActivity(), "密码修改失败", Toast.LENGTH_SHORT)
				.show();
		changePwd.loadingDialog.dismiss();
	}
}

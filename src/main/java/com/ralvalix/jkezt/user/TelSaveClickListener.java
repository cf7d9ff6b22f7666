/*
 * Checks the phone number typed in UserTel, sends it back to the caller, closes the screen and
 * uploads it. Each failed check shows a toast and returns early.
 */
package com.ralvalix.jkezt.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

final class TelSaveClickListener implements View.OnClickListener {
	/**
	 * 
	 * 构造方法.
	 * 
	 */
	TelSaveClickListener(UserTel tel) {
		this.tel = tel;
	}

	final UserTel tel;

	@Override
	public final void onClick(View v) {
		String telPhone = tel.telInput.getText().toString().trim();
		// The trimmed text needs at least three characters and must pass NumberUtils.isDigits, so
		// "12" and " 12 " are both rejected.
		if (telPhone.length() < 3 || !NumberUtils.isDigits(telPhone)) {
			Toast.makeText(tel, "请输入有效号码", Toast.LENGTH_SHORT).show();
			return;
		}

		// If no number is stored, the comparison is skipped. Otherwise the same number is refused.
		if (AppConfig.CurrentUser.getTel() != null) {
			if (AppConfig.CurrentUser.getTel().equals(telPhone)) {
				Toast.makeText(tel, "请修改家庭电话", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		if (!NetworkUtils.isNetworkAvailable(tel)) {
			Toast.makeText(tel, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString(UserTel.EXTRA_VALUE, telPhone);
		tel.setResult(
				UserTel.requestCode,
				tel.getIntent().putExtras(bundle));
		tel.finish();
		ActivityUtils.closeTransition(tel);

		try {
			UserTel.uploadTel(tel, telPhone);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}

/*
 * Checks the birth date in UserBirth, sends it back to the caller as the activity result, closes
 * the screen and uploads it. Each failed check shows a toast and returns early.
 */
package com.ralvalix.jkezt.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

/**
 * 
 * 出生日期保存按钮点击监听器
 */
final class BirthSaveListener implements View.OnClickListener {

	final UserBirth birth;

	/**
	 * 构造方法
	 * 
	 * @param birth
	 */
	BirthSaveListener(UserBirth birth) {
		this.birth = birth;
	}

	@Override
	public final void onClick(View v) {
		// 检测数据有效性
		final String inputBirth = birth.birthEditText.getText().toString();
		if (NumberUtils.isEmpty(inputBirth)) {
			Toast.makeText(birth, "请输入有效出生日期", Toast.LENGTH_SHORT).show();
			return;
		}
		// 判断出生日期是否和原来相同
		if (AppConfig.CurrentUser.getBirthday() != null) {
			if (AppConfig.CurrentUser.getBirthday().equals(inputBirth)) {
				Toast.makeText(birth, "请修改出生日期", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// 检查网络状态
		if (!NetworkUtils.isNetworkAvailable(birth)) {
			Toast.makeText(birth, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString(UserBirth.extraKey, inputBirth);
		// UserBirth.requestCode is passed as the result code on the Intent that started the
		// screen.
		birth.setResult(
				UserBirth.requestCode,
				birth.getIntent().putExtras(
						bundle));
		birth.finish();
		// 提交信息到服务器
		try {
			UserBirth.uploadBirth(birth, inputBirth);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}

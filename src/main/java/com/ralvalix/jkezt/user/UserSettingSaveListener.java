/*
 * Checks height and age from UserSetting, then saves them with name and sex to shared preferences
 * and AppConfig.CurrentUser and closes the screen. The upload happens only when the network is up
 * and a user id exists. Local saving happens before the network check, so it works offline and the
 * upload is skipped without a message.
 */
package com.ralvalix.jkezt.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import java.io.UnsupportedEncodingException;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

/**
 * 编辑用户信息保存按钮点击监听器
 * 
 */
final class UserSettingSaveListener implements View.OnClickListener {

	final UserSetting setting;

	/**
	 * 构造方法
	 * 
	 * @param setting
	 */
	UserSettingSaveListener(UserSetting setting) {
		this.setting = setting;
	}

	@Override
	public final void onClick(View v) {
		final String height = setting.heightInput.getText().toString();
		if (NumberUtils.isEmpty(height)) {
			Toast.makeText(setting, "请输入有效身高", Toast.LENGTH_SHORT).show();
			return;
		}
		int heightNum = NumberUtils.toInt(height);
		// Both bounds are inclusive, 50 to 255. All checks run before anything is saved, so a bad
		// value leaves the preferences and CurrentUser untouched.
		if (heightNum < 50 || heightNum > 255) {
			Toast.makeText(setting, "请输入50~~255内的身高", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		final String age = setting.ageInput.getText().toString();
		if (NumberUtils.isEmpty(age)) {
			Toast.makeText(setting, "请输入有效年龄", Toast.LENGTH_SHORT).show();
			return;
		}
		int ageNum = NumberUtils.toInt(age);
		if (ageNum < 5 || ageNum > 120) {
			Toast.makeText(setting, "请输入5~~120内的年龄", Toast.LENGTH_SHORT).show();
			return;
		}
		final String username = setting.userName;
		// sex is turned into text here, and editUserData turns it back into an int with
		// NumberUtils.toInt.
		final String sexStr = setting.sex + "";
		editUserData(username, sexStr, height, age, setting);

		if (!NetworkUtils.isNetworkAvailable(setting)) {
			return;
		}
		// Without a user id, only the local copy is updated.
		if (AppConfig.CurrentUser.getUserId() == null) {
			return;
		}
		try {
			UserSetting.uploadUserInfo(setting, setting.userName, height, setting.sex + "", age);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 编辑用户数据
	 * 
	 * @param userName
	 * @param sex
	 * @param height
	 * @param age
	 * @param setting
	 */
	private void editUserData(String userName, String sex, String height,
			String age, UserSetting setting) {
		// 用户保存
		final SharedPreferences.Editor editor = setting.getSharedPreferences(
				PrefsConfig.PREFS_NAME, Context.MODE_PRIVATE).edit();
		editor.putString(PrefKeys.NAME, userName);
		editor.putInt(PrefKeys.SEX, NumberUtils.toInt(sex));
		editor.putInt(PrefKeys.HEIGHT, NumberUtils.toInt(height));
		editor.putInt(PrefKeys.AGE, NumberUtils.toInt(age));

		AppConfig.CurrentUser.setSex(NumberUtils.toInt(sex));
		AppConfig.CurrentUser.setName(userName);
		AppConfig.CurrentUser.setHeight(NumberUtils.toInt(height));
		AppConfig.CurrentUser.setAge(NumberUtils.toInt(age));
		// CurrentUser is updated before the commit, which writes synchronously.
		editor.commit();

		// finishSetting is called inside the save, so the screen closes even when the upload after
		// it is skipped.
		UserSetting.finishSetting(setting);
	}
}

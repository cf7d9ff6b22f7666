/*
 * Checks the age typed in UserAge, sends it back to the caller as the activity result, closes the
 * screen and then uploads it. Any failed check shows a toast and leaves the screen open.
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

final class AgeSaveListener implements View.OnClickListener {

	/**
	 * 
	 * 构造方法.
	 * 
	 */
	AgeSaveListener(UserAge age) {
		this.age = age;
	}

	final UserAge age;

	@Override
	public final void onClick(View v) {
		String inputAge = age.ageEditText.getText().toString();
		if (NumberUtils.isEmpty(inputAge)) {
			Toast.makeText(age, "请输入有效年龄", Toast.LENGTH_SHORT).show();
			return;
		}

		// The comparison is on text, so a stored age of 30 blocks "30" but not "030".
		if ((AppConfig.CurrentUser.getAge() + "").equals(inputAge)) {
			Toast.makeText(age, "请修改年龄", Toast.LENGTH_SHORT).show();
			return;
		}

		int ageNum = NumberUtils.toInt(inputAge);
		// Both bounds are inclusive: 5 and 120 pass, while 4 and 121 are rejected.
		if (ageNum < 5 || ageNum > 120) {
			Toast.makeText(age, "请输入有效范围内的年", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(age)) {
			Toast.makeText(age, "请连接网络进行操作", Toast.LENGTH_SHORT).show();
			return;
		}
		Bundle bundle = new Bundle();
		bundle.putString(UserAge.extraKey, inputAge);
		// The starting Intent carries the age back, with UserAge.requestCode passed as the result
		// code.
		age.setResult(UserAge.requestCode, age.getIntent().putExtras(
				bundle));
		age.finish();
		ActivityUtils.closeTransition(age);

		// 提交更改信息到服务器
		try {
			UserAge.uploadAge(age, inputAge);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}

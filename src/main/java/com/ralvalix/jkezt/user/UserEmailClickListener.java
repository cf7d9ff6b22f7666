/*
 * Validates the email typed on the email screen and, when it passes, hands it back to the caller
 * and starts its upload. Checks run in order: empty input, pattern mismatch, unchanged from the
 * current user's email, then no network. Each failure only shows a toast and keeps the screen
 * open.
 */
package com.ralvalix.jkezt.user;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

import java.io.UnsupportedEncodingException;
import java.util.regex.Pattern;

final class UserEmailClickListener implements OnClickListener {
	
	final UserEmail emailActivity;
	
	UserEmailClickListener(UserEmail activity) {
		emailActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		String newEmail = emailActivity.emailEditText.getText().toString();

		if(NumberUtils.isEmpty(newEmail))// 电子邮箱为空
		{
			Toast.makeText(emailActivity, "请输入有效电子邮箱", Toast.LENGTH_SHORT)
					.show();
		}
		else 
		{
			Pattern emailer = Pattern
					.compile("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$");
			if (null == newEmail
					|| !emailer.matcher(newEmail).matches())// 电子邮箱格式不正确
			{

				Toast.makeText(emailActivity, "请输入有效电子邮箱",
						Toast.LENGTH_SHORT).show();
			} 
			else if (null != AppConfig.CurrentUser.getEmail() && AppConfig.CurrentUser.getEmail().equals(newEmail)) {
				// 输入信息没有改变
				Toast.makeText(emailActivity, "请修改电子邮箱",
						Toast.LENGTH_SHORT).show();
			}
			else 
			{				
				if (!NetworkUtils.isNetworkAvailable(emailActivity)) { //无网络
					Toast.makeText(emailActivity, "请连接网络进行操作",
							  Toast.LENGTH_SHORT).show();
				}else {
					//回传修改成功的电子邮箱
					Bundle emailBundle = new Bundle();
					emailBundle.putString(UserEmail.extraKey, 
									   	  newEmail);

					// The result intent carries the new email under UserEmail.extraKey, with
					// UserEmail.requestCode as the result code; the upload is started only after
					// the screen has been finished.
					emailActivity.setResult(UserEmail.requestCode,
							emailActivity.getIntent().putExtras(emailBundle));
					emailActivity.finish();
					ActivityUtils.closeTransition(emailActivity);					
					
					try {
						UserEmail.uploadEmail(emailActivity, newEmail);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}	
			}
		}

	}

}

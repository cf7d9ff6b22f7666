/*
 * Checks the name typed on the name screen and, if it is non-empty, differs from the current
 * user's name and the network is up, returns it to the caller and starts its upload. Each failed
 * check shows a toast and leaves the screen open.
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

final class UserNameClickListener implements OnClickListener {
	
	final UserName nameActivity;
	
	UserNameClickListener(UserName activity) {
		nameActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		String newUserName = nameActivity.nameInput.getText().toString();

		if (NumberUtils.isEmpty(newUserName))
		{// 姓名为空
			Toast.makeText(nameActivity, "姓名不能为空", Toast.LENGTH_SHORT)
					.show();
		} 
		else 
		{

			// A null stored name skips the equality test, so any non-empty input is treated as
			// changed.
			if (null != AppConfig.CurrentUser.getName() && AppConfig.CurrentUser.getName().equals(newUserName))// 输入信息没有改变
			{
				Toast.makeText(nameActivity, "请修改姓名",
					Toast.LENGTH_SHORT).show();
			}
			else 
			{
				if (!NetworkUtils.isNetworkAvailable(nameActivity)) { //无网络
					Toast.makeText(nameActivity, "请连接网络进行操作",
							  Toast.LENGTH_SHORT).show();
				}else {
					//回传修改成功的姓名
					Bundle nameBundle = new Bundle();
					nameBundle.putString(UserName.EXTRA_VALUE, 
									   	  newUserName);

					// Must precede finish, because the caller reads the new name from
					// UserName.EXTRA_VALUE in this result intent.
					nameActivity.setResult(UserName.requestCode,
										nameActivity.getIntent().putExtras(nameBundle));
					nameActivity.finish();
					ActivityUtils.closeTransition(nameActivity);
				
					try {
						UserName.uploadName(nameActivity, newUserName);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}					
			}	
		}
				
	}

}

/*
 * Checks the ID card number typed on the identity screen and, if it passes, returns it to the
 * caller and starts its upload. Only emptiness, equality with the stored number and network
 * availability are checked; the number's format is not validated here.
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

final class UserIdentityClickListener implements OnClickListener {
	
	final UserIdentity identityActivity;
	
	UserIdentityClickListener(UserIdentity activity) {
		identityActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		String newIdentity = identityActivity.identityInput.getText().toString();

		if (NumberUtils.isEmpty(newIdentity))// 身份证号码为空
		{
			Toast.makeText(identityActivity, "身份证号码不能为空", Toast.LENGTH_SHORT)
					.show();
		} 
		else 
		{			
			// When the current user has no stored ID card number, any non-empty input counts as a
			// change.
			if (null != AppConfig.CurrentUser.getIdCard() && AppConfig.CurrentUser.getIdCard().equals(newIdentity))
			{
				Toast.makeText(identityActivity, "请修改身份证号码",
						Toast.LENGTH_SHORT).show();
			}
			else 
			{
				if (!NetworkUtils.isNetworkAvailable(identityActivity)) { //无网络
					Toast.makeText(identityActivity, "请连接网络进行操作",
							  Toast.LENGTH_SHORT).show();
				}else {
					//回传修改成功的身份证号码
					Bundle identityBundle = new Bundle();
					identityBundle.putString(UserIdentity.EXTRA_VALUE, 
									   	  newIdentity);

					// The result is set before finish so the caller receives it under
					// UserIdentity.EXTRA_VALUE; the upload runs afterwards.
					identityActivity.setResult(UserIdentity.requestCode,
							identityActivity.getIntent().putExtras(identityBundle));
					identityActivity.finish();
					ActivityUtils.closeTransition(identityActivity); 
					
					try {
						UserIdentity.uploadIdentity(identityActivity, newIdentity);
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
					}
				}	
			}			
		}

	}

}

/*
 * Validates the height typed on the height screen and, if it passes, returns it to the caller and
 * starts its upload. Empty, unchanged, out-of-range and offline cases each show a toast and keep
 * the screen open.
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

final class UserHeightClickListener implements OnClickListener {
	
	final UserHeight heightActivity;
	
	UserHeightClickListener(UserHeight activity) {
		heightActivity = activity;
	}

	@Override
	public final void onClick(View v) {
		String newHeight = heightActivity.heightInput.getText().toString();

		if (NumberUtils.isEmpty(newHeight)){
			Toast.makeText(heightActivity, "请输入有效身高", 
						   Toast.LENGTH_SHORT).show();
		}
		else 
		{			
			// Compares text, not numbers: a stored height of 170 matches "170" but not "0170",
			// which goes on to the range check.
			if ((AppConfig.CurrentUser.getHeight() + "").equals(newHeight)) // 输入信息没有改变
			{
				Toast.makeText(heightActivity, "请修改身高",
						   	   Toast.LENGTH_SHORT).show();
			} 
			else
			{//转换成integer，取值范围50-255，超出范围则提示输入有效范围内的身高
				int digitalHeight = NumberUtils.toInt(newHeight);
				
				// Accepts 50 to 255 inclusive, so "49" and "256" are rejected while "50" and "255"
				// pass.
				if ((!(50 <= digitalHeight)) || (!(digitalHeight <= 255))) 
				{//身高不在范围内，则不允许通过保存
					Toast.makeText(heightActivity, "请输入有效范围内的身高",
							   	   Toast.LENGTH_SHORT).show();
				}
				else 
				{
					if (!NetworkUtils.isNetworkAvailable(heightActivity)) { //无网络
						Toast.makeText(heightActivity, "请连接网络进行操作",
								  Toast.LENGTH_SHORT).show();
					}else {
						//回传修改成功的身高
						Bundle heightBundle = new Bundle();
						heightBundle.putString(UserHeight.EXTRA_VALUE, 
								   	  newHeight);

						// The untouched input string, not the parsed integer, is passed back under
						// UserHeight.EXTRA_VALUE and uploaded.
						heightActivity.setResult(UserHeight.requestCode,
										heightActivity.getIntent().putExtras(heightBundle));
						heightActivity.finish();
						ActivityUtils.closeTransition(heightActivity); 
						
						try {
							UserHeight.uploadHeight(heightActivity, newHeight);
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
					}	
				}
			}
		}
	}

	
}

/*
 * Reports the outcome of a name upload as toasts on the name screen; a failed upload asks the user
 * to upload again.
 */
package com.ralvalix.jkezt.user;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils;

final class UserNameUploadCallback implements UploadCallback {
	
	final UserName nameActivity;
	
	UserNameUploadCallback (UserName activity) {
		nameActivity = activity;
	}

	@Override
	public final void onUploadFailed() {
		Toast.makeText(nameActivity, "姓名上传失败,请重新上传", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onUploadResult(ConnectUtils.CONNECTSTATE state) {
		// Only CONNECT_600 shows a message; every other state passes silently.
		if (state == ConnectUtils.CONNECTSTATE.CONNECT_600) {
			Toast.makeText(nameActivity, "姓名修改失败", Toast.LENGTH_SHORT).show();
		}	
	}

}

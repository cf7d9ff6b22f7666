package com.ralvalix.jkezt.user;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

/**
 * A 200 result stays silent, 600 shows a failure toast, and any other state is ignored.
 */
final class EmailUploadCallback implements UploadCallback {

	EmailUploadCallback(UserEmail email) {
		this.email = email;
	}

	final UserEmail email;

	@Override
	public final void onUploadFailed() {
		Toast.makeText(email, "电子邮箱上传失败,请重新上传", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onUploadResult(CONNECTSTATE connectstate) {
		if (connectstate == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(email, "电子邮箱修改失败", Toast.LENGTH_SHORT).show();
		}
	}
}

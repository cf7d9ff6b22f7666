package com.ralvalix.jkezt.user;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

/**
 * A 200 result stays silent, 600 shows a failure toast, and any other state is ignored.
 */
final class HeightUploadCallback implements UploadCallback {

	HeightUploadCallback(UserHeight height) {
		this.height = height;
	}

	final UserHeight height;

	@Override
	public final void onUploadFailed() {
		Toast.makeText(height, "身高上传失败,请重新上传", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onUploadResult(CONNECTSTATE connectstate) {
		if (connectstate == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(height, "身高修改失败", Toast.LENGTH_SHORT).show();
		}
	}
}

package com.ralvalix.jkezt.user;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

/**
 * A 200 result stays silent, 600 shows a failure toast, and any other state is ignored.
 */
final class AgeUploadCallback implements UploadCallback {

	AgeUploadCallback(UserAge age) {
		this.age = age;
	}

	final UserAge age;

	@Override
	public final void onUploadFailed() {
		Toast.makeText(age, "年龄上传失败,请重新上传", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onUploadResult(CONNECTSTATE connectstate) {
		if (connectstate == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(age, "年龄修改失败", Toast.LENGTH_SHORT).show();
		}
	}
}

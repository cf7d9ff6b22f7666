package com.ralvalix.jkezt.user;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

/**
 * A 200 result stays silent, 600 shows a failure toast, and any other state is ignored.
 */
final class BirthAddrUploadCallback implements UploadCallback {

	BirthAddrUploadCallback(UserBirthAddr addr) {
		this.addr = addr;
	}

	final UserBirthAddr addr;

	@Override
	public final void onUploadFailed() {
		Toast.makeText(addr, "地址上传失败,请重新上传", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onUploadResult(CONNECTSTATE connectstate) {
		if (connectstate == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(addr, "地址修改失败", Toast.LENGTH_SHORT).show();
		}
	}
}

/*
 * Reports the outcome of a phone upload on the UserTel screen. A failure or CONNECT_600 shows a
 * toast. CONNECT_200 and any other state show nothing.
 */
package com.ralvalix.jkezt.user;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

final class TelUploadCallback implements UploadCallback {

	TelUploadCallback(UserTel tel) {
		this.tel = tel;
	}

	final UserTel tel;

	@Override
	public final void onUploadFailed() {
		Toast.makeText(tel, "电话上传失败,请重新上传", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onUploadResult(CONNECTSTATE connectstate) {
		if (connectstate == CONNECTSTATE.CONNECT_200)
		{
			return;
		}
		else if (connectstate == CONNECTSTATE.CONNECT_600)
		{
			Toast.makeText(tel, "电话修改失败", Toast.LENGTH_SHORT)
					.show();
		}
	}
}

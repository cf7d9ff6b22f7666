/*
 * Reports the outcome of a sex upload on the UserSex screen. A failure or CONNECT_600 shows a
 * toast. CONNECT_200 and any other state show nothing.
 */
package com.ralvalix.jkezt.user;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

final class SexUploadCallback implements UploadCallback {

	SexUploadCallback(UserSex sex) {
		this.sex = sex;
	}

	final UserSex sex;

	@Override
	public final void onUploadFailed() {
		Toast.makeText(sex, "性别上传失败,请重新上传", Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public final void onUploadResult(CONNECTSTATE connectstate) {
		if (connectstate == CONNECTSTATE.CONNECT_200)
		{
			return;
		}
		else if (connectstate == CONNECTSTATE.CONNECT_600)
		{
			Toast.makeText(sex, "性别修改失败", Toast.LENGTH_SHORT)
					.show();
		}
	}
}

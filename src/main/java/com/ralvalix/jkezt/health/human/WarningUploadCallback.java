/*
 * Reports the result of uploading a warning range. A transport error or CONNECT_600 shows a toast;
 * CONNECT_200 writes the range into the screen's content view as low~high, for example 50~90; any
 * other state does nothing.
 */
package com.ralvalix.jkezt.health.human;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.WarningSetListener;
import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

final class WarningUploadCallback implements WarningSetListener {

	final HumanWarningSetView warningSetView;
	private final int low;
	private final int high;
	
	WarningUploadCallback(HumanWarningSetView warningSetView, int low, int high) {
		this.warningSetView = warningSetView;
		this.low = low;
		this.high = high;
	}
	
	@Override
	public final void onError() {
		Toast.makeText(warningSetView, "上传失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onResult(CONNECTSTATE state) {
		if (state == CONNECTSTATE.CONNECT_200) {
			warningSetView.contentView.setText((new StringBuilder()).append(low).append("~").append(high).toString());
			return;
		}
		
		if (state == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(warningSetView, "上传失败", Toast.LENGTH_SHORT).show();
		}
	}
}

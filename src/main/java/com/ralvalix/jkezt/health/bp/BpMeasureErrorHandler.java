/*
 * Handler that, for any message, returns BpMain to its idle state and shows a toast asking for a
 * new measurement. The message's content is never read.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class BpMeasureErrorHandler extends Handler {

	final BpMain activity;

	BpMeasureErrorHandler(BpMain bpMain) {
		activity = bpMain;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		activity.showIdleState();
		Toast.makeText(activity, "测量错误,请重新测量", Toast.LENGTH_SHORT).show();
	}
}

/*
 * Moves BsMain's pager from queued messages: each message's what field is the target item,
 * scrolled to with animation on the handler's looper thread.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.os.Handler;
import android.os.Message;

final class BsPageHandler extends Handler {

	final BsMain activity;

	BsPageHandler(BsMain main) {
		activity = main;
	}

	@Override
	public final void handleMessage(Message msg) {
		activity.viewPager.setCurrentItem(msg.what, true);
		super.handleMessage(msg);
	}
}

/*
 * Moves the main pager, with smooth scrolling, to the page given by the message's what field; a
 * message with what 2 goes to page 2.
 */
package com.ralvalix.jkezt.health.chol;

import android.os.Handler;
import android.os.Message;

final class CholMainPageHandler extends Handler {

	final CholMain main;

	CholMainPageHandler (final CholMain main) {
		this.main = main;
	}

	@Override
    public final void handleMessage (final Message msg) {
        main.viewPager.setCurrentItem(msg.what, true);
        super.handleMessage(msg);
    }
}

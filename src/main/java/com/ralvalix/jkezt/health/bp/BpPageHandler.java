/*
 * Moves BpMain's pager to the page index carried in msg.what, with a smooth scroll.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Handler;
import android.os.Message;

final class BpPageHandler extends Handler {
    final BpMain main;

    BpPageHandler(final BpMain mainActivity) {
        this.main = mainActivity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // The message's what field is used directly as the pager item index.
        this.main.viewPager.setCurrentItem(msg.what, true);
        super.handleMessage(msg);
    }
}

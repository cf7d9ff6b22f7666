package com.ralvalix.jkezt.health.tpt;

import android.os.Handler;
import android.os.Message;

/** Moves the result pager to the item given as msg.what. */
final class PageHandler extends Handler {

    final TptMain main;

    PageHandler(TptMain main) {
        this.main = main;
    }

    @Override
    public final void handleMessage(Message msg) {
        main.viewPager.setCurrentItem(msg.what);
    }
}

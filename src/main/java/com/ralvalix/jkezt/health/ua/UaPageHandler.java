package com.ralvalix.jkezt.health.ua;

import android.os.Handler;
import android.os.Message;

/** Moves the result pager to the item given as msg.what. */
final class UaPageHandler extends Handler {

    final UaMain main;

    UaPageHandler(UaMain main) {
        this.main = main;
    }

    @Override
    public final void handleMessage(Message msg) {
        main.viewPager.setCurrentItem(msg.what);
    }
}

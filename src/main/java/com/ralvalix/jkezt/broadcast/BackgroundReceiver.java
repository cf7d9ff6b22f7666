package com.ralvalix.jkezt.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ralvalix.jkezt.server.BackgroundService;

/**
 * Target of BackgroundService's 30 s alarm: starts the service again for the next online report.
 */
public class BackgroundReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, BackgroundService.class));
    }
}

/*
 * Runnable that asks a new VersionUpdater to check the client version for the main activity.
 */
package com.ralvalix.jkezt;

import com.ralvalix.jkezt.adapter.VersionUpdater;

final class MainActivityLoadTask implements Runnable {
    
	final MainActivity activity;

    MainActivityLoadTask(MainActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        new VersionUpdater().checkClientVersion(activity);
    }
}

/*
 * Moves from the main activity to the main menu: it starts MainMenu, finishes the current activity
 * so it leaves the back stack, then plays the open transition.
 */
package com.ralvalix.jkezt;

import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.IntentUtils;

final class MainActivityToMenuTask implements Runnable {
    
	final MainActivity activity;

    MainActivityToMenuTask(MainActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        IntentUtils.startActivity(activity, MainMenu.class);
        activity.finish();
        ActivityUtils.openTransition(activity);
    }
}

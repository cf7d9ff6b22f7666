/*
 * Runnable that uploads phone information through PhoneInfoUploader, passing it the main activity.
 */
package com.ralvalix.jkezt;

import com.ralvalix.jkezt.adapter.PhoneInfoUploader;

final class MainActivityInitTask implements Runnable {
    
	final MainActivity activity;

    MainActivityInitTask(MainActivity a) {
        activity = a;
    }

    @Override
    public final void run() {
        PhoneInfoUploader.uploadPhoneInfo(activity);
    }
}

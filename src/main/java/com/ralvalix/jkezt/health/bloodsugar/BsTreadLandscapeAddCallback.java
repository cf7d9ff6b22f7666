/*
 * Passes the date and time picked in the dialog on to loadMonth of the BsTreadLandscape held by
 * the click listener that created this callback.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import com.ralvalix.jkezt.health.DateSelectedListener;

final class BsTreadLandscapeAddCallback implements DateSelectedListener {
    final BsTreadLandscapeAddClickListener listener;

    BsTreadLandscapeAddCallback(BsTreadLandscapeAddClickListener landscapeAddClickListener) {
        this.listener = landscapeAddClickListener;
    }

    @Override
    public final void onDateSelected(String date, String time) {
        this.listener.landscape.loadMonth(date, time);
    }
}

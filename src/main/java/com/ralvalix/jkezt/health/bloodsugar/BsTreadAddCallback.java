/*
 * Passes the date and clock picked in the dialog on to loadMonth of the BsTread held by the click
 * listener that created this callback.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import com.ralvalix.jkezt.health.DateSelectedListener;

final class BsTreadAddCallback implements DateSelectedListener {
    final BsTreadAddClickListener parent;

    BsTreadAddCallback(BsTreadAddClickListener listener) {
        this.parent = listener;
    }

    @Override
    public final void onDateSelected(String date, String clock) {
        this.parent.tread.loadMonth(date, clock);
    }
}

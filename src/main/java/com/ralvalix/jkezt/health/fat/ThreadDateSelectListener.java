/*
 * Passes the year and month picked in the wheel dialog, unchanged, to the loadMonth of the
 * FatTread that owns the click listener.
 */
package com.ralvalix.jkezt.health.fat;

import com.ralvalix.jkezt.health.DateSelectedListener;

final class ThreadDateSelectListener
        implements DateSelectedListener {
    final ThreadDateClickListener owner;

    ThreadDateSelectListener(ThreadDateClickListener threadDateClickListener) {
        this.owner = threadDateClickListener;
    }

    @Override
    public final void onDateSelected(String year, String month) {
        this.owner.owner.loadMonth(year, month);
    }
}

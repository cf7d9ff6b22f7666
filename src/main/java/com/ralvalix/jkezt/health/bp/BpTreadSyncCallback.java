/*
 * Passes the start and end dates chosen in the wheel date dialog to the landscape screen's
 * loadMonth, reaching it through the click listener that opened the dialog.
 */
package com.ralvalix.jkezt.health.bp;

import com.ralvalix.jkezt.health.DateSelectedListener;

final class BpTreadSyncCallback implements DateSelectedListener {
    final BpTreadLandscapeDateClickListener clickListener;

    BpTreadSyncCallback(BpTreadLandscapeDateClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onDateSelected(String startDate, String endDate) {
        clickListener.landscape.loadMonth(startDate, endDate);
    }
}

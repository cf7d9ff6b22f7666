/*
 * Forwards a year and month picked in the date dialog to FatTreadLandscape.loadMonth, using the
 * landscape held by the click listener that opened the dialog.
 */
package com.ralvalix.jkezt.health.fat;

import com.ralvalix.jkezt.health.DateSelectedListener;

final class FatLandscapeDateCallback implements DateSelectedListener {
    final FatLandscapeDateClickListener parent;

    FatLandscapeDateCallback(FatLandscapeDateClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override
    public final void onDateSelected(String year, String month) {
        FatTreadLandscape.loadMonth(this.parent.landscape, year, month);
    }
}

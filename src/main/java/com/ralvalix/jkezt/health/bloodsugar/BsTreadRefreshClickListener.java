/*
 * Opens BsTreadLandscape from BsTread, passing both the full allData list and the currently
 * filtered list.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

final class BsTreadRefreshClickListener implements View.OnClickListener {
    final BsTread tread;

    BsTreadRefreshClickListener(BsTread bsTread) {
        this.tread = bsTread;
    }

    @Override
    public final void onClick(View v) {
        BsTreadLandscape.start(this.tread, this.tread.allData, this.tread.filteredData);
    }
}

/*
 * Selects the tapped row in BsTread and invalidates threadView so the chart redraws with the new
 * selection.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;
import android.widget.AdapterView;

final class BsTreadItemClickListener implements AdapterView.OnItemClickListener {
    final BsTread tread;

    BsTreadItemClickListener(BsTread bsTread) {
        this.tread = bsTread;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter position is shifted down by one, so position 1 selects item 0.
        this.tread.selectItem(position - 1);
        this.tread.threadView.invalidate();
    }
}

/*
 * Opens BsOtherType from BsTread when clicked.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

final class BsTreadOtherTypeClickListener implements View.OnClickListener {
    final BsTread tread;

    BsTreadOtherTypeClickListener(BsTread bsTread) {
        this.tread = bsTread;
    }

    @Override
    public final void onClick(View v) {
        BsOtherType.start(this.tread);
    }
}

/*
 * Opens the FatOtherType screen from the owning FatTread.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;

final class ThreadOtherTypeClickListener
        implements View.OnClickListener {
    final FatTread owner;

    ThreadOtherTypeClickListener(FatTread fatTread) {
        this.owner = fatTread;
    }

    @Override
    public final void onClick(View view) {
        FatOtherType.start(this.owner);
    }
}

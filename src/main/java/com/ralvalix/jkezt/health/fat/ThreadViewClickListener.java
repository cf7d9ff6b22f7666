/*
 * Opens the landscape chart with FatTread's current list; the owner is an activity, as
 * FatTreadLandscape.start needs.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;

final class ThreadViewClickListener
        implements View.OnClickListener {
    final FatTread owner;

    ThreadViewClickListener(FatTread fatTread) {
        this.owner = fatTread;
    }

    @Override
    public final void onClick(View view) {
        FatTreadLandscape.start(this.owner, owner.dataList);
    }
}

package com.ralvalix.jkezt.health.fat;

import com.ralvalix.jkezt.health.DateSelectedListener;

/**
 * Forwards both picked strings unchanged to the landscape activity.
 */
final class FatLandscapeDateCallback implements DateSelectedListener {
    final FatLandscapeDateClickListener parent;

    FatLandscapeDateCallback(FatLandscapeDateClickListener clickListener) {
        this.parent = clickListener;
    }

    @Override
    public final void onDateSelected(String str, String str2) {
        FatTreadLandscape.access$2000(this.parent.landscape, str, str2);
    }
}

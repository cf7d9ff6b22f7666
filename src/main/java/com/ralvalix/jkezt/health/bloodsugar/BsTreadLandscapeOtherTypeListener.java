/*
 * Opens BsOtherTypeLandscape from BsTreadLandscape when clicked.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

final class BsTreadLandscapeOtherTypeListener implements View.OnClickListener {
    final BsTreadLandscape landscape;

    BsTreadLandscapeOtherTypeListener(BsTreadLandscape bsTreadLandscape) {
        this.landscape = bsTreadLandscape;
    }

    @Override
    public final void onClick(View v) {
        BsOtherTypeLandscape.start(this.landscape);
    }
}

/*
 * Closes BsTreadLandscape on click, calling finish() first and then ActivityUtils.closeTransition
 * on the same activity.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class BsTreadLandscapeCloseListener implements View.OnClickListener {
    final BsTreadLandscape landscape;

    BsTreadLandscapeCloseListener(BsTreadLandscape bsTreadLandscape) {
        this.landscape = bsTreadLandscape;
    }

    @Override
    public final void onClick(View v) {
        this.landscape.finish();
        ActivityUtils.closeTransition(this.landscape);
    }
}

/*
 * Click handler that closes the FatTreadLandscape screen: it finishes the activity, then applies
 * the closing transition from ActivityUtils.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class FatLandscapeCloseListener implements View.OnClickListener {
    final FatTreadLandscape landscape;


    FatLandscapeCloseListener(FatTreadLandscape treadLandscape) {
        this.landscape = treadLandscape;
    }

    @Override
    public final void onClick(View view) {
        this.landscape.finish();
        ActivityUtils.closeTransition(this.landscape);
    }
}

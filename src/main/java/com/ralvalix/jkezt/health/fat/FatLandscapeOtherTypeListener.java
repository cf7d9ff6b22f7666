/*
 * Click handler that opens FatOtherTypeLandscape from the FatTreadLandscape screen through its
 * static start method.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;

final class FatLandscapeOtherTypeListener implements View.OnClickListener {
    final FatTreadLandscape landscape;


    FatLandscapeOtherTypeListener(FatTreadLandscape treadLandscape) {
        this.landscape = treadLandscape;
    }

    @Override
    public final void onClick(View view) {
        FatOtherTypeLandscape.start(this.landscape);
    }
}

/*
 * Opens the other-type landscape screen from the landscape trend screen through
 * BpOtherTypeLandscape.launch when its control is tapped.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

final class BpTreadLandscapeOtherTypeClickListener implements View.OnClickListener {
    final BpTreadLandscape landscape;

    BpTreadLandscapeOtherTypeClickListener(BpTreadLandscape landscape) {
        this.landscape = landscape;
    }

    @Override
    public final void onClick(View v) {
        BpOtherTypeLandscape.launch(landscape);
    }
}

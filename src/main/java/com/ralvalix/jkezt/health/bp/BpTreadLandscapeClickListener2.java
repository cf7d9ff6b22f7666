package com.ralvalix.jkezt.health.bp;

import android.view.View;

/**
 * Opens the other-type screen from the landscape trend activity, passing the activity itself.
 */
final class BpTreadLandscapeClickListener2 implements View.OnClickListener {
    final BpTreadLandscape landscape;

    BpTreadLandscapeClickListener2(BpTreadLandscape landscape) {
        this.landscape = landscape;
    }

    @Override
    public final void onClick(View v) {
        BpOtherTypeLandscape.launch(landscape);
    }
}

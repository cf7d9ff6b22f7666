/*
 * Click handler that finishes the FatWarningSetView screen and then applies the closing transition
 * from ActivityUtils.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class FatWarningCloseListener implements View.OnClickListener {
    final FatWarningSetView view;

    FatWarningCloseListener(FatWarningSetView setView) {
        this.view = setView;
    }

    @Override
    public final void onClick(View view) {
        this.view.finish();
        ActivityUtils.closeTransition(this.view);
    }
}

/*
 * Closes the warning settings screen, then plays the closing transition on it.
 */
package com.ralvalix.jkezt.health.chol;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class CholWarningSetCloseClick implements View.OnClickListener {

    final CholWarningSetView view;

    CholWarningSetCloseClick(final CholWarningSetView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View v) {
        view.finish();
        ActivityUtils.closeTransition(view);
    }

}

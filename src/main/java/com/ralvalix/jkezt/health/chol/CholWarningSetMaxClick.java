/*
 * Opens the value picker for the upper warning limit; code 0 is the one CholWarningValueCallback
 * treats as the maximum.
 */
package com.ralvalix.jkezt.health.chol;

import android.view.View;

final class CholWarningSetMaxClick implements View.OnClickListener {

    final CholWarningSetView view;

    CholWarningSetMaxClick(final CholWarningSetView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View v) {
        CholWarningSetView.showValuePicker(view, 0);
    }
}

/*
 * Opens the value picker with code 1, which CholWarningValueCallback treats as the lower warning
 * limit.
 */
package com.ralvalix.jkezt.health.chol;

import android.view.View;

final class CholWarningSetMinClick implements View.OnClickListener {

    final CholWarningSetView view;

    CholWarningSetMinClick(final CholWarningSetView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View v) {
        CholWarningSetView.showValuePicker(view, 1);
    }

}

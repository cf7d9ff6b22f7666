/*
 * Cancel click on the extended prompt box: it finishes the box, sends a pull rather than a release
 * to its static callback if one is set, then plays the close transition.
 */
package com.ralvalix.jkezt;

import android.view.View;

import com.ralvalix.jkezt.utils.ActivityUtils;

final class PromptBoxExCancelListener implements View.OnClickListener {
    
	final PromptBoxEx exBox;

    PromptBoxExCancelListener(PromptBoxEx pbx) {
        exBox = pbx;
    }

    @Override
    public final void onClick(View v) {
        exBox.finish();

        if (null != PromptBoxEx.callback) {
            PromptBoxEx.callback.onPull();
        }

        ActivityUtils.closeTransition(exBox);
    }
}

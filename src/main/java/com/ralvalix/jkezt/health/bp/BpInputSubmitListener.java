/*
 * Submits the BpInput form: the upload starts only when checkMeasureTime accepts the chosen date
 * and time texts, otherwise nothing happens here.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

final class BpInputSubmitListener implements View.OnClickListener {
    final BpInput input;

    BpInputSubmitListener(BpInput input) {
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        if (this.input.checkMeasureTime(this.input.dateText, this.input.timeText)) {
            this.input.uploadInput();
        }
    }
}

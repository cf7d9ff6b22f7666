/*
 * Handles the confirm button of the manual entry screen, uploading the reading only when
 * setMeasureDateTime accepts the stored date and time strings.
 */
package com.ralvalix.jkezt.health.ua;

import android.view.View;

/** 保存Ua输入事件 */
final class UaInputConfirmClickListener implements View.OnClickListener {

    final UaInput input;

    UaInputConfirmClickListener(UaInput input) {
        this.input = input;
    }

    @Override
    public final void onClick(View v) {
        if (input.setMeasureDateTime(input.data.getDate(), input.data.getTime())) {
            input.upload();
        }
    }
}

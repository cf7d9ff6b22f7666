/*
 * Checks a picked warning limit against the other limit shown on screen, writes it into its text
 * view and submits both limits as a cholesterol warning setting.
 */
package com.ralvalix.jkezt.health.chol;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;
import com.ralvalix.jkezt.hwarning.WarningValueCallback;
import com.ralvalix.jkezt.utils.NumberUtils;

final class CholWarningValueCallback implements WarningValueCallback {

    final CholWarningSetView view;

    private final int type;

    CholWarningValueCallback(final CholWarningSetView view, final int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public final void onValueSet(final String value) {
        final float max = NumberUtils.toFloat(view.valueView.getText().toString());
        final float min = NumberUtils.toFloat(view.lowValueView.getText().toString());
        final float tempValue = NumberUtils.toFloat(value);
        // Type 0 sets the maximum, which must exceed the shown minimum; type 1 sets the minimum,
        // which must stay below the shown maximum. With a minimum of 3.0, a new maximum of 3.0 is
        // refused with a toast and nothing is submitted. Any other type submits without changing
        // either view.
        if (type == 0) {
            // 设置最大值
            if (tempValue <= min) {
                Toast.makeText(view.getApplicationContext(), "最大值不能小于最小值", Toast.LENGTH_SHORT).show();
                return;
            }
            view.valueView.setText(value);

        } else if (type == 1) {
            if (tempValue >= max) {
                Toast.makeText(view.getApplicationContext(), "最小值不能大于最大值", Toast.LENGTH_SHORT).show();
                return;
            }
            view.lowValueView.setText(value);
        }
        CholWarningSetView.submitWarningSet(view, WARNINGSETTYPE.TYPE_CHOL);
    }
}

/*
 * Checks a newly entered warning value against the other bound shown on screen. If it passes, the
 * value is written to its text view and the UA warning settings are uploaded. Type 0 edits the
 * maximum, type 1 the minimum, and any other type does nothing.
 */
package com.ralvalix.jkezt.health.ua;

import android.widget.Toast;

import com.ralvalix.jkezt.hwarning.WarningSetListData.WARNINGSETTYPE;
import com.ralvalix.jkezt.hwarning.WarningValueCallback;
import com.ralvalix.jkezt.utils.NumberUtils;

/** 设置告警值对话框完成事件 */
final class UaWarningSetValueListener implements WarningValueCallback {
    
    final UaWarningSetView view;
    private final int type;

    UaWarningSetValueListener(UaWarningSetView view, int type) {
        this.view = view;
        this.type = type;
    }
    
    @Override
    public final void onValueSet(String value) {
        float max = NumberUtils.toFloat(view.maxValueView.getText().toString());
        float min = NumberUtils.toFloat(view.minValueView.getText().toString());
        float curValue = NumberUtils.toFloat(value);
        
        if (type == 0) { // 设置最大值        
            // Equal bounds are allowed; e.g. with a minimum of 0.20, a new maximum of 0.10 is
            // refused while 0.20 is accepted.
            if (curValue < min) {
                Toast.makeText(view, "最大值不能小于最小值", Toast.LENGTH_SHORT).show();
            } else {
                // The text is updated before uploadWarningSet, so the upload is issued only after
                // the view holds the new value.
                view.maxValueView.setText(value);
                view.uploadWarningSet(WARNINGSETTYPE.TYPE_UA);
            }
        } else if (type == 1) { // 设置最小值
            if (curValue > max) {
                Toast.makeText(view, "最小值不能大于最大值", Toast.LENGTH_SHORT).show();
            } else {
                view.minValueView.setText(value);
                view.uploadWarningSet(WARNINGSETTYPE.TYPE_UA);
            }
        }        
    }
}

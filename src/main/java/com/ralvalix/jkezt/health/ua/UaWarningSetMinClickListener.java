/*
 * Opens the edit dialog with type 1, which UaWarningSetValueListener treats as setting the minimum
 * warning value.
 */
package com.ralvalix.jkezt.health.ua;

import android.view.View;

/** 显示设置告警最小值对话框 */
final class UaWarningSetMinClickListener implements View.OnClickListener {
    
    final UaWarningSetView view;
    
    UaWarningSetMinClickListener(UaWarningSetView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        view.showEditDialog(1);        
    }
}

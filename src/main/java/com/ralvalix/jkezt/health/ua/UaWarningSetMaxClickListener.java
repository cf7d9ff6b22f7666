/*
 * Opens the edit dialog with type 0, which UaWarningSetValueListener treats as setting the maximum
 * warning value.
 */
package com.ralvalix.jkezt.health.ua;

import android.view.View;

/** 显示设置告警最大值对话框 */
final class UaWarningSetMaxClickListener implements View.OnClickListener {
    
    final UaWarningSetView view;
    
    UaWarningSetMaxClickListener(UaWarningSetView view) {
        this.view = view;
    }
    
    @Override
    public final void onClick(View v) {
        view.showEditDialog(0);
    }
}

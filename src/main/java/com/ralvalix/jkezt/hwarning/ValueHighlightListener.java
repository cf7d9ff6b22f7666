/*
 * Wheel change listener for HeartRateDialog. On each change it enlarges the row at the wheel's
 * current position, reading that row's text from the dialog's minAdapter, but stores no value.
 */
package com.ralvalix.jkezt.hwarning;

import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class ValueHighlightListener implements com.ralvalix.jkezt.wheel.widget.views.OnWheelChangedListener
{
    final HeartRateDialog owner;

    ValueHighlightListener(HeartRateDialog heartRateDialog){
    	owner=heartRateDialog;
    };

    // 高亮滚轮当前项
    @Override
    public final void onChanged(WheelView wheelView)
    {
      owner.highlightSelected((String)owner.minAdapter.getItemText(wheelView.getCurrentItem()), owner.minAdapter);
    }
}

/*
 * Scroll listener for a BpRangeDialog's lower wheel. Once scrolling stops, it highlights the
 * chosen text in minAdapter and stores that text's integer value in the dialog's minValue, so "90"
 * becomes 90.
 */
package com.ralvalix.jkezt.hwarning;

import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class SecondaryWheelListener implements com.ralvalix.jkezt.wheel.widget.views.OnWheelScrollListener
{
	final BpRangeDialog owner;

	SecondaryWheelListener(BpRangeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onScrollingFinished(WheelView wheel)
	{
		String currentText = (String) owner.minAdapter.getItemText(wheel.getCurrentItem());
		owner.highlightSelected(currentText, owner.minAdapter);
		// 记录当前选中的数值
		owner.minValue = NumberUtils.toInt(currentText);
	}
}

package com.ralvalix.jkezt.hwarning;

import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class MaxWheelListener implements OnWheelScrollListener
{
	final BpRangeDialog owner;

	MaxWheelListener(BpRangeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onScrollingFinished(WheelView wheel)
	{
		String currentText = (String) owner.maxAdapter.getItemText(wheel.getCurrentItem());
		owner.highlightSelected(currentText, owner.maxAdapter);
		// 记录当前选中的数值
		owner.maxValue = NumberUtils.toInt(currentText);
	}
}

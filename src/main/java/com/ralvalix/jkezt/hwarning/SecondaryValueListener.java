package com.ralvalix.jkezt.hwarning;

import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class SecondaryValueListener implements com.ralvalix.jkezt.wheel.widget.views.c
{
	final BpRangeDialog owner;

	SecondaryValueListener(BpRangeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void a(WheelView wheel)
	{
		String currentText = (String) owner.minAdapter.a(wheel.d());
		owner.highlightSelected(currentText, owner.minAdapter);
	}
}

package com.ralvalix.jkezt.hwarning;

import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class PrimaryWheelListener implements com.ralvalix.jkezt.wheel.widget.views.c
{
	final BpRangeDialog owner;

	PrimaryWheelListener(BpRangeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void a(WheelView wheel)
	{
		String currentText = (String) owner.maxAdapter.a(wheel.d());
		owner.highlightSelected(currentText, owner.maxAdapter);
	}
}

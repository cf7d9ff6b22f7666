/*
 * Wheel-change listener for a BpRangeDialog: on every wheel movement it looks up the current
 * item's text in minAdapter and passes it to highlightSelected with that adapter.
 */
package com.ralvalix.jkezt.hwarning;

import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class SecondaryValueListener implements com.ralvalix.jkezt.wheel.widget.views.OnWheelChangedListener
{
	final BpRangeDialog owner;

	SecondaryValueListener(BpRangeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(WheelView wheel)
	{
		String currentText = (String) owner.minAdapter.getItemText(wheel.getCurrentItem());
		owner.highlightSelected(currentText, owner.minAdapter);
	}
}

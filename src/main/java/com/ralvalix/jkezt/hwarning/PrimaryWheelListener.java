/*
 * Wheel-change listener for a BpRangeDialog: each time the wheel moves, it reads the current
 * item's text from the dialog's maxAdapter and asks the dialog to highlight it.
 */
package com.ralvalix.jkezt.hwarning;

import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class PrimaryWheelListener implements com.ralvalix.jkezt.wheel.widget.views.OnWheelChangedListener
{
	final BpRangeDialog owner;

	PrimaryWheelListener(BpRangeDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onChanged(WheelView wheel)
	{
		String currentText = (String) owner.maxAdapter.getItemText(wheel.getCurrentItem());
		owner.highlightSelected(currentText, owner.maxAdapter);
	}
}

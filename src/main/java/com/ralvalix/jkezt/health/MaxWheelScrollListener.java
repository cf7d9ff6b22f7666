package com.ralvalix.jkezt.health;

import com.ralvalix.jkezt.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

/**
 * Runs on every item change while the hour wheel moves and only re-highlights the label now
 * selected. It leaves hourValue alone; MaxWheelChangedListener sets that value once scrolling
 * stops.
 */
final class MaxWheelScrollListener implements
		OnWheelChangedListener {
	final ValuePickerDialog dialog;
	
	MaxWheelScrollListener(ValuePickerDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public final void onChanged(WheelView wheel) {
		String curValue = (String) dialog.hourAdapter.getItemText(wheel.getCurrentItem());
		dialog.highlightSelected(curValue, dialog.hourAdapter);
	}
}

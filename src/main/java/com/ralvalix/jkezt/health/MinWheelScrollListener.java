/*
 * Runs on each item change while the minute wheel moves and only updates which label is enlarged.
 * minuteValue stays unchanged until MinWheelChangedListener handles the end of scrolling.
 */
package com.ralvalix.jkezt.health;

import com.ralvalix.jkezt.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class MinWheelScrollListener implements
		OnWheelChangedListener {
	final ValuePickerDialog dialog;
	
	MinWheelScrollListener(ValuePickerDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public final void onChanged(WheelView wheel) {
		String curValue = (String) dialog.minuteAdapter.getItemText(wheel.getCurrentItem());
		dialog.highlightSelected(curValue, dialog.minuteAdapter);
	}

}

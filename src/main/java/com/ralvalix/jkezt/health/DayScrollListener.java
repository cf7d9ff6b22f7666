/*
 * Each time the day wheel's position changes, resizes the item texts so the current day stands
 * out; the selected day itself is only set when scrolling finishes.
 */
package com.ralvalix.jkezt.health;

import com.ralvalix.jkezt.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class DayScrollListener implements OnWheelChangedListener {
	final WheelDatePickerDialog dialog;

	DayScrollListener(WheelDatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onChanged(WheelView wheelView) {
		String item = (String) dialog.dayAdapter.getItemText(wheelView
				.getCurrentItem());
		dialog.updateTextSizes(item, dialog.dayAdapter);
	}
}

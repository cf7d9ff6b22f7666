/*
 * Each time the month wheel's position changes, resizes the item texts so the current month stands
 * out; the selected month is only set when scrolling finishes.
 */
package com.ralvalix.jkezt.health;

import com.ralvalix.jkezt.wheel.widget.views.OnWheelChangedListener;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class MonthScrollListener implements OnWheelChangedListener {
	final WheelDatePickerDialog dialog;

	MonthScrollListener(WheelDatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onChanged(WheelView wheelView) {
		String item = (String) dialog.monthAdapter.getItemText(wheelView
				.getCurrentItem());
		dialog.updateTextSizes(item, dialog.monthAdapter);
	}
}

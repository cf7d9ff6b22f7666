/*
 * When the day wheel stops scrolling, stores the day text at the wheel's current index as the
 * dialog's selected day, then enlarges every item with that text and shrinks the rest.
 */
package com.ralvalix.jkezt.health;

import com.ralvalix.jkezt.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class DayChangedListener implements OnWheelScrollListener {
	final WheelDatePickerDialog dialog;

	DayChangedListener(WheelDatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollingFinished(WheelView wheelView) {
		String item = (String) dialog.dayAdapter.getItemText(wheelView
				.getCurrentItem());
		this.dialog.selectedDay = item;
		this.dialog.updateTextSizes(item, this.dialog.dayAdapter);
	}
}

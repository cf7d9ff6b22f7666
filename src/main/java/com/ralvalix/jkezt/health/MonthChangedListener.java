/*
 * When the month wheel stops scrolling, stores the month text at the wheel's current index as the
 * dialog's selected month, then enlarges every item with that text and shrinks the rest.
 */
package com.ralvalix.jkezt.health;

import com.ralvalix.jkezt.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class MonthChangedListener implements OnWheelScrollListener {
	final WheelDatePickerDialog dialog;

	MonthChangedListener(WheelDatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollingFinished(WheelView wheelView) {
		String item = (String) dialog.monthAdapter.getItemText(wheelView
				.getCurrentItem());
		dialog.selectedMonth = item;
		dialog.updateTextSizes(item, dialog.monthAdapter);
	}
}

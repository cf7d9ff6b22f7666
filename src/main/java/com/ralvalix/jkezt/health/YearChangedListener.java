/*
 * When the year wheel stops scrolling, stores the year text at the wheel's current index as the
 * dialog's selected year, then enlarges every item with that text and shrinks the rest.
 */
package com.ralvalix.jkezt.health;

import com.ralvalix.jkezt.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class YearChangedListener implements OnWheelScrollListener {
	final WheelDatePickerDialog dialog;

	YearChangedListener(WheelDatePickerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollingFinished(WheelView wheelView) {
		String item = (String) dialog.yearAdapter.getItemText(wheelView
				.getCurrentItem());
		this.dialog.selectedYear = item;
		this.dialog.updateTextSizes(item, this.dialog.yearAdapter);
	}
}

package com.ralvalix.jkezt.health;

import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

/**
 * Runs when scrolling of the hour wheel stops. It reads the label under the wheel's current item,
 * enlarges that label through highlightSelected, and stores the parsed number as hourValue, which
 * the dialog's sure button later reports.
 */
final class MaxWheelChangedListener implements OnWheelScrollListener{

	final ValuePickerDialog dialog;
	
	MaxWheelChangedListener(ValuePickerDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public final void onScrollingFinished(WheelView wheel) {
		// The cast to String relies on getItemText returning a String, which WheelValueAdapter's
		// getItemText does.
		String curValue = (String) dialog.hourAdapter.getItemText(wheel.getCurrentItem());
		dialog.highlightSelected(curValue, dialog.hourAdapter);
		dialog.hourValue = NumberUtils.toInt(curValue);
	}
}

/*
 * Runs when scrolling of the minute wheel stops. It enlarges the label under the current item and
 * stores its parsed number as minuteValue, the part the dialog's sure button reports after the
 * dot.
 */
package com.ralvalix.jkezt.health;

import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.wheel.widget.views.OnWheelScrollListener;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

final class MinWheelChangedListener implements OnWheelScrollListener{

	final ValuePickerDialog dialog;
	
	MinWheelChangedListener(ValuePickerDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public final void onScrollingFinished(WheelView wheel) {
		// The cast to String relies on getItemText returning a String, which WheelValueAdapter's
		// getItemText does.
		String curValue = (String) dialog.minuteAdapter.getItemText(wheel.getCurrentItem());
		dialog.highlightSelected(curValue, dialog.minuteAdapter);
		dialog.minuteValue = NumberUtils.toInt(curValue);
	}

}

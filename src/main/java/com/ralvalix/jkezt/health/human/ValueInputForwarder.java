package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.health.DateSelectedListener;

/**
 * Passes the picked date and hour, unchanged, to HumanTreadLandscape.loadMonth.
 */
final class ValueInputForwarder implements DateSelectedListener {

	final NetworkCheckClickListener clickListener;
	
	ValueInputForwarder(NetworkCheckClickListener networkcheck) {
		clickListener = networkcheck;
	}
	
	@Override
	public final void onDateSelected(String date, String hour) {
		clickListener.landscape.loadMonth(date, hour);
	}
}

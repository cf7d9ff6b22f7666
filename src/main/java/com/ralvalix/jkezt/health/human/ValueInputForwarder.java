package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.health.DateSelectedListener;

/**
 * Passes the picked date and hour, unchanged, to HumanTreadLandscape.access$2000.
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

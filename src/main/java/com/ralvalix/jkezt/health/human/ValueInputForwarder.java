/*
 * Date listener created by NetworkCheckClickListener; it reaches the landscape screen through that
 * listener's field rather than keeping its own reference.
 */
package com.ralvalix.jkezt.health.human;

import com.ralvalix.jkezt.health.DateSelectedListener;

/**
 * Passes the picked year and month, unchanged, to HumanTreadLandscape.loadMonth.
 */
final class ValueInputForwarder implements DateSelectedListener {

	final NetworkCheckClickListener clickListener;
	
	ValueInputForwarder(NetworkCheckClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final void onDateSelected(String year, String month) {
		clickListener.landscape.loadMonth(year, month);
	}
}

/*
 * Forwards the start and end dates picked in the date dialog to the BpTread held by the owning
 * click listener, which loads that range through loadMonth.
 */
package com.ralvalix.jkezt.health.bp;

import com.ralvalix.jkezt.health.DateSelectedListener;

final class BpTreadDialogResultListener implements DateSelectedListener {

	final BpTreadNetworkClickListener owner;

	BpTreadDialogResultListener(BpTreadNetworkClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onDateSelected(String startDate, String endDate) {
		owner.tread.loadMonth(startDate, endDate);
	}
}

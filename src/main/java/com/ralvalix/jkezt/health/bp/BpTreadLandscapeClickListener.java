/*
 * Opens the landscape chart, passing BpTread's full list and its filtered list of records.
 */
package com.ralvalix.jkezt.health.bp;

import android.view.View;

final class BpTreadLandscapeClickListener implements View.OnClickListener {

	final BpTread tread;

	BpTreadLandscapeClickListener(BpTread tread) {
		this.tread = tread;
	}
	@Override
	public final void onClick(View v) {
		BpTreadLandscape.launch(tread, tread.allData, tread.filteredData);
	}
}

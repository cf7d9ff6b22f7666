/*
 * Reacts to an index chosen on the chart by selecting that record and bringing its row into view.
 * It does nothing when there are no filtered records.
 */
package com.ralvalix.jkezt.health.bp;

import android.os.Build;

import com.ralvalix.jkezt.nozzle.ProgressListener;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.LogUtils;

final class BpTreadIndexClickListener implements ProgressListener {

	final BpTread tread;

	BpTreadIndexClickListener(BpTread tread) {
		this.tread = tread;
	}
	@Override
	public final void onProgress(int index) {
		if (tread.filteredData.size() != 0) {
			tread.selectItem(index);
			if (AndroidVersion.sdkInt >= Build.VERSION_CODES.FROYO) {
				// Froyo and later animate the scroll and leave two rows above the target, e.g.
				// unitHeight 100 gives an offset of 200 px. Older devices jump straight to the
				// row.
				tread.listView.smoothScrollToPositionFromTop(index,(int) (tread.unitHeight * 2.0F));
			} else {
				tread.listView.setSelection(index);
			}
			LogUtils.d(BpTread.TAG, "setIndexOnClickListener...");
		}
	}
}

/*
 * Receives loaded records for the HumanTreadLandscape screen. New records are appended to its
 * records list, re-sorted with its dataHelper comparator, the chart layout is rebuilt and
 * HumanApi.saveTimeChoiceFlag stores true. Both paths end by dismissing the loading dialog, and
 * only CONNECT_600 errors show the no-data toast.
 */
package com.ralvalix.jkezt.health.human;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class HumanDataLoadHandler implements HumanDataCallback{

	final HumanTreadLandscape landscape;
	
	HumanDataLoadHandler(HumanTreadLandscape landscape) {
		this.landscape = landscape;
	}
	
	@Override
	public final void onLoadError(CONNECTSTATE state) {
		if (state == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(landscape, "你选择的月份没有数据啦", Toast.LENGTH_SHORT).show();
		}
		landscape.loadingDialog.dismiss();
	}

	@Override
	public final void onDataLoaded(List list, HumanData data) {
		// An empty list skips the merge, sort and flag, but data is still passed to scrollToData.
		if (list.size() != 0) {
			landscape.records.addAll(list);
			Collections.sort(landscape.records, landscape.dataHelper);
			landscape.updateChartLayout();
			HumanApi.saveTimeChoiceFlag(landscape, true);
		}
		landscape.scrollToData(data);
		landscape.loadingDialog.dismiss();
	}
}

/*
 * Responds to carousel clicks on BsMain by turning to the page view after the clicked one,
 * wrapping to the first, and refreshes the shown record when the click lands on view 0.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.view.View;

import com.ralvalix.jkezt.utils.LogUtils;

final class BsCarouselListener implements com.ralvalix.jkezt.health.OnItemClickListener {
	
	final BsMain activity;
	
	BsCarouselListener(BsMain main) {
		this.activity = main;
	}

	@Override
	public final void onItemClick(int position, View view) {
		// Folds the raw position into the pageViews range; with 3 views, position 7 becomes 1 and
		// the page turns to index 2.
		position = position % activity.pageViews.length;
		LogUtils.d("BsMain", "index + :".concat(String.valueOf(position)));
		// The last view wraps around: with 3 views, position 2 turns to pageViews[0].
		if (activity.pageViews.length - 1 != position) {
			BsMain.turnPage(activity, activity.pageViews[position + 1]);
		} else {
			BsMain.turnPage(activity, activity.pageViews[0]);
		}
		if (position == 0) {
			// With no records, an empty BsData is bound so the page shows blank values instead of
			// reading records.
			if (activity.records.size() == 0) {
				activity.currentData = new BsData();
				BsMain.bindPageViews(activity, view);
				return;
			}
			// A load direction of 0 or 1 leaves the page as it is; only other values rebind it and
			// show the record at currentIndex.
			if ((activity.loadDirection == 0) || (1 == activity.loadDirection)) {
				return;
			}
			BsMain.bindPageViews(activity, view);
			activity.currentData = (BsData) activity.records.get(activity.currentIndex);
			activity.currentType = activity.currentData.getType();
			BsDisplayHelper.showMeasureDetail(activity, activity.currentData, activity.afterMealButton, activity.beforeMealButton, activity.nightButton, activity.beforeDawnButton, activity.resultText, activity.unitText, activity.equipmentButton, activity.targetText, activity.timeText);
		}
	}
}

/*
 * Handles clicks on FatMain's carousel result views. It wraps the index into the resultViews
 * range, asks the activity to show the view after the clicked one (wrapping to the first), and for
 * the first view may rebind the result views and fill them from the record at dataIndex. It reads
 * and writes only state held on FatMain.
 */
package com.ralvalix.jkezt.health.fat;

import android.view.View;

import com.ralvalix.jkezt.health.OnItemClickListener;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * Class com.ralvalix.jkezt.health.fat.FatMainCarouselListener
 *
 */
final class FatMainCarouselListener implements OnItemClickListener {

	/**
	 * activity
	 */
	final FatMain activity;

	/**
	 * 构造函数：Creates a new instance of FatMainCarouselListener.
	 *
	 * @param fatMainActivity
	 */
	FatMainCarouselListener(FatMain fatMainActivity) {
		this.activity = fatMainActivity;
	}

	@Override
	/**
	 * 此方法描述的是：点击某一项的响应事件。
	 */
	public void onItemClick(int index, View view) {
		// Wraps the index into range; for example, with 3 views, index 5 becomes 2, which is the
		// last view, so resultViews[0] is shown.
		index = index % activity.resultViews.length;
		LogUtils.d("FatMain", "index + :" + index);
		if (activity.resultViews.length - 1 != index) {
			activity.showAdjacentData(activity.resultViews[index + 1]);
		} else {
			activity.showAdjacentData(activity.resultViews[0]);
		}
		if (index == 0) {
			// With no records only the views are rebound. With records, scrollDirection 0 or 1
			// leaves everything as it is, and any other value also fills the views from the record
			// at dataIndex.
			if (activity.fatDataList.size() == 0) {
				activity.bindResultViews(view);
			} else {
				if (activity.scrollDirection == 0 || 1 == activity.scrollDirection) {
				} else {
					activity.bindResultViews(view);
					FatData data = (FatData) activity.fatDataList.get(activity.dataIndex);
					if (activity.fatDataList.size() > 1) {
						activity.fatDataList.get(activity.dataIndex + 1);
					}
					// Copies the record's fields into all of the activity's result views in one
					// call.
					FatViewBinder.bindFatView(data,activity.weightView,activity.dialView,activity.timeView,
							activity.waterView,activity.muscleView,activity.boneView,activity.fatView,activity.bmrView,
							activity.bmiView,activity.visView,activity.typeView,activity.stateView);
				}
			}
		}
	}

}

/*
 * Takes the result of one page request started by LoadDataTask and updates HumanMain from it. On
 * success it merges the records into measureList and sorts them by date. Then, depending on
 * pagerMode, it either schedules a pager move or binds the current record to the summary views.
 * Both the success and the error path end by re-enabling pager scrolling and dismissing the
 * loading dialog.
 */
package com.ralvalix.jkezt.health.human;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class LoadCallback implements HumanDataCallback {

	/**
	 * My parent object
	 */
	final LoadDataTask task;
	private final int page;

	LoadCallback(LoadDataTask task, int page) {
		this.task = task;
		this.page = page;
	}

	@Override
	public final void onLoadError(CONNECTSTATE state) {
		// CONNECT_600 gets the no-more-data toast; every other state gets the check-network toast.
		if (state == CONNECTSTATE.CONNECT_600) {
			Toast.makeText(task.main, "没有数据啦", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(task.main, "请先检查网络", Toast.LENGTH_SHORT).show();
		}
		task.main.viewPager.setScanScroll(true);
		task.main.loadingDialog.dismiss();
	}

	@Override
	public final void onDataLoaded(List measures, HumanData lastData) {
		// Page 0 is a fresh load, so the list is emptied and the index reset before appending;
		// later pages add to what is already loaded.
		if (0 == page) {
			task.main.measureList.removeAll(task.main.measureList);
			task.main.resetIndex();
		}

		task.main.measureList.addAll(measures);

		// Sort the measure list
		Collections.sort(task.main.measureList, task.main.dateComparator);
		HumanApi.saveTimeChoiceFlag(task.main, false);
		int index = task.main.viewPager.getCurrentItem();
		// Mode 0 sends the handler the item before the current one and mode 1 the item after it.
		// The pending counts from the pager adapter set pageStart and pageTotal first.
		if (0 == task.main.pagerMode) {
			task.main.resetIndex();
			task.main.pageStart = 1;
			task.main.pageTotal = task.main.pagerAdapter.getPendingAdd();
			task.main.pagerAdapter.setPendingFlags(task.main.pageStart, task.main.pageTotal);
			task.main.pageHandler.sendEmptyMessage(index - 1);
		} else if (1 == task.main.pagerMode) {
			task.main.pageStart = task.main.pagerAdapter.getPendingRemove();
			task.main.pageTotal = 1;
			task.main.pagerAdapter.setPendingFlags(task.main.pageStart, task.main.pageTotal);
			task.main.pageHandler.sendEmptyMessage(index + 1);
		} else {
			if (0 != task.main.measureList.size()) {
				HumanData first = (HumanData) task.main.measureList.get(task.main.currentIndex);
				// With only one record the second record is null, and bindViews receives null for
				// it.
				HumanData second = (task.main.measureList.size() > 1) ? (HumanData) task.main.measureList
						.get(task.main.currentIndex + 1) : null;
				HumanViewBinder.bindViews(
						first, 
						second,
						task.main.resultText, 
						task.main.unitText, 
						task.main.dialImage, 
						task.main.timeText,
						task.main.buoyImage, 
						task.main.bmiTrendImage, 
						task.main.comResultText
				);
			}
		}
		// These two calls match the end of onLoadError, so the pager and the dialog are released
		// on either outcome.
		task.main.viewPager.setScanScroll(true);
		task.main.loadingDialog.dismiss();
	}
}

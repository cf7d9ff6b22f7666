/*
 * Applies the outcome of a record-list load to BsMain, reached through the BsMainDelayedRunnable
 * that created it. On success the fetched records are merged into main.records and re-sorted with
 * main.comparator, and loadDirection then decides whether the pager steps one page back, one page
 * forward, or shows the first record. Both callbacks end by re-enabling pager scrolling and
 * dismissing the loading indicator, so the pager is unlocked whatever the outcome.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class BsListLoadCallback implements BsDataCallback {
	
	final BsMainDelayedRunnable outer;
	
	private final int mode;
	
	BsListLoadCallback(BsMainDelayedRunnable runnable, int mode) {
		outer = runnable;
		this.mode = mode;
	}

	@Override
	public final void onLoadFailed(ConnectUtils.CONNECTSTATE connState) {
		// CONNECT_600 is what BsRequestCallback reports for a reply code other than "200", shown
		// as a no-more-data toast; any other state gets a check-network toast.
		if (connState == ConnectUtils.CONNECTSTATE.CONNECT_600) {
			Toast.makeText(outer.main, "没有数据啦", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(outer.main, "请先检查网络", Toast.LENGTH_SHORT).show();
		}
		outer.main.viewPager.setScanScroll(true);
		outer.main.loadingHelper.dismiss();
	}

	@Override
	public final void onLoadSuccess(List data, BsData latestData) {
		// Mode 0 replaces the list: removeAll with the list itself empties records and the index
		// is reset before the new batch is added; other modes append.
		if (mode == 0) {
			// 先删除当前显示的记录
			outer.main.records.removeAll(outer.main.records);
			BsMain.resetIndex(outer.main);
		}
		// 添加获取到的记录
		outer.main.records.addAll(data);
		// 记录排序
		Collections.sort(outer.main.records, outer.main.comparator);
		// The time-choice flag is cleared before the pager moves.
		BsApi.saveTimeChoiceFlag(outer.main, false);
		int item = outer.main.viewPager.getCurrentItem();
		// Direction 0 resets the index, sets the adapter's pending flags to 1 and getPendingAdd,
		// and asks pageHandler to move to item - 1, e.g. from item 5 to 4.
		if (outer.main.loadDirection == 0) {
			BsMain.resetIndex(outer.main);
			outer.main.pendingLoadFlag = 1;
			outer.main.pageCount = outer.main.pagerAdapter.getPendingAdd();
			outer.main.pagerAdapter.setPendingFlags(outer.main.pendingLoadFlag, outer.main.pageCount);
			outer.main.pageHandler.sendEmptyMessage(item - 1);
		} else {
			// Direction 1 is the mirror step: pending flags come from getPendingRemove with a
			// count of 1, and the pager moves to item + 1, e.g. from 5 to 6.
			if (1 == outer.main.loadDirection) {
				outer.main.pendingLoadFlag = outer.main.pagerAdapter.getPendingRemove();
				outer.main.pageCount = 1;
				outer.main.pagerAdapter.setPendingFlags(outer.main.pendingLoadFlag, outer.main.pageCount);
				outer.main.pageHandler.sendEmptyMessage(item + 1);
			} else {
				// Any other direction shows records[0], the first record after sorting, and does
				// nothing when the list is empty.
				if (outer.main.records.size() != 0) {
					outer.main.currentData = (BsData) outer.main.records.get(0);
					outer.main.currentType = outer.main.currentData.getType();
					BsDisplayHelper.showMeasureDetail(outer.main, outer.main.currentData, outer.main.afterMealButton, outer.main.beforeMealButton, outer.main.nightButton, outer.main.beforeDawnButton, outer.main.resultText, outer.main.unitText, outer.main.equipmentButton, outer.main.targetText, outer.main.timeText);
				}
			}
		}
		outer.main.viewPager.setScanScroll(true);
		outer.main.loadingHelper.dismiss();
	}
}

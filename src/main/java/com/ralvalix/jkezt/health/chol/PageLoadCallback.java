/*
 * Receives the result of a page fetch started by PageLoadTask and updates CholMain. A failure
 * shows a toast. A success merges the rows into main.records, keeps them sorted with
 * recordComparator and clears the time-choice flag. It then either moves the view pager through
 * pageHandler or shows the first record, depending on main.direction. Both outcomes re-enable
 * pager swiping and dismiss the loading dialog.
 */
package com.ralvalix.jkezt.health.chol;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

final class PageLoadCallback implements CholUploadCallback {
	final PageLoadTask task;
	private final int page;

	PageLoadCallback(PageLoadTask task, int page) {
		this.task = task;
		this.page = page;
	}

	@Override
	public final void onUploadFailed(CONNECTSTATE state) {
		// CONNECT_600 is reported as no more data; every other state is reported as a network
		// problem.
		if (state==CONNECTSTATE.CONNECT_600) {
			Toast.makeText(task.main, "没有数据啦", Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(task.main, "请先检查网络", Toast.LENGTH_SHORT).show();
		}
		task.main.viewPager.setScanScroll(true);
		task.main.loadingDialog.dismiss();
	}

	@Override
	public final void onUploadSucceeded(List records,CholData data) {
		// Page 0 replaces the list and resets the page index; later pages are appended.
		if (0 == page) {
			task.main.records.removeAll(task.main.records);
			CholMain.resetPageIndex(task.main);
		}
		
		task.main.records.addAll(records);
		Collections.sort(task.main.records, task.main.recordComparator);
		CholNetwork.clearTimeChoiceSet(task.main);
		int currentPage=task.main.viewPager.getCurrentItem();
		// With direction 0, pages from 1 up to the pending-add count are flagged and pageHandler
		// is asked for the previous page; with direction 1, flagging starts at the pending-remove
		// count and the next page is requested.
		if (0==task.main.direction) {
			CholMain.resetPageIndex(task.main);
			task.main.pageStart = 1;
			task.main.pageEnd =	task.main.pagerAdapter.getPendingAdd();
			task.main.pagerAdapter.setPendingFlags(	task.main.pageStart,	task.main.pageEnd);
			task.main.pageHandler.sendEmptyMessage(--currentPage);
		}else if(1==task.main.direction){
			task.main.pageStart =	task.main.pagerAdapter.getPendingRemove();
			task.main.pageEnd =1;
			task.main.pagerAdapter.setPendingFlags(	task.main.pageStart,	task.main.pageEnd);
			task.main.pageHandler.sendEmptyMessage(++currentPage);
		} else if (task.main.records.size() != 0) {
			// With a single record nextData stays null.
			CholData nextData = null;
			task.main.currentData=(CholData) task.main.records.get(0);
			if (task.main.records.size() > 1)
				nextData = (CholData) task.main.records.get(task.main.pageIndex + 1);
			CholDisplay.showResult(
					task.main.currentData, 
					nextData,
					task.main.resultView, 
					task.main.unitView,
					task.main.targetView, 
					task.main.timeView, 
					task.main.cholView,
					task.main.stateView);
		}
		
		task.main.viewPager.setScanScroll(true);
		task.main.loadingDialog.dismiss();
	}
	
}

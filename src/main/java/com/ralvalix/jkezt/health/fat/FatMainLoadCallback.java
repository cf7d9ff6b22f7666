/*
 * Receives the result of a page load started by FatLoadTask and updates FatMain. On failure it
 * shows a toast. On success it merges the records into fatDataList, sorts them with
 * dateComparator, and turns the pager according to scrollDirection by posting a page index to
 * pageHandler. Both paths end by re-enabling pager scrolling and dismissing loadingDialog.
 */
package com.ralvalix.jkezt.health.fat;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE;

import java.util.Collections;
import java.util.List;

/**
 * Class com.ralvalix.jkezt.health.fat.FatMainLoadCallback
 *
 */
final class FatMainLoadCallback implements FatDataCallback {

	/**
	 * 当前任务
	 */
	final FatLoadTask task;
	/**
	 * Page position that was requested from fetchFatPage; 0 marks the first page.
	 */
	private final int position;

	/**
	 * 构造函数：Creates a new instance of FatMainLoadCallback.
	 *
	 * @param fatLoadTask
	 * @param position
	 */
	FatMainLoadCallback(FatLoadTask fatLoadTask,int position) {
		this.task = fatLoadTask;
		this.position = position;
	}

	@Override
	/**
	 * 此方法描述的是：加载失败时提示
	 */
	public void onConnectState(CONNECTSTATE connectstate) {
		// CONNECT_600 gets one message and every other state gets the other.
		if(connectstate == CONNECTSTATE.CONNECT_600){
			Toast.makeText(task.activity,"\u6ca1\u6709\u6570\u636e\u5566",Toast.LENGTH_SHORT).show();
		}else{
			Toast.makeText(task.activity,"\u8bf7\u5148\u68c0\u67e5\u7f51\u7edc",Toast.LENGTH_SHORT).show();
		}
		task.activity.viewPager.setScanScroll(true);
		task.activity.loadingDialog.dismiss();
	}

	@Override
	/**
	 * 此方法描述的是：加载成功后合并数据并翻页
	 */
	public void onLoaded(List list, FatData latest) {
		// Loading the first page replaces the data: removeAll on the list itself empties it, and
		// dataIndex goes back to 0.
		if (position == 0) {
			task.activity.fatDataList.removeAll(task.activity.fatDataList);
			task.activity.dataIndex = 0;
		}
		task.activity.fatDataList.addAll(list);
		Collections.sort(task.activity.fatDataList,task.activity.dateComparator);
		// The time-choice flag is cleared after every successful load.
		FatAdapter.saveTimeChoiceFlag(task.activity, false);
		int currentItem = task.activity.viewPager.getCurrentItem();
		// Direction 0 resets dataIndex, sets pageFlag to 1, takes pageCount from the pending add
		// count and moves one page back; for example, currentItem 5 posts 4, and FatMainHandler
		// smooth-scrolls to it.
		if (task.activity.scrollDirection == 0) {
			task.activity.dataIndex = 0;
			task.activity.pageFlag = 1;
			task.activity.pageCount = task.activity.resultAdapter.getPendingAdd();
			task.activity.resultAdapter.setPendingFlags(task.activity.pageFlag, task.activity.pageCount);
			task.activity.pageHandler.sendEmptyMessage(currentItem-1);
		} else {
			// Direction 1 takes pageFlag from the pending remove count, sets pageCount to 1 and
			// moves one page forward, so currentItem 5 posts 6.
			if (1 == task.activity.scrollDirection) {
				task.activity.pageFlag = task.activity.resultAdapter.getPendingRemove();
				task.activity.pageCount = 1;
				task.activity.resultAdapter.setPendingFlags(task.activity.pageFlag, task.activity.pageCount);
				task.activity.pageHandler.sendEmptyMessage(currentItem + 1);
			} else {
				// Any other direction stays on the page and refills the views from the record at
				// dataIndex, unless the list is empty.
				if (task.activity.fatDataList.size() == 0) {
				} else {
					FatData data = (FatData) task.activity.fatDataList.get(task.activity.dataIndex);
					if (task.activity.fatDataList.size() > 1) {
						task.activity.fatDataList.get(task.activity.dataIndex + 1);
					}
					FatViewBinder.bindFatView(data,task.activity.weightView,task.activity.dialView,task.activity.timeView,
							task.activity.waterView,task.activity.muscleView,task.activity.boneView,task.activity.fatView,
							task.activity.bmrView,task.activity.bmiView,task.activity.visView,task.activity.typeView,task.activity.stateView);
				}
			}
		}
		task.activity.viewPager.setScanScroll(true);
		task.activity.loadingDialog.dismiss();
	}
}

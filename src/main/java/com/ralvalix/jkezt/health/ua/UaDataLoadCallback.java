/*
 * Receives the reply to a UaDataLoadTask fetch and writes it into the shared UaMain state. Errors
 * show a toast. Results are merged into dataList and re-sorted, then either handed to pageHandler
 * for a one-page move or shown directly. Both paths end by calling setScanScroll(true) and
 * dismissing the loader, so neither outcome leaves them as they were during the load.
 */
package com.ralvalix.jkezt.health.ua;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

final class UaDataLoadCallback implements UaCallback {
   final UaDataLoadTask task;
   private final int pageIndex;

   UaDataLoadCallback(UaDataLoadTask task, int pageIndex) {
      this.task = task;
      this.pageIndex = pageIndex;
   }

   @Override
   public final void onError(ConnectUtils.CONNECTSTATE state) {
      // CONNECT_600 gets a no-more-data message, and every other state gets a check-the-network
      // message.
      if (ConnectUtils.CONNECTSTATE.CONNECT_600 == state) {
         Toast.makeText(this.task.activity, "没有数据啦", Toast.LENGTH_SHORT).show();
      } else {
         Toast.makeText(this.task.activity, "请先检查网络", Toast.LENGTH_SHORT).show();
      }

      this.task.activity.viewPager.setScanScroll(true);
      this.task.activity.loader.dismiss();
   }

   @Override
   public final void onResult(List list, UaData data) {
      // a first-page result replaces everything loaded so far
      if (this.pageIndex == 0) {
         // Removing the list from itself empties it, so a page-0 result never appends to stale
         // entries.
         this.task.activity.dataList.removeAll(this.task.activity.dataList);
         this.task.activity.dataIndex = 0;
      }
      this.task.activity.dataList.addAll(list);
      // Sorting after every merge keeps dataList in comparator order, whatever order the pages
      // arrive in.
      Collections.sort(this.task.activity.dataList, this.task.activity.comparator);
      UaApi.clearTimeChoiceFlag(this.task.activity);
      int currentItem = this.task.activity.viewPager.getCurrentItem();
      // Direction 0 moves back one page. The adapter is flagged with firstOffset 1 and its
      // pending-add count, and with currentItem 3 the handler gets message 2.
      if (this.task.activity.loadDirection == 0) {
         this.task.activity.dataIndex = 0;
         this.task.activity.firstOffset = 1;
         this.task.activity.lastOffset = this.task.activity.pagerAdapter.getPendingAdd();
         this.task.activity.pagerAdapter.setPendingFlags(this.task.activity.firstOffset, this.task.activity.lastOffset);
         this.task.activity.pageHandler.sendEmptyMessage(currentItem - 1);
      } else if (1 == this.task.activity.loadDirection) {
         this.task.activity.firstOffset = this.task.activity.pagerAdapter.getPendingRemove();
         this.task.activity.lastOffset = 1;
         this.task.activity.pagerAdapter.setPendingFlags(this.task.activity.firstOffset, this.task.activity.lastOffset);
         this.task.activity.pageHandler.sendEmptyMessage(currentItem + 1);
      } else if (this.task.activity.dataList.size() != 0) {
         this.task.activity.currentData = (UaData)this.task.activity.dataList.get(0);
         UaData nextData = null;
         if (this.task.activity.dataList.size() > 1) {
            // nextData stays null when the list holds one item.
            nextData = (UaData)this.task.activity.dataList.get(this.task.activity.dataIndex + 1);
         }

         UaDisplayHelper.showUaResult(this.task.activity.currentData, nextData, this.task.activity.resultText, this.task.activity.unitText, this.task.activity.targetView, this.task.activity.timeView, this.task.activity.pointerView, this.task.activity.stateText);
      }
      this.task.activity.viewPager.setScanScroll(true);
      this.task.activity.loader.dismiss();
   }
}

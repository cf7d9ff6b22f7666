/*
 * Applies a page result to TptMain. On error it shows a toast. On success, page 0 first clears the
 * records and resets position; the new items are then appended and sorted with comparator, and
 * direction decides how the pager adapter is extended. Both paths end by re-enabling pager
 * scrolling and dismissing loadingDialog.
 */
package com.ralvalix.jkezt.health.tpt;

import android.widget.Toast;

import com.ralvalix.jkezt.utils.ConnectUtils;

import java.util.Collections;
import java.util.List;

/**
 * 加载分页回调处理器。
 * <p>
 * 该类用于在每次加载分页数据后更新界面显示和数据结构。
 */
final class PageListCallback implements TptDataCallback {
  final TptConnectTask owner;
  private final int page;

  PageListCallback(TptConnectTask owner, int page) {
    this.owner = owner;
    this.page = page;
  }

  @Override
  public final void onLoadError(ConnectUtils.CONNECTSTATE state) {
    // CONNECT_600 shows a "no more data" message; every other state asks the user to check the
    // network.
    if (state == ConnectUtils.CONNECTSTATE.CONNECT_600) {
      Toast.makeText(owner.main, "没有数据啦", Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(owner.main, "请先检查网络", Toast.LENGTH_SHORT).show();
    }
    owner.main.viewPager.setScanScroll(true);
    owner.main.loadingDialog.dismiss();
  }

  @Override
  public final void onPageLoaded(List list, TptData latest) {
    if (page == 0) {
      owner.main.records.removeAll(owner.main.records);
      TptMain.resetPosition(owner.main);
    }

    owner.main.records.addAll(list);
    Collections.sort(owner.main.records, owner.main.comparator);
    TptRequest.clearCholTimeChoice(owner.main);

    int selected = owner.main.viewPager.getCurrentItem();
    // Direction 0 resets position, flags adapter entries from 1 up to getPendingAdd, and sends the
    // handler the page before the current one. Direction 1 flags from getPendingRemove down to 1
    // and sends the page after the current one.
    if (owner.main.direction == 0) {
      TptMain.resetPosition(owner.main);
      owner.main.adapterStart = 1;
      owner.main.adapterEnd = owner.main.pagerAdapter.getPendingAdd();
      owner.main.pagerAdapter.setPendingFlags(owner.main.adapterStart, owner.main.adapterEnd);
      owner.main.pageHandler.sendEmptyMessage(selected - 1);
    } else if (1 == owner.main.direction) {
      owner.main.adapterStart = owner.main.pagerAdapter.getPendingRemove();
      owner.main.adapterEnd = 1;
      owner.main.pagerAdapter.setPendingFlags(owner.main.adapterStart, owner.main.adapterEnd);
      owner.main.pageHandler.sendEmptyMessage(selected + 1);
    } else if (owner.main.records.size() != 0) {
      owner.main.currentData = (TptData) owner.main.records.get(0);
      TptData nextData =
          owner.main.records.size() > 1 ? (TptData) owner.main.records.get(owner.main.position + 1) : null;
      TptData container = owner.main.currentData;
      TptResultDisplay.showTemperature(
          container,
          nextData,
          owner.main.resultView,
          owner.main.unitView,
          owner.main.timeView,
          owner.main.pointerView,
          owner.main.targetSecondView,
          owner.main.stateView);
    }

    // This common tail runs on every successful load, whichever branch above was taken.
    owner.main.viewPager.setScanScroll(true);
    owner.main.loadingDialog.dismiss();
  }
}

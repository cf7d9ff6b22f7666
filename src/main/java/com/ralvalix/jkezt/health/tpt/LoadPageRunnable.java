/*
 * Requests one page of records for TptTread, optionally bounded by createTime. It routes the reply
 * to a LoadPageCallback that carries the same page number, so the callback can choose between
 * replacing and appending.
 */
package com.ralvalix.jkezt.health.tpt;

/**
 * 后台加载分页任务。
 * <p>
 * 该任务执行网络请求加载指定页数据，并在回调
 * 中更新列表显示。
 */
final class LoadPageRunnable implements Runnable {
  final TptTread activity;
  private final int page;
  private final String createTime;

  /** 始终为 false。 */
  private final boolean forceRefresh;

  LoadPageRunnable(TptTread tread, int page, String createTime) {
    this.activity = tread;
    this.page = page;
    this.createTime = createTime;
    this.forceRefresh = false;
  }

  @Override
  public final void run() {
    TptRequest.requestPageList(this.activity, this.page, this.createTime,
        new LoadPageCallback(this, this.page));
  }
}

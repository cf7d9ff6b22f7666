/*
 * Runnable that requests one page from UaApi.fetchPageList for a date key and routes the reply to
 * a new UaDataLoadCallback.
 */
package com.ralvalix.jkezt.health.ua;

final class UaDataLoadTask implements Runnable {
   final UaMain activity;
   private final int requestType;
   private final String requestKey;
   private final boolean forceRefresh;

   UaDataLoadTask(UaMain activity, int requestType, String requestDate) {
      this.activity = activity;
      // This constructor always leaves forceRefresh false.
      this.forceRefresh = false;
      this.requestType = requestType;
      this.requestKey = requestDate;
   }

   @Override
   public final void run() {
      // requestType also serves as the callback's pageIndex, so type 0 makes the callback clear
      // dataList before merging.
      UaApi.fetchPageList(this.activity, this.requestType, this.requestKey, new UaDataLoadCallback(this, this.requestType));
   }
}

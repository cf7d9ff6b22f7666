/*
 * Trend screen for temperature records: a pull-to-refresh list next to a horizontally scrolling
 * line chart, with a separate Y-axis view on the left. launch starts it for a result, passing the
 * caller's records serialized under extraListKey. onCreate copies those records into displayList
 * and schedules a page load when the list is empty or TptRequest.isCholTimeChoice holds. Refresh
 * and load-more reset the filter to all-day (4) and post a LoadPageRunnable through the handler.
 * Layout listeners react once the chart and list have been measured. The static helpers take the
 * activity as their first argument and share records, displayList, selectedRow and the chart
 * views.
 */
package com.ralvalix.jkezt.health.tpt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.draw.TptThreadView;
import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.swipemenulistview.SwipeActionCallback;
import com.ralvalix.jkezt.swipemenulistview.XListView;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 体温趋势图
 */

public class TptTread extends Activity implements SwipeActionCallback {
    static String pageTag = "BsTread";
    public static String extraListKey = "BsTread";
    /**
     * Static, so it is reset to 0 by every launch call before the activity starts.
     */
    static int resultCode = 0;
    XListView listView;
    LinearLayout treadContainer;
    ObservableScrollViewHorizontal treadScroll;
    TptThreadView threadView;
    TptAdapter listAdapter;

    /**
     * The list passed in by the caller; load-more derives its page number from this list's size.
     */
    List records = null;
    /**
     * Copy of records shown by the list adapter; selectedRow indexes this list.
     */
    List displayList = null;
    /**
     * Set to true in onCreate and cleared by onRefresh and onLoadMore.
     */
    boolean loadPending = false;
    float listContentHeight, rowHeight;
    /**
     * -1 means no row is selected, so selectRow has no previous flag to clear.
     */
    int selectedRow = -1;
    /**
     * Applied directly as the chart scroll view's left margin in onCreate.
     */
    private final int leftMarginPx = 38;
    Handler handler = new Handler();
    TptDateComparator helper;
    float contentWidth;
    float itemWidth;
    int scrollDriver;
    /**
     * Id of records[0] when no reload was needed at creation; onLoadMore sends it with the page
     * number.
     */
    private String latestKey;
    // 4 表示全天
    private int filterType = 4;
    private TextView allDayText;
    private ImageView allDayIcon;

    /**
     * The page load runs 500 ms later on the activity's handler.
     */
    private void loadPage(int page, String createTime) {
        // Pending loads are dropped in onDestroy by removeCallbacksAndMessages(null).
        handler.postDelayed(new LoadPageRunnable(this, page, createTime), 500);
    }

    /**
     * The context must be an Activity because of the cast below. Request code 0 is the code
     * TptMain's onActivityResult reads the returned list under.
     */
    static public void launch(Context context, List records) {
        Intent intent = new Intent(context, TptTread.class);
        Bundle bundle = new Bundle();
        intent.putExtra(extraListKey, (Serializable) records);
        intent.putExtras(bundle);
        resultCode = 0;
        ((Activity) context).startActivityForResult(intent, 0);
        ActivityUtils.openTransition(context);
    }

    static void postDelayedTask(TptTread tread, int delay) {
        // Posts ScrollToEndRunnable after the given number of milliseconds on the activity's
        // handler.
        tread.handler.postDelayed(new ScrollToEndRunnable(tread), delay);
    }

    /**
     * 按记录数设置折线图宽度并刷新折线图
     */
    static void setThreadData(TptTread tread, List list) {
        // Fewer than 5 records get 100 extra pixels; e.g. with itemWidth 60, 3 records give 280
        // and 8 records give 480.
        if (list.size() < 5) {
            tread.contentWidth = (int) (tread.itemWidth * list.size()) + 100;
        } else {
            tread.contentWidth = (int) (tread.itemWidth * list.size());
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) tread.contentWidth, (int) HealthThresholds.chartHeight);
        // Clearing the container detaches threadView first; adding a view that still has a parent
        // throws IllegalStateException.
        tread.treadContainer.removeAllViews();
        tread.treadContainer.addView(tread.threadView, params);
        tread.treadScroll.setContentView(tread.treadContainer);
        tread.threadView.setData(list);
    }

    static void selectRow(TptTread tread, int row) {
        // The previous row's flag is cleared before the new one is set, so at most one row is
        // marked. row must be a valid index into displayList.
        if (-1 != tread.selectedRow) {
            ((TptData) tread.displayList.get(tread.selectedRow)).setSelected(0);
        }
        ((TptData) tread.displayList.get(row)).setSelected(1);
        tread.listAdapter.notifyDataSetChanged();
        tread.selectedRow = row;
    }

    static void initList(TptTread tread, float itemHeight) {
        // The activity becomes the XListView listener, so pulls arrive at onRefresh and
        // onLoadMore.
        tread.listAdapter = new TptAdapter(tread, tread.displayList, itemHeight);
        tread.listView.setAdapter(tread.listAdapter);
        tread.listView.setPullRefreshEnable(true);
        tread.listView.setPullLoadEnable(true);
        tread.listView.setXListViewListener(tread);
        tread.listView.setOnItemClickListener(new ItemClickListener(tread));
        // The scroll listener gets the same row height the adapter uses.
        tread.listView.setOnScrollListener(new ScrollSyncListener(tread, itemHeight));
    }

    static void stopLoading(TptTread tread) {
        // Ends both the refresh and load-more spinners and stamps the refresh time.
        tread.listView.stopRefresh();
        tread.listView.stopLoadMore();
        tread.listView.setRefreshTime(DateUtils.currentTime());
    }

    /**
     * 估算列表已滚动的距离
     */
    static int getListScrollY(TptTread tread) {
        // Returns 0 while the list has no children.
        int scrollY = 0;
        View firstChild = tread.listView.getChildAt(0);
        if (firstChild != null) {
            int firstVisiblePosition = tread.listView.getFirstVisiblePosition();
            int top = -firstChild.getTop();
            // Assumes every row is as tall as the first visible one; e.g. first visible position
            // 3, row height 100 and a top of -40 give 3 × 100 + 40 = 340.
            scrollY = firstVisiblePosition * firstChild.getHeight() + top;
        }
        return scrollY;
    }

    @Override
    public final void onRefresh() {

        // A non-all-day filter is switched back to all-day, including its icon and label, before
        // reloading.
        if (4 != filterType) {
            filterType = 4;
            allDayIcon.setImageResource(R.drawable.ls_jkez_pic_all_day);
            allDayText.setText("全天");
        }
        // A refresh always reloads page 0 with no key.
        loadPage(0, null);
        loadPending = false;
    }

    @Override
    public final void onLoadMore() {
        // Integer division by 20 gives the next page; e.g. 40 records request page 2 and 39
        // request page 1.
        int page = records.size() / 20;
        LogUtils.d(pageTag, "loadmore....page" + page);
        if (4 != filterType) {
            filterType = 4;
            allDayIcon.setImageResource(R.drawable.ls_jkez_pic_all_day);
            allDayText.setText("全天");
        }
        loadPage(page, latestKey);
        loadPending = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_tpt_list);
        listView = (XListView) findViewById(R.id.bsscrolllistView);
        scrollDriver = 0;
        displayList = new ArrayList();
        helper = new TptDateComparator();
        Intent intent = getIntent();
        records = (List) intent.getSerializableExtra(extraListKey);
        displayList.addAll(records);
        // Set before the load decision below, so it is true whichever branch runs.
        loadPending = true;
        if (records.size() == 0)
            loadPage(0, null);
        else {
            // Even with records present, a reload is scheduled when TptRequest.isCholTimeChoice
            // holds; only otherwise does records[0] supply latestKey.
            if (TptRequest.isCholTimeChoice(this))
                loadPage(0, null);
            else
                latestKey = ((TptData) records.get(0)).getId();
        }
        treadScroll = (ObservableScrollViewHorizontal) findViewById(R.id.bsTreadView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) treadScroll.getLayoutParams();
        layoutParams.leftMargin = leftMarginPx;
        treadScroll.setLayoutParams(layoutParams);

        treadScroll.setScrollViewListener(new HorizontalScrollListener(this));
        LinearLayout yLayout = (LinearLayout) findViewById(R.id.ll_Y);
        // The Y axis is a separate TptThreadView built with 0 in its own layout, while the
        // scrolling chart uses one built with 1.
        TptThreadView yAxisView = new TptThreadView(this, 0);
        yLayout.addView(yAxisView);
        yAxisView.reset();
        treadContainer = new LinearLayout(this);
        threadView = new TptThreadView(this, 1);
        threadView.setIndexOnClickListener(new IndexClickListener(this));
        TextView textView = (TextView) findViewById(R.id.tv_back);
        // The title shows the user's name, falling back to the account when the name is null.
        if (AppConfig.CurrentUser.getName() != null) {
            textView.setText(AppConfig.CurrentUser.getName() + "的体温");
        } else {
            textView.setText(AppConfig.CurrentUser.getAccount() + "的体温");
        }
        textView.setOnClickListener(new FinishClickListener(this));
        // Global layout listeners fire once the scroll view and list have real sizes.
        ViewTreeObserver vto = treadScroll.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new WidthLayoutListener(this));
        ViewTreeObserver vto_1 = listView.getViewTreeObserver();
        vto_1.addOnGlobalLayoutListener(new HeightLayoutListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending runnable on the handler, such as page loads and scroll-to-end
        // tasks, so none runs after destruction.
        handler.removeCallbacksAndMessages(null);
        threadView.reset();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics calls run only while AppConfig.analyticsEnabled is set.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd(pageTag);
            MobclickAgent.onPause(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart(pageTag);
            MobclickAgent.onResume(this);
        }
    }

}

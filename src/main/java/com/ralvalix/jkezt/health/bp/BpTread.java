/*
 * Shows blood pressure records both as a pull-to-refresh list and as a horizontally scrolling
 * trend chart, both drawn from the same filteredData list. allData keeps every record received
 * through the intent, and filteredData is the subset for the current time-of-day filter.
 * onActivityResult rebuilds that subset, resizes the chart strip, hands it to the list adapter and
 * schedules a scroll task. Loads and scroll checks are posted as delayed tasks to one Handler, so
 * onDestroy can drop them all at once. List, chart and row clicks are handled by separate listener
 * classes that receive this activity.
 */
package com.ralvalix.jkezt.health.bp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.draw.BloodPressThreadView;
import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.swipemenulistview.SwipeActionCallback;
import com.ralvalix.jkezt.swipemenulistview.XListView;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BpTread extends Activity implements SwipeActionCallback {

    /**
     * Also used as the analytics page name in onResume and onPause.
     */
    static String TAG = "BpTread";
    /**
     * Intent extra key under which launch stores the record list and onCreate reads it back.
     */
    public static String listExtraKey = "BpTread";
    static int resultFlag = 0;
    ObservableScrollViewHorizontal scrollView;
    XListView listView;
    BpListAdapter adapter;
    private String currentDate;
    BloodPressThreadView threadView;
    LoadingDialog loadingDialog;
    BpDataDateDescComparator dataHelper;
    /**
     * Every record received so far; a new time filter always rebuilds filteredData from this list.
     */
    List allData = null;
    /**
     * Records currently shown; the same list object is given to the adapter in initListAdapter and
     * to the chart in updateScrollStrip.
     */
    List filteredData = null;
    /**
     * All delayed tasks of this screen are posted here, which lets onDestroy remove them with one
     * call.
     */
    private Handler handler = new Handler();
    int scrollDriver;
    boolean loading = false;
    /**
     * Position in filteredData of the highlighted record, or -1 for none; reset to -1 when a new
     * time filter rebuilds filteredData.
     */
    int selectedIndex = -1;

    /**
     * 0 shows all records; 1 to 5 keep records whose hour is below 8, 8 to 11, 12 to 13, 14 to 19,
     * and 20 to 23.
     */
    private int timeFilter = 0;
    float listContentHeight;
    float unitHeight;
    /**
     * Horizontal distance per record, used both for the chart strip width and for the scroll
     * offsets.
     */
    float itemWidth;
    float scrollWidth;
    private LinearLayout contentLayout;
    private ImageView otherIcon;
    private TextView otherLabel;

    /**
     * The load runs 500 ms later on the activity's own handler.
     */
    private void loadPage(int pageIndex, String date, boolean refresh) {
        // onRefresh passes page 0 with no date; onLoadMore passes the next page number and
        // currentDate. refresh is true only when records already exist.
        Runnable loadRunnable = new BpTreadLoadTask(this, pageIndex, date, refresh);
        handler.postDelayed(loadRunnable, 500L);
    }

    void postScrollCheck(int delay) {
        Runnable scrollToEndRunnable = new BpTreadScrollToEndTask(this);
        handler.postDelayed(scrollToEndRunnable, delay);
    }

    /**
     * data must implement Serializable and context must be an Activity, or the casts throw
     * ClassCastException. The screen starts for a result with request code 0.
     */
    public static void launch(Context context, List data) {
        Intent intent = new Intent(context, BpTread.class);
        Bundle mBundle = new Bundle();
        intent.putExtra(listExtraKey, (Serializable) data);
        intent.putExtras(mBundle);
        resultFlag = 0;
        ((Activity) context).startActivityForResult(intent, 0);
        ActivityUtils.openTransition(context);
    }

    // 列表和趋势图定位到指定数据，找不到时定位到第一条
    void scrollToData(BpData data) {
        // Matching is by id equality, so data.getId() must not be null. With more than five
        // records the offset is itemWidth * (size - 2 - index - 5); otherwise it is itemWidth *
        // (size - 2 - index). With itemWidth 100 and 10 records, index 0 gives 300 and index 3
        // gives 0; with 4 records, index 1 gives 100.
        int index = 0;
        for (int pos = 0; pos < filteredData.size(); pos++) {
            BpData item = (BpData) filteredData.get(pos);
            if (data.getId().equals(item.getId())) {
                index = pos;
                break;
            }
        }
        listView.setSelection(index + 1);
        int scrollX;
        if (filteredData.size() > 5) {
            scrollX = (int) (itemWidth * (filteredData.size() - 2) - (index + 5) * itemWidth);
        } else {
            scrollX = (int) (itemWidth * (filteredData.size() - 2) - index * itemWidth);
        }
        scrollView.scrollTo(scrollX, 0);
    }

    // 加载指定月份到下个月1号之间的数据
    void loadMonth(String year, String month) {
        // The month string goes unchanged into the start date and as a number into the end date,
        // where 12 rolls over to month 1 of the next year. For year Y, month 12 gives Y-12-1 to
        // (Y+1)-1-1, and month 5 gives Y-5-1 to Y-6-1. The loading dialog is created once and
        // reused, and BpTreadRefreshCallback receives the result.
        int nextYear = NumberUtils.toInt(year);
        int nextMonth = NumberUtils.toInt(month);
        String startDate = year + "-" + month + "-1";
        if (nextMonth == 12) {
            nextYear++;
            nextMonth = 1;
        } else {
            nextMonth++;
        }
        String endDate = nextYear + "-" + nextMonth + "-1";
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.show(this, "正在加载");
        BpAdapter.findMonthList(this, startDate, endDate, new BpTreadRefreshCallback(this));
    }

    /**
     * The strip is itemWidth per record, plus 100 when there are fewer than five records: with
     * itemWidth 80, 3 records give 340 and 10 records give 800. The height comes from
     * HealthThresholds.chartHeight.
     */
    void updateScrollStrip(List list) {
        if (list.size() < 5) {
            scrollWidth = (int) (itemWidth * list.size()) + 100;
        } else {
            scrollWidth = (int) (itemWidth * list.size());
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) scrollWidth,
                (int) HealthThresholds.chartHeight);
        // threadView is reused, and adding a view that still has a parent throws
        // IllegalStateException, so removeAllViews must run first.
        contentLayout.removeAllViews();
        contentLayout.addView(threadView, params);
        scrollView.setContentView(contentLayout);
        threadView.setData(list);
        LogUtils.d(TAG, "loadScrollHorData...");
    }

    private void filterByHour(int filter) {
        // Appends to filteredData without clearing it, so the caller must empty the list first, as
        // onActivityResult does. Filter 0, or any value outside 1 to 5, adds nothing.
        for (BpData data : (List<BpData>) allData) {
            // The hour is the two characters after the first space in createTime: a time part
            // "09:30" gives 9, which only filter 2 accepts.
            int hour = NumberUtils.toInt(data.getCreateTime().substring(
                    data.getCreateTime().indexOf(' ') + 1, data.getCreateTime().indexOf(' ') + 3));
            // The selection flag is cleared on every record in allData, including the ones the
            // filter leaves out.
            data.setSelected(0);
            switch (filter) {
                case 1:
                    if (hour < 8) {
                        filteredData.add(data);
                    }
                    break;
                case 2:
                    if (hour >= 8 && hour < 12) {
                        filteredData.add(data);
                    }
                    break;
                case 3:
                    if (hour >= 12 && hour < 14) {
                        filteredData.add(data);
                    }
                    break;
                case 4:
                    if (hour >= 14 && hour < 20) {
                        filteredData.add(data);
                    }
                    break;
                case 5:
                    if (hour >= 20 && hour < 24) {
                        filteredData.add(data);
                    }
                    break;
            }
        }

    }

    void selectItem(int position) {
        // Clears the previous highlight first, so this method leaves one record flagged.
        // selectedIndex must still be a valid position in filteredData.
        if (-1 != selectedIndex) {
            ((BpData) filteredData.get(selectedIndex)).setSelected(0);
        }
        ((BpData) filteredData.get(position)).setSelected(1);
        adapter.notifyDataSetChanged();
        selectedIndex = position;
    }

    void initListAdapter(float rowHeight) {
        // The adapter holds filteredData and rowHeight. Pull refresh and load more call back
        // onRefresh and onLoadMore on this activity, and the same rowHeight goes to the scroll
        // listener.
        adapter = new BpListAdapter(this, filteredData, rowHeight);
        listView.setAdapter(adapter);
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(new BpTreadItemClickListener(this));
        listView.setOnScrollListener(new BpTreadScrollListener(this, rowHeight));
    }

    void stopListLoading() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime(DateUtils.currentTime());
    }

    // 按首个可见条目估算列表的滚动距离
    int getListScrollY() {
        // Assumes every row is as tall as the first visible one: first visible position 3, row
        // height 120 and a child top of -40 give 3 * 120 + 40 = 400. Returns 0 when the list has
        // no children.
        int scrollY = 0;
        View childAt = listView.getChildAt(0);
        if (childAt != null) {
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            int top = -childAt.getTop();
            scrollY = firstVisiblePosition * childAt.getHeight() + top;
        }
        return scrollY;
    }

    @Override
    public final void onRefresh() {
        // An empty allData asks for a plain first-page load; otherwise page 0 is loaded as a
        // refresh.
        if (allData.size() == 0) {
            loadPage(0, null, false);
        } else {
            loadPage(0, null, true);
        }
        // Any active time filter is reset to 0, and the icon and label show all day again.
        if (timeFilter != 0) {
            timeFilter = 0;
            otherIcon.setImageResource(R.drawable.ls_jkez_pic_all_day);
            otherLabel.setText("全天");
        }
        loading = false;
    }

    @Override
    public final void onLoadMore() {
        // Pages are 20 records: 40 loaded records request page 2, and 45 records also request page
        // 2 because of integer division.
        int page = allData.size() / 20;
        LogUtils.d(TAG, "loadmore....page: " + page);
        if (timeFilter != 0) {
            timeFilter = 0;
            otherIcon.setImageResource(R.drawable.ls_jkez_pic_all_day);
            otherLabel.setText("全天");
        }
        loadPage(page, currentDate, false);
        loading = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent or an unchanged filter value leaves the list untouched; otherwise
        // resultCode becomes the new time filter.
        if (data != null && timeFilter != resultCode) {
            timeFilter = resultCode;
            filteredData.removeAll(filteredData);
            selectedIndex = -1;
            switch (timeFilter) {
                case 0:
                    otherIcon.setImageResource(R.drawable.ls_jkez_pic_all_day);
                    otherLabel.setText("全天");
                    filteredData.addAll(allData);
                    break;
                case 1:
                    otherIcon.setImageResource(R.drawable.ls_jkez_pic_before_dawn_focus);
                    otherLabel.setText("凌晨");
                    filterByHour(timeFilter);
                    break;
                case 2:
                    otherIcon.setImageResource(R.drawable.ls_jkez_pic_morning_focus);
                    otherLabel.setText("上午");
                    filterByHour(timeFilter);
                    break;
                case 3:
                    otherIcon.setImageResource(R.drawable.ls_jkez_pic_noon_focus);
                    otherLabel.setText("中午");
                    filterByHour(timeFilter);
                    break;
                case 4:
                    otherIcon.setImageResource(R.drawable.ls_jkez_pic_afternoon_focus);
                    otherLabel.setText("下午");
                    filterByHour(timeFilter);
                    break;
                case 5:
                    otherIcon.setImageResource(R.drawable.ls_jkez_pic_evening_focus);
                    otherLabel.setText("晚上");
                    filterByHour(timeFilter);
                    break;
            }
            // The chart is updated first, then the list adapter, then a scroll check runs 100 ms
            // later, all from the rebuilt list. A resultCode outside 0 to 5 leaves filteredData
            // empty but still goes through these steps.
            updateScrollStrip(filteredData);
            adapter.setItems(filteredData);
            postScrollCheck(100);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_bp_list);
        listView = (XListView) findViewById(R.id.scrolllistView);
        scrollDriver = 0;
        filteredData = new ArrayList();
        dataHelper = new BpDataDateDescComparator();
        allData = (List) getIntent().getSerializableExtra(listExtraKey);
        filteredData.addAll(allData);
        loading = true;
        loadPage(0, null, false);
		/* 血压-趋势 */
        scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.bpTreadView);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView
                .getLayoutParams();
        // 45 is in raw pixels, and setLayoutParams is needed for the changed margin to take
        // effect.
        layoutParams.leftMargin = 45;
        scrollView.setLayoutParams(layoutParams);
        scrollView.setScrollViewListener(new BpTreadHorizontalScrollListener(this));
        contentLayout = new LinearLayout(this);
        LinearLayout ll_y = (LinearLayout) findViewById(R.id.ll_Y);
        BloodPressThreadView yView = new BloodPressThreadView(this, 0);
        ll_y.addView(yView);
        yView.reset();
        contentLayout = new LinearLayout(this);
        threadView = new BloodPressThreadView(this, 1);
        threadView.setIndexOnClickListener(new BpTreadIndexClickListener(this));
        // 横屏显示
        LinearLayout llBpDraw = (LinearLayout) findViewById(R.id.ll_tread);
        llBpDraw.setOnClickListener(new BpTreadLandscapeClickListener(this));
        TextView textView = (TextView) findViewById(R.id.tv_back);
        if (AppConfig.CurrentUser.getName() != null) {
            textView.setText(AppConfig.CurrentUser.getName() + "的血压");
        } else {
            textView.setText(AppConfig.CurrentUser.getAccount() + "的血压");
        }
        textView.setOnClickListener(new BpTreadSaveClickListener(this));
        otherIcon = (ImageView) findViewById(R.id.iv_other);
        otherLabel = (TextView) findViewById(R.id.tv_other);
        LinearLayout llOther = (LinearLayout) findViewById(R.id.ll_other);
        llOther.setOnClickListener(new BpTreadOtherTypeClickListener(this));
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new BpTreadWidthLayoutListener(this));
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new BpTreadHeightLayoutListener(this));
        LinearLayout llDate = (LinearLayout) findViewById(R.id.ll_date);
        llDate.setOnClickListener(new BpTreadNetworkClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes pending load and scroll tasks so none of them runs after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        threadView.reset();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd(TAG);
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart(TAG);
            MobclickAgent.onResume(this);
        }
    }
}

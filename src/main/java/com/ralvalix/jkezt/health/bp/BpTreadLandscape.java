/*
 * Shows the blood pressure trend chart on its own in landscape, using two lists passed by launch:
 * allData with every record and filteredData with the records to draw. A time filter returned in
 * onActivityResult rebuilds filteredData from allData, resizes the chart strip and schedules
 * ScrollToEndRunnable 100 ms later. loadMonth asks BpAdapter for one month of data through
 * BpTreadLandscapeMonthCallback. baseWidth and unitHeight start at 0; they set the per-record step
 * and the strip height.
 */
package com.ralvalix.jkezt.health.bp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.draw.BloodPressThreadView;
import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

/**
 * 血压-横屏显示
 */
public class BpTreadLandscape extends Activity {
    private static String pageName = "BpTreadLandscape";
    /**
     * Left offset of the chart scroll view, in raw pixels.
     */
    private final int leftMargin = 38;
    private static String dataExtraKey = "BpTreadLandscape";
    private static String listExtraKey = "list";
    List allData = null;
    List filteredData = null;
    private Handler handler = new Handler();
    /**
     * Holds the total width of the chart strip, computed by updateScrollStrip.
     */
    private float itemWidth;
    /**
     * Width shared by HealthThresholds.visibleItemCount records; divided by that count, it gives
     * the distance per record.
     */
    float baseWidth = 0;
    ObservableScrollViewHorizontal scrollView;
    /**
     * Height given to the chart strip in updateScrollStrip.
     */
    float unitHeight = 0;
    private int timeFilter = 0;
    private LinearLayout contentLayout;
    private BloodPressThreadView threadView;
    private ImageView otherIcon;
    private TextView otherLabel;
    LoadingDialog loadingDialog;
    BpDataDateDescComparator dataHelper;

    final void scheduleScrollRestore() {
        Runnable scrollToEndRunnable = new ScrollToEndRunnable(this);
        handler.postDelayed(scrollToEndRunnable, 100);
    }

    private void filterByHour(int filter) {
        // Appends to filteredData without clearing it, so the caller empties the list first.
        // Unlike BpTread.filterByHour, it leaves the records' selection flags alone. Filter 0, or
        // any value outside 1 to 5, adds nothing.
        for (BpData data : (List<BpData>) allData) {
            // The hour is the two characters after the first space of createTime, so a time part
            // "14:05" gives 14, which falls in filter 4.
            int hour = NumberUtils.toInt(data.getCreateTime().substring(
                    data.getCreateTime().indexOf(' ') + 1, data.getCreateTime().indexOf(' ') + 3));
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

    /**
     * data becomes allData and list becomes filteredData on the new screen. Both must be
     * Serializable and context must be an Activity. The screen is started with startActivity, so
     * no result comes back to the caller.
     */
    public static void launch(Context context, List data, List list) {
        Intent intent = new Intent(context, BpTreadLandscape.class);
        Bundle mBundle = new Bundle();
        intent.putExtra(dataExtraKey, (Serializable) data);
        intent.putExtra(listExtraKey, (Serializable) list);
        intent.putExtras(mBundle);
        ((Activity) context).startActivity(intent);
        ActivityUtils.openTransition(context);
    }

    // 趋势图定位到指定数据，找不到时定位到第一条
    void scrollToData(BpData data) {
        // Matching is by id, so data.getId() must not be null. step is baseWidth /
        // visibleItemCount. If step is 100, 10 records give an offset of 100 * (8 - index - 6), so
        // index 0 gives 200; 4 records give 100 * (3 - index), so index 1 gives 200.
        int index = 0;
        for (int pos = 0; pos < filteredData.size(); pos++) {
            BpData item = (BpData) filteredData.get(pos);
            if (data.getId().equals(item.getId())) {
                index = pos;
                break;
            }
        }
        float step = baseWidth / HealthThresholds.visibleItemCount;
        int scrollX;
        if (filteredData.size() > 5) {
            scrollX = (int) (step * (filteredData.size() - 2) - (index + 6) * step);
        } else {
            scrollX = (int) (step * (filteredData.size() - 1) - index * step);
        }
        scrollView.scrollTo(scrollX, 0);
    }

    // 加载指定月份到下个月1号之间的数据
    void loadMonth(String year, String month) {
        // Same range as BpTread.loadMonth: from the 1st of the given month to the 1st of the next,
        // with month 12 rolling over to month 1 of year + 1. The loading dialog is created once
        // and reused.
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
        BpAdapter.findMonthList(this, startDate, endDate, new BpTreadLandscapeMonthCallback(this));
    }

    void updateScrollStrip(List list) {
        // The width is the per-record step times the record count, plus 100 below five records.
        // With baseWidth 700 and visibleItemCount 7, 3 records give 300 + 100 = 400.
        if (list.size() < 5) {
            itemWidth = (int) (baseWidth / HealthThresholds.visibleItemCount * list.size()) + 100;
        } else {
            itemWidth = (int) (baseWidth / HealthThresholds.visibleItemCount * list.size());
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) itemWidth, (int) unitHeight);
        // threadView is reused, so it must be detached before addView, which would otherwise throw
        // IllegalStateException.
        contentLayout.removeAllViews();
        contentLayout.addView(threadView, params);
        scrollView.setContentView(contentLayout);
        threadView.setData(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent or an unchanged filter does nothing. Otherwise resultCode becomes the
        // filter, and filteredData is emptied in place and refilled from allData.
        if (data != null && timeFilter != resultCode) {
            timeFilter = resultCode;
            filteredData.removeAll(filteredData);
            switch (timeFilter) {
                case 0:
                    otherIcon.setImageResource(R.drawable.ls_jkez_pic_all_day_white);
                    otherLabel.setText("全天");
                    filteredData.addAll(allData);
                    break;
                case 1:
                    otherIcon.setImageResource(R.drawable.ls_jkez_pic_before_dawn_white);
                    otherLabel.setText("凌晨");
                    filterByHour(timeFilter);
                    break;
                case 2:
                    otherIcon.setImageResource(R.drawable.ls_jkez_pic_morning_white);
                    otherLabel.setText("上午");
                    filterByHour(timeFilter);
                    break;
                case 3:
                    otherIcon.setImageResource(R.drawable.ls_jkez_pic_noon_white);
                    otherLabel.setText("中午");
                    filterByHour(timeFilter);
                    break;
                case 4:
                    otherIcon.setImageResource(R.drawable.ls_jkez_pic_afternoon_white);
                    otherLabel.setText("下午");
                    filterByHour(timeFilter);
                    break;
                case 5:
                    otherIcon.setImageResource(R.drawable.ls_jkez_pic_evening_white);
                    otherLabel.setText("晚上");
                    filterByHour(timeFilter);
                    break;
            }
            // There is no list adapter or selected index here, so only the chart is rebuilt and a
            // delayed scroll is scheduled.
            updateScrollStrip(filteredData);
            scheduleScrollRestore();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_bp_tread_landscape);
        dataHelper = new BpDataDateDescComparator();
        Intent intent = this.getIntent();
        // Both lists come from the extras written by launch and are read before any view is built.
        allData = (List) intent.getSerializableExtra(dataExtraKey);
        filteredData = (List) intent.getSerializableExtra(listExtraKey);
        scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.bp_draw);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView
                .getLayoutParams();
        // Applied through setLayoutParams so that the new margin takes effect.
        layoutParams.leftMargin = leftMargin;
        scrollView.setLayoutParams(layoutParams);
		/* 趋势图 */
        LinearLayout ll_y = (LinearLayout) findViewById(R.id.ll_Y);
        BloodPressThreadView yView = new BloodPressThreadView(this, 0);
        ll_y.addView(yView);
        yView.reset();
        contentLayout = new LinearLayout(this);
        threadView = new BloodPressThreadView(this, 1);
        threadView.setShowPop(true);
        TextView textView = (TextView) findViewById(R.id.tv_back);
        textView.setOnClickListener(new BpTreadLandscapeFinishListener(this));
        otherIcon = (ImageView) findViewById(R.id.iv_other);
        otherLabel = (TextView) findViewById(R.id.tv_other);
        LinearLayout llOther = (LinearLayout) findViewById(R.id.ll_other);
        llOther.setOnClickListener(new BpTreadLandscapeOtherTypeClickListener(this));
        // The layout listener runs once the scroll view has been laid out.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new BpTreadLayoutListener(this));
        LinearLayout llDate = (LinearLayout) findViewById(R.id.ll_date);
        llDate.setOnClickListener(new BpTreadLandscapeDateClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        threadView.reset();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics calls are made only when AppConfig.analyticsEnabled is set.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd(pageName);
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart(pageName);
            MobclickAgent.onResume(this);
        }
    }
}

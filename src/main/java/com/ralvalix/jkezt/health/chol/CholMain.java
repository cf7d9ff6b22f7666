/*
 * Shows total cholesterol results one record at a time in a swipeable pager, and takes new
 * readings from a Bluetooth device, from manual input or from the trend list. onCreate reads the
 * stored records, then starts a network load when a user is logged in. It sets up four page views,
 * layout listeners that size the chart, and device measuring. Records, pageIndex and direction are
 * shared state: turnPage moves pageIndex one step in the chosen direction, or asks for more data
 * at either end, and each shown record is drawn by CholDisplay.showResult together with its
 * following neighbour. The static helpers act on the activity instance passed to them.
 */
package com.ralvalix.jkezt.health.chol;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.control.flingpage.CustomViewPager;
import com.ralvalix.jkezt.db.CholDatabase;
import com.ralvalix.jkezt.health.ViewPagerAdapter;
import com.ralvalix.jkezt.health.utils.BTCholData;
import com.ralvalix.jkezt.health.utils.HealthMeasureActivity;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>总胆固醇测量的activity</p>
 */
public class CholMain extends HealthMeasureActivity {

    // 测量时间
    TextView timeView;
    /**
     * Label that CholDisplay.showResult fills for the shown record, together with the other views
     * passed to it.
     */
    TextView targetView;
    CholView cholView;
    // 测量状态
    TextView stateView;
    // 测量结果显示
    TextView resultView;
    // 测量单位显示
    TextView unitView;

    /**
     * Record currently on screen; it is replaced on every page turn and by each activity result.
     */
    CholData currentData;
    // ViewPager 翻页
    CustomViewPager viewPager;
    // ViewPager 适配器
    ViewPagerAdapter pagerAdapter;

    LoadingDialog loadingDialog;
    Handler pageHandler;
    /**
     * Ordered list of CholData; index 0 is taken as the newest (see selectLatestRecord), and
     * pageIndex indexes into it.
     */
    List records = null;

    /**
     * Measure time of the first stored record; it is sent as the last id when more records are
     * requested.
     */
    String latestTime;
    CholDateComparator recordComparator;

    /**
     * Pager item selected at start.
     */
    int initialPage = 5000;
    /**
     * turnPage acts only on 1 (toward later list entries) or 0 (toward index 0); the starting
     * value -1 makes turnPage do nothing.
     */
    int direction = -1;

    SoundPool soundPool;
    /**
     * Maps key 1 to the id of the loaded ring sound.
     */
    Map soundIds;

    float lastTouchX;

    int contentHeight = 0;
    int timeViewHeight = 0;
    int pageIndex = 0;
    /**
     * Four page views inflated from one layout; resizeChart resizes the chart frame in each.
     */
    View[] pageViews;

    /**
     * Start and end values passed to the pager adapter's setPendingFlags; both are 0 until
     * turnPage resets them offline.
     */
    int pageStart = 0;
    int pageEnd = 0;


    /**
     * 加载历史记录
     *
     * @param type   加载历史数据的方向
     * @param lastId 最后一条数据Id
     */
    private void loadRecords(final int type, final String lastId) {
        // Swiping is turned off before either branch, including the one where no load happens.
        viewPager.setScanScroll(false);

        if (NetworkUtils.isNetworkAvailable(this) && AppConfig.CurrentUser.getUserId() != null) {
            // A Handler made here binds to the calling thread's looper, so this must run on a
            // thread that has one. The load runs 500 ms later, after onCreate has returned when
            // called from there.
            new Handler().postDelayed(new PageLoadTask(this, type, lastId), 500L);
            // 网络未连接或者未登录
        } else {
            // Offline or logged out: nothing is loaded, and only the loading dialog is closed.
            loadingDialog.dismiss();
        }

    }

    /**
     * Points the result, unit and chart fields at the page view about to be shown, so later
     * display calls draw into that page.
     */
    private void bindViews(View view) {

        resultView = (TextView) view.findViewById(R.id.bs_result);
        unitView = (TextView) view.findViewById(R.id.bs_value_unit);
        cholView = (CholView) view.findViewById(R.id.ls_jkez_cholview);

    }

    /**
     * 翻页：向后翻到更早的记录（到底时加载更多），向前翻到更新的记录（到顶时刷新）
     */
    static void turnPage(CholMain main, View view) {
        // With no records loaded no swipe has any effect.
        if (main.records.size() != 0) {
            if (1 == main.direction) {
                int last = main.records.size() - 1;
                // Moving forward is possible only while a later list entry exists; otherwise the
                // branch below requests more.
                if (main.pageIndex < last) {
                    main.bindViews(view);
                    main.pageIndex++;
                    if (main.pageIndex >= 0 && main.pageIndex < main.records.size()) {
                        main.currentData = (CholData) main.records.get(main.pageIndex);
                        // The neighbour passed for comparison is the following entry, or null on
                        // the last one.
                        CholData next = main.records.size() > 1 && main.pageIndex != main.records.size() - 1
                                ? (CholData) main.records.get(main.pageIndex + 1) : null;
                        CholDisplay.showResult(main.currentData, next, main.resultView, main.unitView,
                                main.targetView, main.timeView, main.cholView, main.stateView);
                    }
                } else if (!main.loadingDialog.isShowing()) {
                    main.loadingDialog.show(main, "正在加载");
                    if (!NetworkUtils.isNetworkAvailable(main)) {
                        main.loadingDialog.dismiss();
                        Toast.makeText(main, "请先检查网络", Toast.LENGTH_SHORT).show();
                    } else {
                        // The page number assumes pages of 20 records. Example: 45 records give 45
                        // / 20 = 2.
                        int page = main.records.size() / 20;
                        LogUtils.d("CholMain", "loadmore....page: " + page);
                        main.loadRecords(page, main.latestTime);
                    }
                }
            } else if (main.direction == 0) {
                // Moving back stops at index 0; at that point the branch below refreshes from the
                // network.
                if (main.pageIndex > 0) {
                    main.bindViews(view);
                    main.pageIndex--;
                    if (main.pageIndex >= 0 && main.pageIndex < main.records.size()) {
                        CholData next = main.records.size() > 1 && main.pageIndex != main.records.size() - 1
                                ? (CholData) main.records.get(main.pageIndex + 1) : null;
                        main.currentData = (CholData) main.records.get(main.pageIndex);
                        CholDisplay.showResult(main.currentData, next, main.resultView, main.unitView,
                                main.targetView, main.timeView, main.cholView, main.stateView);
                    }
                } else if (!main.loadingDialog.isShowing()) {
                    main.loadingDialog.show(main, "正在加载");
                    if (!NetworkUtils.isNetworkAvailable(main)) {
                        main.loadingDialog.dismiss();
                        // Offline: go back to the newest record, reset the adapter's pending flags
                        // and send pageHandler the pager item before the current one.
                        main.pageIndex = 0;
                        main.pageStart = 1;
                        main.pageEnd = main.pagerAdapter.getPendingAdd();
                        main.pagerAdapter.setPendingFlags(main.pageStart, main.pageEnd);
                        main.pageHandler.sendEmptyMessage(main.viewPager.getCurrentItem() - 1);
                        Toast.makeText(main, "请先检查网络", Toast.LENGTH_SHORT).show();
                    } else {
                        // Online at the first record: reload from the start with no last id.
                        main.loadRecords(0, null);
                    }
                }
            }
        }
    }

    /**
     * 处理蓝牙设备测得的结果：提示音、显示并上传
     */
    static void handleMeasureResult(CholMain main, BTCholData data) {
        // Plays the sound loaded under key 1 at full volume on both channels, once, at normal
        // rate.
        main.soundPool.play((Integer) main.soundIds.get(1), 1.0F, 1.0F, 1, 0, 1.0F);
        CholData record = new CholData();
        // The device fields are copied one by one; the measure time is the phone's current time,
        // not a time from the device.
        record.setResult(NumberUtils.format(data.getValue()));
        record.setSourceId(data.getTime());
        record.setCycle(data.getLevel());
        record.setLevel(data.getFlag());
        record.setTimeSlot(data.getState());
        record.setSampleType(data.getStatus());
        record.setMeasureTime(DateUtils.currentTime());
        // The new reading is shown as the first page and compared with the current first record.
        // It is not added to records here.
        main.pageIndex = 0;
        CholDisplay.showResult(record, main.records.size() > 0 ? (CholData) main.records.get(0) : null,
                main.resultView, main.unitView, main.targetView, main.timeView, main.cholView, main.stateView);
        if (AppConfig.CurrentUser.getUserId() != null) {
            data.getValue();
            CholInitializer.init(main);
        }
        // Uploads only when logged in and online; UploadCallback receives the record for the
        // result.
        if (AppConfig.CurrentUser.getUserId() != null && NetworkUtils.isNetworkAvailable(main)) {
            CholNetwork.uploadRecord(main, record, new UploadCallback(main, record));
        } else {
            Toast.makeText(main, "请检查网络或查看是否登录！", Toast.LENGTH_SHORT).show();
        }
    }

    static void showMeasureProgress(CholMain main, String text) {
        // Reuses the result and unit views to show progress or error text instead of a value.
        CholDisplay.showError(main, text, main.resultView, main.unitView);
    }

    static void bindPage(CholMain main, View view) {
        main.bindViews(view);
    }

    /**
     * 按屏幕宽度与可用高度中较小者调整图表大小
     */
    static void resizeChart(CholMain main, int height) {
        // The chart is made square from the smaller of screen width and available height. Example:
        // width 720 and height 600 give size 600, a result area 580 high and chart frames of 560
        // by 560.
        LinearLayout resultLayout = (LinearLayout) main.findViewById(R.id.scale_bs_result);
        int width = AndroidVersion.getScreenWidth(main);
        float size = width <= height ? width : height;
        LinearLayout.LayoutParams resultParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (size - 20.0F));
        resultLayout.setGravity(Gravity.CENTER);
        resultLayout.setGravity(8);
        resultLayout.setLayoutParams(resultParams);
        LinearLayout.LayoutParams chartParams = new LinearLayout.LayoutParams((int) (size - 40.0F), (int) (size - 40.0F));
        // Each of the four page views gets the same frame size, so every page looks the same
        // whichever one the pager shows.
        FrameLayout frame0 = (FrameLayout) main.pageViews[0].findViewById(R.id.frameLayout1);
        frame0.setLayoutParams(chartParams);
        frame0.setVisibility(View.VISIBLE);
        FrameLayout frame1 = (FrameLayout) main.pageViews[1].findViewById(R.id.frameLayout1);
        frame1.setLayoutParams(chartParams);
        frame1.setVisibility(View.VISIBLE);
        FrameLayout frame2 = (FrameLayout) main.pageViews[2].findViewById(R.id.frameLayout1);
        frame2.setLayoutParams(chartParams);
        frame2.setVisibility(View.VISIBLE);
        FrameLayout frame3 = (FrameLayout) main.pageViews[3].findViewById(R.id.frameLayout1);
        frame3.setLayoutParams(chartParams);
        frame3.setVisibility(View.VISIBLE);
        main.cholView.setMeasureViewWH((int) (size - 40.0F), (int) (size - 40.0F));
        CholDisplay.setScreenSize((int) (size - 40.0F), (int) (size - 40.0F));
        // Without a logged-in user or any records, an empty gauge with 0.00 mmol/L is shown.
        if (AppConfig.CurrentUser.getUserId() == null || main.records.size() == 0) {
            CholDisplay.animateGauge(main.cholView);
            main.resultView.setText("0.00");
            main.unitView.setText("mmol/L");
        }
    }

    static void resetPageIndex(CholMain main) {
        main.pageIndex = 0;
    }

    /**
     * records must not be empty, or get(0) throws.
     */
    static void selectLatestRecord(CholMain main) {
        main.currentData = (CholData) main.records.get(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent, for example after the user backs out, changes nothing.
        if (null == data)
            return;
        Bundle bundle = data.getExtras();
        switch (requestCode) {
            // Request 0: a list returned under CholTread.EXTRA_KEY replaces the records when it is
            // non-empty; an empty list leaves them as they were.
            case 0:
                List returnedList = (List) bundle
                        .getSerializable(CholTread.EXTRA_KEY);

				if (returnedList == null) {
					return;
				}
				if (returnedList.size() != 0) {
					// removeAll with the list itself empties it in place, keeping the same list
					// object.
					records.removeAll(records);
					records.addAll(returnedList);
                }

                break;
            // Request 1: the record saved by CholInput is read under its class's simple name, and
            // its period is derived from the numeric result before it is inserted.
            case 1:
                currentData = (CholData) bundle.getSerializable(CholInput.class.getSimpleName());
                currentData.setPeriod(CholNetwork.classifyLevel(NumberUtils.toFloat(currentData.getResult())));
                records.add(currentData);

                // Sorting with the comparator places the new entry among the loaded records.
                // pageIndex then points at the new entry.
                Collections.sort(records, recordComparator);

                pageIndex = records.indexOf(currentData);
                // The next entry is the one after the new record, or null when the new record is
                // last.
                CholData next = (records.size() > pageIndex + 1) ? (CholData) records.get(pageIndex + 1) : null;
                CholDisplay.showResult(currentData, next, resultView, unitView,targetView, timeView, cholView, stateView);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_chol_main);

        timeView = (TextView) findViewById(R.id.bs_time);
        targetView = (TextView) findViewById(R.id.bs_target);
        stateView = (TextView) findViewById(R.id.chol_state);

        viewPager = (CustomViewPager) findViewById(R.id.viewPager);

        // 初始化View
        LinearLayout tread = (LinearLayout) findViewById(R.id.ll_tread);

        tread.setOnClickListener(new CholMainMeasureClick(this));

        LinearLayout btn_history = (LinearLayout) findViewById(R.id.ll_guide);
        btn_history.setOnClickListener(new CholMainWarningClick(this));

        LinearLayout btn_input = (LinearLayout) findViewById(R.id.ll_input);
        btn_input.setOnClickListener(new CholMainInputClick(this));

        TextView backText = (TextView) findViewById(R.id.back_text);
        backText.setOnClickListener(new CholMainBackClick(this));

        soundIds = new HashMap();
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundIds.put(1, soundPool.load(this, R.raw.ring, 1));

        loadingDialog = new LoadingDialog();

        // 读取记录对象
        records = new CholDatabase(this).queryAll();

        recordComparator = new CholDateComparator();

        // latestTime stays null when the database is empty.
        if (records.size() != 0)
            latestTime = ((CholData) records.get(0))
                    .getMeasureTime();

        //如果已登录，联网加载数据
        if (AppConfig.CurrentUser.getUserId() != null) {
            // The dialog is shown before loading, because loadRecords only dismisses it when it
            // cannot load.
            loadingDialog.show(this, "正在加载");
            loadRecords(0, null);
        }

        LayoutInflater inflater = getLayoutInflater();

        // 切换View
        pageViews = new View[4];
        View pageView = inflater.inflate(R.layout.ls_jkez_chol_result, null);

        pageViews[0] = pageView;
        pageView = inflater.inflate(R.layout.ls_jkez_chol_result, null);

        pageViews[1] = pageView;
        pageView = inflater.inflate(R.layout.ls_jkez_chol_result, null);
        pageViews[2] = pageView;
        pageView = inflater.inflate(R.layout.ls_jkez_chol_result, null);
        pageViews[3] = pageView;

        // 设置ViewPager 适配器及初始位置
        pagerAdapter = new ViewPagerAdapter(pageViews);
        // The adapter gets its pending flags before it is attached to the pager.
        pagerAdapter.setPendingFlags(pageStart, pageEnd);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(initialPage);
        pageHandler = new CholMainPageHandler(this);

        viewPager.setOnPageChangeListener(new CholMainPageChangeListener(this));
        viewPager.setOnTouchListener(new CholMainSwipeListener(this));

        pagerAdapter.setInstantiateListener(new CholMainIndexListener(this));
        // Logged-out users cannot swipe, since there are no server records to page through.
        if (AppConfig.CurrentUser.getUserId() == null) {
            viewPager.setScanScroll(false);
        } else {
            viewPager.setScanScroll(true);
        }
        // End 设置ViewPager 适配器及初始位置

        // 改变图表大小
        RelativeLayout scrollView = (RelativeLayout) findViewById(R.id.scrollview);
        // The chart size depends on measured heights, so it is set from layout listeners rather
        // than directly in onCreate.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
                new CholMainTopLayoutListener(this, scrollView));

        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new CholMainBottomLayoutListener(this));

        timeView.getViewTreeObserver().addOnGlobalLayoutListener(new CholMainHeaderLayoutListener(this));

        // Starts listening for the Bluetooth cholesterol device type; readings are delivered to
        // CholDeviceListener.
        startMeasure(HealthMeasureType.BTCHOLTYPE, new CholDeviceListener(this));
    }

    @Override
    protected void onDestroy() {
        // The sound pool is freed before the activity is torn down.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics page tracking runs only when enabled in AppConfig, and paired with onResume
        // under the same name.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("CholMain");
            MobclickAgent.onPause(this);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("CholMain");
            MobclickAgent.onResume(this);
        }


    }

}

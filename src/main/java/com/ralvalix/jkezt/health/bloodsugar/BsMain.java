/*
 * Shows blood-sugar records one at a time in a swipeable pager, takes new readings from a
 * measuring device and uploads them to a server. onCreate loads the stored records, starts a first
 * server load when a user is logged in, builds four result pages and registers page, touch and
 * layout listeners before starting measurement. Swipes reach turnPage, which moves currentIndex
 * through records and redraws through BsDisplayHelper, or calls loadPage at either end of the
 * list. Device readings arrive in onMeasured, which builds a BsData, shows it and uploads it, and
 * onActivityResult merges records returned by other screens.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.control.flingpage.CustomViewPager;
import com.ralvalix.jkezt.db.BsDataDao;
import com.ralvalix.jkezt.health.TrapezoidButton;
import com.ralvalix.jkezt.health.ViewPagerAdapter;
import com.ralvalix.jkezt.health.utils.BTBsData;
import com.ralvalix.jkezt.health.utils.HealthMeasureActivity;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most helpers below are static and take the activity as their first argument, reading and writing
 * its package-level fields directly.
 */
public class BsMain extends HealthMeasureActivity {

    SoundPool soundPool; // 介绍SoundPool它可以播放多个声音，
    // 特别适合于播放比较短的声音片段
    Map soundIds; // Map来管理多个音频文件，key来确定音频
    /**
     * initial position of the pager
     */
    int startPage;
    /**
     * Swipe direction read by turnPage: 1 moves to the next record and 0 to the previous one; the
     * initial -1 matches neither, so turnPage changes nothing until it is set.
     */
    int loadDirection;
    int contentHeight;
    int timeTextHeight;
    /**
     * Index into records of the record on screen; it goes back to 0 after a device reading and
     * after an offline backward swipe at the first record.
     */
    int currentIndex;
    /**
     * Counts the device readings received in onMeasured.
     */
    int savedCount;
    /**
     * Passed with pageCount to the adapter's setPendingFlags; turnPage sets it to 1 when a
     * backward swipe at the first record cannot load because the network is down.
     */
    int pendingLoadFlag;
    int pageCount;
    int currentType;
    ViewPagerAdapter pagerAdapter;
    CustomViewPager viewPager;
    Handler pageHandler;
    View[] pageViews;
    TextView resultText;
    TextView unitText;
    TextView timeText;
    TextView targetText;
    Button equipmentButton;

    TrapezoidButton afterMealButton;
    TrapezoidButton beforeMealButton;
    TrapezoidButton nightButton;
    TrapezoidButton beforeDawnButton;

    /**
     * Raw list of BsData, filled from the local database in onCreate and read with casts to
     * BsData.
     */
    List records = null;
    BsData currentData;
    /**
     * Id of the first stored record when the activity was created, passed to loadPage for forward
     * loads; it stays null if the database held no records.
     */
    String latestId;
    LoadingDialog loadingHelper;
    float lastTouchX;
    /**
     * Orders records after a hand-entered record is added in onActivityResult.
     */
    BsDataTimeComparator comparator;
    /**
     * Set to 1 by prepareMeasure and back to 0 once onMeasured has shown a reading.
     */
    int isSaving;

    public BsMain() {
        this.startPage = 5000;
        this.loadDirection = -1;
        this.contentHeight = 0;
        this.timeTextHeight = 0;
        this.currentIndex = 0;
        this.savedCount = 0;
        this.pendingLoadFlag = 0;
        this.pageCount = 0;
        this.currentType = 0;
        this.isSaving = 0;
        this.records = null;
    }

    /**
     * Makes the first record current; records must not be empty, because get(0) then throws.
     */
    static void selectLatestRecord(BsMain main) {
        main.currentData = (BsData) main.records.get(0);
    }

    /**
     * Requests a page of records after a short delay; only dismisses the
     * loading dialog when offline or no user is logged in.
     *
     * @param pageIndex page to load
     * @param latestId  id of the latest record, or null
     */
    private void loadPage(int pageIndex, String latestId) {
        // Paging is turned off before any load attempt, including the early return below.
        viewPager.setScanScroll(false);
        if (!NetworkUtils.isNetworkAvailable(this)
                || AppConfig.CurrentUser.getUserId() == null) {
            loadingHelper.dismiss();
            return;
        }
        // The request itself runs in BsMainDelayedRunnable, posted 500 ms later on a Handler tied
        // to the looper of the calling thread.
        Handler handler = new Handler();
        BsMainDelayedRunnable runnable = new BsMainDelayedRunnable(this,
                pageIndex, latestId);
        handler.postDelayed(runnable, 500L);

    }

    /**
     * @param view the view search and bind the controls
     */
    private void bindViews(View view) {
        // Looks the result controls up inside the given page view, so these fields point at
        // whichever of the four pages is being shown; each meal-type tab gets its own click
        // listener.
        resultText = (TextView) view.findViewById(R.id.bs_result);
        unitText = (TextView) view.findViewById(R.id.bs_value_unit);
        equipmentButton = (Button) view.findViewById(R.id.bs_pl_in_equipment);
        afterMealButton = (TrapezoidButton) view.findViewById(R.id.bs_after_meal);
        afterMealButton.setOnClickListener(new BsModeOneClickListener(this));
        beforeMealButton = (TrapezoidButton) view.findViewById(R.id.bs_before_meal);
        beforeMealButton.setOnClickListener(new BsModeTwoClickListener(this));
        nightButton = (TrapezoidButton) view.findViewById(R.id.bs_night);
        nightButton.setOnClickListener(new BsModeThreeClickListener(this));
        beforeDawnButton = (TrapezoidButton) view.findViewById(R.id.bs_before_dawn);
        beforeDawnButton.setOnClickListener(new BsModeFourClickListener(this));
    }

    static void prepareMeasure(BsMain main) {
        main.isSaving = 1;
    }

    /**
     * Shows the next or previous record after a page swipe, loading more
     * records from the server when the end of the local list is reached.
     */
    static void turnPage(BsMain main, View view) {
        // With an empty records list nothing happens, whatever the direction.
        if (main.records.size() != 0) {
            if (1 == main.loadDirection) {
                // Forward: step to the next record while one exists; at the last one, load more
                // unless a loading dialog is already up.
                int lastIndex = main.records.size() - 1;
                if (main.currentIndex < lastIndex) {
                    main.bindViews(view);
                    main.currentIndex++;
                    // The bounds are checked again after the increment, so get never runs out of
                    // range.
                    if (main.currentIndex >= 0 && main.currentIndex < main.records.size()) {
                        main.currentData = (BsData) main.records.get(main.currentIndex);
                        main.currentType = main.currentData.getType();
                        BsDisplayHelper.showMeasureDetail(main, main.currentData,
                                main.afterMealButton, main.beforeMealButton, main.nightButton,
                                main.beforeDawnButton, main.resultText, main.unitText,
                                main.equipmentButton, main.targetText, main.timeText);
                    }
                } else if (!main.loadingHelper.isShowing()) {
                    // The loading dialog also acts as a guard: while it is showing, more swipes at
                    // the end of the list start no new load.
                    main.loadingHelper.show(main, "正在加载");
                    if (!NetworkUtils.isNetworkAvailable(main)) {
                        Toast.makeText(main, "\u8bf7\u5148\u68c0\u67e5\u7f51\u7edc", Toast.LENGTH_SHORT).show();
                        main.loadingHelper.dismiss();
                    } else {
                        // Integer division by 20 picks the page to request: 45 records give page
                        // 2, and 40 records give page 2 as well.
                        int page = main.records.size() / 20;
                        LogUtils.d("BsMain", "loadmore....page: " + page);
                        main.loadPage(page, main.latestId);
                    }
                }
            } else if (main.loadDirection == 0) {
                // Backward: step to the previous record, or at index 0 try to load the first page
                // again.
                if (main.currentIndex > 0) {
                    main.bindViews(view);
                    main.currentIndex--;
                    if (main.currentIndex >= 0 && main.currentIndex < main.records.size()) {
                        main.currentData = (BsData) main.records.get(main.currentIndex);
                        main.currentType = main.currentData.getType();
                        BsDisplayHelper.showMeasureDetail(main, main.currentData,
                                main.afterMealButton, main.beforeMealButton, main.nightButton,
                                main.beforeDawnButton, main.resultText, main.unitText,
                                main.equipmentButton, main.targetText, main.timeText);
                    }
                } else if (!main.loadingHelper.isShowing()) {
                    main.loadingHelper.show(main, "正在加载");
                    // Offline at the first record: index goes back to 0, the adapter is told a
                    // load is pending with its current pending-add count, and the handler gets the
                    // pager position one before the current one.
                    if (!NetworkUtils.isNetworkAvailable(main)) {
                        main.loadingHelper.dismiss();
                        main.currentIndex = 0;
                        main.pendingLoadFlag = 1;
                        main.pageCount = main.pagerAdapter.getPendingAdd();
                        main.pagerAdapter.setPendingFlags(main.pendingLoadFlag, main.pageCount);
                        main.pageHandler.sendEmptyMessage(main.viewPager.getCurrentItem() - 1);
                        Toast.makeText(main, "\u8bf7\u5148\u68c0\u67e5\u7f51\u7edc", Toast.LENGTH_SHORT).show();
                    } else {
                        // Online, the first page is requested again with no latest id.
                        main.loadPage(0, null);
                    }
                }
            }
        }
    }

    /**
     * Plays the notification sound, shows a new measurement and uploads it
     * when a user is logged in and the network is available.
     */
    static void onMeasured(BsMain main, BTBsData data) {
        // Plays the sound stored under key 1 in onCreate, at full volume on both channels, once
        // and at normal rate.
        main.soundPool.play((Integer) main.soundIds.get(1), 1.0F, 1.0F, 1, 0, 1.0F);
        main.savedCount++;
        // The record copies the reading's fields through the BsData setters and adds the current
        // meal type, the current time and the weekday; a glucose value of 6.347 becomes 63 after
        // rounding and is stored as 6.3.
        BsData record = new BsData();
        record.setValue(String.valueOf(Math.round(data.getGlucose() * 10) / 10f)); // 0.1 mmol/L, the resolution the server lists
        record.setType(main.currentType);
        record.setMsgType(data.getState());
        record.setVoiceType(data.getSampleType());
        record.setFacilityType(data.getRetryCount());
        record.setFactory(data.getUnit());
        record.setFacilityModel(data.getTime());
        record.setCreateTime(DateUtils.currentTime());
        record.setWeekDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        // The new record is shown but not added to records here; currentIndex simply returns to 0.
        main.currentIndex = 0;
        BsDisplayHelper.showMeasureDetail(main, record,
                main.afterMealButton, main.beforeMealButton, main.nightButton,
                main.beforeDawnButton, main.resultText, main.unitText,
                main.equipmentButton, main.targetText, main.timeText);
        main.isSaving = 0;
        if (AppConfig.CurrentUser.getUserId() != null) {
            int type = main.currentType;
            data.getGlucose();
            BsHelper.init(main);
        }
        // Upload needs both a logged-in user and a network; otherwise a toast is the only thing
        // done with the record here.
        if (AppConfig.CurrentUser.getUserId() != null && NetworkUtils.isNetworkAvailable(main)) {
            BsApi.uploadRecord(main, record, new BsUploadCallback(main, record));
        } else {
            Toast.makeText(main, "\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u67e5\u770b\u662f\u5426\u767b\u5f55\uff01",
                    Toast.LENGTH_SHORT).show();
        }
    }

    static void showMeasuringState(BsMain main, String message) {
        int type = main.currentType;
        TrapezoidButton afterMealButton = main.afterMealButton;
        TrapezoidButton beforeMealButton = main.beforeMealButton;
        TrapezoidButton nightButton = main.nightButton;
        TrapezoidButton beforeDawnButton = main.beforeDawnButton;
        TextView resultText = main.resultText;
        TextView unitText = main.unitText;
        Button equipmentButton = main.equipmentButton;
        TextView targetText = main.targetText;
        // Puts the message on the equipment button and blanks the value and unit, while the tab
        // background and target text still follow the current type.
        equipmentButton.setTextSize(16.0F);
        equipmentButton.setText(message);
        resultText.setText(" ");
        unitText.setText(" ");
        BsStyles.applyMealTabBackground(type, afterMealButton, beforeMealButton, nightButton, beforeDawnButton);
        BsStyles.setTargetText(main, type, targetText);
    }

    /**
     * Uses the current type and the views last bound by bindViews.
     */
    static void showMessage(BsMain main, String message, float value) {
        BsDisplayHelper.showStartState(main, main.currentType, message, value,
                main.afterMealButton, main.beforeMealButton, main.nightButton,
                main.beforeDawnButton, main.resultText, main.unitText,
                main.equipmentButton, main.targetText);
    }

    static void bindPageViews(BsMain main, View view) {
        main.bindViews(view);
    }

    static void syncRecord(BsMain main, BsData data) {
        BsApi.submitBdsId(data, new BsModifyCallback(main, data));
    }

    /**
     * Asks for confirmation before changing type; only the positive button passes the chosen type
     * on, through BsTypeSelectListener.
     */
    static void startMode(BsMain main, int type) {
        new AlertDialog.Builder(main).setTitle("\u63d0\u793a")
                .setMessage("\u786e\u8ba4\u9009\u62e9\u5f53\u524d\u65f6\u95f4?")
                .setPositiveButton("\u786e\u5b9a", new BsTypeSelectListener(main, type))
                .setNegativeButton("\u53d6\u6d88", new BsEmptyDialogListener(main))
                .show();
    }

    /**
     * Sizes the result area and the result frames of every page to the
     * smaller of the screen width and the given height.
     */
    static void resizeResultArea(BsMain main, int height) {
        LinearLayout resultLayout = (LinearLayout) main.findViewById(R.id.scale_bs_result);
        int screenWidth = AndroidVersion.getScreenWidth(main);
        // With a screen 720 wide and a height of 600, size is 600: the result area becomes 580
        // high and each frame 560 by 560.
        float size = screenWidth <= height ? screenWidth : height;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (size - 20.0F));
        resultLayout.setGravity(Gravity.CENTER);
        resultLayout.setGravity(8);
        resultLayout.setLayoutParams(params);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(
                (int) (size - 40.0F), (int) (size - 40.0F));
        // Four iterations match the four pages built in onCreate, so this must run after pageViews
        // is filled.
        for (int index = 0; index < 4; index++) {
            FrameLayout frame = (FrameLayout) main.pageViews[index].findViewById(R.id.frameLayout1);
            frame.setLayoutParams(frameParams);
            frame.setVisibility(View.VISIBLE);
        }
    }

    static void resetIndex(BsMain main) {
        main.currentIndex = 0;
    }

    /**
     * (non-Javadoc)
     *
     * @see android.app.Activity#onActivityResult(int, int,
     * android.content.Intent)
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results without an intent are ignored, whatever the request code.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            switch (requestCode) {
                // Request 0 returns a list of records; a non-empty list replaces the contents of
                // records, while a missing or empty one leaves them as they were.
                case 0:
                    List newRecords = (List) bundle
                            .getSerializable(BsTread.listExtraKey);
                    if (newRecords != null && newRecords.size() != 0) {
                        // Removing the list from itself empties it while keeping the same list
                        // object.
                        records.removeAll(records);
                        records.addAll(newRecords);
                    }
                    break;
                // Request 1 returns one hand-entered record: it gets a level from BsApi.classify
                // using its value and type, joins records, and after sorting its new position
                // becomes currentIndex so later swipes continue from it.
                case 1:
                    currentData = (BsData) bundle
                            .getSerializable("HumanInput");
                    currentType = currentData.getType();
                    currentData.setLevel(BsApi.classify(NumberUtils.toFloat(currentData.getValue()),
                            currentType));
                    records.add(currentData);
                    Collections.sort(records, comparator);
                    currentIndex = records.indexOf(currentData);
                    BsDisplayHelper.showMeasureDetail(this, currentData,
                            afterMealButton, beforeMealButton, nightButton,
                            beforeDawnButton, resultText, unitText,
                            equipmentButton, targetText, timeText);
                default:
            }
        }
    }

    /**
     * (non-Javadoc)
     *
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_bs_main);
        // The time and target texts are looked up once in the activity layout, unlike the per-page
        // views that bindViews sets.
        timeText = (TextView) findViewById(R.id.bs_time);
        targetText = (TextView) findViewById(R.id.bs_target);
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        LinearLayout traceButton = (LinearLayout) findViewById(R.id.ll_tread);
        traceButton.setOnClickListener(new BsAddClickListener(this));
        LinearLayout guideButton = (LinearLayout) findViewById(R.id.ll_guide);
        guideButton.setOnClickListener(new BsWarningClickListener(this));
        LinearLayout ll_input = (LinearLayout) findViewById(R.id.ll_input);
        ll_input.setOnClickListener(new BsInputClickListener(this));
        TextView textView = (TextView) findViewById(R.id.back_text);
        textView.setOnClickListener(new BsFinishClickListener(this));

        soundIds = new HashMap();

        // 使用 SoundPool加载音频文件
        // 第一个参数：允许应用中同时播放多少个音频文件
        // 第二个参数：设置播放音频的类型
        // 第三个参数：指定播放声音的质量，通常为 0

        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        // Key 1 is the one onMeasured plays.
        soundIds.put(1, soundPool.load(this, R.raw.ring, 1));
        // The dialog must exist before loadPage runs below, since loadPage may dismiss it at once.
        loadingHelper = new LoadingDialog();
        comparator = new BsDataTimeComparator();
        BsDataDao dao = new BsDataDao(this);
        records = dao.queryAll();

        // latestId is taken from the first stored record only when the database holds any.
        if (records.size() != 0) {
            BsData bsData = (BsData) records.get(0);
            latestId = bsData.getId();
        }

        // A first server load starts only for a logged-in user; if the network is down, loadPage
        // dismisses the dialog right away.
        if (AppConfig.CurrentUser.getUserId() != null) {
            loadingHelper.show(this, "正在加载");
            loadPage(0, null);
        }

        LayoutInflater inflater = getLayoutInflater();
        // Four pages are inflated from the same layout and handed to the adapter; resizeResultArea
        // relies on there being exactly four.
        this.pageViews = new View[4];
        View pageView = inflater.inflate(R.layout.ls_jkez_bs_result, null);
        this.pageViews[0] = pageView;
        pageView = inflater.inflate(R.layout.ls_jkez_bs_result, null);
        this.pageViews[1] = pageView;
        pageView = inflater.inflate(R.layout.ls_jkez_bs_result, null);
        this.pageViews[2] = pageView;
        pageView = inflater.inflate(R.layout.ls_jkez_bs_result, null);
        this.pageViews[3] = pageView;
        this.pagerAdapter = new ViewPagerAdapter(this.pageViews);
        this.pagerAdapter.setPendingFlags(this.pendingLoadFlag,
                this.pageCount);
        this.viewPager.setAdapter(this.pagerAdapter);
        this.viewPager.setCurrentItem(this.startPage);
        // turnPage sends this handler a pager position when an offline backward load cannot run.
        this.pageHandler = new BsPageHandler(this);
        this.viewPager.setOnPageChangeListener(new BsPageChangeListener(this));
        this.viewPager.setOnTouchListener(new BsTouchListener(this));
        this.pagerAdapter.setInstantiateListener(new BsCarouselListener(this));

        // Swiping is allowed only for a logged-in user.
        if (AppConfig.CurrentUser.getUserId() == null) {
            this.viewPager.setScanScroll(false);
        } else {
            this.viewPager.setScanScroll(true);
        }

        // Global layout listeners on the scroll area and on the target and time texts get
        // callbacks whenever those views are laid out.
        RelativeLayout scrollview = (RelativeLayout) findViewById(R.id.scrollview);
        BsMainHeightListener temperatureMainHeightListener = new BsMainHeightListener(this, scrollview);
        scrollview.getViewTreeObserver().addOnGlobalLayoutListener(temperatureMainHeightListener);
        BsMainBottomLayoutListener temperatureMainBottomLayoutListener = new BsMainBottomLayoutListener(this);
        targetText.getViewTreeObserver().addOnGlobalLayoutListener(temperatureMainBottomLayoutListener);
        BsMainTopLayoutListener temperatureMainTopLayoutListener = new BsMainTopLayoutListener(this);
        timeText.getViewTreeObserver().addOnGlobalLayoutListener(temperatureMainTopLayoutListener);

        // Device measurement for the blood-sugar type starts last, once the views and listeners
        // above are in place.
        this.startMeasure(HealthMeasureType.BTBSTYPE, new BsMainHealthListener(this));
    }

    /**
     * (non-Javadoc)
     *
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the pool frees the sound loaded in onCreate.
        soundPool.release();
    }

    /**
     * (non-Javadoc)
     *
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Page end and pause are reported only when analytics is enabled, matching the start calls
        // in onResume.
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageEnd("BsMain");
            MobclickAgent.onPause(this);
        }
    }

    /**
     * (non-Javadoc)
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppConfig.analyticsEnabled) {
            MobclickAgent.onPageStart("BsMain");
            MobclickAgent.onResume(this);
        }
    }
}

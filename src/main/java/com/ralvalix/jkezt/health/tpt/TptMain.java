/*
 * Shows the user's body temperature readings one at a time in a swipeable pager. The readings come
 * from the local TptDao store, from paged server loads and from a Bluetooth thermometer started by
 * startMeasure. The static helpers take the activity as their first argument and share its records
 * list, position index and currentData. switchPage moves position through records in the swipe
 * direction and passes the shown record and the one after it to TptResultDisplay.showTemperature.
 * At either end of the list, switchPage shows the loading dialog and requests either the next page
 * or a fresh first page. A new Bluetooth reading plays a sound, is shown against records[0] and is
 * uploaded when a user is logged in and the network is available.
 */
package com.ralvalix.jkezt.health.tpt;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.control.flingpage.CustomViewPager;
import com.ralvalix.jkezt.db.TptDao;
import com.ralvalix.jkezt.health.ViewPagerAdapter;
import com.ralvalix.jkezt.health.utils.BTTptData;
import com.ralvalix.jkezt.health.utils.HealthMeasureActivity;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.DateUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TptMain extends HealthMeasureActivity
{
    TextView timeView;
    TextView targetView;
    TextView targetSecondView;
    TextView stateView;
    ImageView pointerView;
    // --- 声音 ---
    SoundPool soundPool;
    /**
     * Maps key 1 to the sample id that SoundPool.load returned in onCreate; onMeasured plays that
     * key, so the ring sound is loaded before any reading can be handled.
     */
    Map sounds;
    LoadingDialog loadingDialog;
    /**
     * Orders records when a manually entered reading is inserted in onActivityResult.
     */
    TptDateComparator comparator;
    /**
     * Shared list of TptData that position indexes; index 0 supplies lastId in onCreate and is the
     * record a fresh measurement is compared against.
     */
    List records = null;
    /**
     * Id of records[0] when the activity was created; switchPage passes it as the createTime
     * argument of loadPage when it fetches the next page.
     */
    String lastId;

    CustomViewPager viewPager;
    Handler pageHandler;
    int initialPage = 5000;
    /**
     * Swipe direction read by switchPage: 1 steps to position + 1 and 0 steps to position - 1. Any
     * other value, such as the starting -1, makes a swipe do nothing.
     */
    int direction = -1;
    int contentHeight = 0;
    int timeViewHeight = 0;
    View[] pageViews;
    ViewPagerAdapter pagerAdapter;
    /**
     * Index into records of the reading being shown; switchPage only moves it while it stays
     * between 0 and records.size() - 1.
     */
    int position = 0;
    float lastTouchX;
    TextView resultView;
    TextView unitView;

    /**
     * Range handed to pagerAdapter.setPendingFlags; both values start at 0, and switchPage sets
     * them to 1 and getPendingAdd() when a backward reload is tried offline.
     */
    int adapterStart = 0;
    int adapterEnd = 0;

    /**
     * Record currently displayed; it is set by switchPage, selectFirstRecord and a manual entry.
     */
    TptData currentData;

    /**
     * Points resultView, unitView and pointerView at the widgets inside the given page view, so
     * the next showTemperature call writes into that page rather than into the one bound before.
     */
    private void bindResultViews(final View view)
    {
        resultView = (TextView) view.findViewById(R.id.tpt_result);
        unitView = (TextView) view.findViewById(R.id.tpt_value_unit);
        pointerView = (ImageView) view.findViewById(R.id.ls_jkez_tpt_pointer);
    }

    /**
     * Locks pager scrolling, then schedules TptConnectTask for the page 500 ms later, but only
     * when the network is up and a user is logged in. Otherwise it just dismisses the loading
     * dialog that callers show beforehand.
     */
    private void loadPage(int page, String createTime)
    {
        viewPager.setScanScroll(false);
        if (NetworkUtils.isNetworkAvailable(this) && AppConfig.CurrentUser.getUserId() != null)
        {
            Handler handler = new Handler();
            handler.postDelayed(new TptConnectTask(this, page, createTime), 500);
        } else
            loadingDialog.dismiss();
    }

    /**
     * 翻页后显示相邻的记录，到达两端时加载更多或重新加载
     */
    static void switchPage(TptMain main, View view)
    {
        // With no records a swipe changes nothing, so this check guards every records.get below.
        if (main.records.size() != 0)
        {
            if (1 == main.direction)
            {
                int last = main.records.size() - 1;
                if (main.position < last)
                {
                    // Rebinding before position moves makes the page just swiped into view receive
                    // the new reading.
                    main.bindResultViews(view);
                    main.position++;
                    if (main.position >= 0 && main.position < main.records.size())
                    {
                        main.currentData = (TptData) main.records.get(main.position);
                        // The comparison record is the one after position, or null at the last
                        // index; e.g. with 3 records, moving from 1 to 2 shows records[2] with no
                        // comparison.
                        TptData next = main.records.size() > 1 && main.position != main.records.size() - 1
                                ? (TptData) main.records.get(main.position + 1) : null;
                        TptResultDisplay.showTemperature(main.currentData, next, main.resultView, main.unitView,
                                main.timeView, main.pointerView, main.targetSecondView, main.stateView);
                    }
                } else if (!main.loadingDialog.isShowing())
                {
                    // At the last index the next page is requested, but only while the dialog is
                    // not already up, so repeated swipes during a load start no second request.
                    main.loadingDialog.show(main, "正在加载");
                    if (!NetworkUtils.isNetworkAvailable(main))
                    {
                        main.loadingDialog.dismiss();
                        Toast.makeText(main, "请先检查网络", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        // The page number is the record count divided by 20 with integer division;
                        // e.g. 45 records ask for page 2, and so do 40.
                        int page = main.records.size() / 20;
                        LogUtils.d("TptMain", "loadmore....page: " + page);
                        main.loadPage(page, main.lastId);
                    }
                }
            } else if (main.direction == 0)
            {
                // Direction 0 walks back toward index 0 and uses the same comparison rule as the
                // forward step.
                if (main.position > 0)
                {
                    main.bindResultViews(view);
                    main.position--;
                    if (main.position >= 0 && main.position < main.records.size())
                    {
                        main.currentData = (TptData) main.records.get(main.position);
                        TptData next = main.records.size() > 1 && main.position != main.records.size() - 1
                                ? (TptData) main.records.get(main.position + 1) : null;
                        TptResultDisplay.showTemperature(main.currentData, next, main.resultView, main.unitView,
                                main.timeView, main.pointerView, main.targetSecondView, main.stateView);
                    }
                } else if (!main.loadingDialog.isShowing())
                {
                    // At index 0 a backward swipe reloads the first page from scratch, passing no
                    // id.
                    main.loadingDialog.show(main, "正在加载");
                    if (!NetworkUtils.isNetworkAvailable(main))
                    {
                        main.loadingDialog.dismiss();
                        // When offline, position returns to 0 and the adapter's pending range is
                        // set from 1 to getPendingAdd(). pageHandler then receives the item before
                        // the current one as its message code, and the toast follows.
                        main.position = 0;
                        main.adapterStart = 1;
                        main.adapterEnd = main.pagerAdapter.getPendingAdd();
                        main.pagerAdapter.setPendingFlags(main.adapterStart, main.adapterEnd);
                        main.pageHandler.sendEmptyMessage(main.viewPager.getCurrentItem() - 1);
                        Toast.makeText(main, "请先检查网络", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        main.loadPage(0, null);
                    }
                }
            }
        }
    }

    /**
     * 收到蓝牙体温计的测量结果
     */
    static void onMeasured(TptMain main, BTTptData data)
    {
        // Plays the sample stored under key 1 at full left and right volume, priority 1, with no
        // repeat and at normal rate.
        main.soundPool.play((Integer) main.sounds.get(1), 1.0F, 1.0F, 1, 0, 1.0F);
        TptData measured = new TptData();
        String value;
        // Index 1 reads getTemperature and index 2 reads getSurfaceTemperature; any other index
        // leaves the temperature null.
        if (data.getIndex() == 1)
        {
            value = String.valueOf(data.getTemperature());
        } else if (data.getIndex() == 2)
        {
            value = String.valueOf(data.getSurfaceTemperature());
        } else
        {
            value = null;
        }
        measured.setTemperature(value);
        measured.setMsgType(data.getFlag());
        measured.setVoiceType(data.getConnectionStatus());
        measured.setFacilityType(data.getMeasureStatus());
        measured.setFactory(data.getType());
        measured.setFacilityModel(data.getTime());
        // The record is stamped with the current time and with the Calendar day of week, which
        // runs from 1 for Sunday to 7 for Saturday.
        measured.setCreateTime(DateUtils.currentTime());
        measured.setWeekDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        // The new reading takes position 0 and is shown against records[0], or with no comparison
        // when records is empty.
        main.position = 0;
        TptData previous = main.records.size() > 0 ? (TptData) main.records.get(0) : null;
        TptResultDisplay.showTemperature(measured, previous, main.resultView, main.unitView,
                main.timeView, main.pointerView, main.targetSecondView, main.stateView);
        if (AppConfig.CurrentUser.getUserId() != null)
        {
            Float.parseFloat(value);
            ModelInitializer.init(main);
        }
        // An upload needs both a logged-in user and the network, and UploadCallback receives the
        // same record that was displayed; otherwise a toast asks the user to check the network or
        // log in.
        if (AppConfig.CurrentUser.getUserId() != null && NetworkUtils.isNetworkAvailable(main))
        {
            TptRequest.uploadData(main, measured, new UploadCallback(main, measured));
        } else
        {
            Toast.makeText(main, "请检查网络或查看是否登录！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gives code elsewhere in the package access to the private bindResultViews.
     */
    static void bindPageViews(TptMain main, View view)
    {
        main.bindResultViews(view);
    }

    /**
     * 按可用高度与屏幕宽度中较小者调整结果区域
     */
    static void resizeResultArea(TptMain main, int height)
    {
        LinearLayout resultLayout = (LinearLayout) main.findViewById(R.id.scale_bs_result);
        int screenWidth = AndroidVersion.getScreenWidth(main);
        // The square side is the smaller of the screen width and the given height. E.g. a width of
        // 720 and a height of 600 give size 600, a result layout 580 pixels tall and frames of 560
        // by 560.
        float size = screenWidth <= height ? screenWidth : height;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (size - 20.0F));
        resultLayout.setGravity(Gravity.CENTER);
        resultLayout.setGravity(8);
        resultLayout.setLayoutParams(params);
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams((int) (size - 40.0F), (int) (size - 40.0F));
        // Each of the four pages gets the same frame size and is made visible, so any page the
        // pager shows has the same geometry.
        FrameLayout frame0 = (FrameLayout) main.pageViews[0].findViewById(R.id.frameLayout1);
        frame0.setLayoutParams(frameParams);
        frame0.setVisibility(View.VISIBLE);
        FrameLayout frame1 = (FrameLayout) main.pageViews[1].findViewById(R.id.frameLayout1);
        frame1.setLayoutParams(frameParams);
        frame1.setVisibility(View.VISIBLE);
        FrameLayout frame2 = (FrameLayout) main.pageViews[2].findViewById(R.id.frameLayout1);
        frame2.setLayoutParams(frameParams);
        frame2.setVisibility(View.VISIBLE);
        FrameLayout frame3 = (FrameLayout) main.pageViews[3].findViewById(R.id.frameLayout1);
        frame3.setLayoutParams(frameParams);
        frame3.setVisibility(View.VISIBLE);
        // With no user or no records a 0.0 ℃ placeholder is shown in whichever result widgets were
        // bound last.
        if (AppConfig.CurrentUser.getUserId() == null || main.records.size() == 0)
        {
            main.resultView.setText("0.0");
            main.unitView.setText("℃");
        }
    }

    static void resetPosition(TptMain main)
    {
        main.position = 0;
    }

    /**
     * Expects records to be non-empty, because get(0) on an empty list throws
     * IndexOutOfBoundsException.
     */
    static void selectFirstRecord(TptMain main)
    {
        main.currentData = (TptData) main.records.get(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A return that carries no intent changes nothing.
        if (data == null)
            return;

        Bundle bundle = data.getExtras();
        switch (requestCode)
        {
            // Request code 0 is the one TptTread.launch uses; the trend screen's list arrives
            // under TptTread.extraListKey.
            case 0:
                final List list = (List) bundle.getSerializable(TptTread.extraListKey);
                if (list != null && list.size() != 0)
                {
                    // A null or empty list leaves records untouched. Otherwise the contents are
                    // replaced in place, so every holder of this list object sees the new data.
                    this.records.removeAll(this.records);
                    this.records.addAll(list);
                }
                break;
            // Request code 1 carries a manually entered record under the "TptInput" key.
            case 1:
                currentData = (TptData) bundle.getSerializable("TptInput");
                // The entered record is added, the list is re-sorted and position points at the
                // entered record; the comparison record is the one after it.
                records.add(currentData);
                Collections.sort(records, comparator);
                this.position = records.indexOf(currentData);
                // E.g. an entry sorted to index 2 of 5 is compared against records[3]; an entry
                // sorted to the last index has no comparison.
                TptData next = records.size() > position + 1 ? (TptData) records.get(position + 1) : null;
                TptResultDisplay.showTemperature(currentData, next, resultView, unitView, timeView, pointerView, targetSecondView, stateView);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_tpt_main);
        timeView = (TextView) this.findViewById(R.id.bs_time);
        targetView = (TextView) this.findViewById(R.id.bs_target);
        targetSecondView = (TextView) this.findViewById(R.id.bs_target);
        stateView = (TextView) this.findViewById(R.id.tpt_state);
        viewPager = (CustomViewPager) super.findViewById(R.id.viewPager);
        LinearLayout treadLayout = (LinearLayout) this.findViewById(R.id.ll_tread);
        treadLayout.setOnClickListener(new StartTreadClickListener(this));
        LinearLayout warningSetLayout = (LinearLayout) this.findViewById(R.id.ll_guide);
        warningSetLayout.setOnClickListener(new WarningSetClickListener(this));
        LinearLayout inputLayout = (LinearLayout) this.findViewById(R.id.ll_input);
        inputLayout.setOnClickListener(new InputClickListener(this));
        TextView backView = (TextView) this.findViewById(R.id.back_text);
        backView.setOnClickListener(new BackClickListener(this));
        // The ring sound is loaded under key 1, which is the key onMeasured plays.
        sounds = new HashMap();
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        sounds.put(1, soundPool.load(this, R.raw.ring, 1));
        loadingDialog = new LoadingDialog();
        comparator = new TptDateComparator();
        // Local records are read first, and lastId is taken only when there is at least one
        // record.
        records = new TptDao(this).queryAll();
        if (records.size() != 0)
            lastId = ((TptData) records.get(0)).getId();
        // A logged-in user gets the loading dialog and a fresh load of page 0; loadPage dismisses
        // the dialog itself when the network is down.
        if (AppConfig.CurrentUser.getUserId() != null)
        {
            loadingDialog.show(this, "正在加载");
            loadPage(0, null);
        }

        LayoutInflater inflater = super.getLayoutInflater();
        // Four inflated copies of the result layout back the pager adapter, and resizeResultArea
        // later sizes the frame inside each of them.
        pageViews = new View[4];
        View view0 = inflater.inflate(R.layout.ls_jkez_tpt_result, null);
        pageViews[0] = view0;
        View view1 = inflater.inflate(R.layout.ls_jkez_tpt_result, null);
        pageViews[1] = view1;
        View view2 = inflater.inflate(R.layout.ls_jkez_tpt_result, null);
        pageViews[2] = view2;
        View view3 = inflater.inflate(R.layout.ls_jkez_tpt_result, null);
        pageViews[3] = view3;
        pagerAdapter = new ViewPagerAdapter(pageViews);
        pagerAdapter.setPendingFlags(adapterStart, adapterEnd);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(initialPage);
        pageHandler = new PageHandler(this);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
        viewPager.setOnTouchListener(new SwipeTouchListener(this));
        pagerAdapter.setInstantiateListener(new CarouselIndexListener(this));

        // Swiping between readings is allowed only for a logged-in user.
        if (AppConfig.CurrentUser.getUserId() == null)
            viewPager.setScanScroll(false);
        else
            viewPager.setScanScroll(true);

        // Global layout listeners fire once views have been measured, so the sizes they read are
        // real rather than zero.
        final RelativeLayout scrollLayout = (RelativeLayout) this.findViewById(R.id.scrollview);
        ViewTreeObserver observer = scrollLayout.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new TptLayoutListener(this, scrollLayout));

        final TextView timeText = (TextView) this.findViewById(R.id.bs_time);
        ViewTreeObserver vto3 = targetView.getViewTreeObserver();
        vto3.addOnGlobalLayoutListener(new TptHeightListener(this));

        ViewTreeObserver vto = timeText.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new TptWidthListener(this));

        // Starts Bluetooth temperature measurement, with TptMeasureListener registered for the
        // results.
        this.startMeasure(HealthMeasureType.BTTEMPERATURETYPE, new TptMeasureListener(this));
    }

    @Override
    protected void onDestroy()
    {
        // Releasing the SoundPool when the activity is destroyed frees the loaded ring sample.
        soundPool.release();
        super.onDestroy();
    }


    @Override
    protected void onPause()
    {
        super.onPause();
        // Analytics page tracking under "TptMain" runs only while AppConfig.analyticsEnabled is
        // set; onResume starts the same page name.
        if (AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageEnd("TptMain");
            MobclickAgent.onPause(this);
        }

    }


    @Override
    protected void onResume()
    {
        super.onResume();
        if (AppConfig.analyticsEnabled)
        {
            MobclickAgent.onPageStart("TptMain");
            MobclickAgent.onResume(this);

        }
    }

}

/*
 * Shows uric acid readings one record at a time in a swipeable pager. It starts from records
 * cached by UaDao, then, for a signed-in user, loads pages from the network after a 500 ms delay.
 * The page-change and touch listeners set loadDirection, and turnPage then moves dataIndex through
 * dataList, asking for more pages when it reaches either end. New readings arrive from a Bluetooth
 * measurement (onMeasured) or from manual input (onActivityResult). Those readings update the same
 * dataList, dataIndex and result views that swiping uses, and the history screen can replace the
 * whole list.
 */
package com.ralvalix.jkezt.health.ua;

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
import com.ralvalix.jkezt.db.UaDao;
import com.ralvalix.jkezt.health.ViewPagerAdapter;
import com.ralvalix.jkezt.health.utils.BTUaData;
import com.ralvalix.jkezt.health.utils.HealthMeasureActivity;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.utils.DateUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UaMain extends HealthMeasureActivity {
	/**
	 * Request code for the manual input screen; onActivityResult reads the entered record from the
	 * "UaInput" extra.
	 */
	private static final int REQUEST_REALTIME_INPUT = 1;
	/**
	 * Request code for the history screen; it equals the pendingResult of 0 that UaTread.start
	 * passes to startActivityForResult.
	 */
	private static final int REQUEST_TREAD_INPUT = 0;
	SoundPool soundPool;
	// 数据列表
	List dataList = null;
	/**
	 * Maps the key 1 to the sound id returned by SoundPool.load; onMeasured plays it by that key.
	 */
	Map soundIds;
	UaDataTimeComparator comparator;
	/**
	 * Id of the first cached record; turnPage passes it as lastId when it asks for the next page.
	 */
	String currentId;
	LoadingDialog loader;
	
	
	TextView timeView ;	// 测量时间
	// 结果显示
	TextView resultText; // 结果的数值表示（Text形式）
	TextView unitText; 	// 结果的单位
	TextView stateText;	// 测量结果的状态显示
	ImageView pointerView;	// 结果指针
    TextView targetLabel; //指标TextView
    
	
	TextView targetView;		// 指标
	
	// 结果的ViewPager
	CustomViewPager viewPager;
	View[] pageViews;
	ViewPagerAdapter pagerAdapter;
	Handler pageHandler;
	
	/**
	 * Initial pager item; when offline, turnPage sends the item just before the current one to
	 * pageHandler.
	 */
	int startPage = 5000;
	/**
	 * Read by turnPage: 1 steps dataIndex forward, 0 steps back, and any other value, such as the
	 * initial -1, does nothing.
	 */
	int loadDirection = -1;
	int contentHeight = 0;
	int timeViewHeight = 0;
	/**
	 * Index in dataList of the record now displayed; the record at dataIndex + 1 is passed to the
	 * display as the previous one.
	 */
	int dataIndex = 0;
	/**
	 * Pending flags handed to pagerAdapter.setPendingFlags; both start at 0, and turnPage changes
	 * them only on the offline path.
	 */
	int firstOffset = 0;
	int lastOffset = 0;
	float lastTouchX;
	
	UaData currentData;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_ua_main);
		
		timeView = (TextView) findViewById(R.id.bs_time);
        targetView = (TextView) findViewById(R.id.ua_target);
        
        targetLabel = (TextView) findViewById(R.id.ua_target);
        stateText = (TextView) findViewById(R.id.ua_state);
		viewPager = (CustomViewPager) findViewById(R.id.viewPager);
		
		((LinearLayout) findViewById(R.id.ll_tread))
				.setOnClickListener(new UaHistoryClickListener(UaMain.this));
		((LinearLayout) findViewById(R.id.ll_guide))
				.setOnClickListener(new UaWarnSetClickListener(UaMain.this));
		((LinearLayout) findViewById(R.id.ll_input))
				.setOnClickListener(new UaInputClickListener(UaMain.this));
		// 返回按钮
		((TextView) findViewById(R.id.back_text)).setOnClickListener(new UaBackClickListener(UaMain.this));
		
		//增加点界面音效
		soundIds = new HashMap();
		// At most one stream plays at once on the music stream, so a new prompt replaces one still
		// playing.
		soundPool = new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		soundIds.put(1, soundPool.load(this, R.raw.ring, 1));
		
		loader = new LoadingDialog();
		comparator = new UaDataTimeComparator();
		// 从数据库加载缓存数据
		dataList = new UaDao(this).queryAll();
		// An empty cache leaves currentId null, so the first load-more request carries no lastId.
		if (dataList.size() != 0) {
			currentId = ((UaData) dataList.get(0)).getId();
		}
		// 未登录不加载数据
		if (AppConfig.CurrentUser.getUserId() != null) {
			loader.show(this, "正在加载");
			loadPage(0, null);
		}
		
		// 结果显示的ViewPager
		LayoutInflater inflater = this.getLayoutInflater();
		View resultView;
		// Four result pages are inflated from the same layout; bindResultViews rebinds the result
		// fields to whichever page is being shown.
		pageViews = new View[4];

		resultView = inflater.inflate(R.layout.ls_jkez_ua_result, null,
				false);
		pageViews[0] = resultView;
		resultView = inflater.inflate(R.layout.ls_jkez_ua_result, null,
				false);
		pageViews[1] = resultView;
		resultView = inflater.inflate(R.layout.ls_jkez_ua_result, null,
				false);
		pageViews[2] = resultView;
		resultView = inflater.inflate(R.layout.ls_jkez_ua_result, null,
				false);
		pageViews[3] = resultView;

		pagerAdapter = new ViewPagerAdapter(pageViews);
		// Both flags are still 0 here.
		pagerAdapter.setPendingFlags(firstOffset, lastOffset);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(startPage);
		
		pageHandler = new UaPageHandler(this);
		viewPager.setOnPageChangeListener(new UaMainPageChangeListener(this));
		viewPager.setOnTouchListener(new UaMainTouchListener(this));
		pagerAdapter.setInstantiateListener(new UaCarouselListener(this));
		// 未登录滑动锁死
		if (AppConfig.CurrentUser.getUserId() == null) {
			viewPager.setScanScroll(false);
		} else {
			viewPager.setScanScroll(true);
		}
		
		// 结果区域的layout
        RelativeLayout scrollLayout = (RelativeLayout) findViewById(R.id.scrollview);
        ViewTreeObserver observer1 = scrollLayout.getViewTreeObserver();
		// Heights are only known after layout, so these global layout listeners collect the sizes
		// of the result area, the target text and the time text.
		observer1.addOnGlobalLayoutListener(new UaLayoutHeightListener(this, scrollLayout));

		// 显示指标的textview的layout
		ViewTreeObserver observer2 = targetView.getViewTreeObserver();
		observer2.addOnGlobalLayoutListener(new UaScrollOffsetListener(this));

		// 显示时间的textview的layout
		ViewTreeObserver observer3 = timeView.getViewTreeObserver();
		observer3.addOnGlobalLayoutListener(new UaBottomHeightListener(this));
		
		// 注册蓝牙尿酸测量
        startMeasure(HealthMeasureType.BTUATYPE, new UaMainMeasureListener(this));
	}
	
	
	/**
     * 加载一页
     * @param page
     */
    private void loadPage(int page, String lastId) {
    	// Swiping stays locked while a page is being fetched.
    	viewPager.setScanScroll(false);
    	boolean online = NetworkUtils.isNetworkAvailable(this);
    	// 网络可用
    	if (online && AppConfig.CurrentUser.getUserId() != null) {
        	// 延时加载
    		new Handler().postDelayed(new UaDataLoadTask(UaMain.this
					,page,lastId), 500);
		} 
    	// 网络不可用隐藏
    	else {
    		// When offline or signed out, only the loading dialog is closed.
    		loader.dismiss();
		}
    }
    
    /**
	 * 绑定结果显示控件
	 * 
	 * @param view
	 */
	void bindResultViews(View view) {
		resultText = (TextView) view.findViewById(R.id.bs_result);
		unitText = (TextView) view.findViewById(R.id.bs_value_unit);
		pointerView = (ImageView) view.findViewById(R.id.ls_jkez_ua_pointer);
	}

	/**
	 * 按滑动方向显示相邻记录，到头时加载更多
	 * 
	 * @param view
	 */
	void turnPage(View view) {
		// With no records there is nothing to show and nothing is loaded.
		if (dataList.size() == 0) {
			return;
		}
		if (1 == loadDirection) {
			// Moving forward past the last index triggers a load instead of a page turn. For
			// example, with 3 records, stepping from index 1 to 2 shows the record at 2 with a
			// null previous record.
			int last = dataList.size() - 1;
			if (dataIndex < last) {
				bindResultViews(view);
				dataIndex++;
				if (dataIndex >= 0 && dataIndex < dataList.size()) {
					currentData = (UaData) dataList.get(dataIndex);
					UaData previousData = dataList.size() > 1 && dataIndex != dataList.size() - 1
							? (UaData) dataList.get(dataIndex + 1) : null;
					UaDisplayHelper.showUaResult(currentData, previousData, resultText, unitText, targetView, timeView, pointerView, stateText);
				}
			} else if (!loader.isShowing()) {
				loader.show(this, "正在加载");
				if (!NetworkUtils.isNetworkAvailable(this)) {
					loader.dismiss();
					Toast.makeText(this, "请先检查网络", Toast.LENGTH_SHORT).show();
				} else {
					// Pages are counted in blocks of 20, so 45 records ask for page 2.
					int page = dataList.size() / 20;
					LogUtils.d("UaMain", "loadmore....page: " + page);
					loadPage(page, currentId);
				}
			}
		} else if (loadDirection == 0) {
			// Moving back below index 0 reloads the first page instead.
			if (dataIndex > 0) {
				bindResultViews(view);
				dataIndex--;
				if (dataIndex >= 0 && dataIndex < dataList.size()) {
					currentData = (UaData) dataList.get(dataIndex);
					UaData previousData = dataList.size() > 1 && dataIndex != dataList.size() - 1
							? (UaData) dataList.get(dataIndex + 1) : null;
					UaDisplayHelper.showUaResult(currentData, previousData, resultText, unitText, targetView, timeView, pointerView, stateText);
				}
			} else if (!loader.isShowing()) {
				loader.show(this, "正在加载");
				if (!NetworkUtils.isNetworkAvailable(this)) {
					// 无网络时回到第一条
					dataIndex = 0;
					firstOffset = 1;
					lastOffset = pagerAdapter.getPendingAdd();
					pagerAdapter.setPendingFlags(firstOffset, lastOffset);
					pageHandler.sendEmptyMessage(viewPager.getCurrentItem() - 1);
					loader.dismiss();
					Toast.makeText(this, "请先检查网络", Toast.LENGTH_SHORT).show();
				} else {
					loadPage(0, null);
				}
			}
		}
	}

	/**
	 * 蓝牙测量完成：播放提示音、显示并上传结果
	 * 
	 * @param data
	 */
	void onMeasured(BTUaData data) {
		// Plays sound key 1 at full volume on both channels, with priority 1, no loop and normal
		// rate.
		soundPool.play((Integer) soundIds.get(1), 1.0F, 1.0F, 1, 0, 1.0F);
		// Copies the Bluetooth reading into a new UaData, field by field as written here, and
		// stamps it with the current time and weekday.
		UaData measured = new UaData();
		measured.setValue(NumberUtils.format(data.getValue()));
		measured.setMsgType(data.getFlag());
		measured.setVoiceType(data.getStatus());
		measured.setFacilityType(data.getState());
		measured.setFactory(data.getLevel());
		measured.setFacilityModel(data.getTime());
		measured.setCreateTime(DateUtils.currentTime());
		measured.setWeekDay(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
		// The display returns to the newest position, and the current first record serves as the
		// previous reading.
		dataIndex = 0;
		UaData previousData = dataList.size() > 0 ? (UaData) dataList.get(dataIndex) : null;
		UaDisplayHelper.showUaResult(measured, previousData, resultText, unitText, targetView, timeView, pointerView, stateText);
		if (AppConfig.CurrentUser.getUserId() != null) {
			data.getValue();
			UaInitializer.init(this);
		}
		// Upload needs both a signed-in user and a network; otherwise one toast covers both
		// causes.
		if (AppConfig.CurrentUser.getUserId() != null && NetworkUtils.isNetworkAvailable(this)) {
			UaApi.uploadData(this, measured, new UaUploadCallback(this, measured));
		} else {
			Toast.makeText(this, "请检查网络或查看是否登录！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * 按可用高度调整结果区域大小
	 * 
	 * @param height
	 */
	void adjustResultLayout(int height) {
		LinearLayout resultLayout = (LinearLayout) findViewById(R.id.scale_bs_result);
		int screenWidth = AndroidVersion.getScreenWidth(this);
		// The result area is square and limited by the smaller of screen width and available
		// height. For example, a width of 720 and a height of 600 give a size of 600: the result
		// layout becomes 580 high, and each frame becomes 560 by 560.
		float size = screenWidth <= height ? screenWidth : height;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (size - 20.0F));
		resultLayout.setGravity(Gravity.CENTER);
		resultLayout.setGravity(8);
		resultLayout.setLayoutParams(params);
		LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams((int) (size - 40.0F), (int) (size - 40.0F));
		FrameLayout frame0 = (FrameLayout) pageViews[0].findViewById(R.id.frameLayout1);
		frame0.setLayoutParams(frameParams);
		frame0.setVisibility(View.VISIBLE);
		FrameLayout frame1 = (FrameLayout) pageViews[1].findViewById(R.id.frameLayout1);
		frame1.setLayoutParams(frameParams);
		frame1.setVisibility(View.VISIBLE);
		FrameLayout frame2 = (FrameLayout) pageViews[2].findViewById(R.id.frameLayout1);
		frame2.setLayoutParams(frameParams);
		frame2.setVisibility(View.VISIBLE);
		FrameLayout frame3 = (FrameLayout) pageViews[3].findViewById(R.id.frameLayout1);
		frame3.setLayoutParams(frameParams);
		frame3.setVisibility(View.VISIBLE);
		// 未登录或无数据时显示默认值
		if (AppConfig.CurrentUser.getUserId() == null || dataList.size() == 0) {
			resultText.setText("0.00");
			unitText.setText("mmol/L");
		}
	}
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);

		// A null intent means no data came back, so neither branch runs.
		if (intent == null) {
			return;
		}

		Bundle bundle = intent.getExtras();
		
		switch (requestCode) {
		// 从Tread返回
		case REQUEST_TREAD_INPUT:
			List list = (List) bundle.getSerializable(UaTread.EXTRA_LIST);
			// The history screen's list replaces dataList in place only if it is non-empty; an
			// empty or missing list keeps the current records.
			if (list != null && list.size() != 0) {
				dataList.removeAll(dataList);
				dataList.addAll(list);
			}
			
			break;

		// 从实时录入返回
		case REQUEST_REALTIME_INPUT:
			currentData = (UaData) bundle.getSerializable("UaInput");
			// The manual entry's level is computed from its value before it joins the list.
			currentData.setLevel(UaApi.classifyLevel(NumberUtils.toFloat(currentData.getValue())));
			dataList.add(currentData); // 加入缓存
			// After sorting, indexOf finds the new record's position, and the next entry, if there
			// is one, is shown as its previous reading.
			Collections.sort(dataList, comparator); // 排序

			dataIndex = dataList.indexOf(currentData);
			UaData previousData;
			if (dataIndex + 1 < dataList.size()) {
				previousData = (UaData) dataList.get(dataIndex + 1);
			}
			else {
				previousData = null;
			}
			UaDisplayHelper.showUaResult(currentData, previousData, resultText, unitText, targetView, timeView, pointerView, stateText);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Frees the loaded sound and the pool when the activity ends.
		soundPool.release();
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// 放到所有onPause的最后
		if (AppConfig.analyticsEnabled) {
			// Umeng analytics page name; onPageStart in onResume is paired with onPageEnd here.
			String pn = "UaMain";
			MobclickAgent.onPageEnd(pn);
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 放到所有onResume的最后
		if (AppConfig.analyticsEnabled) {
			String pn = "UaMain";
			MobclickAgent.onPageStart(pn);
			MobclickAgent.onResume(this);
		}
	}
}

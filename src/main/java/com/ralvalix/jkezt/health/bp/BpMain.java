/*
 * Runs the blood pressure screen: it shows stored and downloaded readings in a swipeable pager,
 * connects to a meter, and turns the meter's packets into saved, uploaded records. Packets arrive
 * as BTBpData through onDataReceived (transport 2, answered through sendTransmitData) or
 * onMeasureData (transport 4, answered by writes on characteristic). AppConfig.deviceName picks a
 * per-device handler, and that handler's unit codes switch between the measuring and idle states.
 * The busy flag, currentIndex, bpDataList and the widget fields bound by bindResultViews are
 * shared between these packet paths and the pager callbacks. onCreate fills resultViews, the sound
 * pool and bpDataList, which later methods read.
 */
package com.ralvalix.jkezt.health.bp;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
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
import com.ralvalix.jkezt.analyze.BpProtocolParser;
import com.ralvalix.jkezt.analyze.MbbBtAnalyzer;
import com.ralvalix.jkezt.analyze.PgBtAnalyzer;
import com.ralvalix.jkezt.analyze.RdeBtAnalyzer;
import com.ralvalix.jkezt.analyze.UreBtAnalyzer;
import com.ralvalix.jkezt.analyze.YuwellBpAnalyzer;
import com.ralvalix.jkezt.bluetooth.ble.BleScanning;
import com.ralvalix.jkezt.bluetooth.ble.BleWrapper;
import com.ralvalix.jkezt.bluetooth.ble.BleWrapperUiCallbacks;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.control.flingpage.CustomViewPager;
import com.ralvalix.jkezt.db.BpDao;
import com.ralvalix.jkezt.health.CommonBtActitvity;
import com.ralvalix.jkezt.health.ViewPagerAdapter;
import com.ralvalix.jkezt.health.utils.BTBpData;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.AndroidVersion;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class BpMain extends CommonBtActitvity implements
		BleWrapperUiCallbacks {

	private SoundPool soundPool = null;
	/**
	 * Key 1 holds the sound id loaded in onCreate and played by saveMeasurement.
	 */
	private Map soundIds = null;

	TextView pcpText = null;
	TextView pdpText = null;
	TextView pmText = null;
	TextView timeText = null;

	/**
	 * These widget fields are rebound by bindResultViews to one pager page at a time, so each
	 * update goes to the page bound last.
	 */
	TextView resultText;
	ImageView scanningIcon;
	ImageView pointerIcon;
	private ImageView measurementStateIcon;
	CustomViewPager viewPager;
	Handler pageHandler;
	View[] resultViews;
	BpDataDateDescComparator dateComparator;
	ViewPagerAdapter pagerAdapter;
	float lastTouchX;
	int layoutHeight;
	int containerHeight;
	/**
	 * Create time of the first locally stored record, sent with load-more requests from
	 * showAdjacentRecord.
	 */
	String latestDate;
	int requestCount = 0;
	List bpDataList = null;
	/**
	 * Starts at -1; showAdjacentRecord moves forward on 1 and backward on 0, and does nothing on
	 * any other value.
	 */
	int scrollDirection = -1;
	int initialPage = 5000;
	/**
	 * Index into bpDataList of the record on screen; saveMeasurement and resetCurrentIndex set it
	 * back to 0.
	 */
	int currentIndex = 0;
	LoadingDialog loadingDialog;
	Handler delayHandler = new Handler();
	BleWrapper bleWrapper =null;
	BleScanning bleScanning =null;
	PgBtAnalyzer pgAnalyzer=null;
	YuwellBpAnalyzer yuwellAnalyzer=null;
	RdeBtAnalyzer rdeAnalyzer=null;
	MbbBtAnalyzer mbbAnalyzer=null;
	BpProtocolParser protocolParser=null;
	UreBtAnalyzer ureAnalyzer=null;
	
	/**
	 * Cached result of the hardware check, set only once onDeviceNotFound has built bleWrapper.
	 */
	private boolean bleSupported=false;
	BluetoothGattCharacteristic characteristic;
	/**
	 * Passed to pagerAdapter.setPendingFlags; showAdjacentRecord sets one removal when a backward
	 * load has no network.
	 */
	int pendingRemoveCount = 0;
	int pendingAddCount = 0;
	boolean destroyed = false;
	/**
	 * Set when a result or error packet is handled and cleared by the packet that starts the next
	 * exchange, so repeats of one packet act only once.
	 */
	private boolean busy=false;
	/**
	 * Used only by the onMeasureData branch that has a connection timeout; a cancelled Timer
	 * cannot be scheduled again, so a new one is made each time.
	 */
	Timer timer=null;
	
	Handler errorHandler = new BpMeasureErrorHandler(this);
	
	/**
	 * Paging stops before the fetch, and BpFetchRecordsTask runs 500 ms later on this thread's
	 * looper. Without network or a logged-in user no fetch is posted, so the loading dialog is
	 * dismissed here instead of staying on screen.
	 */
	final void loadPage(int page, String date, boolean set) {
		viewPager.setScanScroll(false);
		if(NetworkUtils.isNetworkAvailable(this) && AppConfig.CurrentUser.getUserId()!= null){
			Handler handle = new Handler();
			handle.postDelayed(new BpFetchRecordsTask(this, page, date, set), 500);
		}else{
			loadingDialog.dismiss();
		}
	}

	static void resetCurrentIndex(BpMain main) {
		main.currentIndex = 0;
	}

	/**
	 * Waits one second on delayHandler before BpInitConnectTask runs with the device.
	 */
	static void postConnect(BpMain main, BluetoothDevice device) {
		BpInitConnectTask task = new BpInitConnectTask(main, device);
		main.delayHandler.postDelayed(task, 1000L);
	}

	// Moves to the next or previous stored record; at either end more records are loaded from the server
	static void showAdjacentRecord(BpMain main, View view) {
		if (main.bpDataList.size() != 0) {
			// The views are rebound before the index moves, so the record is drawn on the page
			// being entered; the bounds check after the step guards the list read.
			if (1 == main.scrollDirection) {
				int lastPosition = main.bpDataList.size() - 1;
				if (main.currentIndex < lastPosition) {
					main.bindResultViews(view);
					main.currentIndex++;
					if (main.currentIndex >= 0 && main.currentIndex < main.bpDataList.size()) {
						BpViewUpdater.showResultWithTime((BpData) main.bpDataList.get(main.currentIndex),
								main.scanningIcon, main.resultText, main.pointerIcon, main.pcpText,
								main.pdpText, main.pmText, main.timeText);
					}
				} else if (!main.loadingDialog.isShowing()) {
					main.loadingDialog.show(main, "正在加载");
					if (!NetworkUtils.isNetworkAvailable(main)) {
						main.loadingDialog.dismiss();
						Toast.makeText(main, "请先检查网络", Toast.LENGTH_SHORT).show();
					} else {
						// The record count divided by 20 picks the next page: 40 records give page
						// 2, and 45 also give page 2 through integer division.
						int page = main.bpDataList.size() / 20;
						LogUtils.d("BpMain", "loadmore....page: " + page);
						main.loadPage(page, main.latestDate, false);
					}
				}
			} else if (main.scrollDirection == 0) {
				if (main.currentIndex > 0) {
					main.bindResultViews(view);
					main.currentIndex--;
					if (main.currentIndex >= 0 && main.currentIndex < main.bpDataList.size()) {
						BpViewUpdater.showResultWithTime((BpData) main.bpDataList.get(main.currentIndex),
								main.scanningIcon, main.resultText, main.pointerIcon, main.pcpText,
								main.pdpText, main.pmText, main.timeText);
					}
				} else if (!main.loadingDialog.isShowing()) {
					main.loadingDialog.show(main, "正在加载");
					if (!NetworkUtils.isNetworkAvailable(main)) {
						main.loadingDialog.dismiss();
						// Offline at the first record: the index returns to 0, the adapter is told
						// to drop one page, and pageHandler gets the item before the current one
						// as its message code.
						main.currentIndex = 0;
						main.pendingRemoveCount = 1;
						main.pendingAddCount = main.pagerAdapter.getPendingAdd();
						main.pagerAdapter.setPendingFlags(main.pendingRemoveCount, main.pendingAddCount);
						main.pageHandler.sendEmptyMessage(main.viewPager.getCurrentItem() - 1);
						Toast.makeText(main, "请先检查网络", Toast.LENGTH_SHORT).show();
					} else if (main.bpDataList.size() == 0) {
						main.loadPage(0, null, false);
					} else {
						main.loadPage(0, null, true);
					}
				}
			}
		}
	}

	static void connectDevice(BpMain main, BluetoothDevice device) {
		// After onDestroy no new connection is started.
		if (!main.destroyed) {
			main.bleWrapper.connect(device.getAddress(), true);
		}
	}

	static void scheduleCharacteristicSetup(BpMain main, BluetoothGattCharacteristic characteristic) {
		// new Handler() binds to the calling thread's Looper, so this method and
		// scheduleCharacteristicFollowUp must be called from a Looper thread such as the UI
		// thread; both wait three seconds.
		new Handler().postDelayed(new BpPacketNotifyTask(main, characteristic), 3000L);
	}

	static void bindResultViewsFor(BpMain main, View view) {
		main.bindResultViews(view);
	}

	static void scheduleCharacteristicFollowUp(BpMain main, BluetoothGattCharacteristic characteristic) {
		new Handler().postDelayed(new BpPacketIndicateTask(main, characteristic), 3000L);
	}

	// Sizes the result area and the four result frames to the smaller of screen width and available height
	static void resizeResultFrames(BpMain main, int height) {
		LinearLayout resultLayout = (LinearLayout) main.findViewById(R.id.scale_bp_result);
		int screenWidth = AndroidVersion.getScreenWidth(main);
		// The smaller of screen width and height is used so the square frames fit. A 1080-wide
		// screen with height 900 gives a result area 880 high and frames of 860 by 860.
		float size = screenWidth <= height ? screenWidth : height;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, (int) (size - 20.0F));
		resultLayout.setGravity(Gravity.CENTER);
		resultLayout.setGravity(8);
		resultLayout.setLayoutParams(params);
		LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams((int) (size - 40.0F),
				(int) (size - 40.0F));
		// resultViews must already hold the four pages inflated in onCreate.
		FrameLayout frame1 = (FrameLayout) main.resultViews[0].findViewById(R.id.mframelay);
		frame1.setLayoutParams(frameParams);
		frame1.setVisibility(View.VISIBLE);
		FrameLayout frame2 = (FrameLayout) main.resultViews[1].findViewById(R.id.mframelay);
		frame2.setLayoutParams(frameParams);
		frame2.setVisibility(View.VISIBLE);
		FrameLayout frame3 = (FrameLayout) main.resultViews[2].findViewById(R.id.mframelay);
		frame3.setLayoutParams(frameParams);
		frame3.setVisibility(View.VISIBLE);
		FrameLayout frame4 = (FrameLayout) main.resultViews[3].findViewById(R.id.mframelay);
		frame4.setLayoutParams(frameParams);
		frame4.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_bp_main);
		this.timeText = ((TextView) this.findViewById(R.id.bp_timeText));
		this.pcpText = ((TextView) this.findViewById(R.id.pcpresult));
		this.pdpText = ((TextView) this.findViewById(R.id.pdpresult));
		this.pmText = ((TextView) this.findViewById(R.id.pmresult));
		this.viewPager = (CustomViewPager) findViewById(R.id.viewPager);
		TextView btnBack = (TextView) findViewById(R.id.back_text);
		btnBack.setOnClickListener(new BpCloseClickListener(this));

		LinearLayout llTread = (LinearLayout) findViewById(R.id.ll_tread);
		llTread.setOnClickListener(new BpTreadClickListener(this));
		LinearLayout llGuide = (LinearLayout) findViewById(R.id.ll_guide);
		llGuide.setOnClickListener(new BpWarningClickListener(this));
		LinearLayout llInput = (LinearLayout) findViewById(R.id.ll_input);
		llInput.setOnClickListener(new BpInputClickListener(this));
		// The pool plays one stream at a time; the id returned by load is stored under key 1.
		this.soundIds = new HashMap();
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		this.soundIds.put(1, soundPool.load(this, R.raw.ring, 1));
		this.destroyed = false;
		this.loadingDialog = new LoadingDialog();
		this.dateComparator = new BpDataDateDescComparator();
		// Local records are read first, and the first one's create time becomes latestDate for
		// later load-more requests.
		BpDao bpDao = new BpDao(this);
		this.bpDataList = bpDao.queryAll();
		if (this.bpDataList.size() != 0) {
			this.latestDate = ((BpData) this.bpDataList.get(0)).getCreateTime();
		}
		// A logged-in user also gets page 0 from the server, shown behind the loading dialog.
		if(AppConfig.CurrentUser.getUserId()!= null){
			this.loadingDialog.show(this, "正在加载");
			loadPage(0, null, false);
		}
		LayoutInflater inflater = getLayoutInflater();
		// Four copies of the same result layout back the pager; resizeResultFrames later sizes
		// each of them.
		resultViews = new View[4];
		View view1 = inflater.inflate(R.layout.ls_jkez_bp_result, null);
		resultViews[0] = view1;
		View view2 = inflater.inflate(R.layout.ls_jkez_bp_result, null);
		resultViews[1] = view2;
		View view3 = inflater.inflate(R.layout.ls_jkez_bp_result, null);
		resultViews[2] = view3;
		View view4 = inflater.inflate(R.layout.ls_jkez_bp_result, null);
		resultViews[3] = view4;

		pagerAdapter = new ViewPagerAdapter(resultViews);
		pagerAdapter.setPendingFlags(pendingRemoveCount, pendingAddCount);

		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(initialPage);
		this.pageHandler = new BpPageHandler(this);

		this.viewPager
				.setOnPageChangeListener(new BpPageChangeListener(this));
		viewPager.setOnTouchListener(new BpSwipeTouchListener(this));

		pagerAdapter.setInstantiateListener(new BpCarouselListener(this));
		// Swiping between records is enabled only for a logged-in user, the same rule
		// showIdleState applies.
		if(AppConfig.CurrentUser.getUserId() == null){
			viewPager.setScanScroll(false);
		}else{
			viewPager.setScanScroll(true);
		}
		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.RelativeLayout);
		// Global layout listeners read the measured heights of both containers after layout has
		// run.
		ViewTreeObserver vto0 = linearLayout.getViewTreeObserver();
		vto0.addOnGlobalLayoutListener(new BpLayoutHeightListener(this, linearLayout));

		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.bp_mainlay);
		ViewTreeObserver vto = relativeLayout.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new BpLayoutListener(this, relativeLayout));

		// The inherited startMeasure is called last, after the views, pager and listeners are in
		// place.
		this.startMeasure(HealthMeasureType.BTBPTYPE);		
	}

	
	@Override
	protected void onDestroy(){
		super.onDestroy();
		BpStatusIndicator.resetAnimationCount();
		soundPool.release();
		if(timer != null){
			timer.cancel();
		}
		// destroyed stops connectDevice and uiDeviceDisconnected from starting new connections
		// after this point.
		destroyed = true;		
		try{
			// bleWrapper is only created on this SDK range in onDeviceNotFound, so the same check
			// guards its shutdown. Exceptions from disconnect or close are logged, not thrown.
			if(AndroidVersion.getSdkVersion().compareTo(AndroidVersion.minVersion) >= 0){
				if (bleWrapper != null) {
					bleWrapper.diconnect();
					bleWrapper.close();
				}
			}
		}catch(Exception ex){
			LogUtils.d("BpMain", ex.toString());
		}
	}
	
	@Override
	public final BluetoothDevice filterDevice(BluetoothDevice device) {
		// Every device is accepted; only the device type (2: blood pressure) is recorded.
		AppConfig.deviceType = 2;
		return device;
	}

	
	/**
	 * transport 2 sends commands through sendTransmitData and transport 4 writes them to the GATT
	 * characteristic. Unit 0 is an acknowledgement: it clears busy so the next result can be
	 * saved. Units 2 and 3 set busy, so a repeated result or error packet is handled once.
	 */
	private void handleFmdData(BTBpData data,int transport){
		if(data.getUnit()==0){
			LogUtils.d("BpMain", "发送成功指令");
			busy = false;
			if(4 == transport){
				PgBtAnalyzer.writeConnectCommand(bleWrapper, characteristic);
			}else if(2 == transport){
				this.sendTransmitData(PgBtAnalyzer.buildConnectCommand(), "BPDATA");
			}
		}else if(data.getUnit() == 1){
			showMeasuringState();
		}else if(data.getUnit() == 2){
			if(!busy){
				busy =true;
				showIdleState();
				saveMeasurement(data, transport);
			}
		}else if(data.getUnit() == 3){
			if(!busy){
				busy =true;
			 	showIdleState();
				BpViewUpdater.setTextValue(resultText, "错误");
				Toast.makeText(this, PgBtAnalyzer.describeError(data), Toast.LENGTH_SHORT).show();
				// BpFmdCommandTask runs 4 s later with the same transport, as it does 20 s after a
				// saved result.
				postDelayedCommand(4000L,transport);
			}	
		}		
	}
	
	/**
	 * Unit 1 starts a measurement and clears busy; after that, units 2, 3 and 4 each act once.
	 * Unit 0 only shows the idle state and leaves busy as it is.
	 */
	private void handleBtBpmData(BTBpData data,int transport){
		if(data.getUnit() == 0){
			this.showIdleState();
		}else if(data.getUnit() == 1){
			busy =false;
			this.showMeasuringState();
		}else if(data.getUnit() == 2){
			if(!busy){
				busy =true;
			 	showIdleState();
				saveMeasurement(data, transport);
			}			
		}else if(data.getUnit() == 3){
			if(!busy){
				busy =true;
				showIdleState();
				BpViewUpdater.setTextValue(resultText, "错误");
				Toast.makeText(this, RdeBtAnalyzer.describeError(data), Toast.LENGTH_SHORT).show();
				postDelayedCommand(4000L,transport);
			}			
		}else if(data.getUnit() == 4){
			if(!busy){
				busy =true;
			 	showIdleState();
				Toast.makeText(this, "电量不足", Toast.LENGTH_SHORT).show();
			}	
		}
	}
	
	/**
	 * Every unit 0 packet is answered with the mode-four command; only the first one after a status
	 * packet (unit 1 or 2) saves a record.
	 */
	private void handleRbpData(BTBpData data,int transport){
		if(data.getUnit() == 0){
			if(!busy){	// the device repeats its result frame: one record per measurement
				busy = true;
				showIdleState();
				saveMeasurement(data, transport);
			}
			if(4 == transport){
				MbbBtAnalyzer.writeModeFourCommand(bleWrapper, characteristic);
			}else{
				this.sendTransmitData(MbbBtAnalyzer.buildModeFourCommand(), "BPDATA");
			}
		}else if(data.getUnit() == 1){
			busy = false;
			if(4 == transport){
				MbbBtAnalyzer.writeModeTwoCommand(bleWrapper, characteristic);
			}else{
				this.sendTransmitData(MbbBtAnalyzer.buildModeTwoCommand(), "BPDATA");
			}			
		}else if(data.getUnit() == 2){
			busy = false;
			this.showMeasuringState();
		}else if(data.getUnit() == 3){
			// Error packets here are not guarded by busy, so each one shows the toast.
			this.showIdleState();
			BpViewUpdater.setTextValue(resultText, "错误");
			Toast.makeText(this, MbbBtAnalyzer.describeError(data), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public final void onDataReceived(Object dataObject) {
		// Transport 2 path: the first device-name match picks the handler, a name that matches
		// none is ignored, and a null packet is dropped.
		BTBpData data = (BTBpData) dataObject;
		if (data != null) {
			if(AppConfig.deviceName.contains("Fmd Blood Pre")){
				handleFmdData(data, 2);
			}else if(AppConfig.deviceName.contains("BT-BPM")){
				handleBtBpmData(data, 2);
			}else if(AppConfig.deviceName.contains("RBP")){
				handleRbpData(data, 2);
			}
		}
	}
	

	public final void onMeasureData(Object dataObj) {
		// Transport 4 path, chosen by device name in the same way; the order of the checks decides
		// the handler when a name contains more than one key.
		BTBpData data = (BTBpData) dataObj;
		if (data != null) {
			if(AppConfig.deviceName.contains("Fmd Blood Pre")){
				handleFmdData(data, 4);
			} else if(AppConfig.deviceName.contains("Yuwell BloodPressure")){
				// Unit 1 restarts a 3-second daemon timer that runs BpConnectTimeoutTask, and
				// cancelling first keeps only one pending. Unit 2 cancels it and saves, with no
				// busy guard.
				if(data.getUnit() == 1){
					showMeasuringState();
					if(this.timer != null){
						this.timer.cancel();
					}
					this.timer = new Timer(true);
					BpConnectTimeoutTask timeoutTask = new BpConnectTimeoutTask(this);
					this.timer.schedule(timeoutTask, 3000);
				}else if(data.getUnit() == 2){
					if(this.timer != null){
						this.timer.cancel();
					}
					showIdleState();
					saveMeasurement(data, 4);
				}
			} else if(AppConfig.deviceName.contains("BT-BPM")){
				handleBtBpmData(data, 4);
			} else if(AppConfig.deviceName.contains("RBP")){
				handleRbpData(data, 4);
			}else if(AppConfig.deviceName.contains("eBlood-Pressure")){	
				// In this branch and the next, unit 3 is the result and unit 2 the error, unlike
				// handleFmdData. After saving, a start command is written over characteristic.
				if(data.getUnit() == 3){
					showIdleState();	
					saveMeasurement(data, 4);
					BpProtocolParser.writeStartCommand(bleWrapper, characteristic);
				}else if(data.getUnit() == 1){
					showMeasuringState();
				}else if(data.getUnit() == 2){
					showIdleState();						
					BpViewUpdater.setTextValue(resultText, "错误");
					Toast.makeText(this, BpProtocolParser.describeError(data), Toast.LENGTH_SHORT).show();
				}					
			}else if(AppConfig.deviceName.contains("Bluetooth BP")){
				if(data.getUnit() == 3){
					showIdleState();	
					saveMeasurement(data, 4);
					UreBtAnalyzer.writeStartCommand(bleWrapper,characteristic);
				}else if(data.getUnit() == 1){
					showMeasuringState();
				}else if(data.getUnit() == 2){
					showIdleState();						
					BpViewUpdater.setTextValue(resultText, "错误");
					Toast.makeText(this, UreBtAnalyzer.describeError(data), Toast.LENGTH_SHORT).show();					
				}			
			}
		}
	}


	@Override
	public final void onConnected() {
		// Only these two device names get a first command on connect, sent over transport 2; other
		// devices get nothing here.
		if(AppConfig.deviceName.contains("BT-BPM")){
			this.sendTransmitData(RdeBtAnalyzer.buildStatusCommand(), "BPDATA");
		}else if(AppConfig.deviceName.contains("RBP")){
			this.sendTransmitData(MbbBtAnalyzer.buildModeOneCommand(), "BPDATA");
		}
	}
	
	@Override
	public final void onDeviceNotFound() {
		if(AndroidVersion.getSdkVersion().compareTo(AndroidVersion.minVersion) >= 0){
			// The wrapper is built once and its hardware check cached in bleSupported. Without BLE
			// support, or on an older SDK, the inherited retryConnect is used instead of a scan.
			if(bleWrapper == null){
				bleWrapper = new BleWrapper(this, this);	
				bleSupported = this.bleWrapper.checkBleHardwareAvailable();			
			}
	
			if(bleSupported){
				this.runOnUiThread(new BpScanTask(this));
			}else{
				retryConnect();
			}
		}else{
			retryConnect();
		}		
	}
	
	/**
	 * Handler binds to the calling thread's Looper; saveMeasurement passes 20 s and the error
	 * branches pass 4 s.
	 */
	private void postDelayedCommand(long delay,final int transport){
		Handler handler = new Handler();
		final Runnable r = new BpFmdCommandTask(this,transport);
		handler.postDelayed(r,delay);	
	}
	
	/**
	 * Points the shared widget fields at the widgets of one pager page; they stay null until the
	 * first bind.
	 */
	private void bindResultViews(View view){
		resultText = ((TextView) view.findViewById(R.id.bp_result));
		scanningIcon = ((ImageView) view.findViewById(R.id.bp_scanning));
		pointerIcon = ((ImageView) view.findViewById(R.id.bp_pointer));
		measurementStateIcon = ((ImageView) view.findViewById(R.id.bp_measurement_state));	
	}

	
	/**
	 * Plays the sound loaded in onCreate, copies the reading into a BpData stamped with the
	 * current time and weekday, shows it and then uploads it.
	 */
	private void saveMeasurement(BTBpData data,final int transport){
		soundPool.play((Integer) this.soundIds.get(1), 1, 1, 1, 0, 1);
		BpData bp = new BpData();	
		bp.setSystolic(data.getSystolic());
		bp.setDiastolic(data.getDiastolic());
		bp.setPulse(data.getPulse());	
		bp.setMsgType(data.getMeasureMode());	
		bp.setVoiceType(data.getLevel());		
		// Device fields go into differently named BpData properties: measure mode into msgType,
		// level into voiceType, phase into facilityType, stage into factory and MAC into
		// facilityModel.
		bp.setFacilityType(data.getPhase());
		bp.setFactory(data.getStage());		
		bp.setFacilityModel(data.getMac());	
		bp.setCreateTime(DateUtils.currentTime());
		Calendar ca = Calendar.getInstance();
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
		bp.setWeekDay(ca.get(Calendar.DAY_OF_WEEK));		
		currentIndex = 0;
		BpViewUpdater.showResult(bp, scanningIcon, resultText,
				pointerIcon,measurementStateIcon, pcpText, pdpText, pmText,timeText);
		// BpFmdCommandTask runs 20 s later with the same transport.
		postDelayedCommand(20000L,transport);
	
		if(AppConfig.CurrentUser.getUserId() != null){			
			AppConfig.CurrentUser.getName();
			AppConfig.CurrentUser.getPassword();
			AppConfig.CurrentUser.getUserId();
			BpConfigInitializer.init(BpMain.this);
		}
		//上传数据到网络
		if(AppConfig.CurrentUser.getUserId() != null && NetworkUtils.isNetworkAvailable(this)){
			// BpUploadResultCallback receives the same record for the upload's result.
			BpAdapter.uploadBpData(BpMain.this, bp, new BpUploadResultCallback(BpMain.this, bp));
		}else{
			Toast.makeText(this, "请检查网络或查看是否登录！", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onConnectError() {
	}

	private void showMeasuringState(){
		// Paging is locked during a measurement; showIdleState unlocks it again for a logged-in
		// user.
		viewPager.setScanScroll(false);
		BpViewUpdater.showMeasuring(this,scanningIcon, resultText, pointerIcon,
				measurementStateIcon, pcpText, pdpText, pmText,timeText);
	}
	
	final void showIdleState(){
		if(AppConfig.CurrentUser.getUserId() != null){
			viewPager.setScanScroll(true);	
		}
		BpViewUpdater.showIdle(scanningIcon, measurementStateIcon);
	}
	
	@Override
	public final void onDisconnected() {
		showIdleState();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A child activity may return no Intent, and then nothing changes.
		if (data != null) {
			Bundle b = data.getExtras();
			switch (requestCode) {
			case 0:
				// Request 0 clears the list and refills it in place, so the same list object is
				// kept; a missing or empty result leaves the list unchanged.
				List array = (List) b.getSerializable(BpTread.listExtraKey);
				if (array != null && array.size() != 0) {
					this.bpDataList.removeAll(this.bpDataList);
					this.bpDataList.addAll(array);
				}
				break;
			case 1:
				BpData bp = (BpData) b.getSerializable("HumanInput");
				// A manual entry is added and the list is re-sorted; the entry's own index is then
				// current.
				this.bpDataList.add(bp);
				Collections.sort(bpDataList, this.dateComparator);
				currentIndex = bpDataList.indexOf(bp);
				BpViewUpdater.showResultWithTime(bp, scanningIcon, resultText, pointerIcon, pcpText, pdpText, pmText,timeText);
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics page tracking runs only when enabled in AppConfig, with onResume and onPause
		// as a pair.
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageStart("BpMain"); 
			MobclickAgent.onResume(this);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(AppConfig.analyticsEnabled){
			MobclickAgent.onPageEnd("BpMain");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	public void uiAvailableServices(BluetoothGatt gatt, BluetoothDevice device,
			List<BluetoothGattService> services) {
		LogUtils.d("BpMain", "uiAvailableServices  "+device.getAddress());
		// Characteristics are requested for each of the wrapper's cached services; the services
		// argument is not read.
		for(BluetoothGattService service:bleWrapper.getCachedServices()){
			LogUtils.d("BpMain", "server --  uuid "+service.getUuid());
			bleWrapper.getCharacteristicsForService(service);
		}
	}


	@Override
	public void uiCharacteristicForService(BluetoothGatt gatt,
			BluetoothDevice device, BluetoothGattService service,
			List<BluetoothGattCharacteristic> chars) {	
		LogUtils.d("BpMain", "uiCharacteristicForService");
		// The callback may arrive off the UI thread, so BpCharacteristicDiscoveryTask is posted to
		// it.
		this.runOnUiThread(new BpCharacteristicDiscoveryTask(this, chars));
	}

	@Override
	public void uiCharacteristicsDetails(BluetoothGatt gatt,
			BluetoothDevice device, BluetoothGattService service,
			BluetoothGattCharacteristic characteristic) {

	}

	@Override
	public void uiDeviceConnected(BluetoothGatt gatt, BluetoothDevice device) {
		LogUtils.d("BpMain", "uiDeviceConnected");
		AppConfig.deviceName.contains("BT-BPM");
	}

	@Override
	public void uiDeviceDisconnected(BluetoothGatt gatt, BluetoothDevice device) {
		LogUtils.d("BpMain", "uiDeviceDisconnected");
		// Unless the screen is closing, BpPostConnectTask runs on the UI thread with the same
		// device.
		if(!destroyed){
			this.runOnUiThread(new BpPostConnectTask(this, device));
		}
	}

	@Override
	public void uiDeviceFound(BluetoothDevice device, int rssi, byte[] record) {

	}

	@Override
	public void uiFailedWrite(BluetoothGatt gatt, BluetoothDevice device,
			BluetoothGattService service,
			BluetoothGattCharacteristic characteristic, String status) {

	}

	@Override
	public void uiGotNotification(BluetoothGatt gatt, BluetoothDevice device,
			BluetoothGattService service,
			BluetoothGattCharacteristic characteristic) {

	}

	@Override
	public void uiNewRssiAvailable(BluetoothGatt gatt, BluetoothDevice device,
			int rssi) {

	}

	@Override
	public void uiNewValueForCharacteristic(final BluetoothGatt gatt,
			final BluetoothDevice device, final BluetoothGattService service,
			final BluetoothGattCharacteristic ch, final String strValue,
			final int intValue, final byte[] rawValue, final String timestamp) {
		LogUtils.d("BpMain", "uiNewValueForCharacteristic");
		// Builds a log string only: the bytes {0x1A, 0x05} become "0x1A05", and a null or empty
		// value leaves the string empty.
		String hexValue="";
		if(rawValue!=null&&rawValue.length>0){
			StringBuilder sb = new StringBuilder(rawValue.length);
			int l = rawValue.length;
			for(int i = 0; i < l; ++i)
				sb.append(String.format("%02X", rawValue[i]));
			hexValue = "0x"+sb.toString();
		}
		LogUtils.d("BpMain", "mAsciiValue "+hexValue);
		// The raw bytes, which may be null, are parsed by BpPacketParseTask on the UI thread,
		// where the handlers above update widgets.
		this.runOnUiThread(new BpPacketParseTask(this,rawValue));
	}

	@Override
	public void uiSuccessfulWrite(BluetoothGatt gatt, BluetoothDevice device,
			BluetoothGattService service,
			BluetoothGattCharacteristic characteristic, String description) {

	}
	
}

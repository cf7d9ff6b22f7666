/*
 * Shows a user's weight measurements and takes new readings from a scale. Records stored in
 * HumanDbManager fill measureList. For a logged-in user, LoadDataTask then pages in more records
 * from the network. A loop-mode ViewPager of four reused result views shows
 * measureList[currentIndex]. switchRecord moves currentIndex by one in the direction held in
 * pagerMode and loads another page when it reaches either end. Scale readings reach
 * onDataReceived, and when no classic device is found the BLE callbacks hand raw values to
 * ScaleDataTask on the UI thread. A reading whose user index is 4 is shown against the newest
 * record and uploaded along with the device name and address kept by filterDevice.
 */
package com.ralvalix.jkezt.health.human;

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
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.analyze.ScaleAnalyzer;
import com.ralvalix.jkezt.bluetooth.ble.BleScanning;
import com.ralvalix.jkezt.bluetooth.ble.BleWrapper;
import com.ralvalix.jkezt.bluetooth.ble.BleWrapperUiCallbacks;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.control.flingpage.CustomViewPager;
import com.ralvalix.jkezt.control.flingpage.DefinedScrollView;
import com.ralvalix.jkezt.db.HumanDbManager;
import com.ralvalix.jkezt.health.CommonBtActitvity;
import com.ralvalix.jkezt.health.ViewPagerAdapter;
import com.ralvalix.jkezt.health.utils.BtScaleData;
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

public class HumanMain extends CommonBtActitvity implements
		BleWrapperUiCallbacks {

	private SoundPool soundPool = null;
	private Map soundIds = null;

	List measureList = null;
	CustomViewPager viewPager;
	View[] resultViews;

	LinearLayout analysisLayout = null;
	LinearLayout resultLayout = null;
	TextView timeText;
	TextView resultText, unitText;
	ImageView dialImage, bmiImage;

	ImageView bmiTrendImage, buoyImage;
	TextView comResultText;

	DefinedScrollView scrollView;

	HumanDataDateComparator dateComparator;
	String lastMeasureDate;

	/**
	 * Only 1, which moves currentIndex up, and 0, which moves it down, make switchRecord do
	 * anything; -1 leaves it idle.
	 */
	int pagerMode = -1; // 记录页码切换方向
	ViewPagerAdapter pagerAdapter;
	int initialPage = 5000; // 循环模式下视图的初始页码
	int currentIndex = 0; // 当前显示记录的下标
	int scrollViewHeight;
	/**
	 * pageStart and pageTotal are passed to pagerAdapter.setPendingFlags; switchRecord resets them
	 * when it is offline at index 0.
	 */
	int pageStart = 0;
	int pageTotal = 0;
	Handler pageHandler;
	float lastTouchX;

	LoadingDialog loadingDialog;

	private String deviceAddress, deviceName;

	/**
	 * 自定义BleWrapper执行蓝牙操作
	 **/
	private boolean bleReady = false;
	private Handler mainHandler = new Handler();
	BleWrapper bleWrapper = null;
	private BleScanning bleScanning = null;

	ScaleAnalyzer analyzer = null;

	/**
	 * 分页加载历史数据
	 */
	final void loadPage(final int index, final String date,
			final boolean isRefresh) {

		// Swiping stays disabled while a page is loading.
		viewPager.setScanScroll(false);

		if (NetworkUtils.isNetworkAvailable(this)
				&& AppConfig.CurrentUser.getUserId() != null) {
			// LoadDataTask runs 500 ms later on this thread's looper and is given the page index,
			// the date anchor and the refresh flag.
			new Handler().postDelayed(new LoadDataTask(this, index, date,
					isRefresh), 500);

		} else {
			// loadingDialog must already exist here; onCreate creates it before its first call.
			loadingDialog.dismiss();
		}

	}

	/**
	 * Points resultText, unitText and dialImage at the page being shown, so that bindViews writes
	 * into that page and not into the previous one.
	 */
	void bindResultViews(View resultView) {
		resultText = (TextView) resultView.findViewById(R.id.tv_res);
		unitText = (TextView) resultView.findViewById(R.id.tv_unit);
		dialImage = (ImageView) resultView.findViewById(R.id.iv_dial);
	}

	/**
	 * 按切换方向显示前后一条记录，到头时加载更多数据
	 **/
	void switchRecord(View view) {
		// With an empty list, swiping changes nothing.
		if (measureList.size() != 0) {
			if (1 == pagerMode) {
				int lastIndex = measureList.size() - 1;
				if (currentIndex < lastIndex) {
					bindResultViews(view);
					currentIndex++;
					if (currentIndex >= 0 && currentIndex < measureList.size()) {
						HumanData currentData = (HumanData) measureList.get(currentIndex);
						// Each record is compared with the one after it, and the last record has
						// no comparison. For example, with 3 records and currentIndex moving from
						// 1 to 2, compareData is null.
						HumanData compareData = measureList.size() > 1 && currentIndex != measureList.size() - 1
								? (HumanData) measureList.get(currentIndex + 1) : null;
						HumanViewBinder.bindViews(currentData, compareData, resultText,
								unitText, dialImage, timeText, buoyImage,
								bmiTrendImage, comResultText);
					}
				} else if (!loadingDialog.isShowing()) {
					loadingDialog.show(this, "正在加载");
					if (!NetworkUtils.isNetworkAvailable(this)) {
						loadingDialog.dismiss();
						Toast.makeText(this, "请先检查网络", Toast.LENGTH_SHORT).show();
					} else {
						// The next page number comes from the list size at 20 records per page: 40
						// records request page 2, anchored at lastMeasureDate.
						int page = measureList.size() / 20;
						LogUtils.d("HumanMain", "loadmore....page: " + page);
						loadPage(page, lastMeasureDate, false);
					}
				}
			} else if (pagerMode == 0) {
				if (currentIndex > 0) {
					bindResultViews(view);
					currentIndex--;
					if (currentIndex >= 0 && currentIndex < measureList.size()) {
						HumanData currentData = (HumanData) measureList.get(currentIndex);
						HumanData compareData = measureList.size() > 1 && currentIndex != measureList.size() - 1
								? (HumanData) measureList.get(currentIndex + 1) : null;
						HumanViewBinder.bindViews(currentData, compareData, resultText,
								unitText, dialImage, timeText, buoyImage,
								bmiTrendImage, comResultText);
					}
				} else if (!loadingDialog.isShowing()) {
					loadingDialog.show(this, "正在加载");
					if (!NetworkUtils.isNetworkAvailable(this)) {
						loadingDialog.dismiss();
						// When offline at the first record, the index and pending pager flags are
						// reset, and pageHandler receives the page before the current one.
						currentIndex = 0;
						pageStart = 1;
						pageTotal = pagerAdapter.getPendingAdd();
						pagerAdapter.setPendingFlags(pageStart, pageTotal);
						pageHandler.sendEmptyMessage(viewPager.getCurrentItem() - 1);
						Toast.makeText(this, "请先检查网络", Toast.LENGTH_SHORT).show();
					} else if (measureList.size() == 0) {
						loadPage(0, null, false);
					} else {
						// When online at the first record, page 0 is loaded again as a refresh.
						loadPage(0, null, true);
					}
				}
			}
		}
	}

	/**
	 * 根据内容高度和屏幕高度调整结果区域和各表盘的尺寸
	 **/
	void adjustResultLayout(int height) {
		// The result area's size is the smaller of the screen height and 1.3 × height. For height
		// 800 on a 960-pixel screen, size = min(960, 1040) = 960, which makes the layout 940 high
		// and each dial frame 920 × 920.
		int scaledHeight = (int) (height * 1.3);
		int screenHeight = AndroidVersion.getScreenHeight(this);
		float size = screenHeight <= scaledHeight ? screenHeight : scaledHeight;
		LinearLayout.LayoutParams resultParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (size - 20.0F));
		resultLayout.setGravity(Gravity.CENTER);
		// This later setGravity call replaces the one just before it.
		resultLayout.setGravity(8);
		resultLayout.setLayoutParams(resultParams);
		// All four carousel pages get the same square frame, so the dials look the same whichever
		// page is showing.
		LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams((int) (size - 40.0F),
				(int) (size - 40.0F));
		FrameLayout frameLayout0 = (FrameLayout) resultViews[0].findViewById(R.id.scaleframelay);
		frameLayout0.setLayoutParams(frameParams);
		frameLayout0.setVisibility(View.VISIBLE);
		FrameLayout frameLayout1 = (FrameLayout) resultViews[1].findViewById(R.id.scaleframelay);
		frameLayout1.setLayoutParams(frameParams);
		frameLayout1.setVisibility(View.VISIBLE);
		FrameLayout frameLayout2 = (FrameLayout) resultViews[2].findViewById(R.id.scaleframelay);
		frameLayout2.setLayoutParams(frameParams);
		frameLayout2.setVisibility(View.VISIBLE);
		FrameLayout frameLayout3 = (FrameLayout) resultViews[3].findViewById(R.id.scaleframelay);
		frameLayout3.setLayoutParams(frameParams);
		frameLayout3.setVisibility(View.VISIBLE);
	}

	void resetIndex() {
		currentIndex = 0;
	}

	/**
	 * 蓝牙扫描找到对应设备时回调，记录设备的名称和地址
	 **/
	@Override
	public final BluetoothDevice filterDevice(BluetoothDevice device) {
		// Finding a device resets the shared search counter.
		AppConfig.deviceSearchCount = 0;

		deviceName = device.getName();
		deviceAddress = device.getAddress();
		// Every device is accepted unchanged; its name and address are later sent with each
		// upload.
		return device;
	}

	/**
	 * 体重秤数据回调，显示并上传测量结果
	 **/
	@Override
	public final void onDataReceived(Object data) {
		BtScaleData scaleData = (BtScaleData) data;
		// heightMetres holds the height in metres, or 1.7 when no height is stored. Height 175 gives
		// 1.75, and weight 70 then gives a BMI of 70 / 3.0625 ≈ 22.86.
		float heightMetres = 1.7f;

		if (scaleData != null) {

			// User index 1 plays only the ring sound, 2 and 3 show error toasts, and 4 is a full
			// reading; any other value is ignored.
			if (1 == scaleData.getUserIndex()) {
				soundPool.play(
						((Integer) soundIds.get(Integer.valueOf(1)))
								.intValue(), 1.0F, 1.0F, 1, 0, 1.0F);
			} else if (scaleData.getUserIndex() == 2) {
				Toast.makeText(this, "连接蓝牙错误", Toast.LENGTH_SHORT).show();
			} else if (scaleData.getUserIndex() == 3) {
				Toast.makeText(this, "脂肪错误", Toast.LENGTH_SHORT).show();
			} else if (scaleData.getUserIndex() == 4) {

				soundPool.play(
						((Integer) soundIds.get(Integer.valueOf(1)))
								.intValue(), 1.0F, 1.0F, 1, 0, 1.0F);

				if (AppConfig.CurrentUser.getHeight() == 0) {
					heightMetres = 1.7f;
				} else {
					heightMetres = (float) (AppConfig.CurrentUser
							.getHeight() / 100.0);
				}

				// The weight is parsed from the getMac() string, and that same string is stored as
				// the record's weight below.
				float weight = NumberUtils.toFloat(scaleData
						.getMac());

				float bmi = weight / (heightMetres * heightMetres);

				final HumanData humanData = new HumanData();
				humanData.setWeight(scaleData.getMac());
				humanData.setBmi(bmi + "");
				humanData.setMsgType(scaleData.getStatus());
				humanData.setVoiceType(scaleData.getRetry());
				humanData.setFacilityType(scaleData.getDataFlag());
				humanData.setFactory(scaleData.getSyncState());
				humanData.setFacilityModel(scaleData.getModel());
				String date = DateUtils.currentTime();
				humanData.setCreateTime(date);

				// 返回日期得到是哪天
				Calendar c = Calendar.getInstance();
				int currentDay = c.get(Calendar.DAY_OF_WEEK);
				humanData.setDayOfWeek(currentDay);

				// show the bmi 's view
				currentIndex = 0;
				// The new reading is compared with measureList[0] but is not added to measureList
				// here.
				HumanData compareData = null;
				if (measureList.size() > 0) {
					compareData = (HumanData) measureList.get(0);

				}

				HumanViewBinder.bindViews(humanData, compareData, resultText,
						unitText, dialImage, timeText, buoyImage,
						bmiTrendImage, comResultText);

				if (AppConfig.CurrentUser.getUserId() != null) {
					NumberUtils.toFloat(humanData.getBmi());
					ConnectHelper.init(this);
				}

				// upload the bmi
				if (AppConfig.CurrentUser.getUserId() == null
						|| !NetworkUtils.isNetworkAvailable(this)) {
					// The reading is shown but not uploaded when no user is logged in or the
					// network is down.
					Toast.makeText(this, "请检查网络或查看是否登录！", Toast.LENGTH_SHORT)
							.show();
				} else {
					// HumanUploadCallback receives this reading to handle the upload result.
					HumanApi.uploadBluetoothData(HumanMain.this, humanData,
							deviceName, deviceAddress,
							new HumanUploadCallback(this, humanData));
				}

			}
		}
	}

	@Override
	public final void onConnected() {
	}

	@Override
	public final void onDeviceNotFound() {
		// No classic scale found: the BLE scale is looked for (the wrapper is built once here).
		if (AndroidVersion.getSdkVersion().compareTo(AndroidVersion.minVersion) >= 0) {
			if (bleWrapper == null) {
				bleWrapper = new BleWrapper(this, this);
				bleReady = bleWrapper.checkBleHardwareAvailable();
			}
			// On later calls the existing scanner is restarted rather than built again, and the
			// found listener is set each time.
			if (bleReady) {
				if (bleScanning == null) {
					bleScanning = new BleScanning();
					bleScanning.initBtScan(this, this, HealthMeasureType.BTSCALETYPE);
				} else {
					bleScanning.startBleScanning();
				}
				bleScanning.setOnNotifofFound(new ScaleFoundListener(this));
				return;
			}
		}
		// When the SDK is below the minimum or BLE hardware is unavailable, the classic connection
		// is retried.
		retryConnect();
	}

	@Override
	public final void onConnectError() {
	}

	@Override
	public final void onDisconnected() {
	}

	/**
	 * BleWrapperUiCallbacks 回调方法
	 **/
	@Override
	public void uiAvailableServices(BluetoothGatt gatt, BluetoothDevice device,
			List services) {
		LogUtils.d("HumanMain", "uiAvailableServices  "
				+ device.getAddress());

		// The wrapper's cached services are walked instead of the services argument, and
		// characteristics are requested for each one.
		for (Object service : bleWrapper.getCachedServices()) {

			LogUtils.d("HumanMain", "server --  uuid " + ((BluetoothGattService) service).getUuid());
			bleWrapper.getCharacteristicsForService((BluetoothGattService) service);
		}
	}

	@Override
	public void uiDeviceConnected(BluetoothGatt gatt, BluetoothDevice device) {
		LogUtils.d("HumanMain", "uiDeviceConnected");
	}

	@Override
	public void uiDeviceDisconnected(BluetoothGatt gatt, BluetoothDevice device) {
		LogUtils.d("HumanMain", "uiDeviceDisconnected");
	}

	@Override
	public void uiDeviceFound(final BluetoothDevice device, final int rssi,
			final byte[] scanRecord) {
		LogUtils.d("HumanMain", "uiDeviceFound");
	}

	@Override
	public void uiCharacteristicForService(BluetoothGatt gatt,
			BluetoothDevice device, BluetoothGattService service,
			final List chars) {
		// Enabling notifications for the characteristics is moved onto the UI thread.
		runOnUiThread(new BleNotifyEnabler(this, chars));
	}

	@Override
	public void uiCharacteristicsDetails(BluetoothGatt gatt,
			BluetoothDevice device, BluetoothGattService service,
			BluetoothGattCharacteristic characteristic) {}

	@Override
	public void uiSuccessfulWrite(BluetoothGatt gatt, BluetoothDevice device,
			BluetoothGattService service, BluetoothGattCharacteristic ch,
			String description) {
	}

	@Override
	public void uiFailedWrite(BluetoothGatt gatt, BluetoothDevice device,
			BluetoothGattService service, BluetoothGattCharacteristic ch,
			String description) {
	}

	@Override
	public void uiNewValueForCharacteristic(BluetoothGatt gatt,
			BluetoothDevice device, BluetoothGattService service,
			BluetoothGattCharacteristic ch, String strValue, int intValue,
			byte[] rawValue, String timestamp) {
		LogUtils.d("HumanMain", "uiNewValueForCharacteristic");
		String logString;
		// Used for logging only: the bytes {0x0A, 0xFF} log as "0x0AFF", and a null or empty array
		// logs "".
		if (rawValue == null || rawValue.length <= 0) {
			logString = "";
		} else {
			final StringBuilder stringBuilder = new StringBuilder(
					rawValue.length);
			for (byte byteChar : rawValue)
				stringBuilder.append(String.format("%02X", byteChar));

			logString = "0x" + stringBuilder.toString();
		}

		LogUtils.d("HumanMain", "mAsciiValue " + logString);
		// ScaleDataTask runs on the UI thread with the raw bytes, even when they are null.
		runOnUiThread(new ScaleDataTask(this, rawValue));
	}

	@Override
	public void uiNewRssiAvailable(BluetoothGatt gatt, BluetoothDevice device,
			int rssi) {
	}

	@Override
	public void uiGotNotification(BluetoothGatt gatt, BluetoothDevice device,
			BluetoothGattService service, BluetoothGattCharacteristic characteristic) {
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled or empty result is ignored.
		if (data == null)
			return;

		Bundle extras = data.getExtras();
		switch (requestCode) {
		// Request code 1 comes from HumanInput. The entered record is shown against the record
		// after it in the sorted list.
		case 1:
			HumanData enteredData = (HumanData) extras
					.getSerializable("HumanInput");
			measureList.add(enteredData);
			// 排序
			Collections.sort(measureList, dateComparator);
			// The index is looked up after sorting, so it is the entered record's final position.
			currentIndex = measureList.indexOf(enteredData);
			HumanData compareData = null;
			if (measureList.size() > currentIndex + 1) {
				compareData = (HumanData) measureList.get(currentIndex + 1);

			}

			HumanViewBinder.bindViews(enteredData, compareData, resultText,
					unitText, dialImage, timeText, buoyImage,
					bmiTrendImage, comResultText);

			break;
		case 0:
			// Request code 0 carries a list from HumanTread that replaces measureList only when it
			// is non-empty; a missing or empty list leaves the current records.
			List measureItems = (List) extras.getSerializable(HumanTread.extraKey);
			if (measureItems != null && measureItems.size() != 0) {
				measureList.removeAll(measureList);
				measureList.addAll(measureItems);
			}

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ls_jkez_human_main);

		TextView tv_back = (TextView) findViewById(R.id.tv_back);
		tv_back.setText("体重测量");
		tv_back.setOnClickListener(new BackClickListener(this));
		LinearLayout ll_tread = (LinearLayout) findViewById(R.id.ll_tread);
		ll_tread.setOnClickListener(new OpenTreadClickListener(this));

		LinearLayout ll_guide = (LinearLayout) findViewById(R.id.ll_guide);
		ll_guide.setOnClickListener(new OpenWarningSetClickListener(this));

		LinearLayout ll_input = (LinearLayout) findViewById(R.id.ll_input);
		ll_input.setOnClickListener(new  OpenInputClickListener(this));

		scrollView = (DefinedScrollView) findViewById(R.id.sv_view);

		LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);

		// The pager and the analysis views live in one inflated layout that is wrapped in a
		// LinearLayout and placed inside the scroll view.
		View viewWrapper = getLayoutInflater().inflate(R.layout.ls_jkez_human_view,
				null);

		viewPager = (CustomViewPager) viewWrapper.findViewById(R.id.viewPager);
		analysisLayout = (LinearLayout) viewWrapper.findViewById(R.id.ll_analysis);
		resultLayout = (LinearLayout) viewWrapper.findViewById(R.id.ll_human_result);
		timeText = (TextView) viewWrapper.findViewById(R.id.tv_time);
		bmiImage = (ImageView) viewWrapper.findViewById(R.id.iv_bmi);
		buoyImage = (ImageView) viewWrapper.findViewById(R.id.iv_buoy);
		bmiTrendImage = (ImageView) viewWrapper.findViewById(R.id.iv_bmi_trend);
		comResultText = (TextView) viewWrapper.findViewById(R.id.tv_com_res);

		LinearLayout scrollInnerLayout = new LinearLayout(this);
		scrollInnerLayout.addView(viewWrapper, scrollParams);

		scrollView.addView(scrollInnerLayout);

		// The indicator and the sizes are positioned in global-layout listeners, because view
		// sizes are not known until layout has run.
		buoyImage.getViewTreeObserver().addOnGlobalLayoutListener(
				new IndicatorLayoutListener(this));

		soundIds = new HashMap();
		// One stream is enough; the ring sound's id is stored under key 1, which onDataReceived
		// looks up.
		soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
		soundIds.put(Integer.valueOf(1), Integer.valueOf(soundPool.load(this,
				R.raw.ring, 1)));

		// This is created before loadPage is first called, because loadPage and switchRecord
		// dismiss and show it.
		loadingDialog = new LoadingDialog();

		dateComparator = new HumanDataDateComparator();

		// Local records fill the list first; the first record's time becomes the anchor for the
		// paging requests.
		measureList = new HumanDbManager(this)
				.queryAll();
		if (measureList.size() != 0) {
			HumanData firstData = (HumanData) measureList.get(0);
			lastMeasureDate = firstData.getCreateTime();
		}

		// Network paging starts only for a logged-in user; otherwise only the local records are
		// shown.
		if (AppConfig.CurrentUser.getUserId() != null) {
			loadingDialog.show(this, "正在加载");
			loadPage(0, null, false);
		}

		LayoutInflater inflater = getLayoutInflater();

		// Four result views are recycled by the carousel adapter for every record.
		resultViews = new View[4];

		View resultView = inflater.inflate(R.layout.ls_jkez_human_result, null);
		resultViews[0] = resultView;

		View resultView0 = inflater.inflate(R.layout.ls_jkez_human_result, null);
		resultViews[1] = resultView0;

		View resultView2 = inflater.inflate(R.layout.ls_jkez_human_result, null);
		resultViews[2] = resultView2;

		View resultView3 = inflater.inflate(R.layout.ls_jkez_human_result, null);
		resultViews[3] = resultView3;

		pagerAdapter = new ViewPagerAdapter(resultViews);
		pagerAdapter.setPendingFlags(pageStart, pageTotal);

		viewPager.setAdapter(pagerAdapter);
		// The pager starts at page 5000 of its looping range.
		viewPager.setCurrentItem(initialPage);
		pageHandler = new PageHandler(this);
		viewPager.setOnPageChangeListener(new PageChangeListener(this)); // 监听页码切换
		viewPager.setOnTouchListener(new TouchSwipeListener(this));
		pagerAdapter.setInstantiateListener(new CarouselIndexListener(this));

		// Guests cannot swipe between records.
		if (AppConfig.CurrentUser.getUserId() == null) {
			viewPager.setScanScroll(false);
		} else {
			viewPager.setScanScroll(true);
		}

		analysisLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeightAdjustListener(this));

		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeightCaptureListener(this));

		// The scale search starts after measureList, soundPool and the views exist, because
		// onDataReceived and the BLE callbacks use them.
		AndroidVersion.getSdkVersion().compareTo(AndroidVersion.minVersion);

		/**
		 * 开启扫描设备
		 **/
		startMeasure(HealthMeasureType.BTSCALETYPE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Releasing the SoundPool frees the loaded ring sound.
		if (soundPool != null) {
			soundPool.release();
		}

		// The BLE wrapper is closed only if it was built; any exception is logged so that
		// destruction still finishes.
		try {
			if (AndroidVersion.getSdkVersion().compareTo(AndroidVersion.minVersion) >= 0) {
				if (bleWrapper != null) {
					bleWrapper.close();
				}
			}
		} catch (Exception ex) {
			LogUtils.d("HumanMain", ex.toString());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Analytics page tracking is paired across onPause and onResume and runs only when
		// analytics is enabled.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("HumanMain");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("HumanMain");
			MobclickAgent.onResume(this);
		}

	}

}

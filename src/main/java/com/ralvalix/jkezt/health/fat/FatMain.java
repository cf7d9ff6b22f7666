/*
 * Screen for a Bluetooth body fat scale that shows each new reading, uploads it and lets the user
 * swipe through past records. Records start from the local database in fatDataList and are paged
 * in from the server through loadFatData. dataIndex marks the record shown, and index 0 is where a
 * new reading is placed. The pager is an endless carousel of four inflated result views starting
 * at page 5000. showAdjacentData moves dataIndex according to scrollDirection and loads more at
 * either end. Bluetooth callbacks drive a measurement: onConnected sends the start command, and
 * onDataReceived builds a FatData, shows it, stops the scale and uploads the record.
 */
package com.ralvalix.jkezt.health.fat;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.control.flingpage.CustomViewPager;
import com.ralvalix.jkezt.db.FatDataDao;
import com.ralvalix.jkezt.health.CommonBtActitvity;
import com.ralvalix.jkezt.health.ViewPagerAdapter;
import com.ralvalix.jkezt.health.utils.BtScaleData;
import com.ralvalix.jkezt.health.utils.HealthMeasureType;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.NetworkUtils;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体脂称页面
 *
 */
public class FatMain extends CommonBtActitvity {
	/**
	 * Captured in filterDevice and sent with each upload.
	 */
	private String deviceName;
	private String deviceAddress;

	CustomViewPager viewPager;
	TextView weightView; // 体重
	ImageView dialView;
	TextView timeView; // 时间
	TextView waterView; // 水分
	TextView muscleView; // 肌肉
	TextView boneView; // 骨量
	TextView fatView; // 脂肪
	TextView bmrView; // 代谢
	TextView bmiView; // BMI
	TextView visView; // 内脂
	TextView typeView;
	TextView stateView; // 状态

	/**
	 * 声音池
	 */
	private SoundPool soundPool = null;

	/**
	 * 音频id
	 */
	private Map soundIds = null;
	/**
	 * Raw list of FatData, first filled by FatDao.queryAll and replaced in place by records
	 * returned from FatTread.
	 */
	List fatDataList = null; // 体脂列表
	LoadingDialog loadingDialog; // 等待画面
	FatDataDateComparator dateComparator;
	/**
	 * createTime of the first database record, passed as the time mark when loading more pages.
	 */
	String lastCreateTime; // 最近的时间

	/**
	 * showAdjacentData treats 1 as moving forward, 0 as moving back, and ignores any other value.
	 */
	int scrollDirection = -1; // 滚动方向，-1代表未滚动
	/**
	 * Starting far from zero lets the carousel scroll both ways; 5000 % 4 is 0, so the first page
	 * shown is resultViews[0].
	 */
	int startPage = 5000; // 初始页坐标
	int dataIndex = 0; // 数据坐标，最近的数据坐标为0
	/**
	 * pageFlag and pageCount are handed to resultAdapter.setPendingFlags.
	 */
	int pageFlag = 0; // 标记位
	int pageCount = 0; // 页数
	Handler pageHandler;
	float lastTouchX;

	/**
	 * Each of the four result pages has its own dial, type and state views, so these are looked up
	 * again on the page about to show; the other views come from the activity layout.
	 */
	void bindResultViews(View view) {
		dialView = (ImageView) view.findViewById(R.id.iv_dial);
		typeView = (TextView) view.findViewById(R.id.tv_type);
		stateView = (TextView) view.findViewById(R.id.tv_state);
	}

	/**
	 * 延迟500毫秒加载一页体脂数据，无网络或未登录时关闭等待画面
	 * 
	 */
	final void loadFatData(int page, String timeMark, boolean loadMore) {
		// Paging is switched off while a load is pending.
		viewPager.setScanScroll(false);
		// With no network or no logged-in user, nothing is requested and only the loading dialog
		// is closed.
		if (!NetworkUtils.isNetworkAvailable(this) || AppConfig.CurrentUser.getUserId() == null) {
			// 无网
			loadingDialog.dismiss();
		} else {
			// FatLoadTask runs 500 ms later on a Handler tied to the calling thread's looper.
			Handler handler = new Handler();
			handler.postDelayed(new FatLoadTask(this, page, timeMark,
					loadMore), 500);
		}
	}

	/**
	 * 按滚动方向显示相邻的体脂数据，到达列表两端时加载数据
	 * 
	 * @param view 结果画面
	 * 
	 */
	final void showAdjacentData(View view) {
		// When the list is empty, neither direction does anything.
		if (fatDataList.size() != 0) {
			if (1 == scrollDirection) {
				int lastIndex = fatDataList.size() - 1;
				// Moving forward stops at the last index; past it, the next server page is
				// requested unless a load is already showing its dialog.
				if (dataIndex < lastIndex) {
					bindResultViews(view);
					dataIndex++;
					if (dataIndex >= 0 && dataIndex < fatDataList.size()) {
						FatData fatData = (FatData) fatDataList.get(dataIndex);
						if (fatDataList.size() > 1
								&& dataIndex != fatDataList.size() - 1) {
							fatDataList.get(dataIndex + 1);
						}
						FatViewBinder.bindFatView(fatData, weightView,
								dialView, timeView, waterView, muscleView,
								boneView, fatView, bmrView, bmiView, visView,
								typeView, stateView);
					}
				} else if (!loadingDialog.isShowing()) {
					loadingDialog.show(this, "正在加载");
					if (!NetworkUtils.isNetworkAvailable(this)) {
						loadingDialog.dismiss();
						Toast.makeText(this, "请先检查网络",
								Toast.LENGTH_SHORT).show();
					} else {
						// 加载更多
						int page = fatDataList.size() / 20;
						LogUtils.d("FatMain", "loadmore....page: " + page);
						loadFatData(page, lastCreateTime, false);
					}
				}
			} else if (scrollDirection == 0) {
				// Moving back stops at index 0; past it, page 0 is reloaded with no time mark.
				if (dataIndex > 0) {
					bindResultViews(view);
					dataIndex--;
					if (dataIndex >= 0 && dataIndex < fatDataList.size()) {
						FatData fatData = (FatData) fatDataList.get(dataIndex);
						if (fatDataList.size() > 1
								&& dataIndex != fatDataList.size() - 1) {
							fatDataList.get(dataIndex + 1);
						}
						FatViewBinder.bindFatView(fatData, weightView,
								dialView, timeView, waterView, muscleView,
								boneView, fatView, bmrView, bmiView, visView,
								typeView, stateView);
					}
				} else if (!loadingDialog.isShowing()) {
					loadingDialog.show(this, "正在加载");
					if (!NetworkUtils.isNetworkAvailable(this)) {
						loadingDialog.dismiss();
						// When offline at the start, the index is reset, the adapter gets pageFlag
						// 1 with its pending count, and pageHandler receives the previous page
						// index.
						dataIndex = 0;
						pageFlag = 1;
						pageCount = resultAdapter.getPendingAdd();
						resultAdapter.setPendingFlags(pageFlag, pageCount);
						pageHandler.sendEmptyMessage(viewPager.getCurrentItem() - 1);
						Toast.makeText(this, "请先检查网络",
								Toast.LENGTH_SHORT).show();
					} else if (fatDataList.size() == 0) {
						loadFatData(0, null, false);
					} else {
						// This branch passes loadMore as true, unlike the other two calls.
						loadFatData(0, null, true);
					}
				}
			}
		}
	}

	@Override
	public final BluetoothDevice filterDevice(BluetoothDevice device) {
		AppConfig.deviceType = 1; // 表明当前设备为BT体脂称
		deviceName = device.getName();
		deviceAddress = device.getAddress();

		// Returns the device unchanged, so every reported device is accepted once its name and
		// address are saved.
		return device;
	}

	@Override
	public final void onDeviceNotFound() {
		// 重连
		retryConnect();
	}

	@Override
	public final void onConnected() {
		// 连接成功后发送体脂协议数据
		sendTransmitData(
				FatAnimationUtils.buildScaleStartCommand(), "SCALEDATA");
	}

	@Override
	public final void onConnectError() {
	}

	@Override
	public final void onDisconnected() {
	}

	@Override
	public final void onDataReceived(Object message) {
		BtScaleData data = (BtScaleData) message;

		if (data != null) {
			// userIndex 1 carries a finished measurement, while 2 and 3 show error toasts and any
			// other value is ignored.
			if (1 == data.getUserIndex()) {
				soundPool.play((Integer) soundIds.get(1), 1, 1, 1, 0, 1);
				// 当身高为0的时候，设置默认身高为1.7米
				float bmiHeight = 1.7F;
				// A stored height of 0 falls back to 1.7 m; otherwise centimetres become metres,
				// so 170 gives 1.7.
				if (AppConfig.CurrentUser.getHeight() == 0) {
					bmiHeight = 1.7F;
				} else {
					bmiHeight = (float) (AppConfig.CurrentUser.getHeight() / 100.0);
				}

				// The BtScaleData getters carry other readings than their names: mac is weight,
				// name skeleton, gender fat, birthday muscle, height moisture, weight visceral fat
				// and unit BMR. A weight of 65 at 1.7 m gives 65 / 2.89 ≈ 22.49.
				float bmi = NumberUtils.toFloat(data.getMac())
						/ (bmiHeight * bmiHeight);
				FatData record = new FatData();
				record.setWeight(data.getMac());
				record.setSkeleton(data.getName());
				record.setBmi(NumberUtils.format(bmi));
				record.setFat(data.getGender());
				record.setMuscle(data.getBirthday());
				record.setMoisture(data.getHeight());
				record.setVisceralFat(data.getWeight());
				record.setBmr(data.getUnit());
				record.setFactory(data.getStatus());
				record.setVoiceType(data.getRetry());
				record.setFacilityType(data.getDataFlag());
				record.setModelCode(data.getSyncState());
				record.setFacilityModel(data.getModel());
				record.setCreateTime(DateUtils.currentTime());
				Calendar nowCal = Calendar.getInstance();
				record.setState(nowCal.get(Calendar.DAY_OF_WEEK));

				// A new reading always becomes the record at index 0.
				dataIndex = 0;

				if (fatDataList.size() > 0) {
					fatDataList.get(0);
				}

				FatViewBinder.bindFatView(record, weightView,
						dialView, timeView, waterView, muscleView, boneView,
						fatView, bmrView, bmiView, visView, typeView,
						stateView);
				// 测量完成后向体脂秤发送指令
				sendTransmitData(BtScaleData.stopCommand,
						"SCALEDATA");

				if (AppConfig.CurrentUser.getUserId() != null) {
					NumberUtils.toFloat(record.getWeight());
					NumberUtils.toFloat(record.getFat());
					NumberUtils.toFloat(record.getVisceralFat());
					NumberUtils.toFloat(record.getMoisture());

					// FatServiceHelper is initialised only for a logged-in user.
					FatServiceHelper.init(this);
				}

				// 上传体脂数据
				if (AppConfig.CurrentUser.getUserId() != null
						&& NetworkUtils.isNetworkAvailable(this)) {
					// The upload needs both a user id and a network, and FatUploadCallback keeps
					// the record for the reply.
					FatAdapter.uploadFatData(this, record,
							deviceName, deviceAddress, new FatUploadCallback(this, record));
				} else {
					Toast.makeText(this, "请检查网络或查看是否登录！",
							Toast.LENGTH_SHORT).show();
				}
			} else if (data.getUserIndex() == 2) {
				Toast.makeText(this, "连接蓝牙错误", Toast.LENGTH_SHORT).show();
			} else if (data.getUserIndex() == 3) {
				Toast.makeText(this, "脂肪错误", Toast.LENGTH_SHORT).show();
			}
		}
	}

	View[] resultViews;

	ViewPagerAdapter resultAdapter;

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A result without an Intent is ignored.
		if (data != null) {
			List returnedList;
			switch (requestCode) {
			// Request code 0 returns the list from FatTread; a non-empty list replaces the
			// contents while keeping the same list object.
			case 0:
				// 记录返回
				returnedList = (List) data.getExtras().getSerializable(
						FatTread.extraKey);
				if (returnedList != null && returnedList.size() != 0) {
					fatDataList.removeAll(fatDataList);
					fatDataList.addAll(returnedList);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_fat_main);

		viewPager = (CustomViewPager) findViewById(R.id.sv_view);
		waterView = (TextView) findViewById(R.id.tv_water); // 水分
		muscleView = (TextView) findViewById(R.id.tv_muscle); // 肌肉
		boneView = (TextView) findViewById(R.id.tv_bone); // 骨量
		fatView = (TextView) findViewById(R.id.tv_fat); // 脂肪
		bmrView = (TextView) findViewById(R.id.tv_bmr); // 代谢
		visView = (TextView) findViewById(R.id.tv_vis); // 内脂
		weightView = (TextView) findViewById(R.id.tv_weight); // 体重
		bmiView = (TextView) findViewById(R.id.tv_bmi); // BMI
		timeView = (TextView) findViewById(R.id.tv_time);
		TextView view = (TextView) findViewById(R.id.tv_back);
		view.setText("体脂秤测量");
		view.setOnClickListener(new BackClickListener(this));

		LinearLayout layout = (LinearLayout) findViewById(R.id.ll_tread);
		layout.setOnClickListener(new FatMainTreadClickListener(this));

		layout = (LinearLayout) findViewById(R.id.ll_guide);
		layout.setOnClickListener(new FatMainWarningClickListener(this));

		layout = (LinearLayout) findViewById(R.id.ll_index);
		layout.setOnClickListener(new FatMainReferenceClickListener(this));
		// Key 1 maps to the ring sample in a one-stream SoundPool, which onDataReceived plays when
		// a reading arrives.
		this.soundIds = new HashMap();
		this.soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);

		this.soundIds.put(Integer.valueOf(1),
				soundPool.load(this, R.raw.ring, 1));
		// 初始化辅助类
		loadingDialog = new LoadingDialog();
		dateComparator = new FatDataDateComparator();

		// 从数据库中取一定数目的数据显示出来
		FatDataDao fatDao = new FatDataDao(this);

		fatDataList = fatDao.queryAll();
		if (fatDataList.size() != 0)
			lastCreateTime = ((FatData) fatDataList.get(0)).getCreateTime();
		// Only a logged-in user triggers the first server load of page 0 with no time mark.
		if (AppConfig.CurrentUser.getUserId() != null) {
			loadingDialog.show(this, "正在加载");
			loadFatData(0, null, false);
		}

		// 加载四个结果画面
		LayoutInflater inflater = getLayoutInflater();
		// Four identical result pages are all the carousel needs, since positions wrap modulo the
		// array length.
		resultViews = new View[4];

		View pageView = inflater.inflate(R.layout.ls_jkez_fat_result, null);
		resultViews[0] = pageView;

		pageView = inflater.inflate(R.layout.ls_jkez_fat_result, null);
		resultViews[1] = pageView;

		pageView = inflater.inflate(R.layout.ls_jkez_fat_result, null);
		resultViews[2] = pageView;

		pageView = inflater.inflate(R.layout.ls_jkez_fat_result, null);
		resultViews[3] = pageView;

		resultAdapter = new ViewPagerAdapter(resultViews);
		// Both flags start at 0.
		resultAdapter.setPendingFlags(pageFlag, pageCount);
		// 为ViewPager配置适配器
		viewPager.setAdapter(resultAdapter);

		// 设定当前页坐标
		viewPager.setCurrentItem(startPage);

		// 实例化操作Handler
		pageHandler = new FatMainHandler(this);

		// 设定viewPager的改变监听器
		viewPager.setOnPageChangeListener(new FatMainPageChangeListener(this));

		// 设定视图的触摸事件监听器
		viewPager.setOnTouchListener(new FatMainTouchListener(this));

		// 设置页面实例化回调
		resultAdapter.setInstantiateListener(new FatMainCarouselListener(this));
		// Swiping is enabled only for a logged-in user.
		if (AppConfig.CurrentUser.getUserId() == null) {
			viewPager.setScanScroll(false);
		} else {
			viewPager.setScanScroll(true);
		}

		// 进入体脂秤测量界面时启动蓝牙连接步骤
		startMeasure(HealthMeasureType.BTSCALETYPE);
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Page tracking runs only when analytics is enabled, with onPause and onResume as a
		// matched pair.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd("FatMain");
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart("FatMain");
			MobclickAgent.onResume(this);
		}
	}

	@Override
	protected void onDestroy() {
		// The sound pool is released before the activity is torn down.
		if (soundPool != null) {
			soundPool.release();
		}
		super.onDestroy();
	}
}

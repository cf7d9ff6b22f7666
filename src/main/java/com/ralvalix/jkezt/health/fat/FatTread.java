/*
 * Charts a user's body-composition records as a horizontally scrolling chart beside a
 * pull-to-refresh list, and lets the user switch which metric is plotted. start passes an initial
 * record list through the intent, and onCreate stores it as dataList, which the list adapter and
 * both FatThreadView charts read. Paging, month loads, scrolling and view measurement are
 * delegated to helper listeners and runnables that receive this activity and call back into its
 * package-private methods and fields. The metric is chosen either by the eight buttons in onClick
 * or by FatOtherType's result in onActivityResult; both paths set fatType and refresh the views.
 */
package com.ralvalix.jkezt.health.fat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.draw.FatThreadView;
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
import java.util.List;

public class FatTread extends Activity implements View.OnClickListener, SwipeActionCallback {

	private Button weightBtn;
	private Button fatBtn;
	private Button visBtn;
	private Button bmiBtn;
	private Button bmrBtn;
	private Button waterBtn;
	private Button muscleBtn;
	private Button boneBtn;
	private TextView titleView;
	XListView listView;
	FatDataAdapter adapter;
	ObservableScrollViewHorizontal scrollView;
	private LinearLayout container;
	/**
	 * Pixel width given to the scrolling chart container; layoutViews recomputes it from itemWidth
	 * and the record count.
	 */
	float containerWidth;
	float listContentHeight;
	float rowHeight;

	/**
	 * Horizontal pixels per record in the scrolling chart; layoutViews and scrollToData both
	 * multiply by it, so it must be set before either of them runs.
	 */
	float itemWidth;
	int scrollDriver;
	private String currentDate;

	FatAdapter.FatType fatType;

	private TextView otherLabel;

	private ImageView otherIcon;

	FatThreadView indexView;
	private FatThreadView treadView;
	private LinearLayout treadContainer;
	/**
	 * Assigned straight to the scroll view's LayoutParams in onCreate, so the value is in pixels,
	 * not dp.
	 */
	private final int leftMargin = 38; // 距离左侧的距离
	LoadingDialog loadingDialog;
	FatDataDateComparator helper;
	/**
	 * Shared record list taken from the launch intent; the adapter and both charts are given this
	 * same reference, and selectItem and scrollToData index into it.
	 */
	List dataList = null;

	/**
	 * Handler for delayed page loads and scroll tasks; onDestroy clears every pending callback on
	 * it.
	 */
	Handler handler = new Handler();

	/**
	 * Set true right after onCreate queues the first load, and set false as soon as refresh or
	 * load-more has queued a page.
	 */
	boolean isLoading = false;
	/**
	 * Index of the highlighted record, or -1 when nothing has been selected yet.
	 */
	int selectedPosition = -1;

	/**
	 * Serves both as the analytics page name and as the log tag.
	 */
	static String pageTag = "FatTread";

	/**
	 * Intent extra key under which start stores the record list and onCreate reads it back.
	 */
	public static String extraKey = "FatTread";
	/**
	 * Reset by start; inside onActivityResult the parameter of the same name hides this field.
	 */
	static int resultCode = 0;

	
	/**
	 * Paints all eight buttons gray and then only the chosen one black: 0 weight, 1 fat, 2
	 * visceral, 3 BMI, 4 BMR, 5 water, 6 muscle, 7 bone. Any other value leaves every button gray.
	 */
	private void highlightButton(int which) {
		weightBtn.setBackgroundResource(R.drawable.ls_jkez_pic_weight_gray);
		fatBtn.setBackgroundResource(R.drawable.ls_jkez_pic_fat_gray);
		visBtn.setBackgroundResource(R.drawable.ls_jkez_pic_visceral_gray);
		bmiBtn.setBackgroundResource(R.drawable.ls_jkez_pic_bmi_gray);
		bmrBtn.setBackgroundResource(R.drawable.ls_jkez_pic_bmr_gray);
		waterBtn.setBackgroundResource(R.drawable.ls_jkez_pic_water_gray);
		muscleBtn.setBackgroundResource(R.drawable.ls_jkez_pic_muscle_gray);
		boneBtn.setBackgroundResource(R.drawable.ls_jkez_pic_bone_gray);
		switch (which) {
		case 0:
			weightBtn.setBackgroundResource(R.drawable.ls_jkez_pic_weight_black);
			break;
		case 1:
			fatBtn.setBackgroundResource(R.drawable.ls_jkez_pic_fat_black);
			break;
		case 2:
			visBtn.setBackgroundResource(R.drawable.ls_jkez_pic_visceral_black);
			break;
		case 3:
			bmiBtn.setBackgroundResource(R.drawable.ls_jkez_pic_bmi_black);
			break;
		case 4:
			bmrBtn.setBackgroundResource(R.drawable.ls_jkez_pic_bmr_back);
			break;
		case 5:
			waterBtn.setBackgroundResource(R.drawable.ls_jkez_pic_water_black);
			break;
		case 6:
			muscleBtn.setBackgroundResource(R.drawable.ls_jkez_pic_muscle_black);
			break;
		case 7:
			boneBtn.setBackgroundResource(R.drawable.ls_jkez_pic_bone_black);
			break;
		}
	}

	private void loadPageDelayed(final int page, final String date) {
		// Defers the fetch by 500 ms on the shared handler; page is zero-based, and date is null
		// for a fresh load from the top.
		handler.postDelayed(new FatLoadRunnable(this,page,date), 500);
	}

	/**
	 * data must be Serializable and context must be an Activity, or a cast throws. resultCode
	 * goes back to 0 on each launch.
	 */
	public static void start(Context context, List data) {
		Intent intent = new Intent(context, FatTread.class);
		Bundle bundle = new Bundle();
		intent.putExtra(extraKey, (Serializable) data);
		intent.putExtras(bundle);
		resultCode = 0;
		((Activity) context).startActivityForResult(intent, 0);
		ActivityUtils.openTransition(context);
	}

	/**
	 * Called from onClick after the field fatType has been set, so layoutViews and the adapter and
	 * treadView updates here all use the same metric.
	 */
	private void showType(FatAdapter.FatType fatType) {
		layoutViews();
		adapter.updateData(dataList, fatType);
		treadView.setData(dataList, fatType);
		treadContainer.removeAllViews();
		treadContainer.addView(treadView);
	}

	void scheduleRefresh(int delayMillis) {
		// Queued on the same handler as page loads, so onDestroy cancels it too.
		handler.postDelayed(new ThreadInitialScrollTask(this), delayMillis);
	}

	// 选中列表中对应的数据，并让图表滚动到相应位置
	void scrollToData(FatData data) {
		// Linear search by device address that stops at the first match; if no record matches,
		// position falls back to 0.
		int position = 0;
		while (true) {
			if (position >= dataList.size()) {
				position = 0;
				break;
			}
			FatData item = (FatData) dataList.get(position);
			if (data.getDeviceAddr().equals(item.getDeviceAddr())) {
				break;
			}
			position++;
		}
		// The list row selected is one ahead of the record index.
		listView.setSelection(position + 1);
		int scrollX;
		// Scroll offset in pixels. Example with itemWidth 50: 10 records and a match at 1 gives
		// 50*8 - 6*50 = 100; 4 records and a match at 0 gives 50*2 - 0 = 100.
		if (dataList.size() > 5) {
			scrollX = (int) (itemWidth * (dataList.size() - 2) - (position + 5) * itemWidth);
		} else {
			scrollX = (int) (itemWidth * (dataList.size() - 2) - position * itemWidth);
		}
		scrollView.scrollTo(scrollX, 0);
	}

	// 加载指定年月整月的数据
	void loadMonth(String year, String month) {
		int yearValue = NumberUtils.toInt(year);
		int monthValue = NumberUtils.toInt(month);
		// Builds the span from the first of the month to the first of the next month, and month 12
		// rolls into month 1 of the next year. startDate reuses the raw strings while endDate uses
		// the parsed numbers, so a padded month such as "03" stays padded only in startDate.
		String startDate = year + "-" + month + "-1";
		if (monthValue == 12) {
			yearValue++;
			monthValue = 1;
		} else {
			monthValue++;
		}
		String endDate = yearValue + "-" + monthValue + "-1";
		// The dialog is created once and reused on later loads; FatTreadDataCallback is given this
		// activity to handle the fetched month.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog();
		}
		loadingDialog.show(this, "正在加载");
		FatAdapter.fetchMonthList(this, startDate, endDate, new FatTreadDataCallback(this));
	}

	void selectItem(int position) {
		// Clears the flag on the previously selected record before flagging the new one, then
		// refreshes the list; a position outside dataList makes List.get throw.
		if (-1 != selectedPosition) {
			((FatData) dataList.get(selectedPosition)).setSelected(0);
		}
		((FatData) dataList.get(position)).setSelected(1);
		adapter.notifyDataSetChanged();
		selectedPosition = position;
	}

	void initListView(float itemHeight) {
		// Builds a fresh adapter with the measured row height and enables pull-to-refresh and
		// load-more; because this activity is the XListView listener, those gestures come back to
		// onRefresh and onLoadMore.
		adapter = new FatDataAdapter(this, dataList, itemHeight);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new FatTreadItemClickListener(this));
		listView.setOnScrollListener(new ThreadListScrollListener(this, itemHeight));
	}

	final void layoutViews() {
		// Gives one itemWidth per record, plus 100 pixels when there are fewer than 5 records. For
		// example, itemWidth 60 with 3 records gives 280, and with 8 records gives 480.
		if (dataList.size() < 5) {
			containerWidth = (int) (itemWidth * dataList.size()) + 100;
		} else {
			containerWidth = (int) (itemWidth * dataList.size());
		}
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) containerWidth, (int) HealthThresholds.chartHeight);
		// Reattaches indexView at the new width and the chart height, then redraws both charts
		// with the current fatType.
		container.removeAllViews();
		container.addView(indexView, layoutParams);
		scrollView.setContentView(container);
		indexView.setData(dataList, fatType);
		treadContainer.removeAllViews();
		treadView.setData(dataList, fatType);
		treadContainer.addView(treadView);
	}

	void stopLoading() {
		// Stops both loading indicators together, because either gesture may have started the
		// fetch, and records the current time as the refresh time.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtils.currentTime());
	}

	// 列表当前的纵向滚动距离
	int getListScrollY() {
		// Assumes every row has the first visible child's height. For example, first visible
		// position 3, row height 80 and child top -20 give 3*80 + 20 = 260. When the list has no
		// children the result is 0.
		int scrollY = 0;
		View firstChild = listView.getChildAt(0);
		if (firstChild != null) {
			int firstVisiblePosition = listView.getFirstVisiblePosition();
			int top = -firstChild.getTop();
			scrollY = firstVisiblePosition * firstChild.getHeight() + top;
		}
		return scrollY;
	}

	@Override
	public final void onRefresh() {
		// Reloads from page 0 with no date filter.
		loadPageDelayed(0,null);
		isLoading = false;
	}

	@Override
	public final void onLoadMore() {
		// The page number comes from the records already held, at 20 per page: 45 records gives
		// page 2 by integer division.
		int page = dataList.size() / 20;
		LogUtils.d(pageTag, "loadmore....page" + page);
		loadPageDelayed(page,currentDate);
		isLoading = false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null && this.currentType != resultCode) {
			this.currentType = resultCode;
			switch (this.currentType) {
			case 0:
				otherIcon.setImageResource(R.drawable.ls_jkez_pic_weight_black);
				otherLabel.setText("体重");
				fatType = FatAdapter.FatType.WEIGHT;
				break;
			case 1:
				otherIcon.setImageResource(R.drawable.ls_jkez_pic_water_black);
				otherLabel.setText("水分");
				fatType = FatAdapter.FatType.BODYWATER;
				break;
			case 2:
				otherIcon.setImageResource(R.drawable.ls_jkez_pic_fat_black);
				otherLabel.setText("身体脂肪");
				fatType = FatAdapter.FatType.BODYFAT;
				break;
			case 3:
				otherIcon.setImageResource(R.drawable.ls_jkez_pic_bone_black);
				otherLabel.setText("骨骼");
				fatType = FatAdapter.FatType.BONE;
				break;
			case 4:
				otherIcon.setImageResource(R.drawable.ls_jkez_pic_bmi_black);
				otherLabel.setText("体质指数");
				fatType = FatAdapter.FatType.BMI;
				break;
			case 5:
				otherIcon.setImageResource(R.drawable.ls_jkez_pic_visceral_black);
				otherLabel.setText("内脏脂肪");
				fatType = FatAdapter.FatType.VISFAT;
				break;
			case 6:
				otherIcon.setImageResource(R.drawable.ls_jkez_pic_bmr_back);
				otherLabel.setText("基础代谢");
				fatType = FatAdapter.FatType.BMR;
				break;
			case 7:
				otherIcon.setImageResource(R.drawable.ls_jkez_pic_muscle_black);
				otherLabel.setText("肌肉含量");
				fatType = FatAdapter.FatType.MUSCLE;
				break;
			default:
				otherIcon.setImageResource(R.drawable.ls_jkez_pic_weight_black);
				otherLabel.setText("体重");
				fatType = FatAdapter.FatType.WEIGHT;
			}
			// Charts are rebuilt only when records exist; with an empty list the icon, label and
			// fatType still change.
			if (dataList.size() != 0) {
				layoutViews();
				adapter.updateData(dataList, fatType);
			}
		}

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.weight_btn) {
			titleView.setText(AppConfig.CurrentUser.getName() + "的身体重量");
			highlightButton(0);
			fatType = FatAdapter.FatType.WEIGHT;
			showType(fatType);
		} else if (id == R.id.fat_btn) {
			titleView.setText(AppConfig.CurrentUser.getName() + "的人体脂肪");
			highlightButton(1);
			fatType = FatAdapter.FatType.BODYFAT;
			showType(fatType);
		} else if (id == R.id.vis_btn) {
			titleView.setText(AppConfig.CurrentUser.getName() + "的内脏脂肪");
			highlightButton(2);
			fatType = FatAdapter.FatType.VISFAT;
			showType(fatType);
		} else if (id == R.id.bmi_btn) {
			titleView.setText(AppConfig.CurrentUser.getName() + "的体质指数");
			highlightButton(3);
			fatType = FatAdapter.FatType.BMI;
			showType(fatType);
		} else if (id == R.id.bmr_btn) {
			titleView.setText(AppConfig.CurrentUser.getName() + "的基础代谢");
			highlightButton(4);
			fatType = FatAdapter.FatType.BMR;
			showType(fatType);
		} else if (id == R.id.water_btn) {
			titleView.setText(AppConfig.CurrentUser.getName() + "的水分含量");
			highlightButton(5);
			fatType = FatAdapter.FatType.BODYWATER;
			showType(fatType);
		} else if (id == R.id.muscle_btn) {
			titleView.setText(AppConfig.CurrentUser.getName() + "的肌肉含量");
			highlightButton(6);
			fatType = FatAdapter.FatType.MUSCLE;
			showType(fatType);
		} else if (id == R.id.bone_btn) {
			titleView.setText(AppConfig.CurrentUser.getName() + "的骨骼含量");
			highlightButton(7);
			fatType = FatAdapter.FatType.BONE;
			showType(fatType);
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ls_jkez_fat_list);

		titleView = (TextView) this.findViewById(R.id.tv_back);
		listView = (XListView) this.findViewById(R.id.scrolllistView);
		weightBtn = (Button) this.findViewById(R.id.weight_btn);
		fatBtn = (Button) this.findViewById(R.id.fat_btn);
		visBtn = (Button) this.findViewById(R.id.vis_btn);
		bmiBtn = (Button) this.findViewById(R.id.bmi_btn);
		bmrBtn = (Button) this.findViewById(R.id.bmr_btn);
		waterBtn = (Button) this.findViewById(R.id.water_btn);
		muscleBtn = (Button) this.findViewById(R.id.muscle_btn);
		boneBtn = (Button) this.findViewById(R.id.bone_btn);
		weightBtn.setOnClickListener(this);
		fatBtn.setOnClickListener(this);
		visBtn.setOnClickListener(this);
		bmiBtn.setOnClickListener(this);
		bmrBtn.setOnClickListener(this);
		waterBtn.setOnClickListener(this);
		muscleBtn.setOnClickListener(this);
		boneBtn.setOnClickListener(this);
		scrollDriver = 0;

		// Body fat is the starting metric, matching highlight index 1 and the title set below.
		fatType = FatAdapter.FatType.BODYFAT;

		titleView.setText(AppConfig.CurrentUser.getName() + "的人体脂肪");
		highlightButton(1);

		helper = new FatDataDateComparator();

		// The cast assumes the extra holds a List, as start puts it there.
		dataList = (List) getIntent().getSerializableExtra(extraKey);

		// The fetch is posted rather than run here, so it starts only after onCreate returns and
		// the views below are set up.
		loadPageDelayed(0,null);
		isLoading = true;

		scrollView = (ObservableScrollViewHorizontal) this.findViewById(R.id.fatTreadView);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) scrollView
				.getLayoutParams();
		lp.leftMargin = leftMargin;
		scrollView.setLayoutParams(lp);
		scrollView.setScrollViewListener(new ThreadHorizontalScrollListener(this));
		container = new LinearLayout(this);

		treadContainer = (LinearLayout) this.findViewById(R.id.ll_Y);

		treadView = new FatThreadView(this,0);
		// treadView is first drawn with WEIGHT regardless of fatType; the next layoutViews or
		// showType call redraws it with the current metric.
		treadView.setData(dataList, FatAdapter.FatType.WEIGHT);
		treadContainer.addView(treadView);
		treadView.reset();

		container = new LinearLayout(this);
		indexView = new FatThreadView(this,1);

		indexView.setIndexOnClickListener(new ThreadIndexClickListener(this));
		((LinearLayout) this.findViewById(R.id.ll_tread)).setOnClickListener(new ThreadViewClickListener(this));
		titleView.setOnClickListener(new ThreadDoneClickListener(this));

		otherLabel = (TextView) findViewById(R.id.tv_other);
		otherIcon = (ImageView) findViewById(R.id.iv_other);
		((LinearLayout) findViewById(R.id.ll_other)).setOnClickListener(new ThreadOtherTypeClickListener(this));

		// Sizes depend on measured views, so they are read in global-layout listeners rather than
		// here in onCreate.
		final ViewTreeObserver vto = scrollView.getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ThreadWidthLayoutListener(this));
		// 测量列表高度
		final ViewTreeObserver listVto = listView.getViewTreeObserver();
		listVto.addOnGlobalLayoutListener(new ThreadHeightLayoutListener(this));

		((LinearLayout) findViewById(R.id.ll_date)).setOnClickListener(new ThreadDateClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// Cancels pending loads and scroll tasks so none of them runs after destruction, then
		// resets indexView.
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		indexView.reset();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			// The page ends before the session pauses, the reverse of the order used in onResume.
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

	/**
	 * Metric index last applied by onActivityResult; it starts at 0, so a first result of 0
	 * changes nothing.
	 */
	private int currentType = 0;
}

/*
 * Shows a user's blood sugar readings as a horizontally scrolling chart beside a pull-to-refresh
 * list, and lets the user filter them by meal period. The readings arrive as a serialized list in
 * the launching intent. allData keeps the full set, while filteredData is the subset that the
 * chart and adapter display, rebuilt whenever onActivityResult receives a new meal type. Loading
 * and scrolling are deferred through the activity's Handler: loadDayData and postRefresh post
 * runnables that call back into this activity, and onDestroy removes any still pending. Pull-down
 * and load-more gestures arrive through the SwipeActionCallback methods, which reset the filter
 * label to all readings before requesting data.
 */
package com.ralvalix.jkezt.health.bloodsugar;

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
import com.ralvalix.jkezt.draw.GlucoseThreadView;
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

public class BsTread extends Activity implements SwipeActionCallback {
	static String logTag = "BsTread";
	public static String listExtraKey = "BsTread";

	float contentWidth, rowHeight, listContentHeight, columnWidth;
	ObservableScrollViewHorizontal scrollView;
	XListView listView;
	private LinearLayout contentLayout;

	BsListAdapter adapter;
	LoadingDialog loadingDialog;
	GlucoseThreadView threadView;
	/**
	 * Full set of readings received from the launching intent; the meal filter rebuilds
	 * filteredData from this list.
	 */
	List allData = null;
	/**
	 * Readings currently drawn and listed. The adapter is given this same list object, so it is
	 * emptied and refilled in place rather than replaced.
	 */
	List filteredData = null;
	BsDataTimeComparator helper;
	ImageView mealIcon;
	TextView mealLabel;
	private String currentDate;
	private Handler handler = new Handler();
	/**
	 * Raw pixel value, not scaled for screen density, applied as the chart scroll view's left
	 * margin in onCreate.
	 */
	private final int leftMarginPx = 38;
	boolean isLoading = false;
	/**
	 * Position in filteredData of the highlighted reading, or -1 when none is highlighted;
	 * selectItem and onActivityResult keep each item's selected flag in step with it.
	 */
	int selectedIndex = -1;
	/**
	 * Current meal filter: 4 shows every reading, and 0 to 3 each pick one reading type through
	 * filterByMealType.
	 */
	int mealType = 4;
	int scrollDriver;

	/**
	 * Posts a BsTreadScrollRunnable after i milliseconds; onActivityResult uses 100 ms after
	 * replacing the chart's data.
	 */
	void postRefresh(int i) {
		Runnable r = new BsTreadScrollRunnable(this);
		handler.postDelayed(r, i);
	}

	/**
	 * The load is posted 500 ms later on the activity's handler, so callers return before any data
	 * arrives.
	 */
	private void loadDayData(int page, String date) {
		handler.postDelayed(new BsTreadLoadRunnable(this, page, date), 500L);
	}

	/**
	 * Static field, distinct from the resultCode parameter of onActivityResult.
	 */
	static int resultCode = 0;

	/**
	 * packageContext must be an Activity, since it is cast to start this screen for a result with
	 * request code 0; the list must be Serializable to go into the intent extra.
	 */
	public static void start(Context packageContext, List data) {
		Intent intent = new Intent(packageContext, BsTread.class);
		Bundle bundle = new Bundle();
		intent.putExtra(listExtraKey, (Serializable) data);
		intent.putExtras(bundle);
		// resultCode is static, so it is reset here on every launch rather than per instance.
		resultCode = 0;
		((Activity) packageContext).startActivityForResult(intent, 0);
		ActivityUtils.openTransition(packageContext);
	}

	// Selects the matching row in the list and scrolls the chart to its point.
	void scrollToItem(BsData data) {
		// Linear search by id; when no item matches, index falls back to 0, so the first reading
		// is shown.
		int index = 0;
		while (true) {
			if (index >= filteredData.size()) {
				index = 0;
				break;
			}
			BsData item = (BsData) filteredData.get(index);
			if (data.getId().equals(item.getId())) {
				break;
			}
			index++;
		}
		listView.setSelection(index + 1);
		int scrollX;
		// Both branches come to columnWidth * (size - 2 - index), minus a further 5 columns when
		// there are more than 5 readings. With columnWidth 50, 10 readings and index 1, that is 50
		// * 8 - 6 * 50 = 100.
		if (filteredData.size() > 5) {
			float totalWidth = columnWidth * (filteredData.size() - 2);
			index += 5;
			scrollX = (int) (totalWidth - index * columnWidth);
		} else {
			scrollX = (int) (columnWidth * (filteredData.size() - 2) - index * columnWidth);
		}
		scrollView.scrollTo(scrollX, 0);
	}

	// Loads the data from the first day of the given month to the first day of the next month.
	void loadMonth(String year, String month) {
		int yearValue = NumberUtils.toInt(year);
		int monthValue = NumberUtils.toInt(month);
		// The start date keeps the month text as given, while the end date uses the parsed number.
		// Month "05" of year Y therefore gives start Y-05-1 and end Y-6-1, and December rolls over
		// to month 1 of year Y+1.
		String startDate = String.valueOf(year) + "-" + month + "-1";
		if (monthValue == 12) {
			yearValue++;
			monthValue = 1;
		} else {
			monthValue++;
		}
		String endDate = yearValue + "-" + monthValue + "-1";
		// The dialog is created on the first load and reused by later ones.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog();
		}
		loadingDialog.show(this, "正在加载");
		// The end date is passed before the start date; BsTreadMonthCallback receives the result.
		BsApi.loadMonthList(this, endDate, startDate, new BsTreadMonthCallback(this));
	}

	void updateChart(List list) {
		// Width is columnWidth per reading, plus 100 px when there are fewer than 5 readings; with
		// columnWidth 60 and 3 readings that is 280.
		if (list.size() < 5) {
			contentWidth = (int) (columnWidth * list.size()) + 100;
		} else {
			contentWidth = (int) (columnWidth * list.size());
		}

		LinearLayout.LayoutParams chartParam = new LinearLayout.LayoutParams((int) contentWidth, (int) HealthThresholds.chartHeight);
		// The same threadView is re-added on every update, so it must first be removed from
		// contentLayout, because Android rejects adding a view that already has a parent.
		contentLayout.removeAllViews();
		contentLayout.addView(threadView, chartParam);
		scrollView.setContentView(contentLayout);
		threadView.setData(list);
	}

	/**
	 * position must index filteredData. The previous item's flag is cleared first, so only one
	 * reading stays marked.
	 */
	void selectItem(int position) {
		if (-1 != selectedIndex) {
			((BsData) filteredData.get(selectedIndex)).setSelected(0);
		}
		((BsData) filteredData.get(position)).setSelected(1);
		adapter.notifyDataSetChanged();
		selectedIndex = position;
	}

	void initListView(float rowHeight) {
		// The adapter receives filteredData itself. This activity is registered as the XListView
		// listener, so pull-down and load-more reach onRefresh and onLoadMore.
		adapter = new BsListAdapter(this, filteredData, rowHeight);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new BsTreadItemClickListener(this));
		listView.setOnScrollListener(new BsTreadScrollListener(this, rowHeight));
	}

	/**
	 * Ends both the pull-down and load-more indicators and stamps the refresh time with the
	 * current time.
	 */
	void stopListLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtils.currentTime());
	}

	// Approximate vertical scroll offset of the list, assuming equal row heights.
	int getListScrollY() {
		// Returns 0 when the list has no children. With first visible position 3, row height 100
		// and the first row's top at -20, it gives 3 * 100 + 20 = 320.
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
		// Resets only the filter and its label to all readings; the reload then asks for page 0
		// with no date.
		if (4 != mealType) {
			mealType = 4;
			mealIcon.setImageResource(R.drawable.ls_jkez_pic_all_day);
			mealLabel.setText("全天");
		}
		loadDayData(0, null);
		// isLoading is cleared as soon as the load is posted, not when data arrives 500 ms later.
		this.isLoading = false;
	}

	@Override
	public final void onLoadMore() {
		// Pages hold 20 readings, so 45 loaded readings give page 2 by integer division; the
		// request also carries currentDate.
		int page = allData.size() / 20;
		LogUtils.d(logTag, "loadmore....page" + page);
		if (4 != mealType) {
			mealType = 4;
			mealIcon.setImageResource(R.drawable.ls_jkez_pic_all_day);
			mealLabel.setText("全天");
		}
		loadDayData(page, currentDate);
		this.isLoading = false;
	}

	private void filterByMealType(int mealType) {
		// Appends matches to filteredData without clearing it, so callers must empty it first; it
		// also clears the selected flag on every reading in allData. Meal types 0, 1, 2 and 3
		// select reading types 2, 1, 3 and 4; any other value adds nothing.
		for (BsData bsData : (List<BsData>) allData) {
			int result = bsData.getType();
			bsData.setSelected(0);
			switch (mealType) {
			case 0:
				if (2 == result) {
					filteredData.add(bsData);
				}
				break;

			case 1:
				if (1 == result) {
					filteredData.add(bsData);
				}
				break;

			case 2:
				if (3 == result) {
					filteredData.add(bsData);
				}
				break;

			case 3:
				if (4 == result) {
					filteredData.add(bsData);
				}
				break;

			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode carries the chosen meal type; nothing happens when the returned intent is
		// null or the type is unchanged.
		if ((null != data) && (mealType != resultCode)) {
			mealType = resultCode;
			// The highlight is cleared before filteredData is rebuilt, since selectedIndex would
			// no longer point at the same reading.
			if (-1 != selectedIndex) {
				((BsData) filteredData.get(selectedIndex)).setSelected(0);
				selectedIndex = -1;
			}

			switch (mealType) {
			case 0:
				mealIcon.setImageResource(R.drawable.ls_jkez_pic_bmeal_focus);
				mealLabel.setText("餐前");
				// removeAll with the list itself empties filteredData in place, keeping the object
				// the adapter holds.
				filteredData.removeAll((List) filteredData);
				filterByMealType(mealType);
				break;

			case 1:
				mealIcon.setImageResource(R.drawable.ls_jkez_pic_ameal_focus);
				mealLabel.setText("餐后");
				filteredData.removeAll((List) filteredData);
				filterByMealType(mealType);
				break;
			case 2:
				mealIcon.setImageResource(R.drawable.ls_jkez_pic_evening_focus);
				mealLabel.setText("睡前");
				filteredData.removeAll((List) filteredData);
				filterByMealType(mealType);
				break;
			case 3:
				mealIcon.setImageResource(R.drawable.ls_jkez_pic_before_dawn_focus);
				mealLabel.setText("凌晨");
				filteredData.removeAll((List) filteredData);
				filterByMealType(mealType);
				break;

			case 4:
				mealIcon.setImageResource(R.drawable.ls_jkez_pic_all_day);
				mealLabel.setText("全天");
				filteredData.removeAll((List) filteredData);
				filteredData.addAll((List) allData);
				break;

			// Any other result code leaves the chart and list empty.
			default:
				filteredData.removeAll((List) filteredData);
				break;
			}
			// The chart, the adapter and a delayed scroll refresh all follow the rebuilt
			// filteredData.
			updateChart(filteredData);
			adapter.setData(filteredData);
			postRefresh(100);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_bs_list);

		listView = (XListView) findViewById(R.id.bsscrolllistView);
		scrollDriver = 0;
		// filteredData starts with every reference passed in, so the first drawing shows all
		// readings.
		filteredData = new ArrayList();
		helper = new BsDataTimeComparator();
		allData = (List) BsTread.this.getIntent().getSerializableExtra(listExtraKey);
		filteredData.addAll(allData);
		isLoading = true;
		// The load runs 500 ms later on the main thread, after onCreate has finished building the
		// views below.
		loadDayData(0, null);

		scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.bsTreadView);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.scrollView.getLayoutParams();
		layoutParams.leftMargin = leftMarginPx;
		scrollView.setLayoutParams(layoutParams);
		scrollView.setScrollViewListener(new BsTreadNozzleScrollListener(this));
		LinearLayout yContainer = (LinearLayout) findViewById(R.id.ll_Y);
		// The second argument is 0 for the view placed in ll_Y and 1 for the chart inside the
		// scroll view.
		GlucoseThreadView scale = new GlucoseThreadView(this, 0);

		yContainer.addView(scale);
		scale.reset();
		contentLayout = new LinearLayout(this);
		threadView = new GlucoseThreadView(this, 1);
		threadView.setIndexOnClickListener(new BsTreadIndexClickListener(this));
		LinearLayout llTread = (LinearLayout) findViewById(R.id.ll_tread);
		llTread.setOnClickListener(new BsTreadRefreshClickListener(this));
		TextView titleTv = (TextView) findViewById(R.id.tv_back);
		
		// The title shows the user's name, or the account when no name is set.
		if(AppConfig.CurrentUser.getName() != null){
			titleTv.setText(AppConfig.CurrentUser.getName() + "的血糖");
		}
		else{
			titleTv.setText(AppConfig.CurrentUser.getAccount() + "的血糖");
		}
		
		titleTv.setOnClickListener(new BsTreadSaveClickListener(this));
		mealIcon = (ImageView) findViewById(R.id.iv_other);
		mealLabel = (TextView) findViewById(R.id.tv_other);
		LinearLayout other = (LinearLayout) findViewById(R.id.ll_other);
		other.setOnClickListener(new BsTreadOtherTypeClickListener(this));
		// Global layout listeners are called after layout passes, when the scroll view and list
		// have their measured sizes.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new BsTreadWidthLayoutListener(this));
		listView.getViewTreeObserver().addOnGlobalLayoutListener(new BsTreadHeightLayoutListener(this));
		LinearLayout ll_date = (LinearLayout) findViewById(R.id.ll_date);
		ll_date.setOnClickListener(new BsTreadAddClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops pending load and scroll runnables so that none runs after the activity is
		// destroyed.
		handler.removeCallbacksAndMessages(null);
		threadView.reset();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page tracking runs only when analytics are enabled and is paired with onResume under the
		// same tag.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd(logTag);
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart(logTag);
			MobclickAgent.onResume(this);
		}
	}

}

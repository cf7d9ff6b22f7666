/*
 * Shows the blood sugar chart at full width with a meal-period filter, without the list used in
 * BsTread. The launching intent carries two lists: allData, the full set used to rebuild filters,
 * and filteredData, the readings drawn first. Point widths come from chartWidth divided by
 * HealthThresholds.visibleItemCount, and the chart's height comes from threadHeight. Both start at
 * 0, so updateChart and scrollToItem depend on them being set before use. A new meal type from
 * onActivityResult refilters the readings, redraws the chart and posts a scroll refresh 100 ms
 * later.
 */
package com.ralvalix.jkezt.health.bloodsugar;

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
import com.ralvalix.jkezt.draw.GlucoseThreadView;
import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class BsTreadLandscape extends Activity {
	private static String pageName = "BsTreadLandscape";
	ObservableScrollViewHorizontal scrollView;
	private LinearLayout contentLayout;

	private GlucoseThreadView threadView;
	LoadingDialog loadingDialog;
	List allData = null;
	List filteredData = null;
	BsDataTimeComparator helper;
	ImageView mealIcon;
	TextView mealLabel;
	private static String dataExtraKey = "BsTreadLandscape";
	private static String listExtraKey = "list";
	private Handler handler = new Handler();
	private final int leftMarginPx = 38;
	/**
	 * While these stay 0, every width and height computed from them is also 0.
	 */
	float chartWidth = 0, threadHeight = 0;
	private float contentWidth;
	int mealType = 4;

	/**
	 * Posts a BsTreadLandscapeScrollRunnable 100 ms later on the activity's handler.
	 */
	final void delayedRefresh() {
		Runnable listViewRefresh = new BsTreadLandscapeScrollRunnable(this);
		handler.postDelayed(listViewRefresh, 100);
	}

	private void filterByMealType(int mealType) {
		// Appends to filteredData without clearing it, so callers must empty it first. Meal types
		// 0 to 3 select reading types 2, 1, 3 and 4; any other value adds nothing. Unlike in
		// BsTread, selected flags are left unchanged.
		for (BsData bsData : (List<BsData>) allData) {
			int result = bsData.getType();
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

	/**
	 * context must be an Activity, because it is cast to start this screen, and both lists must be
	 * Serializable. Unlike BsTread.start, no result is requested.
	 */
	public static void start(Context context, List all, List list) {
		Intent intent = new Intent(context, BsTreadLandscape.class);
		Bundle data = new Bundle();
		intent.putExtra(dataExtraKey, (Serializable) all);
		intent.putExtra(listExtraKey, (Serializable) list);
		intent.putExtras(data);
		((Activity) context).startActivity(intent);
		ActivityUtils.openTransition(context);
	}

	// Scrolls the chart to the point of the matching item.
	void scrollToItem(BsData data) {
		// Linear search by id; with no match, the chart scrolls as if to the first reading.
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
		int scrollX;
		if (filteredData.size() > 5) {
			// One point is chartWidth / visibleItemCount wide. If that is 50, with 10 items and
			// index 2: 50 * 8 - (2 + 6) * 50 = 0.
			float totalWidth = chartWidth / HealthThresholds.visibleItemCount * (filteredData.size() - 2);
			float itemWidth = chartWidth / HealthThresholds.visibleItemCount;
			index += 6;
			scrollX = (int) (totalWidth - index * itemWidth);
		} else {
			// Five or fewer readings subtract one point instead of two: with a point width of 50,
			// 4 readings and index 1, that is 50 * 3 - 50 = 100.
			scrollX = (int) (chartWidth / HealthThresholds.visibleItemCount * (filteredData.size() - 1)
					- index * (chartWidth / HealthThresholds.visibleItemCount));
		}
		scrollView.scrollTo(scrollX, 0);
	}

	// Loads the data from the first day of the given month to the first day of the next month.
	void loadMonth(String year, String month) {
		// Builds dates as in BsTread: the start date keeps the month text as given, and December
		// rolls over to month 1 of the next year in the end date.
		int yearValue = NumberUtils.toInt(year);
		int monthValue = NumberUtils.toInt(month);
		String startDate = String.valueOf(year) + "-" + month + "-1";
		if (monthValue == 12) {
			yearValue++;
			monthValue = 1;
		} else {
			monthValue++;
		}
		String endDate = yearValue + "-" + monthValue + "-1";
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog();
		}
		loadingDialog.show(this, "正在加载");
		// The end date goes first; BsTreadLandscapeMonthCallback receives the result.
		BsApi.loadMonthList(this, endDate, startDate, new BsTreadLandscapeMonthCallback(this));
	}

	void updateChart(List list) {
		// With a point width of 50, 3 readings give 150 + 100 = 250 px; five or more readings give
		// exactly one point width per reading.
		if (list.size() < 5) {
			contentWidth = (int) (chartWidth / HealthThresholds.visibleItemCount * list.size());
			contentWidth += 100;
		} else {
			contentWidth = (int) (chartWidth / HealthThresholds.visibleItemCount * list.size());
		}
		LinearLayout.LayoutParams chartParam = new LinearLayout.LayoutParams((int) contentWidth, (int) threadHeight);
		// threadView is reused, so it is detached before being added again, because Android
		// rejects adding a view that already has a parent.
		contentLayout.removeAllViews();
		contentLayout.addView(threadView, chartParam);
		scrollView.setContentView(contentLayout);
		threadView.setData(list);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is the chosen meal type; a null intent or an unchanged type leaves everything
		// as it is.
		if ((null != data) && (mealType != resultCode)) {
			mealType = resultCode;

			switch (mealType) {
			case 0:
				mealIcon.setImageResource(R.drawable.ls_jkez_pic_bmeal_white);
				mealLabel.setText("餐前");
				// removeAll of itself empties filteredData while keeping the same list object for
				// refilling.
				filteredData.removeAll((List) filteredData);
				filterByMealType(mealType);
				break;

			case 1:
				mealIcon.setImageResource(R.drawable.ls_jkez_pic_ameal_white);
				mealLabel.setText("餐后");
				filteredData.removeAll((List) filteredData);
				filterByMealType(mealType);
				break;
			case 2:
				mealIcon.setImageResource(R.drawable.ls_jkez_pic_evening_white);
				mealLabel.setText("睡前");
				filteredData.removeAll((List) filteredData);
				filterByMealType(mealType);
				break;
			case 3:
				mealIcon.setImageResource(R.drawable.ls_jkez_pic_before_dawn_white);
				mealLabel.setText("凌晨");
				filteredData.removeAll((List) filteredData);
				filterByMealType(mealType);
				break;

			case 4:
				mealIcon.setImageResource(R.drawable.ls_jkez_pic_all_day_white);
				mealLabel.setText("全天");
				filteredData.removeAll((List) filteredData);
				filteredData.addAll((List) allData);
				break;

			// Unknown types leave the chart empty.
			default:
				filteredData.removeAll((List) filteredData);
				break;
			}
			updateChart(filteredData);
			delayedRefresh();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_bs_tread_landscape);
		helper = new BsDataTimeComparator();
		Intent intent = getIntent();
		// allData is read under the BsTreadLandscape key and filteredData under the "list" key,
		// both set by start.
		allData = (List) intent.getSerializableExtra(dataExtraKey);
		filteredData = (List) intent.getSerializableExtra(listExtraKey);
		scrollView = (ObservableScrollViewHorizontal) findViewById(R.id.bs_draw);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.scrollView.getLayoutParams();
		layoutParams.leftMargin = leftMarginPx;
		scrollView.setLayoutParams(layoutParams);
		LinearLayout yContainer = (LinearLayout) findViewById(R.id.ll_Y);
		GlucoseThreadView scale = new GlucoseThreadView(this, 0);
		yContainer.addView(scale);
		scale.reset();
		contentLayout = new LinearLayout(this);
		threadView = new GlucoseThreadView(this, 1);
		threadView.setShowPop(true);
		TextView back = (TextView) findViewById(R.id.tv_back);
		back.setOnClickListener(new BsTreadLandscapeCloseListener(this));
		mealIcon = (ImageView) findViewById(R.id.iv_other);
		mealLabel = (TextView) findViewById(R.id.tv_other);
		LinearLayout other = (LinearLayout) findViewById(R.id.ll_other);
		other.setOnClickListener(new BsTreadLandscapeOtherTypeListener(this));
		// Global layout listeners are called after layout passes, when the scroll view's size is
		// known.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new BsTreadLandscapeLayoutListener(this));
		LinearLayout ll_date = (LinearLayout) findViewById(R.id.ll_date);
		ll_date.setOnClickListener(new BsTreadLandscapeAddClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		threadView.reset();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Page tracking runs only when analytics are enabled and is paired with onResume under the
		// same page name.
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

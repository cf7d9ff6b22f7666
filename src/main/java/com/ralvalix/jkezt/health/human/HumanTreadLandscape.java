/*
 * Landscape screen for the weight trend chart, with no list. The records come from the intent and
 * are drawn by a HumanThreadView with popups inside a horizontal scroll view, beside a separate
 * date strip. Item width is computed on each use as chartViewportWidth /
 * HealthThresholds.visibleItemCount rather than kept in a field. chartViewportWidth and
 * contentHeight stay 0 until they are assigned, so width and height computations give 0 before
 * that. Month loads go through HumanApi.loadMonthList with HumanDataLoadHandler.
 */
package com.ralvalix.jkezt.health.human;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.draw.HumanThreadView;
import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.LoadingDialog;
import com.ralvalix.jkezt.utils.NumberUtils;
import com.ralvalix.jkezt.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.List;

public class HumanTreadLandscape extends Activity {
	ObservableScrollViewHorizontal scrollView;
	HumanThreadView threadView;
	LinearLayout contentLayout;
	float contentWidth;
	LoadingDialog loadingDialog;

	HumanDataDateComparator dataHelper;
	List records = null;
	Handler handler = new Handler();
	/**
	 * Both sizes start at 0; the item width is this width divided by visibleItemCount.
	 */
	float chartViewportWidth = 0;
	float contentHeight = 0;
	private final int leftMargin = 38;
	private static String pageName = "HumanTreadLandscape";
	/**
	 * The key differs from HumanTread's, so each activity reads only the list passed to its own
	 * start method.
	 */
	private static String extraKey = "HumanTreadLandscape";

	public static void start(Context context, List measureList) {
		Intent intent = new Intent(context, HumanTreadLandscape.class);
		Bundle bundle = new Bundle(); 
		intent.putExtra(extraKey, (Serializable) measureList);
		intent.putExtras(bundle);
		((Activity) context).startActivity(intent);
		ActivityUtils.openTransition(context);
	}

	/**
	 * 曲线滚动到指定数据的位置,找不到时用第一条
	 */
	void scrollToData(HumanData data) {
		int position = 0;
		for (int n = 0; n < records.size(); n++) {
			HumanData item = (HumanData) records.get(n);
			if (data.getId().equals(item.getId())) {
				position = n;
				break;
			}
		}
		// For example, a 900 px viewport with 6 visible items gives 150 px per item.
		float itemWidth = chartViewportWidth / HealthThresholds.visibleItemCount;
		int scrollX;
		// The offsets differ from the portrait screen: with 10 records, itemWidth 150 and position
		// 0, scrollX = 150*8 - 6*150 = 300; with 4 records and position 0, scrollX = 150*3 = 450.
		if (records.size() > 5) {
			scrollX = (int) (itemWidth * (records.size() - 2) - (position + 6)
					* itemWidth);
		} else {
			scrollX = (int) (itemWidth * (records.size() - 1) - position
					* itemWidth);
		}
		scrollView.scrollTo(scrollX, 0);
	}

	/**
	 * 加载指定年月的数据,结束时间为下个月的第一天
	 */
	void loadMonth(String year, String month) {
		int nextYear = NumberUtils.toInt(year);
		int nextMonth = NumberUtils.toInt(month);
		String startDate = year + "-" + month + "-1";
		// Month 12 of year Y rolls over to month 1 of Y+1, as on the portrait screen.
		if (nextMonth == 12) {
			nextYear++;
			nextMonth = 1;
		} else {
			nextMonth++;
		}
		String endDate = nextYear + "-" + nextMonth + "-1";
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog();
		}
		loadingDialog.show(this, "正在加载");
		HumanApi.loadMonthList(this, startDate, endDate,
				new HumanDataLoadHandler(this));
	}

	void updateChartLayout() {
		// Fewer than 5 records get 100 px of extra width, as on the portrait screen.
		if (records.size() < 5) {
			contentWidth = (int) (chartViewportWidth / HealthThresholds.visibleItemCount
					* records.size()) + 100;
		} else {
			contentWidth = (int) (chartViewportWidth / HealthThresholds.visibleItemCount
					* records.size());
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) contentWidth, (int) contentHeight);
		contentLayout.removeAllViews();
		contentLayout.addView(threadView, params);
		scrollView.setContentView(contentLayout);
		threadView.setData(records);
	}

	void postDelayedRunnable() {
		// The scroll-to-end runs after a fixed 100 ms delay.
		handler.postDelayed(new LandscapeScrollToEndRunnable(this), 100L);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_human_tread_landscape);
		dataHelper = new HumanDataDateComparator();
		records = (List) getIntent().getSerializableExtra(extraKey);
		scrollView = (ObservableScrollViewHorizontal) this
				.findViewById(R.id.bs_draw);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView
				.getLayoutParams();
		layoutParams.leftMargin = leftMargin;
		scrollView.setLayoutParams(layoutParams);
		LinearLayout dateContainer = (LinearLayout) findViewById(R.id.ll_Y);
		HumanThreadView dateView = new HumanThreadView(this, 0);
		dateContainer.addView(dateView);
		dateView.reset();
		dateView.setData(records);
		contentLayout = new LinearLayout(this);
		threadView = new HumanThreadView(this, 1);
		// Tapping a point in this chart shows a popup.
		threadView.setShowPop(true);
		LinearLayout ll_other = (LinearLayout) this
				.findViewById(R.id.ll_other);
		// The ll_other section is hidden on this screen.
		ll_other.setVisibility(View.GONE);
		TextView tv_back = (TextView) this.findViewById(R.id.tv_back);
		tv_back.setOnClickListener(new LandscapeBackClickListener(this));
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
				new LandscapeLayoutListener(this));
		LinearLayout ll_date = (LinearLayout) findViewById(R.id.ll_date);
		ll_date.setOnClickListener(new NetworkCheckClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		threadView.reset();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConfig.analyticsEnabled) {
			/**
			 * 友盟统计结束
			 */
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

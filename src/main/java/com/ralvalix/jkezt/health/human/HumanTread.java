/*
 * Portrait screen for weight history that shows the same records list two ways: as a scrolling
 * XListView with pull-to-refresh and load-more, and as a horizontal trend chart with a separate
 * date strip, both drawn by HumanThreadView. onCreate takes the list from the intent, wires views
 * and listeners, and schedules the first page load. Page loads run through LoadDataRunnable posted
 * on handler, and month loads go through HumanApi.loadMonthList with MonthDataCallback. The helper
 * methods updateChartLayout, scrollToData, selectItem and stopLoading are called from those
 * listeners and callbacks to keep the list and chart in step. onDestroy drops any pending
 * runnables.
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

/**
 * 体重历史记录列表
 * 
 */

public class HumanTread extends Activity implements SwipeActionCallback {

	static String logTag = "HumanTread";
	public static String extraKey = "HumanTread";
	ObservableScrollViewHorizontal scrollView;
	LinearLayout contentLayout;
	XListView listView;
	HumanListAdapter adapter;

	HumanThreadView threadView;
	HumanThreadView dateView;
	LinearLayout dateContainer;
	float contentWidth;
	LoadingDialog loadingDialog;
	HumanDataDateComparator dataHelper;
	/**
	 * The same list instance is handed to the adapter and both chart views, so a change to it
	 * shows in all of them after their refresh calls.
	 */
	List records = null;
	Handler handler = new Handler();
	float listContentHeight;
	float rowHeight;
	/**
	 * Set true in onCreate; refresh and load-more set it false as soon as a load is posted, not
	 * when the data arrive.
	 */
	boolean loading;
	private final int leftMargin = 38;
	/**
	 * 每个item的宽度
	 */
	float itemWidth;
	int scrollDriver;
	private String createTime;
	/**
	 * Used as the request code for startActivityForResult and reset to 0 on every start.
	 */
	static int lastResultCode = 0;
	/**
	 * -1 means no row is selected yet.
	 */
	int selectedIndex = -1;

	private void loadPage(int page, String createTime) {

		// The load runs 500 ms later on handler; onDestroy removes it if it is still pending.
		handler.postDelayed(new LoadDataRunnable(this, page, createTime), 500);
	}

	/**
	 * 刷新,重新加载第一页
	 */
	@Override
	public final void onRefresh() {

		this.loadPage(0, null);
		loading = false;
	}

	/**
	 * 加载下一页
	 */
	@Override
	public final void onLoadMore() {

		// Integer division of the loaded count: 45 records / 20 gives page 2, which asks again for
		// the page holding records 40 to 59.
		int page = records.size() / 20;
		LogUtils.d(logTag, "loadmore....page" + page);
		loadPage(page, createTime);
		loading = false;
	}

	public static void start(Context context, List measureList) {

		Intent intent = new Intent(context, HumanTread.class);
		Bundle bundle = new Bundle();
		// The list must be Serializable at runtime, such as an ArrayList, or this cast throws
		// ClassCastException.
		intent.putExtra(extraKey, (Serializable) measureList);
		intent.putExtras(bundle);
		lastResultCode = 0;
		((Activity) context).startActivityForResult(intent, lastResultCode);
		ActivityUtils.openTransition(context);
	}

	void postDelayedRunnable(int delay) {

		handler.postDelayed(new ScrollToEndRunnable(this), delay);
	}

	/**
	 * 列表和曲线滚动到指定数据的位置,找不到时用第一条
	 */
	void scrollToData(HumanData data) {

		// Falls back to index 0 when no record has a matching id.
		int position = 0;
		for (int n = 0; n < records.size(); n++) {
			HumanData item = (HumanData) records.get(n);
			if (data.getId().equals(item.getId())) {
				position = n;
				break;
			}
		}
		// The list selection is one more than the record's index.
		listView.setSelection(position + 1);
		int scrollX;
		// With itemWidth 100, 10 records and position 2, scrollX = 100*8 - 7*100 = 100; with 4
		// records and position 1 the short-list branch gives 100*2 - 100 = 100.
		if (records.size() > 5) {
			scrollX = (int) (itemWidth * (records.size() - 2) - (position + 5)
					* itemWidth);
		} else {
			scrollX = (int) (itemWidth * (records.size() - 2) - position
					* itemWidth);
		}
		scrollView.scrollTo(scrollX, 0);
	}

	/**
	 * 加载指定年月的数据,结束时间为下个月的第一天
	 */
	void loadMonth(String year, String month) {

		// December rolls over: month 12 of year Y gives an end date of Y+1-1-1. Dates are built
		// without zero padding, such as Y-3-1.
		int nextYear = NumberUtils.toInt(year);
		int nextMonth = NumberUtils.toInt(month);
		String startDate = year + "-" + month + "-1";
		if (nextMonth == 12) {
			nextYear++;
			nextMonth = 1;
		} else {
			nextMonth++;
		}
		String endDate = nextYear + "-" + nextMonth + "-1";
		// The dialog is created on first use and reused on later loads.
		if (loadingDialog == null) {
			loadingDialog = new LoadingDialog();
		}
		loadingDialog.show(this, "正在加载");
		HumanApi.loadMonthList(this, startDate, endDate,
				new MonthDataCallback(this));
	}

	void selectItem(int position) {

		// The previous selection is cleared before the new one is set, so at most one record has
		// selected = 1; position must be a valid index.
		if (-1 != selectedIndex) {
			((HumanData) records.get(selectedIndex)).setSelected(0);
		}
		((HumanData) records.get(position)).setSelected(1);
		adapter.notifyDataSetChanged();
		selectedIndex = position;
	}

	void updateChartLayout() {

		// Fewer than 5 records get 100 px of extra width: 3 records at itemWidth 120 give 460.
		if (records.size() < 5) {
			contentWidth = (int) (itemWidth * records.size()) + 100;
		} else {
			contentWidth = (int) (itemWidth * records.size());
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) contentWidth, (int) HealthThresholds.chartHeight);
		// threadView is removed before it is added again, because adding a view that already has a
		// parent throws IllegalStateException.
		contentLayout.removeAllViews();
		contentLayout.addView(threadView, params);
		scrollView.setContentView(contentLayout);
		threadView.setData(records);
		// dateView is detached the same way before it is re-added.
		dateContainer.removeAllViews();
		dateView.setData(records);
		dateContainer.addView(dateView);
	}

	void setupListView(float itemSize) {

		adapter = new HumanListAdapter(this, records, itemSize);
		listView.setAdapter(adapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new ItemClickListener(this));
		listView.setOnScrollListener(new TreadScrollListener(this, itemSize));
	}

	void stopLoading() {

		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtils.currentTime());
	}

	/**
	 * 列表已滚动的距离
	 */
	int getListScrollY() {

		// This is an estimate that assumes every row is as tall as the first visible child. With
		// the first visible position at 3, height 80 and top -20, it gives 3*80 + 20 = 260. It is
		// 0 before any row is laid out.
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
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ls_jkez_human_list);
		listView = (XListView) findViewById(R.id.scrolllistView);
		this.scrollDriver = 0;
		dataHelper = new HumanDataDateComparator();
		records = (List) getIntent().getSerializableExtra(extraKey);
		/**
		 * 默认加载为真
		 */
		loading = true;
		// The load is posted and runs after onCreate returns, so the views assigned below exist by
		// then.
		this.loadPage(0, null);
		scrollView = (ObservableScrollViewHorizontal) this
				.findViewById(R.id.humanTreadView);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scrollView
				.getLayoutParams();
		// Shifts the chart 38 px to the right, in raw pixels rather than dp.
		layoutParams.leftMargin = leftMargin;
		scrollView.setLayoutParams(layoutParams);
		scrollView.setScrollViewListener(new HorizontalScrollListener(this));
		contentLayout = new LinearLayout(this);

		dateContainer = (LinearLayout) findViewById(R.id.ll_Y);
		dateView = new HumanThreadView(this, 0);
		dateView.setData(records);
		dateContainer.addView(dateView);
		dateView.reset();
		contentLayout = new LinearLayout(this);
		threadView = new HumanThreadView(this, 1);
		threadView.setIndexOnClickListener(new IndexClickListener(this));
		LinearLayout ll_tread = (LinearLayout) this.findViewById(R.id.ll_tread);
		ll_tread.setOnClickListener(new LandscapeOpenClickListener(this));
		TextView tv_back = (TextView) this.findViewById(R.id.tv_back);
		// The title uses the user's name, or the account when the name is null.
		if (AppConfig.CurrentUser.getName() != null) {
			tv_back.setText(AppConfig.CurrentUser.getName() + "的体重");

		} else {
			tv_back.setText(AppConfig.CurrentUser.getAccount() + "的体重");

		}
		tv_back.setOnClickListener(new ResultClickListener(this));
		// Global layout listeners fire on layout passes, once the views have real sizes, which
		// onCreate does not yet have.
		scrollView.getViewTreeObserver().addOnGlobalLayoutListener(
				new TreadLayoutListener(this));

		listView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ChartLayoutListener(this));
		LinearLayout ll_date = (LinearLayout) findViewById(R.id.ll_date);
		ll_date.setOnClickListener(new HistoryClickListener(HumanTread.this));
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Removes any pending load or scroll runnables so they do not run against a destroyed
		// activity.
		handler.removeCallbacksAndMessages(null);
		threadView.reset();
	}

	@Override
	protected void onPause() {

		super.onPause();
		if (AppConfig.analyticsEnabled) {
			/**
			 * 友盟统计结束
			 */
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

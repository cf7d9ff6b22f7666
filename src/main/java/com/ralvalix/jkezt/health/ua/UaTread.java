/*
 * Shows a history of uric acid records as a horizontally scrolling chart above a pull-to-refresh
 * list. The records arrive in the Intent from start() and are copied into dataList, which feeds
 * both the chart and the list. Refresh and load-more schedule UaTreadLoader on a shared Handler
 * after 500 ms, and both reset the time-slot filter to all day. onActivityResult applies a chosen
 * slot by rebuilding dataList from list. Listeners created in onCreate keep the chart, list,
 * selection and scrolling in step through the package-visible methods.
 */
package com.ralvalix.jkezt.health.ua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.draw.UaThreadView;
import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.swipemenulistview.SwipeActionCallback;
import com.ralvalix.jkezt.swipemenulistview.XListView;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Ua历史列表界面
 *
 */
public class UaTread extends Activity implements SwipeActionCallback {

	private ImageView modeIcon;
	private TextView modeText;

	XListView listView;
	UaRecordListAdapter listAdapter;

	/**
	 * Left margin, in pixels, that onCreate gives the chart's header scroll view.
	 */
	final private int headerMargin = 38;

	boolean loading = false;
	float contentWidth; // 内容区宽度
	float itemWidth; // 每项的宽度
	ObservableScrollViewHorizontal headerScroll;
	LinearLayout contentLayout;
	UaThreadView indexView;
	/**
	 * Position of the selected row in dataList, or -1 when no row is selected.
	 */
	int selectedPos = -1;
	float listContentHeight, rowHeight;
	int scrollDriver;

	// 传数据参数
	static String TAG = "BsTread";
	/**
	 * Extra key for the incoming record list; UaMain reads its result list under the same key.
	 */
	public static String EXTRA_LIST = "BsTread";
	/**
	 * Request code used by start; its value of 0 is the request code UaMain handles as a return
	 * from this screen.
	 */
	static int pendingResult = 0;
	/**
	 * Unfiltered records as received; dataList is rebuilt from this list when the slot changes.
	 */
	List list = null;
	/**
	 * Id of the first received record, passed as the anchor when loading more.
	 */
	private String lastId;
	List dataList = null;
	UaDataTimeComparator helper;
	Handler handler = new Handler();
	/** 全天模式*/
	private int timeMode = 4;
	
	/**
	 * 加载一页
	 * @param page
	 */
	private void loadPage(int page, String lastId) {
		UaTreadLoader downloader = new UaTreadLoader(this,page,lastId);
		// Posted on the activity's handler, so onDestroy can cancel a load that is still pending.
		handler.postDelayed(downloader, 500);
	}
	
	/**
	 * 跳入界面并传递数据
	 * @param context
	 * @param list
	 */
	public static void start(Context context, List list) {
		Intent intent = new Intent(context, UaTread.class);
		Bundle bundle = new Bundle();
		intent.putExtra(EXTRA_LIST, (Serializable) list);
		intent.putExtras(bundle);
		pendingResult = 0;
		((Activity) context).startActivityForResult(intent, pendingResult);
		ActivityUtils.openTransition(context);
	}

	void postDelayedTask(int delay) {
		handler.postDelayed(new UaTreadScrollRunnable(this), delay);
	}

	/**
	 * 按数据条数设置图表宽度并刷新
	 * @param list
	 */
	void updateChart(List list) {
		// Short lists get 100 extra pixels. For example, an itemWidth of 80 gives 340 for 3
		// records and 800 for 10.
		if (list.size() < 5) {
			contentWidth = (int) (itemWidth * list.size()) + 100;
		} else {
			contentWidth = (int) (itemWidth * list.size());
		}
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) contentWidth, (int) HealthThresholds.chartHeight);
		// The chart is removed and re-added so the new width takes effect.
		contentLayout.removeAllViews();
		contentLayout.addView(indexView, params);
		headerScroll.setContentView(contentLayout);
		indexView.setData(list);
	}

	/**
	 * 选中列表中的一项
	 * @param position
	 */
	void selectItem(int position) {
		// The previous selection flag is cleared first, so at most one record is marked as
		// selected.
		if (-1 != selectedPos) {
			((UaData) dataList.get(selectedPos)).setSelected(0);
		}
		((UaData) dataList.get(position)).setSelected(1);
		listAdapter.notifyDataSetChanged();
		selectedPos = position;
	}

	void initListView(float itemSize) {
		listAdapter = new UaRecordListAdapter(this, dataList, itemSize);
		listView.setAdapter(listAdapter);
		listView.setPullRefreshEnable(true);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new UaTreadItemClickListener(this));
		listView.setOnScrollListener(new UaTreadScrollListener(this, itemSize));
	}

	void stopListLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(DateUtils.currentTime());
	}

	/**
	 * 列表当前的纵向滚动距离
	 */
	int getListScrollY() {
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
		// A reload brings back all records, so the filter shown is returned to all day to match.
		if (4 != timeMode) {
			timeMode = 4;
			modeIcon.setImageResource(R.drawable.ls_jkez_pic_all_day);
			modeText.setText("全天");
		}
		loadPage(0, null);
		loading = false;
	}

	@Override
	public final void onLoadMore() {
		// The page number comes from the unfiltered list size in blocks of 20.
		int page = list.size() / 20;
		LogUtils.d(TAG, "loadmore....page" + page);
		if (4 != timeMode) {
			timeMode = 4;
			modeIcon.setImageResource(R.drawable.ls_jkez_pic_all_day);
			modeText.setText("全天");
		}
		loadPage(page, lastId);
		loading = false;
	}
	
	@Override
	protected void onCreate(Bundle bundle) 
	{
		super.onCreate(bundle);
		setContentView(R.layout.ls_jkez_ua_list);
		
        listView = (XListView) findViewById(R.id.bsscrolllistView);
        modeIcon = (ImageView) findViewById(R.id.iv_other);
        modeText = (TextView) findViewById(R.id.tv_other);
        findViewById(R.id.ll_other).setOnClickListener(new UaTreadOtherTypeClick(this));
        scrollDriver = 0;
        dataList = new ArrayList();
        helper = new UaDataTimeComparator();
		// 接收参数
		list = (List) getIntent()
				.getSerializableExtra(EXTRA_LIST);
		dataList.addAll(list);
		loading = true;
		
		// 空列表加载数据
		if (list.size() == 0) 
		{
			loadPage(0, null);
		} 
		// 需要刷新时重新加载
		else if(UaApi.isTimeChoiceFlagSet(this))
		{
			loadPage(0, null);
		} 
		else 
		{
			lastId = ((UaData) list.get(0)).getId();
		}
		
		// 表头设置
		headerScroll = (ObservableScrollViewHorizontal) findViewById(R.id.bsTreadView);
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) headerScroll.getLayoutParams();
		layoutParams.leftMargin = headerMargin;
		headerScroll.setLayoutParams(layoutParams);
		headerScroll.setScrollViewListener(new UaTreadSwipeListener(this));
		
		// 左侧Y轴设置
		LinearLayout leftPadding = (LinearLayout) findViewById(R.id.ll_Y);
		// The second argument is 0 for the left Y-axis view and 1 for the chart inside the header
		// scroll.
		UaThreadView leftView = new UaThreadView(this,0);
		leftPadding.addView(leftView);
		leftView.reset();
		
		// 内容视图设置
		contentLayout = new LinearLayout(this);
		
		// 顶部指数索引
		indexView = new UaThreadView(this,1);
		indexView.setIndexOnClickListener(new UaTreadIndexClickListener(this));
		
		// 页面标题
		TextView titleView = (TextView) findViewById(R.id.tv_back);
		// Falls back to the account when the user has no name.
		if (null != AppConfig.CurrentUser.getName()) {
			titleView.setText(AppConfig.CurrentUser.getName() + "的尿酸");
		} else {
			titleView.setText(AppConfig.CurrentUser.getAccount() + "的尿酸");
		}
		titleView.setOnClickListener(new UaTreadSaveClickListener(this));
		
		// 表头布局监听
		ViewTreeObserver observer = headerScroll.getViewTreeObserver();
		observer.addOnGlobalLayoutListener(new UaTreadLayoutListener(
				UaTread.this));
		
		// 列表布局监听
		ViewTreeObserver layoutOberver = listView.getViewTreeObserver();
		layoutOberver.addOnGlobalLayoutListener(new UaTreadHeightListener(this));
	}
	
	/**
	 * A time slot chosen in UaOtherType: all day (4) shows every record; the records carry no
	 * meal slot, so a meal slot (0..3) leaves the chart and list empty.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores a missing result, a repeat of the current slot, and any code outside 0 to 4,
		// which would overrun the slot arrays.
		if (null == data || timeMode == resultCode || resultCode < 0 || resultCode > 4) {
			return;
		}
		timeMode = resultCode;
		modeIcon.setImageResource(SLOT_ICONS[resultCode]);
		modeText.setText(SLOT_NAMES[resultCode]);
		dataList.clear();
		if (4 == timeMode) {
			dataList.addAll(list);
		}
		// Old positions refer to the previous contents, so the selection is dropped.
		selectedPos = -1;
		updateChart(dataList);
		// The list adapter exists only after initListView has run.
		if (listAdapter != null) {
			listAdapter.setData(dataList);
		}
	}

	/**
	 * Both arrays are indexed by slot code, so their entries must stay in the same order.
	 */
	static final int[] SLOT_ICONS = {R.drawable.ls_jkez_pic_bmeal_focus, R.drawable.ls_jkez_pic_ameal_focus,
			R.drawable.ls_jkez_pic_evening_focus, R.drawable.ls_jkez_pic_before_dawn_focus, R.drawable.ls_jkez_pic_all_day};
	static final String[] SLOT_NAMES = {"餐前", "餐后", "睡前", "凌晨", "全天"};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes pending loader and scroll tasks so they do not run against a destroyed activity.
		handler.removeCallbacksAndMessages(null);
		indexView.reset();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 放到所有onPause的最后
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd(TAG);
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 放到所有onResume的最后
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart(TAG);
			MobclickAgent.onResume(this);
		}
	}
}

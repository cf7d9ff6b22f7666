/*
 * Activity that shows a list of cholesterol records next to a horizontally scrolling chart,
 * starting from the records handed over by launch. Paging, scrolling, clicks and layout
 * measurement go through small helper classes (load and scroll tasks, list and chart listeners).
 * These call back into the static helpers here, which read and write the activity's
 * package-private fields directly. Loads run on the shared Handler after a delay, and onDestroy
 * clears that Handler so no queued task outlives the activity. A time-slot picker returns through
 * onActivityResult and filters what the chart and list show.
 */
package com.ralvalix.jkezt.health.chol;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.draw.CholThreadView;
import com.ralvalix.jkezt.health.HealthThresholds;
import com.ralvalix.jkezt.swipemenulistview.SwipeActionCallback;
import com.ralvalix.jkezt.swipemenulistview.XListView;
import com.ralvalix.jkezt.utils.ActivityUtils;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.LogUtils;
import com.ralvalix.jkezt.widget.ObservableScrollViewHorizontal;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CholTread extends Activity implements SwipeActionCallback {
	/**
	 * Used both as the analytics page name and as the log tag.
	 */
	static String PAGE_NAME="BsTread";
	public static String EXTRA_KEY = "BsTread";
    /**
     * Static and reset to 0 by launch; the onActivityResult parameter of the same name hides this
     * field.
     */
    static int resultCode = 0;
    /**
     * Every record received through the launch intent; displayList is the filtered list that the
     * adapter and the chart show.
     */
    List records=null;
    List displayList=null;
    CholListAdapter adapter;
    Handler         handler     = new Handler();
    XListView       listView;
    int scrollDriver;
    ObservableScrollViewHorizontal horizontalScroll;
    LinearLayout contentLayout;
    float listContentHeight;
    float itemHeight;
    float columnWidth;
    private final int marginLeft=38;
    float contentWidth;
    CholThreadView threadView;
    private String lastCreateTime;
    CholDateComparator helper;
    boolean loading=false;
    /**
     * Index into displayList of the highlighted row, or -1 when nothing is selected.
     */
    int selectedPosition=-1;
    private ImageView rangeIcon;
    private TextView rangeText;
    /**
     * Current time-slot filter, used as an index into SLOT_ICONS and SLOT_NAMES; 4 means all day.
     */
    private int rangeType=4;
    /**
     * Queues a CholTreadLoadTask 500 ms later on the UI handler, so each trigger schedules its own
     * load.
     */
    private void loadPage(int page,String createTime) {
    	handler.postDelayed(new CholTreadLoadTask(this, page, createTime), 500);
		
	}

    static void postDelayedTask(CholTread tread, int delay) {
        tread.handler.postDelayed(new CholTreadScrollToEndTask(tread), delay);
    }

    /**
     * Sets the chart width from the point count, adding 100 when there are fewer than five points:
     * columnWidth 60 with 3 points gives 280, and with 10 points gives exactly 600.
     */
    static void showThreadView(CholTread tread, List list) {
        // leave extra room when there are only a few points
        if (list.size() < 5) {
            tread.contentWidth = (int) (tread.columnWidth * list.size()) + 100;
        } else {
            tread.contentWidth = (int) (tread.columnWidth * list.size());
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) tread.contentWidth, (int) HealthThresholds.chartHeight);
        // The single chart view is taken out and added again with the new size each time, rather
        // than resized in place.
        tread.contentLayout.removeAllViews();
        tread.contentLayout.addView(tread.threadView, params);
        tread.horizontalScroll.setContentView(tread.contentLayout);
        tread.threadView.setData(list);
    }

    /**
     * Clears the previous row's state before marking the new one, so this path leaves only one row
     * at state 1; -1 skips the clear on the first selection. position must be a valid index into
     * displayList.
     */
    static void selectItem(CholTread tread, int position) {
        if (-1 != tread.selectedPosition) {
            ((CholData) tread.displayList.get(tread.selectedPosition)).setSelectState(0);
        }
        ((CholData) tread.displayList.get(position)).setSelectState(1);
        tread.adapter.notifyDataSetChanged();
        tread.selectedPosition = position;
    }

    /**
     * The adapter wraps displayList itself, so edits to that list appear after
     * notifyDataSetChanged; the activity serves as the listener for both pull-to-refresh and
     * load-more.
     */
    static void initListView(CholTread tread, float itemSize) {
        tread.adapter = new CholListAdapter(tread, tread.displayList, itemSize);
        tread.listView.setAdapter(tread.adapter);
        tread.listView.setPullRefreshEnable(true);
        tread.listView.setPullLoadEnable(true);
        tread.listView.setXListViewListener(tread);
        tread.listView.setOnItemClickListener(new CholTreadItemClickListener(tread));
        tread.listView.setOnScrollListener(new CholTreadScrollListener(tread, itemSize));
    }

    /**
     * Stops both indicators because the caller may be finishing either a refresh or a load-more.
     */
    static void onLoadFinished(CholTread tread) {
        tread.listView.stopRefresh();
        tread.listView.stopLoadMore();
        tread.listView.setRefreshTime(DateUtils.currentTime());
    }

    // vertical scroll offset of the list, estimated from the first visible row
    static int getListScrollY(CholTread tread) {
        int scrollY = 0;
        View firstChild = tread.listView.getChildAt(0);
        if (firstChild != null) {
            int firstVisiblePosition = tread.listView.getFirstVisiblePosition();
            int top = -firstChild.getTop();
            // Assumes all rows share one height: first visible position 3, row height 50 and a top
            // of -20 give 3*50 + 20 = 170.
            scrollY = firstVisiblePosition * firstChild.getHeight() + top;
        }
        return scrollY;
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ls_jkez_chol_list);
        listView=(XListView) findViewById(R.id.bsscrolllistView);
        
        this.scrollDriver=0;
        // displayList is a separate list holding the same elements, so filtering it leaves records
        // intact.
        this.displayList=new ArrayList();
        this.helper=new CholDateComparator();
        this.records=(List) getIntent().getSerializableExtra(EXTRA_KEY);
        this.displayList.addAll(records);
        loading=true;
        // An empty hand-over, or a stored time choice, triggers a fresh load of page 0; otherwise
        // the first record's measure time becomes the createTime sent with later load-more
        // requests.
        if (records.size()==0) {
            loadPage(0,null);
		}else{
			if (CholNetwork.isTimeChoiceSet(this)) {
				loadPage(0,null);
			}else{
				lastCreateTime=((CholData)records.get(0)).getMeasureTime();
			}
			
		}
       
        horizontalScroll=(ObservableScrollViewHorizontal )findViewById(R.id.bsTreadView);
        LayoutParams layoutParams=horizontalScroll.getLayoutParams();
        ((FrameLayout.LayoutParams)layoutParams).leftMargin=marginLeft;
        horizontalScroll.setLayoutParams(layoutParams);
        
        horizontalScroll.setScrollViewListener(new CholTreadHorScrollCallback(this));
        
        LinearLayout containerLayout=(LinearLayout) findViewById(R.id.ll_Y);
        // A second CholThreadView, built with 0, goes into ll_Y and is reset once; the scrolling
        // chart is built with 1.
        CholThreadView view=new CholThreadView(this,0);
        containerLayout.addView(view);
        view.reset();
        
        contentLayout=new LinearLayout(this);
        threadView=new CholThreadView(this,1);
        
        threadView.setIndexOnClickListener(new CholTreadIndexClickCallback(this));
        TextView resultView=(TextView) findViewById(R.id.tv_back);
        // The title uses the user's name and falls back to the account when the name is null.
        if (AppConfig.CurrentUser.getName()!=null) {
        	 resultView.setText(AppConfig.CurrentUser.getName() +"的血脂-总胆固醇");
		}else{
			resultView.setText(AppConfig.CurrentUser.getAccount() +"的血脂-总胆固醇");
		}
        resultView.setOnClickListener(new CholTreadResultClick(this));
        
        rangeIcon=(ImageView)findViewById(R.id.iv_other);
        rangeText=(TextView)findViewById(R.id.tv_other);
        findViewById(R.id.ll_other).setOnClickListener(new CholTreadOtherTypeClick(this));
        // Width and height work is deferred to global layout listeners, which run after the views
        // have been laid out.
        ViewTreeObserver vto2 = horizontalScroll.getViewTreeObserver();  
        vto2.addOnGlobalLayoutListener(new CholTreadWidthLayoutListener(this));
        
        ViewTreeObserver vto1 = listView.getViewTreeObserver();  
        vto1.addOnGlobalLayoutListener(new CholTreadHeightLayoutListener(this));
    }

    /**
     * The caller must be an Activity, since it is cast for startActivityForResult with request
     * code 0, and the list must be Serializable to travel in the intent.
     */
    public static void launch(android.content.Context aContext, List records) {
        Intent intent = new Intent(aContext, CholTread.class);
        Bundle bundle = new Bundle();
        intent.putExtra(EXTRA_KEY, (Serializable) records);
        intent.putExtras(bundle);

        resultCode = 0;

        // Start the activity and wait for its result
        ((Activity) aContext).startActivityForResult(intent, 0);

        // Apply the transition
        ActivityUtils.openTransition(aContext);
    }


	@Override
	public final void onRefresh() {
		// Pull-to-refresh resets the filter to all day and reloads page 0 without a createTime.
		if (4 != rangeType) {
			rangeType = 4;
			rangeIcon.setImageResource(R.drawable.ls_jkez_pic_all_day);
			rangeText.setText("全天");
		}
		loadPage(0, null);
		loading=false;
	}


	@Override
	public final void onLoadMore() {
		// The page number follows from how many records are held: 45 records give 45/20 = 2.
		int page=records.size()/20;
		LogUtils.d(PAGE_NAME, "loadmore....page"+page);
		if (4 != rangeType) {
			rangeType = 4;
			rangeIcon.setImageResource(R.drawable.ls_jkez_pic_all_day);
			rangeText.setText("全天");
		}
		loadPage(page, lastCreateTime);
		loading=false;
	}    
    
	/**
	 * A time slot chosen in CholOtherType: all day (4) shows every record; the records carry no
	 * meal slot, so a meal slot (0..3) leaves the chart and list empty.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Ignores a missing intent, an unchanged slot and codes outside 0..4, which keeps the
		// array lookups below in bounds.
		if (null == data || rangeType == resultCode || resultCode < 0 || resultCode > 4) {
			return;
		}
		rangeType = resultCode;
		rangeIcon.setImageResource(SLOT_ICONS[resultCode]);
		rangeText.setText(SLOT_NAMES[resultCode]);
		displayList.clear();
		if (4 == rangeType) {
			displayList.addAll(records);
		}
		// The old selection index is dropped because it no longer points into the refiltered list.
		selectedPosition = -1;
		showThreadView(this, displayList);
		// adapter is only created by initListView, so it can still be null here.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Both arrays are indexed by the time-slot code 0..4 and must keep the same order.
	 */
	static final int[] SLOT_ICONS = {R.drawable.ls_jkez_pic_bmeal_focus, R.drawable.ls_jkez_pic_ameal_focus,
			R.drawable.ls_jkez_pic_evening_focus, R.drawable.ls_jkez_pic_before_dawn_focus, R.drawable.ls_jkez_pic_all_day};
	static final String[] SLOT_NAMES = {"餐前", "餐后", "睡前", "凌晨", "全天"};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing every queued load and scroll task keeps them from touching views after the
		// activity is destroyed.
		handler.removeCallbacksAndMessages(null);
		threadView.reset();
	}    

	@Override
	protected void onPause() {
		super.onPause();
		// Analytics tracking runs only when AppConfig.analyticsEnabled is set, pairing
		// onPageStart/onResume here with onPageEnd/onPause.
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageEnd(PAGE_NAME);
			MobclickAgent.onPause(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppConfig.analyticsEnabled) {
			MobclickAgent.onPageStart(PAGE_NAME);
			MobclickAgent.onResume(this);
		}
	}

}

package com.ralvalix.jkezt.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with pull-down refresh (header) and "load more" (footer), after the XListView idea.
 * The listener is told onRefresh and onLoadMore.
 */
public class XListView extends ListView {

    LinearLayout headerView;
    TextView headerText;
    int headerTextHeight;
    private TextView footerView;
    private SwipeActionCallback listener;
    private boolean refreshEnabled = true;
    private boolean loadEnabled;
    private boolean refreshing;
    private boolean loading;
    private float lastY = -1;
    private String refreshTime;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerView = new LinearLayout(context);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setText("下拉刷新");
        // the header text keeps its own height while the header around it grows from 1
        headerView.setGravity(Gravity.BOTTOM);
        headerView.addView(headerText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (56 * context.getResources().getDisplayMetrics().density)));
        headerView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        addHeaderView(headerView, null, false);
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ListHeightListener(this));
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, 24, 0, 24);
        footerView.setText("查看更多");
        footerView.setOnClickListener(new LoadMoreClickListener(this));
    }

    public void setXListViewListener(SwipeActionCallback callback) {
        listener = callback;
    }

    public void setPullRefreshEnable(boolean enable) {
        refreshEnabled = enable;
        if (!enable) setHeaderHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        if (enable == loadEnabled) return;
        loadEnabled = enable;
        if (enable) addFooterView(footerView);
        else removeFooterView(footerView);
    }

    public void setRefreshTime(String time) {
        refreshTime = time;
    }

    public void stopRefresh() {
        refreshing = false;
        setHeaderHeight(0);
        headerText.setText("下拉刷新");
    }

    public void stopLoadMore() {
        loading = false;
        footerView.setText("查看更多");
    }

    void startLoadMore() {
        if (loading || !loadEnabled) return;
        loading = true;
        footerView.setText("正在加载...");
        if (listener != null) listener.onLoadMore();
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        lp.height = Math.max(1, height); // a list measures a header of height 0 as "wrap content"
        headerView.setLayoutParams(lp);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) lastY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                if (refreshEnabled && !refreshing && getFirstVisiblePosition() == 0
                        && (headerView.getHeight() > 0 || dy > 0)) {
                    setHeaderHeight((int) (headerView.getHeight() + dy / 1.8f));
                    boolean release = headerView.getHeight() > headerTextHeight;
                    headerText.setText(release ? "松开刷新" : refreshTime == null ? "下拉刷新" : "下拉刷新 " + refreshTime);
                }
                break;
            default:
                lastY = -1;
                if (refreshEnabled && !refreshing && headerView.getHeight() > 0) {
                    if (headerTextHeight > 0 && headerView.getHeight() > headerTextHeight) {
                        refreshing = true;
                        setHeaderHeight(headerTextHeight);
                        headerText.setText("正在刷新...");
                        if (listener != null) listener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}

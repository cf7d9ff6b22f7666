package com.fendavan.tongle.Widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendavan.tongle.PullableView.Pullable;

/**
 * 下拉刷新、上拉加载的容器：内容是一个 PullableView.Pullable 的视图（布局中的第一个子视图），
 * 顶部和底部的提示文字由本控件自己添加。
 */
public class PullToRefreshLayout extends ViewGroup {

	public interface OnRefreshListener {
		void onRefresh(PullToRefreshLayout pullToRefreshLayout);

		void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
	}

	/** refreshFinish / loadmoreFinish 的结果：成功、失败 */
	public static final int SUCCEED = 0;
	public static final int FAIL = 1;

	private static final int INIT = 0;
	private static final int RELEASE_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int RELEASE_TO_LOAD = 3;
	private static final int LOADING = 4;
	private static final int DONE = 5;

	private int state = INIT;
	/** 内容的偏移：大于0为下拉，小于0为上拉 */
	private float pullY;
	private float lastY;
	private final float threshold;
	private View content;
	private final TextView header;
	private final TextView footer;
	private OnRefreshListener listener;

	public PullToRefreshLayout(Context context) {
		this(context, null);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		threshold = 60 * getResources().getDisplayMetrics().density;
		header = tip(context);
		footer = tip(context);
	}

	private TextView tip(Context context) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setMinHeight((int) threshold);
		return tv;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		content = getChildAt(0);
		addView(header);
		addView(footer);
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int w = getMeasuredWidth();
		int h = getMeasuredHeight();
		if (content != null)
			content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		int wrap = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		header.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), wrap);
		footer.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), wrap);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int w = r - l;
		int h = b - t;
		int y = (int) pullY;
		header.layout(0, y - header.getMeasuredHeight(), w, y);
		if (content != null)
			content.layout(0, y, w, y + h);
		footer.layout(0, y + h, w, y + h + footer.getMeasuredHeight());
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - lastY;
			lastY = ev.getY();
			if (state == REFRESHING || state == LOADING || state == DONE || !(content instanceof Pullable))
				break;
			Pullable pullable = (Pullable) content;
			boolean down = pullY > 0 || (pullY == 0 && dy > 0 && pullable.canPullDown());
			boolean up = pullY < 0 || (pullY == 0 && dy < 0 && pullable.canPullUp());
			if (!down && !up)
				break;
			if (pullY == 0) {
				// 开始拉动：取消子视图上的点击
				MotionEvent cancel = MotionEvent.obtain(ev);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				super.dispatchTouchEvent(cancel);
				cancel.recycle();
			}
			pullY += dy / 2;
			if (down) {
				pullY = Math.max(0, pullY);
				state = pullY >= threshold ? RELEASE_TO_REFRESH : INIT;
				header.setText(state == RELEASE_TO_REFRESH ? "释放立即刷新" : "下拉刷新");
			} else {
				pullY = Math.min(0, pullY);
				state = -pullY >= threshold ? RELEASE_TO_LOAD : INIT;
				footer.setText(state == RELEASE_TO_LOAD ? "释放立即加载" : "上拉加载更多");
			}
			requestLayout();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (state == RELEASE_TO_REFRESH) {
				state = REFRESHING;
				pullY = threshold;
				header.setText("正在刷新...");
				requestLayout();
				if (listener != null)
					listener.onRefresh(this);
				return true;
			} else if (state == RELEASE_TO_LOAD) {
				state = LOADING;
				pullY = -threshold;
				footer.setText("正在加载...");
				requestLayout();
				if (listener != null)
					listener.onLoadMore(this);
				return true;
			} else if (state == INIT && pullY != 0) {
				pullY = 0;
				requestLayout();
				return true;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	/** 刷新结束：0 成功，1 失败 */
	public void refreshFinish(int refreshResult) {
		header.setText(refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
		finish();
	}

	/** 加载结束：0 成功，1 失败 */
	public void loadmoreFinish(int refreshResult) {
		footer.setText(refreshResult == SUCCEED ? "加载成功" : "加载失败");
		finish();
	}

	private void finish() {
		state = DONE;
		postDelayed(new Runnable() {
			@Override
			public void run() {
				state = INIT;
				pullY = 0;
				requestLayout();
			}
		}, 500);
	}
}

/*
 * A HorizontalScrollView whose only child is a horizontal LinearLayout that holds a header, the
 * caller's content and a footer, left to right. The constructors build that row, and the header is
 * hidden by a negative left padding equal to its own measured width. setContentView must be called
 * to place the content and the footer after the header. Each scroll change goes to the
 * BoundsListener, if one is set, and each drag move first calls its onReset.
 */
package com.ralvalix.jkezt.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.nozzle.BoundsListener;
import com.ralvalix.jkezt.utils.LogUtils;

public class ObservableScrollViewHorizontal extends HorizontalScrollView {

	private LinearLayout footerView;
	private LinearLayout headerView;
	/**
	 * The scroll view's one direct child; setContentView fills it with header, content and footer
	 * in that order.
	 */
	private LinearLayout contentLayout;
	private ProgressBar headerProgressBar;
	private View contentView;
	private int viewportHeight;
	private int viewportWidth;
	private int headerHeight;
	private int headerWidth;
	private int footerHeight;
	private int footerWidth;
	private BoundsListener scrollListener = null;

	/**
	 * Construct a new ObservableScrollViewHorizontal and initialize it.
	 */
	public ObservableScrollViewHorizontal(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ObservableScrollViewHorizontal(Context context) {
		super(context);
		initView(context);
	}

	public ObservableScrollViewHorizontal(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Initialize internal data; must be called by all constructors.
	 * 
	 * @param context
	 *            the view context
	 */
	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// Container for header + content.
		contentLayout = new LinearLayout(context);
		contentLayout
				.setLayoutParams(new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.MATCH_PARENT));
		contentLayout.setOrientation(LinearLayout.HORIZONTAL);
		// Header and footer are both inflated from the same layout; only the header's progress bar
		// is looked up.
		headerView = (LinearLayout) inflater.inflate(R.layout.ls_jkez_pull_to_refresh_vertical, null);
		footerView = (LinearLayout) inflater.inflate(R.layout.ls_jkez_pull_to_refresh_vertical, null);
		headerProgressBar = (ProgressBar) headerView
				.findViewById(R.id.head_progressBar);
		// Measuring before any layout pass gives the natural sizes, which the padding below needs.
		measureView(headerView);
		measureView(footerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();
		footerHeight = footerView.getMeasuredHeight();
		footerWidth = footerView.getMeasuredWidth();
		// Left padding of minus the header width, so a 120 px wide header gets -120 and its
		// contents sit left of the visible area.
		headerView.setPadding(-1 * headerWidth, 0, 0, 0);
		headerView.invalidate();
		LogUtils.d("size", "width:" + headerWidth + " height:" + headerHeight);
		LogUtils.d("size", "footerwidth:" + footerWidth + " footerheight:"
				+ footerHeight);
		// Only the header goes in here; the content and the footer are added by setContentView.
		contentLayout.addView(headerView);

		addView(contentLayout);
		// refreshState is declared just below and starts at DONE.
		refreshState = DONE;

	}

	// 设置刷新状态
	private int refreshState;

	/**
	 * Measures a view outside any layout pass. The width spec comes from getChildMeasureSpec with
	 * a zero UNSPECIFIED parent spec, so only a fixed layout width constrains it. The height is
	 * EXACTLY the layout height when that is positive, and UNSPECIFIED otherwise, so
	 * getMeasuredWidth and getMeasuredHeight then give the view's natural size.
	 */
	private static void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec
					.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0,
					MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * Clears the row and rebuilds it as header, child, footer, so a second call replaces the
	 * earlier content. The header must stay first so that its negative padding keeps it off the
	 * left edge.
	 */
	public final void setContentView(View child) {
		contentLayout.removeAllViews();
		contentLayout.addView(headerView);
		contentView = child;
		contentLayout.addView(contentView);
		contentLayout.addView(footerView);
	}

	// 下拉刷新监听器
	private HorizontalRefreshListener refreshListener;
	private FooterHorizontalRefreshListener footerRefreshListener;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// These are the sizes from the parent's specs, not the measured size that super.onMeasure
		// settles on.
		viewportHeight = MeasureSpec.getSize(heightMeasureSpec);
		viewportWidth = MeasureSpec.getSize(widthMeasureSpec);
		LogUtils.d("ObservableScrollViewHorizontal", "height " + viewportHeight);
		LogUtils.d("ObservableScrollViewHorizontal", "width " + viewportWidth);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (scrollListener != null) {

			// Passes the new and old scroll offsets on unchanged.
			scrollListener.onBoundsChanged(l, t, oldl, oldt);

		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			if (scrollListener != null) {
				// Called on every move event, before ScrollView handles the drag; the return value
				// is still the one from super.
				scrollListener.onReset();
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}

	public void setScrollViewListener(BoundsListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	/**
	 * Same value as DONE in the vertical view.
	 */
	private final static int DONE = 3;// done

	/**
	 * Stores the listener; nothing else is done here.
	 */
	public void setonRefreshListenerFooterHorizontal(
			FooterHorizontalRefreshListener footerRefreshListener) {
		this.footerRefreshListener = footerRefreshListener;
	}

	/**
	 * Stores the listener; nothing else is done here.
	 */
	public void setonRefreshListenerHorizontal(
			HorizontalRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

}

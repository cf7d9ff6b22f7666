/*
 * A ScrollView that puts an inflated header, a caller-supplied content view and an inflated footer
 * into one vertical LinearLayout, and drives a pull-to-refresh header from touch moves.
 * onTouchEvent only acts after a refresh listener setter has run. It records a start Y at the top
 * or bottom of the scroll range and turns the finger distance, divided by RATIO, into the header's
 * top padding. It also moves state among DONE, PULL_TO_REFRESH, RELEASE_TO_REFRESH and REFRESHING,
 * and updateState then sets the arrow, progress bar and tip text for the new state. Near the
 * bottom, onScrollChanged and the move handler set bottomState and footerLoading and widen the
 * footer's padding.
 */
package com.ralvalix.jkezt.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.nozzle.BoundsListener;
import com.ralvalix.jkezt.widget.VerticalFooterRefreshListener;
import com.ralvalix.jkezt.widget.VerticalRefreshListener;
import com.ralvalix.jkezt.utils.LogUtils;

/**
 * 
 * 该类作为ScrollView的替代类，在原有功能的基础上实现下拉刷新功能。
 * 
 */
public class ObservableScrollViewVertical extends ScrollView {

	private BoundsListener scrollViewListener = null;
	private Context context;
	// 容器装载头部视图的Header
	private LinearLayout headerView;
	// 容器装载尾部视图的footer
	private LinearLayout footerView;
	// 头部视图的高度
	private int headerHeight;
	// 头部视图的宽度
	private int headerWidth;
	// 尾部视图的高度
	private int footerHeight;
	// 尾部视图的宽度
	private int footerWidth;
	// 第一个视图的高度
	private int contentHeight;
	// 当前状态
	private int state;
	// 不同状态的表示
	private final static int RELEASE_TO_REFRESH = 0;
	/**
	 * State codes held in state; the move handler changes state, and updateState is called after
	 * each change to apply it to the header widgets.
	 */
	private final static int PULL_TO_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;
	private final static int LOADING = 4;
	private VerticalFooterRefreshListener footerRefreshListener;
	// 实际的padding的距离与界面上偏移距离的比例
	private final static int RATIO = 3;
	/**
	 * The only direct child of this ScrollView, since a ScrollView takes one child; setContentView
	 * refills it with header, content and footer, in that order.
	 */
	private LinearLayout container;
	private ImageView arrowImageView;
	private ProgressBar progressBar;
	private TextView tipsTextView;
	private TextView lastUpdatedTextView;
	// 用于保证startY的值在一个完整的touch事件中只被记录一次
	private boolean touchRecorded;
	// 是否正在滑动
	private boolean pulling;
	// 是否下拉刷新可用
	private boolean refreshEnabled;
	// 是否需要翻转箭头
	private boolean needFlip;
	// 记录刚开始按下时的Y坐标
	private int startY;
	/**
	 * flipAnimation turns the arrow from 0 to -180 degrees about its centre in 250 ms, and
	 * fillAfter keeps the end pose; reverseFlipAnimation turns it back in 200 ms.
	 */
	private RotateAnimation flipAnimation;
	private RotateAnimation reverseFlipAnimation;
	/**
	 * While true, the bottom-reached branches skip their footer step, so that step runs once.
	 */
	private boolean footerLoading;
	/**
	 * Re-measured on every move to refresh contentHeight.
	 */
	private View contentView;
	/**
	 * Set to 0 when scrolled to the bottom and 1 otherwise in the move handler; onScrollChanged
	 * only ever sets it to 0.
	 */
	private int bottomState;
	private VerticalRefreshListener refreshListener;
	/**
	 * Size taken from the last onMeasure spec; compared with contentHeight to detect the bottom.
	 */
	private int viewHeight;
	private int viewWidth;

	/**
	 * Each constructor keeps the context and builds the container and header through initViews.
	 */
	public ObservableScrollViewVertical(Context context) {
		super(context);
		this.context = context;
		initViews(this.context);
	}

	public ObservableScrollViewVertical(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews(this.context);
	}

	public ObservableScrollViewVertical(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initViews(this.context);
	}

	/**
	 * Applies the current state to the header; callers assign state first. REFRESHING shows the
	 * whole header with a top padding of 0, and DONE hides it again with a padding of
	 * -headerHeight.
	 */
	private void updateState() {
		switch (state) {
		case RELEASE_TO_REFRESH:
			arrowImageView.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			// clearAnimation first so that a running reverse flip does not keep going under the
			// new one.
			arrowImageView.startAnimation(flipAnimation);
			tipsTextView.setText("松开刷新");
			LogUtils.d("ObservableScrollViewVertical", "当前状态，松开刷新");
			break;
		case PULL_TO_REFRESH:
			progressBar.setVisibility(View.GONE);
			tipsTextView.setVisibility(View.VISIBLE);
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.VISIBLE);
			// 是由RELEASE_To_REFRESH状态转变来的
			if (needFlip) {
				needFlip = false;
				arrowImageView.clearAnimation();
				// Turns the arrow back from the -180 pose that fillAfter kept after the earlier
				// flip.
				arrowImageView.startAnimation(reverseFlipAnimation);
			}
			tipsTextView.setText("下拉刷新");
			LogUtils.d("ObservableScrollViewVertical", "当前状态，下拉刷新");
			break;

		case REFRESHING:

			headerView.setPadding(0, 0, 0, 0);
			progressBar.setVisibility(View.VISIBLE);
			arrowImageView.clearAnimation();
			arrowImageView.setVisibility(View.GONE);
			tipsTextView.setText("正在刷新...");
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			LogUtils.d("ObservableScrollViewVertical", "当前状态,正在刷新...");
			break;
		case DONE:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);

			progressBar.setVisibility(View.GONE);
			arrowImageView.clearAnimation();
			arrowImageView.setImageResource(R.drawable.ls_jkez_ic_pulltorefresh_arrow);
			tipsTextView.setText("下拉刷新");
			lastUpdatedTextView.setVisibility(View.VISIBLE);
			LogUtils.d("ObservableScrollViewVertical", "当前状态，done");
			break;
		}
	}

	/**
	 * Builds the container, inflates the header and footer, measures both before any layout so
	 * their heights are known, and hides the header. It then adds the container as the only child,
	 * creates the two arrow animations, and starts in DONE with refresh disabled. The footer is
	 * not added here; only setContentView adds it.
	 */
	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		// 顶部视图添加布局
		container = new LinearLayout(context);
		container.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		container.setOrientation(LinearLayout.VERTICAL);
		// Inflated with a null parent, so the view has no layout params and measureView falls back
		// to MATCH_PARENT by WRAP_CONTENT.
		headerView = (LinearLayout) inflater.inflate(
				R.layout.ls_jkez_pull_to_refresh_header, null);
		footerView = (LinearLayout) inflater.inflate(
				R.layout.ls_jkez_pull_to_refresh_tail, null);
		arrowImageView = (ImageView) headerView
				.findViewById(R.id.head_arrowImageView);

		progressBar = (ProgressBar) headerView.findViewById(R.id.head_progressBar);
		
		tipsTextView = (TextView) headerView.findViewById(R.id.head_tipsTextView);
		
		lastUpdatedTextView = (TextView) headerView
				.findViewById(R.id.head_lastUpdatedTextView);

		// 测量头部视图和尾部视图的宽度和高度
		measureView(headerView);
		measureView(footerView);
		// 初始化头部和尾部的高度和宽度
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();
		footerHeight = footerView.getMeasuredHeight();
		footerWidth = footerView.getMeasuredWidth();
		// 此处刚开始看显示效果时看不到headerview，原因在于其设置的padding值等于其本身高度的负值所以将其隐藏
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();
		LogUtils.d("size", "width:" + headerWidth + " height:" + headerHeight);
		LogUtils.d("size", "footerwidth:" + footerWidth + " footerheight:"
				+ footerHeight);
		container.addView(headerView);
		// Later content must go through setContentView into container, since this view already
		// holds its one child.
		addView(container);
		// 设置换箭头显示动画的属性
		flipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(new LinearInterpolator());
		flipAnimation.setDuration(250);
		flipAnimation.setFillAfter(true);
		// 设置箭头反向的动画属性
		reverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(new LinearInterpolator());
		reverseFlipAnimation.setDuration(200);
		reverseFlipAnimation.setFillAfter(true);
		// 初始状态
		state = DONE;
		// Stays false until setonRefreshListener or setonRefreshListenerFooter runs, so until then
		// onTouchEvent passes every event to the ScrollView.
		refreshEnabled = false;
		pulling = false;
		footerLoading = false;

	}

	/**
	 * 测量视图的宽度和高度
	 * */
	private static void measureView(View child) {
		// Measures a view outside layout; a null child is ignored. A parent spec of 0 means
		// UNSPECIFIED mode with size 0 for the width. A positive fixed height is measured EXACTLY
		// (for example 120 gives EXACTLY 120), while MATCH_PARENT, WRAP_CONTENT or 0 use
		// UNSPECIFIED, so the view reports its natural height.
		if (child != null) {
			ViewGroup.LayoutParams params = child.getLayoutParams();
			if (params == null) {
				params = new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0,
					params.width);
			int lpHeight = params.height;
			int childHeightSpec;
			if (lpHeight > 0) {
				childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
						MeasureSpec.EXACTLY);
			} else {
				childHeightSpec = MeasureSpec.makeMeasureSpec(0,
						MeasureSpec.UNSPECIFIED);
			}
			child.measure(childWidthSpec, childHeightSpec);
		}
	}

	private void notifyFooterRefresh() {

		if (footerRefreshListener != null) {
		}
	}

	/**
	 * 测量时记录视图的高度和宽度
	 * */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Keeps the spec sizes rather than the measured size; viewHeight is the visible height
		// used in both bottom checks.
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		LogUtils.d("ObservableScrollViewVertical", "height " + viewHeight);
		LogUtils.d("ObservableScrollViewVertical", "width " + viewWidth);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollViewListener != null) {
		}
		// Bottom threshold: with contentHeight 2000, viewHeight 800 and footerHeight 90 it is 2000
		// - 800 + 60 = 1260. t > 0 keeps the top from matching when the threshold is 0 or less;
		// contentHeight is only refreshed by the move handler, so before the first move it is 0.
		if (t > 0 && t >= (contentHeight - viewHeight + footerHeight * 2 / 3)) {
			bottomState = 0;
			if (!footerLoading) {
				notifyFooterRefresh();
				footerLoading = true;
				footerView.setPadding(0, 10, 0, 10);
				footerView.invalidate();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean ret = true;
		// When refresh is disabled, the whole switch is skipped and the ScrollView handles the
		// event.
		if (refreshEnabled) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				LogUtils.d("ObservableScrollViewVertical", "ACTION_DOWN state "
						+ state);
				// startY is taken on down only at the very top; touchRecorded keeps it fixed for
				// the rest of the gesture until ACTION_UP clears it.
				if (getScrollY() == 0 && !touchRecorded) {
					touchRecorded = true;
					startY = (int) ev.getY();
					LogUtils.d("ObservableScrollViewVertical", "在down时候记录当前位置‘");
				}
				break;
			case MotionEvent.ACTION_UP:
				LogUtils.d("ObservableScrollViewVertical", "ACTION_UP state " + state);
				// A release during REFRESHING or LOADING changes nothing. PULL_TO_REFRESH goes to
				// DONE and hides the header, while RELEASE_TO_REFRESH goes to REFRESHING and shows
				// it fully.
				if (state != REFRESHING && state != LOADING) {
					if (state == PULL_TO_REFRESH) {
						state = DONE;
						updateState();
						LogUtils.d("ObservableScrollViewVertical", "由下拉刷新状态，到done状态");
					}
					if (state == RELEASE_TO_REFRESH) {
						state = REFRESHING;
						updateState();
						if (refreshListener != null) {
						}
						LogUtils.d("ObservableScrollViewVertical", "由松开刷新状态，到done状态");
					}
				}
				// Cleared so that the next gesture records a fresh startY.
				touchRecorded = false;
				needFlip = false;
				// 恢复尾部视图的padding
				if (bottomState == 0){
					footerView.setPadding(0, 10, 0, 10);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				int moveY = (int) ev.getY();
				// 判断当前的scrollView的位置是否到了最底部
				if (contentView == null) {
					this.contentHeight = 0;
				} else {
					// Measured on every move, so the bottom test below uses the content's current
					// height.
					measureView(contentView);
					this.contentHeight = contentView.getMeasuredHeight();
				}

				// Bottom test: with contentHeight 2000 and viewHeight 800, any scrollY above 1200
				// counts as the bottom.
				if (getScrollY() > contentHeight - viewHeight) {
					bottomState = 0;
					// contentHeight > viewHeight keeps content that fits on screen from counting
					// as reaching the bottom.
					if (!footerLoading && contentHeight > viewHeight) {
						notifyFooterRefresh();
						footerLoading = true;
						// 将footer设为加载状态
					}
				} else {
					bottomState = 1;
				}
				// 当从顶部或者底部开始滑动时记录当前滑动位置信息
				if (!touchRecorded && (getScrollY() == 0 || bottomState == 0)) {
					LogUtils.d("ObservableScrollViewVertical", "在move时候记录下位置");
					touchRecorded = true;
					startY = moveY;
				}
				if (bottomState == 0) {
					if (state != REFRESHING && touchRecorded && state != LOADING) {
						// The footer grows as the finger moves up: dragging up 300 px with
						// footerHeight 90 gives a bottom padding of 100 + 90 = 190.
						footerView.setPadding(0, 10, 0, (startY - moveY) / RATIO
								+ footerHeight);
					}
				} else {
					if (state != REFRESHING && touchRecorded && state != LOADING) {
						// Thresholds use drag / RATIO against headerHeight: with headerHeight 60,
						// a 150 px drag (50) stays in PULL_TO_REFRESH and a 180 px drag (60)
						// reaches RELEASE_TO_REFRESH. Each later block's condition excludes
						// undoing a change made earlier in the same event.
						if (state == RELEASE_TO_REFRESH) {
							pulling = true;
							if ((moveY - startY) / RATIO < headerHeight
									&& moveY - startY > 0) {
								state = PULL_TO_REFRESH;
								updateState();
								LogUtils.d("ObservableScrollViewVertical",
										"由松开刷新状态转变到下拉刷新状态");
							} else if (moveY - startY <= 0) {
								state = DONE;
								updateState();
								LogUtils.d("ObservableScrollViewVertical",
										"由松开刷新状态转变到done状态");
							}
						}
						if (state == PULL_TO_REFRESH) {
							pulling = true;
							if ((moveY - startY) / RATIO >= headerHeight) {
								state = RELEASE_TO_REFRESH;
								needFlip = true;
								updateState();
								LogUtils.d("ObservableScrollViewVertical",
										"由done或者下拉刷新状态转变到松开刷新");
							} else if (moveY - startY <= 0) {
								state = DONE;
								updateState();
								LogUtils.d("ObservableScrollViewVertical",
										"由DOne或者下拉刷新状态转变到done状态");
							}
						}
						// 由done状态转变到下拉刷新状态
						if (state == DONE) {
							if (moveY - startY > 0) {
								state = PULL_TO_REFRESH;
								updateState();
							}
						}
						// 更新headerview的size
						if (state == PULL_TO_REFRESH) {
							// setPadding
							headerView.setPadding(
									0,
									-1 * headerHeight + (moveY - startY) / RATIO,
									0, 0);
						}
						// 更新headerview的paddingtop
						if (state == RELEASE_TO_REFRESH) {
							// Past the threshold the padding goes positive and adds space above
							// the header: a 240 px drag gives 80 - 60 = 20.
							headerView.setPadding(0,
									(moveY - startY) / RATIO - headerHeight, 0, 0);
						}
					}
				}
				// While pulling, the event is consumed without reaching the ScrollView, so the
				// content does not scroll under the header; the flag is reset for the next event.
				if (pulling) {
					pulling = false;
					return ret;
				}
				break;
			}
		}

		ret = super.onTouchEvent(ev);
		return ret;
	}

	/**
	 * 设置内容：头部、内容、尾部依次放入容器，替换之前的内容
	 * */
	public final void setContentView(View child) {
		// Removes the header as well, then re-adds it first so that it stays at the top; this is
		// the only place the footer enters the layout.
		container.removeAllViews();
		container.addView(headerView);
		contentView = child;
		container.addView(contentView);
		container.addView(footerView);
	}

	public void setScrollViewListenerVertical(
			BoundsListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	// 刷新监听
	public void setonRefreshListener(VerticalRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		// Either listener setter turns on touch handling.
		refreshEnabled = true;
	}

	public void setonRefreshListenerFooter(
			VerticalFooterRefreshListener footerRefreshListener) {
		this.footerRefreshListener = footerRefreshListener;
		refreshEnabled = true;
	}

}

/*
 * A ScrollView with a pull-down refresh header and a stretchable footer around one content view.
 * initView builds a vertical column holding the header, hidden by negative top padding, and
 * setContentView rebuilds it as header, content, footer. Once a refresh or footer listener is set,
 * onTouchEvent runs a state machine kept in refreshState. The drag distance since touchStartY,
 * divided by 3, sets the header's top padding and moves between partial-pull, past-threshold,
 * refreshing and done, and updateHeaderState redraws the arrow, spinner and text to match.
 * Dragging up past the end of the content stretches the footer's bottom padding instead.
 */
package com.ralvalix.jkezt.widget;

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
import com.ralvalix.jkezt.utils.LogUtils;

public class ObservableScrollViewVertical extends ScrollView {

	/**
	 * True once a gesture's start Y is recorded; ACTION_UP clears it so the next gesture records a
	 * fresh start.
	 */
	private boolean pulling;
	/**
	 * Y of the touch where the current pull began; every padding computation subtracts it from the
	 * current Y.
	 */
	private int touchStartY;
	/**
	 * Set while a move is handled as a header drag, so onTouchEvent returns true and ScrollView
	 * does not also scroll; cleared on the same event.
	 */
	private boolean scrollIntercepted;
	/**
	 * The content's natural height, re-measured on each ACTION_MOVE and 0 until the first one.
	 */
	private int contentHeight;
	private LinearLayout headerContainer;
	private LinearLayout headerView;
	private LinearLayout footerView;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView tipsText;
	private TextView lastUpdatedText;
	private RotateAnimation flipUpAnimation;
	private RotateAnimation flipDownAnimation;
	/**
	 * Set when entering PULL_To_REFRESH, so that falling back to RELEASE_To_REFRESH plays
	 * flipDownAnimation once.
	 */
	private boolean flipPending;
	private VerticalRefreshListener refreshListener;
	private VerticalFooterRefreshListener footerListener;
	private int refreshState;
	private View contentView;
	/**
	 * Height from the measure spec, compared with contentHeight to tell when the content's end is
	 * in view.
	 */
	private int viewportHeight;
	private int viewportWidth;
	private int headerHeight;
	private int headerWidth;
	/**
	 * Touch handling in onTouchEvent runs only when this is true; either listener setter turns it
	 * on.
	 */
	private boolean refreshEnabled;
	/**
	 * Keeps the footer setup in onScrollChanged and ACTION_MOVE to the first time the end is
	 * reached.
	 */
	private boolean footerLoading;
	private int footerHeight;
	private int footerWidth;
	private BoundsListener scrollListener = null;
	private Context context;

	public ObservableScrollViewVertical(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView(this.context);
	}

	public ObservableScrollViewVertical(Context context) {
		super(context);
		this.context = context;
		initView(this.context);
	}

	public ObservableScrollViewVertical(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initView(this.context);
	}

	// 设置刷新状态
	private final static int PULL_To_REFRESH = 0;// 松开刷新
	/**
	 * The partial-pull state, entered while the drag is short of three header heights; releasing
	 * here goes back to DONE.
	 */
	private final static int RELEASE_To_REFRESH = 1;// 下拉刷新
	/**
	 * Entered on release from PULL_To_REFRESH; the header is shown fully with a spinner.
	 */
	private final static int REFRESHING = 2;
	private final static int DONE = 3;// done
	/**
	 * Handled like REFRESHING by onTouchEvent: header and footer drags are ignored.
	 */
	private final static int LOADING = 4;// loading

	/**
	 * Sets the header widgets to match refreshState. PULL_To_REFRESH, entered once the drag passes
	 * the threshold, shows the release prompt and flips the arrow up. RELEASE_To_REFRESH shows the
	 * pull prompt. REFRESHING opens the header with top padding 0 and shows the spinner. DONE
	 * hides the header again with top padding of minus headerHeight. LOADING reaches default and
	 * leaves the widgets unchanged.
	 */
	private void updateHeaderState() {
		switch (refreshState) {
		case PULL_To_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsText.setVisibility(View.VISIBLE);
			lastUpdatedText.setVisibility(View.VISIBLE);

			arrowImage.clearAnimation();
			arrowImage.startAnimation(flipUpAnimation);

			tipsText.setText("松开刷新");
			LogUtils.d("ObservableScrollViewVertical", "当前状态，松开刷新");
			break;
		case RELEASE_To_REFRESH:
			progressBar.setVisibility(View.GONE);
			tipsText.setVisibility(View.VISIBLE);
			lastUpdatedText.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			// Only a return from PULL_To_REFRESH sets flipPending, so a pull that starts from DONE
			// shows the arrow without rotating it.
			if (flipPending) {
				flipPending = false;
				arrowImage.clearAnimation();
				arrowImage.startAnimation(flipDownAnimation);
			}

			tipsText.setText("下拉刷新");
			LogUtils.d("ObservableScrollViewVertical", "当前状态，下拉刷新");
			break;

		case REFRESHING:
			headerView.setPadding(0, 0, 0, 0);

			progressBar.setVisibility(View.VISIBLE);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			tipsText.setText("正在刷新...");
			lastUpdatedText.setVisibility(View.VISIBLE);
			LogUtils.d("ObservableScrollViewVertical", "当前状态,正在刷新...");
			break;
		case DONE:
			headerView.setPadding(0, -1 * headerHeight, 0, 0);

			progressBar.setVisibility(View.GONE);
			arrowImage.clearAnimation();
			arrowImage.setImageResource(R.drawable.ls_jkez_ic_pulltorefresh_arrow);
			tipsText.setText("下拉刷新");
			lastUpdatedText.setVisibility(View.VISIBLE);
			LogUtils.d("ObservableScrollViewVertical", "当前状态，done");
			break;
		default:
			break;

		}
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);

		headerContainer = new LinearLayout(context);
		headerContainer.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		headerContainer.setOrientation(LinearLayout.VERTICAL);

		// The header carries the arrow, spinner and texts; the footer comes from a separate tail
		// layout.
		headerView = (LinearLayout) inflater
				.inflate(R.layout.ls_jkez_xlistview_header, null);
		footerView = (LinearLayout) inflater
				.inflate(R.layout.ls_jkez_pull_to_refresh_tail, null);

		arrowImage = (ImageView) headerView
				.findViewById(R.id.head_arrowImageView);
		progressBar = (ProgressBar) headerView
				.findViewById(R.id.head_progressBar);
		tipsText = (TextView) headerView.findViewById(R.id.head_tipsTextView);
		lastUpdatedText = (TextView) headerView
				.findViewById(R.id.head_lastUpdatedTextView);

		// Natural sizes are needed before layout: headerHeight sets both the hiding padding and
		// the pull threshold.
		measureView(headerView);
		measureView(footerView);
		headerHeight = headerView.getMeasuredHeight();
		headerWidth = headerView.getMeasuredWidth();
		footerHeight = footerView.getMeasuredHeight();
		footerWidth = footerView.getMeasuredWidth();
		// Top padding of minus the header height, for example -60 for a 60 px header, keeps the
		// header above the visible area.
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerView.invalidate();
		LogUtils.d("size", "width:" + headerWidth + " height:" + headerHeight);
		LogUtils.d("size", "footerwidth:" + footerWidth + " footerheight:"
				+ footerHeight);
		headerContainer.addView(headerView);
		this.addView(headerContainer);
		// Rotates the arrow half a turn about its centre in 250 ms; fillAfter keeps it at the
		// final angle instead of snapping back.
		flipUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipUpAnimation.setInterpolator(new LinearInterpolator());
		flipUpAnimation.setDuration(250);
		flipUpAnimation.setFillAfter(true);

		// The reverse turn, from -180 back to 0 degrees, in 200 ms.
		flipDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipDownAnimation.setInterpolator(new LinearInterpolator());
		flipDownAnimation.setDuration(200);
		flipDownAnimation.setFillAfter(true);

		refreshState = DONE;
		// Touch handling stays off until a listener is set.
		refreshEnabled = false;
		scrollIntercepted = false;
		footerLoading = false;

	}

	/**
	 * Same natural-size measurement as the horizontal view, with an added null guard. Width is
	 * constrained only by a fixed layout width, and height is EXACTLY a positive layout height or
	 * else UNSPECIFIED.
	 */
	private static void measureView(View child) {
		if (child == null) {
			return;
		}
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

	private void prepareFooter() {
		if (this.footerListener != null) {
			VerticalFooterRefreshListener footer = footerListener;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Spec sizes, not the final measured size; viewportHeight feeds the end-of-content checks.
		viewportHeight = MeasureSpec.getSize(heightMeasureSpec);
		viewportWidth = MeasureSpec.getSize(widthMeasureSpec);
		LogUtils.d("ObservableScrollViewVertical", "height " + viewportHeight);
		LogUtils.d("ObservableScrollViewVertical", "width " + viewportWidth);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		if (scrollListener != null) {

			BoundsListener listener = scrollListener;
		}

		// Runs only once the view has scrolled down. contentHeight is whatever the last
		// ACTION_MOVE measured. With content 1000, viewport 800 and footer 90, the threshold is
		// 1000 - 800 + 60 = 260, so footer setup starts at t = 260, two thirds of the way into the
		// footer.
		if (t > 0) {
			if (t >= contentHeight - viewportHeight + footerHeight * 2 / 3) {
				atTop = false;

				if (!footerLoading) {
					prepareFooter();
					footerLoading = true;
					// Gives the footer 10 px padding above and below so it shows at its resting
					// size.
					footerView.setPadding(0, 10, 0, 10);
					footerView.invalidate();
				}
			}

		}
	}

	// false once the view is scrolled past the end of the content
	private boolean atTop;

	/**
	 * Does nothing extra until refreshEnabled is set. After the header logic the event still goes
	 * to ScrollView, except for moves that drag the header, which return true early.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshEnabled) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_UP:

				LogUtils.d("ObservableScrollViewVertical",
						"ACTION_UP state " + refreshState);

				// Releases during REFRESHING or LOADING change no state; otherwise the state at
				// release decides the outcome.
				if (refreshState != REFRESHING && refreshState != LOADING) {

					// A short pull, still in the partial state, collapses the header again.
					if (refreshState == RELEASE_To_REFRESH) {

						refreshState = DONE;

						updateHeaderState();
						LogUtils.d("ObservableScrollViewVertical",
								"由下拉刷新状态，到done状态");
					}
					// A pull past the threshold opens the header and starts refreshing; the first
					// check cannot reach this branch because it leaves DONE.
					if (refreshState == PULL_To_REFRESH) {

						refreshState = REFRESHING;
						updateHeaderState();
						if (this.refreshListener != null) {
							VerticalRefreshListener verticallistener =
									this.refreshListener;
						}
						LogUtils.d("ObservableScrollViewVertical",
								"由松开刷新状态，到done状态");
					}
				}
				pulling = false;
				flipPending = false;
				// When the gesture ended past the content's end, the footer padding stretched
				// during moves goes back to 10 px.
				if (atTop == false) {

					footerView.setPadding(0, 10, 0, 10);
				}

				break;

			case MotionEvent.ACTION_MOVE:

				int y = (int) ev.getY();
				if (contentView == null) {
					contentHeight = 0;
				} else {
					// The content is re-measured on every move, so a change in its height shows up
					// in the next checks.
					measureView(contentView);
					contentHeight = contentView.getMeasuredHeight();
				}

				// Past the content's end when scrollY exceeds contentHeight minus viewportHeight;
				// for example, 1000 - 800 = 200, so scrollY 201 sets atTop false.
				if (getScrollY() > contentHeight - viewportHeight) {
					atTop = false;

					if (!footerLoading && contentHeight > viewportHeight) {
						prepareFooter();
						footerLoading = true;

					}

				} else {

					atTop = true;
				}

				// The start point is recorded on the first move at the top or past the end; later
				// moves keep it.
				if (!pulling && (getScrollY() == 0 || atTop == false)) {
					LogUtils.d("ObservableScrollViewVertical", "在move时候记录下位置");
					pulling = true;
					touchStartY = y;
				}

				// Header handling applies only when the view is not past the end, a pull is in
				// progress and no refresh or load is running.
				if (atTop == true && !(refreshState == REFRESHING)
						&& pulling == true && !(refreshState == LOADING)) {

					if (refreshState == PULL_To_REFRESH) {

						scrollIntercepted = true;

						// Integer division by 3 damps the drag. With headerHeight 60, a 150 px
						// drag gives 50, which is under the threshold, so the state falls back to
						// partial; dragging back above the start point ends in DONE.
						if ((y - touchStartY) / 3 < headerHeight
								&& (y - touchStartY) > 0) {
							refreshState = RELEASE_To_REFRESH;

							updateHeaderState();
							LogUtils.d("ObservableScrollViewVertical",
									"由松开刷新状态转变到下拉刷新状态");
						} else if (y - touchStartY <= 0) {
							refreshState = DONE;
							updateHeaderState();
							LogUtils.d("ObservableScrollViewVertical",
									"由松开刷新状态转变到done状态");
						}
					}

					if (refreshState == RELEASE_To_REFRESH) {

						scrollIntercepted = true;

						// Three header heights of drag crosses the threshold: with headerHeight
						// 60, 180 px gives 60 and switches to PULL_To_REFRESH.
						if ((y - touchStartY) / 3 >= headerHeight) {
							refreshState = PULL_To_REFRESH;
							flipPending = true;
							updateHeaderState();
							LogUtils.d("ObservableScrollViewVertical",
									"由done或者下拉刷新状态转变到松开刷新");
						} else if (y - touchStartY <= 0) {
							refreshState = DONE;
							updateHeaderState();
							LogUtils.d("ObservableScrollViewVertical",
									"由DOne或者下拉刷新状态转变到done状态");
						}

					}

					// A downward drag from DONE starts a partial pull; scrollIntercepted was not
					// set for this event, so ScrollView still receives it.
					if (refreshState == DONE && (y - touchStartY) > 0) {
						refreshState = RELEASE_To_REFRESH;
						updateHeaderState();
					}

					// Both padding formulas equal drag/3 - headerHeight. With a 60 px header, a
					// 120 px drag gives -20, so the header is partly shown; 240 px gives +20, so
					// it is opened beyond its height.
					if (refreshState == RELEASE_To_REFRESH) {

						headerView.setPadding(0,
								-1 * headerHeight + (y - touchStartY) / 3, 0, 0);
					}

					if (refreshState == PULL_To_REFRESH) {

						headerView.setPadding(0, (y - touchStartY) / 3
								- headerHeight, 0, 0);
					}

				} else if (!(refreshState == REFRESHING)
						&& atTop == false
						&& refreshState != LOADING
						&& pulling == true) {

					// Dragging upward past the end stretches the footer: with footerHeight 90,
					// moving 300 px up gives 90 + 100 = 190 px bottom padding.
					footerView.setPadding(0, 10, 0, footerHeight + (touchStartY
							- y) / 3);

				}
				// Consuming the event keeps ScrollView from scrolling while the header moves; the
				// flag is cleared so the next event is judged afresh.
				if (scrollIntercepted) {
					scrollIntercepted = false;
					return true;
				} else {
					break;
				}

			case MotionEvent.ACTION_DOWN:

				LogUtils.d("ObservableScrollViewVertical",
						"ACTION_DOWN state " + refreshState);
				// A press at the very top records the start point at once, so the first move
				// already measures a distance; it is the last case, so it needs no break.
				if (getScrollY() == 0 && !pulling) {
					pulling = true;
					touchStartY = (int) ev.getY();
					LogUtils.d("ObservableScrollViewVertical",
							"在down时候记录当前位置‘");

				}

			}
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Rebuilds the column as header, child, footer, replacing any earlier content, as the
	 * horizontal view does.
	 */
	public final void setContentView(View child) {
		headerContainer.removeAllViews();
		headerContainer.addView(headerView);
		// The stored view is what ACTION_MOVE measures for contentHeight.
		contentView = child;
		headerContainer.addView(contentView);
		headerContainer.addView(footerView);
	}

	public void setScrollViewListenerVertical(BoundsListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	/**
	 * Setting the listener also turns on the pull handling in onTouchEvent, even when the argument
	 * is null.
	 */
	public void setonRefreshListener(VerticalRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
		refreshEnabled = true;
	}

	public void setonRefreshListenerFooter(
			VerticalFooterRefreshListener footerListener) {
		// Like the header setter, this also turns on touch handling.
		this.footerListener = footerListener;
		refreshEnabled = true;
	}

}

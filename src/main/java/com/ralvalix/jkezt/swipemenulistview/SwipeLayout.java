package com.ralvalix.jkezt.swipemenulistview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row that can be swiped aside to show the view below it (after the AndroidSwipeLayout idea).
 * The first child is the bottom view, the second the surface. Dragging is done by SwipeDragCallback.
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left, Right, Top, Bottom
    }

    public enum ShowMode {
        LayDown, PullOut
    }

    public interface DoubleClickListener {
        void onDoubleClick(SwipeLayout layout, boolean surface);
    }

    DragEdge dragEdge = DragEdge.Right;
    int dragDistance = 0;
    ShowMode showMode = ShowMode.PullOut;
    final List<SwipeListener> swipeListeners = new ArrayList<SwipeListener>();
    DoubleClickListener doubleClickListener;

    private final ViewDragHelper dragHelper;
    private final GestureDetector gestureDetector;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new SwipeDragCallback(this));
        gestureDetector = new GestureDetector(context, new SwipeGestureListener(this));
    }

    public View getSurfaceView() {
        return getChildAt(1);
    }

    public ViewGroup getBottomView() {
        return (ViewGroup) getChildAt(0);
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() < 2) {
            super.onLayout(changed, l, t, r, b);
            return;
        }
        View bottom = getBottomView();
        dragDistance = (dragEdge == DragEdge.Left || dragEdge == DragEdge.Right)
                ? bottom.getMeasuredWidth() : bottom.getMeasuredHeight();
        Rect closed = closedSurfaceRect();
        getSurfaceView().layout(closed.left, closed.top, closed.right, closed.bottom);
        Rect rect = getBottomRect(this, dragEdge);
        bottom.layout(rect.left, rect.top, rect.right, rect.bottom);
        bringChildToFront(getSurfaceView());
    }

    private Rect closedSurfaceRect() {
        return new Rect(getPaddingLeft(), getPaddingTop(), getMeasuredWidth() - getPaddingRight(), getMeasuredHeight() - getPaddingBottom());
    }

    private Rect openSurfaceRect() {
        Rect r = closedSurfaceRect();
        switch (dragEdge) {
            case Left: r.offset(dragDistance, 0); break;
            case Right: r.offset(-dragDistance, 0); break;
            case Top: r.offset(0, dragDistance); break;
            default: r.offset(0, -dragDistance); break;
        }
        return r;
    }

    // where the bottom view lies while the surface is closed
    static Rect getBottomRect(SwipeLayout layout, DragEdge edge) {
        View bottom = layout.getBottomView();
        int w = bottom.getMeasuredWidth(), h = bottom.getMeasuredHeight();
        int l = layout.getPaddingLeft(), t = layout.getPaddingTop();
        int width = layout.getMeasuredWidth(), height = layout.getMeasuredHeight();
        boolean pullOut = layout.showMode == ShowMode.PullOut;
        switch (edge) {
            case Left: return pullOut ? new Rect(l - w, t, l, t + h) : new Rect(l, t, l + w, t + h);
            case Right: return pullOut ? new Rect(width, t, width + w, t + h) : new Rect(width - w, t, width, t + h);
            case Top: return pullOut ? new Rect(l, t - h, l + w, t) : new Rect(l, t, l + w, t + h);
            default: return pullOut ? new Rect(l, height, l + w, height + h) : new Rect(l, height - h, l + w, height);
        }
    }

    void updateRevealState(int left, int top, int right, int bottom) {
        // the bottom view is shown as the surface uncovers it; nothing else to track
    }

    void notifySwipe(int dx, int dy) {
        // no swipe listener methods are declared
    }

    private boolean isOpenNow() {
        View s = getSurfaceView();
        return s != null && (s.getLeft() != getPaddingLeft() || s.getTop() != getPaddingTop());
    }

    static void onSurfaceReleased(SwipeLayout layout, float xvel, float yvel) {
        settle(layout, xvel, yvel);
    }

    static void onPullOutBottomReleased(SwipeLayout layout, float xvel, float yvel) {
        settle(layout, xvel, yvel);
    }

    static void onLayDownBottomReleased(SwipeLayout layout, float xvel, float yvel) {
        settle(layout, xvel, yvel);
    }

    // opens when dragged past half the distance (or flung towards open), else closes
    private static void settle(SwipeLayout layout, float xvel, float yvel) {
        View s = layout.getSurfaceView();
        int moved = Math.abs(s.getLeft() - layout.getPaddingLeft()) + Math.abs(s.getTop() - layout.getPaddingTop());
        float vel = layout.dragEdge == DragEdge.Right ? -xvel : layout.dragEdge == DragEdge.Left ? xvel
                : layout.dragEdge == DragEdge.Bottom ? -yvel : yvel;
        if (vel > 500 || (vel > -500 && moved > layout.dragDistance / 2)) layout.open(true, true);
        else layout.close(true, true);
    }

    // a tap closes an open row, else clicks the list item the row belongs to
    static void performTap(SwipeLayout layout) {
        if (layout.isOpenNow()) {
            layout.close();
            return;
        }
        View row = layout;
        while (row.getParent() instanceof View && !(row.getParent() instanceof android.widget.AdapterView))
            row = (View) row.getParent();
        if (row.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
            int position = list.getPositionForView(row);
            if (position != android.widget.AdapterView.INVALID_POSITION)
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
        } else {
            layout.performClick();
        }
    }

    public void open(boolean smooth, boolean notify) {
        place(openSurfaceRect(), smooth);
    }

    public void close(boolean smooth, boolean notify) {
        place(closedSurfaceRect(), smooth);
    }

    public void close() {
        close(true, true);
    }

    private void place(Rect r, boolean smooth) {
        View s = getSurfaceView();
        if (s == null) return;
        if (smooth && dragHelper.smoothSlideViewTo(s, r.left, r.top)) {
            ViewCompat.postInvalidateOnAnimation(this);
            return;
        }
        int dx = r.left - s.getLeft(), dy = r.top - s.getTop();
        s.layout(r.left, r.top, r.right, r.bottom);
        if (showMode == ShowMode.PullOut) {
            getBottomView().offsetLeftAndRight(dx);
            getBottomView().offsetTopAndBottom(dy);
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = dragHelper.shouldInterceptTouchEvent(ev);
        gestureDetector.onTouchEvent(ev);
        return intercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && getParent() != null
                && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING)
            getParent().requestDisallowInterceptTouchEvent(true);
        dragHelper.processTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }
}

/*
 * Drives the dragging of a SwipeLayout's two children through ViewDragHelper. The clamp methods
 * bound each proposed position by the layout's drag edge, show mode, padding and dragDistance.
 * onViewPositionChanged keeps the surface and bottom views moving together, then reports the
 * reveal state and swipe deltas back to the layout. onViewReleased hands the release to the
 * SwipeLayout settle routine that matches the released view and show mode. The class holds nothing
 * but the layout reference, so all shared state is read from and written through that SwipeLayout.
 */
package com.ralvalix.jkezt.swipemenulistview;

import android.graphics.Rect;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;

import com.ralvalix.jkezt.swipemenulistview.SwipeLayout.DragEdge;
import com.ralvalix.jkezt.swipemenulistview.SwipeLayout.ShowMode;

final class SwipeDragCallback extends ViewDragHelper.Callback {
    final SwipeLayout swipeLayout;

    SwipeDragCallback(SwipeLayout layout) {
        swipeLayout = layout;
    }

    @Override
	public final int clampViewPositionHorizontal(View child, int left, int dx) {
        // Views other than the surface and bottom views, and any edge not handled below, keep the
        // proposed left unchanged.
        int i = left;
        int paddingLeft;
        if (child == swipeLayout.getSurfaceView()) {
            switch (swipeLayout.dragEdge) {
                default:
                    i = left;
                    break;
                // Left edge: the surface may slide right by at most dragDistance from its rest
                // position at paddingLeft; e.g. paddingLeft 0, dragDistance 200: left 250 gives
                // 200, left -10 gives 0.
                case Left:
                    if (left >= swipeLayout.getPaddingLeft()) {
                        i = left > swipeLayout.getPaddingLeft() + swipeLayout.dragDistance ? swipeLayout.getPaddingLeft() + swipeLayout.dragDistance : left;
                        break;
                    } else {
                        i = swipeLayout.getPaddingLeft();
                        break;
                    }
                // Right edge mirrors this: left stays within [paddingLeft - dragDistance,
                // paddingLeft], so with the same numbers left -250 gives -200 and left 30 gives 0.
                case Right:
                    if (left <= swipeLayout.getPaddingLeft()) {
                        i = left < swipeLayout.getPaddingLeft() - swipeLayout.dragDistance ? swipeLayout.getPaddingLeft() - swipeLayout.dragDistance : left;
                        break;
                    } else {
                        i = swipeLayout.getPaddingLeft();
                        break;
                    }
                // A vertical drag edge pins the surface horizontally at paddingLeft.
                case Top:
                case Bottom:
                    paddingLeft = swipeLayout.getPaddingLeft();
                    return paddingLeft;
            }
        } else if (child == swipeLayout.getBottomView()) {
            switch (swipeLayout.dragEdge) {
                default:
                    i = left;
                    break;
                // In PullOut mode the left-edge bottom view can't move right of paddingLeft; in
                // other modes its left is passed through unchanged.
                case Left:
                    if (swipeLayout.showMode != ShowMode.PullOut || left <= swipeLayout.getPaddingLeft()) {
                        i = left;
                    } else {
                        i = swipeLayout.getPaddingLeft();
                    }
                    break;
                // In PullOut mode the right-edge bottom view is floored at measuredWidth -
                // dragDistance; e.g. width 1080, dragDistance 300: left 700 gives 780.
                case Right:
                    if (swipeLayout.showMode != ShowMode.PullOut || left >= swipeLayout.getMeasuredWidth() - swipeLayout.dragDistance) {
                        i = left;
                    } else {
                        i = swipeLayout.getMeasuredWidth() - swipeLayout.dragDistance;
                    }
                    break;
                // Vertical edges pin the bottom view horizontally as well.
                case Top:
                case Bottom:
                    paddingLeft = swipeLayout.getPaddingLeft();
                    return paddingLeft;
            }
        }
        paddingLeft = i;
        return paddingLeft;
    }

    @Override
	public final int clampViewPositionVertical(View child, int top, int dy) {
        int i;
        int paddingTop;
        if (child == swipeLayout.getSurfaceView()) {
            switch (swipeLayout.dragEdge) {
                default:
                    i = top;
                    break;
                // Horizontal edges pin the surface vertically at paddingTop.
                case Left:
                case Right:
                    paddingTop = swipeLayout.getPaddingTop();
                    return paddingTop;
                // Top edge: the surface may move down by at most dragDistance; e.g. paddingTop 0,
                // dragDistance 150: top 200 gives 150, top -5 gives 0.
                case Top:
                    if (top >= swipeLayout.getPaddingTop()) {
                        i = top > swipeLayout.getPaddingTop() + swipeLayout.dragDistance ? swipeLayout.getPaddingTop() + swipeLayout.dragDistance : top;
                        break;
                    } else {
                        i = swipeLayout.getPaddingTop();
                        break;
                    }
                // Bottom edge: top stays within [paddingTop - dragDistance, paddingTop], so with
                // the same numbers top -200 gives -150 and top 20 gives 0.
                case Bottom:
                    if (top >= swipeLayout.getPaddingTop() - swipeLayout.dragDistance) {
                        i = top > swipeLayout.getPaddingTop() ? swipeLayout.getPaddingTop() : top;
                        break;
                    } else {
                        i = swipeLayout.getPaddingTop() - swipeLayout.dragDistance;
                        break;
                    }
            }
        } else {
            // Every child other than the surface takes this branch, the bottom view included.
            switch (swipeLayout.dragEdge) {
                default:
                    i = top;
                    break;
                case Left:
                case Right:
                    paddingTop = swipeLayout.getPaddingTop();
                    return paddingTop;
                case Top:
                    // Outside PullOut the bound is decided by where the surface would land after
                    // this step (its top plus dy), not by this view's own proposed top.
                    if (swipeLayout.showMode != ShowMode.PullOut) {
                        if (swipeLayout.getSurfaceView().getTop() + dy < swipeLayout.getPaddingTop()) {
                            i = swipeLayout.getPaddingTop();
                            break;
                        } else if (swipeLayout.getSurfaceView().getTop() + dy > swipeLayout.getPaddingTop() + swipeLayout.dragDistance) {
                            i = swipeLayout.getPaddingTop() + swipeLayout.dragDistance;
                            break;
                        } else {
                            i = top;
                            break;
                        }
                    } else {
                        // In PullOut the view can't move below paddingTop.
                        i = top > swipeLayout.getPaddingTop() ? swipeLayout.getPaddingTop() : top;
                        break;
                    }
                case Bottom:
                    if (swipeLayout.showMode != ShowMode.PullOut) {
                        if (swipeLayout.getSurfaceView().getTop() + dy >= swipeLayout.getPaddingTop()) {
                            i = swipeLayout.getPaddingTop();
                            break;
                        } else if (swipeLayout.getSurfaceView().getTop() + dy <= swipeLayout.getPaddingTop() - swipeLayout.dragDistance) {
                            i = swipeLayout.getPaddingTop() - swipeLayout.dragDistance;
                            break;
                        } else {
                            i = top;
                            break;
                        }
                    } else {
                        // PullOut on the bottom edge floors top at measuredHeight - dragDistance;
                        // e.g. height 200, dragDistance 150: top 20 gives 50.
                        i = top < swipeLayout.getMeasuredHeight() - swipeLayout.dragDistance ? swipeLayout.getMeasuredHeight() - swipeLayout.dragDistance : top;
                        break;
                    }
            }
        }
        paddingTop = i;
        return paddingTop;
    }

    /**
     * A positive range on an axis lets ViewDragHelper count a move along it as a drag once past
     * touch slop; both axes report dragDistance whatever the edge, and the clamps above pin the
     * unused axis.
     */
    @Override
	public final int getViewHorizontalDragRange(View child) {
        return swipeLayout.dragDistance;
    }

    @Override
	public final int getViewVerticalDragRange(View child) {
        return swipeLayout.dragDistance;
    }

    @Override
	public final void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
        // Surface bounds are read before this method moves or relays out the surface, and are
        // passed to updateRevealState below.
        int childLeft = swipeLayout.getSurfaceView().getLeft();
        int childRight = swipeLayout.getSurfaceView().getRight();
        int childTop = swipeLayout.getSurfaceView().getTop();
        int childBottom = swipeLayout.getSurfaceView().getBottom();
        if (changedView == swipeLayout.getSurfaceView()) {
            // In PullOut the bottom view follows a surface drag by the same delta, only along the
            // axis of the drag edge.
            if (swipeLayout.showMode == ShowMode.PullOut) {
                if (swipeLayout.dragEdge == DragEdge.Left || swipeLayout.dragEdge == DragEdge.Right) {
                    swipeLayout.getBottomView().offsetLeftAndRight(dx);
                } else {
                    swipeLayout.getBottomView().offsetTopAndBottom(dy);
                }
            }
        } else if (changedView == swipeLayout.getBottomView()) {
            // Dragging the bottom view in PullOut carries the surface with it by the same dx and
            // dy.
            if (swipeLayout.showMode == ShowMode.PullOut) {
                swipeLayout.getSurfaceView().offsetLeftAndRight(dx);
                swipeLayout.getSurfaceView().offsetTopAndBottom(dy);
            } else {
                // The bottom view stays in place; the surface view moves by the drag instead
                Rect rect = SwipeLayout.getBottomRect(swipeLayout, swipeLayout.dragEdge);
                swipeLayout.getBottomView().layout(rect.left, rect.top, rect.right, rect.bottom);
                int newLeft = swipeLayout.getSurfaceView().getLeft() + dx;
                int newTop = swipeLayout.getSurfaceView().getTop() + dy;
                // The surface is stopped at its rest position on the padding side; e.g. Left edge,
                // paddingLeft 0, surface left 10, dx -30: newLeft -20 becomes 0.
                if (swipeLayout.dragEdge == DragEdge.Left && newLeft < swipeLayout.getPaddingLeft()) {
                    newLeft = swipeLayout.getPaddingLeft();
                } else if (swipeLayout.dragEdge == DragEdge.Right && newLeft > swipeLayout.getPaddingLeft()) {
                    newLeft = swipeLayout.getPaddingLeft();
                } else if (swipeLayout.dragEdge == DragEdge.Top && newTop < swipeLayout.getPaddingTop()) {
                    newTop = swipeLayout.getPaddingTop();
                } else if (swipeLayout.dragEdge == DragEdge.Bottom && newTop > swipeLayout.getPaddingTop()) {
                    newTop = swipeLayout.getPaddingTop();
                }
                // The surface is laid out at the layout's full measured size from the new top-left
                // corner.
                swipeLayout.getSurfaceView().layout(newLeft, newTop, swipeLayout.getMeasuredWidth() + newLeft, swipeLayout.getMeasuredHeight() + newTop);
            }
        }
        // Runs for whichever view moved, after both children are in their new places.
        swipeLayout.updateRevealState(childLeft, childTop, childRight, childBottom);
        swipeLayout.notifySwipe(dx, dy);
        swipeLayout.invalidate();
    }

    @Override
	public final void onViewReleased(View releasedChild, float xvel, float yvel) {
        super.onViewReleased(releasedChild, xvel, yvel);
        for (Object listener : swipeLayout.swipeListeners) {
            SwipeLayout layout = swipeLayout;
        }
        // The settle routine depends on which child was let go and, for the bottom view, on the
        // show mode; any show mode other than PullOut and LayDown gets no settle call.
        if (releasedChild == swipeLayout.getSurfaceView()) {
            SwipeLayout.onSurfaceReleased(swipeLayout, xvel, yvel);
        } else if (releasedChild == swipeLayout.getBottomView()) {
            if (swipeLayout.getShowMode() == ShowMode.PullOut) {
                SwipeLayout.onPullOutBottomReleased(swipeLayout, xvel, yvel);
            } else if (swipeLayout.getShowMode() == ShowMode.LayDown) {
                SwipeLayout.onLayDownBottomReleased(swipeLayout, xvel, yvel);
            }
        }
        swipeLayout.invalidate();
    }

    @Override
	public final boolean tryCaptureView(View child, int pointerId) {
        // Only the surface and bottom views can be captured; touches on any other child never
        // start a drag.
        return child == swipeLayout.getSurfaceView() || child == swipeLayout.getBottomView();
    }
}

/*
 * Stand-in for com.zhy.view.CircleMenuLayout (stubs/), with the members the app calls: the menu
 * items (icon above text) sit on a circle around the child declared in the layout (the centre
 * item). Dragging turns the circle; a tap on an item or on the centre reports to the listener, and
 * after a turn the listener gets the angle turned (clockwise positive, 0 = the first item on top).
 */
package com.zhy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CircleMenuLayout extends ViewGroup {

    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);

        void itemCenterClick(View view);

        void itemAngleChange(float touchAngle, float moveAngle, int mMenuItemCount);
    }

    private OnMenuItemClickListener listener;
    private View centre;
    private int count;
    private float startAngle;
    private float lastAngle, turned;
    private boolean dragging;

    public CircleMenuLayout(Context context) {
        super(context);
    }

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) centre = getChildAt(0);
    }

    public void setMenuItemIconsAndTexts(Context context, int[] resIds, String[] texts) {
        removeAllViews();
        if (centre != null) {
            addView(centre);
            centre.setOnClickListener(v -> {
                if (listener != null) listener.itemCenterClick(v);
            });
        }
        count = Math.max(resIds == null ? 0 : resIds.length, texts == null ? 0 : texts.length);
        for (int i = 0; i < count; i++) {
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            if (resIds != null && i < resIds.length && resIds[i] != 0) icon.setImageResource(resIds[i]);
            item.addView(icon);
            TextView text = new TextView(context);
            text.setGravity(Gravity.CENTER);
            if (texts != null && i < texts.length) text.setText(texts[i]);
            item.addView(text);
            final int pos = i;
            item.setOnClickListener(v -> {
                if (listener != null) listener.itemClick(v, pos);
            });
            addView(item);
        }
        requestLayout();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener l) {
        listener = l;
    }

    /** Turns the circle by the angle, then reports the turn. */
    public void autoFlying(int angle) {
        turn(angle);
    }

    private void turn(float angle) {
        startAngle = (startAngle + angle) % 360;
        requestLayout();
        if (listener != null) listener.itemAngleChange(angle, 0, count);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || size == 0)
            size = MeasureSpec.getSize(widthMeasureSpec);
        int item = MeasureSpec.makeMeasureSpec(size / 4, MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(item, item);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t, cx = w / 2, cy = h / 2;
        float radius = Math.min(w, h) * 0.36f;
        int items = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (child == centre) {
                child.layout(cx - cw / 2, cy - ch / 2, cx + cw / 2, cy + ch / 2);
                continue;
            }
            double a = Math.toRadians(startAngle + 360.0 / count * items++);
            int x = (int) (cx + radius * Math.sin(a)), y = (int) (cy - radius * Math.cos(a));
            child.layout(x - cw / 2, y - ch / 2, x - cw / 2 + cw, y - ch / 2 + ch);
        }
    }

    private float angleOf(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(x - getWidth() / 2f, getHeight() / 2f - y));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastAngle = angleOf(ev.getX(), ev.getY());
            turned = 0;
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            return Math.abs(delta(angleOf(ev.getX(), ev.getY()))) > 5;
        }
        return false;
    }

    private float delta(float now) {
        float d = now - lastAngle;
        if (d > 180) d -= 360;
        if (d < -180) d += 360;
        return d;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float now = angleOf(ev.getX(), ev.getY());
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastAngle = now;
                turned = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                float d = delta(now);
                lastAngle = now;
                turned += d;
                startAngle = (startAngle + d) % 360;
                dragging = true;
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && listener != null) listener.itemAngleChange(turned, 0, count);
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}

/*
 * A TextView that accepts a touch only where its own drawing is not fully transparent, so a
 * non-rectangular image confines the area that can be tapped. Each touch event renders the view
 * into an offscreen bitmap and tests the alpha at the touch point. setEnableTouch(false) skips the
 * test and so makes the view refuse every down event.
 */
package com.ralvalix.jkezt.health;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class TrapezoidButton extends TextView {

	private boolean	touchEnabled = true;

	public TrapezoidButton(Context context) {
		super(context);
	}

	public TrapezoidButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TrapezoidButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean isIntercept = false;
		if (touchEnabled) {
			float x = ev.getX();
			float y = ev.getY();
			// 判断是否触摸梯形
			Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);// 设置位图的宽高
			Canvas canvas = new Canvas(bitmap);
			draw(canvas);

			int X = (int) x;
			int Y = (int) y;
			// Alpha is the top byte of an ARGB pixel, and any non-zero alpha counts as a hit;
			// points outside the view's bounds never count.
			if (X >= 0 && X < getWidth() && Y >= 0 && Y < getHeight() && ((bitmap.getPixel(X, Y) & 0xff000000) != 0)) {
				isIntercept = true;
			}
		}
		if (isIntercept) {
			return super.dispatchTouchEvent(ev);
		} else {
			// On a miss only ACTION_DOWN is refused, which keeps the whole gesture away from this
			// view; later events of a gesture that began on a hit still go through.
			if (ev.getAction() == MotionEvent.ACTION_DOWN) {
				return false;
			} else {
				return super.dispatchTouchEvent(ev);
			}
		}
	}

	public void setEnableTouch(boolean enabled) {
		touchEnabled  = enabled;
	}
}

package com.ralvalix.jkezt.draw;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.jkezt.nozzle.ProgressListener;

import java.util.ArrayList;
import java.util.List;

/**
 * What the trend charts share. Built with mode 0 it draws only the value scale (the fixed column
 * beside the chart); with mode 1 it draws the records of setData as points joined by lines, one
 * record per equal slot of its width, in list order. A tap on a slot reports the record's index;
 * the record picked in the list (selected = 1) is drawn larger, with its value when setShowPop(true).
 */
abstract class ThreadView extends View {

	private static final int[] COLORS = {Color.rgb(230, 80, 60), Color.rgb(60, 130, 220), Color.rgb(90, 170, 90)};

	private final int mode;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final List<Object> records = new ArrayList<Object>();
	private boolean showPop;
	private ProgressListener indexListener;

	ThreadView(Context context, int mode) {
		super(context);
		this.mode = mode;
		paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
	}

	/** Lowest and highest value of the scale. */
	abstract float[] range();

	/** The values (one per line) of a record; NaN where it has none. */
	abstract float[] values(Object record);

	/** 1 when the record is the one picked in the list. */
	abstract int selected(Object record);

	public void setData(List list) {
		records.clear();
		if (list != null) records.addAll(list);
		invalidate();
	}

	public void reset() {
		records.clear();
		invalidate();
	}

	public void setShowPop(boolean showPop) {
		this.showPop = showPop;
		invalidate();
	}

	public void setIndexOnClickListener(ProgressListener listener) {
		this.indexListener = listener;
	}

	private float slot() {
		return getWidth() / (float) Math.max(1, records.size());
	}

	private float y(float value) {
		float[] r = range();
		float pad = paint.getTextSize();
		float v = Math.max(r[0], Math.min(r[1], value));
		return getHeight() - pad - (v - r[0]) / (r[1] - r[0]) * (getHeight() - 2 * pad);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float[] r = range();
		paint.setColor(Color.LTGRAY);
		for (int i = 0; i <= 4; i++) {
			float v = r[0] + (r[1] - r[0]) * i / 4;
			if (mode == 0) {
				paint.setColor(Color.DKGRAY);
				canvas.drawText(label(v), 2, y(v), paint);
			} else {
				canvas.drawLine(0, y(v), getWidth(), y(v), paint);
			}
		}
		if (mode == 0 || records.isEmpty()) return;
		float slot = slot();
		int lines = values(records.get(0)).length;
		for (int line = 0; line < lines; line++) {
			paint.setColor(COLORS[line % COLORS.length]);
			float px = Float.NaN, py = Float.NaN;
			for (int i = 0; i < records.size(); i++) {
				float v = values(records.get(i))[line];
				if (Float.isNaN(v)) continue;
				float x = slot * (i + 0.5f), y = y(v);
				if (!Float.isNaN(px)) canvas.drawLine(px, py, x, y, paint);
				boolean picked = selected(records.get(i)) == 1;
				canvas.drawCircle(x, y, picked ? 8 : 4, paint);
				if (picked && showPop) canvas.drawText(label(v), x + 6, y - 6, paint);
				px = x;
				py = y;
			}
		}
	}

	private static String label(float v) {
		return v == (int) v ? String.valueOf((int) v) : String.valueOf(Math.round(v * 100) / 100f);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mode == 0 || records.isEmpty()) return super.onTouchEvent(event);
		if (event.getAction() == MotionEvent.ACTION_UP && indexListener != null) {
			int index = (int) (event.getX() / slot());
			if (index >= 0 && index < records.size()) indexListener.onProgress(index);
		}
		return true;
	}

	static float number(String s) {
		try {
			return Float.parseFloat(s.trim());
		} catch (Exception e) {
			return Float.NaN;
		}
	}
}

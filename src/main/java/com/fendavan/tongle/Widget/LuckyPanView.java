package com.fendavan.tongle.Widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import com.fendavan.tongle.Interface.LuckPanStopListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 抽奖转盘：每个奖品一块扇形（颜色 + 奖品图片），指针在正上方。
 * luckyStart(index) 开始匀速转动，luckyEnd() 后减速并停在第 index 块，
 * 停下时若 armStopListener() 过则回调 LuckPanStopListener（只回调一次）。
 * 转动角度按时间计算，由后台线程刷新，所以界面线程短暂阻塞时转盘照样转。
 */
public class LuckyPanView extends View {

    /** 匀速阶段的转速（度/秒） */
    private static final float SPEED = 1080f;

    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private List<Bitmap> mBitmaps = new ArrayList<Bitmap>();
    private int[] mColors = new int[0];
    private int mCount;

    private final Object lock = new Object();
    /** 转动开始时刻、开始角度 */
    private long mSpinStart;
    private float mSpinStartAngle;
    /** 减速阶段：开始时刻、开始角度、要转过的角度、时长（毫秒） */
    private long mEndStart;
    private float mEndStartAngle;
    private float mEndDistance;
    private long mEndDuration;
    private boolean isRunning;
    private boolean isEnding;
    private float mStartAngle;
    private int mTarget;
    private boolean notifyOnStop;
    private LuckPanStopListener mListener;

    public LuckyPanView(Context context) {
        this(context, null);
    }

    public LuckyPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPointerPaint.setColor(0xFFE53935);
    }

    /**
     * 奖品图片（网址）和每块扇形的颜色，两者一一对应
     */
    public void setImgsAndColors(List<String> imgs, int[] colors) {
        mColors = colors;
        mCount = colors.length;
        final List<String> urls = new ArrayList<String>(imgs);
        final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        for (int i = 0; i < urls.size(); i++) {
            bitmaps.add(null);
        }
        mBitmaps = bitmaps;
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < urls.size(); i++) {
                    bitmaps.set(i, load(urls.get(i)));
                }
                postInvalidate();
            }
        }).start();
        invalidate();
    }

    private static Bitmap load(String url) {
        if (url == null || url.equals("")) {
            return null;
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            InputStream in = conn.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 允许下一次停下时回调
     */
    public void armStopListener() {
        notifyOnStop = true;
    }

    public void setOnLuckPanStopListener(LuckPanStopListener listener) {
        mListener = listener;
    }

    public boolean isStart() {
        return isRunning;
    }

    public boolean isShouldEnd() {
        return isEnding;
    }

    /**
     * 开始转动，最终停在第 index 块
     */
    public void luckyStart(int index) {
        synchronized (lock) {
            mTarget = index;
            mSpinStart = now();
            mSpinStartAngle = mStartAngle;
            isEnding = false;
            if (isRunning) {
                return;
            }
            isRunning = true;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (step()) {
                    postInvalidate();
                    try {
                        Thread.sleep(16);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                postInvalidate();
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        stopped();
                    }
                });
            }
        }).start();
    }

    /**
     * 开始减速：多转一圈后停在目标块的正中（指针处）
     */
    public void luckyEnd() {
        synchronized (lock) {
            if (!isRunning || isEnding || mCount == 0) {
                return;
            }
            long now = now();
            float angle = mSpinStartAngle + SPEED * (now - mSpinStart) / 1000f;
            float sweep = 360f / mCount;
            // 指针在 270 度处，目标块的中线要转到那里
            float stop = 270f - mTarget * sweep - sweep / 2;
            float rest = ((stop - angle) % 360f + 360f) % 360f + 360f;
            mEndStart = now;
            mEndStartAngle = angle;
            mEndDistance = rest;
            // 匀减速：距离 = 初速 * 时长 / 2
            mEndDuration = (long) (2 * rest / SPEED * 1000);
            isEnding = true;
        }
    }

    private static long now() {
        return System.nanoTime() / 1000000L;
    }

    /** 按时间算出当前角度；转完返回 false */
    private boolean step() {
        synchronized (lock) {
            long now = now();
            if (!isEnding) {
                mStartAngle = (mSpinStartAngle + SPEED * (now - mSpinStart) / 1000f) % 360f;
                return true;
            }
            float t = Math.min(1f, (now - mEndStart) / (float) Math.max(1, mEndDuration));
            mStartAngle = (mEndStartAngle + mEndDistance * (2 * t - t * t)) % 360f;
            if (t >= 1f) {
                isRunning = false;
                isEnding = false;
                return false;
            }
            return true;
        }
    }

    private void stopped() {
        if (notifyOnStop && mListener != null) {
            notifyOnStop = false;
            mListener.onLuckPanStop(mTarget);
        }
    }

    /** 指针现在所指的块 */
    public int getPointedIndex() {
        if (mCount == 0) {
            return -1;
        }
        float sweep = 360f / mCount;
        float a = ((270f - mStartAngle) % 360f + 360f) % 360f;
        return (int) (a / sweep) % mCount;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        if (size == 0 || mCount == 0) {
            return;
        }
        float pad = size / 20f;
        RectF range = new RectF(pad, pad, size - pad, size - pad);
        float radius = range.width() / 2;
        float cx = size / 2f;
        float sweep = 360f / mCount;
        float start = mStartAngle;
        for (int i = 0; i < mCount; i++) {
            mArcPaint.setColor(mColors[i]);
            canvas.drawArc(range, start, sweep, true, mArcPaint);
            Bitmap b = i < mBitmaps.size() ? mBitmaps.get(i) : null;
            if (b != null) {
                double mid = Math.toRadians(start + sweep / 2);
                float half = radius / 6;
                float x = (float) (cx + radius / 2 * Math.cos(mid));
                float y = (float) (cx + radius / 2 * Math.sin(mid));
                canvas.drawBitmap(b, null, new RectF(x - half, y - half, x + half, y + half), null);
            }
            start += sweep;
        }
        Path p = new Path();
        p.moveTo(cx, pad * 2.5f);
        p.lineTo(cx - pad / 2, 0);
        p.lineTo(cx + pad / 2, 0);
        p.close();
        canvas.drawPath(p, mPointerPaint);
    }
}

package com.ralvalix.jkezt;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.cust.JkezMain;
import com.ralvalix.jkezt.db.DbManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.ServerRule;

// test helpers: the module started as a host app does, and waiting for background answers (the clock moves along)
public final class JkezTestSupport {

    private JkezTestSupport() {
    }

    static void startModule() {
        pointAtServer();
        DbManager.close(DbManager.getInstance(RuntimeEnvironment.getApplication())); // this test's own database
        JkezMain.initSDK(Robolectric.buildActivity(Activity.class).setup().get());
    }

    // the stand-in server, and AppConfig's address set to it (AppConfig may have been loaded before the server ran)
    public static void pointAtServer() {
        AppConfig.serverHost = "127.0.0.1";
        AppConfig.serverPort = ":" + ServerRule.server().port();
    }

    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    // a finger moved to the right across a health screen's pager, then the frames drawn while it settles
    public static void swipeToOlder(ViewPager pager) {
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 200, 0));
        for (int x = 80; x <= 350; x += 30) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, 200, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 350, 200, 0));
        settle(pager);
    }

    public static void settle(ViewPager pager) {
        for (int i = 0; i < 8; i++) {
            pager.computeScroll();
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }
}

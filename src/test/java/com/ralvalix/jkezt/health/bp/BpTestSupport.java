package com.ralvalix.jkezt.health.bp;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.cust.JkezMain;
import com.ralvalix.jkezt.db.DbManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import standin.ServerRule;

// the module started as a host app does, with a bp user of the seed (jkez-bp.json) logged in
final class BpTestSupport {

    private BpTestSupport() {
    }

    static void start(String userId) {
        ServerRule.server();
        JkezMain.initSDK(Robolectric.buildActivity(Activity.class).setup().get());
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.deviceName = "";
    }

    // closes the module's database, so the next test (another application) opens its own
    static void finish() {
        DbManager.close(DbManager.getInstance(RuntimeEnvironment.getApplication()));
    }

    // runs the main looper (and the device stand-in) until done or the time is up
    static void until(BooleanSupplier done, long seconds) throws InterruptedException {
        JkezTestSupport.untilWithDevices(done, seconds);
        ShadowLooper.idleMainLooper();
    }

    // a finger drag on a wheel: items > 0 moves to later items, < 0 to earlier ones
    static void drag(View wheel, int items) {
        float step = 36 * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float y = 1000;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        for (int i = 0; i < Math.abs(items); i++) {
            y -= Math.signum(items) * step;
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y, 0));
    }
}

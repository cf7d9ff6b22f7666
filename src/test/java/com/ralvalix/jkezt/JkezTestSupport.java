package com.ralvalix.jkezt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.cust.JkezMain;
import com.ralvalix.jkezt.db.DbManager;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.BtDevices;
import standin.ServerRule;

// test helpers: the module started as a host app does, waiting for background answers (the clock moves along), and a user's taps on the health screens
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
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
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
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    // runs the main looper until done or the time is up
    public static void until(BooleanSupplier done, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    // the same, with the services the app started for the device stand-in running too
    public static void untilWithDevices(BooleanSupplier done, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            BtDevices.step();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    public static <T extends View> List<T> find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    // turns a wheel to the item the way a finger does
    public static void pick(WheelView w, int index) {
        w.setCurrentItem(index);
        w.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        w.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    /** Picks tomorrow on an input screen's date row, which is refused; returns today as a measure time sent starts. */
    public static String refuseTomorrow(ListView rows, DatePicker picker) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        rows.performItemClick(null, 0, 0);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        tap(ShadowDialog.getLatestDialog(), "确定");
        ShadowLooper.idleMainLooper();
        day.add(Calendar.DAY_OF_MONTH, -1);
        return day.get(Calendar.YEAR) + "-" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH) + " ";
    }

    public static void tap(Dialog d, String label) {
        for (TextView t : find(d.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (label.equals(t.getText().toString())) t.performClick();
        }
    }

    public static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static void giveResult(Activity to, Activity from) {
        ShadowActivity.IntentForResult sent = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(sent.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    // the manifest's app key present and its check passed (the flag is set in test code only)
    public static void holdKey() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle md = new Bundle();
        md.putString("JKEZ_APPKEY", "test-key");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = md;
        AppConfig.appKeyValid = true;
    }
}

package com.ralvalix.jkezt.health.chol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.CholDatabase;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.model.WarningSetModel;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

/** Cholesterol warning limits: an upper limit picked on the wheels reaches the server; one below the lower limit is refused. */
@RunWith(RobolectricTestRunner.class)
public class CholWarningSetViewTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001308", "name", "ua2")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.AppThresholds = new WarningSetModel();
        HealthSettingsSync.loadSettings(RuntimeEnvironment.getApplication());
        CholDatabase dao = new CholDatabase(RuntimeEnvironment.getApplication());
        dao.open();
        dao.deleteAll();
        dao.close();
    }

    static void until(BooleanSupplier done, long seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    static <T extends View> List<T> find(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) find(((ViewGroup) v).getChildAt(i), type, out);
        return out;
    }

    // turns a wheel to the item the way a finger does
    static void pick(WheelView w, int index) {
        w.setCurrentItem(index);
        w.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        w.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    static void tap(Dialog d, String label) {
        for (TextView t : find(d.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if (label.equals(t.getText().toString())) t.performClick();
        }
    }

    Map<String, Object> healthSet() {
        return server.store.find("jkez_healthset", "userid", userId);
    }

    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void giveResult(Activity to, Activity from) {
        ShadowActivity.IntentForResult sent = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(sent.intent, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    @Test
    public void limitSavedReachesServer() throws Exception {
        CholWarningSetView v = Robolectric.buildActivity(CholWarningSetView.class).setup().get();
        assertEquals("5.2", v.valueView.getText().toString());
        v.findViewById(R.id.ll_jkez_warn).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> w = find(picker.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        assertEquals(3, w.size()); // 0..10 and two decimals
        pick(w.get(0), 6);
        pick(w.get(1), 2);
        pick(w.get(2), 5);
        tap(picker, "确定");
        assertEquals("6.25", v.valueView.getText().toString());
        until(() -> healthSet() != null && "6.25".equals(healthSet().get("maxTc")), 10);
        assertEquals("6.25", healthSet().get("maxTc"));

        // an upper limit not above the lower one is refused and not sent
        v.findViewById(R.id.ll_jkez_warn).performClick();
        picker = ShadowDialog.getLatestDialog();
        w = find(picker.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        pick(w.get(0), 0);
        pick(w.get(1), 0);
        pick(w.get(2), 0);
        tap(picker, "确定");
        until(() -> false, 1);
        assertEquals("6.25", v.valueView.getText().toString());
        assertEquals("6.25", healthSet().get("maxTc"));
    }
}

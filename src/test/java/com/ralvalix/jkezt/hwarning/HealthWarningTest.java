package com.ralvalix.jkezt.hwarning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.cust.JkezMain;
import com.ralvalix.jkezt.health.warning.WarningSetNumber;
import com.ralvalix.jkezt.model.AppSettingsModel;
import com.ralvalix.jkezt.model.BpPrefKeys;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.function.Supplier;

import standin.ServerRule;
import standin.Store;

// the guardian settings screen ("健康监护"): a threshold and a guardian number go to the server and the preferences
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HealthWarningTest {

    private static final String USER = "9088";

    @Before
    public void setUp() {
        Store store = ServerRule.server().store;
        if (store.find("jkez_user", "ID", USER) == null) store.table("jkez_user").add(Store.row("ID", 9088L, "mo", "13900000088"));
        JkezMain.initSDK(Robolectric.buildActivity(Activity.class).setup().get());
        AppConfig.CurrentUser.setUserId(USER);
    }

    private static Object stored(String field) {
        Map<String, Object> set = ServerRule.server().store.find("jkez_healthset", "userid", USER);
        return set == null ? null : set.get(field);
    }

    private static void await(Supplier<Boolean> done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.get(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
    }

    // a finger drag up the wheel by whole items
    private static void drag(WheelView wheel, int items) {
        long t = SystemClock.uptimeMillis();
        float step = 36 * wheel.getResources().getDisplayMetrics().density;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 500 - step * items, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 500 - step * items, 0));
    }

    @Test
    public void thresholdAndGuardianNumberAreSaved() throws Exception {
        HealthWarning screen = Robolectric.buildActivity(HealthWarning.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SgFragment values = (SgFragment) screen.fragments.get(0);
        ListView rows = (ListView) values.getView().findViewById(R.id.listview);
        rows.performItemClick(null, 1, 1);    // 高压 139~90 by default
        BpRangeDialog dialog = (BpRangeDialog) ShadowDialog.getLatestDialog();
        drag((WheelView) dialog.findViewById(R.id.wv_maxbp), 11);
        dialog.findViewById(R.id.tv_sure).performClick();
        await(() -> screen.getSharedPreferences(PrefsConfig.SETTINGS_PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(BpPrefKeys.MAX_SYSTOLIC, 0) == 150);

        assertEquals("150", stored("maxpcp"));
        assertEquals("90", stored("minpcp"));
        assertEquals(150, screen.getSharedPreferences(PrefsConfig.SETTINGS_PREFS_NAME, Context.MODE_PRIVATE).getInt(BpPrefKeys.MAX_SYSTOLIC, 0));
        assertEquals(150, AppConfig.AppThresholds.BloodPressureLimits.getMaxSystolic());

        // second tab: the first guardian number opens the number editor
        RadioGroup tabs = (RadioGroup) screen.findViewById(R.id.tabs_rg);
        tabs.check(tabs.getChildAt(1).getId());
        shadowOf(Looper.getMainLooper()).idle();
        SgNumberFragment numbers = (SgNumberFragment) screen.fragments.get(1);
        ListView numberRows = (ListView) numbers.getView().findViewById(R.id.listview);
        numberRows.performItemClick(null, 0, 0);
        Intent edit = shadowOf(screen).getNextStartedActivity();
        assertEquals(WarningSetNumber.class.getName(), edit.getComponent().getClassName());
        WarningSetNumber editor = Robolectric.buildActivity(WarningSetNumber.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.et_content)).setText("13912345678");
        editor.findViewById(R.id.tv_sure).performClick();
        await(() -> "13912345678".equals(editor.getSharedPreferences(PrefsConfig.SETTINGS_PREFS_NAME, Context.MODE_PRIVATE)
                .getString(AppSettingsModel.DOCTOR_TEL, null)));

        assertEquals("13912345678", stored("doctortel"));
        assertEquals("13912345678", editor.getSharedPreferences(PrefsConfig.SETTINGS_PREFS_NAME, Context.MODE_PRIVATE)
                .getString(AppSettingsModel.DOCTOR_TEL, null));
    }
}

package com.ralvalix.jkezt.health.bloodsugar;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.model.WarningSetModel;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

/** Thresholds: the four blood sugar ranges; a range saved reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class BsWarningSetViewTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001204", "name", "bs4")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.AppThresholds = new WarningSetModel();
        HealthSettingsSync.loadSettings(RuntimeEnvironment.getApplication());
    }

    static String text(BsWarningSetView v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void rangeSavedReachesServer() throws Exception {
        AppConfig.AppThresholds.BloodSugarLimits.setMorningMin(3.6f); // early morning differs from before sleep
        BsWarningSetView v = Robolectric.buildActivity(BsWarningSetView.class).setup().get();
        assertEquals("4.4~6.1", text(v, R.id.tv_b_meal_content));
        assertEquals("4.4~8.0", text(v, R.id.tv_a_meal_content));
        assertEquals("4.4~8.0", text(v, R.id.tv_b_sleep_content));
        assertEquals("3.6~6.1", text(v, R.id.tv_a_sleep_content)); // early morning row shows its own range

        v.findViewById(R.id.ll_jkez_aftermealwarn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        List<WheelView> w = BsInputTest.wheels(d.getWindow().getDecorView(), new ArrayList<>());
        assertEquals(8 - 1, w.get(0).getCurrentItem()); // upper limit 8.0 preset on the upper wheels
        assertEquals(4 - 1, w.get(2).getCurrentItem()); // lower limit 4.4 on the lower ones
        w.get(0).setCurrentItem(9 - 1); // upper 9.5
        w.get(1).setCurrentItem(5);
        w.get(2).setCurrentItem(5 - 1); // lower 5.0
        w.get(3).setCurrentItem(0);
        clickText(d, "确定");
        JkezTestSupport.until(() -> "5.0~9.5".equals(text(v, R.id.tv_a_meal_content)), 10);
        assertEquals("5.0~9.5", text(v, R.id.tv_a_meal_content));
        Map<String, Object> set = server.store.find("jkez_healthset", "userid", userId);
        assertEquals("9.5", set.get("pbgMaxBds"));
        assertEquals("5.0", set.get("pbgMinBds"));
        assertEquals(9.5f, AppConfig.AppThresholds.BloodSugarLimits.getPbgMax(), 0.001f);

        // an upper limit not above the lower one is refused
        v.findViewById(R.id.ll_jkez_bs_beforemealwarn).performClick();
        Dialog d2 = ShadowDialog.getLatestDialog();
        List<WheelView> w2 = BsInputTest.wheels(d2.getWindow().getDecorView(), new ArrayList<>());
        w2.get(0).setCurrentItem(3 - 1);
        clickText(d2, "确定");
        assertEquals("最大值小于最小值,请重新选择", ShadowToast.getTextOfLatestToast());
        assertEquals("4.4~6.1", text(v, R.id.tv_b_meal_content));
    }

    static void clickText(Dialog d, String s) {
        ArrayList<android.view.View> found = new ArrayList<>();
        d.getWindow().getDecorView().findViewsWithText(found, s, android.view.View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}

package com.ralvalix.jkezt.health.ua;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.UaDao;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

/** Uric acid warning limits: an upper limit picked on the wheels reaches the server; a lower limit above it is refused. */
@RunWith(RobolectricTestRunner.class)
public class UaWarningSetViewTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001307", "name", "ua2")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.AppThresholds = new WarningSetModel();
        HealthSettingsSync.loadSettings(RuntimeEnvironment.getApplication());
        UaDao dao = new UaDao(RuntimeEnvironment.getApplication());
        dao.open();
        dao.deleteAll();
        dao.close();
    }

    Map<String, Object> healthSet() {
        return server.store.find("jkez_healthset", "userid", userId);
    }

    @Test
    public void limitSavedReachesServer() throws Exception {
        UaWarningSetView v = Robolectric.buildActivity(UaWarningSetView.class).setup().get();
        assertEquals("0.42", v.maxValueView.getText().toString());
        v.findViewById(R.id.ll_jkez_warn).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> w = JkezTestSupport.find(picker.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        assertEquals(3, w.size()); // x.yz
        JkezTestSupport.pick(w.get(0), 1);
        JkezTestSupport.pick(w.get(1), 3);
        JkezTestSupport.pick(w.get(2), 0);
        JkezTestSupport.tap(picker, "确定");
        assertEquals("1.30", v.maxValueView.getText().toString());
        JkezTestSupport.until(() -> healthSet() != null && "1.30".equals(healthSet().get("maxUa")), 10);
        assertEquals("1.30", healthSet().get("maxUa"));
        JkezTestSupport.until(() -> AppConfig.AppThresholds.UricAcidLimits.getMaxUa() == 1.3f, 5);
        assertEquals(1.3f, AppConfig.AppThresholds.UricAcidLimits.getMaxUa(), 0f);

        // a lower limit above the upper one is refused and not sent
        String min = v.minValueView.getText().toString();
        Object sentMin = healthSet().get("minUa");
        v.findViewById(R.id.ll_jkez_warn1).performClick();
        picker = ShadowDialog.getLatestDialog();
        w = JkezTestSupport.find(picker.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        JkezTestSupport.pick(w.get(0), 2);
        JkezTestSupport.pick(w.get(1), 0);
        JkezTestSupport.pick(w.get(2), 0);
        JkezTestSupport.tap(picker, "确定");
        JkezTestSupport.until(() -> false, 1);
        assertEquals(min, v.minValueView.getText().toString());
        assertEquals(sentMin, healthSet().get("minUa"));
        assertEquals("最小值不能大于最大值", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}

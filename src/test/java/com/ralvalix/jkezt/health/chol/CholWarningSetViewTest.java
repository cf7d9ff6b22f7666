package com.ralvalix.jkezt.health.chol;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.ralvalix.jkezt.JkezTestSupport;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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

    Map<String, Object> healthSet() {
        return server.store.find("jkez_healthset", "userid", userId);
    }

    @Test
    public void limitSavedReachesServer() throws Exception {
        CholWarningSetView v = Robolectric.buildActivity(CholWarningSetView.class).setup().get();
        assertEquals("5.2", v.valueView.getText().toString());
        v.findViewById(R.id.ll_jkez_warn).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> w = JkezTestSupport.find(picker.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        assertEquals(3, w.size()); // 0..10 and two decimals
        JkezTestSupport.pick(w.get(0), 6);
        JkezTestSupport.pick(w.get(1), 2);
        JkezTestSupport.pick(w.get(2), 5);
        JkezTestSupport.tap(picker, "确定");
        assertEquals("6.25", v.valueView.getText().toString());
        JkezTestSupport.until(() -> healthSet() != null && "6.25".equals(healthSet().get("maxTc")), 10);
        assertEquals("6.25", healthSet().get("maxTc"));

        // an upper limit not above the lower one is refused and not sent
        v.findViewById(R.id.ll_jkez_warn).performClick();
        picker = ShadowDialog.getLatestDialog();
        w = JkezTestSupport.find(picker.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        JkezTestSupport.pick(w.get(0), 0);
        JkezTestSupport.pick(w.get(1), 0);
        JkezTestSupport.pick(w.get(2), 0);
        JkezTestSupport.tap(picker, "确定");
        JkezTestSupport.until(() -> false, 1);
        assertEquals("6.25", v.valueView.getText().toString());
        assertEquals("6.25", healthSet().get("maxTc"));
    }
}

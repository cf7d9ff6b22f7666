package com.ralvalix.jkezt.health.tpt;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.TptDao;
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

/** Temperature warning limits: a lower limit picked on the 32..42 wheels reaches the server; one above the upper limit is refused. */
@RunWith(RobolectricTestRunner.class)
public class TptWarningSetViewTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001309", "name", "ua2")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.AppThresholds = new WarningSetModel();
        HealthSettingsSync.loadSettings(RuntimeEnvironment.getApplication());
        TptDao dao = new TptDao(RuntimeEnvironment.getApplication());
        dao.open();
        dao.deleteAll();
        dao.close();
    }

    Map<String, Object> healthSet() {
        return server.store.find("jkez_healthset", "userid", userId);
    }

    @Test
    public void limitSavedReachesServer() throws Exception {
        TptWarningSetView v = Robolectric.buildActivity(TptWarningSetView.class).setup().get();
        assertEquals("37.5", v.maxValueView.getText().toString());
        v.findViewById(R.id.ll_jkez_warn1).performClick(); // the lower limit
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> w = JkezTestSupport.find(picker.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        assertEquals(2, w.size());
        JkezTestSupport.pick(w.get(0), 3); // 35
        JkezTestSupport.pick(w.get(1), 8);
        JkezTestSupport.tap(picker, "确定");
        assertEquals("35.8", v.minValueView.getText().toString());
        JkezTestSupport.until(() -> healthSet() != null && "35.8".equals(healthSet().get("etg")), 10);
        assertEquals("35.8", healthSet().get("etg"));
        assertEquals("37.5", healthSet().get("etgw"));

        // a lower limit above the upper one is refused and not sent
        v.findViewById(R.id.ll_jkez_warn1).performClick();
        picker = ShadowDialog.getLatestDialog();
        w = JkezTestSupport.find(picker.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        JkezTestSupport.pick(w.get(0), 8); // 40
        JkezTestSupport.pick(w.get(1), 0);
        JkezTestSupport.tap(picker, "确定");
        JkezTestSupport.until(() -> false, 1);
        assertEquals("35.8", v.minValueView.getText().toString());
        assertEquals("35.8", healthSet().get("etg"));
    }
}

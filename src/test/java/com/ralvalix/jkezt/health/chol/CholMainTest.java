package com.ralvalix.jkezt.health.chol;

import static com.ralvalix.jkezt.JkezTestSupport.holdKey;
import static com.ralvalix.jkezt.JkezTestSupport.untilWithDevices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.CholDatabase;
import com.ralvalix.jkezt.model.PrefKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import standin.BtDevices;
import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

/** Cholesterol home screen: a reading from the BeneCheck stand-in is shown with its level, stored and uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BtDevices.Adapter.class, BtDevices.Device.class, BtDevices.Gatt.class})
public class CholMainTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001302", "name", "chol")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.deviceName = "";
        // the SDK-path upload of the measuring base is the integrator's setting; the screen uploads its reading itself
        AppConfig.uploadEnabled = false;
        AppConfig.AppThresholds = new com.ralvalix.jkezt.model.WarningSetModel();
        HealthSettingsSync.loadSettings(RuntimeEnvironment.getApplication());
        CholDatabase dao = new CholDatabase(RuntimeEnvironment.getApplication());
        dao.open();
        dao.deleteAll();
        dao.close();
    }

    @After
    public void tearDown() {
        BtDevices.clear();
        AppConfig.appKeyValid = false;
        AppConfig.uploadEnabled = false;
    }

    List<Map<String, Object>> readings() {
        return server.store.where("jkez_reading", r -> Store.same(r.get("userid"), userId) && Store.same(r.get("type"), 6));
    }

    @Test
    public void deviceReadingShownStoredAndUploaded() throws Exception {
        holdKey();
        BtDevices.put("BeneCheck 02", "5.18 chol");
        CholMain a = Robolectric.buildActivity(CholMain.class).setup().get();
        untilWithDevices(() -> a.records.size() == 1 && readings().size() == 1, 40);
        assertEquals(1, readings().size());
        assertEquals("5.18", a.resultView.getText().toString()); // as the meter sent it
        assertEquals("mmol/L", a.unitView.getText().toString());
        assertEquals("正常", a.stateView.getText().toString());

        Map<String, Object> row = readings().get(0);
        assertEquals("518", row.get("tc"));
        assertEquals("4@0", row.get("facilityModel")); // the meter's code
        CholDatabase dao = new CholDatabase(a);
        dao.open();
        CholData stored = dao.findById(String.valueOf(row.get("ID")));
        dao.close();
        assertNotNull(stored);
        assertEquals("5.18", stored.getResult());
        assertEquals(1, stored.getPeriod());
        assertEquals(1, stored.getMealState()); // uploaded
    }
}

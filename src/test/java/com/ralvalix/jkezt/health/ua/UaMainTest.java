package com.ralvalix.jkezt.health.ua;

import static com.ralvalix.jkezt.JkezTestSupport.holdKey;
import static com.ralvalix.jkezt.JkezTestSupport.until;
import static com.ralvalix.jkezt.JkezTestSupport.untilWithDevices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.UaDao;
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

/** Uric acid home screen: a reading from the BeneCheck stand-in is shown with its level, stored and uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BtDevices.Adapter.class, BtDevices.Device.class, BtDevices.Gatt.class})
public class UaMainTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001301", "name", "ua")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.deviceName = "";
        // the SDK-path upload of the measuring base is the integrator's setting; the screen uploads its reading itself
        AppConfig.uploadEnabled = false;
        AppConfig.AppThresholds = new com.ralvalix.jkezt.model.WarningSetModel();
        HealthSettingsSync.loadSettings(RuntimeEnvironment.getApplication());
        UaDao dao = new UaDao(RuntimeEnvironment.getApplication());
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
        return server.store.where("jkez_reading", r -> Store.same(r.get("userid"), userId) && Store.same(r.get("type"), 5));
    }

    @Test
    public void deviceReadingShownStoredAndUploaded() throws Exception {
        holdKey();
        BtDevices.put("BeneCheck 01", "0.45 ua");
        UaMain a = Robolectric.buildActivity(UaMain.class).setup().get();
        untilWithDevices(() -> a.dataList.size() == 1 && readings().size() == 1, 40);
        assertEquals(1, readings().size());
        assertEquals("0.45", a.resultText.getText().toString());
        assertEquals("mmol/L", a.unitText.getText().toString());
        assertEquals("正常", a.stateText.getText().toString());

        Map<String, Object> row = readings().get(0);
        assertEquals("45", row.get("ua"));
        assertEquals("4@0", row.get("facilityModel")); // the meter's code
        UaDao dao = new UaDao(a);
        dao.open();
        UaData stored = dao.findById(String.valueOf(row.get("ID")));
        dao.close();
        assertNotNull(stored);
        assertEquals("0.45", stored.getValue());
        assertEquals(2, stored.getLevel());
        assertEquals(1, stored.getStatus());
        assertTrue(a.dataList.contains(a.currentData));
    }

    @Test
    public void deviceReadingComparedWithEarlier() throws Exception {
        holdKey();
        server.store.insert("jkez_reading", Store.row("userid", userId, "type", 5, "createTime", "2026-12-10 08:00:00", "ua", "30"));
        BtDevices.put("BeneCheck 01", "0.45 ua");
        UaMain a = Robolectric.buildActivity(UaMain.class).setup().get();
        until(() -> a.dataList.size() == 1, 10); // the earlier reading is loaded first
        untilWithDevices(() -> readings().size() == 2, 40);
        assertEquals("0.45", a.resultText.getText().toString());
        assertEquals("与上次测量相比上升0.15mmol/L", a.targetView.getText().toString());
    }

    @Test
    public void noKeyNoMeasure() throws Exception {
        BtDevices.put("BeneCheck 03", "0.45 ua");
        UaMain a = Robolectric.buildActivity(UaMain.class).setup().get();
        untilWithDevices(() -> false, 3);
        assertEquals("请核对APPKEY", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(BtDevices.RECEIVED.isEmpty());
        assertEquals(0, readings().size());
        assertEquals(0, a.dataList.size());
    }
}

package com.ralvalix.jkezt.health.bloodsugar;

import static com.ralvalix.jkezt.JkezTestSupport.holdKey;
import static com.ralvalix.jkezt.JkezTestSupport.untilWithDevices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.BsDataDao;
import com.ralvalix.jkezt.model.PrefKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;

import standin.BtDevices;
import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

/** Blood sugar home screen: a reading from the device stand-in, meal slots, re-typing a stored reading. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BtDevices.Adapter.class, BtDevices.Device.class, BtDevices.Gatt.class})
public class BsMainTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001201", "name", "bs")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.deviceName = "";
        AppConfig.AppThresholds = new com.ralvalix.jkezt.model.WarningSetModel(); // as JkezMain.initSDK does
        HealthSettingsSync.loadSettings(RuntimeEnvironment.getApplication());
        BsDataDao dao = new BsDataDao(RuntimeEnvironment.getApplication()); // a fresh install (the database helper is shared)
        dao.open();
        dao.deleteAll();
        dao.close();
    }

    @After
    public void tearDown() {
        BtDevices.clear();
        AppConfig.appKeyValid = false;
        BsDataDao dao = new BsDataDao(RuntimeEnvironment.getApplication()); // the database helper is shared by the tests of this run
        dao.open();
        dao.deleteAll();
        dao.close();
    }

    // the user's blood sugar readings with the meal slot given
    List<Map<String, Object>> readings(int slot) {
        return server.store.where("jkez_reading", r -> Store.same(r.get("userid"), userId) && Store.same(r.get("type"), 2)
                && Store.same(r.get("mensType"), slot));
    }

    static int background(android.view.View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    @Test
    public void deviceReadingShownStoredAndUploaded() throws Exception {
        holdKey();
        BtDevices.put("Sinocare-22", "5.6");
        BsMain a = Robolectric.buildActivity(BsMain.class).setup().get();
        ShadowLooper.idleMainLooper();
        a.beforeMealButton.performClick(); // first tap gets the slot choice ready, the second picks before meal
        a.beforeMealButton.performClick();
        assertEquals(2, a.currentType);
        untilWithDevices(() -> a.records.size() == 1 && readings(2).size() == 1 && "5.6".equals(a.resultText.getText().toString()), 30);
        assertEquals("5.6", a.resultText.getText().toString());
        assertEquals("mmol/L", a.unitText.getText().toString());
        assertEquals(R.drawable.ls_jkez_bs_button_normal, background(a.equipmentButton)); // 4.4..6.1 before meal
        assertEquals(R.drawable.ls_jkez_bs_btn_before_meal_pressed, background(a.beforeMealButton));

        Map<String, Object> row = readings(2).get(0);
        assertEquals("56", row.get("bds"));
        assertEquals("5@0", row.get("facilityModel")); // the meter's code
        BsDataDao dao = new BsDataDao(a);
        dao.open();
        BsData stored = (BsData) dao.findById(String.valueOf(row.get("ID")));
        dao.close();
        assertNotNull(stored);
        assertEquals("5.6", stored.getValue());
        assertEquals(2, stored.getType());
        assertEquals(1, stored.getLevel());
        assertEquals(1, stored.getUploadFlag());

        // read back from the server it keeps the value it was uploaded with
        BsData[] back = new BsData[1];
        BsApi.loadPage(a, 0, null, new BsDataCallback() {
            public void onLoadSuccess(List records, BsData latest) {
                for (Object r : records) if (((BsData) r).getId().equals(String.valueOf(row.get("ID")))) back[0] = (BsData) r;
            }

            public void onLoadFailed(com.ralvalix.jkezt.utils.ConnectUtils.CONNECTSTATE state) {
            }
        });
        untilWithDevices(() -> back[0] != null, 10);
        assertEquals("5.6", back[0].getValue());
        assertEquals(1, back[0].getLevel());
    }

    @Test
    public void storedReadingGetsAnotherMealSlot() throws Exception {
        Map<String, Object> row = server.store.insert("jkez_reading", Store.row("userid", userId, "type", 2,
                "createTime", "2026-12-10 07:00:00", "bds", "91", "mensType", "0")); // measured with no meal slot chosen
        BsMain a = Robolectric.buildActivity(BsMain.class).setup().get();
        assertEquals("请核对APPKEY", org.robolectric.shadows.ShadowToast.getTextOfLatestToast()); // no key: records only, no measuring
        untilWithDevices(() -> a.currentData != null && "9.1".equals(a.currentData.getValue()), 10);
        assertEquals("9.1", a.resultText.getText().toString());
        assertEquals(R.drawable.ls_jkez_bs_button_start, background(a.equipmentButton)); // no slot, no level
        a.afterMealButton.performClick(); // asks to confirm
        android.app.AlertDialog d = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        untilWithDevices(() -> "1".equals(String.valueOf(row.get("mensType"))), 10);
        assertEquals("1", String.valueOf(row.get("mensType")));
        untilWithDevices(() -> background(a.equipmentButton) == R.drawable.ls_jkez_bs_button_high
                && background(a.afterMealButton) == R.drawable.ls_jkez_bs_btn_after_meal_pressed, 5);
        assertEquals(R.drawable.ls_jkez_bs_btn_after_meal_pressed, background(a.afterMealButton));
    }
}

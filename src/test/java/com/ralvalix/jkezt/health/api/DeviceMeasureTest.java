package com.ralvalix.jkezt.health.api;

import static com.ralvalix.jkezt.JkezTestSupport.holdKey;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ralvalix.jkezt.configure.AppConfig;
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
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.BtDevices;
import standin.Store;
import standin.ServerRule;

/** The measuring base behind the app-key gate, with the device stand-in as the device. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BtDevices.Adapter.class, BtDevices.Device.class, BtDevices.Gatt.class})
public class DeviceMeasureTest {

    @Before
    public void setUp() {
        ServerRule.server();
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.deviceName = "";
        AppConfig.uploadEnabled = true; // the SDK integrator's setting: the measuring base uploads
    }

    @After
    public void tearDown() {
        BtDevices.clear();
        AppConfig.appKeyValid = false;
        AppConfig.uploadEnabled = false;
    }

    static String measure(HealthDemoActivity a, String until, long seconds) throws Exception {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end && !a.contentView.getText().toString().contains(until)) {
            BtDevices.step();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return a.contentView.getText().toString();
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    @Test
    public void noKeyNoMeasure() throws Exception {
        BtDevices.put("Fmd Blood Pre 01", "120/80/72");
        HealthDemoActivity a = Robolectric.buildActivity(HealthDemoActivity.class).setup().get();
        assertEquals("请核对APPKEY", ShadowToast.getTextOfLatestToast());
        measure(a, "收缩压", 2);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
        assertTrue(BtDevices.RECEIVED.isEmpty());
    }

    @Test
    public void classicBloodPressure() throws Exception {
        holdKey();
        AppConfig.CurrentUser.setUserId("1");
        BtDevices.put("Fmd Blood Pre 01", "120/80/72");
        HealthDemoActivity a = Robolectric.buildActivity(HealthDemoActivity.class).setup().get();
        assertEquals("收缩压:120 舒张压:80 心率:72", measure(a, "收缩压", 30));
        assertEquals("Fmd Blood Pre 01", AppConfig.deviceName);
        assertEquals("04FFA0A3", hex(BtDevices.RECEIVED.get(0))); // the app's answer to the device's query
        java.util.function.Predicate<java.util.Map<String, Object>> stored = row -> Store.same(row.get("userid"), "1")
                && Store.same(row.get("pcp"), "120") && Store.same(row.get("pdp"), "80") && Store.same(row.get("pm"), "72")
                && Store.same(row.get("facilityModel"), "1@0");
        long end = System.currentTimeMillis() + 10000;
        while (ServerRule.server().store.where("jkez_reading", stored).isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(1, ServerRule.server().store.where("jkez_reading", stored).size()); // uploaded once
    }

    @Test
    public void classicSinocareGlucose() throws Exception {
        holdKey();
        BtDevices.put("Sinocare-22", "5.6");
        HealthDemoActivity a = Robolectric.buildActivity(HealthDemoActivity.class).setup().get();
        assertEquals("血糖:5.6 mmol/L", measure(a, "血糖", 30));
    }

    @Test
    public void bleBloodPressureAfterClassicSearch() throws Exception {
        holdKey();
        BtDevices.put("Bluetooth BP 7", "135/88/66");
        HealthDemoActivity a = Robolectric.buildActivity(HealthDemoActivity.class).setup().get();
        assertEquals("收缩压:135 舒张压:88 心率:66", measure(a, "收缩压", 40));
        assertEquals("Bluetooth BP 7", AppConfig.deviceName);
        measure(a, "never", 1);
        boolean started = false; // the start command is written after the result
        for (byte[] frame : BtDevices.RECEIVED) started |= hex(frame).equals("FDFDFE060D0A");
        assertTrue(started);
    }
}

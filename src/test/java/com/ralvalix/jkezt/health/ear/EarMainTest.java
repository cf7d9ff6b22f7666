package com.ralvalix.jkezt.health.ear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.ralvalix.jkezt.DemoTestActivity;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.health.api.HealthDemoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import standin.BtDevices;

/** Ear thermometer: the screen scans on its own, connects over BLE and shows the temperature. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BtDevices.Adapter.class, BtDevices.Device.class, BtDevices.Gatt.class})
public class EarMainTest {

    @After
    public void tearDown() {
        BtDevices.clear();
        AppConfig.appKeyValid = false;
    }

    @Test
    public void demoScreenOpensEarAndDeviceDemosOnlyWithTheKey() {
        DemoTestActivity demo = Robolectric.buildActivity(DemoTestActivity.class).setup().get();
        demo.findViewById(R.id.btn_demo_ear).performClick();
        assertEquals("请核对APPKEY", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(demo).getNextStartedActivity());
        AppConfig.appKeyValid = true; // the checked flag, set in test code only
        demo.findViewById(R.id.btn_demo_ear).performClick();
        assertEquals(EarMain.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
        demo.findViewById(R.id.btn_demo_measure).performClick();
        assertEquals(HealthDemoActivity.class.getName(), shadowOf(demo).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void scansConnectsAndShowsTemperature() throws Exception {
        BtDevices.put("IR Thermo 5", "36.5 ear");
        EarMain a = Robolectric.buildActivity(EarMain.class).setup().get();
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end && !a.statusText.getText().toString().startsWith("测量结果")) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals("测量结果:36.5", a.statusText.getText().toString());
    }
}

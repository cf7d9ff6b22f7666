package com.ralvalix.jkezt.health.bloodsugar;

import static org.junit.Assert.assertEquals;

import com.ralvalix.jkezt.JkezTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collection;

import standin.BtDevices;

/** Each blood sugar meter's reading reaches BsMain and its record list. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(shadows = {BtDevices.Adapter.class, BtDevices.Device.class, BtDevices.Gatt.class})
public class BsMetersTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> meters() {
        return Arrays.asList(new Object[][]{{"Fmd Blood Sugar 1", "6.1"}, {"Sinocare-2", "6.2"}, {"BT-BGM 3", "6.3"},
                {"BeneCheck 4", "6.4"}, {"YiCheng 5", "6.5"}, {"Carenovo 6", "6.6"}});
    }

    final String meter, value;
    final BsMainTest base = new BsMainTest();

    public BsMetersTest(String meter, String value) {
        this.meter = meter;
        this.value = value;
    }

    @Before
    public void setUp() {
        base.setUp();
    }

    @After
    public void tearDown() {
        base.tearDown();
    }

    @Test
    public void readingShown() throws Exception {
        JkezTestSupport.holdKey();
        BtDevices.put(meter, value);
        BsMain a = Robolectric.buildActivity(BsMain.class).setup().get();
        JkezTestSupport.untilWithDevices(() -> value.equals(a.resultText.getText().toString()) && a.records.size() == 1, 40);
        assertEquals(value, a.resultText.getText().toString());
        assertEquals(value, ((BsData) a.records.get(0)).getValue());
        BsData record = (BsData) a.records.get(0);
        java.util.Map<String, Object> row = base.server.store.find("jkez_reading", "ID", record.getId()); // uploaded
        assertEquals(value.replace(".", ""), row.get("bds"));
    }
}

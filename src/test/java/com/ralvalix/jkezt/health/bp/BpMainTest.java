package com.ralvalix.jkezt.health.bp;

import static com.ralvalix.jkezt.health.bp.BpTestSupport.until;
import static org.junit.Assert.assertEquals;


import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.analyze.MbbBtAnalyzer;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.BpDao;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import standin.BtDevices;
import standin.ServerRule;

/** Blood pressure home screen: readings from the device stand-in are shown, stored and uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BtDevices.Adapter.class, BtDevices.Device.class, BtDevices.Gatt.class})
public class BpMainTest {

    @After
    public void tearDown() {
        BtDevices.clear();
        BpTestSupport.finish();
    }

    static int stored(BpMain a, int systolic) {
        int n = 0;
        for (Object o : new BpDao(a).queryAll()) {
            BpData d = (BpData) o;
            if (d.getSystolic() == systolic && d.getUploadState() == 1) n++;
        }
        return n;
    }

    static List<Map<String, Object>> uploaded(int systolic) {
        return ServerRule.server().store.where("jkez_reading",
                r -> "113".equals(String.valueOf(r.get("userid"))) && String.valueOf(systolic).equals(r.get("pcp")));
    }

    @Test
    public void readingShownWithLevelStoredAndUploaded() throws Exception {
        BpTestSupport.start("113");
        BtDevices.put("Fmd Blood Pre 01", "132/84/75");
        BpMain a = Robolectric.buildActivity(BpMain.class).setup().get();
        until(() -> stored(a, 132) == 1, 40);
        assertEquals("132", a.pcpText.getText().toString());
        assertEquals("84", a.pdpText.getText().toString());
        assertEquals("75", a.pmText.getText().toString());
        assertEquals("正常", a.resultText.getText().toString());
        assertEquals(R.drawable.ls_jkez_bp_pic_normal, a.scanningIcon.getTag());
        assertEquals(1, uploaded(132).size());
        assertEquals("84", uploaded(132).get(0).get("pdp"));
        assertEquals("1@0", uploaded(132).get(0).get("facilityModel"));
    }

    @Test
    public void diastolic110IsSevere() throws Exception {
        BpTestSupport.start("113");
        BtDevices.put("Fmd Blood Pre 01", "150/110/75");
        BpMain a = Robolectric.buildActivity(BpMain.class).setup().get();
        until(() -> stored(a, 150) == 1, 40);
        assertEquals("重度", a.resultText.getText().toString());
        assertEquals(R.drawable.ls_jkez_bp_pic_severe, a.scanningIcon.getTag());
    }

    @Test
    public void bleDeviceAfterClassicSearch() throws Exception {
        BpTestSupport.start("113");
        BtDevices.put("Bluetooth BP 7", "146/92/70");
        BpMain a = Robolectric.buildActivity(BpMain.class).setup().get();
        until(() -> stored(a, 146) == 1, 40);
        assertEquals("146", a.pcpText.getText().toString());
        assertEquals("轻度", a.resultText.getText().toString());
        assertEquals("12@0", uploaded(146).get(0).get("facilityModel"));
    }

    @Test
    public void repeatedResultFrameSavedOnce() throws Exception {
        BpTestSupport.start("113");
        BpMain a = Robolectric.buildActivity(BpMain.class).setup().get();
        until(() -> !a.loadingDialog.isShowing(), 10); // the user's earlier records are loaded
        AppConfig.deviceName = "RBP-9"; // an RBP meter on the classic path
        byte[] status = {(byte) 0xAA, (byte) 0x80, 0, 0, 0, 0x01};
        byte[] result = {(byte) 0xAA, (byte) 0x80, 0, 0, 0, 0x06, 0, 0, 0, 0, 0, 0, 0, 0, (byte) 157, 0, 96, 0, 80};
        a.onDataReceived(new MbbBtAnalyzer().parseResponse(status));
        for (int i = 0; i < 3; i++) {
            a.onDataReceived(new MbbBtAnalyzer().parseResponse(result)); // repeated until answered
        }
        until(() -> stored(a, 157) == 1, 10);
        until(() -> false, 2);
        assertEquals(1, stored(a, 157));
        assertEquals(1, uploaded(157).size());
        assertEquals("轻度", a.resultText.getText().toString());
        // the next measurement starts with a status frame and is saved again
        a.onDataReceived(new MbbBtAnalyzer().parseResponse(status));
        a.onDataReceived(new MbbBtAnalyzer().parseResponse(result));
        until(() -> stored(a, 157) == 2, 10);
        assertEquals(2, uploaded(157).size());
    }

    @Test
    public void swipeThroughEarlierRecords() throws Exception {
        BpTestSupport.start("111");
        BpMain a = Robolectric.buildActivity(BpMain.class).setup().get();
        until(() -> a.bpDataList.size() == 20, 10);
        assertEquals("173", a.pcpText.getText().toString()); // the newest of the first page of 20
        JkezTestSupport.swipeToOlder(a.viewPager);
        assertEquals("170", a.pcpText.getText().toString());
        assertEquals("90", a.pdpText.getText().toString());
        for (int i = 0; i < 18; i++) JkezTestSupport.swipeToOlder(a.viewPager);
        assertEquals("116", a.pcpText.getText().toString()); // the 20th
        JkezTestSupport.swipeToOlder(a.viewPager); // past the end: the next page comes from the server
        until(() -> a.bpDataList.size() == 22, 10);
        JkezTestSupport.settle(a.viewPager);
        JkezTestSupport.swipeToOlder(a.viewPager);
        assertEquals("113", a.pcpText.getText().toString());
        assertEquals("2026-11-02 09:11:00", ((BpData) a.bpDataList.get(20)).getCreateTime());
    }
}

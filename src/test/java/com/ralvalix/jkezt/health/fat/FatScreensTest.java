package com.ralvalix.jkezt.health.fat;

import static com.ralvalix.jkezt.JkezTestSupport.untilWithDevices;
import static com.ralvalix.jkezt.JkezTestSupport.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.FatDataDao;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.model.WarningSetModel;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.BtDevices;
import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

/** Body-fat scale: a reading from the device, the history read back, a body-fat threshold on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BtDevices.Adapter.class, BtDevices.Device.class, BtDevices.Gatt.class})
public class FatScreensTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001402", "name", "f")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.CurrentUser.setHeight(175);
        AppConfig.CurrentUser.setSex(1);
        AppConfig.CurrentUser.setAge(60);
        AppConfig.AppThresholds = new WarningSetModel();
        AppConfig.deviceName = "";
        FatDataDao dao = new FatDataDao(RuntimeEnvironment.getApplication());
        dao.open();
        dao.deleteAll();
        dao.close();
    }

    @After
    public void tearDown() {
        BtDevices.clear();
    }

    List<Map<String, Object>> onServer() {
        return server.store.where("jkez_reading", r -> Store.same(r.get("userid"), userId) && Store.same(r.get("type"), 4));
    }

    @Test
    public void scaleReadingShownWithLevelStoredAndUploaded() throws Exception {
        BtDevices.put("Fmd Fat Scale 02", "70.0/20.0/2.8/30.0/9/52.0/1500");
        ActivityController<FatMain> first = Robolectric.buildActivity(FatMain.class).setup();
        FatMain a = first.get();
        FatDataDao dao = new FatDataDao(a);
        untilWithDevices(() -> dao.queryAll().size() == 1, 40);
        assertEquals("F1000100"+ "3CAF01", hex(BtDevices.RECEIVED.get(0)).substring(0, 14)); // male, 60, 175 cm
        assertEquals("70", a.weightView.getText().toString());
        assertEquals("20", a.fatView.getText().toString());
        assertEquals("52", a.waterView.getText().toString());
        assertEquals("9", a.visView.getText().toString());
        assertEquals("1500", a.bmrView.getText().toString());
        assertEquals("健康", onPage(a, R.id.tv_state)); // BMI 22.9
        FatData stored = dao.queryAll().get(0);
        assertEquals(1, stored.getSourceType()); // uploaded
        assertEquals(2, stored.getHeightCm()); // BMI level kept with the record
        assertEquals(1, onServer().size());
        assertEquals("7000", onServer().get(0).get("weight"));
        assertEquals("2000", onServer().get(0).get("fat"));
        assertEquals("5200", onServer().get(0).get("moisture"));
        a.findViewById(R.id.ll_index).performClick(); // the reference table
        Robolectric.buildActivity(FatReference.class, shadowOf(a).getNextStartedActivity()).setup();

        // back to the menu, another scale, the screen again: the second measurement arrives as well
        first.pause().stop().destroy();
        BtDevices.clear();
        BtDevices.put("Fmd Fat Scale 13", "61.0/18.0/2.6/28.0/5/56.0/1400");
        FatMain again = Robolectric.buildActivity(FatMain.class).setup().get();
        untilWithDevices(() -> dao.queryAll().size() == 2, 40);
        assertEquals("61", again.weightView.getText().toString());
        assertEquals("健康", onPage(again, R.id.tv_state)); // BMI 19.9
        assertEquals(2, onServer().size());
    }

    // the text on the pager page that is on screen
    static String onPage(FatMain a, int id) {
        View page = a.resultViews[a.viewPager.getCurrentItem() % a.resultViews.length];
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void newReadingOnScreenThenSwipeBackToTheEarlierOne() throws Exception {
        server.store.insert("jkez_reading", Store.row("userid", userId, "type", 4, "createTime", "2026-12-01 08:00:00",
                "weight", "8000", "height", "175", "fat", "2500", "moisture", "5000", "bmr", "1600"));
        BtDevices.put("Fmd Fat Scale 02", "63.0/18.0/2.6/29.0/7/55.0/1400");
        FatMain a = Robolectric.buildActivity(FatMain.class).setup().get();
        untilWithDevices(() -> a.fatDataList.size() == 2 && BtDevices.RECEIVED.size() == 2, 40); // the start and stop frames
        assertEquals("健康", onPage(a, R.id.tv_state)); // BMI 20.6
        assertEquals("63", a.weightView.getText().toString());
        JkezTestSupport.swipeToOlder(a.viewPager);
        assertEquals("偏胖", onPage(a, R.id.tv_state)); // BMI 26.1
        assertEquals("80.0", a.weightView.getText().toString());
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02X", x));
        return sb.toString();
    }

    @Test
    public void historyKeepsTheUploadedValuesPerMetric() throws Exception {
        server.store.insert("jkez_reading", Store.row("userid", userId, "type", 4, "createTime", "2026-11-02 07:30:00",
                "weight", "6500", "height", "175", "skeleton", "260", "fat", "1850", "muscle", "2900", "moisture", "5400",
                "visceralFat", "8", "bmr", "1450"));
        FatMain main = Robolectric.buildActivity(FatMain.class).setup().get();
        untilWithDevices(() -> main.fatDataList.size() == 1, 10);
        FatData read = (FatData) main.fatDataList.get(0);
        assertEquals("65.0", read.getWeight());
        assertEquals("18.5", read.getFat());
        assertEquals("54.0", read.getMoisture());

        main.findViewById(R.id.ll_tread).performClick();
        Intent next = shadowOf(main).peekNextStartedActivityForResult().intent;
        FatTread tread = Robolectric.buildActivity(FatTread.class, next).setup().get();
        untilWithDevices(() -> tread.adapter != null && tread.adapter.getCount() == 1, 10);
        tread.findViewById(R.id.fat_btn).performClick();
        assertEquals("18.5", value(tread));
        tread.findViewById(R.id.water_btn).performClick();
        assertEquals("54.0", value(tread));
        tread.findViewById(R.id.weight_btn).performClick();
        assertEquals("65.0", value(tread));

        tread.findViewById(R.id.ll_other).performClick(); // the metric list: item 3 is bone
        Intent toOther = shadowOf(tread).peekNextStartedActivityForResult().intent;
        FatOtherType other = Robolectric.buildActivity(FatOtherType.class, toOther).setup().get();
        ((android.widget.ListView) other.findViewById(R.id.listview)).performItemClick(null, 3, 3);
        shadowOf(tread).receiveResult(shadowOf(tread).getNextStartedActivityForResult().intent,
                shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        assertEquals("2.6", value(tread));

        tread.findViewById(R.id.ll_tread).performClick(); // the chart full screen
        FatTreadLandscape wide = Robolectric.buildActivity(FatTreadLandscape.class, shadowOf(tread).getNextStartedActivity()).setup().get();
        untilWithDevices(() -> false, 1);
        assertEquals(1, wide.dataList.size());
    }

    static String value(FatTread tread) {
        View row = tread.adapter.getView(0, null, tread.listView);
        return ((TextView) row.findViewById(R.id.tv_fatres)).getText().toString();
    }

    @Test
    public void bodyFatThresholdReachesServer() throws Exception {
        FatWarningSetView view = Robolectric.buildActivity(FatWarningSetView.class).setup().get();
        view.findViewById(R.id.ll_jkez_fat_warn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        List<WheelView> w = find(d.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        w.get(0).setCurrentItem(30 - 4); // upper 30 % (wheel 4..45)
        w.get(1).setCurrentItem(12 - 4); // lower 12 %
        for (TextView t : find(d.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
            if ("确定".equals(t.getText().toString())) t.performClick();
        }
        untilWithDevices(() -> view.fatText.getText().toString().equals("12~30"), 10);
        assertEquals("12~30", view.fatText.getText().toString());
        Map<String, Object> set = server.store.find("jkez_healthset", "userid", userId);
        assertEquals("30", String.valueOf(set.get("fatMax")));
        assertEquals("12", String.valueOf(set.get("fatMin")));
        assertTrue(AppConfig.AppThresholds.BodyCompositionLimits.getFatMax() == 30);
    }
}

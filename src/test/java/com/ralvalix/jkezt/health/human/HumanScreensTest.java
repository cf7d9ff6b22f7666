package com.ralvalix.jkezt.health.human;

import static com.ralvalix.jkezt.JkezTestSupport.refuseTomorrow;
import static com.ralvalix.jkezt.JkezTestSupport.untilWithDevices;
import static com.ralvalix.jkezt.JkezTestSupport.find;
import static com.ralvalix.jkezt.JkezTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.HumanDbManager;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.model.WarningSetModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.BtDevices;
import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

/** Weight scale: a reading from the device, a manual entry in the trend list, a weight threshold on the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BtDevices.Adapter.class, BtDevices.Device.class, BtDevices.Gatt.class})
public class HumanScreensTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001401", "name", "w")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.CurrentUser.setHeight(170);
        AppConfig.AppThresholds = new WarningSetModel();
        AppConfig.deviceName = "";
        HumanDbManager dao = new HumanDbManager(RuntimeEnvironment.getApplication());
        dao.open();
        dao.deleteAll();
        dao.close();
    }

    @After
    public void tearDown() {
        BtDevices.clear();
    }

    List<Map<String, Object>> onServer(int type) {
        return server.store.where("jkez_reading", r -> Store.same(r.get("userid"), userId) && Store.same(r.get("type"), type));
    }

    @Test
    public void scaleReadingShownStoredAndUploaded() throws Exception {
        BtDevices.put("Fmd Human Scale 01", "70.0");
        HumanMain a = Robolectric.buildActivity(HumanMain.class).setup().get();
        HumanDbManager dao = new HumanDbManager(a);
        untilWithDevices(() -> dao.queryAll().size() == 1, 40);
        assertEquals("70", onPage(a, R.id.tv_res));
        assertEquals("kg", onPage(a, R.id.tv_unit));
        HumanData stored = dao.queryAll().get(0);
        assertEquals(1, stored.getUploadState());
        assertEquals(3, stored.getBmiLevel()); // 70 kg at 1.70 m: BMI 24.2, "偏胖"
        assertEquals(1, onServer(3).size());
        assertEquals("7000", onServer(3).get(0).get("weight"));
        assertEquals("Fmd Human Scale 01", onServer(3).get(0).get("btname"));
        assertEquals("7@0", onServer(3).get(0).get("facilityModel"));
    }

    // the text on the pager page that is on screen
    static String onPage(HumanMain a, int id) {
        View page = a.resultViews[a.viewPager.getCurrentItem() % a.resultViews.length];
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void newReadingOnScreenThenSwipeBackToTheEarlierOne() throws Exception {
        server.store.insert("jkez_reading", Store.row("userid", userId, "type", 3, "createTime", "2026-12-01 08:00:00", "weight", "7000"));
        AppConfig.CurrentUser.setHeight(168);
        BtDevices.put("Fmd Human Scale 01", "82.5");
        HumanMain a = Robolectric.buildActivity(HumanMain.class).setup().get();
        untilWithDevices(() -> a.measureList.size() == 2, 40);
        assertEquals("82.5", onPage(a, R.id.tv_res));
        JkezTestSupport.swipeToOlder(a.viewPager);
        assertEquals("70", onPage(a, R.id.tv_res));
    }

    @Test
    public void scaleReadingAfterACutChunk() throws Exception {
        BtDevices.put("Fmd Human Scale 01", "64.5 short");
        HumanMain a = Robolectric.buildActivity(HumanMain.class).setup().get();
        untilWithDevices(() -> onServer(3).size() == 1, 40);
        assertEquals("64.5", onPage(a, R.id.tv_res));
    }

    @Test
    public void bleScaleReadWhenTheClassicSearchFindsNone() throws Exception {
        BtDevices.put("Fmd Human Scale 03", "62.5");
        HumanMain a = Robolectric.buildActivity(HumanMain.class).setup().get();
        long end = System.currentTimeMillis() + 20000; // no step(): the classic service never runs and its search times out
        while (System.currentTimeMillis() < end && !"62.5".equals(a.resultText.getText().toString())) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertEquals("62.5", a.resultText.getText().toString());
        assertTrue(a.bleWrapper != null);
        untilWithDevices(() -> onServer(3).size() == 1, 10);
        assertEquals("6250", onServer(3).get(0).get("weight"));
    }

    @Test
    public void manualEntryAppearsInTrendList() throws Exception {
        HumanMain main = Robolectric.buildActivity(HumanMain.class).setup().get();
        untilWithDevices(() -> !main.loadingDialog.isShowing(), 5);
        main.findViewById(R.id.ll_input).performClick();
        Intent next = shadowOf(main).peekNextStartedActivityForResult().intent;
        HumanInput input = Robolectric.buildActivity(HumanInput.class, next).setup().get();
        ListView rows = input.findViewById(R.id.listview);
        rows.performItemClick(null, 2, 2); // the weight row opens the picker (5..149 kg, step 5)
        Dialog picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), com.ralvalix.jkezt.wheel.widget.views.WheelView.class, new ArrayList<>())
                .get(0).setCurrentItem((65 - 5) / 5);
        tap(picker, "确定");
        String sentDay = refuseTomorrow(rows, input.datePicker);
        input.findViewById(R.id.btn_save).performClick();
        untilWithDevices(input::isFinishing, 10);
        assertEquals(1, onServer(3).size());
        assertEquals("6500", onServer(3).get(0).get("weight"));
        assertTrue(String.valueOf(onServer(3).get(0).get("createTime")).startsWith(sentDay)); // not the refused date

        ShadowActivity.IntentForResult sent = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(sent.intent, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("65.0", main.resultText.getText().toString());

        main.findViewById(R.id.ll_tread).performClick();
        Intent toTread = shadowOf(main).peekNextStartedActivityForResult().intent;
        HumanTread tread = Robolectric.buildActivity(HumanTread.class, toTread).setup().get();
        untilWithDevices(() -> tread.adapter != null && tread.adapter.getCount() == 1, 10);
        View row = tread.adapter.getView(0, null, tread.listView);
        assertEquals("65", ((TextView) row.findViewById(R.id.tv_humanres)).getText().toString());

        tread.findViewById(R.id.ll_tread).performClick(); // the chart full screen
        HumanTreadLandscape wide = Robolectric.buildActivity(HumanTreadLandscape.class, shadowOf(tread).getNextStartedActivity()).setup().get();
        untilWithDevices(() -> false, 1);
        assertEquals(1, wide.records.size());
    }

    @Test
    public void weightThresholdReachesServer() throws Exception {
        AppConfig.AppThresholds.BodyCompositionLimits.setMaxWeight(90);
        AppConfig.AppThresholds.BodyCompositionLimits.setMinWeight(50);
        HumanWarningSetView view = Robolectric.buildActivity(HumanWarningSetView.class).setup().get();
        view.findViewById(R.id.ll_jkez_warn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        List<com.ralvalix.jkezt.wheel.widget.views.WheelView> w =
                find(d.getWindow().getDecorView(), com.ralvalix.jkezt.wheel.widget.views.WheelView.class, new ArrayList<>());
        assertEquals(90 - 5, w.get(0).getCurrentItem()); // the stored range opens the wheels
        assertEquals(50 - 5, w.get(1).getCurrentItem());
        w.get(0).setCurrentItem(85 - 5); // upper 85 kg
        w.get(1).setCurrentItem(55 - 5); // lower 55 kg
        tap(d, "确定");
        untilWithDevices(() -> view.contentView.getText().toString().equals("55~85"), 10);
        assertEquals("55~85", view.contentView.getText().toString());
        Map<String, Object> set = server.store.find("jkez_healthset", "userid", userId);
        assertEquals("85", String.valueOf(set.get("maxWeight")));
        assertEquals("55", String.valueOf(set.get("minWeight")));
        assertEquals(85f, AppConfig.AppThresholds.BodyCompositionLimits.getMaxWeight(), 0.01f);
    }
}

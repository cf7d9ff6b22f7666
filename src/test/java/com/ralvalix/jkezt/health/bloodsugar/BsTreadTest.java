package com.ralvalix.jkezt.health.bloodsugar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.BsDataDao;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

/** Trend: meal-slot filters in portrait and landscape, and the month picker loading a month from the server. */
@RunWith(RobolectricTestRunner.class)
public class BsTreadTest {

    StandInServer server;
    String userId;
    String lastMonth; // yyyy-MM of the month before this one
    int lastMonthNumber;

    @After
    public void clearLocal() { // the database helper is shared by the tests of this run
        BsDataDao dao = new BsDataDao(RuntimeEnvironment.getApplication());
        dao.open();
        dao.deleteAll();
        dao.close();
    }

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001203", "name", "bs3")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.AppThresholds = new WarningSetModel();
        BsDataDao dao = new BsDataDao(RuntimeEnvironment.getApplication());
        dao.open();
        dao.deleteAll();
        dao.close();
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        lastMonthNumber = c.get(Calendar.MONTH) + 1;
        lastMonth = String.format("%d-%02d", c.get(Calendar.YEAR), lastMonthNumber);
    }

    static BsData record(String id, String value, int type, String time) {
        BsData d = new BsData();
        d.setId(id);
        d.setValue(value);
        d.setType(type);
        d.setCreateTime(time);
        return d;
    }

    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    // picks a meal slot on the filter screen and hands the choice back
    static void filter(Activity tread, Class<? extends Activity> type, int row) {
        tread.findViewById(R.id.ll_other).performClick();
        Activity other = started(tread, type);
        other.findViewById(row).performClick();
        shadowOf(tread).receiveResult(other.getIntent(), shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
    }

    static List<Integer> types(List list) {
        List<Integer> t = new ArrayList<>();
        for (Object o : list) t.add(((BsData) o).getType());
        return t;
    }

    @Test
    public void filtersAndMonthPicker() throws Exception {
        for (int d = 1; d <= 20; d++) { // the first page of 20: days of a later month, meal slots after/before meal in turn
            server.store.insert("jkez_reading", Store.row("userid", userId, "type", 2, "createTime", String.format("2030-01-%02d 08:00:00", d),
                    "bds", "60", "mensType", String.valueOf(1 + d % 2)));
        }
        server.store.insert("jkez_reading", Store.row("userid", userId, "type", 2, "createTime", lastMonth + "-15 07:00:00",
                "bds", "50", "mensType", "2"));
        server.store.insert("jkez_reading", Store.row("userid", userId, "type", 2, "createTime", lastMonth + "-16 13:00:00",
                "bds", "70", "mensType", "1"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), BsTread.class).putExtra(BsTread.listExtraKey, new ArrayList<BsData>());
        BsTread tread = Robolectric.buildActivity(BsTread.class, i).setup().get();
        JkezTestSupport.until(() -> tread.allData.size() == 20, 10);
        assertEquals(20, tread.adapter.getCount());
        tread.listView.performItemClick(null, 20, 20); // the last row

        filter(tread, BsOtherType.class, R.id.rl_bmeal);
        assertEquals("餐前", ((TextView) tread.findViewById(R.id.tv_other)).getText().toString());
        assertEquals(10, tread.filteredData.size());
        assertEquals(List.of(2), new ArrayList<>(new java.util.HashSet<>(types(tread.filteredData))));
        tread.listView.performItemClick(null, 2, 2);
        assertEquals(1, ((BsData) tread.filteredData.get(1)).getSelected());
        filter(tread, BsOtherType.class, R.id.rl_ameal);
        assertEquals(List.of(1), new ArrayList<>(new java.util.HashSet<>(types(tread.filteredData))));

        pickMonth(tread, 1); // month picker: last month from the server
        JkezTestSupport.until(() -> tread.allData.size() == 22, 10);
        assertEquals(22, tread.adapter.getCount());
        assertEquals("全天", ((TextView) tread.findViewById(R.id.tv_other)).getText().toString()); // shown unfiltered
        assertEquals("5.0", ((BsData) tread.allData.get(21)).getValue()); // newest first

        tread.findViewById(R.id.ll_tread).performClick();
        BsTreadLandscape land = started(tread, BsTreadLandscape.class);
        assertEquals(22, land.allData.size());
        filter(land, BsOtherTypeLandscape.class, R.id.rl_bmeal); // before meal
        assertEquals("餐前", ((TextView) land.findViewById(R.id.tv_other)).getText().toString());
        assertEquals(11, land.filteredData.size());
        assertEquals(List.of(2), new ArrayList<>(new java.util.HashSet<>(types(land.filteredData))));
        filter(land, BsOtherTypeLandscape.class, R.id.rl_allday);
        assertEquals(22, land.filteredData.size());

        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -2);
        server.store.insert("jkez_reading", Store.row("userid", userId, "type", 2, "createTime",
                String.format("%d-%02d-10 07:00:00", before.get(Calendar.YEAR), before.get(Calendar.MONTH) + 1), "bds", "55", "mensType", "2"));
        filter(land, BsOtherTypeLandscape.class, R.id.rl_bmeal);
        pickMonth(land, 2);
        JkezTestSupport.until(() -> land.allData.size() == 23, 10);
        assertEquals(23, land.filteredData.size());
        assertEquals("全天", ((TextView) land.findViewById(R.id.tv_other)).getText().toString());
    }

    private void pickMonth(android.app.Activity screen, int monthsBack) {
        Calendar c = Calendar.getInstance();
        int thisYear = c.get(Calendar.YEAR);
        c.add(Calendar.MONTH, -monthsBack);
        screen.findViewById(R.id.ll_date).performClick();
        Dialog months = ShadowDialog.getLatestDialog();
        WheelView year = months.findViewById(R.id.wv_year), month = months.findViewById(R.id.wv_month);
        if (c.get(Calendar.YEAR) < thisYear) JkezTestSupport.pick(year, year.getCurrentItem() - 1);
        JkezTestSupport.pick(month, c.get(Calendar.MONTH));
        months.findViewById(R.id.tv_sure).performClick();
    }
}

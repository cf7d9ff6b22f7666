package com.ralvalix.jkezt.health.ua;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.UaDao;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.model.WarningSetModel;

import org.junit.Before;
import org.junit.Test;
import java.io.Serializable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

/** Uric acid trend: the records of the server page are listed newest first; the time-slot choice filters the list. */
@RunWith(RobolectricTestRunner.class)
public class UaTreadTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001311", "name", "ua2")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.AppThresholds = new WarningSetModel();
        HealthSettingsSync.loadSettings(RuntimeEnvironment.getApplication());
        UaDao dao = new UaDao(RuntimeEnvironment.getApplication());
        dao.open();
        dao.deleteAll();
        dao.close();
    }

    void seed(int type, String field, String... values) {
        int day = 10;
        for (String v : values) {
            server.store.insert("jkez_reading", Store.row("userid", userId, "type", type, "createTime", "2026-12-" + (day++) + " 08:00:00", field, v));
        }
    }

    static String value(android.widget.BaseAdapter adapter, ListView list, int i) {
        return ((TextView) adapter.getView(i, null, list).findViewById(R.id.tv_bsres)).getText().toString();
    }

    @Test
    public void pageListedAndSlotChosen() throws Exception {
        seed(5, "ua", "30", "125");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UaTread.class).putExtra(UaTread.EXTRA_LIST, (Serializable) new ArrayList());
        UaTread tread = Robolectric.buildActivity(UaTread.class, start).setup().get();
        JkezTestSupport.until(() -> tread.listAdapter != null && tread.listAdapter.getCount() == 2, 10);
        assertEquals(2, tread.listAdapter.getCount());
        assertEquals("1.25", value(tread.listAdapter, tread.listView, 0));
        assertEquals("0.3", value(tread.listAdapter, tread.listView, 1));

        tread.findViewById(R.id.ll_other).performClick();
        UaOtherType slots = JkezTestSupport.started(tread, UaOtherType.class);
        slots.findViewById(R.id.rl_earlymorning).performClick();
        JkezTestSupport.giveResult(tread, slots);
        assertEquals("凌晨", ((TextView) tread.findViewById(R.id.tv_other)).getText().toString());
        assertEquals(0, tread.listAdapter.getCount()); // the readings carry no meal slot

        tread.findViewById(R.id.ll_other).performClick();
        slots = JkezTestSupport.started(tread, UaOtherType.class);
        slots.findViewById(R.id.rl_allday).performClick();
        JkezTestSupport.giveResult(tread, slots);
        assertEquals(2, tread.listAdapter.getCount());
    }
}

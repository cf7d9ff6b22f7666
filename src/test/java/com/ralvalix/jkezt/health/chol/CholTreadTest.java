package com.ralvalix.jkezt.health.chol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.CholDatabase;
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

/** Cholesterol trend: the records of the server page are listed newest first; the time-slot choice filters the list. */
@RunWith(RobolectricTestRunner.class)
public class CholTreadTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001310", "name", "ua2")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.AppThresholds = new WarningSetModel();
        HealthSettingsSync.loadSettings(RuntimeEnvironment.getApplication());
        CholDatabase dao = new CholDatabase(RuntimeEnvironment.getApplication());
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
        seed(6, "tc", "480", "612", "530");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CholTread.class).putExtra(CholTread.EXTRA_KEY, (Serializable) new ArrayList());
        CholTread tread = Robolectric.buildActivity(CholTread.class, start).setup().get();
        JkezTestSupport.until(() -> tread.adapter != null && tread.adapter.getCount() == 3, 10);
        assertEquals(3, tread.adapter.getCount());
        assertEquals("5.3", value(tread.adapter, tread.listView, 0)); // 12-12 first
        assertEquals("4.8", value(tread.adapter, tread.listView, 2));

        tread.findViewById(R.id.ll_other).performClick();
        CholOtherType slots = JkezTestSupport.started(tread, CholOtherType.class);
        slots.findViewById(R.id.rl_bmeal).performClick();
        assertTrue(slots.isFinishing());
        JkezTestSupport.giveResult(tread, slots);
        assertEquals("餐前", ((TextView) tread.findViewById(R.id.tv_other)).getText().toString());
        assertEquals(0, tread.adapter.getCount()); // the readings carry no meal slot

        tread.findViewById(R.id.ll_other).performClick();
        slots = JkezTestSupport.started(tread, CholOtherType.class);
        slots.findViewById(R.id.rl_allday).performClick();
        JkezTestSupport.giveResult(tread, slots);
        assertEquals("全天", ((TextView) tread.findViewById(R.id.tv_other)).getText().toString());
        assertEquals(3, tread.adapter.getCount());
    }
}

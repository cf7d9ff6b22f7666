package com.ralvalix.jkezt.health.tpt;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.TptDao;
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

/** Temperature trend: the records of the server page are listed newest first with their values. */
@RunWith(RobolectricTestRunner.class)
public class TptTreadTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001312", "name", "ua2")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.AppThresholds = new WarningSetModel();
        HealthSettingsSync.loadSettings(RuntimeEnvironment.getApplication());
        TptDao dao = new TptDao(RuntimeEnvironment.getApplication());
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
    public void pageListed() throws Exception {
        seed(8, "etg", "365", "384");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TptTread.class).putExtra(TptTread.extraListKey, (Serializable) new ArrayList());
        TptTread tread = Robolectric.buildActivity(TptTread.class, start).setup().get();
        JkezTestSupport.until(() -> tread.listAdapter != null && tread.listAdapter.getCount() == 2, 10);
        assertEquals(2, tread.listAdapter.getCount());
        assertEquals("38.4", value(tread.listAdapter, tread.listView, 0));
        assertEquals("36.5", value(tread.listAdapter, tread.listView, 1));
    }
}

package com.ralvalix.jkezt.health.tpt;

import static com.ralvalix.jkezt.JkezTestSupport.holdKey;
import static com.ralvalix.jkezt.JkezTestSupport.untilWithDevices;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.TptDao;
import com.ralvalix.jkezt.model.PrefKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import standin.BtDevices;
import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

/** Temperature home screen: a body temperature from the IR Thermo stand-in is shown with its level, stored and uploaded. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BtDevices.Adapter.class, BtDevices.Device.class, BtDevices.Gatt.class})
public class TptMainTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001303", "name", "tpt")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.deviceName = "";
        // the SDK-path upload of the measuring base is the integrator's setting; the screen uploads its reading itself
        AppConfig.uploadEnabled = false;
        AppConfig.AppThresholds = new com.ralvalix.jkezt.model.WarningSetModel();
        HealthSettingsSync.loadSettings(RuntimeEnvironment.getApplication());
        TptDao dao = new TptDao(RuntimeEnvironment.getApplication());
        dao.open();
        dao.deleteAll();
        dao.close();
    }

    @After
    public void tearDown() {
        BtDevices.clear();
        AppConfig.appKeyValid = false;
        AppConfig.uploadEnabled = false;
    }

    List<Map<String, Object>> readings() {
        return server.store.where("jkez_reading", r -> Store.same(r.get("userid"), userId) && Store.same(r.get("type"), 8));
    }

    @Test
    public void bodyTemperatureShownStoredAndUploaded() throws Exception {
        holdKey();
        BtDevices.put("IR Thermo 01", "36.6");
        TptMain a = Robolectric.buildActivity(TptMain.class).setup().get();
        untilWithDevices(() -> a.records.size() == 1 && readings().size() == 1, 40);
        assertEquals(1, readings().size());
        assertEquals("36.6", a.resultView.getText().toString());
        assertEquals("℃", a.unitView.getText().toString());
        assertEquals("正常", a.stateView.getText().toString());

        Map<String, Object> row = readings().get(0);
        assertEquals("366", row.get("etg")); // tenths of a degree, rounded (36.6f x 10 is 365.99...)
        assertEquals("13@0", row.get("facilityModel")); // the thermometer's code
        TptDao dao = new TptDao(a);
        dao.open();
        TptData stored = dao.findById(String.valueOf(row.get("ID")));
        dao.close();
        assertNotNull(stored);
        assertEquals("36.6", stored.getTemperature());
        assertEquals(1, stored.getTempLevel());
        assertEquals(1, stored.getSyncState()); // uploaded
    }

    @Test
    public void surfaceTemperatureOpensSpaceMain() throws Exception {
        holdKey();
        BtDevices.put("IR Thermo 02", "25.3 surface");
        TptMain a = Robolectric.buildActivity(TptMain.class).setup().get();
        untilWithDevices(() -> shadowOf(a).peekNextStartedActivity() != null, 40);
        android.content.Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SpaceMain.class.getName(), next.getComponent().getClassName());
        SpaceMain space = Robolectric.buildActivity(SpaceMain.class, next).setup().get();
        assertEquals("25.3℃", ((android.widget.TextView) space.findViewById(com.ralvalix.jkezt.R.id.space_result)).getText().toString());
        untilWithDevices(() -> false, 1);
        assertEquals(0, readings().size()); // an object's temperature is neither stored nor uploaded
        assertEquals(0, a.records.size());
        space.findViewById(com.ralvalix.jkezt.R.id.back_text).performClick();
        assertEquals(true, space.isFinishing());
    }
}

package com.ralvalix.jkezt.health.chol;

import static com.ralvalix.jkezt.JkezTestSupport.refuseTomorrow;
import static com.ralvalix.jkezt.JkezTestSupport.until;
import static com.ralvalix.jkezt.JkezTestSupport.find;
import static com.ralvalix.jkezt.JkezTestSupport.pick;
import static com.ralvalix.jkezt.JkezTestSupport.tap;
import static com.ralvalix.jkezt.JkezTestSupport.started;
import static com.ralvalix.jkezt.JkezTestSupport.giveResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.HealthSettingsSync;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.CholDatabase;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.model.WarningSetModel;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

/** Cholesterol manual entry: two decimals picked on the wheels, uploaded, handed back to CholMain and listed in the trend. */
@RunWith(RobolectricTestRunner.class)
public class CholInputTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001305", "name", "ua2")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.AppThresholds = new WarningSetModel();
        HealthSettingsSync.loadSettings(RuntimeEnvironment.getApplication());
        CholDatabase dao = new CholDatabase(RuntimeEnvironment.getApplication());
        dao.open();
        dao.deleteAll();
        dao.close();
    }

    @Test
    public void manualEntryAppearsInTrend() throws Exception {
        CholMain main = Robolectric.buildActivity(CholMain.class).setup().get();
        until(() -> !main.loadingDialog.isShowing(), 5);
        main.findViewById(R.id.ll_input).performClick();
        CholInput input = started(main, CholInput.class);
        ListView rows = input.findViewById(R.id.listview);

        rows.performItemClick(null, 2, 2); // the result row
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> w = find(picker.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        assertEquals(3, w.size()); // 0..10 and two decimals
        assertEquals(11, w.get(0).getViewAdapter().getItemsCount());
        pick(w.get(0), 5);
        pick(w.get(1), 6);
        pick(w.get(2), 4);
        tap(picker, "确定");
        assertEquals("5.64", input.measure.getValue());

        String sentDay = refuseTomorrow(rows, input.datePicker);
        input.findViewById(R.id.btn_save).performClick();
        until(input::isFinishing, 10);
        assertTrue(input.isFinishing());
        List<Map<String, Object>> onServer = server.store.where("jkez_reading", r -> Store.same(r.get("userid"), userId));
        assertEquals(1, onServer.size());
        assertEquals("564", onServer.get(0).get("tc"));
        assertTrue(String.valueOf(onServer.get(0).get("createTime")).startsWith(sentDay)); // not the refused date

        giveResult(main, input);
        assertEquals("5.64", main.resultView.getText().toString());
        assertEquals("偏高", main.stateView.getText().toString());

        main.findViewById(R.id.ll_tread).performClick();
        CholTread tread = started(main, CholTread.class);
        until(() -> tread.adapter != null, 5);
        assertEquals(1, tread.adapter.getCount());
        View row = tread.adapter.getView(0, null, tread.listView);
        assertEquals("5.64", ((TextView) row.findViewById(R.id.tv_bsres)).getText().toString());
    }
}

package com.ralvalix.jkezt.health.ua;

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
import com.ralvalix.jkezt.db.UaDao;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

/** Uric acid manual entry: picked on the 0.00..2.99 wheels, uploaded, handed back to UaMain and listed in the trend. */
@RunWith(RobolectricTestRunner.class)
public class UaInputTest {

    StandInServer server;
    String userId;

    @Before
    public void setUp() {
        server = ServerRule.server();
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001304", "name", "ua2")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.AppThresholds = new WarningSetModel();
        HealthSettingsSync.loadSettings(RuntimeEnvironment.getApplication());
        UaDao dao = new UaDao(RuntimeEnvironment.getApplication());
        dao.open();
        dao.deleteAll();
        dao.close();
    }

    @Test
    public void manualEntryAppearsInTrend() throws Exception {
        UaMain main = Robolectric.buildActivity(UaMain.class).setup().get();
        until(() -> !main.loader.isShowing(), 5);
        main.findViewById(R.id.ll_input).performClick();
        UaInput input = started(main, UaInput.class);
        ListView rows = input.findViewById(R.id.listview);

        rows.performItemClick(null, 2, 2); // the result row
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> w = find(picker.getWindow().getDecorView(), WheelView.class, new ArrayList<>());
        assertEquals(3, w.size()); // 0..2 and two decimals
        assertEquals(3, w.get(0).getViewAdapter().getItemsCount());
        pick(w.get(0), 1);
        pick(w.get(1), 2);
        pick(w.get(2), 5);
        tap(picker, "确定");
        assertEquals("1.25", input.data.getValue());

        String sentDay = refuseTomorrow(rows, input.datePicker);
        input.findViewById(R.id.btn_save).performClick();
        until(input::isFinishing, 10);
        assertTrue(input.isFinishing());
        List<Map<String, Object>> onServer = server.store.where("jkez_reading", r -> Store.same(r.get("userid"), userId));
        assertEquals(1, onServer.size());
        assertEquals("125", onServer.get(0).get("ua"));
        assertTrue(String.valueOf(onServer.get(0).get("createTime")).startsWith(sentDay)); // not the refused date

        giveResult(main, input);
        assertEquals("1.25", main.resultText.getText().toString());
        assertEquals("偏高", main.stateText.getText().toString());

        main.findViewById(R.id.ll_tread).performClick();
        UaTread tread = started(main, UaTread.class);
        until(() -> tread.listAdapter != null, 5);
        assertEquals(1, tread.listAdapter.getCount());
        View row = tread.listAdapter.getView(0, null, tread.listView);
        assertEquals("1.25", ((TextView) row.findViewById(R.id.tv_bsres)).getText().toString());
    }

    @Test
    public void entryBetweenEarlierReadingsComparedWithOlder() throws Exception {
        server.store.insert("jkez_reading", Store.row("userid", userId, "type", 5, "createTime", "2025-03-01 08:00:00", "ua", "30"));
        server.store.insert("jkez_reading", Store.row("userid", userId, "type", 5, "createTime", "2025-03-20 08:00:00", "ua", "90"));
        UaMain main = Robolectric.buildActivity(UaMain.class).setup().get();
        until(() -> main.dataList.size() == 2, 5);
        main.findViewById(R.id.ll_input).performClick();
        UaInput input = started(main, UaInput.class);
        ((ListView) input.findViewById(R.id.listview)).performItemClick(null, 0, 0); // the date row
        input.datePicker.updateDate(2025, 2, 10);
        tap(input.dateDialog, "确定");
        ShadowLooper.idleMainLooper(); // the dialog's button reaches its listener
        input.findViewById(R.id.btn_save).performClick(); // the default 0.18
        until(input::isFinishing, 10);

        giveResult(main, input);
        assertEquals("与上次测量相比下降0.12mmol/L", main.targetView.getText().toString());
        assertEquals(main.dataList.indexOf(main.currentData), main.dataIndex);
    }
}

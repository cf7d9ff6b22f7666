package com.ralvalix.jkezt.health.bloodsugar;

import static com.ralvalix.jkezt.JkezTestSupport.refuseTomorrow;
import static com.ralvalix.jkezt.JkezTestSupport.until;
import static com.ralvalix.jkezt.JkezTestSupport.pick;
import static com.ralvalix.jkezt.JkezTestSupport.started;
import static com.ralvalix.jkezt.JkezTestSupport.giveResult;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.HealthSettingsSync;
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
import java.util.List;
import java.util.Map;

import standin.ServerRule;
import standin.StandInServer;
import standin.Store;

/** Manual entry: a value typed on BsInput is uploaded, handed back to BsMain and listed in the trend. */
@RunWith(RobolectricTestRunner.class)
public class BsInputTest {

    StandInServer server;
    String userId;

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
        userId = String.valueOf(server.store.insert("jkez_user", Store.row("mo", "13900001202", "name", "bs2")).get("ID"));
        AppConfig.CurrentUser = new PrefKeys();
        AppConfig.CurrentUser.setUserId(userId);
        AppConfig.AppThresholds = new WarningSetModel();
        HealthSettingsSync.loadSettings(RuntimeEnvironment.getApplication());
        BsDataDao dao = new BsDataDao(RuntimeEnvironment.getApplication());
        dao.open();
        dao.deleteAll();
        dao.close();
    }

    static List<WheelView> wheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) out.add((WheelView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void manualEntryAppearsInTrend() throws Exception {
        BsMain main = Robolectric.buildActivity(BsMain.class).setup().get();
        main.findViewById(R.id.ll_input).performClick();
        BsInput input = started(main, BsInput.class);
        ListView rows = input.findViewById(R.id.listview);

        // meal slot: after meal
        rows.performItemClick(null, 2, 2);
        BsInputTimeType slot = started(input, BsInputTimeType.class);
        slot.findViewById(R.id.rl_ameal).performClick();
        assertTrue(slot.isFinishing());
        giveResult(input, slot);
        assertEquals("1", ((com.ralvalix.jkezt.health.InputListData) input.adapter.getItem(2)).getValue());

        // value 6.7 on the value wheels (1..33 and one decimal)
        rows.performItemClick(null, 3, 3);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> w = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        pick(w.get(0), 5);
        pick(w.get(1), 7);
        picker.findViewById(R.id.tv_sure).performClick();
        assertEquals("6.7", ((com.ralvalix.jkezt.health.InputListData) input.adapter.getItem(3)).getValue());

        String sentDay = refuseTomorrow(rows, input.datePicker);
        input.findViewById(R.id.btn_save).performClick();
        until(input::isFinishing, 10);
        assertTrue(input.isFinishing());
        List<Map<String, Object>> rowsOnServer = server.store.where("jkez_reading", r -> Store.same(r.get("userid"), userId));
        assertEquals(1, rowsOnServer.size());
        assertTrue(String.valueOf(rowsOnServer.get(0).get("createTime")).startsWith(sentDay)); // not the refused date
        assertEquals("67", rowsOnServer.get(0).get("bds"));
        assertEquals("1", rowsOnServer.get(0).get("mensType"));

        giveResult(main, input);
        assertEquals("6.7", main.resultText.getText().toString());
        assertEquals(R.drawable.ls_jkez_bs_btn_after_meal_pressed, shadowOf(main.afterMealButton.getBackground()).getCreatedFromResId());

        main.findViewById(R.id.ll_tread).performClick();
        BsTread tread = started(main, BsTread.class);
        until(() -> tread.adapter != null && tread.adapter.getCount() == 1, 10);
        BsData listed = (BsData) tread.adapter.getItem(0);
        assertEquals("6.7", listed.getValue());
        assertEquals(1, listed.getType());
        assertEquals(1, listed.getLevel()); // 4.4..8.0 after meal
    }
}

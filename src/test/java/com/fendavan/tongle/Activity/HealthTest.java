package com.fendavan.tongle.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.fendavan.tongle.Activity.HomeBookingTest.shown;
import static com.fendavan.tongle.Activity.HomeBookingTest.waitFor;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.SharePrefUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.ServerRule;
import standin.StandInServer;
import standin.Store;
import standin.TongleService;

/** Health readings: a reading entered by hand shows as the latest reading and in the history. */
@RunWith(RobolectricTestRunner.class)
public class HealthTest {

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void manualReadingIsLatestAndInHistory() throws Exception {
        StandInServer server = ServerRule.server();
        Map<String, Object> user = server.store.insert("users", Store.row("Phone", "13900000008", "PassWord", "pw8", "RealName", "赵八", "PSID", 1));
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "user", TongleService.envelope(TongleService.ok(user)));
        server.store.insert("healthFinders", Store.row("UserID", user.get("ID"), "SystolicPre", "118", "DiastolicPre", "76",
                "BloodSugar", "5.1", "HeartRate", "66", "MeasurTime", "2026-01-05 08:00:00"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        ServiceItem item = new ServiceItem();
        item.setName("健康查询");
        MainActivity.intentToFragment(new HomeHealthSearchActivity(), item, null);
        waitFor(() -> shown(main) instanceof HomeHealthSearchActivity);

        // 手动录入 → upload
        shown(main).getView().findViewById(R.id.tv_insert).performClick();
        waitFor(() -> shown(main) instanceof HomeHealthInsertActivity);
        Fragment insert = shown(main);
        ((EditText) insert.getView().findViewById(R.id.tv_systolicpre)).setText("141");
        ((EditText) insert.getView().findViewById(R.id.tv_diastolicpre)).setText("91");
        ((EditText) insert.getView().findViewById(R.id.tv_boolsu)).setText("7.2");
        ((EditText) insert.getView().findViewById(R.id.tv_heartrate)).setText("88");
        insert.getView().findViewById(R.id.tv_history).performClick();
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        // back: the health screen shows it as the latest reading
        insert.getView().findViewById(R.id.rl_back).performClick();
        waitFor(() -> shown(main) instanceof HomeHealthSearchActivity && shown(main).getView() != null
                && "141".equals(text(shown(main), R.id.tv_systolicpre)));
        Fragment search = shown(main);
        assertEquals("91", text(search, R.id.tv_diastolicpre));
        assertEquals("7.2", text(search, R.id.tv_boolsu));
        assertEquals("88", text(search, R.id.tv_heartrate));

        // 历史记录 lists it
        search.getView().findViewById(R.id.tv_history).performClick();
        waitFor(() -> shown(main) instanceof HealthFinderHistory && shown(main).getView() != null
                && ((ListView) shown(main).getView().findViewById(R.id.lv_serviceRecord)).getCount() == 2);
        ListView list = shown(main).getView().findViewById(R.id.lv_serviceRecord);
        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_systolicpre);
        assertEquals("收缩压：141mmHg", first.getText().toString()); // newest first
    }
}

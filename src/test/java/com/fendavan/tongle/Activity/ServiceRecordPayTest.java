package com.fendavan.tongle.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.ServerRule;
import standin.StandInServer;
import standin.Store;
import standin.TongleService;

@RunWith(RobolectricTestRunner.class)
public class ServiceRecordPayTest {

    private StandInServer server;
    private Map<String, Object> user;

    @Before
    public void setUp() {
        server = ServerRule.server();
        user = server.store.insert("users", Store.row("Phone", "13900000061", "PassWord", "pw61", "RealName", "赵六",
                "Money", "10000", "IsOneself", "本人", "PSID", 0));
    }

    private Map<String, Object> record(String name, String price, String payTime) {
        return server.store.insert("serviceRecords", Store.row("UserID", user.get("ID"), "ServiceID", 7, "Name", name,
                "IsPaidService", true, "Price", price, "PayTime", payTime, "PayMoney", payTime.isEmpty() ? "" : "使用钱包支付",
                "Ischeck", true, "IsClose", "0", "BeginTime", "2026/12/20 9:00:00", "EndTime", "", "BuildingTime",
                "2026/12/17 8:00:00", "CheckTime", "", "Meno", "", "ServiceContent", "2小时", "Other", "", "Out_trade_no", ""));
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.call()) return;
        }
        throw new AssertionError("timed out");
    }

    /** The records screen splits the user's records into unpaid / paid / all pages. */
    @Test
    public void recordsOpenInUnpaidPaidAllTabs() throws Exception {
        record("家政服务", "45", "");
        record("陪同就医", "60", "2026/12/17 9:00:00");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharePrefUtil.saveString(main, "user", TongleService.envelope(TongleService.ok(user)));
        MainActivity.changeFragment(new MyServiceRecordActivity());
        waitFor(() -> {
            ViewPager vp = main.findViewById(R.id.vp_Pager);
            return vp != null && vp.getAdapter() != null && vp.getAdapter().getCount() == 3
                    && main.findViewById(R.id.lv_serviceRecord) != null;
        });
        ViewPager vp = main.findViewById(R.id.vp_Pager);
        ListView unpaid = (ListView) vp.getChildAt(0).findViewById(R.id.lv_serviceRecord);
        assertEquals(1, unpaid.getAdapter().getCount());
        View row = unpaid.getAdapter().getView(0, null, unpaid);
        assertEquals("家政服务(增值服务)", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("未付款", ((TextView) row.findViewById(R.id.tv_ispay)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_go_pay).getVisibility());
    }
}

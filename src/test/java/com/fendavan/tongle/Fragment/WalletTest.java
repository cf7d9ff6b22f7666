package com.fendavan.tongle.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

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
public class WalletTest {

    static void waitFor(Callable<Boolean> done) throws Exception {
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.call()) return;
        }
        throw new AssertionError("timed out");
    }

    private static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Balance in yuan, the history, and a WeChat top-up that stays unpaid. */
    @Test
    public void balanceHistoryAndTopUp() throws Exception {
        StandInServer server = ServerRule.server();
        Map<String, Object> user = server.store.insert("users", Store.row("Phone", "13900000062", "PassWord", "pw62",
                "RealName", "钱七", "Money", "6550", "IsOneself", "本人"));
        server.store.insert("moneyRecords", Store.row("UserID", user.get("ID"), "Name", "支付家政服务", "Money", "-35.00",
                "BuildTime", "2026/12/17 9:00:00"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharePrefUtil.saveString(main, "user", TongleService.envelope(TongleService.ok(user)));

        MainActivity.changeFragment(new WalletFragment());
        waitFor(() -> {
            TextView money = main.findViewById(R.id.tv_money);
            return money != null && money.getText().length() > 0;
        });
        assertEquals("65.5", ((TextView) main.findViewById(R.id.tv_money)).getText().toString());

        click(main.findViewById(R.id.tv_details_info));
        waitFor(() -> {
            ListView lv = main.findViewById(R.id.lv_content);
            return lv != null && lv.getChildCount() == 1;
        });
        View row = ((ListView) main.findViewById(R.id.lv_content)).getChildAt(0);
        assertEquals("支付家政服务", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("-35.00", ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
        MainActivity.backToFragment();
        ShadowLooper.idleMainLooper();

        int sent = WXAPIFactory.SENT.size();
        int orders = server.store.table("payOrders").size();
        click(main.findViewById(R.id.tv_charge_money));
        waitFor(() -> main.findViewById(R.id.et_money) != null);
        ((EditText) main.findViewById(R.id.et_money)).setText("50");
        click(main.findViewById(R.id.tv_next));
        waitFor(() -> WXAPIFactory.SENT.size() > sent);
        Map<String, Object> order = server.store.table("payOrders").get(orders);
        assertEquals(5000L, Store.num(order.get("TotalFee")));
        assertEquals(false, order.get("Paid"));
        assertEquals("6550", user.get("Money"));
        assertTrue(server.store.where("moneyRecords", m -> Store.same(m.get("UserID"), user.get("ID"))).size() == 1);
    }
}

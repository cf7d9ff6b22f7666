package com.fendavan.tongle.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static com.fendavan.tongle.Activity.HomeBookingTest.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.tongle.LifeScreens;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.SharePrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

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

    /** Opens the records screen and waits for its three pages. */
    private MainActivity openRecords() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharePrefUtil.saveString(main, "user", TongleService.envelope(TongleService.ok(user)));
        MainActivity.changeFragment(new MyServiceRecordActivity());
        waitFor(() -> {
            ViewPager vp = main.findViewById(R.id.vp_Pager);
            return vp != null && vp.getAdapter() != null && vp.getAdapter().getCount() == 3
                    && main.findViewById(R.id.lv_serviceRecord) != null;
        });
        return main;
    }

    /** The row of the first record on a page (0 unpaid, 1 paid, 2 all) of the records screen shown now. */
    private static View firstRow(MainActivity main, int page) throws Exception {
        ListView[] list = new ListView[1];
        waitFor(() -> {
            ViewPager vp = main.findViewById(R.id.vp_Pager);
            if (vp == null || vp.getAdapter() == null) return false;
            vp.setCurrentItem(page);
            ShadowLooper.idleMainLooper();
            View v = ((Fragment) vp.getAdapter().instantiateItem(vp, page)).getView();
            list[0] = v == null ? null : (ListView) v.findViewById(R.id.lv_serviceRecord);
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0].getChildAt(0);
    }

    /** 去支付 on an unpaid record opens the pay screen with that record. */
    private GoToPayServiceActivity openPay(Map<String, Object> rec) throws Exception {
        MainActivity main = openRecords();
        click(firstRow(main, 0).findViewById(R.id.tv_go_pay));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GoToPayServiceActivity.class.getName(), next.getComponent().getClassName());
        GoToPayServiceActivity pay = Robolectric.buildActivity(GoToPayServiceActivity.class, next).setup().get();
        waitFor(() -> ((ListView) pay.findViewById(R.id.lv_Coupon)).getAdapter() != null);
        ShadowLooper.idleMainLooper();
        return pay;
    }

    private static String total(GoToPayServiceActivity pay) {
        return ((TextView) pay.findViewById(R.id.tv_total_price)).getText().toString();
    }

    /** Wallet pay with a coupon: the balance drops by price minus coupon, the record moves to paid. */
    @Test
    public void walletPayWithCouponPaysTheComputedTotal() throws Exception {
        Map<String, Object> rec = record("家政服务", "45", "");
        Map<String, Object> coupon = server.store.insert("coupons", Store.row("UserID", user.get("ID"), "Name", "满减券",
                "Type", "7", "Count", 10, "BeginTime", "", "EndTime", "", "UseTime", "", "IsUse", false));
        GoToPayServiceActivity pay = openPay(rec);
        assertEquals("¥:45", total(pay));
        ((ListView) pay.findViewById(R.id.lv_Coupon)).getChildAt(0).findViewById(R.id.ch_choose).performClick();
        assertEquals("¥:35.0", total(pay));

        click(pay.findViewById(R.id.che_walletpay));
        click(pay.findViewById(R.id.tv_pay));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_password)).setText("pw61");
        click(dialog.findViewById(R.id.tv_ok));
        waitFor(pay::isFinishing);

        assertEquals("6500", user.get("Money"));
        assertTrue(!"".equals(rec.get("PayTime")));
        assertEquals(true, coupon.get("IsUse"));
        MainActivity main = openRecords();
        assertEquals("已付款", ((TextView) firstRow(main, 1).findViewById(R.id.tv_ispay)).getText().toString());
    }

    /** A service coupon for this service pays the whole record; the wallet is not touched. */
    @Test
    public void serviceCouponPaysTheRecord() throws Exception {
        Map<String, Object> rec = record("家政服务", "45", "");
        Map<String, Object> coupon = server.store.insert("coupons", Store.row("UserID", user.get("ID"), "Name", "家政服务券",
                "Type", "7", "Count", 45, "BeginTime", "", "EndTime", "", "UseTime", "", "IsUse", false));
        GoToPayServiceActivity pay = openPay(rec);
        ((ListView) pay.findViewById(R.id.lv_Coupon)).getChildAt(0).findViewById(R.id.ch_choose).performClick();
        click(pay.findViewById(R.id.tv_pay));
        waitFor(pay::isFinishing);
        assertEquals("使用服务券", rec.get("PayMoney"));
        assertEquals(true, coupon.get("IsUse"));
        assertEquals("10000", user.get("Money"));
    }

    /** WeChat pay: a prepay order is made and handed to the WeChat stand-in, which never pays it. */
    @Test
    public void wechatPayLeavesTheRecordUnpaid() throws Exception {
        Map<String, Object> rec = record("陪同就医", "60", "");
        int sent = WXAPIFactory.SENT.size();
        GoToPayServiceActivity pay = openPay(rec);
        click(pay.findViewById(R.id.ch_wechatpay));
        click(pay.findViewById(R.id.tv_pay));
        waitFor(() -> WXAPIFactory.SENT.size() > sent);
        PayReq req = (PayReq) WXAPIFactory.SENT.get(sent);
        assertTrue(req.checkArgs());
        assertTrue(!"".equals(rec.get("Out_trade_no")));
        assertEquals("", rec.get("PayTime"));
        assertEquals("10000", user.get("Money"));
    }

    /** 退款 on a wallet-paid record asks the server to cancel it; the list then shows it as cancelling. */
    @Test
    public void refundMarksTheRecordCancelling() throws Exception {
        Map<String, Object> rec = record("家政服务", "45", "2026/12/17 9:00:00");
        MainActivity main = openRecords();
        TextView refund = firstRow(main, 1).findViewById(R.id.tv_charge_money);
        assertEquals("退款", refund.getText().toString());
        click(refund);
        waitFor(() -> "1".equals(rec.get("IsClose")));
        waitFor(() -> "预约取消中".equals(((TextView) firstRow(main, 1).findViewById(R.id.tv_charge_money)).getText().toString()));
    }

    /** 退款 on a WeChat-paid record goes to the refund page, which accepts the full price. */
    @Test
    public void wechatRefundGoesToTheRefundPage() throws Exception {
        Map<String, Object> rec = record("家政服务", "45", "2026/12/17 9:00:00");
        rec.put("PayMoney", "使用微信支付");
        rec.put("Out_trade_no", "T-refund-1");
        MainActivity main = openRecords();
        click(firstRow(main, 1).findViewById(R.id.tv_charge_money));
        waitFor(() -> "退款成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", rec.get("IsClose"));
    }

    /** Pulling the list down fetches the records again. */
    @Test
    public void pullDownRefreshesTheList() throws Exception {
        record("家政服务", "45", "");
        MainActivity main = openRecords();
        firstRow(main, 0);
        record("康复理疗", "30", "");
        pullDown(main);
        waitFor(() -> ((ListView) main.findViewById(R.id.lv_serviceRecord)).getAdapter().getCount() == 2);
    }

    private static void pullDown(MainActivity main) {
        View refresh = main.findViewById(R.id.refresh_view);
        long t = android.os.SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        for (int y = 60; y <= 400; y += 40)
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 50, 400, 0));
    }

    /** A record pulled into the empty list replaces the no-data text and can be paid. */
    @Test
    public void recordPulledIntoTheEmptyListCanBePaid() throws Exception {
        MainActivity main = openRecords();
        TextView noData = main.findViewById(R.id.tv_nodata);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals("暂无服务记录", noData.getText().toString());
        record("家政服务", "45", "");
        pullDown(main);
        click(firstRow(main, 0).findViewById(R.id.tv_go_pay));
        assertEquals(GoToPayServiceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, noData.getVisibility());
    }

    /** The records screen splits the user's records into unpaid / paid / all pages. */
    @Test
    public void recordsOpenInUnpaidPaidAllTabs() throws Exception {
        record("家政服务", "45", "");
        record("陪同就医", "60", "2026/12/17 9:00:00");
        MainActivity main = openRecords();
        ListView unpaid = main.findViewById(R.id.lv_serviceRecord);
        assertEquals(1, unpaid.getAdapter().getCount());
        View row = firstRow(main, 0);
        assertEquals("家政服务(增值服务)", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("未付款", ((TextView) row.findViewById(R.id.tv_ispay)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_go_pay).getVisibility());

        MainActivity.backToFragment(); // and back before the records arrive
        LifeScreens.leaveBeforeReply(main, new MyServiceRecordActivity());
        assertEquals(null, main.findViewById(R.id.vp_Pager));
    }
}

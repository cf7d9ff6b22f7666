package com.fendavan.tongle.Activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.tongle.Adapter.MyPagerAdapter;
import com.fendavan.tongle.Bean.Order;
import com.fendavan.tongle.LifeScreens;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.MineRun;
import com.fendavan.tongle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    private static void order(Map<String, Object> u, String serial, String state) {
        MineRun.store().insert("orders", Store.row("UserID", u.get("ID"), "SerialNumber", serial, "UserName", "张三",
                "Phone", "13900000401", "Address", "幸福小区", "Price", "99.00", "BuildTime", "2026/12/1 10:00:00", "OrderState", state));
    }

    @Test
    public void ordersByStateThenDetailThenPay() {
        Map<String, Object> u = MineRun.signIn("13900000401");
        order(u, "S1", "待付款");
        order(u, "S2", "已发货");
        order(u, "S3", "待付款");
        MyOrderActivity screen = new MyOrderActivity();
        MainActivity main = MineRun.show(screen);
        ViewPager pager = screen.getView().findViewById(R.id.vp_Pager);
        MineRun.waitFor(() -> pager.getAdapter() != null);
        MyPagerAdapter pages = (MyPagerAdapter) pager.getAdapter();
        assertEquals(3, pages.getCount());
        assertEquals(2, ((com.fendavan.tongle.Fragment.NeedPainFragment) pages.getItem(0)).mOrders.size());
        assertEquals(0, ((com.fendavan.tongle.Fragment.NeedSendFragment) pages.getItem(1)).mOrders.size());
        assertEquals("S2", ((com.fendavan.tongle.Fragment.NFinishFragment) pages.getItem(2)).mOrders.get(0).getSerialNumber());

        screen.getView().findViewById(R.id.tv_tab3).performClick(); // the hidden fourth tab goes to the last page
        MineRun.waitFor(() -> pager.getCurrentItem() == 2);
        screen.getView().findViewById(R.id.tv_tab0).performClick();
        MineRun.waitFor(() -> pager.getCurrentItem() == 0 && pages.getItem(0).getView() != null);

        ListView toPay = pages.getItem(0).getView().findViewById(R.id.lv_msg);
        toPay.performItemClick(null, 1, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        OrderDetailActivity orderDetail = Robolectric.buildActivity(OrderDetailActivity.class, detail).setup().get();
        assertEquals("S3", ((TextView) orderDetail.findViewById(R.id.tv_order_seriaze)).getText().toString());
        assertEquals(View.VISIBLE, orderDetail.findViewById(R.id.ll_canll_order).getVisibility());

        orderDetail.findViewById(R.id.ll_goto_pay).performClick();
        Intent pay = shadowOf(orderDetail).getNextStartedActivity();
        GoToPayActivity goToPay = Robolectric.buildActivity(GoToPayActivity.class, pay).setup().get();
        goToPay.findViewById(R.id.ll_wechat_pay).performClick();
        ShadowLooper.idleMainLooper(); // lets ButterKnife take clicks again
        assertEquals("微信支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderPagesSurviveRecreatingTheScreen() {
        Map<String, Object> u = MineRun.signIn("13900000402");
        order(u, "S4", "待付款");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.changeFragment(new MyOrderActivity());
        MineRun.waitFor(() -> main.get().findViewById(R.id.lv_msg) != null);
        main.get().findViewById(R.id.tv_tab1).performClick(); // the middle page keeps all three pages alive
        MineRun.waitFor(() -> ((ViewPager) main.get().findViewById(R.id.vp_Pager)).getCurrentItem() == 1);

        main.recreate();
        MineRun.waitFor(() -> ((ViewPager) main.get().findViewById(R.id.vp_Pager)).getAdapter() != null);
        ViewPager pager = main.get().findViewById(R.id.vp_Pager);
        ListView toPay = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.lv_msg);
        assertEquals(1, toPay.getAdapter().getCount());
        assertEquals("S4", ((Order) toPay.getAdapter().getItem(0)).getSerialNumber());
    }

    @Test
    public void leavingBeforeTheOrdersArriveKeepsTheApp() throws Exception {
        Map<String, Object> u = MineRun.signIn("13900000403");
        order(u, "S5", "待付款");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LifeScreens.leaveBeforeReply(main, new MyOrderActivity());
        assertEquals(null, main.findViewById(R.id.vp_Pager));
    }
}

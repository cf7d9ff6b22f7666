package com.fendavan.tongle.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fendavan.tongle.Bean.Order;
import com.fendavan.tongle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    private static OrderDetailActivity open(String state) {
        Order order = new Order();
        order.setSerialNumber("NO-1");
        order.setPrice("88");
        order.setOrderState(state);
        Intent i = new Intent().putExtra("Order", order);
        return Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
    }

    /** An unpaid order's pay button opens the pay chooser; a sent order offers only "确认收货". */
    @Test
    public void payButtonFollowsTheOrderState() {
        OrderDetailActivity unpaid = open("待付款");
        assertEquals("NO-1", ((TextView) unpaid.findViewById(R.id.tv_order_seriaze)).getText().toString());
        unpaid.findViewById(R.id.ll_goto_pay).performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(GoToPayActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(GoToPayActivity.class, next).setup();

        OrderDetailActivity sent = open("已发货");
        assertEquals(View.GONE, sent.findViewById(R.id.ll_canll_order).getVisibility());
        assertEquals("确认收货", ((TextView) sent.findViewById(R.id.tv_goto_pay)).getText().toString());
        ShadowLooper.idleMainLooper();
        sent.findViewById(R.id.ll_goto_pay).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife lets the next click through once the looper has run
        assertNull(shadowOf(sent).getNextStartedActivity());
    }
}

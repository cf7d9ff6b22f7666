package com.fendavan.tongle.Utils;

import com.fendavan.tongle.Bean.Order;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class OrderStatesTest {

    private static Order order(String serial, String state) {
        Order o = new Order();
        o.setSerialNumber(serial);
        o.setOrderState(state);
        return o;
    }

    @Test
    public void ordersSplitIntoToPayToShipAndShippedByState() {
        List<Order> all = new ArrayList<>();
        all.add(order("a", "待付款"));
        all.add(order("b", "已发货"));
        all.add(order("c", "待发货"));
        all.add(order("d", "待付款"));
        all.add(order("e", "已取消"));
        assertEquals("a d", serials(CodeUtils.getUnpaid(all)));
        assertEquals("c", serials(CodeUtils.getUnshipped(all)));
        assertEquals("b", serials(CodeUtils.getShipped(all)));
    }

    @Test
    public void pictureFormatIsTheFileExtension() {
        assertEquals("jpg", CodeUtils.getPicFormat("/sdcard/DCIM/a.b/IMG_1.JPG"));
        assertEquals("png", CodeUtils.getPicFormat("/sdcard/My_internship/images/screenshots/1700000000000.png"));
        assertEquals("png", CodeUtils.getPicFormat("/sdcard/a.b/noext"));
    }

    private static String serials(List<Order> list) {
        StringBuilder sb = new StringBuilder();
        for (Order o : list) sb.append(sb.length() == 0 ? "" : " ").append(o.getSerialNumber());
        return sb.toString();
    }
}

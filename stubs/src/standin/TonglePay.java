/*
 * Stand-in server (stubs/): the TongLe SOAP methods and pay pages of service records, payment and
 * the wallet. Tables: "serviceRecords" (created by uploadServiceRecord), "users" (Money in fen, as
 * text), "coupons" (IsUse = used), "moneyRecords" (wallet history), "payOrders" (WeChat prepay
 * orders; the WeChat stand-in never pays them, so they stay unpaid). The back office that confirms
 * bookings is stood in for by a delay (setting standin.confirmAfterSeconds).
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.TongleService.fail;
import static standin.TongleService.ok;

final class TonglePay {

    private TonglePay() {
    }

    static void register(TongleService s) {
        Store st = s.store;

        s.method("getServiceRecordByUserID", p -> {
            List<Map<String, Object>> rs = st.where("serviceRecords", r -> Store.same(r.get("UserID"), p.get("UserID")));
            for (Map<String, Object> r : rs) backOffice(r);
            return ok(rs);
        });

        s.method("getUserMoneyByID", p -> {
            Map<String, Object> u = st.find("users", "ID", p.get("UserID"));
            return u == null ? fail("没有该用户") : ok(u);
        });

        s.method("getUserMoneyRecordByID", p -> ok(st.where("moneyRecords", m -> Store.same(m.get("UserID"), p.get("UserID")))));

        // Wallet pay: the caller sends the service record's ID as ServiceID.
        s.method("PayServiceByPackage", p -> {
            Map<String, Object> u = st.find("users", "ID", p.get("UserID"));
            Map<String, Object> r = payable(st, p.get("ServiceID"), p.get("UserID"));
            if (u == null || r == null) return fail("没有该服务记录");
            String why = closedOrPaid(r);
            if (why != null) return fail(why);
            double price = yuan(r.get("Price"));
            Map<String, Object> coupon = null;
            String cid = p.get("CauponsID");
            if (cid != null && !cid.trim().isEmpty()) {
                coupon = freeCoupon(st, cid, p.get("UserID"));
                if (coupon == null) return fail("优惠券不可用");
                price = Math.max(0, price - Store.num(coupon.get("Count")));
            }
            long fen = Math.round(price * 100);
            long money = Store.num(u.get("Money"));
            if (money < fen) return fail("余额不足");
            u.put("Money", String.valueOf(money - fen));
            String now = now();
            r.put("PayTime", now);
            r.put("PayMoney", "使用钱包支付");
            if (coupon != null) use(coupon, now);
            st.insert("moneyRecords", Store.row("UserID", u.get("ID"), "Name", "支付" + r.get("Name"),
                    "Money", "-" + String.format(Locale.US, "%.2f", fen / 100.0), "BuildTime", now));
            return ok(r);
        });

        // A service coupon pays the whole record.
        s.method("PayMoneyForServiceUseCoupon", p -> {
            Map<String, Object> r = payable(st, p.get("ServiceRecordID"), p.get("userID"));
            if (r == null) return fail("没有该服务记录");
            String why = closedOrPaid(r);
            if (why != null) return fail(why);
            Map<String, Object> c = freeCoupon(st, p.get("CouponID"), p.get("userID"));
            if (c == null) return fail("优惠券不可用");
            if (!Store.same(c.get("Type"), r.get("ServiceID"))) return fail("无法使用该服务券，类型不一样。");
            String now = now();
            r.put("PayTime", now);
            r.put("PayMoney", "使用服务券");
            use(c, now);
            return ok(r);
        });

        s.method("UseCoupon", p -> {
            Map<String, Object> c = st.find("coupons", "ID", p.get("CouponID"));
            if (c == null || Boolean.TRUE.equals(c.get("IsUse"))) return fail("优惠券不可用");
            use(c, now());
            return ok(c);
        });

        // Cancel or refund: the record waits for the back office ("1" = cancelling).
        s.method("PayBackService", p -> {
            Map<String, Object> r = payable(st, p.get("ServiceID"), p.get("UserID"));
            if (r == null) return fail("没有该服务记录");
            if (!"0".equals(String.valueOf(r.get("IsClose")))) return fail("该预约已在取消");
            r.put("IsClose", "1");
            return ok(r);
        });

        s.page("payService.jsp", q -> {
            Map<String, Object> r = payable(st, q.get("serviceRecordID"), q.get("userID"));
            if (r == null) return TongleService.envelope(fail("没有该服务记录"));
            String why = closedOrPaid(r);
            if (why != null) return TongleService.envelope(fail(why));
            return prepay(st, q, r);
        });

        s.page("PayCharge.jsp", q -> {
            if (st.find("users", "ID", q.get("userID")) == null) return TongleService.envelope(fail("没有该用户"));
            return prepay(st, q, null);
        });

        s.page("RefundRequest.jsp", q -> {
            String no = q.get("out_trade_no");
            Map<String, Object> r = no == null || no.isEmpty() ? null : st.find("serviceRecords", "Out_trade_no", no);
            boolean success = r != null && !String.valueOf(r.get("PayTime")).isEmpty()
                    && "0".equals(String.valueOf(r.get("IsClose")))
                    && number(q.get("refund_fee")) > 0 && number(q.get("refund_fee")) <= number(q.get("total_fee"))
                    && number(q.get("total_fee")) == yuan(r.get("Price"));
            if (success) r.put("IsClose", "1");
            return Store.GSON.toJson(Store.row("success", success));
        });
    }

    /**
     * The back office's confirmation of a booking, stood in for: a booking older than the setting
     * standin.confirmAfterSeconds (default 30; below 0 = never) is confirmed (Ischeck, CheckTime).
     */
    private static void backOffice(Map<String, Object> r) {
        long after = Long.getLong("standin.confirmAfterSeconds", 30);
        if (after < 0 || Boolean.TRUE.equals(r.get("Ischeck"))) return;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy/M/d H:mm:ss", Locale.CHINA);
            Date built = f.parse(String.valueOf(r.get("BuildingTime")));
            if (System.currentTimeMillis() - built.getTime() >= after * 1000) {
                r.put("Ischeck", true);
                r.put("CheckTime", f.format(new Date(built.getTime() + after * 1000)));
            }
        } catch (Exception e) {
            // no booking time: stays unconfirmed
        }
    }

    /** A WeChat prepay order for total_fee (fen); the order stays unpaid. */
    private static String prepay(Store st, Map<String, String> q, Map<String, Object> record) {
        long fee = (long) number(q.get("total_fee"));
        if (fee <= 0) return TongleService.envelope(fail("金额不正确"));
        Map<String, Object> order = st.insert("payOrders", Store.row("UserID", q.get("userID"), "Who", q.get("who"),
                "Body", q.get("body"), "Detail", q.get("detail"), "TotalFee", fee, "Paid", false, "BuildTime", now()));
        String no = "T" + System.currentTimeMillis() + "-" + order.get("ID");
        order.put("Out_trade_no", no);
        if (record != null) {
            order.put("ServiceRecordID", record.get("ID"));
            record.put("Out_trade_no", no);
        }
        String prepayid = "wx" + JkezCore.md5(no).toLowerCase(Locale.ROOT).substring(0, 24);
        String nonce = JkezCore.md5(no + System.nanoTime()).toLowerCase(Locale.ROOT).substring(0, 16);
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = JkezCore.md5("appid=standin&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=standin&prepayid="
                + prepayid + "&timestamp=" + timestamp);
        return TongleService.envelope(ok(Store.row("appid", "standin", "partnerid", "standin", "prepayid", prepayid,
                "noncestr", nonce, "timestamp", timestamp, "sign", sign)));
    }

    private static Map<String, Object> payable(Store st, String recordID, String userID) {
        Map<String, Object> r = st.find("serviceRecords", "ID", recordID);
        return r != null && Store.same(r.get("UserID"), userID) ? r : null;
    }

    private static String closedOrPaid(Map<String, Object> r) {
        if (!"0".equals(String.valueOf(r.get("IsClose")))) return "该预约已取消";
        if (r.get("PayTime") != null && !String.valueOf(r.get("PayTime")).isEmpty()) return "该服务已付款";
        return null;
    }

    private static Map<String, Object> freeCoupon(Store st, String couponID, String userID) {
        Map<String, Object> c = st.find("coupons", "ID", couponID);
        return c != null && Store.same(c.get("UserID"), userID) && !Boolean.TRUE.equals(c.get("IsUse")) ? c : null;
    }

    private static void use(Map<String, Object> coupon, String now) {
        coupon.put("IsUse", true);
        coupon.put("UseTime", now);
    }

    private static double yuan(Object price) {
        return number(price == null ? null : String.valueOf(price));
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy/M/d H:mm:ss", Locale.CHINA).format(new Date());
    }
}

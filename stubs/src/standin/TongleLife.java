/*
 * Stand-in server (stubs/): the TongLe SOAP methods of this area: reminders, push messages, points
 * (daily sign-in, lucky wheel, prizes), community activities, news and the parent's position.
 */
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.TongleService.fail;
import static standin.TongleService.ok;

final class TongleLife {

    private TongleLife() {
    }

    /** Times as the .NET service writes them, e.g. "2026/12/17 9:05:00". */
    static String now() {
        return new SimpleDateFormat("yyyy/M/d H:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy/M/d").format(new Date());
    }

    /** The user's points: the sum of the ledger. */
    static long points(Store st, String userId) {
        long sum = 0;
        for (Map<String, Object> r : st.where("integrals", x -> Store.same(x.get("UserID"), userId)))
            sum += Store.num(r.get("Points"));
        return sum;
    }

    /** Copies of the rows whose site-relative links ("/files/…") point at this server. */
    static List<Map<String, Object>> linked(List<Map<String, Object>> rows, String... keys) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> m = new LinkedHashMap<>(r);
            for (String k : keys)
                if (String.valueOf(m.get(k)).startsWith("/"))
                    m.put(k, "http://" + System.getProperty(StandInServer.HOST_PROPERTY, "127.0.0.1:8080") + m.get(k));
            out.add(m);
        }
        return out;
    }

    static boolean isTime(String t) {
        return t != null && t.matches("([01]?\\d|2[0-3]):[0-5]?\\d");
    }

    static void register(TongleService s) {
        Store st = s.store;

        // ---- reminders ----
        s.method("getAlertByUserID", p -> ok(st.where("alerts", r -> Store.same(r.get("UserID"), p.get("UserID")))));
        s.method("UploadAlertToService", p -> {
            if (st.find("users", "ID", p.get("UserID")) == null) return fail("用户不存在");
            if (p.get("Tag") == null || p.get("Tag").isEmpty()) return fail("请选择提醒的日子");
            if (!isTime(p.get("AlertTime"))) return fail("提醒时间有误");
            return ok(st.insert("alerts", Store.row("Name", p.get("Name") == null ? "" : p.get("Name"),
                    "UserID", Store.num(p.get("UserID")), "Tag", p.get("Tag"), "AlertTime", p.get("AlertTime"))));
        });
        s.method("UpdateAlertByID", p -> {
            Map<String, Object> a = st.find("alerts", "ID", p.get("AlertID"));
            if (a == null || !Store.same(a.get("UserID"), p.get("UserID"))) return fail("没有这个提醒");
            if (p.get("Tag") == null || p.get("Tag").isEmpty()) return fail("请选择提醒的日子");
            if (!isTime(p.get("AlertTime"))) return fail("提醒时间有误");
            a.put("Name", p.get("Name") == null ? "" : p.get("Name"));
            a.put("Tag", p.get("Tag"));
            a.put("AlertTime", p.get("AlertTime"));
            return ok(a);
        });
        s.method("DeleteAlertByID", p -> {
            Map<String, Object> a = st.find("alerts", "ID", p.get("AlertID"));
            if (a == null) return fail("没有这个提醒");
            st.table("alerts").remove(a);
            return ok(null);
        });

        // ---- push messages (UserID 0 = to everyone; read flags per user) ----
        s.method("getNewsOfPushByUserID", p -> {
            String uid = p.get("userID");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : st.where("news", r -> Store.num(r.get("UserID")) == 0 || Store.same(r.get("UserID"), uid))) {
                Map<String, Object> m = new LinkedHashMap<>(n);
                m.put("IsRead", !st.where("newsReads", r -> Store.same(r.get("UserID"), uid)
                        && Store.same(r.get("NewsID"), n.get("ID"))).isEmpty());
                out.add(m);
            }
            return ok(out);
        });
        s.method("SetReadedByUserID", p -> {
            if (st.find("news", "ID", p.get("NewsID")) == null) return fail("没有这条消息");
            if (st.where("newsReads", r -> Store.same(r.get("UserID"), p.get("userID"))
                    && Store.same(r.get("NewsID"), p.get("NewsID"))).isEmpty())
                st.insert("newsReads", Store.row("UserID", Store.num(p.get("userID")), "NewsID", Store.num(p.get("NewsID"))));
            return ok(null);
        });

        // ---- points ----
        s.method("getIntegralByUserID", p -> {
            long total = points(st, p.get("UserID"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> rule : st.table("sweepstakesRules")) {
                Map<String, Object> m = new LinkedHashMap<>(rule);
                m.put("Count", total);
                out.add(m);
            }
            return ok(out);
        });
        s.method("UploadSizeIn", p -> {
            String uid = p.get("UserID");
            if (st.find("users", "ID", uid) == null) return fail("用户不存在");
            String day = today();
            if (!st.where("signIns", r -> Store.same(r.get("UserID"), uid) && Store.same(r.get("Day"), day)).isEmpty())
                return fail("今天您已经签到过了");
            return ok(st.insert("signIns", Store.row("UserID", Store.num(uid), "Day", day,
                    "Longitude", p.get("Longitude"), "Latitude", p.get("Latitude"), "Address", p.get("Address"))));
        });
        s.method("UploadIntegralByUserID", p -> {
            String uid = p.get("UserID");
            if (st.find("users", "ID", uid) == null) return fail("用户不存在");
            Map<String, Object> rule = st.find("sweepstakesRules", "ID", p.get("SweepstakesRulesID"));
            if (rule == null) return fail("没有这个积分规则");
            long pts = Store.num(p.get("points"));
            if (pts != Store.num(rule.get("Points"))) return fail("积分与规则不符");
            String day = today();
            if ("签到".equals(rule.get("Name"))) {
                boolean signed = !st.where("signIns", r -> Store.same(r.get("UserID"), uid) && Store.same(r.get("Day"), day)).isEmpty();
                boolean counted = !st.where("integrals", r -> Store.same(r.get("UserID"), uid)
                        && Store.same(r.get("SweepstakesRulesID"), rule.get("ID")) && Store.same(r.get("Day"), day)).isEmpty();
                if (!signed || counted) return fail("今天的签到积分已经加过了");
            }
            if (points(st, uid) + pts < 0) return fail("积分不足");
            return ok(st.insert("integrals", Store.row("UserID", Store.num(uid), "Points", pts, "Meno",
                    p.get("Meno") == null ? "" : p.get("Meno"), "SweepstakesRulesID", rule.get("ID"), "Day", day)));
        });
        s.method("getAllAward", p -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : st.table("awards"))
                out.add(Store.row("ID", a.get("ID"), "Name", a.get("Name"), "ImageURL", a.get("ImageURL")));
            return ok(linked(out, "ImageURL"));
        });
        // ok = the user has had today's free draw already (the next one costs points)
        s.method("checkIsSweepstakes", p -> {
            String day = today();
            return st.where("winningRecords", r -> Store.same(r.get("UserID"), p.get("userid"))
                    && Store.same(r.get("Day"), day)).isEmpty() ? fail("") : ok(null);
        });
        s.method("checkIsWin", p -> {
            String uid = p.get("UserID");
            Map<String, Object> a = st.find("awards", "ID", p.get("AwardID"));
            if (st.find("users", "ID", uid) == null || a == null) return fail("没有这个奖品");
            boolean prize = !"谢谢参与".equals(a.get("Name"));
            if (prize && Store.num(a.get("Stock")) <= 0) return fail("奖品已领完");
            if (prize) a.put("Stock", Store.num(a.get("Stock")) - 1);
            return ok(st.insert("winningRecords", Store.row("UserID", Store.num(uid), "AwardID", a.get("ID"),
                    "Name", a.get("Name"), "ImageURL", a.get("ImageURL"), "WinningTime", now(), "Day", today(),
                    "IsReceive", false)));
        });
        s.method("getWinningRecordByUserID", p ->
                ok(linked(st.where("winningRecords", r -> Store.same(r.get("UserID"), p.get("UserID"))), "ImageURL")));

        // ---- community activities ----
        s.method("getAllActivity", p -> {
            long max = Store.num(p.get("MaxID"));
            long page = Math.max(1, Store.num(p.get("NumOfPage")));
            boolean up = !"false".equalsIgnoreCase(p.get("UpOrDown"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> a : st.table("activities")) {
                long id = Store.num(a.get("ID"));
                if (max == 0 || (up ? id > max : id < max)) {
                    Map<String, Object> m = new LinkedHashMap<>(a);
                    m.put("PersonNum", (long) st.where("activityApplies", r -> Store.same(r.get("ActivityID"), a.get("ID"))).size());
                    out.add(m);
                }
                if (out.size() >= page) break;
            }
            return ok(linked(out, "ActivityIcon"));
        });
        s.method("UploadActivityApply", p -> {
            Map<String, Object> a = st.find("activities", "ID", p.get("ActivityID"));
            String uid = p.get("UserID");
            if (a == null || st.find("users", "ID", uid) == null) return fail("没有这个活动");
            try {
                if (new SimpleDateFormat("yyyy/M/d H:mm:ss").parse(String.valueOf(a.get("EndTime"))).before(new Date()))
                    return fail("活动已结束");
            } catch (Exception ignored) {
                // an end time in another form does not close the activity
            }
            List<Map<String, Object>> applies = st.where("activityApplies", r -> Store.same(r.get("ActivityID"), a.get("ID")));
            for (Map<String, Object> r : applies) if (Store.same(r.get("UserID"), uid)) return fail("您已经报过名了");
            if (applies.size() >= Store.num(a.get("PersonTotal"))) return fail("报名人数已满");
            st.insert("activityApplies", Store.row("ActivityID", a.get("ID"), "UserID", Store.num(uid), "BuildTime", now()));
            return ok(null);
        });
        s.method("getADImagesForActivity", p -> ok(linked(st.table("activityAds"), "ImageURL", "TargetURL")));

        // ---- news ----
        s.method("GetPolicy", p -> ok(linked(st.table("policies"), "IconUrl", "WeixUrl")));
        s.method("getADImagesForPolicy", p -> ok(linked(st.table("policyAds"), "ImageURL", "TargetURL")));

        // ---- location: the newest fix of the device of that phone ----
        s.method("getParentLocation", p -> {
            Map<String, Object> last = null;
            for (Map<String, Object> r : st.where("gpsFixes", x -> Store.same(x.get("Phone"), p.get("phone"))))
                if (last == null || Store.num(r.get("ID")) > Store.num(last.get("ID"))) last = r;
            if (last == null) return fail("没有上传位置");
            List<Map<String, Object>> out = new ArrayList<>();
            out.add(last);
            return ok(out);
        });
    }
}

/*
 * Stand-in server (stubs/): the health module's /jkezapp reading actions. Every reading is one row
 * of the table jkez_reading (userid, type, createTime and the value fields as the app sends them);
 * the lists are computed from these rows and the request.
 * Types (the app's "type" parameter): 1 blood pressure, 2 blood sugar, 3 weight, 4 body fat,
 * 5 uric acid, 6 cholesterol, 8 temperature.
 * Values are kept in whole protocol units (the app sends e.g. ua=45.0000017 for 0.45 mmol/L: kept as 45).
 * Blood sugar is sent in mmol/L ("5.6") and listed in tenths ("56"), the way the app reads it back.
 */
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.JkezCore.isEmpty;
import static standin.JkezCore.tag;
import static standin.JkezCore.xml;

final class JkezHealth {

    static final String TABLE = "jkez_reading";
    private static final String[] META = {"msgType", "voiceType", "facilityType", "factory", "facilityModel"};
    private static final String[] SCALE = {"height", "skeleton", "fat", "muscle", "moisture", "visceralFat", "bmr", "btname",
            "btaddr", "sex", "age"};

    private JkezHealth() {
    }

    static void register(JkezApi api) {
        Store s = api.store;
        api.action("findPageList", p -> {
            List<Map<String, Object>> rows = readings(s, p.get("userId"), p.get("type"));
            String anchor = p.get("createTime");
            if (!isEmpty(anchor)) rows.removeIf(r -> compare(String.valueOf(r.get("createTime")), anchor) > 0);
            int size = (int) Math.max(1, Store.num(p.get("size")));
            int from = (int) Math.max(0, Store.num(p.get("page"))) * size;
            return list(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
        });
        api.action("findMonthList", p -> {
            // the app sends the two ends of the month under these names in either order
            String a = p.get("createTime"), b = p.get("minCreateTime");
            if (isEmpty(a) || isEmpty(b)) return xml("600");
            String lo = compare(a, b) <= 0 ? a : b, hi = lo == a ? b : a;
            List<Map<String, Object>> rows = readings(s, p.get("userId"), p.get("type"));
            rows.removeIf(r -> compare(String.valueOf(r.get("createTime")), lo) < 0
                    || compare(String.valueOf(r.get("createTime")), hi) >= 0);
            // a month without readings is answered 600 (the trend screens then say so)
            return rows.isEmpty() ? xml("600") : list(rows);
        });
        api.action("uploadbpdate", p -> upload(s, p, p.get("userid"), 1, "bpData", "pcp", "pdp", "pm"));
        api.action("uploadbdsdata", p -> {
            if (p.containsKey("bdsId")) {
                // a stored reading gets another meal slot
                Map<String, Object> row = s.find(TABLE, "ID", p.get("bdsId"));
                if (row == null || Store.num(row.get("type")) != 2 || !number(p.get("mensType"))) return xml("600");
                row.put("mensType", p.get("mensType"));
                return saved("bdsData", row);
            }
            if (!number(p.get("bds"))) return xml("600");
            Map<String, String> q = new java.util.HashMap<>(p);
            q.put("bds", String.valueOf(Math.round(Double.parseDouble(p.get("bds").trim()) * 10)));
            return upload(s, q, p.get("userid"), 2, "bdsData", "bds", "mensType");
        });
        api.action("uploadelsdata", p -> {
            boolean fat = "2".equals(p.get("type"));
            String[] fields = fat ? new String[]{"weight", "skeleton", "fat", "muscle", "moisture"} : new String[]{"weight"};
            return upload(s, p, p.get("id"), fat ? 4 : 3, "esData", fields);
        });
        api.action("uploadUaData", p -> upload(s, p, p.get("userid"), 5, "uaData", "ua"));
        api.action("uploadTcData", p -> upload(s, p, p.get("userid"), 6, "tcData", "tc"));
        api.action("uploadEtgData", p -> upload(s, p, p.get("userid"), 8, "etgData", "etg"));
    }

    // the user's readings of one type, newest first
    private static List<Map<String, Object>> readings(Store s, String userId, String type) {
        List<Map<String, Object>> rows = s.where(TABLE, r -> Store.same(r.get("userid"), userId) && Store.same(r.get("type"), type));
        rows.sort((x, y) -> {
            int c = compare(String.valueOf(y.get("createTime")), String.valueOf(x.get("createTime")));
            return c != 0 ? c : Long.compare(Store.num(y.get("ID")), Store.num(x.get("ID")));
        });
        return rows;
    }

    private static String upload(Store s, Map<String, String> p, String userId, int type, String node, String... values) {
        if (s.find("jkez_user", "ID", userId) == null) return xml("600");
        for (String v : values) if (!number(p.get(v))) return xml("600");
        String time = p.containsKey("createtime") ? p.get("createtime") : p.get("createTime");
        if (isEmpty(time)) time = TongleHealth.now();
        Map<String, Object> row = Store.row("userid", userId, "type", type, "createTime", time);
        // the values travel in whole units of the protocol (mmHg, 1/100 mmol/L, 1/10 °C, 1/100 kg); float noise is rounded off
        for (String v : values) row.put(v, String.valueOf(Math.round(Double.parseDouble(p.get(v).trim()))));
        for (String f : META) if (p.containsKey(f)) row.put(f, p.get(f));
        for (String f : SCALE) if (p.containsKey(f)) row.put(f, p.get(f));
        return saved(node, s.insert(TABLE, row));
    }

    private static String saved(String node, Map<String, Object> row) {
        return "<root>" + tag("success", "200") + "<" + node + ">" + tag("id", row.get("ID")) + tag("createTime", row.get("createTime"))
                + "</" + node + "></root>";
    }

    private static String list(List<Map<String, Object>> rows) {
        StringBuilder b = new StringBuilder("<root>").append(tag("success", "200"));
        for (Map<String, Object> r : rows) {
            b.append("<item>").append(tag("id", r.get("ID")));
            for (Map.Entry<String, Object> e : r.entrySet()) {
                if (!e.getKey().equals("ID") && !e.getKey().equals("userid") && !e.getKey().equals("type")) b.append(tag(e.getKey(), e.getValue()));
            }
            b.append("</item>");
        }
        return b.append("</root>").toString();
    }

    // compares two times such as "2026-3-1" and "2026-03-01 08:30:00" field by field
    static int compare(String a, String b) {
        long[] x = fields(a), y = fields(b);
        for (int i = 0; i < 6; i++) if (x[i] != y[i]) return Long.compare(x[i], y[i]);
        return 0;
    }

    private static long[] fields(String t) {
        long[] f = new long[6];
        List<String> parts = new ArrayList<>();
        for (String p : String.valueOf(t).split("[^0-9]+")) if (!p.isEmpty()) parts.add(p);
        for (int i = 0; i < 6 && i < parts.size(); i++) f[i] = Long.parseLong(parts.get(i));
        return f;
    }

    private static boolean number(String v) {
        try {
            Double.parseDouble(v.trim());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

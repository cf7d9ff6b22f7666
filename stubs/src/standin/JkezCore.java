/*
 * Stand-in server (stubs/): the health module's /jkezapp actions of this area (accounts, settings,
 * feedback, health news, version check, phone info). Every answer is computed from the stored tables
 * and the request. SMS codes are written to the server log. The app-key check (checkAppkey) and the
 * partner registration (coUserRegister) stay in force: both always refuse, with no table behind them.
 */
package standin;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class JkezCore {

    private static final long CODE_MINUTES = 10;
    private static final Random RANDOM = new Random();
    private static final String[] USER_FIELDS = {"name", "sex", "blood", "height", "birthday", "address", "liveaddress",
            "mailbox", "tel", "age", "idCard"};
    static final String[] SET_FIELDS = {"doctortel", "familytel", "friendtel", "bpuploadsw", "messagesw", "maxpcp", "minpcp",
            "maxpdp", "minpdp", "morningMaxBds", "morningMinBds", "pbgMaxBds", "pbgMinBds", "acMaxBds", "acMinBds", "qnMaxBds",
            "qnMinBds", "maxWeight", "minWeight", "fatMax", "fatMin", "moiMax", "moiMin", "vFatMax", "vFatMin", "maxTc", "minTc",
            "maxUa", "minUa", "etgw", "etg", "sgtel1", "sgtel2", "sgtel3", "sossw", "positionsw", "sguploadsw", "intervaltime",
            "maxbmp", "minbmp"};

    private JkezCore() {
    }

    static void register(JkezApi api) {
        Store s = api.store;
        api.action("login", p -> login(s, p));
        // licence checks: always refused (no app key and no partner is known here)
        api.action("checkAppkey", p -> xml("600"));
        api.action("coUserRegister", p -> xml("601", "msg", "合作方不存在"));
        api.action("verifycode", p -> sendCode(s, p.get("mo"), "register", true));
        api.action("resetPassCode", p -> sendCode(s, p.get("mo"), "reset", false));
        api.action("register", p -> {
            String state = checkCode(s, p.get("mo"), "register", p.get("code"));
            if (state != null) return xml(state);
            if (s.find("jkez_user", "mo", p.get("mo")) != null || isEmpty(p.get("psd"))) return xml("600");
            s.insert("jkez_user", Store.row("mo", p.get("mo"), "psd", p.get("psd").toUpperCase(), "name", null, "sex", "0",
                    "height", "165", "age", "25", "edition", "full", "imei", p.get("imei"), "cmid", p.get("cmid"), "csid", p.get("csid")));
            return xml("200");
        });
        api.action("resetPass", p -> {
            String state = checkCode(s, p.get("mo"), "reset", p.get("code"));
            if (state != null) return xml(state);
            Map<String, Object> user = s.find("jkez_user", "mo", p.get("mo"));
            if (user == null) return xml("601");
            user.put("psd", md5("123456"));
            return xml("200");
        });
        api.action("upuserinfo", p -> {
            Map<String, Object> user = s.find("jkez_user", "ID", p.get("id"));
            if (user == null) return xml("600");
            for (String f : USER_FIELDS) if (p.containsKey(f)) user.put(f, p.get(f));
            if (!isEmpty(p.get("psd"))) user.put("psd", p.get("psd").toUpperCase());
            // an avatar upload comes as multipart/form-data: only the stored file name is kept
            for (String k : p.keySet()) {
                if (k.contains("filename=") || String.valueOf(p.get(k)).contains("filename=")) user.put("headNewImg", "/upload/" + user.get("ID") + "head.png");
            }
            return xml("200");
        });
        api.action("findHealthSet", p -> {
            if (s.find("jkez_user", "ID", p.get("userid")) == null) return xml("600");
            Map<String, Object> set = healthSet(s, p.get("userid"));
            StringBuilder b = new StringBuilder("<bpset>");
            for (String f : SET_FIELDS) b.append(tag(f, set.get(f)));
            return "<root>" + tag("success", "200") + b.append("</bpset>") + "</root>";
        });
        api.action("saveHealthSet", p -> {
            if (s.find("jkez_user", "ID", p.get("userid")) == null) return xml("600");
            Map<String, Object> set = healthSet(s, p.get("userid"));
            int n = 0;
            for (String f : SET_FIELDS) {
                if (p.containsKey(f)) {
                    set.put(f, p.get(f));
                    n++;
                }
            }
            return xml(n > 0 ? "200" : "600");
        });
        api.action("uploadfeedback", p -> {
            if (s.find("jkez_user", "ID", p.get("userid")) == null || isEmpty(p.get("text"))) return xml("600");
            s.insert("jkez_feedback", Store.row("userid", p.get("userid"), "text", p.get("text"), "time", System.currentTimeMillis()));
            return xml("200");
        });
        api.action("appOnLine", p -> {
            Map<String, Object> user = s.find("jkez_user", "ID", p.get("userid"));
            if (user == null) return xml("600");
            user.put("onlineTime", System.currentTimeMillis());
            return xml("200");
        });
        api.action("findMsgListV2", p -> {
            List<Map<String, Object>> rows = s.where("jkez_msg", r -> Store.same(r.get("type"), p.getOrDefault("type", "1"))
                    && (isEmpty(p.get("createTime")) || String.valueOf(r.get("ndate")).compareTo(p.get("createTime")) < 0));
            rows.sort((a, b) -> String.valueOf(b.get("ndate")).compareTo(String.valueOf(a.get("ndate"))));
            long size = Math.max(1, Store.num(p.getOrDefault("size", "20")));
            long from = Store.num(p.get("page")) * size;
            StringBuilder b = new StringBuilder("<root>" + tag("success", "200"));
            for (long i = from; i < Math.min(rows.size(), from + size); i++) {
                Map<String, Object> r = rows.get((int) i);
                b.append("<item>");
                for (String f : new String[]{"ktitle", "ndate", "knhit", "imgUrl", "csummary"}) b.append(tag(f, r.get(f)));
                b.append(tag("id", r.get("ID"))).append("</item>");
            }
            return b + "</root>";
        });
        api.action("findMsgContentV2", p -> {
            Map<String, Object> r = s.find("jkez_msg", "ID", p.get("id"));
            if (r == null) return xml("600");
            r.put("knhit", Store.num(r.get("knhit")) + 1);
            StringBuilder b = new StringBuilder("<root>" + tag("success", "200") + tag("id", r.get("ID")));
            for (String f : new String[]{"knhit", "ktitle", "kcontent", "kpath", "ndate", "source", "author"}) b.append(tag(f, r.get(f)));
            return b + "</root>";
        });
        api.action("checkVersion", p -> {
            Map<String, Object> latest = null;
            for (Map<String, Object> r : s.table("jkez_version")) {
                if (latest == null || Store.num(r.get("versionNum")) > Store.num(latest.get("versionNum"))) latest = r;
            }
            if (latest == null || Store.num(latest.get("versionNum")) <= Store.num(p.get("vsNum"))) return xml("600");
            return "<root>" + tag("success", "200") + "<version>" + tag("updateState", "0") + tag("versionName", latest.get("versionName"))
                    + tag("downloadUrl", "http://" + System.getProperty(StandInServer.HOST_PROPERTY) + latest.get("downloadUrl"))
                    + tag("content", latest.get("content")) + "</version></root>";
        });
        api.action("uploadPhoneInfo", p -> {
            s.insert("jkez_phone", Store.row("imei", p.get("imei"), "imsi", p.get("imsi"), "lac", p.get("lac"), "cid", p.get("cid"),
                    "vs", p.get("vs"), "sysVs", p.get("sysVs"), "res", p.get("res"), "time", System.currentTimeMillis()));
            return xml("200");
        });
    }

    private static String login(Store s, Map<String, String> p) {
        if (isEmpty(p.get("mo")) || isEmpty(p.get("psd"))) return xml("600");
        Map<String, Object> u = s.find("jkez_user", "mo", p.get("mo"));
        if (u == null) return xml("601");
        if (!String.valueOf(u.get("psd")).equalsIgnoreCase(p.get("psd"))) return xml("602");
        if ("basic".equals(u.get("edition"))) return xml("603");
        StringBuilder b = new StringBuilder("<userinfo>").append(tag("id", u.get("ID")));
        for (String f : new String[]{"mo", "psd", "name", "mailbox", "tel", "sex", "height", "age", "headNewImg", "blood",
                "birthday", "address", "liveaddress", "idCard"}) b.append(tag(f, u.get(f)));
        return "<root>" + tag("success", "200") + b.append("</userinfo>") + "</root>";
    }

    // 200 sent; 601 registered already (register) / not registered (reset); 602 three codes today; 603 no phone number
    private static String sendCode(Store s, String mo, String kind, boolean mustBeNew) {
        if (mo == null || !mo.matches("1\\d{10}")) return xml("603");
        boolean exists = s.find("jkez_user", "mo", mo) != null;
        if (exists == mustBeNew) return xml("601");
        long dayStart = System.currentTimeMillis() - 24 * 3600 * 1000L;
        if (s.where("jkez_code", r -> Store.same(r.get("mo"), mo) && kind.equals(r.get("kind"))
                && Store.num(r.get("time")) > dayStart).size() >= 3) return xml("602");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.insert("jkez_code", Store.row("mo", mo, "kind", kind, "code", code, "time", System.currentTimeMillis()));
        StandInServer.log("SMS to " + mo + ": verification code " + code);
        return xml("200");
    }

    // null when the code is the latest one sent and still fresh; else 601 (wrong) or 602 (expired)
    private static String checkCode(Store s, String mo, String kind, String code) {
        Map<String, Object> last = null;
        for (Map<String, Object> r : s.where("jkez_code", r -> Store.same(r.get("mo"), mo) && kind.equals(r.get("kind")))) {
            if (last == null || Store.num(r.get("time")) >= Store.num(last.get("time"))) last = r;
        }
        if (last == null || !Store.same(last.get("code"), code)) return "601";
        if (System.currentTimeMillis() - Store.num(last.get("time")) > CODE_MINUTES * 60 * 1000) return "602";
        last.put("code", null);
        return null;
    }

    // the user's settings row, made from the defaults row (userid 0) on first use
    static Map<String, Object> healthSet(Store s, String userid) {
        Map<String, Object> set = s.find("jkez_healthset", "userid", userid);
        if (set == null) {
            set = Store.row("userid", userid);
            Map<String, Object> def = s.find("jkez_healthset", "userid", "0");
            for (String f : SET_FIELDS) set.put(f, def == null ? null : def.get(f));
            s.insert("jkez_healthset", set);
        }
        return set;
    }

    static String xml(String code, String... kv) {
        StringBuilder b = new StringBuilder("<root>").append(tag("success", code));
        for (int i = 0; i + 1 < kv.length; i += 2) b.append(tag(kv[i], kv[i + 1]));
        return b.append("</root>").toString();
    }

    static String tag(String name, Object value) {
        if (value == null) return ""; // a field with no value is left out
        return "<" + name + ">" + TongleService.escape(String.valueOf(value)) + "</" + name + ">";
    }

    static boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder b = new StringBuilder();
            for (byte x : d) b.append(String.format("%02X", x & 0xff));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Stand-in server (stubs/): the account methods of the TongLe SOAP service.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import static standin.TongleService.fail;
import static standin.TongleService.ok;

final class TongleAccounts {

    private TongleAccounts() {
    }

    static void register(TongleService s) {
        Store st = s.store;
        s.method("Login", p -> {
            Map<String, Object> u = st.find("users", "Phone", p.get("phone"));
            if (u != null && Store.same(u.get("PassWord"), p.get("password"))) return ok(u);
            // a family member logs in for the parent: the parent's record, marked with the relationship
            Map<String, Object> o = st.find("offsprings", "Phone", p.get("phone"));
            if (o != null && Store.same(o.get("Password"), p.get("password"))) {
                Map<String, Object> parent = st.find("users", "ID", o.get("userID"));
                if (parent != null) {
                    Map<String, Object> copy = new LinkedHashMap<>(parent);
                    copy.put("IsOneself", o.get("Relationship"));
                    return ok(copy);
                }
            }
            return fail("账号或密码错误");
        });
        s.method("Register", p -> {
            if (st.find("users", "Phone", p.get("Phone")) != null) return fail("该手机号已注册");
            return ok(st.insert("users", Store.row("Phone", p.get("Phone"), "PassWord", p.get("PassWord"),
                    "RealName", text(p.get("RealName")), "UserIcon", "", "OpenID", "",
                    "PSID", Store.num(p.get("PSID")), "Levels", Store.num(p.get("Levels")),
                    "IDcard", text(p.get("IDcard")), "Gentle", "true".equals(p.get("Gentle")),
                    "Age", Store.num(p.get("Age")), "Address", text(p.get("Address")), "Sex", "",
                    "Money", "0", "IsOneself", "本人", "PSBeginTime", "", "PSEndTime", "")));
        });
        s.method("UserUpdatePassWord", p -> {
            Map<String, Object> u = st.find("users", "Phone", p.get("Phone"));
            if (u == null) return fail("该手机号未注册");
            u.put("PassWord", p.get("PassWord"));
            return ok(u);
        });
        s.method("QQWeChatLogin", p -> {
            Map<String, Object> u = st.find("users", "OpenID", p.get("OpenID"));
            if (u == null) {
                u = st.insert("users", Store.row("Phone", "", "PassWord", "", "OpenID", p.get("OpenID"),
                        "PSID", 0L, "Levels", 0L, "IDcard", "", "Age", 0L, "Sex", "", "Money", "0",
                        "IsOneself", "本人", "PSBeginTime", "", "PSEndTime", ""));
            }
            u.put("RealName", text(p.get("RealName")));
            u.put("UserIcon", text(p.get("UserIcon")));
            u.put("Gentle", "true".equals(p.get("Gentle")));
            u.put("Address", text(p.get("Address")));
            return ok(u);
        });
        s.method("UploadEquipment", p -> {
            if (st.find("users", "ID", p.get("UserID")) == null) return fail("用户不存在");
            st.table("equipment").removeIf(r -> Store.same(r.get("UserID"), p.get("UserID")));
            st.table("equipment").add(Store.row("UserID", p.get("UserID"), "RegistrationID", p.get("RegistrationID")));
            return ok("");
        });
        s.method("UploadVersionCode", p -> {
            st.table("versions").add(Store.row("userID", p.get("userID"), "VersionCode", p.get("VersionCode"),
                    "Type", p.get("Type")));
            return ok("");
        });
    }

    static String text(String s) {
        return s == null ? "" : s;
    }
}

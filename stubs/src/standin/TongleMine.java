/*
 * Stand-in server (stubs/): the TongLe SOAP methods of this area ("Mine": profile and avatar,
 * package, coupons, orders, family numbers).
 * Tables: users (accounts), packages {ID, Name}; a package's services are the services whose
 * PackageIDs hold it, each limited by packageServices {PackageID, ServiceName, Count} (else unlimited);
 * serviceRecords (uses of a service), coupons {UserID, Name, Type, Count,
 * BeginTime, EndTime, UseTime, IsUse}, orders {UserID, SerialNumber, UserName, Phone, Address, Price,
 * BuildTime, OrderState}, offsprings {userID (the parent's users.ID, as Login reads it), Name, Phone, Password, Relationship}.
 */
package standin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.TongleService.fail;
import static standin.TongleService.ok;

final class TongleMine {

    /** The count the app shows as "不限". */
    private static final long UNLIMITED = 10000;

    private TongleMine() {
    }

    static void register(TongleService s) {
        Store st = s.store;

        s.method("UpLoadUserIcon", p -> {
            Map<String, Object> u = st.find("users", "ID", p.get("UserID"));
            String format = p.get("format") == null ? "" : p.get("format").toLowerCase();
            if (u == null) return fail("用户不存在");
            if (!format.matches("png|jpg|jpeg|gif|webp")) return fail("图片格式不支持");
            byte[] picture;
            try {
                picture = Base64.getMimeDecoder().decode(p.get("b") == null ? "" : p.get("b"));
            } catch (IllegalArgumentException e) {
                return fail("图片数据有误");
            }
            if (picture.length == 0) return fail("图片数据有误");
            String name = "icon_user" + Store.num(u.get("ID")) + "." + format;
            try {
                Path dir = Store.dataDir().resolve("download");
                Files.createDirectories(dir);
                Files.write(dir.resolve(name), picture);
            } catch (Exception e) {
                return fail("保存图片失败");
            }
            u.put("UserIcon", "http://" + System.getProperty(StandInServer.HOST_PROPERTY, "127.0.0.1") + "/download/" + name);
            return ok(u);
        });

        s.method("UpdateUserInfo", p -> {
            Map<String, Object> u = st.find("users", "Phone", p.get("PhoneOld"));
            if (u == null) return fail("用户不存在");
            String phone = p.get("PhoneNew");
            if (phone == null || !phone.matches("1\\d{10}")) return fail("请正确填写电话号码");
            Map<String, Object> other = st.find("users", "Phone", phone);
            if (other != null && other != u) return fail("该手机号已被注册");
            if (empty(p.get("RealName"))) return fail("姓名不能为空");
            if (empty(p.get("PassWord"))) return fail("密码不能为空");
            long age;
            try {
                age = Long.parseLong(p.get("Age").trim());
            } catch (Exception e) {
                return fail("年龄有误");
            }
            // Levels and PSID (the member package) stay as the server has them.
            u.put("RealName", p.get("RealName"));
            u.put("IDcard", p.get("IDcard") == null ? "" : p.get("IDcard"));
            u.put("Gentle", "true".equals(p.get("Gentle")));
            u.put("Age", age);
            u.put("Address", p.get("Address") == null ? "" : p.get("Address"));
            u.put("Phone", phone);
            u.put("PassWord", p.get("PassWord"));
            return ok(u);
        });

        s.method("GetPackageServiceByPackageID", p -> {
            Map<String, Object> pack = st.find("packages", "ID", p.get("PackegeID"));
            if (pack == null) return fail("您还没有购买套餐");
            List<Map<String, Object>> services = new ArrayList<>();
            for (Map<String, Object> service : st.where("services", r -> TongleHome.inPackage(r, pack.get("ID")))) {
                Map<String, Object> item = new LinkedHashMap<>(service);
                Map<String, Object> limit = null;
                for (Map<String, Object> ps : st.where("packageServices", r -> Store.same(r.get("PackageID"), pack.get("ID"))
                        && Store.same(r.get("ServiceName"), service.get("Name")))) limit = ps;
                item.put("Count", limit == null ? UNLIMITED : Store.num(limit.get("Count")));
                item.put("HadServiceCount", (long) st.where("serviceRecords", r -> Store.same(r.get("UserID"), p.get("UserID"))
                        && Store.same(r.get("ServiceID"), service.get("ID"))).size());
                services.add(item);
            }
            return ok(Store.row("Name", pack.get("Name"), "Services", services));
        });

        s.method("GetCouponsByUserID", p -> ok(st.where("coupons", r -> Store.same(r.get("UserID"), p.get("UserID")))));

        s.method("GetOrderByUserID", p -> ok(st.where("orders", r -> Store.same(r.get("UserID"), p.get("UserID")))));

        s.method("getOffspringByUserID", p -> ok(st.where("offsprings", r -> Store.same(r.get("userID"), p.get("userID")))));

        s.method("AddOffspring", p -> {
            if (st.find("users", "ID", p.get("userID")) == null) return fail("用户不存在");
            String phone = p.get("Phone");
            if (phone == null || !phone.matches("1\\d{10}")) return fail("请正确填写电话号码");
            if (empty(p.get("Name"))) return fail("姓名不能为空");
            if (empty(p.get("Password"))) return fail("密码不能为空");
            long relationship = Store.num(p.get("Relationship"));
            if (relationship < 1 || relationship > 5) return fail("请选择关系");
            if (st.find("users", "Phone", phone) != null || st.find("offsprings", "Phone", phone) != null)
                return fail("该手机号已被使用");
            return ok(st.insert("offsprings", Store.row("userID", Store.num(p.get("userID")), "Name", p.get("Name"),
                    "Phone", phone, "Password", p.get("Password"), "Relationship", relationship)));
        });

        s.method("DeleteOffspring", p -> {
            Map<String, Object> o = st.find("offsprings", "ID", p.get("OffspringID"));
            if (o == null || !Store.same(o.get("userID"), p.get("userID"))) return fail("亲情号不存在");
            st.table("offsprings").remove(o);
            return ok(null);
        });
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }
}

/*
 * Stand-in server (stubs/): the TongLe SOAP methods of this area: the service catalogue of a
 * package, the home ads, cities → hospitals → departments, rehab items, rental instruments,
 * travels, housekeeping items, and the booking of a service (table "serviceRecords").
 * Picture and page paths stored as "/files/…" are answered as full URLs on this server.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.TongleAccounts.text;
import static standin.TongleService.fail;
import static standin.TongleService.ok;

final class TongleHome {

    private TongleHome() {
    }

    static void register(TongleService s) {
        Store st = s.store;
        s.method("getServiceByPacgID", p -> ok(services(st, p.get("PackageID"))));
        s.method("getADImages", p -> ok(rows(st.table("homeAds"))));
        s.method("getCity", p -> ok(rows(st.table("cities"))));
        s.method("getHostpital", p -> ok(rows(st.table("hospitals"))));
        s.method("getHospitalByCity", p -> {
            if (st.find("cities", "ID", p.get("CityID")) == null) return fail("没有该区域");
            return ok(rows(st.where("hospitals", r -> Store.same(r.get("CityID"), p.get("CityID")))));
        });
        s.method("getDepartmentByHostpitalID", p -> {
            if (st.find("hospitals", "ID", p.get("hospitalID")) == null) return fail("没有该医院");
            return ok(rows(st.where("departments", r -> Store.same(r.get("HospitalID"), p.get("hospitalID")))));
        });
        s.method("GetAllRehabilitationMedical", p -> ok(rows(st.table("rehabItems"))));
        s.method("getInstrument", p -> ok(rows(st.table("instruments"))));
        s.method("GetAllTourismProject", p -> ok(rows(st.table("travels"))));
        s.method("getHouseholdServices", p -> ok(rows(st.table("householdServices"))));
        s.method("uploadServiceRecord", p -> book(st, p, ""));
        s.method("uploadServiceRecordChange", p -> book(st, p, p.get("other")));
    }

    /** The services a package may use: its basic services plus every paid service. */
    private static List<Map<String, Object>> services(Store st, String packageId) {
        return rows(st.where("services", r -> Boolean.TRUE.equals(r.get("IsPaidService")) || inPackage(r, packageId)));
    }

    static boolean inPackage(Map<String, Object> service, Object packageId) {
        Object ids = service.get("PackageIDs");
        if (!(ids instanceof List)) return false;
        for (Object id : (List<?>) ids) if (Store.same(id, packageId)) return true;
        return false;
    }

    /** Stores a booking of the user; a basic service only for a user whose package holds it. */
    private static TongleService.Reply book(Store st, Map<String, String> p, String other) {
        Map<String, Object> user = st.find("users", "ID", p.get("UserID"));
        if (user == null) return fail("用户不存在，请重新登录");
        Map<String, Object> service = st.find("services", "ID", p.get("ServiceID"));
        if (service == null) return fail("没有该服务");
        boolean paid = Boolean.TRUE.equals(service.get("IsPaidService"));
        if (!paid && !inPackage(service, user.get("PSID"))) return fail("您的套餐不包含该服务");
        Map<String, Object> rec = Store.row(
                "UserID", Store.num(user.get("ID")), "ServiceID", Store.num(service.get("ID")),
                "Name", service.get("Name"), "IsPaidService", paid, "Price", text(p.get("Price")),
                "PayTime", "", "PayMoney", "", "Ischeck", false, "IsClose", "0",
                "BeginTime", text(p.get("beginTime")), "EndTime", text(p.get("endTime")),
                "BuildingTime", TongleLife.now(), "CheckTime", "",
                "Meno", text(p.get("Meno")), "ServiceContent", text(p.get("ServiceContent")),
                "Other", text(other), "Out_trade_no", "");
        return ok(st.insert("serviceRecords", rec));
    }

    /** Copies of the rows for an answer: catalogue-only fields dropped, "/files/…" made full URLs. */
    private static List<Map<String, Object>> rows(List<Map<String, Object>> rows) {
        String host = "http://" + System.getProperty(StandInServer.HOST_PROPERTY, "127.0.0.1");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> m = new LinkedHashMap<>(r);
            m.remove("PackageIDs");
            m.remove("CityID");
            m.remove("HospitalID");
            m.replaceAll((k, v) -> v instanceof String && ((String) v).startsWith("/files/") ? host + v : v);
            out.add(m);
        }
        return out;
    }
}

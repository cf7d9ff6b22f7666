/*
 * Stand-in server (stubs/): the account methods of the TongLe SOAP service.
 */
package standin;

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
            return u != null && Store.same(u.get("PassWord"), p.get("password")) ? ok(u) : fail("账号或密码错误");
        });
    }
}

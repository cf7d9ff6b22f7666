package com.ralvalix.jkezt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.jkezt.configure.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import standin.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegisterTest {

    @Before
    public void setUp() {
        JkezTestSupport.startModule();
    }

    static String code(String mo) {
        Object code = null;
        for (Map<String, Object> r : ServerRule.server().store.where("jkez_code", r -> mo.equals(r.get("mo")))) code = r.get("code");
        return code == null ? null : code.toString();
    }

    @Test
    public void registerWithTheSmsCode() throws Exception {
        String mo = "13900000123";
        Register register = Robolectric.buildActivity(Register.class).setup().get();
        ((EditText) register.findViewById(R.id.et_username)).setText(mo);
        ((EditText) register.findViewById(R.id.et_pwd)).setText("abc123");
        register.findViewById(R.id.btn_ver).performClick();
        JkezTestSupport.await(() -> code(mo) != null);
        assertFalse(register.findViewById(R.id.btn_ver).isClickable());
        assertTrue(((android.widget.Button) register.findViewById(R.id.btn_ver)).getText().toString().startsWith("倒计时"));

        ((EditText) register.findViewById(R.id.et_ver)).setText(code(mo));
        register.findViewById(R.id.btn_sure).performClick();
        JkezTestSupport.await(() -> ServerRule.server().store.find("jkez_user", "mo", mo) != null);
        JkezTestSupport.await(register::isFinishing);

        assertTrue(register.isFinishing());
        Map<String, Object> user = ServerRule.server().store.find("jkez_user", "mo", mo);
        assertNotNull(user);
        assertEquals("E99A18C428CB38D5F260853678922E03", user.get("psd"));
        assertEquals(mo, AppConfig.CurrentUser.getAccount());

        // signed in, the new account has no name: 切换帐号 lists it under its phone number
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(mo);
        ((EditText) login.findViewById(R.id.et_pwd)).setText("abc123");
        login.findViewById(R.id.login_button).performClick();
        JkezTestSupport.await(login::isFinishing);
        AccountList list = Robolectric.buildActivity(AccountList.class).setup().get();
        ListView view = (ListView) list.findViewById(R.id.listview);
        shadowOf(view).populateItems();
        assertEquals(mo, ((TextView) view.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }
}

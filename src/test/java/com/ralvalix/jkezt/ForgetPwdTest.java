package com.ralvalix.jkezt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.ralvalix.jkezt.configure.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;

import java.util.Map;

import standin.ServerRule;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ForgetPwdTest {

    @Before
    public void setUp() {
        JkezTestSupport.startModule();
    }

    @Test
    public void resetPasswordTo123456() throws Exception {
        String mo = "13800000003";
        ServerRule.server().store.insert("jkez_user", standin.Store.row("mo", mo, "psd", "0", "edition", "full"));
        AppConfig.CurrentUser.setAccount(mo);
        ForgetPwd screen = Robolectric.buildActivity(ForgetPwd.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_username)).setText(mo);
        screen.findViewById(R.id.btn_ver).performClick();
        JkezTestSupport.await(() -> RegisterTest.code(mo) != null);
        ((EditText) screen.findViewById(R.id.et_ver)).setText(RegisterTest.code(mo));
        screen.findViewById(R.id.btn_sure).performClick();
        JkezTestSupport.await(() -> Shadows.shadowOf(screen).peekNextStartedActivity() != null);

        Map<String, Object> user = ServerRule.server().store.find("jkez_user", "mo", mo);
        assertEquals("E10ADC3949BA59ABBE56E057F20F883E", user.get("psd"));
        assertEquals("123456", AppConfig.CurrentUser.getPassword());
        android.content.Intent prompt = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals(PromptBoxEx.class.getName(), prompt.getComponent().getClassName());
        PromptBoxEx box = Robolectric.buildActivity(PromptBoxEx.class, prompt).setup().get();
        box.findViewById(R.id.tv_no).performClick();
        assertTrue(box.isFinishing());
        assertTrue(screen.isFinishing());
    }
}

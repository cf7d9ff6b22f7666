package com.ralvalix.jkezt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.EditText;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.db.AccountDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginTest {

    @Before
    public void setUp() {
        JkezTestSupport.startModule();
    }

    @Test
    public void loginWithRegisteredAccountSavesTheUser() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        login.findViewById(R.id.login_button).performClick();
        JkezTestSupport.await(login::isFinishing);

        assertTrue(login.isFinishing());
        assertEquals("1", AppConfig.CurrentUser.getUserId());
        assertEquals("演示用户", AppConfig.CurrentUser.getName());
        assertNotNull(new AccountDao(login).findById("1"));
    }
}

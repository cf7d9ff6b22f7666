package com.ralvalix.jkezt.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.health.human.HumanMain;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserSettingTest {

    @After
    public void tearDown() {
        JkezUserTests.finish();
    }

    @Test
    public void bodySettingsReachTheServerThenTheHumanScreenOpens() throws Exception {
        Map<String, Object> user = JkezUserTests.startWithNewUser("13900000071");
        UserSetting setting = Robolectric.buildActivity(UserSetting.class, new Intent().putExtra("UserSetting", 1)).setup().get();
        ((EditText) setting.findViewById(R.id.et_height)).setText("256");
        setting.findViewById(R.id.tv_sure).performClick();
        assertFalse(setting.isFinishing());
        assertEquals("请输入50~~255内的身高", ShadowToast.getTextOfLatestToast());

        ((EditText) setting.findViewById(R.id.et_height)).setText("158");
        ((EditText) setting.findViewById(R.id.et_age)).setText("66");
        setting.findViewById(R.id.rb_female).performClick();
        setting.findViewById(R.id.tv_sure).performClick();
        assertTrue(setting.isFinishing());
        assertEquals(HumanMain.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        JkezTestSupport.await(() -> "158".equals(user.get("height")));

        assertEquals("158", user.get("height"));
        assertEquals("66", user.get("age"));
        assertEquals("0", user.get("sex"));
        assertEquals("13900000071", AppConfig.CurrentUser.getAccount());
        assertEquals(1, AppConfig.CurrentUser.getSettingFlag());
    }
}

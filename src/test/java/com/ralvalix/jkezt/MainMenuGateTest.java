package com.ralvalix.jkezt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.configure.PrefsConfig;
import com.ralvalix.jkezt.health.fat.FatMain;
import com.ralvalix.jkezt.health.human.HumanMain;
import com.ralvalix.jkezt.model.PrefKeys;
import com.ralvalix.jkezt.user.UserSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The weight and body-fat tiles open the scale once the body data is set (the flag UserSetting stores), else UserSetting. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuGateTest {

    @After
    public void tearDown() {
        AppConfig.appKeyValid = false;
    }

    @Test
    public void scaleTilesWaitForTheBodySettings() {
        JkezTestSupport.startModule();
        MainMenu menu = Robolectric.buildActivity(MainMenu.class).setup().get();
        AppConfig.appKeyValid = true; // the checked flag, set in test code only
        AppConfig.CurrentUser.setAccount("13900001403");
        AppConfig.CurrentUser.setSex(1); // the sex alone does not open the scale tiles
        menu.onClick(menu.findViewById(R.id.rl_jkez_fat_title));
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(UserSetting.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getExtras().getInt("UserSetting"));

        menu.getSharedPreferences(PrefsConfig.PREFS_NAME, 0).edit().putInt(PrefKeys.SETTING_FLAG, 1).commit();
        menu.onClick(menu.findViewById(R.id.rl_jkez_human_title));
        assertEquals(HumanMain.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.onClick(menu.findViewById(R.id.rl_jkez_fat_title));
        assertEquals(FatMain.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.ralvalix.jkezt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.cust.CustJkezData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MainMenuTest {

    @Before
    public void setUp() {
        JkezTestSupport.startModule();
        // a fresh start: the key is unchecked (other tests may have left it set)
        AppConfig.appKeyValid = false;
    }

    @Test
    public void fromTheHostAppTheRefusedAppKeyKeepsTheTilesShut() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        CustJkezData data = new CustJkezData();
        data.setAccount("13800000001");
        data.setPwd("123456");
        data.setCompanymark("YOUR_COMPANY_MARK");
        Bundle bundle = new Bundle();
        bundle.putSerializable("CustData", data);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainMenu.class).putExtras(bundle);
        MainMenu menu = Robolectric.buildActivity(MainMenu.class, intent).setup().get();
        JkezTestSupport.await(() -> ShadowToast.showedToast("请核对APPKEY") && ShadowToast.showedToast("合作方不存在"));

        assertTrue(ShadowToast.showedToast("请核对APPKEY"));
        assertTrue(ShadowToast.showedToast("合作方不存在"));
        assertFalse(AppConfig.appKeyValid);
        ShadowToast.reset();
        menu.findViewById(R.id.rl_jkez_bp_title).performClick();
        assertEquals("请核对APPKEY", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    @Test
    public void standaloneSplashGuideThenMainMenu() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent guide = shadowOf(splash).getNextStartedActivity();
        assertEquals(Viewpager.class.getName(), guide.getComponent().getClassName());

        Viewpager pager = Robolectric.buildActivity(Viewpager.class, guide).setup().get();
        pager.startbutton(null);
        Intent menuIntent = shadowOf(pager).getNextStartedActivity();
        assertEquals(MainMenu.class.getName(), menuIntent.getComponent().getClassName());
        MainMenu menu = Robolectric.buildActivity(MainMenu.class, menuIntent).setup().get();
        assertEquals(8, new int[]{R.id.rl_jkez_bp_title, R.id.rl_jkez_bs_title, R.id.rl_jkez_bl_title, R.id.rl_jkez_health_title,
                R.id.rl_jkez_ua_title, R.id.rl_jkez_tpt_title, R.id.rl_jkez_human_title, R.id.rl_jkez_fat_title}.length);
        menu.findViewById(R.id.rl_jkez_fat_title).performClick();
        assertEquals("请核对APPKEY", ShadowToast.getTextOfLatestToast());
    }
}

package com.fendavan.tongle.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.GridView;

import com.fendavan.tongle.Activity.HomeAppointmentActivity;
import com.fendavan.tongle.Activity.HomeHealthSearchActivity;
import com.fendavan.tongle.Activity.HomeMoreActivity;
import com.fendavan.tongle.Bean.ServiceItem;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Utils.SharePrefUtil;
import com.zhy.view.CircleMenuLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import standin.ServerRule;
import standin.StandInServer;
import standin.TongleService;

/** From the entrance: 收费服务, and the circle page of member services, whose centre opens all services, where 健康查询 shows the health screen; 预约挂号 on the circle shows the old hospital list. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            if (condition.call()) return;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        fail("condition not reached");
    }

    private static android.support.v4.app.Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }

    @Test
    public void centreOpensAllServicesAndHealth() throws Exception {
        StandInServer server = ServerRule.server();
        Context app = RuntimeEnvironment.getApplication();
        SharePrefUtil.saveString(app, "user", TongleService.envelope(TongleService.ok(server.store.find("users", "ID", 1))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        waitFor(() -> shown(main) instanceof EntranceFragment); // the root
        shown(main).getView().findViewById(R.id.tv_mall).performClick();
        waitFor(() -> shown(main) instanceof MallFragment);
        MainActivity.backToFragment();
        waitFor(() -> shown(main) instanceof EntranceFragment && shown(main).getView() != null);
        shown(main).getView().findViewById(R.id.tv_circle).performClick(); // services fetched, then the circle page
        waitFor(() -> shown(main) instanceof HomePageFragment && shown(main).getView() != null);
        android.support.v4.app.Fragment page = shown(main);
        CircleMenuLayout menu = page.getView().findViewById(R.id.id_menulayout);
        assertEquals(1 + 8, menu.getChildCount()); // the centre and eight services

        page.getView().findViewById(R.id.rl_sos).performClick(); // 一键求助, with no service grid opened before
        assertEquals(com.fendavan.tongle.Activity.HomeSOSActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        for (int i = 1; i < menu.getChildCount(); i++) // 预约挂号: the old hospital list, from the server
            if ("预约挂号".equals(((android.widget.TextView) ((android.view.ViewGroup) menu.getChildAt(i)).getChildAt(1)).getText().toString()))
                menu.getChildAt(i).performClick();
        Intent appointment = shadowOf(main).getNextStartedActivity();
        HomeAppointmentActivity hospitals = Robolectric.buildActivity(HomeAppointmentActivity.class, appointment).setup().get();
        android.widget.ListView list = hospitals.findViewById(R.id.lv_hostpital);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(server.store.table("hospitals").size(), list.getAdapter().getCount());

        page.getView().findViewById(R.id.iv_center).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeMoreActivity.class.getName(), more.getComponent().getClassName());
        HomeMoreActivity moreActivity = Robolectric.buildActivity(HomeMoreActivity.class, more).setup().get();
        GridView grid = moreActivity.findViewById(R.id.gv_service);
        List<?> items = (List<?>) more.getSerializableExtra("moreservice");
        int health = -1;
        for (int i = 0; i < items.size(); i++)
            if ("健康查询".equals(((ServiceItem) items.get(i)).getName())) health = i;
        grid.performItemClick(null, health, 0);
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeHealthSearchActivity);
        assertTrue(moreActivity.isFinishing());
    }
}

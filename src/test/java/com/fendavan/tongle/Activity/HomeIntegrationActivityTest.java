package com.fendavan.tongle.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.fendavan.tongle.LifeScreens;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Widget.LuckyPanView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class HomeIntegrationActivityTest {

    private List<Map<String, Object>> rows(LifeScreens s, String table) {
        return s.server.store.where(table, r -> s.userId().equals(String.valueOf(r.get("UserID"))));
    }

    private String points(LifeScreens s) {
        return ((TextView) s.view(R.id.tv_integration)).getText().toString();
    }

    @Test
    public void signInAddsTheDaysPointsOnceAndTheWheelDrawsOncePerDayFree() throws Exception {
        final LifeScreens s = new LifeScreens("13955550006", "本人");
        for (Map<String, Object> award : s.server.store.table("awards")) award.put("Stock", 100L); // no prize runs out here
        final HomeIntegrationActivity page = new HomeIntegrationActivity();
        s.show(page);
        LifeScreens.waitFor(() -> points(s).equals("当前积分: 0") && page.mAwards != null); // the prizes the draw picks from

        s.click(R.id.tv_sign);
        LifeScreens.waitFor(() -> points(s).equals("当前积分: 10"));
        s.click(R.id.tv_sign);
        LifeScreens.waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("签到失败"));
        assertEquals(1, rows(s, "integrals").size());
        assertEquals("当前积分: 10", points(s));

        // the day's first draw is free and makes a prize record
        s.click(R.id.iv_start_btn);
        LifeScreens.waitFor(((LuckyPanView) s.view(R.id.id_luckypan))::isStart);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the wheel slows down after one or two seconds
        LifeScreens.waitFor(() -> rows(s, "winningRecords").size() == 1);
        LifeScreens.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        int pointed = ((LuckyPanView) s.view(R.id.id_luckypan)).getPointedIndex(); // the wheel stops on the prize drawn
        assertEquals(s.server.store.table("awards").get(pointed).get("Name"), rows(s, "winningRecords").get(0).get("Name"));

        // the next costs 20 points: 10 are not enough
        s.click(R.id.iv_start_btn);
        LifeScreens.waitFor(() -> "积分不足，无法抽奖".equals(ShadowToast.getTextOfLatestToast()));

        s.server.store.insert("integrals", Store.row("UserID", s.user.get("ID"), "Points", 30L, "SweepstakesRulesID", 0));
        final HomeIntegrationActivity again = new HomeIntegrationActivity();
        s.show(again);
        LifeScreens.waitFor(() -> points(s).equals("当前积分: 40") && again.mAwards != null);
        final Dialog before = ShadowDialog.getLatestDialog();
        s.click(R.id.iv_start_btn);
        LifeScreens.waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(R.id.tv_content)).getText().toString().contains("扣除您20积分"));
        ask.findViewById(R.id.tv_ok).performClick();
        assertFalse(((LuckyPanView) s.view(R.id.id_luckypan)).isShouldEnd()); // the screen is not held while the wheel spins
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        LifeScreens.waitFor(() -> rows(s, "winningRecords").size() == 2 && points(s).equals("当前积分: 20"));

        // sharing goes through the share stand-in, which reports "cancelled": no points for it
        s.click(R.id.tv_right);
        LifeScreens.waitFor(() -> ShadowToast.getTextOfLatestToast().endsWith("分享取消了"));
        assertEquals("当前积分: 20", points(s));
    }
}

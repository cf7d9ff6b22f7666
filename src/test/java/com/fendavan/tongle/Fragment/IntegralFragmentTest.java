package com.fendavan.tongle.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.tongle.Activity.HomeActivityActivity;
import com.fendavan.tongle.Activity.HomeIntegrationActivity;
import com.fendavan.tongle.LifeScreens;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.R;
import com.fendavan.tongle.Widget.RollViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IntegralFragmentTest {

    private static String status(ListView list, int i) {
        return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_statues)).getText().toString();
    }

    @Test
    public void signUpForAnActivityOnceAndTheBannerOpensDailyPoints() throws Exception {
        final LifeScreens s = new LifeScreens("13955550008", "本人");
        s.show(new IntegralFragment());
        LifeScreens.waitFor(() -> ((ListView) s.view(R.id.lv_activity)).getCount() == 3);
        ListView list = s.view(R.id.lv_activity);
        assertEquals("招募中", status(list, 1));
        assertEquals("已结束", status(list, 2));

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        LifeScreens.idle();
        assertTrue(s.activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeActivityActivity);
        assertEquals("书法交流", ((TextView) s.view(R.id.tv_name)).getText().toString());
        s.click(R.id.tv_submit);
        LifeScreens.waitFor(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        s.click(R.id.tv_submit);
        LifeScreens.waitFor(() -> "信息：您已经报过名了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, s.server.store.where("activityApplies", r -> "2".equals(String.valueOf(r.get("ActivityID")))
                && s.userId().equals(String.valueOf(r.get("UserID")))).size());

        MainActivity.backToFragment();
        LifeScreens.waitFor(() -> ((ViewGroup) s.view(R.id.top_news_viewpager)).getChildCount() == 1);
        LifeScreens.waitFor(() -> ((ListView) s.view(R.id.lv_activity)).getCount() == 3);
        RollViewPager banner = (RollViewPager) ((ViewGroup) s.view(R.id.top_news_viewpager)).getChildAt(0);
        View root = s.activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        banner.getChildAt(0).performClick();
        LifeScreens.idle();
        assertTrue(s.activity.getSupportFragmentManager().findFragmentById(R.id.fl_content) instanceof HomeIntegrationActivity);
    }
}

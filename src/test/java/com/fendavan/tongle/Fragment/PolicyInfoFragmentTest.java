package com.fendavan.tongle.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.tongle.Activity.WebViewDescActivity;
import com.fendavan.tongle.LifeScreens;
import com.fendavan.tongle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyInfoFragmentTest {

    private static ListView page(ViewPager pager, int i) {
        return ((View) pager.getAdapter().instantiateItem(pager, i)).findViewById(R.id.lv_activity);
    }

    @Test
    public void newsAreSortedIntoThreeTabsAndOpenInTheWebPage() throws Exception {
        final LifeScreens s = new LifeScreens("13955550009", "本人");
        s.show(new PolicyInfoFragment());
        final ViewPager pager = s.view(R.id.vp_Pager);
        LifeScreens.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals(2, page(pager, 0).getCount());
        assertEquals(1, page(pager, 1).getCount());
        assertEquals(1, page(pager, 2).getCount());

        s.click(R.id.tv_tab2);
        assertEquals(2, pager.getCurrentItem());
        ListView convenience = page(pager, 2);
        View row = convenience.getAdapter().getView(0, null, convenience);
        assertEquals("冬季公交线路调整", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("来自：交通局", ((TextView) row.findViewById(R.id.tv_from)).getText().toString());
        convenience.performItemClick(row, 0, 0);
        LifeScreens.idle();
        Fragment shown = s.activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(shown instanceof WebViewDescActivity);
        assertTrue(shown.getArguments().getString("url").endsWith("/files/life_news.html"));
        assertEquals("详细咨讯", ((TextView) s.view(R.id.title)).getText().toString());

        // the news opened again, and back before they arrive
        LifeScreens.leaveBeforeReply(s.activity, new PolicyInfoFragment());
        assertSame(shown, s.activity.getSupportFragmentManager().findFragmentById(R.id.fl_content));
    }
}

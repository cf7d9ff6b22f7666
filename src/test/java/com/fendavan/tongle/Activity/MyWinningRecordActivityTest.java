package com.fendavan.tongle.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.tongle.Fragment.WinningPageFragment;
import com.fendavan.tongle.LifeScreens;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
public class MyWinningRecordActivityTest {

    @Test
    public void prizesAreSplitIntoReceivedAndNotReceived() throws Exception {
        final LifeScreens s = new LifeScreens("13955550007", "本人");
        Object id = s.user.get("ID");
        s.server.store.insert("winningRecords", Store.row("UserID", id, "Name", "电饭煲", "ImageURL", "", "WinningTime", "2026/12/1 9:00:00", "IsReceive", true));
        s.server.store.insert("winningRecords", Store.row("UserID", id, "Name", "保温杯", "ImageURL", "", "WinningTime", "2026/12/2 9:00:00", "IsReceive", false));
        s.server.store.insert("winningRecords", Store.row("UserID", id, "Name", "谢谢参与", "ImageURL", "", "WinningTime", "2026/12/3 9:00:00", "IsReceive", false));
        s.show(new HomeIntegrationActivity());
        s.click(R.id.iv_prizeMine);
        final ViewPager pager = s.view(R.id.vp_Pager);
        LifeScreens.waitFor(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());

        s.click(R.id.tv_tab1);
        assertEquals(1, pager.getCurrentItem());
        LifeScreens.idle();
        ListView notReceived = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.lv_msg);
        assertEquals(1, notReceived.getCount());
        TextView state = notReceived.getAdapter().getView(0, null, notReceived).findViewById(R.id.tv_state);
        assertEquals("未领取", state.getText().toString());
        WinningPageFragment received = (WinningPageFragment) pager.getAdapter().instantiateItem(pager, 0);
        assertEquals("电饭煲", received.mWinningRecords.get(0).getName());
        assertEquals(1, received.mWinningRecords.size());

        s.click(R.id.tv_tab0);
        assertEquals(0, pager.getCurrentItem());

        // leaving the screen and coming back shows the pages in the new pager
        s.show(new HomeIntegrationActivity());
        MainActivity.backToFragment();
        LifeScreens.waitFor(() -> ((ViewPager) s.view(R.id.vp_Pager)).getAdapter() != null);
        ViewPager shown = s.view(R.id.vp_Pager);
        assertSame(shown, ((Fragment) shown.getAdapter().instantiateItem(shown, 0)).getView().getParent());

        // the prizes opened again, and back before they arrive
        Fragment below = s.activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        LifeScreens.leaveBeforeReply(s.activity, new MyWinningRecordActivity());
        assertSame(below, s.activity.getSupportFragmentManager().findFragmentById(R.id.fl_content));
    }
}

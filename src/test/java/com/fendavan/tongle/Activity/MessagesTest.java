package com.fendavan.tongle.Activity;

import static org.junit.Assert.assertEquals;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.tongle.LifeScreens;
import com.fendavan.tongle.MainActivity;
import com.fendavan.tongle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private int count = -1;

    @Test
    public void openingAMessageMarksItReadAndTheUnreadCountDrops() throws Exception {
        final LifeScreens s = new LifeScreens("13955550002", "本人");
        s.activity.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                count = intent.getIntExtra("count", -1);
            }
        }, new IntentFilter("com.fendavan.ACTION-COUNT"), Context.RECEIVER_NOT_EXPORTED);
        s.show(new MessageListActivity());
        LifeScreens.waitFor(() -> count == 2);
        ListView list = s.view(R.id.lv_serviceRecord);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_state).getVisibility());

        list.performItemClick(row, 0, 0);
        LifeScreens.idle();
        assertEquals("冬季养生讲座通知", ((TextView) s.view(R.id.tv_title)).getText().toString());
        LifeScreens.waitFor(() -> !s.server.store.where("newsReads",
                r -> s.userId().equals(String.valueOf(r.get("UserID")))).isEmpty());

        MainActivity.backToFragment();
        LifeScreens.waitFor(() -> count == 1);
        ListView again = s.view(R.id.lv_serviceRecord);
        assertEquals(View.GONE, again.getAdapter().getView(0, null, again).findViewById(R.id.tv_state).getVisibility());

        // back before the messages arrive: the unread count still goes out
        MainActivity.backToFragment();
        count = -1;
        LifeScreens.leaveBeforeReply(s.activity, new MessageListActivity());
        assertEquals(1, count);
    }
}

package com.fendavan.tongle.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.fendavan.tongle.LifeScreens;
import com.fendavan.tongle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    @Test
    public void newReminderIsListedThenEditedAndDeleted() throws Exception {
        final LifeScreens s = new LifeScreens("13955550001", "本人");
        s.show(new HomeLinkAlertActivity());
        s.click(R.id.tv_submit);                       // 自己设置
        s.click(R.id.tv_addAlarm);

        // no weekday checked: the message names the weekdays, nothing is sent
        for (int id : new int[]{R.id.cb_monday, R.id.cb_tuesday, R.id.cb_wednesday, R.id.cb_thursday,
                R.id.cb_friday, R.id.cb_saturday, R.id.cb_sunday})
            ((CheckBox) s.view(id)).setChecked(false);
        s.click(R.id.tv_submit);
        assertEquals("请选择提醒的日子！", ShadowToast.getTextOfLatestToast());

        ((CheckBox) s.view(R.id.cb_monday)).setChecked(true);
        ((CheckBox) s.view(R.id.cb_friday)).setChecked(true);
        TimePicker tp = s.view(R.id.tp_timePicker);
        tp.setCurrentHour(8);
        tp.setCurrentMinute(5);
        ((EditText) s.view(R.id.et_content)).setText("吃降压药");
        s.click(R.id.tv_submit);
        LifeScreens.waitFor(() -> ((ListView) s.view(R.id.lv_alarm)).getCount() == 1);

        List<Map<String, Object>> rows = s.server.store.where("alerts", r -> s.userId().equals(String.valueOf(r.get("UserID"))));
        assertEquals(1, rows.size());
        assertEquals("星期一,星期五,", rows.get(0).get("Tag"));
        assertEquals("8:5", rows.get(0).get("AlertTime"));
        ListView list = s.view(R.id.lv_alarm);
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("08:05", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("吃降压药", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // edit: the screen opens with the stored values
        list.performItemClick(row, 0, 0);
        LifeScreens.idle();
        assertEquals("吃降压药", ((EditText) s.view(R.id.et_content)).getText().toString());
        assertTrue(((CheckBox) s.view(R.id.cb_friday)).isChecked());
        ((CheckBox) s.view(R.id.cb_friday)).setChecked(false);
        ((EditText) s.view(R.id.et_content)).setText("量血压");
        s.click(R.id.tv_revise);
        LifeScreens.waitFor(() -> "量血压".equals(rows.get(0).get("Name")));
        assertEquals("星期一,", rows.get(0).get("Tag"));

        LifeScreens.waitFor(() -> s.view(R.id.lv_alarm) != null && ((ListView) s.view(R.id.lv_alarm)).getCount() == 1);
        ListView list2 = s.view(R.id.lv_alarm);
        list2.performItemClick(list2.getAdapter().getView(0, null, list2), 0, 0);
        LifeScreens.idle();
        s.click(R.id.tv_delect);
        LifeScreens.waitFor(() -> s.server.store.where("alerts", r -> s.userId().equals(String.valueOf(r.get("UserID")))).isEmpty());
        LifeScreens.waitFor(() -> s.view(R.id.lv_alarm) != null && ((TextView) s.view(R.id.tv_desc)).getVisibility() == android.view.View.VISIBLE);
    }
}

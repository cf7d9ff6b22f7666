package com.ralvalix.jkezt.health.bp;

import static com.ralvalix.jkezt.health.bp.BpTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.wheel.widget.views.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Manual entry: a reading typed in with its time is uploaded and appears in the trend list. */
@RunWith(RobolectricTestRunner.class)
public class BpInputTest {

    @After
    public void tearDown() {
        BpTestSupport.finish();
    }

    static void collect(View v, List<View> out) {
        if (v instanceof WheelView) out.add(v);
        if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) out.add(v);
        if (v instanceof ViewGroup && !(v instanceof WheelView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void manualEntryAppearsInTrendList() throws Exception {
        BpTestSupport.start("112");
        BpInput input = Robolectric.buildActivity(BpInput.class).setup().get();
        ListView rows = input.findViewById(R.id.listview);
        // day and time of the measurement: today, 07:30
        Calendar today = Calendar.getInstance();
        shadowOf(rows).performItemClick(0);
        input.datePicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(rows).performItemClick(1);
        input.timePicker.setHour(7);
        input.timePicker.setMinute(30);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("07:30", text(input, 1));
        // values: the three wheels start at 139/99/69; systolic to 119, diastolic to 77
        shadowOf(rows).performItemClick(2);
        Dialog values = ShadowDialog.getLatestDialog();
        List<View> views = new ArrayList<>();
        collect(values.getWindow().getDecorView(), views);
        BpTestSupport.drag(views.get(0), -20);
        BpTestSupport.drag(views.get(1), -22);
        views.get(views.size() - 1).performClick();
        assertEquals("119 mmHg", text(input, 2));
        String sentDay = JkezTestSupport.refuseTomorrow(rows, input.datePicker);
        input.findViewById(R.id.btn_save).performClick();
        until(input::isFinishing, 10);
        BpData entered = (BpData) shadowOf(input).getResultIntent().getSerializableExtra("HumanInput");
        assertEquals(77, entered.getDiastolic());
        assertTrue(entered.getCreateTime(), entered.getCreateTime().startsWith(today.get(Calendar.YEAR) + "-"));
        assertTrue(entered.getCreateTime(), entered.getCreateTime().contains(" 07:30:"));
        assertTrue(entered.getCreateTime(), entered.getCreateTime().startsWith(sentDay)); // not the refused date

        Intent trend = new Intent(RuntimeEnvironment.getApplication(), BpTread.class)
                .putExtra(BpTread.listExtraKey, new ArrayList<BpData>());
        BpTread tread = Robolectric.buildActivity(BpTread.class, trend).setup().get();
        until(() -> tread.filteredData.size() == 1, 10);
        View row = tread.adapter.getView(0, null, tread.listView);
        assertEquals("119", ((TextView) row.findViewById(R.id.tv_pcp)).getText().toString());
        assertEquals("77", ((TextView) row.findViewById(R.id.tv_pdp)).getText().toString());
        assertEquals("69", ((TextView) row.findViewById(R.id.tv_pm)).getText().toString());
        assertEquals("07:30", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("理想", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
    }

    // the value column of a row of the input list
    static String text(BpInput input, int position) {
        View v = input.adapter.getView(position, null, null);
        return ((TextView) v.findViewById(R.id.tv_content)).getText().toString();
    }
}

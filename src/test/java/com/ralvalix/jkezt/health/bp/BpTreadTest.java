package com.ralvalix.jkezt.health.bp;

import static com.ralvalix.jkezt.health.bp.BpTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.ralvalix.jkezt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;

/** Trend: server page of 20, time-slot filter, month picker, landscape chart. */
@RunWith(RobolectricTestRunner.class)
public class BpTreadTest {

    @After
    public void tearDown() {
        BpTestSupport.finish();
    }

    @Test
    public void trendListFilterMonthAndLandscape() throws Exception {
        BpTestSupport.start("111");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BpTread.class)
                .putExtra(BpTread.listExtraKey, new ArrayList<BpData>());
        BpTread tread = Robolectric.buildActivity(BpTread.class, start).setup().get();
        until(() -> tread.allData.size() == 20, 10);
        assertEquals("2026-11-22 09:31:00", ((BpData) tread.filteredData.get(0)).getCreateTime());

        // time slot: morning (08-11 h)
        tread.findViewById(R.id.ll_other).performClick();
        ShadowActivity.IntentForResult slot = shadowOf(tread).getNextStartedActivityForResult();
        BpOtherType other = Robolectric.buildActivity(BpOtherType.class, slot.intent).setup().get();
        other.findViewById(R.id.rl_morning).performClick();
        shadowOf(tread).receiveResult(slot.intent, shadowOf(other).getResultCode(), shadowOf(other).getResultIntent());
        assertEquals(4, tread.filteredData.size());
        for (Object o : tread.filteredData) assertEquals(" 09:", ((BpData) o).getCreateTime().substring(10, 14));
        assertEquals("上午", ((TextView) tread.findViewById(R.id.tv_other)).getText().toString());

        // month picker: this month has no readings
        tread.findViewById(R.id.ll_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        until(() -> "你选择的月份没有数据啦".equals(ShadowToast.getTextOfLatestToast()), 10);
        assertEquals(20, tread.allData.size());
        // November 2026 adds the two readings beyond the first page
        tread.findViewById(R.id.ll_date).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar now = Calendar.getInstance();
        BpTestSupport.drag(picker.findViewById(R.id.wv_year), 2026 - now.get(Calendar.YEAR));
        BpTestSupport.drag(picker.findViewById(R.id.wv_month), 11 - (now.get(Calendar.MONTH) + 1));
        picker.findViewById(R.id.tv_sure).performClick();
        until(() -> tread.allData.size() == 22, 10);
        assertEquals(22, tread.filteredData.size());
        assertEquals("2026-11-01 06:10:00", ((BpData) tread.allData.get(21)).getCreateTime());

        // landscape chart with all records
        tread.findViewById(R.id.ll_tread).performClick();
        Intent land = shadowOf(tread).getNextStartedActivity();
        BpTreadLandscape landscape = Robolectric.buildActivity(BpTreadLandscape.class, land).setup().get();
        until(() -> landscape.scrollView.getChildCount() > 0, 3);
        assertEquals(22, landscape.allData.size());
        assertEquals(22, landscape.filteredData.size());
    }
}

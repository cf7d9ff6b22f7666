package com.ralvalix.jkezt.health.bp;

import static com.ralvalix.jkezt.health.bp.BpTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.ServerRule;

/** Warning thresholds: a range picked in the dialog is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class BpWarningSetViewTest {

    @After
    public void tearDown() {
        BpTestSupport.finish();
    }

    static Map<String, Object> serverSet(String userId) {
        return ServerRule.server().store.find("jkez_healthset", "userid", userId);
    }

    @Test
    public void systolicRangeReachesServer() throws Exception {
        BpTestSupport.start("111");
        BpWarningSetView view = Robolectric.buildActivity(BpWarningSetView.class).setup().get();
        assertEquals("90~139", view.maxValueView.getText().toString());
        view.findViewById(R.id.ll_jkez_bpmaxwarn).performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        BpTestSupport.drag(range.findViewById(R.id.wv_maxbp), 11);
        range.findViewById(R.id.tv_sure).performClick();
        until(() -> "90~150".equals(view.maxValueView.getText().toString()), 10);
        assertEquals("90~150", view.maxValueView.getText().toString());
        assertEquals("150", serverSet("111").get("maxpcp"));
        assertEquals("90", serverSet("111").get("minpcp"));
        assertEquals(150, AppConfig.AppThresholds.BloodPressureLimits.getMaxSystolic());
    }

    @Test
    public void upperBelowLowerIsRefused() throws Exception {
        BpTestSupport.start("112");
        BpWarningSetView view = Robolectric.buildActivity(BpWarningSetView.class).setup().get();
        assertEquals("60~89", view.minValueView.getText().toString());
        view.findViewById(R.id.ll_jkez_bpminwarn).performClick();
        Dialog range = ShadowDialog.getLatestDialog();
        BpTestSupport.drag(range.findViewById(R.id.wv_minbp), 40); // lower limit 100 above the upper 89
        range.findViewById(R.id.tv_sure).performClick();
        until(() -> false, 1);
        assertEquals("最大值小于最小值,请重新选择", ShadowToast.getTextOfLatestToast());
        assertEquals("60~89", view.minValueView.getText().toString());
        assertNull(serverSet("112") == null ? null : serverSet("112").get("maxpdp"));
    }
}

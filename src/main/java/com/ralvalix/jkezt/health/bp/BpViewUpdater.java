/*
 * Static helpers that switch the blood pressure measuring screen between measuring, idle and
 * result states by setting drawables, texts and colours on views the caller passes in. The start
 * button's tag records which drawable it shows, so showIdle swaps the scanning image back to the
 * start image only when scanning was set. Result display hands the status arrow, title and value
 * colours to BpStatusIndicator, which decides them from systolic and diastolic values.
 */
package com.ralvalix.jkezt.health.bp;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.utils.DateUtils;

public final class BpViewUpdater {
    /**
     * Set to true by showMeasuring and to false by showIdle; being static, it is shared by every
     * caller.
     */
    private static boolean measuring = false;

    /**
     * Clears old values to -- with black text before the rotation animations start, so no earlier
     * result stays on screen while measuring; the arrow is rotated back to 0.
     */
    public static void showMeasuring(Context context, ImageView scanStartBtn, TextView statusTitle, ImageView statusArrow, ImageView measureStatusIcon, TextView sysValue, TextView diaValue, TextView pmValue, TextView timeValue) {
        measuring = true;
        measureStatusIcon.setBackgroundResource(R.drawable.ls_jkez_bp_pic_measuring);
        statusArrow.setBackgroundResource(R.drawable.ls_jkez_bp_pic_arrow);
        scanStartBtn.setBackgroundResource(R.drawable.ls_jkez_bp_pic_scanning);
        // The tag is set together with the background so showIdle can later tell which image the
        // button shows.
        scanStartBtn.setTag(Integer.valueOf(R.drawable.ls_jkez_bp_pic_scanning));
        sysValue.setTextColor(context.getResources().getColor(R.color.ls_jkez_Black));
        diaValue.setTextColor(context.getResources().getColor(R.color.ls_jkez_Black));
        sysValue.setText("--");
        diaValue.setText("--");
        pmValue.setText("--");
        timeValue.setText(" ");
        statusTitle.setText("");
        BpStatusIndicator.startRotateOnce(scanStartBtn);
        BpStatusIndicator.startRotateTo(statusArrow, 0.0f);
    }

    /**
     * The button's rotation is stopped and the status icon reset on every call, whatever the
     * button shows.
     */
    public static void showIdle(ImageView scanStartBtn, ImageView measureStatusIcon) {
        measuring = false;
        BpStatusIndicator.stopRotate(scanStartBtn);
        measureStatusIcon.setBackgroundResource(R.drawable.ls_jkez_bp_pic_measurement);
        // Only a button tagged with the scanning image is reset; an untagged button or one tagged
        // with another image keeps its background.
        if (scanStartBtn.getTag() != null && ((Integer) scanStartBtn.getTag()).intValue() == R.drawable.ls_jkez_bp_pic_scanning) {
            scanStartBtn.setBackgroundResource(R.drawable.ls_jkez_bp_pic_start);
            scanStartBtn.setTag(Integer.valueOf(R.drawable.ls_jkez_bp_pic_start));
        }
    }

    public static void setTextValue(TextView tv, String value) {
        tv.setText(value);
    }

    /**
     * The creation time is parsed and reformatted through DateUtils, values are shown as plain
     * integers, and the colour call runs last, after the texts are set.
     */
    public static void showResult(BpData result, ImageView scanStartBtn, TextView statusTitle, ImageView statusArrow, ImageView measureStatusIcon, TextView sysValue, TextView diaValue, TextView pmValue, TextView timeValue) {
        BpStatusIndicator.setStatusView(result.getSystolic(), result.getDiastolic(), scanStartBtn, statusTitle, statusArrow);
        timeValue.setText(DateUtils.formatDate(DateUtils.parseDate(result.getCreateTime())));
        sysValue.setText(new StringBuilder(String.valueOf(result.getSystolic())).toString());
        diaValue.setText(new StringBuilder(String.valueOf(result.getDiastolic())).toString());
        pmValue.setText(new StringBuilder(String.valueOf(result.getPulse())).toString());
        measureStatusIcon.setBackgroundResource(R.drawable.ls_jkez_bp_pic_end_measurements);
        BpStatusIndicator.setStatusTextColor(result.getSystolic(), result.getDiastolic(), sysValue, diaValue);
    }

    /**
     * Same steps as showResult, but the time gets a label prefix and the measure status icon is
     * left unchanged.
     */
    public static void showResultWithTime(BpData result, ImageView scanStartBtn, TextView statusTitle, ImageView statusArrow, TextView sysValue, TextView diaValue, TextView pmValue, TextView timeValue) {
        BpStatusIndicator.setStatusView(result.getSystolic(), result.getDiastolic(), scanStartBtn, statusTitle, statusArrow);
        timeValue.setText("测量时间：" + DateUtils.formatDate(DateUtils.parseDate(result.getCreateTime())));
        sysValue.setText(new StringBuilder(String.valueOf(result.getSystolic())).toString());
        diaValue.setText(new StringBuilder(String.valueOf(result.getDiastolic())).toString());
        pmValue.setText(new StringBuilder(String.valueOf(result.getPulse())).toString());
        BpStatusIndicator.setStatusTextColor(result.getSystolic(), result.getDiastolic(), sysValue, diaValue);
    }
}

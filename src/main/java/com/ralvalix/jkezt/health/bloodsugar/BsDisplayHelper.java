/*
 * Static helpers that fill the blood-sugar screen's value button, value and unit labels and target
 * text for four states: before measuring, last record, measurement detail and error. Each of the
 * first three delegates meal-tab highlighting and target text to BsStyles, keyed by the record
 * type; the last two also delegate the value-button background. showError keeps one shared static
 * Toast.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.health.TrapezoidButton;
import com.ralvalix.jkezt.utils.DateUtils;
import com.ralvalix.jkezt.utils.NumberUtils;

import java.util.Date;

public final class BsDisplayHelper
{

  private static Toast             toast = null;

  public static void showStartState(Context context, int type, String buttxt, float textSize,
      TrapezoidButton button1, TrapezoidButton button2, TrapezoidButton button3,
      TrapezoidButton button4, TextView vTextView, TextView unitTextView, Button valueBgView,
      TextView rangeTextView)
  {

    // Puts the start label on the value button and blanks the value and unit labels with a single
    // space.
    valueBgView.setTextSize(textSize);
    valueBgView.setText(buttxt);
    valueBgView.setBackgroundResource(R.drawable.ls_jkez_bs_button_start);
    vTextView.setText(" ");
    unitTextView.setText(" ");

    BsStyles.applyMealTabBackground(type, button1, button2, button3, button4);
    BsStyles.setTargetText(context, type, rangeTextView);
  }

  public static void showLastRecord(Context context, BsData bsData, TrapezoidButton button1,
      TrapezoidButton button2, TrapezoidButton button3, TrapezoidButton button4,
      Button valueBgButton, TextView rangeView, int mode)
  {

    int type = bsData.getType();

    BsStyles.applyMealTabBackground(type, button1, button2, button3, button4);
    // A null value is treated as "0", so toFloat and the background lookup still get a number.
    String measureValue = bsData.getValue() == null ? "0" : bsData.getValue();
    BsStyles.applyValueBackground(type, NumberUtils.toFloat(measureValue),
        valueBgButton, mode);
    BsStyles.setTargetText(context, type, rangeView);
  }

  public static void showMeasureDetail(Context context, BsData bsData, TrapezoidButton button1,
      TrapezoidButton button2, TrapezoidButton button3, TrapezoidButton button4,
      TextView valueView, TextView unitView, Button valueBgButton,
      TextView targetView, TextView timeView)
  {
    // The creation time is parsed and reformatted for the time label; the value is shown at 26sp
    // with the mmol/L unit.
    Date date = DateUtils.parseDate(bsData.getCreateTime());
    String measureTime = DateUtils.formatDate(date);
    int type = bsData.getType();
    String measureValue = bsData.getValue();
    
    timeView.setText("测量时间："+measureTime);
    valueView.setText(measureValue);
    valueView.setTextSize(26);
    unitView.setText("mmol/L");
    valueBgButton.setText("");

    BsStyles.applyMealTabBackground(type, button1, button2, button3, button4);
    // Mode 0 is passed here, whereas showLastRecord forwards its caller's mode.
    BsStyles.applyValueBackground(type, NumberUtils.toFloat(measureValue), valueBgButton,0);
    BsStyles.setTargetText(context, type, targetView);
  }

  public static void showError(Context context, String msg, TextView vTextView,
      TextView unitTextView, Button valueBgButton)
  {
    valueBgButton.setText("");
    vTextView.setText("错误");
    unitTextView.setText(" ");

    // Cancelling the earlier toast keeps rapid errors from stacking; the application context keeps
    // the calling screen out of the static field.
    if (toast != null) {
      toast.cancel();
    }
    toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
    toast.show();
  }

}

/*
 * Turns a meal-type code into the look of the blood-sugar screen: the value button's background,
 * which of four meal tabs appears pressed, and the target-range text. All three static methods
 * share one scheme. Code 0 means no time chosen, and codes 1, 2, 3 and 4 use the Pbg, Ac, Qn and
 * Morning limit pairs from AppConfig.AppThresholds.BloodSugarLimits. Those codes pair with the
 * after-meal, before-meal, night and pre-dawn tabs. Calling all three with the same mealType keeps
 * the button, tabs and text in step. Codes outside 0 to 4 leave every view unchanged, except that
 * applyValueBackground still shows the start drawable when defaultType is 1.
 */
package com.ralvalix.jkezt.health.bloodsugar;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.health.TrapezoidButton;

public final class BsStyles {

    /**
     * Shows the high drawable when val is above the chosen max, low when it is below the chosen
     * min, and normal otherwise, so a value equal to either limit counts as normal. For example,
     * with mealType 2, Ac limits of 4.4 and 7.0 and val 7.5, the button turns high, while val 7.0
     * stays normal.
     */
    public static void applyValueBackground(int mealType, float val, Button btn, int defaultType) {
        // This check comes first, so mealType 0 or a defaultType of 1 shows the start drawable
        // whatever the value, and no limit is read.
        if (mealType == 0 || 1 == defaultType) {
            btn.setBackgroundResource(R.drawable.ls_jkez_bs_button_start);
            return;
        }
        if (1 == mealType) {
            if (val > AppConfig.AppThresholds.BloodSugarLimits.getPbgMax()) {
                btn.setBackgroundResource(R.drawable.ls_jkez_bs_button_high);
            } else if (val < AppConfig.AppThresholds.BloodSugarLimits.getPbgMin()) {
                btn.setBackgroundResource(R.drawable.ls_jkez_bs_button_low);
            } else {
                btn.setBackgroundResource(R.drawable.ls_jkez_bs_button_normal);
            }
        } else if (2 == mealType) {
            if (val > AppConfig.AppThresholds.BloodSugarLimits.getAcMax()) {
                btn.setBackgroundResource(R.drawable.ls_jkez_bs_button_high);
            } else if (val < AppConfig.AppThresholds.BloodSugarLimits.getAcMin()) {
                btn.setBackgroundResource(R.drawable.ls_jkez_bs_button_low);
            } else {
                btn.setBackgroundResource(R.drawable.ls_jkez_bs_button_normal);
            }
        } else if (3 == mealType) {
            if (val > AppConfig.AppThresholds.BloodSugarLimits.getQnMax()) {
                btn.setBackgroundResource(R.drawable.ls_jkez_bs_button_high);
            } else if (val < AppConfig.AppThresholds.BloodSugarLimits.getQnMin()) {
                btn.setBackgroundResource(R.drawable.ls_jkez_bs_button_low);
            } else {
                btn.setBackgroundResource(R.drawable.ls_jkez_bs_button_normal);
            }
        } else if (4 == mealType) {
            if (val > AppConfig.AppThresholds.BloodSugarLimits.getMorningMax()) {
                btn.setBackgroundResource(R.drawable.ls_jkez_bs_button_high);
            } else if (val < AppConfig.AppThresholds.BloodSugarLimits.getMorningMin()) {
                btn.setBackgroundResource(R.drawable.ls_jkez_bs_button_low);
            } else {
                btn.setBackgroundResource(R.drawable.ls_jkez_bs_button_normal);
            }
        }
    }

    /**
     * For codes 1 to 4, exactly one tab gets its pressed drawable and the same branch sets the
     * other three back to normal, so no stale pressed tab survives a switch; code 0 resets all
     * four.
     */
    public static void applyMealTabBackground(int mealType, TrapezoidButton afterBtn, TrapezoidButton beforeBtn, TrapezoidButton nightBtn, TrapezoidButton preDawnBtn) {
        if (mealType == 0) {
            afterBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_after_meal_normal);
            beforeBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_before_meal_normal);
            nightBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_night_normal);
            preDawnBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_before_dawn_normal);
        } else if (1 == mealType) {
            afterBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_after_meal_pressed);
            beforeBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_before_meal_normal);
            nightBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_night_normal);
            preDawnBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_before_dawn_normal);
        } else if (2 == mealType) {
            beforeBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_before_meal_pressed);
            afterBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_after_meal_normal);
            nightBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_night_normal);
            preDawnBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_before_dawn_normal);
        } else if (3 == mealType) {
            nightBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_night_pressed);
            afterBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_after_meal_normal);
            beforeBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_before_meal_normal);
            preDawnBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_before_dawn_normal);
        } else if (4 == mealType) {
            preDawnBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_before_dawn_pressed);
            afterBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_after_meal_normal);
            beforeBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_before_meal_normal);
            nightBtn.setBackgroundResource(R.drawable.ls_jkez_bs_btn_night_normal);
        }
    }

    /**
     * Code 0 writes a fixed prompt in blue; codes 1 to 4 write a label, then min, a hyphen, max
     * and (mmol/L) in black. If the Ac limits are 4.4 and 7.0, code 2 ends in 4.4-7.0(mmol/L). The
     * limits are read at call time, so the text only changes when this is called again.
     */
    public static void setTargetText(Context ctx, int mealType, TextView tvTarget) {
        if (mealType == 0) {
            tvTarget.setTextColor(ctx.getResources().getColor(R.color.ls_jkez_blue));
            tvTarget.setText("\u6ce8\uff1a\u8bf7\u9009\u62e9\u65f6\u95f4");
        } else if (1 == mealType) {
            tvTarget.setTextColor(ctx.getResources().getColor(R.color.ls_jkez_Black));
            tvTarget.setText("\u6211\u7684\u76ee\u6807:"
                    + AppConfig.AppThresholds.BloodSugarLimits.getPbgMin() + "-"
                    + AppConfig.AppThresholds.BloodSugarLimits.getPbgMax() + "(mmol/L)");
        } else if (2 == mealType) {
            tvTarget.setTextColor(ctx.getResources().getColor(R.color.ls_jkez_Black));
            tvTarget.setText("\u6211\u7684\u76ee\u6807:"
                    + AppConfig.AppThresholds.BloodSugarLimits.getAcMin() + "-"
                    + AppConfig.AppThresholds.BloodSugarLimits.getAcMax() + "(mmol/L)");
        } else if (3 == mealType) {
            tvTarget.setTextColor(ctx.getResources().getColor(R.color.ls_jkez_Black));
            tvTarget.setText("\u6211\u7684\u76ee\u6807:"
                    + AppConfig.AppThresholds.BloodSugarLimits.getQnMin() + "-"
                    + AppConfig.AppThresholds.BloodSugarLimits.getQnMax() + "(mmol/L)");
        } else if (4 == mealType) {
            tvTarget.setTextColor(ctx.getResources().getColor(R.color.ls_jkez_Black));
            tvTarget.setText("\u6211\u7684\u76ee\u6807:"
                    + AppConfig.AppThresholds.BloodSugarLimits.getMorningMin() + "-"
                    + AppConfig.AppThresholds.BloodSugarLimits.getMorningMax() + "(mmol/L)");
        }
    }
}

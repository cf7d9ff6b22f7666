package com.ralvalix.jkezt.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

// screen transitions
public final class ActivityUtils {

    private ActivityUtils() {
    }

    // after a screen was opened from the given one
    public static void openTransition(Context context) {
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    // after the given screen was finished
    public static void closeTransition(Context context) {
        if (context instanceof Activity)
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    // closes the given screen and every screen below it in the task
    public static void finishAll(Activity activity) {
        activity.finishAffinity();
    }

    public static void rotate(View view, float degrees) {
        view.setRotation(degrees);
    }
}

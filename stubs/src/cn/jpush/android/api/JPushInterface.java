/*
 * Stand-in for JPush (stubs/): push is not rebuilt. The registration id is a stable id for this
 * installation, kept in the app's preferences.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    public static String getRegistrationID(Context context) {
        SharedPreferences p = context.getSharedPreferences("jpush_standin", Context.MODE_PRIVATE);
        String id = p.getString("rid", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            p.edit().putString("rid", id).apply();
        }
        return id;
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}

package com.fendavan.tongle;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.fendavan.tongle.Utils.SharePrefUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.ServerRule;
import standin.Store;
import standin.TongleService;

/** Test help for the "Mine" screens: a signed-in user on the stand-in server and the main screen. */
public final class MineRun {

    private MineRun() {
    }

    public static Store store() {
        return ServerRule.server().store;
    }

    /** Adds a user to the server and stores it as the signed-in "user", as login does. */
    public static Map<String, Object> signIn(String phone, Object... fields) {
        Map<String, Object> u = store().insert("users", Store.row("Phone", phone, "PassWord", "123456",
                "RealName", "张三", "UserIcon", "", "OpenID", "", "PSID", 0, "Levels", 1, "IDcard", "", "Gentle", true,
                "Age", 70, "Address", "幸福小区", "Sex", "1", "Money", "10000", "IsOneself", "本人",
                "PSBeginTime", "", "PSEndTime", ""));
        u.put("ID", 900L + store().table("users").size()); // clear of the seeded users' rows
        for (int i = 0; i + 1 < fields.length; i += 2) u.put((String) fields[i], fields[i + 1]);
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "user", TongleService.envelope(TongleService.ok(u)));
        return u;
    }

    public static MainActivity show(Fragment fragment) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity.changeFragment(fragment);
        ShadowLooper.idleMainLooper();
        return main;
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts of one list row, as the adapter draws it. */
    public static String row(ListAdapter adapter, int position, ViewGroup parent) {
        StringBuilder sb = new StringBuilder();
        texts(adapter.getView(position, null, parent), sb);
        return sb.toString().trim();
    }

    private static void texts(View v, StringBuilder sb) {
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append(' ');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
    }
}

package com.fendavan.tongle;

import android.support.v4.app.Fragment;
import android.view.View;

import com.fendavan.tongle.Utils.SharePrefUtil;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.Callable;

import standin.Store;
import standin.StandInServer;
import standin.TongleService;

/** Test help for the life area: a signed-in user on the stand-in server and a MainActivity to show screens in. */
public final class LifeScreens {

    public final StandInServer server = standin.ServerRule.server();
    public final Map<String, Object> user;
    public final MainActivity activity;

    public LifeScreens(String phone, String isOneself) {
        user = server.store.insert("users", Store.row("Phone", phone, "PassWord", "123456", "RealName", "张三",
                "IsOneself", isOneself, "PSID", 1, "Money", "0", "UserIcon", "", "PSBeginTime", "", "PSEndTime", ""));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharePrefUtil.saveString(activity, "user", TongleService.envelope(TongleService.ok(user)));
    }

    public String userId() {
        return String.valueOf(user.get("ID"));
    }

    public void show(Fragment f) {
        MainActivity.changeFragment(f, null);
        idle();
    }

    /** Opens the screen and goes back before its request's reply is handled; returns once the reply came. */
    public static void leaveBeforeReply(MainActivity main, Fragment f) throws Exception {
        MainActivity.changeFragment(f, null);
        main.getSupportFragmentManager().executePendingTransactions(); // the request is sent
        MainActivity.backToFragment();
        main.getSupportFragmentManager().executePendingTransactions();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    public void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Runs the main looper until the condition holds (background requests to the server finish). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            Boolean ok;
            try {
                ok = condition.call();
            } catch (RuntimeException e) {
                ok = false;
            }
            if (Boolean.TRUE.equals(ok)) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(50);
        }
    }
}

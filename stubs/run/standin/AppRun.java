/*
 * The app's start under Robolectric (stubs/run, the app's host here): starts the stand-in server,
 * runs the manifest's launcher activity, lets it run (main looper, animations, background tasks),
 * follows the activities it starts, saves a PNG of each screen that comes up into target/screens/
 * and prints the texts that screen shows. It does the launcher's part and no more; optional
 * -Drun.steps="type et_phone 13800000000; click ll_login" plays a user's taps, one every few idle rounds
 * ("type <id> <text>", "click <id>", "click-text <text>", "back").
 * Run: see README.md ("Start the app").
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = {BtDevices.Adapter.class, BtDevices.Device.class, BtDevices.Gatt.class})
public class AppRun {

    private int shots;
    private Object answered;

    @Test
    public void run() throws Exception {
        StandInServer.start(Integer.getInteger("standin.port", 0));
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        String name = System.getProperty("run.activity", launchers.get(0).activityInfo.name); // -Drun.activity=<class>: another launcher entry
        Intent intent = new Intent(main).setClassName(app, name);
        if (name.startsWith("com.ralvalix.jkezt.") && !name.endsWith(".MainActivity")) // a module screen tried on its own: the host app's module setup first (no app key)
            com.ralvalix.jkezt.cust.JkezMain.initSDK(Robolectric.buildActivity(Activity.class).setup().get());
        long seconds = Long.getLong("run.seconds", 20);
        java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> life = new java.util.HashMap<>(); // each screen's lifecycle
        Activity current = start(life, Class.forName(name), intent);
        java.util.Deque<Activity> stack = new java.util.ArrayDeque<>();
        java.util.Deque<String> steps = new java.util.ArrayDeque<>();
        for (String step : System.getProperty("run.steps", "").split(";")) if (!step.trim().isEmpty()) steps.add(step.trim());
        String lastScreen = null, lastToast = null;
        int quiet = 0;
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            if (System.getProperty("standin.device") != null) BtDevices.step(); // the device stand-in, when switched on
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.equals(lastToast)) System.out.println("TOAST " + (lastToast = toast));
            String screen = describe(current);
            boolean changed = !screen.equals(lastScreen);
            if (changed) {
                save(current, screen);
                lastScreen = screen;
            }
            quiet++;
            org.robolectric.shadows.ShadowActivity.PermissionsRequest ask = Shadows.shadowOf(current).getLastRequestedPermission();
            if (ask != null && ask != answered) { // the system's permission dialog: the user taps "allow"
                answered = ask;
                Shadows.shadowOf(current.getApplication()).grantPermissions(ask.requestedPermissions);
                int[] granted = new int[ask.requestedPermissions.length];
                current.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
            }
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                Class<?> cls = Class.forName(next.getComponent().getClassName());
                if (Activity.class.isAssignableFrom(cls)) {
                    if (!current.isFinishing()) { stack.push(current); life.get(current).pause(); }
                    Activity below = current;
                    current = start(life, cls, next);
                    if (!below.isFinishing()) life.get(below).stop();
                    lastScreen = null;
                    quiet = 0;
                    continue;
                }
            }
            if (current.isFinishing() && !stack.isEmpty()) {
                Activity done = current;
                current = stack.pop();
                try { Shadows.shadowOf(current).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent()); } catch (RuntimeException e) { if (!String.valueOf(e.getMessage()).startsWith("No intent matches")) throw e; } // not started for a result; the app's own faults show
                life.get(current).restart().resume(); // back on top: onActivityResult, onRestart, onStart, onResume
                life.remove(done).pause().stop().destroy();
                lastScreen = null;
                quiet = 0;
                continue;
            }
            if (quiet >= 3 && !steps.isEmpty()) {
                act(current, steps.poll());
                quiet = 0;
            }
        }
    }

    private static Activity start(java.util.Map<Activity, org.robolectric.android.controller.ActivityController<?>> life, Class<?> cls, Intent intent) {
        org.robolectric.android.controller.ActivityController<?> c = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup();
        life.put(c.get(), c);
        return c.get();
    }

    /** One step of -Drun.steps, as a user would do it: "type <view id> <text>" or "click <view id>". */
    private static void act(Activity a, String step) {
        String[] w = step.split("\\s+", 3);
        if (w[0].equals("back")) {
            System.out.println("STEP back");
            android.widget.PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (p != null && p.isShowing()) p.dismiss(); else if (d != null && d.isShowing()) d.onBackPressed(); else a.onBackPressed();
            return;
        }
        if (w[0].equals("click-text")) { clickText(a, step.substring(11).trim()); return; }
        if (w[0].equals("open")) { System.out.println("STEP " + step); try { a.startActivity(new Intent(a, Class.forName(w[1]))); } catch (ClassNotFoundException e) { throw new RuntimeException(e); } return; } // a screen behind the app-key gate, tried on its own
        int id = a.getResources().getIdentifier(w[1], "id", a.getPackageName());
        View v = id == 0 ? null : top(a).findViewById(id);
        System.out.println("STEP " + step + (v == null ? "  (no such view on this screen)" : ""));
        if (v == null) return;
        if (w[0].equals("type") && step.endsWith(" {sms}")) ((TextView) v).setText(lastSms()); // the health module's last code (jkez_code)
        else if (w[0].equals("type")) ((TextView) v).setText(w.length > 2 ? w[2] : "");
        else if (w[0].equals("click")) v.performClick();
        else if (w[0].equals("swipe")) { android.support.v4.view.ViewPager p = (android.support.v4.view.ViewPager) v; p.setCurrentItem(p.getCurrentItem() + 1); } // to the next page
    }

    /** "click-text <text>": clicks the first visible view showing that text (its clickable parent, or its list item). */
    private static void clickText(Activity a, String text) {
        View v = find(top(a), text);
        System.out.println("STEP click-text " + text + (v == null ? "  (no such text on this screen)" : ""));
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.getParent() instanceof android.widget.AdapterView) {
                android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return;
            }
            if (c.isClickable()) { c.performClick(); return; }
        }
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** The window a user sees: a showing popup's or dialog's, else the activity's. */
    private static View top(Activity a) {
        android.widget.PopupWindow p = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing()) return p.getContentView();
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : a.getWindow().getDecorView();
    }

    private static String lastSms() {
        Object code = null;
        try { for (java.util.Map<String, Object> r : StandInServer.start(0).store.table("jkez_code")) if (r.get("code") != null) code = r.get("code"); } catch (java.io.IOException e) { }
        return String.valueOf(code);
    }

    private static String describe(Activity a) {
        List<String> texts = new ArrayList<>();
        collect(top(a), texts);
        return a.getClass().getName() + (top(a) != a.getWindow().getDecorView() ? " (dialog/popup) " : " ") + texts;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            CharSequence h = ((TextView) v).getHint();
            if (t != null && t.length() > 0) out.add(t.toString());
            else if (h != null && h.length() > 0) out.add("(" + h + ")");
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    private void save(Activity a, String screen) throws Exception {
        View root = top(a).getRootView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screens");
        dir.mkdirs();
        File f = new File(dir, String.format("%02d-%s.png", ++shots, a.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(f)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + f + "\n  " + screen);
    }
}

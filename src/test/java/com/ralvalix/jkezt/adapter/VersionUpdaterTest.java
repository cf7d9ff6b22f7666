package com.ralvalix.jkezt.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ralvalix.jkezt.CheckVersion;
import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.MainActivity;
import com.ralvalix.jkezt.Viewpager;
import com.ralvalix.jkezt.model.VersionData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.ServerRule;
import standin.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionUpdaterTest {

    private Activity activity;

    @Before
    public void setUp() {
        JkezTestSupport.pointAtServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Waits for the screen of the given class; every screen started meanwhile goes into started. */
    private Intent awaitStarted(String className, List<String> started) throws InterruptedException {
        Intent found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
                if (className.equals(next.getComponent().getClassName())) found = next;
            }
            if (found == null) Thread.sleep(50);
        }
        return found;
    }

    @Test
    public void newerVersionOpensCheckVersionAtTheFirstStartElseNothing() throws Exception {
        Store store = ServerRule.server().store;
        List<Map<String, Object>> versions = store.table("jkez_version");
        List<Map<String, Object>> saved = new ArrayList<>(versions);
        try {
            synchronized (store) {
                versions.clear();
                versions.add(Store.row("versionNum", 1, "versionName", "1.0", "downloadUrl", "/download/jkez.apk", "content", ""));
            }
            new VersionUpdater().setUpdateFlag(activity, true);
            new VersionUpdater().checkClientVersion(activity);
            for (int i = 0; i < 100 && new VersionUpdater().getUpdateFlag(activity); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            assertFalse(new VersionUpdater().getUpdateFlag(activity));
            assertNull(shadowOf(activity).getNextStartedActivity());

            synchronized (store) {
                versions.add(Store.row("versionNum", 99, "versionName", "9.9", "downloadUrl", "/download/jkez.apk", "content", "新功能#修正"));
            }
            // the module's first start: the splash opens the guide and finishes before the answer comes
            shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            List<String> started = new ArrayList<>();
            Intent intent = awaitStarted(CheckVersion.class.getName(), started);
            assertTrue(started.contains(Viewpager.class.getName()));
            VersionData data = (VersionData) intent.getExtras().getSerializable("CheckVersion");
            assertEquals("9.9", data.getVersionName());
        } finally {
            synchronized (store) {
                versions.clear();
                versions.addAll(saved);
            }
        }
    }
}

package com.ralvalix.jkezt.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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

    private Intent awaitStarted() throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        return next;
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
            assertEquals(Viewpager.class.getName(), awaitStarted().getComponent().getClassName());
            Intent intent = awaitStarted();
            assertEquals(CheckVersion.class.getName(), intent.getComponent().getClassName());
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

package com.ralvalix.jkezt.leftmenu.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ralvalix.jkezt.CheckVersion;
import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.PromptBox;
import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.healthinfo.utils.CacheDirUtils;
import com.ralvalix.jkezt.server.UpdateService;
import com.ralvalix.jkezt.user.JkezUserTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.List;
import java.util.Map;

import standin.Store;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingTest {

    @After
    public void tearDown() {
        JkezUserTests.finish();
    }

    @Test
    public void feedbackIsStoredOnTheServer() throws Exception {
        Map<String, Object> user = JkezUserTests.startWithNewUser("13900000021");
        FeedBack feedBack = Robolectric.buildActivity(FeedBack.class).setup().get();
        ((EditText) feedBack.findViewById(R.id.et_name)).setText("字体再大一些");
        feedBack.findViewById(R.id.btn_sure).performClick();
        JkezTestSupport.await(() -> shadowOf(feedBack).peekNextStartedActivity() != null);

        List<Map<String, Object>> rows = JkezUserTests.store().where("jkez_feedback", r -> Store.same(r.get("userid"), user.get("ID")));
        assertEquals(1, rows.size());
        assertEquals("字体再大一些", rows.get(0).get("text"));
        assertEquals(PromptBox.class.getName(), shadowOf(feedBack).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearCacheDeletesOnOkOnly() throws Exception {
        JkezUserTests.startWithNewUser("13900000022");
        File cached = new File(CacheDirUtils.getCachePath(), "picture");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        ListView list = (ListView) setting.findViewById(R.id.listview);

        list.performItemClick(null, 1, 1);
        Intent prompt = shadowOf(setting).getNextStartedActivity();
        PromptBox box = Robolectric.buildActivity(PromptBox.class, prompt).setup().get();
        box.findViewById(R.id.tv_no).performClick();
        assertTrue(cached.exists());

        list.performItemClick(null, 1, 1);
        box = Robolectric.buildActivity(PromptBox.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        box.findViewById(R.id.tv_yes).performClick();
        assertFalse(cached.exists());
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedWithProgress() throws Exception {
        JkezUserTests.startWithNewUser("13900000023");
        Map<String, Object> newer = JkezUserTests.store().insert("jkez_version", Store.row("versionNum", 2, "versionName", "2.0",
                "downloadUrl", "/download/android/TongLeCall.txt", "content", "新功能#修复"));
        try {
            offerAndDownload();
        } finally {
            JkezUserTests.store().table("jkez_version").remove(newer);
        }
    }

    private static void offerAndDownload() throws Exception {
        CheckNewVersion check = Robolectric.buildActivity(CheckNewVersion.class).setup().get();
        JkezTestSupport.await(check::isFinishing);

        Intent offer = shadowOf(check).getNextStartedActivity();
        assertEquals(CheckVersion.class.getName(), offer.getComponent().getClassName());
        CheckVersion version = Robolectric.buildActivity(CheckVersion.class, offer).setup().get();
        version.findViewById(R.id.tv_sure).performClick();
        Intent start = shadowOf(version).getNextStartedService();
        while (start != null && !start.getComponent().getClassName().equals(UpdateService.class.getName())) {
            start = shadowOf(version).getNextStartedService(); // the online report started by the module comes first
        }
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());

        UpdateService service = Robolectric.buildService(UpdateService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(nm).getNotification(4));
        Application app = RuntimeEnvironment.getApplication();
        JkezTestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
        assertEquals(0, shadowOf(nm).size());
    }

    @Test
    public void aboutAndGuidePagesOpenFromTheList() {
        JkezUserTests.startWithNewUser("13900000024");
        Setting setting = Robolectric.buildActivity(Setting.class).setup().get();
        ListView list = (ListView) setting.findViewById(R.id.listview);
        list.performItemClick(null, 5, 5);
        Intent about = shadowOf(setting).getNextStartedActivity();
        VersionInfo info = Robolectric.buildActivity(VersionInfo.class, about).setup().get();
        assertEquals("版本号:1.0", ((android.widget.TextView) info.findViewById(R.id.tv_version)).getText().toString());

        list.performItemClick(null, 4, 4);
        ViewPagerShow guide = Robolectric.buildActivity(ViewPagerShow.class, shadowOf(setting).getNextStartedActivity()).setup().get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) guide.findViewById(R.id.id_viewpager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 400, 100, 0));
        pager.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_UP, 100, 100, 0));
        assertTrue(guide.isFinishing());
    }
}

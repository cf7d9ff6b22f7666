package com.ralvalix.jkezt.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.ralvalix.jkezt.JkezTestSupport;
import com.ralvalix.jkezt.broadcast.BackgroundReceiver;
import com.ralvalix.jkezt.configure.AppConfig;
import com.ralvalix.jkezt.user.JkezUserTests;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundServiceTest {

    @After
    public void tearDown() {
        AppConfig.onlineReportEnabled = false;
        JkezUserTests.finish();
    }

    @Test
    public void onlineReportReachesTheServerAndArmsTheNextOne() throws Exception {
        Map<String, Object> user = JkezUserTests.startWithNewUser("13900000041");
        AppConfig.onlineReportEnabled = true;
        Application app = RuntimeEnvironment.getApplication();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(BackgroundService.class.getName(), start.getComponent().getClassName());

        BackgroundService service = Robolectric.buildService(BackgroundService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        JkezTestSupport.await(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);

        assertNotNull(user.get("onlineTime"));
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(BackgroundReceiver.class.getName(), fired.getComponent().getClassName());
        new BackgroundReceiver().onReceive(app, fired);
        assertEquals(BackgroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}

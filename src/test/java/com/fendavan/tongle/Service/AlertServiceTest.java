package com.fendavan.tongle.Service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fendavan.tongle.Socket.MscClient;
import com.fendavan.tongle.Utils.CodeUtils;
import com.fendavan.tongle.Utils.SharePrefUtil;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import standin.ServerRule;
import standin.StandInServer;
import standin.Store;
import standin.TongleService;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AlertServiceTest {

    /** The service started at login logs on to the socket server and answers its heartbeat. */
    @Test
    public void a_logsOnAndAnswersHeartbeat() throws Exception {
        StandInServer server = ServerRule.server();
        Map<String, Object> user = server.store.insert("users", Store.row("Phone", "13900000007", "PassWord", "pw7", "RealName", "王七"));
        Application app = RuntimeEnvironment.getApplication();
        SharePrefUtil.saveString(app, "user", TongleService.envelope(TongleService.ok(user)));

        CodeUtils.startService(app);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlertService.class.getName(), started.getComponent().getClassName());
        org.robolectric.android.controller.ServiceController<AlertService> service =
                Robolectric.buildService(AlertService.class, started).create().startCommand(0, 1);

        Map<String, Object> logon = null;
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            logon = server.store.find("socketLogons", "UserID", user.get("ID"));
            if (logon != null && Store.num(logon.get("HeartbeatsAnswered")) > 0) break;
        }
        assertTrue("logged on", logon != null && MscClient.hasLogin);
        assertTrue("heartbeat answered", Store.num(logon.get("HeartbeatsAnswered")) > 0);
        service.destroy();
        Field client = AlertService.class.getDeclaredField("mscClient");
        client.setAccessible(true);
        ((MscClient) client.get(null)).Recycle();
    }

    /** A reconnect run by the heartbeat thread itself (Recycle on its own thread) keeps that thread going. */
    @Test
    public void b_reconnectKeepsHeartbeatThread() throws Exception {
        ServerRule.server();
        MscClient.NETWORKERROR = false;
        MscClient client = new MscClient();
        Field db = MscClient.class.getDeclaredField("heartbeatThread");
        db.setAccessible(true);
        Thread heartbeat = (Thread) db.get(client);
        waitFor(() -> !MscClient.NETWORKERROR && heartbeat.getState() == Thread.State.TIMED_WAITING);
        Field timer = MscClient.class.getDeclaredField("heartbeatSeconds");
        timer.setAccessible(true);
        timer.setInt(null, 0);
        MscClient.NETWORKERROR = true;
        heartbeat.interrupt(); // wakes the heartbeat thread: it sees the error and reconnects
        waitFor(() -> !MscClient.NETWORKERROR);
        Thread.sleep(300);
        assertTrue("heartbeat thread alive", heartbeat.isAlive() && db.get(client) == heartbeat);
        client.Recycle();
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(50))
            assertTrue("timed out", System.currentTimeMillis() < end);
    }
}

/*
 * Stand-in server (stubs/): the TongLe SOAP methods of this area (health readings, health archive,
 * hospital list) and the message socket server the background service keeps a connection to.
 */
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import static standin.TongleService.fail;
import static standin.TongleService.ok;

final class TongleHealth {

    private TongleHealth() {
    }

    static void register(TongleService s) {
        Store st = s.store;
        s.method("getHealthFinderRecord", p -> {
            if (st.find("users", "ID", p.get("userID")) == null) return fail("用户不存在");
            List<Map<String, Object>> rows = st.where("healthFinders", r -> Store.same(r.get("UserID"), p.get("userID")));
            // newest first: by measuring time, then by ID
            rows.sort((a, b) -> {
                int c = String.valueOf(b.get("MeasurTime")).compareTo(String.valueOf(a.get("MeasurTime")));
                return c != 0 ? c : Long.compare(Store.num(b.get("ID")), Store.num(a.get("ID")));
            });
            int count = (int) Math.max(0, Store.num(p.get("count")));
            return ok(new ArrayList<>(rows.subList(0, Math.min(count, rows.size()))));
        });
        s.method("uploadHealthFinder", p -> {
            if (st.find("users", "ID", p.get("UserID")) == null) return fail("用户不存在");
            for (String k : new String[]{"SystolicPre", "DiastolicPre", "BloodSugar", "HeartRate"})
                if (!isNumber(p.get(k))) return fail("请填写完整的健康数据");
            if (p.get("MeasurTime") == null || p.get("MeasurTime").trim().isEmpty()) return fail("缺少测量时间");
            Map<String, Object> row = Store.row("SystolicPre", p.get("SystolicPre").trim(), "DiastolicPre", p.get("DiastolicPre").trim(),
                    "BloodSugar", p.get("BloodSugar").trim(), "HeartRate", p.get("HeartRate").trim(), "MeasurTime", p.get("MeasurTime"),
                    "UserID", Store.num(p.get("UserID")), "DeviceID", 0, "BuildTime", now());
            return ok(st.insert("healthFinders", row).get("ID"));
        });
        s.method("GetHealthImage", p -> {
            if (st.find("users", "ID", p.get("UserID")) == null) return fail("用户不存在");
            return ok(st.where("healthRecords", r -> Store.same(r.get("UserID"), p.get("UserID"))));
        });
    }

    private static boolean isNumber(String v) {
        try {
            return v != null && Double.parseDouble(v.trim()) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- the message socket (MscClient / TcpClient), on the HTTP port + 1 ----
    // Frames from the app are GB2312 text: "##userID,cmd,body\r\n" commands, the heartbeat "noop",
    // or plain text (TcpClient uploads). Replies are Base64 of GB2312 text, one per line.
    // Logging on ("login", body "phone,password,type") is checked against the users table; a
    // logged-on connection gets a "noop" heartbeat every HEARTBEAT_MS and must answer it with "noop".
    // Table "socketLogons": UserID, LogonTime, HeartbeatsSent, HeartbeatsAnswered.
    // Table "socketUploads": Text, Time.

    static final long HEARTBEAT_MS = 3000;
    static final Charset GB = Charset.forName("GB2312");
    private static ServerSocket socketServer;

    /** Starts the socket server on 127.0.0.1:port (closing any earlier one); false if the port is taken. */
    static synchronized boolean startSocket(Store st, int port) {
        try {
            if (socketServer != null) socketServer.close();
            socketServer = null;
            ServerSocket server = new ServerSocket();
            server.bind(new InetSocketAddress("127.0.0.1", port));
            socketServer = server;
        } catch (IOException e) {
            StandInServer.log("socket port " + port + " not free: " + e);
            return false;
        }
        ServerSocket server = socketServer;
        List<Session> sessions = new CopyOnWriteArrayList<>();
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Session session = new Session(st, server.accept());
                    sessions.add(session);
                    daemon(() -> {
                        session.run();
                        sessions.remove(session);
                    });
                } catch (IOException e) {
                    // closed
                }
            }
        });
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Thread.sleep(HEARTBEAT_MS);
                } catch (InterruptedException e) {
                    return;
                }
                for (Session session : sessions) session.heartbeat();
            }
        });
        return true;
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "stand-in socket");
        t.setDaemon(true);
        t.start();
    }

    static final class Session {
        final Store st;
        final Socket socket;
        Map<String, Object> logon;
        boolean waiting;

        Session(Store st, Socket socket) {
            this.st = st;
            this.socket = socket;
        }

        void run() {
            StringBuilder buf = new StringBuilder();
            byte[] bytes = new byte[8192];
            try (Socket s = socket; InputStream in = s.getInputStream()) {
                for (int n; (n = in.read(bytes)) > 0; ) {
                    buf.append(new String(bytes, 0, n, GB));
                    while (buf.length() > 0 && handle(buf)) {
                        // next frame
                    }
                }
            } catch (IOException e) {
                // connection gone
            }
        }

        /** Takes one frame off the front of buf; false when the rest is an unfinished command. */
        private boolean handle(StringBuilder buf) throws IOException {
            String text = buf.toString();
            if (text.startsWith("noop")) {
                buf.delete(0, 4);
                synchronized (st) {
                    if (logon != null && waiting) {
                        logon.put("HeartbeatsAnswered", Store.num(logon.get("HeartbeatsAnswered")) + 1);
                        waiting = false;
                    }
                }
                return true;
            }
            if (text.startsWith("##")) {
                int end = text.indexOf("\r\n");
                if (end < 0) return false;
                buf.delete(0, end + 2);
                command(text.substring(2, end).split(",", 3));
                return true;
            }
            int next = nextFrame(text);
            buf.delete(0, next);
            st.insert("socketUploads", Store.row("Text", text.substring(0, next), "Time", now()));
            StandInServer.log("socket upload: " + text.substring(0, next));
            return true;
        }

        private static int nextFrame(String text) {
            int end = text.length();
            for (String mark : new String[]{"##", "noop"}) {
                int i = text.indexOf(mark, 1);
                if (i > 0) end = Math.min(end, i);
            }
            return end;
        }

        private void command(String[] f) throws IOException {
            if (f.length < 3) {
                send("##,error,bad frame");
                return;
            }
            if (!"login".equals(f[1])) {
                send("##" + f[0] + "," + f[1] + ",fail,unknown command");
                return;
            }
            String[] body = f[2].split(",", -1);
            Map<String, Object> user = body.length < 2 ? null : st.find("users", "Phone", body[0]);
            boolean ok = user != null && Store.same(user.get("PassWord"), body[1]) && Store.same(user.get("ID"), f[0]);
            StandInServer.log("socket login " + f[0] + " -> " + ok);
            if (ok) {
                synchronized (st) {
                    logon = st.insert("socketLogons", Store.row("UserID", Store.num(f[0]), "LogonTime", now(),
                            "HeartbeatsSent", 0L, "HeartbeatsAnswered", 0L));
                    waiting = false;
                }
            }
            send("##" + f[0] + ",login," + (ok ? "ok" : "fail,账号或密码错误"));
        }

        void heartbeat() {
            synchronized (st) {
                if (logon == null) return;
                logon.put("HeartbeatsSent", Store.num(logon.get("HeartbeatsSent")) + 1);
                waiting = true;
            }
            try {
                send("noop");
            } catch (IOException e) {
                // the reader sees the end
            }
        }

        private synchronized void send(String text) throws IOException {
            OutputStream out = socket.getOutputStream();
            out.write((Base64.getEncoder().encodeToString(text.getBytes(GB)) + "\r\n").getBytes(GB));
            out.flush();
        }
    }
}

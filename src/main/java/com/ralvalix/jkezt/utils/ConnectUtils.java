package com.ralvalix.jkezt.utils;

import android.os.Handler;
import android.os.Looper;

import com.ralvalix.jkezt.model.RequestParams;
import com.ralvalix.jkezt.model.ResponseData;
import com.ralvalix.jkezt.nozzle.HttpCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// posts "k=v&..." to a /jkezapp action and reads the XML answer; the callback runs on the UI thread
public final class ConnectUtils {

    public enum CONNECTSTATE {
        CONNECT_200, CONNECT_201, CONNECT_600, CONNECT_601, CONNECT_602, CONNECT_603, CONNECT_ERROR
    }

    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Handler UI = new Handler(Looper.getMainLooper());

    private ConnectUtils() {
    }

    public static void request(final String url, final String params, final RequestParams spec, final HttpCallback callback) {
        POOL.execute(new Runnable() {
            @Override
            public void run() {
                ResponseData data = null;
                try {
                    data = ResponseData.parse(post(url, params), spec);
                } catch (Exception e) {
                    LogUtils.d("ConnectUtils", url + " " + e);
                }
                final ResponseData result = data;
                UI.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) return;
                        if (result == null) callback.onError();
                        else callback.onResponse(result);
                    }
                });
            }
        });
    }

    static String post(String url, String params) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        OutputStream out = conn.getOutputStream();
        out.write((params == null ? "" : params).getBytes("UTF-8"));
        out.close();
        try {
            return new String(readAll(conn.getInputStream()), "UTF-8");
        } finally {
            conn.disconnect();
        }
    }

    public static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        try {
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        } finally {
            in.close();
        }
        return buf.toByteArray();
    }
}

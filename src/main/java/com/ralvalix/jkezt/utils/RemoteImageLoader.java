package com.ralvalix.jkezt.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// downloads and uploads of head images (in the background)
public class RemoteImageLoader {

    // the callback gets the image, or null when the download failed (on the loading thread)
    public static void loadBitmap(final String url, final ImageCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bm = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    byte[] b = ConnectUtils.readAll(conn.getInputStream());
                    bm = BitmapFactory.decodeByteArray(b, 0, b.length);
                } catch (Exception e) {
                    LogUtils.d("ImageLoader2", url + " " + e);
                }
                callback.onLoaded(bm);
            }
        }).start();
    }

    // posts the file as multipart/form-data field "file"
    public void upload(final String url, final String filePath, final String fileName) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String boundary = "----jkez" + System.currentTimeMillis();
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    DataOutputStream out = new DataOutputStream(conn.getOutputStream());
                    out.writeBytes("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
                            + fileName + "\"\r\nContent-Type: image/png\r\n\r\n");
                    out.write(ConnectUtils.readAll(new FileInputStream(filePath)));
                    out.writeBytes("\r\n--" + boundary + "--\r\n");
                    out.close();
                    LogUtils.d("ImageLoader2", "upload " + conn.getResponseCode());
                    conn.disconnect();
                } catch (Exception e) {
                    LogUtils.d("ImageLoader2", url + " " + e);
                }
            }
        }).start();
    }
}

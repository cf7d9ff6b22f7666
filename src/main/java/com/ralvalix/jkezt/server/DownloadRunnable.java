/*
 * Runnable that UpdateService runs on its own thread to GET the update URL and write the body into
 * targetFile in 256-byte reads. It sends what 3 to service.handler each time the percentage rises
 * by at least 5, and what 2 with the file when the stream ends and downloadDone is false. It sends
 * what 4 with a failure text on a status of 400 or more or an IOException.
 */
package com.ralvalix.jkezt.server;

import android.os.Message;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class DownloadRunnable implements Runnable {

    final UpdateService service;

    private final File targetFile;

    private final String url;

    DownloadRunnable(UpdateService updateService, String downloadUrl, File file) {
        service = updateService;
        url = downloadUrl;
        targetFile = file;
    }

    @Override
    public final void run() {
        URL fileUrl = null;
        Message message;
        try {
            fileUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        HttpURLConnection connection = null;
        DataInputStream in = null;
        FileOutputStream out = null;
        try {
            connection = (HttpURLConnection) fileUrl.openConnection();
            // Sets only a 5-second connect timeout; no read timeout is set.
            connection.setConnectTimeout(5000);
            connection.setRequestMethod("GET");
            connection.connect();
            in = new DataInputStream(
                    connection.getInputStream());
            long length = connection.getContentLength();
            out = new FileOutputStream(targetFile);
            byte buffer[] = new byte[256];
            double downloaded = 0.0D;
            // Statuses below 400 are treated as success and the body is copied.
            if (connection.getResponseCode() < 400) {
                // 将更新的内容写到本地
                do {
                    int count = in.read(buffer);
                    if (count <= 0)
                        break;
                    out.write(buffer, 0, count);
                    downloaded += count;
                    // Computed in double before the cast: 512 of 2048 bytes gives 25.
                    int percent = (int) ((downloaded / length) * 100D);
                    // service.progress is shared with UpdateHandler; the 5-point step limits
                    // notification redraws to about twenty.
                    if (percent - service.progress >= 5) {
                        service.progress = percent;
                        message = service.handler.obtainMessage(3,
                                service.progress);
                        service.handler.sendMessage(message);
                    }
                } while (true);
                if (!service.downloadDone) {
                    message = service.handler.obtainMessage(2, targetFile);
                    service.handler.sendMessage(message);
                }
            } else {
                message = service.handler.obtainMessage(4, "下载更新文件失败");
                service.handler.sendMessage(message);
            }
            // Closes on the normal path; the finally block closes again, and closeQuietly only
            // prints any IOException from that.
            connection.disconnect();
            out.close();
            in.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            message = service.handler.obtainMessage(4, "下载更新文件失败");
            service.handler.sendMessage(message);
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            if (connection != null)
                connection.disconnect();
        }
    }

    /**
     * Null-tolerant close that prints rather than throws, so cleanup in finally cannot raise.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Downloads an APK to external storage behind a progress dialog and then opens the system
 * installer for it. ShowDownloadDialog shows a dialog holding a progress bar and a cancel button,
 * then starts a worker thread that streams the body at HttpHelper.APKURLcall into SaveFileName.
 * The worker reports through mHandler with DOWN_UPDATE, DOWN_OVER or DOWN_ERROR. The handler then
 * updates the bar, calls installApk, or dismisses the dialog with a failure toast. progress and
 * interceptFlag are the state shared between the worker and the handler's thread.
 */
package com.fendavan.tongle.Manage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.fendavan.tongle.Net.HttpHelper;
import com.fendavan.tongle.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

//APK动态下载安装
public class DownLoadApk {

    private ProgressBar mProgressBar;

    private static final int DOWN_UPDATE = 1;
    private static final int DOWN_OVER = 2;
    private static final int DOWN_ERROR = 3;

    /**
     * Built once when the class loads, from the external storage root, so the APK always lands at
     * the same path.
     */
    private static final String SavePath = android.os.Environment.getExternalStorageDirectory() + "/AppAlert/";
    private static final String SaveFileName = SavePath + "TongLeCall.apk";

    private int progress = 0;
    /**
     * Set by the cancel button on the UI thread and read by the download loop after each write;
     * volatile makes that change visible across threads.
     */
    private volatile Boolean interceptFlag = false;

    /**
     * The no-argument Handler attaches to the Looper of the creating thread, so the object must be
     * built on a thread with a Looper, normally the UI thread, for the handler to touch views.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    mProgressBar.setProgress(progress);
                    break;
                case DOWN_OVER:
                    installApk();
                    break;
                case DOWN_ERROR:
                    mDownLoadDialog.dismiss();
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

        ;
    };

    private AlertDialog mDownLoadDialog;
    private Context context;

    public DownLoadApk(Context context) {
        this.context = context;
    }

    private void downloadApk() {
        new Thread() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    URL url = new URL(HttpHelper.APKURLcall);
                    Log.v("JJ", HttpHelper.APKURLcall);
                    conn = (HttpURLConnection) url
                            .openConnection();
                    conn.connect();
                    // Progress is count over this length times 100, so with 102400 bytes in total
                    // and 51200 read it is 50; getContentLength gives -1 when the server sends no
                    // length.
                    int length = conn.getContentLength();
                    is = conn.getInputStream();

                    File file = new File(SavePath);
                    if (!file.exists()) {
                        // mkdir creates only the last directory of the path.
                        file.mkdir();
                    }
                    File apkFile = new File(SaveFileName);
                    if (apkFile.exists()) {
                        apkFile.delete();
                    }
                    fos = new FileOutputStream(apkFile);

                    int count = 0;
                    byte buf[] = new byte[1024];

                    do {
                        int numread = is.read(buf);
                        count += numread;
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        mHandler.sendEmptyMessage(DOWN_UPDATE);
                        // read returns -1 at end of stream; only this branch posts DOWN_OVER, so a
                        // cancelled download never installs.
                        if (numread <= 0) {
                            // 下载完成通知安装
                            mHandler.sendEmptyMessage(DOWN_OVER);
                            break;
                        }
                        fos.write(buf, 0, numread);
                    } while (!interceptFlag);// 点击取消就停止下载.

                    fos.close();
                    is.close();
                } catch (MalformedURLException e) {
                    Log.v("JJ", e.toString());
                    mHandler.sendEmptyMessage(DOWN_ERROR);
                } catch (IOException e) {
                    Log.v("JJ", e.toString());
                    mHandler.sendEmptyMessage(DOWN_ERROR);
                } finally {
                    try {
                        if (fos != null) fos.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        if (is != null) is.close();
                    } catch (IOException ignored) {
                    }
                    if (conn != null) conn.disconnect();
                }

            }
        }.start();
    }

    public void ShowDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("正在下载中...");
        final LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.layout_dialog_update, null);
        mProgressBar = (ProgressBar) v.findViewById(R.id.pb_Update);
        builder.setView(v);
        builder.setCancelable(false);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                interceptFlag = true;
            }
        });
        mDownLoadDialog = builder.create();
        mDownLoadDialog.show();
        // The download starts only after the dialog and mProgressBar exist, since the handler's
        // messages use them.
        downloadApk();
    }


    private void installApk() {
        mDownLoadDialog.dismiss();
        File apkfile = new File(SaveFileName);
        if (!apkfile.exists()) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the install screen start from a context that may not be an Activity.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A file URI with the package-archive MIME type makes ACTION_VIEW open the system
        // installer for the saved APK.
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()),
                "application/vnd.android.package-archive");
        context.startActivity(i);
    }
}

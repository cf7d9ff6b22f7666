/*
 * Handler on the looper that UpdateService passes in, turning the service's messages into UI work.
 * what 0 toasts obj, and 3 redraws the download notification from service.progress. what 2 cancels
 * the notification, opens the file with an installer intent, clears the update flag and stops the
 * service. what 4 cancels the notification, toasts the error and stops the service; other codes
 * are ignored.
 */
package com.ralvalix.jkezt.server;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.ralvalix.jkezt.R;
import com.ralvalix.jkezt.adapter.VersionUpdater;

import java.io.File;

final class UpdateHandler extends Handler {

    /**
     * Gives access to the service's shared progress, RemoteViews, builder and manager.
     */
    final UpdateService service;
 
    private Context context;
    public UpdateHandler(UpdateService service, Looper looper, Context context) {
        super(looper);
        this.service = service;
        this.context = context;
        
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
       
        // A null message is ignored.
        if(message != null)
            switch(message.what)
            {
            case 0: 
            	//吐丝提示
            	 Toast.makeText(context, message.obj.toString(), Toast.LENGTH_SHORT).show();
                break;

            case 3: 
            	//更新通知
                service.remoteViews.setTextViewText(R.id.tvProcess,
                        (new StringBuilder("已下载")). append(service.progress).append("%").toString());
                service.remoteViews.setProgressBar(R.id.pbDownload, 100, service.progress, false);
                service.notificationBuilder.setContent(service.remoteViews);
                Notification notification = service.notificationBuilder.build();
                // Reusing NOTIFICATION_ID replaces the existing notification instead of adding
                // another.
                service.notificationManager.notify(UpdateService.NOTIFICATION_ID, notification);
                break;

            case 2:
            	//下载完成，弹出提示安装
                service.progress = 0;
                service.notificationManager.cancel(UpdateService.NOTIFICATION_ID);
                File file = (File)message.obj;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is needed because context is a Service, not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction(Intent.ACTION_VIEW);
                // A file Uri with the APK MIME type routes the intent to the package installer.
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                context.startActivity(intent);
                (new VersionUpdater()).setUpdateFlag(service, false);
                service.stopSelf();
                break;
                
            case 4:
            	//下载失败，取消通知
                service.notificationManager.cancel(UpdateService.NOTIFICATION_ID);
                // obj may be null, in which case no toast is shown.
                if (message.obj != null)
                    Toast.makeText(context, message.obj.toString(), Toast.LENGTH_SHORT).show();
                service.stopSelf();
                break;
            }
    }

}

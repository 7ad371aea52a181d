/*
 * Downloads the APK named by the intent's Version extra and hands it to the system installer.
 * While the download runs, a progress notification is updated under one fixed id, and the shared
 * Constant.DownLoadingApk flag is set in onStart and cleared in onFinish, so intents handled while
 * it is set skip starting another download. On success an ACTION_VIEW intent for the package file
 * opens the install screen.
 */
package cn.melvorio.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;

import cn.melvorio.R;
import cn.melvorio.model.Constant;
import cn.melvorio.model.Version;
import cn.melvorio.util.ApiClient;

import com.lzy.imagepicker.util.ProviderUtil;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.io.File;

public class UpdateService extends IntentService {

    private static final int NOTIFICATION_ID = 189;

    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    private String apkUrl;

    public UpdateService() {
        super("UpdateService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            // The Version comes from the intent_object extra; when a download is already marked as
            // running, this intent does nothing.
            Version version = intent.getParcelableExtra("intent_object");
            if (!Constant.DownLoadingApk) {
                downloadApk(version.getUrl());
            }
        }
    }

    /**
     * 下载APK
     */
    private void downloadApk(String url) {
        // The file name is the current time in milliseconds plus .apk, so each download writes a
        // new file.
        ApiClient.executeRequest(url, this, new FileCallback(System.currentTimeMillis() + ".apk") {
            @Override
            public void onFinish() {
                super.onFinish();
                Constant.DownLoadingApk = false;
            }

            @Override
            public void onStart(Request<File, ? extends Request> request) {
                super.onStart(request);
                Constant.DownLoadingApk = true;
            }

            @Override
            public void onSuccess(Response<File> response) {
                String absoluteFile = response.body().getAbsolutePath();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is needed because the activity is started from a Service context rather
                // than an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // Android 7.0 及以上需通过 FileProvider 获取 content:// Uri
                    uri = FileProvider.getUriForFile(UpdateService.this, ProviderUtil.getFileProviderName(UpdateService.this), new File(absoluteFile));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(new File(absoluteFile));
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
                startActivity(intent);
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                // fraction runs from 0 to 1, so 0.375 becomes 37 after truncation, shown as 37% on
                // a bar with a maximum of 100.
                int percentage = (int) (progress.fraction * 100);
                // The manager and builder are created on the first progress callback and reused,
                // so each update replaces the same notification under NOTIFICATION_ID.
                if (notificationManager == null) {
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                }
                if (builder == null) {
                    builder = createNotificationBuilder();
                }
                builder.setContentText(percentage + "%");
                builder.setProgress(100, percentage, false);
                Notification notification = builder.build();
                notificationManager.notify(NOTIFICATION_ID, notification);
            }
        });
    }

    private NotificationCompat.Builder createNotificationBuilder() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        builder.setSmallIcon(R.mipmap.icon);
        builder.setTicker("\u7334\u8001\u5e08\u66f4\u65b0");
        builder.setContentTitle("\u4e0b\u8f7d\u7334\u8001\u5e08");
        // The content intent wraps an empty Intent, and auto-cancel removes the notification when
        // it is tapped.
        builder.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_CANCEL_CURRENT));
        builder.setAutoCancel(true);
        return builder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are dropped on destroy; downloadProgress recreates them if a progress
        // callback arrives afterwards.
        notificationManager = null;
        builder = null;
    }
}

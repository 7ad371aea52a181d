/*
 * Posts a status bar notification for an incoming message whose tap opens WelComeActivity. init
 * must run first to capture the context and NotificationManager and, on Android 8.0 and above,
 * register the channel. Until then, or for a null message, onNewMsg returns without doing
 * anything.
 */
package cn.melvorio.model;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import cn.melvorio.R;
import cn.melvorio.ui.WelComeActivity;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 通知栏提醒: 收到系统消息时在通知栏显示它的内容, 点击进入应用。
 */
public class EaseNotifier {
    private static final String CHANNEL_ID = "system_message";
    private static final int NOTIFY_ID = 341;
    private Context appContext;
    private NotificationManager notificationManager;

    public void init(Context context) {
        // Prefers the application context so this object does not keep an activity alive; falls
        // back to the given context when that is null.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        notificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // From API 26 a notification posted to an unregistered channel is not shown, so the
        // channel must exist before onNewMsg runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "系统消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * 系统消息显示附件的文字, 其它消息显示消息文字; 新消息替换上一条提醒。
     */
    public void onNewMsg(IMMessage message) {
        if (notificationManager == null || message == null) {
            return;
        }
        String content = message.getContent();
        // A SysAttachment's text replaces the message text even when it is empty, in which case
        // the default line below is used.
        if (message.getAttachment() instanceof SysAttachment) {
            content = ((SysAttachment) message.getAttachment()).getContent();
        }
        if (TextUtils.isEmpty(content)) {
            content = "你有一条新消息";
        }
        Intent intent = new Intent(appContext, WelComeActivity.class);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The fixed request code with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes
        // it on each call.
        PendingIntent pendingIntent = PendingIntent.getActivity(appContext, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(appContext, CHANNEL_ID)
                .setSmallIcon(R.mipmap.icon)
                .setContentTitle("系统消息")
                .setContentText(content)
                .setTicker(content)
                .setWhen(message.getTime())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(NOTIFY_ID, builder.build());
    }
}

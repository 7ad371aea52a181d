/*
 * Wraps the NIMClient instant-messaging SDK for the app as a lazily created singleton, and init
 * must run once with a Context before the other members are used, because it sets the context, the
 * screen list and the notifier. init starts the SDK with the saved login credentials and the
 * options built here. Only in the app's main process does it also register observers, the locale
 * receiver, the custom attachment parser and the notifier. The observers kick some other logged-in
 * clients, open the main screen with a "conflict" flag when the SDK stops logging in
 * automatically, and turn custom notifications into a user-cache broadcast or a stored local
 * message. The send helpers build text, image, audio, gift and chat-room messages, add the current
 * user's name and avatar from Constant.baseInfo, and hand them to the SDK. A user lookup that
 * misses the local cache is fetched once per account, and callbacks for the same account are
 * queued while that request is in flight.
 */
package cn.melvorio.util;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CustomParser;
import cn.melvorio.model.EaseNotifier;
import cn.melvorio.model.GiftAttachment;
import cn.melvorio.model.MessageObject;
import cn.melvorio.model.SysAttachment;
import cn.melvorio.netease.util.NimPathUtils;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.WelComeActivity;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimStrings;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.auth.OnlineClient;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MessageNotifierCustomization;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.IMMessageFilter;
import com.netease.nimlib.sdk.team.model.UpdateTeamAttachment;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 云信管理类
 *
 */
public class NimManager {

    /**
     * The class lock makes concurrent first calls share one object, but that object stays unusable
     * until init supplies a Context.
     */
    public static synchronized NimManager getInstance() {
        if (instance == null) {
            instance = new NimManager();
        }
        return instance;
    }

    private static NimManager instance = null;
    private Context context;
    /**
     * Registered screens, newest first. The list is null until init, and the add, remove and clear
     * methods do nothing while it is null.
     */
    private List<BaseActivity> activities = null;
    /**
     * Created only in the main process, so getNotifier returns null in other processes and before
     * init.
     */
    private EaseNotifier notifier;

    private NimManager() {
    }

    /**
     * Kept so getUserInfoProvider hands out the same provider that was given to the SDK options.
     */
    private UserInfoProvider userInfoProvider;
    /**
     * Maps an account being fetched to the callbacks waiting for it. An entry exists only while
     * that account's request is in flight, which is how repeat fetches are merged.
     */
    private Map<String, List<RequestCallback<NimUserInfo>>> pendingUserInfoCallbacks = new ConcurrentHashMap<>();

    public void init(Context context) {
        this.context = context;
        // A repeat init keeps the existing list, so screens already added are not lost.
        if (activities == null) {
            activities = new ArrayList<>();
        }
        // context must be assigned before this line because both builders read it. buildLoginInfo
        // gives null when the stored user id or IM token is empty, and the SDK then has no
        // credentials for an automatic login.
        NIMClient.init(this.context, buildLoginInfo(), buildSDKOptions());

        // Application startup code can run in several processes of the app. Observers, receivers
        // and the notifier are set up only when the current process name equals the package name.
        if (isMainProcess()) {
            // 注册监听
            registerObservers();

            // 初始化消息提醒
            NIMClient.toggleNotification(true);
            //注册语言变化监听
            toggleLocaleReceiver(true);

            // 注册自定义消息附件解析器
            NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomParser());
            NimPathUtils.init(this.context, null);
            //初始化通知栏消息
            notifier = new EaseNotifier();
            notifier.init(this.context);
        }
    }

    private LoginInfo buildLoginInfo() {
        String account = PrefUtils.getUserId(context);
        String token = PrefUtils.getImToken(context);
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(token)) {
            return null;
        } else {
            return new LoginInfo(account, token);
        }
    }

    public EaseNotifier getNotifier() {
        return notifier;
    }

    private SDKOptions buildSDKOptions() {
        // Among its settings, the options preload attachment thumbnails and size them at 0.515625
        // of ScreenUtils.screenWidth: a 1080-pixel width gives 556.875, which the int cast cuts to
        // 556. They also install a user info provider and turn on read receipts.
        SDKOptions options = new SDKOptions();
        // 如果将新消息通知提醒托管给 SDK 完成，需要添加以下配置。
        applyStatusBarConfig(options);

        // app根目录
        String packageName = context.getPackageName();
        // With package cn.melvorio this becomes "<external storage root>/cn.melvorio/nim".
        options.sdkStorageRootPath = Environment.getExternalStorageDirectory() + "/" + packageName + "/nim";
        // 配置数据库加密秘钥
        options.databaseEncryptKey = "NETEASE";
        // 配置是否需要预下载附件缩略图
        options.preloadAttach = true;
        // 配置附件缩略图的尺寸大小
        options.thumbnailSize = (int) (0.515625 * ScreenUtils.screenWidth);
        // 用户信息提供者
        options.userInfoProvider = userInfoProvider = new UserInfoProvider() {

            @Override
            public UserInfo getUserInfo(String account) {
                // The lookup uses the SDK's local cache. On a miss it starts a background fetch
                // with no callback and still returns null, so the data only appears on a later
                // call.
                NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
                if (userInfo == null)
                    fetchUserInfo(account, null);
                return userInfo;
            }

            @Override
            public String getDisplayNameForMessageNotifier(String account, String sessionId, SessionTypeEnum sessionType) {
                // Reads only the local cache and never fetches, so an account not yet cached
                // yields a null name.
                NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(account);
                return info != null ? info.getName() : null;
            }

            @Override
            public Bitmap getAvatarForMessageNotifier(SessionTypeEnum sessionTypeEnum, String s) {
                // The second argument is the account. Without a cached entry no avatar is loaded
                // and null is returned.
                UserInfo info = NIMClient.getService(UserService.class).getUserInfo(s);
                if (info != null) {
                    return ImageLoader.loadBitmapSync(context, info.getAvatar());
                }
                return null;
            }
        };
        // 定制通知栏提醒文案
        options.messageNotifierCustomization = notifierCustomization;
        // 配置是否需要已读回执
        options.sessionReadAck = true;
        return options;
    }

    private void applyStatusBarConfig(SDKOptions options) {
        options.statusBarNotificationConfig = buildStatusBarConfig();
    }

    private StatusBarNotificationConfig buildStatusBarConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // Tapping a notification opens WelComeActivity.
        config.notificationEntrance = WelComeActivity.class;
        config.notificationSmallIconId = R.mipmap.icon;
        config.notificationColor = ContextCompat.getColor(context, R.color.colorPrimary);
        // The sound is a raw resource addressed by an android.resource URI with the package name
        // written out, so it resolves only while the app's package is cn.melvorio.
        config.notificationSound = "android.resource://cn.melvorio/raw/msg";
        config.ledARGB = Color.GREEN;
        // The LED blinks green, 1000 ms on and 1500 ms off, a cycle of 2.5 seconds.
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        return config;
    }

    /**
     * Fetches one account from the server and merges concurrent requests. The first call registers
     * a list and sends the request, while later calls for the same account only append their
     * callback. For example, calls for "a" with callbacks c1 and then c2, made before the reply,
     * send one request, and on code 200 both get onSuccess with the same user. An empty or null
     * account is ignored.
     */
    public void fetchUserInfo(final String account, final RequestCallback<NimUserInfo> callback) {
        if (TextUtils.isEmpty(account))
            return;
        // A request for this account is already running, so this call joins it instead of sending
        // another. A null callback adds nothing.
        if (pendingUserInfoCallbacks.containsKey(account)) {
            if (callback != null)
                pendingUserInfoCallbacks.get(account).add(callback);
            return;
        }

        List<RequestCallback<NimUserInfo>> userInfoCallbacks = new ArrayList<>();
        if (callback != null)
            userInfoCallbacks.add(callback);

        // The entry is registered before the request is sent, so calls that arrive while it is in
        // flight find it.
        pendingUserInfoCallbacks.put(account, userInfoCallbacks);

        List<String> accounts = new ArrayList<>(1);
        accounts.add(account);
        NIMClient.getService(UserService.class).fetchUserInfo(accounts)
                .setCallback(new RequestCallbackWrapper<List<NimUserInfo>>() {

                    @Override
                    public void onResult(int code, List<NimUserInfo> users, Throwable exception) {
                        // On an exception, the callback passed to this call gets onException and
                        // the entry is removed.
                        if (exception != null) {
                            if (callback != null)
                                callback.onException(exception);
                            pendingUserInfoCallbacks.remove(account);
                            return;
                        }
                        LogUtils.error("onResult", code + "users=" + (users == null ? 0 : users.size()));
                        NimUserInfo user = null;
                        // Read before the loop; it is true when at least one caller is waiting.
                        boolean isNotifyRegisted = pendingUserInfoCallbacks.get(account).size() > 0;
                        // Only a 200 reply with a non-empty list yields a user. A 200 reply with
                        // an empty or null list still reports onSuccess, with a null user.
                        if (code == 200 && users != null && !users.isEmpty()) {
                            user = users.get(0);
                        }

                        if (isNotifyRegisted) {
                            for (RequestCallback<NimUserInfo> callback : pendingUserInfoCallbacks.get(account)) {
                                // Any code other than 200 goes to onFailed with that code.
                                if (code == 200) {
                                    callback.onSuccess(user);
                                } else {
                                    callback.onFailed(code);
                                }
                            }
                        }
                        // Removing the entry lets the next fetch for this account send a new
                        // request.
                        pendingUserInfoCallbacks.remove(account);
                    }
                });

    }

    public boolean isMainProcess() {
        // Needs context from init. True when this process's name equals the package name.
        return context.getPackageName().equals(getProcessName(context));
    }

    /**
     * Scans the running processes for this process id. If no named match is found, it sleeps 100
     * ms and scans again, so the call does not return until a name is found.
     */
    public static final String getProcessName(Context context) {
        String processName = null;
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        while (true) {
            for (ActivityManager.RunningAppProcessInfo info : am
                    .getRunningAppProcesses()) {
                if (info.pid == android.os.Process.myPid()) {
                    processName = info.processName;

                    break;
                }
            }
            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }

            // take a rest and again
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                // An interrupt is only printed, and the loop goes on.
                e.printStackTrace();
            }
        }
    }

    public UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    /**
     * Handles the list of this account's other logged-in clients. It unregisters itself first, so
     * only the first event after registration is acted on.
     */
    private Observer<List<OnlineClient>> onlineClientObserver = new Observer<List<OnlineClient>>() {
        @Override
        public void onEvent(List<OnlineClient> onlineClients) {
            LogUtils.error("status", NIMClient.getStatus().getValue() + "");
            NIMClient.getService(AuthServiceObserver.class).observeOtherClients(onlineClientObserver, false);
            if (onlineClients != null && onlineClients.size() > 0) {
                for (final OnlineClient client : onlineClients) {
                    // 只踢掉客户端类型为 1、2 的其他登录端
                    if (client.getClientType() == 1
                            || client.getClientType() == 2) {
                        LogUtils.error("clientsObserver", client.getClientIp() + "\n" +
                                client.getOs() + "\n" +
                                client.getClientType() + "\n" +
                                client.getLoginTime());
                        // The kick result is only logged, with no retry.
                        NimManager.getInstance().kickClient(client, new RequestCallback<Void>() {

                            @Override
                            public void onSuccess(Void param) {
                                LogUtils.error("onSuccess", "----");
                            }

                            @Override
                            public void onFailed(int code) {
                                LogUtils.error("onFailed", code + "");
                            }

                            @Override
                            public void onException(Throwable exception) {
                                LogUtils.error("onException", exception + "");
                            }
                        });
                    }
                }
            }
        }
    };

    // 注册在线状态、消息过滤和自定义通知的监听
    private void registerObservers() {
        // Registered here, and removed by the observer itself on its first event.
        NIMClient.getService(AuthServiceObserver.class).observeOtherClients(onlineClientObserver, true);
        // 监听在线状态
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode statusCode) {
                LogUtils.error("AuthServiceObserver", statusCode.getValue() + "");
                // When the status is one the SDK will not recover from by logging in again on its
                // own, MainActivity is opened with a boolean "conflict" extra.
                if (statusCode.wontAutoLogin()) {
                    startMainActivity("conflict");
                }
            }
        }, true);
        //过滤不需要处理的消息，如群组icon设置的消息
        NIMClient.getService(MsgService.class).registerIMMessageFilter(new IMMessageFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                // Returning true hides a team update message if any of its updated fields is the
                // icon, even when other fields changed as well.
                if (message.getAttachment() != null && message.getAttachment() instanceof UpdateTeamAttachment) {
                    UpdateTeamAttachment attachment = (UpdateTeamAttachment) message.getAttachment();
                    for (Map.Entry<TeamFieldEnum, Object> field : attachment.getUpdatedFields().entrySet()) {
                        if (field.getKey() == TeamFieldEnum.ICON) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        //监听自定义通知
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(new Observer<CustomNotification>() {
            @Override
            public void onEvent(CustomNotification customNotification) {
                LogUtils.error("CustomNotification", customNotification.getContent() + "");
                //解析系统消息
                SysAttachment attachment = JsonUtils.parseAs(customNotification.getContent(), SysAttachment.class);
                // Content that JsonUtils cannot turn into a SysAttachment ends handling here.
                if (attachment == null) {
                    return;
                }
                // Nothing is done while Constant.UUID is empty.
                if (TextUtils.isEmpty(Constant.UUID))
                    return;
                // The action "refresh_user_cache", compared ignoring case, becomes an app
                // broadcast with that action. Any other action is saved as a local P2P custom
                // message from MessageObject.MANAGER_USER and raised through the notifier.
                if (attachment.getAction().equalsIgnoreCase("refresh_user_cache"))
                    context.sendBroadcast(new Intent("refresh_user_cache"));
                else {
                    IMMessage message = MessageBuilder.createCustomMessage(MessageObject.MANAGER_USER.getId(), SessionTypeEnum.P2P, attachment);
                    // The true flag asks the SDK to notify message observers of the saved message.
                    NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
                    NimManager.this.notifier.onNewMsg(message);
                }
            }
        }, true);
    }

    private void toggleLocaleReceiver(boolean on) {
        // Turning it on pushes the current strings once before listening, so the SDK has localized
        // text even if the locale never changes.
        if (on) {
            refreshNimStrings();
            IntentFilter filter = new IntentFilter(Intent.ACTION_LOCALE_CHANGED);
            context.registerReceiver(localeReceiver, filter);
        } else {
            context.unregisterReceiver(localeReceiver);
        }
    }

    // 语言变化接收
    private BroadcastReceiver localeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
                // Re-reads the string resources in the new locale and hands them to the SDK.
                refreshNimStrings();
            }
        }
    };

    private void refreshNimStrings() {
        // Builds the full set of status bar texts from this app's resources and replaces the SDK's
        // strings with it in one call.
        NimStrings strings = new NimStrings();
        strings.status_bar_multi_messages_incoming = context.getString(R.string.nim_status_bar_multi_messages_incoming);
        strings.status_bar_image_message = context.getString(R.string.nim_status_bar_image_message);
        strings.status_bar_audio_message = context.getString(R.string.nim_status_bar_audio_message);
        strings.status_bar_custom_message = context.getString(R.string.nim_status_bar_custom_message);
        strings.status_bar_file_message = context.getString(R.string.nim_status_bar_file_message);
        strings.status_bar_location_message = context.getString(R.string.nim_status_bar_location_message);
        strings.status_bar_notification_message = context.getString(R.string.nim_status_bar_notification_message);
        strings.status_bar_ticker_text = context.getString(R.string.nim_status_bar_ticker_text);
        strings.status_bar_unsupported_message = context.getString(R.string.nim_status_bar_unsupported_message);
        strings.status_bar_video_message = context.getString(R.string.nim_status_bar_video_message);
        strings.status_bar_hidden_message_content = context.getString(R.string.nim_status_bar_hidden_msg_content);
        NIMClient.updateStrings(strings);
    }

    private MessageNotifierCustomization notifierCustomization = new MessageNotifierCustomization() {
        @Override
        public String makeNotifyContent(String nick, IMMessage message) {
            return null; // 采用SDK默认文案
        }

        @Override
        public String makeTicker(String nick, IMMessage message) {
            return null; // 采用SDK默认文案
        }
    };

    /**
     * 云信登录接口
     */
    public void login(String account, String token, RequestCallback callback) {
        // Success or failure reaches only the given callback, and nothing here stores the account
        // or token.
        NIMClient.getService(AuthService.class)
                .login(new LoginInfo(account, token))
                .setCallback(callback);
    }

    /**
     * 云信登录状态判定接口
     */
    public boolean isLoggedIn() {
        // True only in the LOGINED state, so any other status counts as logged out.
        return NIMClient.getStatus() == StatusCode.LOGINED;
    }

    /**
     * 云信退出接口
     */
    public void logout() {
        NIMClient.getService(AuthService.class).logout();
    }

    public void kickClient(OnlineClient client, RequestCallback<Void> callback) {
        NIMClient.getService(AuthService.class).kickOtherClient(client).setCallback(callback);
    }

    /**
     * The flag "conflict", compared ignoring case, always launches. Any other flag launches only
     * while at least one screen is registered. For example, "conflict" with an empty list still
     * opens MainActivity. The flag text becomes a boolean extra set to true, and NEW_TASK lets the
     * start work from a non-Activity context.
     */
    public void startMainActivity(String flag) {
        if (!flag.equalsIgnoreCase("conflict") && (activities == null || activities.size() == 0))
            return;
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(flag, true);
        context.startActivity(intent);
    }

    /**
     * Adds at index 0, so the most recent screen comes first. A screen already present keeps its
     * place. Does nothing before init.
     */
    public void addActivity(BaseActivity activity) {
        if (activities == null)
            return;
        if (!activities.contains(activity)) {
            activities.add(0, activity);
        }
    }

    public void removeActivity(BaseActivity activity) {
        if (activities == null)
            return;
        activities.remove(activity);
    }

    public void clearActivities() {
        if (activities != null)
            activities.clear();
    }


    /**
     * 音频消息发送接口
     */
    public IMMessage sendAudioMessage(String filePath, int duration, String toAccount, SessionTypeEnum sessionType) {
        File file = new File(filePath);
        IMMessage audioMessage = MessageBuilder.createAudioMessage(toAccount, sessionType, file, duration);
        Map<String, Object> extension = new HashMap<>();
        // The sender's nickname and avatar go in the remote extension, which is sent along with
        // the message.
        putUserExtension(extension);
        audioMessage.setRemoteExtension(extension);
        // The false flag marks a first send, not a resend. The message is returned right after it
        // is handed to the SDK.
        NIMClient.getService(MsgService.class).sendMessage(audioMessage, false);
        return audioMessage;
    }

    /**
     * 图片消息发送接口
     *
     * @param filePath 图片文件路径
     */
    public IMMessage sendImageMessage(String filePath, String toAccount, int w, int h, SessionTypeEnum sessionType) {
        File file = new File(filePath);
        IMMessage imageMessage = MessageBuilder.createImageMessage(toAccount, sessionType, file);
        Map<String, Object> extension = new HashMap<>();
        putUserExtension(extension);
        // Width and height go in as given, next to the user keys.
        extension.put("width", w);
        extension.put("height", h);
        imageMessage.setRemoteExtension(extension);
        NIMClient.getService(MsgService.class).sendMessage(imageMessage, false);
        return imageMessage;
    }

    /**
     * 文本消息发送接口
     */
    public IMMessage sendTextMessage(String content, String toAccount, SessionTypeEnum sessionType) {
        IMMessage message = MessageBuilder.createTextMessage(toAccount, sessionType, content);
        Map<String, Object> extension = new HashMap<>();
        putUserExtension(extension);
        message.setRemoteExtension(extension);
        NIMClient.getService(MsgService.class).sendMessage(message, false);
        return message;
    }

    public IMMessage sendGiftMessage(String toAccount, String message, String imgUrl, SessionTypeEnum sessionType) {
        GiftAttachment giftAttachment = new GiftAttachment();
        giftAttachment.setContent(message);
        giftAttachment.setUrl(imgUrl);
        giftAttachment.setType("1");
        // The gift text is used three times: as the message content, in the attachment and in the
        // extension.
        IMMessage customMessage = MessageBuilder.createCustomMessage(toAccount, sessionType, message, giftAttachment);
        Map<String, Object> extension = new HashMap<>();
        putUserExtension(extension);
        extension.put("gift_message", message);
        extension.put("gift_imageurl", imgUrl);
        customMessage.setRemoteExtension(extension);
        NIMClient.getService(MsgService.class).sendMessage(customMessage, false);
        return customMessage;
    }

    private static void putUserExtension(Map<String, Object> extension) {
        if (Constant.baseInfo != null) {
            // Role 1 sends the real name, and any other role sends the nickname. With no baseInfo
            // the map stays empty, and the message carries no user keys.
            if (Constant.UUROLE == 1)
                extension.put("nickname", Constant.baseInfo.realName);
            else
                extension.put("nickname", Constant.baseInfo.nickName);
            extension.put("avatar", Constant.baseInfo.avatar);
        }
    }

    /**
     * 发送聊天室文本消息
     */
    public ChatRoomMessage sendChatRoomText(String roomId, String text) {
        ChatRoomMessage textMessage = ChatRoomMessageBuilder.createChatRoomTextMessage(roomId, text);
        Map<String, Object> extension = new HashMap<>();
        // Unlike the P2P helpers, this one uses the keys UserName and Avater and puts them in the
        // local extension.
        if (Constant.baseInfo != null) {
            if (Constant.UUROLE == 1)
                extension.put("UserName", Constant.baseInfo.realName);
            else
                extension.put("UserName", Constant.baseInfo.nickName);
            extension.put("Avater", Constant.baseInfo.avatar);
        }
        textMessage.setLocalExtension(extension);
        NIMClient.getService(ChatRoomService.class).sendMessage(textMessage, false);
        return textMessage;
    }

    /**
     * 发送聊天室自定义消息
     */
    public void sendChatRoomCustom(String roomId, MsgAttachment attachment) {
        // Sends the attachment as it is, with no user keys added.
        ChatRoomMessage chatRoomMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
        NIMClient.getService(ChatRoomService.class).sendMessage(chatRoomMessage, false);
    }
}

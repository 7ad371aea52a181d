/*
 * Plays a live or recorded video stream and runs the chat room that goes with it, including text
 * messages, emoji input and paid gifts. The base class drives setup through getLayoutId, initView
 * and initListener; initView builds the input panel, the player, the gift queue and the message
 * list, registers the chat observers and then enters the room. Incoming room messages flow through
 * messageObserver either into the capped messages list shown by messageAdapter or into giftHandler
 * for animation. The lifecycle callbacks and the screen and phone listeners share the
 * stoppedInBackground, screenOff and exitRequested flags to decide when to pause or resume
 * playback. onDestroy undoes every registration and leaves the room.
 */
package cn.melvorio.netease.live.activity;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.adapter.ChatRoomMessageAdapter;
import cn.melvorio.adapter.SingleTabPagerAdapter;
import cn.melvorio.binding.ActivityLiveVideoBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.customview.EmojiPanel;
import cn.melvorio.entity.EmojiData;
import cn.melvorio.model.Constant;
import cn.melvorio.model.EmojiBean;
import cn.melvorio.model.EmojiDatas;
import cn.melvorio.model.Gift;
import cn.melvorio.model.GiftAttachment;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.netease.chat.ChatRoomManager;
import cn.melvorio.netease.chat.GiftAnimationQueue;
import cn.melvorio.netease.live.receiver.Listener;
import cn.melvorio.netease.live.receiver.ObserverRegistry;
import cn.melvorio.netease.live.receiver.ScreenStateReceiver;
import cn.melvorio.ui.ChargeCoinsActivity;
import cn.melvorio.ui.fragment.GiftPanelFragment;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.NimManager;
import cn.melvorio.util.ScreenUtils;

import com.lzy.okgo.request.base.Request;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomIndependentCallback;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomNotificationAttachment;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.NotificationType;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LiveVideoActivity extends BaseActivity implements EmojiPanel.ItemClickListener, GiftPanelFragment.OnGiftSelectedListener, UMShareListener {
    private static final String TAG = LiveVideoActivity.class.getName(); // 日志初始化

    /**
     * Created on first registration and reused; unregistered in leaveChatRoom only if it was ever
     * created.
     */
    private MessageReceiver messageReceiver;

    /**
     * Static, so it is shared by every instance. initView creates it if needed, loadGifts refills
     * it in place, and onDestroy clears it and sets it to null.
     */
    public static List<Gift> gifts;
    // 房间号
    private String roomId;
    private AbortableFuture<EnterChatRoomResultData> enterRoomFuture;
    private ChatRoomMessageAdapter messageAdapter;
    /**
     * Backing list for messageAdapter; appendMessage keeps it at no more than 88 entries by
     * dropping the oldest.
     */
    private LinkedList<ChatRoomMessage> messages;
    /**
     * Created in loadGifts, which initView runs before registerObservers, so messageObserver can
     * always hand gift messages to it.
     */
    private GiftAnimationQueue giftHandler;
    private static final int DEFAULT_TIMEOUT = 168;
    /**
     * Set when a gift request starts and cleared when it finishes, so sendGift ignores new gifts
     * while one is in flight.
     */
    private boolean sendingGift = false;

    private boolean keyboardVisible = false;

    /**
     * Request code for LiveStreamMenuActivity; onActivityResult only acts on results carrying this
     * code.
     */
    private static final int REQUEST_CODE = 1872;

    // Context.RECEIVER_NOT_EXPORTED (API 33)
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 0x4;

    /**
     * True while the video fills the window in landscape; the scale button, the video touch
     * handler and onBackPressed all branch on it.
     */
    private boolean fullscreen = false;
    /**
     * Passed to the gift API as the recipient argument of giveGift.
     */
    private String intentStringTwo;

    private ActivityLiveVideoBinding binding;

    // 播放参数
    private View bufferingView;                      //加载view

    private String videoPath;//播放路径
    private String decodeType;//解码类型
    private String mediaType;//媒体类型
    private String liveId;
    private Uri videoUri;
    /**
     * Set only when the user really leaves through onBackPressed, so onStop and onResume stop
     * pausing and resuming the player.
     */
    private boolean exitRequested;
    /**
     * Stays true unless decode_type is "software"; any other decode type keeps hardware decoding.
     */
    private boolean hardwareDecode = true;
    private boolean enableBackgroundPlay = true;
    /**
     * True after onStop paused the player; onResume clears it after resuming, and the screen-on
     * handler skips resuming while it is set.
     */
    private boolean stoppedInBackground;
    /**
     * Tracks the screen state from screenStateObserver; while it is true, onStop and onResume
     * leave playback alone so the screen handler alone controls it.
     */
    private boolean screenOff;
    private AlertDialog dialog;

    private ScreenStateReceiver screenStateReceiver;

    /**
     * Registered with ObserverRegistry in initPlayer and removed in onDestroy.
     */
    Listener<Integer> phoneStateObserver = new Listener<Integer>() {
        @Override
        public void onValue(Integer state) {
            // Only states 0 and 1 change playback; any other value is just logged.
            if (state == 0) {
                // IDLE
                binding.neVideoView.resumeAfterCall();
            } else if (state == 1) {
                // CALL_STATE_RINGING
                binding.neVideoView.pauseForCall();
            } else {
                LogUtils.error(TAG, "localPhoneObserver onEvent " + state);
            }
        }
    };

    /**
     * 添加屏幕监听广播，判断播放时，手机息屏后的情况
     */
    Listener<ScreenStateReceiver.ScreenEvent> screenStateObserver = new Listener<ScreenStateReceiver.ScreenEvent>() {
        // If the screen-off event arrives before onStop, screenOff is already true and onStop will
        // not mark stoppedInBackground, so the screen-on branch is then the one that resumes.
        @Override
        public void onValue(ScreenStateReceiver.ScreenEvent screenEvent) {
            if (screenEvent == ScreenStateReceiver.ScreenEvent.SCREEN_ON) {
                LogUtils.error(TAG, "onScreenOn ");
                // Resumes only if no stop paused playback; onResume handles that case.
                if (screenOff && !stoppedInBackground) {
                    binding.neVideoView.resumeFromBackground();
                }
                screenOff = false;
            } else if (screenEvent == ScreenStateReceiver.ScreenEvent.SCREEN_OFF) {
                //锁屏
                LogUtils.error(TAG, "onScreenOff ");
                screenOff = true;
                // When onStop has already paused the player, pausing again is skipped; only
                // screenOff is recorded.
                if (!stoppedInBackground) {
                    binding.neVideoView.pauseInBackground();
                }
            } else {
                LogUtils.error(TAG, "onUserPresent ");
            }
        }
    };

    /**
     * 聊天室消息接收观察者
     */
    Observer<List<ChatRoomMessage>> messageObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            if (messages == null || messages.isEmpty()) {
                return;
            }

            // Member-join notifications are shown in the list and all other notifications are
            // dropped; gift attachments go to the animation queue instead of the list; everything
            // else is appended as a chat line.
            for (ChatRoomMessage message : messages) {
                if (message != null) {
                    if (message.getMsgType() == MsgTypeEnum.notification) {
                        ChatRoomNotificationAttachment attachment = (ChatRoomNotificationAttachment) message.getAttachment();
                        if (attachment.getType() == NotificationType.ChatRoomMemberIn) {
                            appendMessage(message);
                        }
                        continue;
                    }

                    if (message != null && (message.getAttachment() instanceof GiftAttachment)) {
                        giftHandler.addMessage(message);
                        continue;
                    }

                    appendMessage(message);
                }
            }
        }
    };

    /**
     * 聊天室状态变化观察者
     */
    Observer<ChatRoomStatusChangeData> onlineStatusObserver = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData statusChangeData) {
            // Because the last clause requires NET_BROKEN, the dialog is dismissed only for that
            // status, and only if it also passes the other checks; every status is logged.
            if (statusChangeData.status != StatusCode.CONNECTING && statusChangeData.status != StatusCode.UNLOGIN
                    && statusChangeData.status != StatusCode.LOGINING && statusChangeData.status != StatusCode.LOGINED
                    && !statusChangeData.status.wontAutoLogin() && statusChangeData.status == StatusCode.NET_BROKEN) {
                dissMissMydialog();
            }

            LogUtils.error("onlineStatus", "Chat Room Online Status:" + statusChangeData.status.name());
        }
    };

    /**
     * 聊天室被踢出观察者
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent event) {
            // Tells the rest of the app through a "kickout_by_other" broadcast before closing the
            // screen; authStatusObserver does the same.
            Intent in = new Intent("kickout_by_other");
            sendBroadcast(in);
            finish();
        }
    };

    /**
     * 登录状态观察者
     */
    Observer<StatusCode> authStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Reacts only to statuses for which the SDK reports it will not log in again by
            // itself; other statuses are ignored.
            if (code.wontAutoLogin()) {
                // 发送广播
                Intent in = new Intent("kickout_by_other");
                sendBroadcast(in);
                finish();
            }
        }
    };


    @Override
    public int getLayoutId() {
        // Besides returning the layout, it clears showStatus and makes the status bar translucent
        // each time it is called.
        showStatus = false;
        setTranslucentStatus();
        return R.layout.activity_live_video;
    }

    @TargetApi(19)
    private void setTranslucentStatus() {
        // FLAG_TRANSLUCENT_STATUS only exists from KitKat on, so older versions get no window
        // change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        // gifts may have been set to null by a previous instance's onDestroy, so it is recreated
        // here.
        if (gifts == null) {
            gifts = new ArrayList<>();
        }
        if (messages == null) {
            messages = new LinkedList<>();
        }
        // binding must be assigned before the init calls below, which all read views from it.
        binding = (ActivityLiveVideoBinding) getViewDataBinding();
        // Gives the player a 16:9 box at full width; for example a screen width of 1080 gives 1080
        // * 9 / 16 = 607 pixels after integer division.
        binding.flTop.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils.screenWidth * 9 / 16
        ));
        initInputPanel();
        initPlayer();
        loadGifts();
        initRecyclerView();
        // Observers are registered before joinChatRoom, so messages that arrive once the room is
        // entered are not missed.
        registerObservers(true);
        joinChatRoom();
    }

    private void initRecyclerView() {
        binding.recyclerMessage.setLayoutManager(new LinearLayoutManager(this));
        messageAdapter = new ChatRoomMessageAdapter(this, messages);
        binding.recyclerMessage.setAdapter(messageAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initListener() {
        // Toggles fullscreen: entering hides the controls but shows the scale button again,
        // stretches the video to the whole window and forces sensor landscape; leaving restores
        // the 16:9 height, controls and portrait.
        binding.ivScale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!fullscreen) {
                    setFullscreenWindowFlags(true);
                    binding.flTop.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
                    setControlsVisible(false);
                    binding.ivScale.setVisibility(View.VISIBLE);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    fullscreen = true;
                } else {
                    setFullscreenWindowFlags(false);
                    binding.flTop.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            ScreenUtils.screenWidth * 9 / 16));
                    setControlsVisible(true);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    fullscreen = false;
                }
            }
        });

        // A tap on the message list closes an open emoji or gift panel and the keyboard; returning
        // false lets the list still scroll.
        binding.recyclerMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if ((event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP)
                        && binding.switchPanel.getVisibility() != View.GONE) {
                    cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.hidePanelAndKeyboard(binding.switchPanel);
                }
                return false;
            }
        });

        // In fullscreen, each touch toggles the scale button and opens LiveStreamMenuActivity;
        // otherwise it toggles the top bar and scale button together. Returning false leaves the
        // event to the video view.
        binding.flTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (fullscreen) {
                    if (binding.ivScale.getVisibility() == View.VISIBLE) {
                        binding.ivScale.setVisibility(View.GONE);
                    } else {
                        binding.ivScale.setVisibility(View.VISIBLE);
                    }
                    startActivityForResult(new Intent(LiveVideoActivity.this, LiveStreamMenuActivity.class), REQUEST_CODE);
                } else {
                    if (binding.flTopBar.getVisibility() == View.VISIBLE) {
                        binding.flTopBar.setVisibility(View.GONE);
                        binding.ivScale.setVisibility(View.GONE);
                    } else {
                        binding.flTopBar.setVisibility(View.VISIBLE);
                        binding.ivScale.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });

        binding.liveSendMessageBar.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chatting requires a logged-in user; an empty input is ignored, and a sent
                // message is appended locally right away.
                if (Constant.baseInfo == null) {
                    showToast("请登录后操作");
                    return;
                }
                String msg = binding.liveSendMessageBar.etMessage.getText().toString();
                if (!TextUtils.isEmpty(msg)) {
                    ChatRoomMessage message = NimManager.getInstance().sendChatRoomText(roomId, msg);
                    appendMessage(message);
                    binding.liveSendMessageBar.etMessage.setText("");
                }
            }
        });

        binding.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Shows or hides the input area, fake status bar, top bar and scale button together, and
     * switches the scale icon to match the mode.
     */
    private void setControlsVisible(boolean visible) {
        if (visible) {
            binding.switchRootLayout.setVisibility(View.VISIBLE);
            binding.fakeStatusBar.setVisibility(View.VISIBLE);
            binding.flTopBar.setVisibility(View.VISIBLE);
            binding.ivScale.setVisibility(View.VISIBLE);
            binding.ivScale.setImageResource(R.drawable.nemediacontroller_scale01);
        } else {
            binding.switchRootLayout.setVisibility(View.GONE);
            binding.fakeStatusBar.setVisibility(View.GONE);
            binding.flTopBar.setVisibility(View.GONE);
            binding.ivScale.setVisibility(View.GONE);
            binding.ivScale.setImageResource(R.drawable.nemediacontroller_scale02);
        }
    }

    /**
     * Phone and screen listeners are registered first; onDestroy unregisters both.
     */
    private void initPlayer() {
        ObserverRegistry.getInstance().observe(phoneStateObserver, true); // 注册观察者
        screenStateReceiver = new ScreenStateReceiver(this);
        screenStateReceiver.updateListener(screenStateObserver, true); //注册监听

        // 初始化信息
        Intent intent = getIntent();
        mediaType = intent.getStringExtra("media_type");
        decodeType = intent.getStringExtra("decode_type");
        videoPath = intent.getStringExtra("videoPath");
        liveId = intent.getStringExtra("intent_string_one");
        intentStringTwo = intent.getStringExtra("intent_string_two");
        roomId = intent.getStringExtra("intent_string_three");

        // Local audio always uses software decoding, whatever decode_type said.
        if (mediaType.equals("localaudio")) {
            decodeType = "software";
        }

        String action = intent.getAction();
        // When launched with ACTION_VIEW, the intent's data string replaces the videoPath extra.
        if (!TextUtils.isEmpty(action) && action.equals(Intent.ACTION_VIEW)) {
            videoPath = intent.getDataString();
            LogUtils.error(TAG, "videoPath = " + videoPath);
        }
        if (decodeType.equals("hardware")) {
            hardwareDecode = true;
        } else if (decodeType.equals("software")) {
            hardwareDecode = false;
        }
        videoUri = Uri.parse(videoPath);
        // Reads the last path segment, but the value is not used further.
        if (videoUri != null) {
            List<String> pathSegments = videoUri.getPathSegments();
            if (pathSegments != null && !pathSegments.isEmpty()) {
                String fileName = pathSegments.get(pathSegments.size() - 1);
            }
        }

        ImageLoader.loadGifResource(LiveVideoActivity.this, R.mipmap.loading_bg, binding.progressBar);
        bufferingView = binding.progressBar;
        // Live streams get buffer strategy 1 and every other media type gets 3.
        if (mediaType.equals("livestream")) {
            binding.neVideoView.setBufferStrategy(1);
        } else {
            binding.neVideoView.setBufferStrategy(3);
        }
        binding.neVideoView.setVideoScalingMode(1);


        binding.neVideoView.setBufferingIndicator(bufferingView); // 设置loading
        binding.neVideoView.setMediaType(mediaType); // 设置媒体类型，直播或点播
        binding.neVideoView.setHardwareDecoder(hardwareDecode); // 设置解码模式
        binding.neVideoView.setEnableBackgroundPlay(enableBackgroundPlay); // 后台播放
        binding.neVideoView.setVideoPath(videoPath);
        // All settings above must be applied before the path is set and playback starts.
        binding.neVideoView.startPlayback();
    }

    private void initInputPanel() {
        // Tracks keyboard visibility and links the emoji and gift triggers to their sub-panels in
        // the shared switch panel.
        cn.dreamtobe.kpswitch.util.KeyboardUtil.attach(this, binding.switchPanel, new cn.dreamtobe.kpswitch.util.KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean b) {
                keyboardVisible = b;
            }
        });
        cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.attach(binding.switchPanel, binding.liveSendMessageBar.etMessage,
                new cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.SwitchClickListener() {
                    @Override
                    public void onClickSwitch(boolean visible) {
                        // When a panel opens, the keyboard is hidden and the input loses focus;
                        // when it closes, the input gets focus back.
                        if (visible) {
                            cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(binding.getRoot());
                            binding.liveSendMessageBar.etMessage.clearFocus();
                        } else {
                            binding.liveSendMessageBar.etMessage.requestFocus();
                        }
                    }
                },
                new cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.SubPanelAndTrigger(binding.emojiPanel, binding.liveSendMessageBar.ivEmoji),
                new cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.SubPanelAndTrigger(binding.subPanel.getRoot(), binding.liveSendMessageBar.ivGift)
        );

        // One emoji page set from EmojiDatas: three rows, seven columns, with a delete key and a
        // page indicator.
        List<EmojiBean> emojis = Arrays.asList(EmojiDatas.sEmojiArray);
        EmojiData emojiData = new EmojiData();
        emojiData.setList(emojis);
        emojiData.setRow(3);
        emojiData.setSpancpunt(7);
        emojiData.setShowDel(true);
        emojiData.setShowIndicator(true);
        emojiData.setTitleicon(R.drawable.icon_emoji);
        List<EmojiData> mylist = new ArrayList<>();
        mylist.add(emojiData);
        binding.emojiPanel.setDatas(mylist);
        binding.emojiPanel.setItemClick(this);
        // The gift panel has a single tab, so the tab bar is hidden.
        binding.subPanel.tabLayout.setVisibility(View.GONE);
        SingleTabPagerAdapter singleTabPagerAdapter = new SingleTabPagerAdapter(getSupportFragmentManager(), this);
        binding.subPanel.viewPager.setAdapter(singleTabPagerAdapter);
    }


    @Override
    public void onGiftSelected(Gift gift) {
        // Gifts need a logged-in user; otherwise only a toast is shown.
        if (Constant.baseInfo == null) {
            showToast("请登录后操作");
            return;
        }
        sendGift(gift);
    }

    @Override
    public void onItemClick(EmojiBean emojiBean) {
        String text = emojiBean.emoji;
        // Inserts the emoji as styled text at the cursor position of the message input.
        if (!TextUtils.isEmpty(text)) {
            binding.liveSendMessageBar.etMessage.getText().insert(binding.liveSendMessageBar.etMessage.getSelectionStart(),
                    com.sj.emoji.b_2.a(this, new SpannableStringBuilder(text),
                            com.sj.emoji.b_2.a(binding.liveSendMessageBar.etMessage), "emoji_0x", null));
        }
    }

    @Override
    public void onStart(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(com.umeng.socialize.bean.SHARE_MEDIA share_media) {
    }

    @Override
    public void onError(com.umeng.socialize.bean.SHARE_MEDIA share_media, Throwable throwable) {
    }

    @Override
    public void onCancel(com.umeng.socialize.bean.SHARE_MEDIA share_media) {

    }

    /**
     * 配置配置项
     *
     * @param newConfig 配置属性
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only defers to the base class; the layout changes for rotation are made by the
        // fullscreen toggle and onBackPressed.
        super.onConfigurationChanged(newConfig);
    }




    /**
     * 设置或清除全屏窗口标志
     */

    private void setFullscreenWindowFlags(boolean enabled) {
        // FLAG_FULLSCREEN is changed through the window attributes, and FLAG_LAYOUT_NO_LIMITS lets
        // the layout extend past the screen insets; both are set or cleared together.
        if (!enabled) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    /**
     * 监听点击返回时的响应
     */

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen, then closes an open panel or keyboard, and only then
        // exits.
        if (fullscreen) {
            binding.flTop.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ScreenUtils.screenWidth * 9 / 16));
            setFullscreenWindowFlags(false);
            setControlsVisible(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullscreen = false;
        } else {
            if (binding.switchPanel.getVisibility() != View.GONE) {
                cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil.hidePanelAndKeyboard(binding.switchPanel);
            } else {
                LogUtils.error(TAG, "onBackPressed");
                // exitRequested is set before finish so that onStop does not pause the player
                // during the exit.
                exitRequested = true;
                finish();
                super.onBackPressed();
            }
        }
    }


    @Override
    protected void onPause() {
        LogUtils.error(TAG, "NEVideoPlayerActivity onPause");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Reported before the player is released and the room is left.
        reportPlayEvent("11");
        LogUtils.error(TAG, "NEVideoPlayerActivity onDestroy");
        binding.neVideoView.releasePlayer();
        super.onDestroy();
        // Undoes the registrations from initPlayer and initView in turn: phone observer, chat
        // observers and receiver through leaveChatRoom, then the screen listener.
        ObserverRegistry.getInstance().observe(phoneStateObserver, false); // 取消观察者
        leaveChatRoom();
        screenStateReceiver.updateListener(screenStateObserver, false); // 取消屏幕监听的广播
        screenStateReceiver = null;
        UMShareAPI.get(this).release();
        // Clearing the shared list and setting it to null also keeps a late loadGifts response
        // from refilling it.
        if (gifts != null) {
            gifts.clear();
            gifts = null;
        }
    }

    @Override
    protected void onStart() {
        LogUtils.error(TAG, "NEVideoPlayerActivity onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        LogUtils.error(TAG, "NEVideoPlayerActivity onResume");
        // Dismisses any open dialog first, then resumes playback only if onStop paused it and
        // neither exit nor screen-off has taken over.
        dissMissMydialog();
        super.onResume();
        if (!exitRequested && !screenOff) {
            if (stoppedInBackground) {
                binding.neVideoView.resumeFromBackground();
                stoppedInBackground = false;
            }
        }
    }

    @Override
    protected void onStop() {
        LogUtils.error(TAG, "NEVideoPlayerActivity onStop");
        super.onStop();
        // Skipped while exiting or while the screen is off, so only a real move to the background
        // pauses the player and sets stoppedInBackground.
        if (!exitRequested && !screenOff) {
            binding.neVideoView.pauseInBackground();
            stoppedInBackground = true;
        }
    }

    @Override
    protected void onRestart() {
        LogUtils.error(TAG, "NEVideoPlayerActivity onRestart");
        super.onRestart();
    }

    private void loadGifts() {
        // Passes two gift layouts to the queue, which shows incoming and locally sent gift
        // messages.
        giftHandler = new GiftAnimationQueue(binding.giftLayout.llGift, binding.giftLayoutAlt.llGift);
        ApiClient.getAllGifts(this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    List<Gift> t = JsonUtils.parseList(String.valueOf(jsonResult.getResult()), Gift.class);
                    // The shared list is replaced only by a non-empty result, and only while gifts
                    // is not null; an empty or failed response keeps the old contents.
                    if (t != null && t.size() > 0 && gifts != null) {
                        gifts.clear();
                        gifts.addAll(t);
                    }
                }
            }
        });
    }

    /**
     * Does nothing once the activity is finishing.
     */
    public void joinChatRoom() {
        if (isFinishing()) {
            return;
        }
        // A guest first asks the server for a link address for liveId and enters in independent
        // mode with a fixed nickname and avatar; a logged-in user enters with an empty address,
        // using the profile's nickname and avatar.
        if (Constant.baseInfo == null) {
            ApiClient.getLiveChatRoomCommonLink(liveId, this, new ResultCallback() {
                @Override
                public void onResponse(JsonResult jsonResult) {
                    if (jsonResult.isSuccess()) {
                        String t = String.valueOf(jsonResult.getResult());
                        if (Constant.UUROLE > 0) {
                        }
                        enterChatRoom(t, "猴宝宝", "https://file.school.example/avatar/student_default.png");
                    }
                }
            });
        }else {
            enterChatRoom("", Constant.baseInfo.nickName, Constant.baseInfo.avatar);
        }
    }

    private void enterChatRoom(String address, String nickName, String avatar) {
        EnterChatRoomData data = new EnterChatRoomData(roomId);
        Map<String, Object> map = new HashMap<>();
        data.setNick(nickName);
        data.setAvatar(avatar);
        // A non-empty address switches the room to independent mode, where the callback always
        // returns that one address.
        if (!TextUtils.isEmpty(address)) {
            final List<String> addresses = new ArrayList<>(1);
            addresses.add(address);
            data.setIndependentMode(new ChatRoomIndependentCallback() {
                @Override
                public List<String> getChatRoomLinkAddresses(String s, String s1) {
                    return addresses;
                }

            }, null, null);
        }
        // The nickname and avatar are also sent in the member extension under the keys "UserName"
        // and "Avater".
        map.put("UserName", nickName);
        map.put("Avater", avatar);
        data.setExtension(map);

        enterRoomFuture = NIMClient.getService(ChatRoomService.class).enterChatRoomEx(data, 1); //可以获取Future对象设置成功失败的回调
        enterRoomFuture.setCallback(new RequestCallback<EnterChatRoomResultData>() {
            @Override
            public void onSuccess(EnterChatRoomResultData enterChatRoomResultData) {
                // On success the member record is tagged with the room id and cached in
                // ChatRoomManager before the play event is reported.
                ChatRoomMember member = enterChatRoomResultData.getMember();
                member.setRoomId(roomId);
                ChatRoomManager.getInstance().saveMember(member);
                reportPlayEvent("10");
            }

            @Override
            public void onFailed(int code) {
                //加入聊天室失败
                if (code == 13003) {
                    showToast("你已被拉入黑名单，不能再进入");
                } else {
                    showToast("enter chat room failed, code=" + code);
                }
            }

            @Override
            public void onException(Throwable throwable) { //错误异常
                showToast("enter chat room exception, e=" + throwable.getMessage());
            }
        });
    }

    /**
     * Observers are removed before leaving so no more room events reach this activity; the room's
     * cache is then cleared.
     */
    private void leaveChatRoom() {
        registerObservers(false);

        // exit
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        ChatRoomManager.getInstance().clearRoomCache(roomId);

    }

    /**
     * One method both registers and unregisters, so each observer passed here must be the same
     * object both times.
     */
    private void registerObservers(boolean register) {

        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, register);

        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);

        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);

        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(authStatusObserver, register);

        if (register) {
            if (messageReceiver == null) {
                messageReceiver = new MessageReceiver();
            }
            // Priority 1000 puts this receiver ahead of lower-priority receivers for ordered
            // broadcasts of this action.
            IntentFilter filter = new IntentFilter("live_video_message_action");
            filter.setPriority(1000);
            // From API 33 the receiver is registered as not exported; older versions instead
            // require senders to hold the app's own LIVE_VIDEO_MESSAGE permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(messageReceiver, filter, RECEIVER_NOT_EXPORTED_FLAG);
            } else {
                registerReceiver(messageReceiver, filter, getPackageName() + ".permission.LIVE_VIDEO_MESSAGE", null);
            }
        } else {
            if (messageReceiver != null) {
                unregisterReceiver(messageReceiver);
            }
        }
    }

    private void appendMessage(ChatRoomMessage message) {
        if (message != null) {
            // At 88 entries the oldest is removed first, so the list stays at 88: for example,
            // with 88 entries poll leaves 87, add brings it back to 88 and the insert is reported
            // at position 87.
            if (messages.size() >= 88) {
                messages.poll();
                messageAdapter.notifyItemRemoved(0);
            }
            messages.add(message);
            messageAdapter.notifyItemInserted(messages.size() - 1);
            // Posted so that the scroll runs after the list has handled the insert notification.
            binding.recyclerMessage.post(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerMessage.smoothScrollToPosition(messages.size() - 1);
                }
            });
        }
    }

    private void sendGift(final Gift gift) {
        // A null gift, or a request already in flight, is ignored.
        if (gift == null || sendingGift) {
            return;
        }
        ApiClient.giveGift(gift.getId(), intentStringTwo, LiveVideoActivity.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                sendingGift = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                sendingGift = false;
            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                // On success the gift is sent to the room as a custom message and shown at once
                // through the same queue incoming gifts use, then the gift panel reloads; any
                // unsuccessful response opens the coin top-up screen.
                if (jsonResult.isSuccess()) {
                    GiftAttachment attachment = new GiftAttachment();
                    attachment.setUrl(gift.getImageUrl());
                    attachment.setContent(gift.getName());
                    attachment.setUserAvater(Constant.baseInfo.avatar);
                    attachment.setUserName(Constant.baseInfo.nickName);
                    ChatRoomMessage message = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, attachment);
                    NIMClient.getService(ChatRoomService.class).sendMessage(message, false);
                    giftHandler.addMessage(message);
                    PagerAdapter adapter = binding.subPanel.viewPager.getAdapter();
                    Fragment item = ((SingleTabPagerAdapter) adapter).getFragment(0);
                    if (item != null && item instanceof GiftPanelFragment) {
                        ((GiftPanelFragment) item).lazyLoad();
                    }
                } else {
                    goActivity(ChargeCoinsActivity.class);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The menu screen asks to leave by returning the intent_string_one extra; onBackPressed
        // then exits fullscreen, since the menu is only opened in fullscreen.
        if (data != null && requestCode == REQUEST_CODE) {
            if (data.hasExtra("intent_string_one")) {
                onBackPressed();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 广播接收者，接收要发送的文字消息或礼物
     */
    class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A text extra takes precedence over a gift object; a text message is sent and
                // appended to the list, a gift goes through sendGift and its in-flight check.
                if (intent.hasExtra("intent_string_one")) {
                    String msg = intent.getStringExtra("intent_string_one");
                    if (!TextUtils.isEmpty(msg)) {
                        ChatRoomMessage message = NimManager.getInstance().sendChatRoomText(roomId, msg);
                        appendMessage(message);
                    }
                } else if (intent.hasExtra("intent_object")) {
                    Gift gift = intent.getParcelableExtra("intent_object");
                    sendGift(gift);
                }
            }
        }
    }

    /**
     * Sends msgdata to the server for liveId; the response is ignored. It is called with "10"
     * after entering the room and with "11" in onDestroy.
     */
    private void reportPlayEvent(String msgdata) {
        ApiClient.logPubCourseStudent(liveId, msgdata, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult jsonResult) {

            }
        });
    }
}

/*
 * Runs one live class screen that joins three NIM services under a single room id: it enters the
 * chat room, and on success joins the audio/video room and the RTS whiteboard session of the same
 * id and starts a timer that leaves at the scheduled end time. Incoming chat messages are split
 * three ways: gift attachments go to an animation queue, other custom attachments become Handler
 * messages for sign-in and remote mute control, and the rest are appended to a short chat list.
 * Whiteboard events drive document page downloads and an image matrix on ivDoc, with some events
 * queued in pendingDoodles while a page loads. The isAudience flag, read from the launching
 * Intent, chooses between a listen-only layout with one video head and a layout with a local
 * camera and several heads. Every observer registered here is removed in onDestroy, which also
 * leaves the chat, AV and RTS rooms.
 */
package cn.melvorio.netease.interaction.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.R;
import cn.melvorio.adapter.ChatRoomTextAdapter;
import cn.melvorio.adapter.EmojiAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.PopGiftItemBinding;
import cn.melvorio.binding.PopuWindowBinding;
import cn.melvorio.binding.SmallClassLayoutBinding;
import cn.melvorio.customview.InteractionPopupWindow;
import cn.melvorio.customview.VideoHead;
import cn.melvorio.netease.chat.ChatRoomManager;
import cn.melvorio.netease.chat.DocumentDownloadTask;
import cn.melvorio.netease.chat.DownloadStatus;
import cn.melvorio.netease.chat.GiftAnimationQueue;
import cn.melvorio.netease.doodle.DoodleEvent;
import cn.melvorio.netease.doodle.DoodleManager;
import cn.melvorio.netease.doodle.DoodleShapeRegistry;
import cn.melvorio.netease.doodle.DoodleView;
import cn.melvorio.netease.doodle.ShapeType;
import cn.melvorio.netease.doodle.shape.PathShape;
import cn.melvorio.netease.storage.NimFileType;
import cn.melvorio.netease.util.NimPathUtils;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.NimManager;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.ChatRoomAttachment;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseTab;
import cn.melvorio.model.EmojiBean;
import cn.melvorio.model.EmojiDatas;
import cn.melvorio.model.Gift;
import cn.melvorio.model.GiftAttachment;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.ChargeCoinsActivity;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAudioFrame;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoFrame;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.document.DocumentManager;
import com.netease.nimlib.sdk.document.model.DMData;
import com.netease.nimlib.sdk.document.model.DMDocTransQuality;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.rts.RTSCallback;
import com.netease.nimlib.sdk.rts.RTSChannelStateObserver;
import com.netease.nimlib.sdk.rts.RTSManager2;
import com.netease.nimlib.sdk.rts.constant.RTSTunnelType;
import com.netease.nimlib.sdk.rts.model.RTSData;
import com.netease.nimlib.sdk.rts.model.RTSTunData;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The activity is itself the AVChatStateObserver, so the AV callbacks further down arrive only
 * between observeAVChatState(this, true) in initView and the matching false call in onDestroy.
 */
public class LiveClassActivity extends BaseActivity implements AVChatStateObserver {

    /**
     * Binding of the activity layout (board, document image, video heads and chat lists), cast
     * from the base class's view binding in initView.
     */
    private SmallClassLayoutBinding liveBinding;
    /**
     * Binding of the InteractionPopupWindow content, not of the activity layout; it is assigned in
     * initInputPanel, so initView must call that before touching any contentBinding view.
     */
    private PopuWindowBinding contentBinding;
    //聊天室
    private ChatRoomInfo roomInfo;
    /**
     * One id shared by the chat room, the AV room joined in joinAVChatRoom, the RTS session joined
     * in joinRtsSession and the room cache cleared in leaveRooms; it comes from the liveroom_id
     * extra.
     */
    private String roomId;
    private String sessionName;
    /**
     * True only when the liveroom_modle extra is 2; any other nonzero mode makes this false, and
     * mode 0 stops initView after a toast.
     */
    private boolean isAudience;
    /**
     * Lets the room creator broadcast a reset and an initial flip only on the first successful RTS
     * connect; any later connect by the creator calls prepareSync instead.
     */
    private boolean isFirstEnter = true;
    /**
     * Backing list of chatAdapter; the adapter wraps this same instance, so appendChatMessage
     * changes what the list shows and then notifies the adapter.
     */
    private LinkedList<ChatRoomMessage> messageList;
    private ChatRoomTextAdapter chatAdapter;
    /**
     * Follows the soft keyboard through the KeyboardUtil listener set up in initInputPanel; the
     * back key and toggleBottomBar read it to decide whether the keyboard must be hidden first.
     */
    private boolean isKeyboardShown = false;
    //白板
    private String rtsSessionId;
    //DoodleView响应
    private Map<String, TextView> docTextViews = new HashMap<String, TextView>();
    /**
     * Type 9 image events that arrive while a page download is running; loadDocPage replays them
     * in arrival order once the bitmap is set, then empties the list.
     */
    private List<DoodleEvent> pendingDoodles = new ArrayList<>();
    /**
     * currentMatrix is the matrix applied to ivDoc; baseMatrix snapshots it when a drag or scale
     * begins, so each move is computed from that snapshot instead of piling translations on top of
     * each other.
     */
    private Matrix currentMatrix = new Matrix();
    private Matrix baseMatrix = new Matrix();
    /**
     * Scaled start point of the current image drag, stored on image add and on step 1 replay; move
     * events measure their offset from it.
     */
    private float offsetX, offsetY;
    /**
     * Receives flip and image events from the doodle view and turns them into document loads and
     * matrix changes on ivDoc, guarded by isDocLoading.
     */
    private DoodleView.DoodleListener doodleListener = new DoodleView.DoodleListener() {
        //文档时收到改事件
        @Override
        public void onFlip(final DoodleEvent event) {
            // Every flip replaces currentDoodle inside showDoodle, so the retry click on
            // tvDocStatus always reloads the most recent flip.
            showDoodle(event);
        }

        @Override
        public void onImageAdd(DoodleEvent doodleEvent) {
            // Events of type 9 that arrive while a page is loading are kept in pendingDoodles so
            // loadDocPage can replay them once a page bitmap is set. Replay only follows the
            // event's step value.
            if (isDocLoading && doodleEvent.getType() == 9) {
                pendingDoodles.add(doodleEvent);
            }
            if (!isDocLoading) {
                // Example: an add at x = 100 with xZoom 2.0 stores offsetX = 200 pixels; a later
                // move to x = 130 then shifts the image by 130 * 2 - 200 = 60 pixels.
                offsetX = doodleEvent.getX() * liveBinding.doodleView.getxZoom();
                offsetY = doodleEvent.getY() * liveBinding.doodleView.getyZoom();
                //记录一下之前的状态
                baseMatrix.set(currentMatrix);
            }
        }

        @Override
        public void onImageMove(final DoodleEvent doodleEvent) {
            // Unlike add, move-end and delete, a move that arrives while a page is loading is not
            // queued; it is dropped.
            if (!isDocLoading) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Restarting from baseMatrix before translating makes every move absolute
                        // relative to the drag start, so a run of moves ends where the last move
                        // says rather than at the sum of all of them.
                        currentMatrix.set(baseMatrix);
                        currentMatrix.postTranslate(doodleEvent.getX() * liveBinding.doodleView.getxZoom() - offsetX, doodleEvent.getY() * liveBinding.doodleView.getyZoom() - offsetY);
                        liveBinding.ivDoc.setImageMatrix(currentMatrix);
                    }
                });
            }
        }

        @Override
        public void onImageMoveEnd(final DoodleEvent doodleEvent) {
            if (isDocLoading && doodleEvent.getType() == 9) {
                pendingDoodles.add(doodleEvent);
            }
            if (!isDocLoading) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The end of a drag reapplies currentMatrix unchanged and leaves
                        // baseMatrix alone; the next add event takes a fresh snapshot.
                        liveBinding.ivDoc.setImageMatrix(currentMatrix);
                    }
                });
            }
        }

        @Override
        public void onImageDelete(final DoodleEvent doodleEvent) {
            if (isDocLoading && doodleEvent.getType() == 9) {
                pendingDoodles.add(doodleEvent);
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The scale factors come straight from the event's x and y and pivot on the
                    // centre of ivDoc's current display rectangle; for example x = y = 1.5
                    // enlarges the page by half around that centre. When getDisplayRect returns
                    // null the scale is skipped.
                    if (!isDocLoading) {
                        baseMatrix.set(currentMatrix);
                        if (liveBinding.ivDoc.getDisplayRect() != null) {
                            currentMatrix.set(baseMatrix);
                            currentMatrix.postScale(doodleEvent.getX(), doodleEvent.getY(), liveBinding.ivDoc.getDisplayRect().centerX(),
                                    liveBinding.ivDoc.getDisplayRect().centerY());
                            liveBinding.ivDoc.setImageMatrix(currentMatrix);
                        }
                    }
                }
            });
        }
    };
    /**
     * Download bookkeeping for the document held in docInfo; showDoodle replaces both together
     * when a flip names a different doc id.
     */
    private DocumentDownloadTask docData;
    private DMData docInfo;
    private boolean isDocShown = false;
    /**
     * Set at the start of loadDocPage and cleared only when a download succeeds, after the bitmap
     * and currentMatrix are in place; a failed download leaves it set until a later load succeeds.
     */
    private boolean isDocLoading = false;
    /**
     * Last flip passed to showDoodle, or null; the retry click on tvDocStatus feeds it back into
     * showDoodle.
     */
    private DoodleEvent currentDoodle;
    /**
     * Channel-state callbacks for the RTS session, registered only after joinRtsSession succeeds;
     * onConnectResult decides who sends what once the data channel is up.
     */
    private RTSChannelStateObserver rtsChannelObserver = new RTSChannelStateObserver() {
        @Override
        public void onConnectResult(String sessionId, RTSTunnelType tunType, long channelId, int errorCode, String error) {
            LogUtils.error("", "onConnectResult, tunType=" + tunType.toString() + ", channelId=" + channelId + ", code=" + errorCode);
            // A failed connect leaves the session at once with no callback, and no sync is
            // attempted.
            if (errorCode != ResponseCode.RES_SUCCESS) {
                RTSManager2.getInstance().leaveSession(rtsSessionId, null);
            } else {
                // The creator check below compares the chat room creator with this user's
                // Constant.UUID; roomInfo is already set here because the session is joined only
                // after the chat room enter succeeds.
                List<DoodleEvent> doodleEvents = new ArrayList<>(1);
                //仅在连接成功后操作白板
                if (roomInfo.getCreator().equals(Constant.UUID)) {
                    if (isFirstEnter) {
                        isFirstEnter = false;
                        // The creator's first connect broadcasts a reset followed by a flip built
                        // from an empty doc id, sent with no target account.
                        doodleEvents.add(new DoodleEvent().makeReset());
                        doodleEvents.add(new DoodleEvent().makeFlip("", 0, 0, 1));
                        DoodleManager.getInstance().sendEvents(rtsSessionId, null, doodleEvents);
                    } else {
                        // On a reconnect the creator only calls prepareSync with true and sends
                        // nothing; other members call it with false and then ask the creator for a
                        // sync.
                        DoodleManager.getInstance().prepareSync(rtsSessionId, true);
                    }
                } else {
                    LogUtils.error("", "send sync request");
                    DoodleManager.getInstance().prepareSync(rtsSessionId, false);
                    //向创建人发送同步请求
                    doodleEvents.add(new DoodleEvent().makeSyncRequest());
                    // The sync request goes to the creator's account alone, unlike the creator's
                    // own events above, which are sent with a null target.
                    DoodleManager.getInstance().sendEvents(rtsSessionId, roomInfo.getCreator(), doodleEvents);
                }
            }
        }

        @Override
        public void onChannelEstablished(String sessionId, RTSTunnelType tunType) {
            LogUtils.error("", "onCallEstablished,tunType=" + tunType.toString());
        }

        @Override
        public void onUserJoin(String sessionId, RTSTunnelType tunType, String account) {
            LogUtils.error("onUserJoin", "On User Join, account:" + account);
        }

        @Override
        public void onUserLeave(String sessionId, RTSTunnelType tunType, String account, int event) {
            LogUtils.error("onUserLeave", "On User Leave, account:" + account);
        }

        @Override
        public void onDisconnectServer(final String sessionId, RTSTunnelType tunType) {
            // Only a DATA tunnel disconnect prompts the user; the confirm button closes the screen
            // through leaveLiveRoom and then leaves this RTS session, while the other button just
            // closes the dialog.
            if (tunType == RTSTunnelType.DATA) {
                // dialog is one field shared by every quit and comment dialog in this class, so
                // opening a new one drops the reference to the previous one; each click handler
                // dismisses whatever dialog refers to at that moment.
                dialog = null;
                dialog = DialogHelper.showQuitLiveDialog(LiveClassActivity.this, "TCP通道断开,请退出房间重新进入", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        leaveLiveRoom(true, true, true, roomId);
                        RTSManager2.getInstance().leaveSession(sessionId, null);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            } else if (tunType == RTSTunnelType.AUDIO) {

            }
        }

        @Override
        public void onError(String sessionId, RTSTunnelType tunType, int error) {
            showToast("onError, tunType=" + tunType.toString() + ", error=" + error);
        }

        @Override
        public void onNetworkStatusChange(String sessionId, RTSTunnelType tunType, int status) {
            LogUtils.error("onNetworkStatusChange", "network status:" + status);
        }
    };
    /**
     * Turns each incoming tunnel packet into a string with the platform default charset,
     * URL-decodes it, and hands it to DoodleManager tagged with the sending account.
     */
    private Observer<RTSTunData> rtsDataObserver = new Observer<RTSTunData>() {
        @Override
        public void onEvent(RTSTunData rtsData) {
            String dataStr = new String(rtsData.getData());
            String decode = StringUtils.urlDecode(dataStr);
            LogUtils.debug("receiveDataObserver", "原始数据:" + decode);
            DoodleManager.getInstance().onReceive(rtsSessionId, rtsData.getAccount(), decode);
        }
    };
    /**
     * At most one sign-in dialog and countdown are tracked at a time; a new sign start dismisses
     * and cancels both before creating fresh ones.
     */
    private AlertDialog signDialog;
    private CountDownTimer signCountDown;


    /**
     * 聊天室消息观察者
     */
    Observer<List<ChatRoomMessage>> chatMessageObserver = new Observer<List<ChatRoomMessage>>() {
        @Override
        public void onEvent(List<ChatRoomMessage> messages) {
            // An empty or null batch is ignored; otherwise each message is handled in order:
            // notification messages are skipped, gift attachments go to the animation queue, other
            // ChatRoomAttachment payloads become Handler messages, and everything else, null
            // entries included, goes to appendChatMessage, which drops nulls.
            if (messages == null || messages.isEmpty()) {
                return;
            }
            for (ChatRoomMessage message : messages) {
                if (message != null && message.getMsgType() == MsgTypeEnum.notification) {
                    continue;
                }
                if (message != null && message.getAttachment() instanceof GiftAttachment) {
                    giftMessageHandler.addMessage(message);
                } else if (message != null && message.getAttachment() instanceof ChatRoomAttachment) {
                    ChatRoomAttachment attachment = (ChatRoomAttachment) message.getAttachment();
                    Message msg = Message.obtain();
                    msg.obj = attachment;
                    // Types 4 and 6 act for any sender, while 10 and 11 act only when
                    // isFromCreator holds. Any other type, or a 10 or 11 from someone else, still
                    // sends a message whose what stays 0, which handleMessage's switch does not
                    // match.
                    if (attachment.getMessageType() == 4) {
                        msg.what = MSG_SIGN_START;
                    } else if (attachment.getMessageType() == 6) {
                        msg.what = MSG_SIGN_END;
                    } else if (attachment.getMessageType() == 10 && isFromCreator(message)) {
                        msg.what = MSG_MUTE_AUDIO;
                    } else if (attachment.getMessageType() == 11 && isFromCreator(message)) {
                        msg.what = MSG_UNMUTE_AUDIO;
                    }
                    mhandler.sendMessage(msg);
                } else {
                    appendChatMessage(message);
                }
            }
        }
    };
    /**
     * 聊天室状态变化观察者
     */
    Observer<ChatRoomStatusChangeData> onlineStatusObserver = new Observer<ChatRoomStatusChangeData>() {
        @Override
        public void onEvent(ChatRoomStatusChangeData statusData) {
            // Only NET_BROKEN does anything: it closes the progress dialog that enterChatRoom
            // opened. That branch is reached only when none of the earlier checks, including
            // wontAutoLogin, matched.
            if (statusData.status == StatusCode.CONNECTING) {

            } else if (statusData.status == StatusCode.UNLOGIN) {

            } else if (statusData.status == StatusCode.LOGINING) {

            } else if (statusData.status == StatusCode.LOGINED) {

            } else if (statusData.status.wontAutoLogin()) {

            } else if (statusData.status == StatusCode.NET_BROKEN) {
                dissMissMydialog();
            }

            LogUtils.error("onlineStatus", "Chat Room Online Status:" + statusData.status.name());
        }
    };
    /**
     * 用户状态变化观察者
     */
    Observer<StatusCode> authStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {
            // A login status that wontAutoLogin closes the screen through leaveLiveRoom and
            // broadcasts the kickout_by_other action, the same path the kick-out observer takes.
            if (statusCode.wontAutoLogin()) {
                leaveLiveRoom(true, true, true, roomId);
                Intent intent = new Intent("kickout_by_other");
                sendBroadcast(intent);
            }
        }
    };
    /**
     * 聊天室被踢事件观察者
     */
    Observer<ChatRoomKickOutEvent> kickOutObserver = new Observer<ChatRoomKickOutEvent>() {
        @Override
        public void onEvent(ChatRoomKickOutEvent event) {
            // Any kick-out event, whatever its reason, closes the screen and sends the
            // kickout_by_other broadcast without the autoLeave extra that the class-end timer
            // adds.
            leaveLiveRoom(true, true, true, roomId);
            Intent intent = new Intent("kickout_by_other");
            sendBroadcast(intent);
        }
    };
    //送礼
    private boolean isSendingGift;
    /**
     * Course data from the intent_object extra; initData, reportCourse, reportTakeClass and
     * exitCourse all read it, so the launching Intent is expected to carry it.
     */
    private CourseTab courseTab;
    private List<Gift> giftList;
    private BindingRecyclerAdapter<Gift> giftAdapter;
    private AlertDialog dialog;
    /**
     * Gift highlighted in the grid, or null; clicking the selected gift again clears it and
     * disables the send button.
     */
    private Gift selectedGift;
    //礼物动画
    private GiftAnimationQueue giftMessageHandler;
    private AlertDialog reportDialog;
    /**
     * Absolute end time from the liveroom_end_time extra, 0 if absent; startClassEndTimer
     * subtracts the current epoch milliseconds from it to get the countdown length.
     */
    private long endTime;
    private CountDownTimer classEndTimer;
    private static final String LOG_TAG = "SmallClassActivity";

    private AVChatCameraCapturer cameraCapturer;
    private AbortableFuture<EnterChatRoomResultData> enterRoomRequest;
    private InteractionPopupWindow inputPopup;
    /**
     * Handler what codes set by chatMessageObserver and dispatched in handleMessage; every message
     * is also passed on to super.handleMessage after the switch, so the base class sees these
     * codes too.
     */
    private static final int MSG_SIGN_START = 12;
    private static final int MSG_SIGN_END = 13;
    private static final int MSG_MUTE_AUDIO = 14;
    private static final int MSG_UNMUTE_AUDIO = 15;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SIGN_START:
                // The attachment arrives in msg.obj; the old dialog and countdown are cleared
                // before a new dialog is shown, and the countdown itself starts only when the
                // dialog calls onViewReady.
                final ChatRoomAttachment signAttachment = (ChatRoomAttachment) msg.obj;
                if (signDialog != null && signDialog.isShowing()) {
                    signDialog.dismiss();
                }
                if (signCountDown != null) {
                    signCountDown.cancel();
                    signCountDown = null;
                }
                signDialog = null;
                signDialog = DialogHelper.showLiveSignDialog(this, new DialogHelper.SignListener() {
                    @Override
                    public void onViewReady(final TextView tvCountDown) {
                        // The attachment content is read as a whole number of seconds; for example
                        // "30" gives a 30000 ms countdown ticking every 1000 ms. Content that is
                        // not a number makes parseLong throw NumberFormatException.
                        signCountDown = new CountDownTimer(Long.parseLong(signAttachment.getMessageContent()) * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                // Integer division truncates, so a 30 second countdown can show 29
                                // on its first tick.
                                tvCountDown.setText("签到倒计时:" + millisUntilFinished / 1000 + "秒");
                            }

                            @Override
                            public void onFinish() {
                                // When the countdown runs out the dialog closes and nothing is
                                // sent; only onCancel below reports to the creator.
                                if (signDialog != null) {
                                    signDialog.dismiss();
                                }
                                if (signCountDown != null) {
                                    signCountDown.cancel();
                                    signCountDown = null;
                                }
                            }
                        };
                        signCountDown.start();
                    }

                    @Override
                    public void onCancel() {
                        if (signDialog != null) {
                            signDialog.dismiss();
                        }
                        if (signCountDown != null) {
                            signCountDown.cancel();
                            signCountDown = null;
                        }
                        ChatRoomAttachment attachment = new ChatRoomAttachment();
                        attachment.setUserAvater(Constant.baseInfo.avatar);
                        attachment.setUserName(Constant.baseInfo.nickName);
                        attachment.setToUserId(roomInfo.getCreator());
                        attachment.setMessageType(5);
                        NimManager.getInstance().sendChatRoomCustom(roomId, attachment);
                    }
                });
                break;
            case MSG_SIGN_END:
                if (signDialog != null && signDialog.isShowing()) {
                    signDialog.dismiss();
                }
                if (signCountDown != null) {
                    signCountDown.cancel();
                    signCountDown = null;
                }
                break;
            case MSG_MUTE_AUDIO:
                ChatRoomAttachment muteAttachment = (ChatRoomAttachment) msg.obj;
                // The mute targets one user: only the client whose Constant.UUID matches toUserId,
                // compared ignoring case, mutes its microphone and marks tvMic selected, which the
                // tvMic click handler reads as muted.
                if (muteAttachment.getToUserId().equalsIgnoreCase(Constant.UUID)) {
                    AVChatManager.getInstance().muteLocalAudio(true);
                    contentBinding.tvMic.setSelected(true);
                }
                break;
            case MSG_UNMUTE_AUDIO:
                ChatRoomAttachment unmuteAttachment = (ChatRoomAttachment) msg.obj;
                // Same match as the mute case; the matching client unmutes and clears the tvMic
                // selection.
                if (unmuteAttachment.getToUserId().equalsIgnoreCase(Constant.UUID)) {
                    AVChatManager.getInstance().muteLocalAudio(false);
                    contentBinding.tvMic.setSelected(false);
                }
                break;
        }
        return super.handleMessage(msg);
    }

    public boolean isInputShown() {
        return isKeyboardShown;
    }

    /**
     * Returns false while roomInfo or its creator is still null, so mute and unmute attachments
     * that arrive before the enter result are not acted on.
     */
    private boolean isFromCreator(ChatRoomMessage message) {
        return roomInfo != null && roomInfo.getCreator() != null
                && roomInfo.getCreator().equals(message.getFromAccount());
    }

    @Override
    public int getLayoutId() {
        // Besides returning the layout id, this sets the translucent status bar flag and clears
        // showStatus as a side effect of being asked for the layout.
        enableTranslucentStatus();
        showStatus = false;
        return R.layout.small_class_layout;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void enableTranslucentStatus() {
        // FLAG_TRANSLUCENT_STATUS exists from KITKAT on, so older devices keep the normal status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        liveBinding = (SmallClassLayoutBinding) getViewDataBinding();
        // initInputPanel must run first because it assigns contentBinding, which the next lines
        // already use.
        initInputPanel();
        contentBinding.recycleGift.setLayoutManager(new GridLayoutManager(this, 2));
        FrameLayout.LayoutParams iconParams = (FrameLayout.LayoutParams) contentBinding.flGift.getLayoutParams();
        // The gift panel takes two fifths of the screen width; on a 1080 px wide screen that is
        // 1080 * 2 / 5 = 432 px.
        iconParams.width = ScreenUtils.screenWidth * 2 / 5;
        contentBinding.flGift.setLayoutParams(iconParams);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) liveBinding.doodleView.getLayoutParams();
        // The board takes the screen height less 32 dp and keeps a 4:3 shape; with a 1080 px
        // height and 3x density, height = 1080 - 96 = 984 and width = 984 * 4 / 3 = 1312.
        params.height = ScreenUtils.screenHeight - ScreenUtils.dp2px(32.0F);
        params.width = params.height * 4 / 3;
        liveBinding.doodleView.setLayoutParams(params);
        // flText and flLoading get the same LayoutParams instance, so they always cover exactly the
        // doodle area.
        liveBinding.flText.setLayoutParams(params);
        // flText and flLoading share the same LayoutParams instance as the board, so later changes
        // to that object affect all three views.
        liveBinding.flLoading.setLayoutParams(params);
        courseTab = getIntent().getParcelableExtra("intent_object");
        // Number of student slots allowed, default 1 when the extra is missing; it only decides
        // which student heads are hidden below.
        int allowJoinCount = getIntent().getIntExtra("intent_string_one", 1);
        int modle = getIntent().getIntExtra("liveroom_modle", 0);
        // A mode of 0, including a missing extra, shows a toast and returns before any observer is
        // registered or room entered, leaving the screen open with nothing joined.
        if (modle == 0) {
            showToast("直播模式不正确");
            return;
        } else if (modle == 2) {
            isAudience = true;
        } else {
            isAudience = false;
        }
        roomId = getIntent().getStringExtra("liveroom_id");
        endTime = getIntent().getLongExtra("liveroom_end_time", 0);
        if (!isAudience) {
            liveBinding.llVideo.setVisibility(View.VISIBLE);
            // allowJoinCount of 1 hides both student heads, 2 hides the second, and any other
            // value keeps both visible.
            if (allowJoinCount == 1) {
                liveBinding.videoStudentOne.setVisibility(View.GONE);
                liveBinding.videoStudentTwo.setVisibility(View.GONE);
            } else if (allowJoinCount == 2) {
                liveBinding.videoStudentTwo.setVisibility(View.GONE);
            }
            liveBinding.videoTeacher.showDefault();
            liveBinding.videoSelf.showDefault();
        } else {
            //显示只听模式
            liveBinding.llBig.setVisibility(View.VISIBLE);
            //隐藏其他模式
            liveBinding.layoutSmall.setVisibility(View.INVISIBLE);
            liveBinding.videoAudience.showDefault();
        }
        initMessageList();
        // Observers are registered before entering the room so that no event after the enter is
        // missed.
        AVChatManager.getInstance().observeAVChatState(this, true);
        observeChatRoom(true);
        // checkPermission returns the permissions still missing; when any are missing, entering
        // waits for the camera and microphone request, and a denial calls noPermission and never
        // enters.
        if (AVChatManager.checkPermission(this).size() != 0) {
            lib.permission.PermissionRequest.create().permissions(lib.permission.Permissions.CAMERA, lib.permission.Permissions.RECORD_AUDIO).setShowRationale(true)
                    .setRationaleListener(new lib.permission.RationaleListener() {
                        @Override
                        public void showRequestPermission(lib.permission.RationaleListener.PermissionToken rationale) {
                            showPermissionDialog(rationale);
                        }
                    }).setCallback(new lib.permission.PermissionCallback() {
                @Override
                public void result(boolean result) {
                    if (result)
                        enterChatRoom();
                    else
                        noPermission();
                }
            }).request(this);
        } else {
            enterChatRoom();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the permission library so the callback set in initView receives
        // the outcome.
        lib.permission.PermissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void initListener() {
        // The back button opens the comment dialog; dismissing or cancelling only closes it, and
        // submitting posts the rating through reportCourse, whose response then asks whether to
        // exit.
        contentBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog = null;
                dialog = DialogHelper.showCommentDialog(LiveClassActivity.this, new DialogHelper
                        .CommentListener() {
                    @Override
                    public void onDismiss() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancelled() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onSubmit(String content, int num) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        reportCourse(String.valueOf(num), content);
                    }
                });
            }
        });

        //点击白板显示或隐藏操作面板
        liveBinding.flText.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                LogUtils.error("livew---", "OnTouchListener");
                // Each touch event that reaches flText toggles the input popup, which is shown
                // anchored to the root with no gravity and zero offsets; returning false leaves
                // the event unconsumed.
                if (inputPopup != null) {
                    if (!inputPopup.isShowing()) {
                        inputPopup.showAtLocation(liveBinding.getRoot(), Gravity.NO_GRAVITY, 0, 0);
                    } else {
                        inputPopup.dismiss();
                    }
                }
                return false;
            }
        });

        liveBinding.ivPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undo and clearMine act on the local doodle view only; what they send to others
                // is up to DoodleView.
                liveBinding.doodleView.undo();
            }
        });
        liveBinding.ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                liveBinding.doodleView.clearMine();
            }
        });

        contentBinding.tvGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bars are hidden first; the gift panel slides in 150 ms later, the same delay
                // toggleBottomBar waits before hiding the bars.
                toggleBottomBar(false);

                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        contentBinding.flGift.setVisibility(View.VISIBLE);
                        contentBinding.flGift.startAnimation(AnimationUtils.loadAnimation(LiveClassActivity.this, R.anim.slide_right_in));
                    }
                }, 150);
            }
        });
        contentBinding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String charSequence = contentBinding.editText.getText().toString();
                if (!TextUtils.isEmpty(charSequence)) {
                    // The sent message is appended to the local list right away; a null return is
                    // dropped by appendChatMessage, and the input is cleared either way once the
                    // text was non-empty.
                    ChatRoomMessage message = NimManager.getInstance().sendChatRoomText(roomId, charSequence);
                    //本地显示
                    appendChatMessage(message);
                    contentBinding.editText.setText("");
                }
            }
        });
        contentBinding.sendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while a gift request is in flight, which sendGift's onStart
                // and onFinish track.
                if (!isSendingGift) {
                    sendGift();
                }
            }
        });
        contentBinding.tvQuit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the back button's dialog, cancelling here calls exitCourse, which tells
                // the server and then closes the screen.
                dialog = null;
                dialog = DialogHelper.showCommentDialog(LiveClassActivity.this, new DialogHelper
                        .CommentListener() {
                    @Override
                    public void onDismiss() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onSubmit(String content, int num) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        reportCourse(String.valueOf(num), content);
                    }

                    @Override
                    public void onCancelled() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        exitCourse();
                    }
                });
            }
        });
        contentBinding.tvReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportDialog = null;
                reportDialog = DialogHelper.showReportDialog(LiveClassActivity.this, new DialogHelper.ReportListener() {
                    @Override
                    public void onReport(String content, int num) {
                        // An empty selection keeps the dialog open with a toast; otherwise the
                        // dialog closes and the chosen item number is posted by reportTakeClass.
                        if (TextUtils.isEmpty(content)) {
                            showToast("请选择举报项");
                        } else {
                            if (reportDialog != null) {
                                reportDialog.dismiss();
                            }
                            reportTakeClass(String.valueOf(num));
                        }
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (reportDialog != null) {
                            reportDialog.dismiss();
                        }
                    }
                });
            }
        });
        // The teacher head's toggles only log; they do not mute the teacher's remote stream.
        liveBinding.videoTeacher.setListener(new VideoHead.OnVideoControlListener() {
            @Override
            public void onVideoToggled(boolean enabled) {
                LogUtils.debug("enableVideo", enabled + "true关闭  false 打开");
            }

            @Override
            public void onMicToggled(boolean enabled) {
                LogUtils.debug("enableAudio", enabled + "");
            }
        });
        liveBinding.videoStudentOne.setListener(new VideoHead.OnVideoControlListener() {
            @Override
            public void onVideoToggled(boolean enabled) {
                LogUtils.debug("enableVideo", enabled + "/true关闭  false 打开");
                // Each student head's tag holds the account bound in onUserJoined, and the toggles
                // mute that account's remote video or audio; a head that was never bound passes a
                // null tag as the account.
                AVChatManager.getInstance().muteRemoteVideo((String) liveBinding.videoStudentOne.getTag(), enabled);
            }

            @Override
            public void onMicToggled(boolean enabled) {
                AVChatManager.getInstance().muteRemoteAudio((String) liveBinding.videoStudentOne.getTag(), enabled);
            }
        });
        liveBinding.videoStudentTwo.setListener(new VideoHead.OnVideoControlListener() {
            @Override
            public void onVideoToggled(boolean enabled) {
                AVChatManager.getInstance().muteRemoteVideo((String) liveBinding.videoStudentTwo.getTag(), enabled);
            }

            @Override
            public void onMicToggled(boolean enabled) {
                AVChatManager.getInstance().muteRemoteAudio((String) liveBinding.videoStudentTwo.getTag(), enabled);
            }
        });
        // TextViews made by addTextById are stored in docTextViews and tagged with the same id
        // inside flText; the other callbacks look views up in the map, and every callback posts
        // its view work to the handler rather than touching views directly.
        liveBinding.doodleView.setTextListener(new DoodleView.TextListener() {

            @Override
            public void addText(final String id, final float offsetX, final float offsetY, final int
                    alpha, final int textSize) {
                mhandler.post(new Runnable() {
                    @Override
                    public void run() {
                        TextView tv = docTextViews.get(id);
                        if (tv != null) {

                        }
                    }
                });
            }

            @Override
            public void moveText(final String id, final float offsetX, final float offsetY) {
                LogUtils.error("moveText", id + "/" + offsetX + "/" + offsetY);
                mhandler.post(new Runnable() {
                    @Override
                    public void run() {
                        TextView tv = docTextViews.get(id);
                        if (tv != null) {
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tv.getLayoutParams();
                            // Offsets become the left and top margins inside flText, truncated to
                            // whole pixels; for example 120.7 and 40.2 give margins of 120 and 40.
                            lp.setMargins((int) offsetX, (int) offsetY, 0, 0);
                            tv.setLayoutParams(lp);
                        }
                    }
                });
            }

            @Override
            public void endTextMove(final String id, final float offsetX, final float offsetY) {
                LogUtils.error("endText", id + "/" + offsetX + "/" + offsetY);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TextView tv = docTextViews.get(id);
                        if (tv != null) {
                            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tv.getLayoutParams();
                            lp.setMargins((int) offsetX, (int) offsetY, 0, 0);
                            tv.setLayoutParams(lp);
                        }
                    }
                });
            }

            @Override
            public void removeText(final String id) {
                mhandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The map entry is removed first, then every flText child whose tag equals
                        // the id is removed; each child is cast to TextView and compared by its
                        // tag.
                        docTextViews.remove(id);
                        for (int i = 0; i < liveBinding.flText.getChildCount(); i++) {
                            TextView tv = (TextView) liveBinding.flText.getChildAt(i);
                            if (tv.getTag().equals(id)) {
                                liveBinding.flText.removeView(tv);
                            }
                        }
                    }
                });
            }

            @Override
            public void clearTexts() {
                mhandler.post(new Runnable() {
                    @Override
                    public void run() {
                        liveBinding.flText.removeAllViews();
                    }
                });
            }

            @Override
            public void editText(final String result, final String id) {
                mhandler.post(new Runnable() {
                    @Override
                    public void run() {
                        TextView tv = docTextViews.get(id);
                        if (tv != null) {
                            tv.setText(result);
                        }
                    }
                });
            }

            @Override
            public void addTextById(final String result, final String id, final float offsetX, final float offsetY, final int
                    alpha, final int textSize) {
                mhandler.post(new Runnable() {
                    @Override
                    public void run() {
                        TextView tv = new TextView(LiveClassActivity.this);
                        tv.setText(result);
                        // The alpha argument is used as the whole colour: its hex digits form the
                        // colour string, so 0xFF000000 gives "#ff000000", opaque black.
                        // Integer.toHexString drops leading zeros, and a string that is not 6 or 8
                        // digits long makes parseColor throw IllegalArgumentException.
                        tv.setTextColor(Color.parseColor("#" + Integer.toHexString(alpha)));
                        // setTextSize with a single float argument uses sp units.
                        tv.setTextSize(textSize);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        lp.setMargins((int) offsetX, (int) offsetY, 0, 0);
                        tv.setLayoutParams(lp);
                        tv.setTag(id);
                        liveBinding.flText.addView(tv);
                        docTextViews.put(id, tv);
                    }
                });
            }
        });

        liveBinding.tvDocStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // tvDocStatus is enabled only after a failure, since showDocLoadFailed enables it
                // and showDocLoading disables it, so this retry replays the last flip only from
                // the failed state.
                showDoodle(currentDoodle);
            }
        });

        contentBinding.tvMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtils.error("AVChatManager.getInstance().isLocalAudioMuted()", AVChatManager.getInstance().isLocalAudioMuted() + "");
                // Selected means muted: a click flips both the local audio mute and the selection
                // together. Audience users cannot change it here; joining as audience mutes the
                // microphone and selects tvMic.
                if (!isAudience) {
                    if (contentBinding.tvMic.isSelected()) {
                        //关闭状态,
                        AVChatManager.getInstance().muteLocalAudio(false);
                        contentBinding.tvMic.setSelected(false);
                    } else {
                        AVChatManager.getInstance().muteLocalAudio(true);
                        contentBinding.tvMic.setSelected(true);
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // courseTab is read without a null check, so the title needs the intent_object extra; the
        // gift animation queue and the gift grid are built next, and the grid starts loading the
        // gift list.
        contentBinding.tvDes.setText(courseTab.getGradeName() + "/" + courseTab.getSubjectName());
        gifMessageHandlerInit();
        initGiftHandler();
    }


    @Override
    protected void onResume() {
        super.onResume();
        liveBinding.doodleView.replayPending();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard state of the input panel is recorded on pause through the KPSwitch panel
        // root.
        contentBinding.panelRoot.recordKeyboardStatus(getWindow());
    }

    @Override
    protected void onDestroy() {
        // Every observer is removed first, then the chat, AV and RTS rooms are left, and the
        // board, popup, sign countdown and class-end timer are released before the base class
        // runs. rtsSessionId is still null if the chat room was never entered, and that null is
        // passed on as it is.
        AVChatManager.getInstance().observeAVChatState(this, false);
        observeChatRoom(false);
        observeRtsChannel(rtsSessionId, false);
        leaveRooms();
        if (liveBinding.doodleView != null) {
            liveBinding.doodleView.release();
        }
        if (inputPopup != null && inputPopup.isShowing()) {
            inputPopup.dismiss();
        }
        if (signCountDown != null) {
            signCountDown.cancel();
            signCountDown = null;
        }
        cancelClassEndTimer();
        super.onDestroy();
    }

    private void initMessageList() {
        // Participants get chat in recycleChat inside layoutSmall, sized to a fifth of each screen
        // dimension, for example 384 x 216 px on a 1920 x 1080 screen; audiences use
        // recycleAudienceChat.
        if (!isAudience) {
            liveBinding.recycleChat.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) liveBinding.layoutSmall.getLayoutParams();
            params.width = ScreenUtils.screenWidth / 5;
            params.height = ScreenUtils.screenHeight / 5;
            liveBinding.layoutSmall.setLayoutParams(params);
        } else {
            liveBinding.recycleAudienceChat.setLayoutManager(new LinearLayoutManager(this));
        }
        // The list is created only once, so it survives a repeated call, while a new adapter
        // wrapping it is made each time.
        if (messageList == null) {
            messageList = new LinkedList<>();
        }
        chatAdapter = new ChatRoomTextAdapter(messageList);
        if (!isAudience) {
            liveBinding.recycleChat.setAdapter(chatAdapter);
        } else {
            liveBinding.recycleAudienceChat.setAdapter(chatAdapter);
        }
    }


    private void appendChatMessage(ChatRoomMessage message) {
        // Null messages, such as a failed local send, are dropped before the list is touched.
        if (message == null) {
            return;
        }
        // Keeps at most ten messages: when ten are already held the oldest is polled off first, so
        // the eleventh message evicts the first.
        if (messageList.size() >= 10) {
            messageList.poll();
        }
        messageList.add(message);
        chatAdapter.notifyDataSetChanged();
        if (!isAudience) {
            // Scrolling is posted so it runs after the adapter change, and the target index is
            // read when the post runs, so it points at the newest item even if more arrived
            // meanwhile.
            liveBinding.recycleChat.post(new Runnable() {
                @Override
                public void run() {
                    liveBinding.recycleChat.smoothScrollToPosition(messageList.size() - 1);
                }
            });
        } else {
            liveBinding.recycleAudienceChat.post(new Runnable() {
                @Override
                public void run() {
                    liveBinding.recycleAudienceChat.smoothScrollToPosition(messageList.size() - 1);
                }
            });
        }
    }

    /**
     * 进入聊天室
     */
    public void enterChatRoom() {
        // Nothing happens once the activity is finishing. The nickname and avatar go into the
        // enter data and also into an extension map under the keys UserName and Avater; without
        // baseInfo an empty map is sent.
        if (!isFinishing()) {
            showMyDialog("", true);
            EnterChatRoomData enterData = new EnterChatRoomData(roomId);
            Map<String, Object> map = new HashMap<>();
            if (Constant.baseInfo != null) {
                enterData.setNick(Constant.baseInfo.nickName);
                enterData.setAvatar(Constant.baseInfo.avatar);
                map.put("UserName", Constant.baseInfo.nickName);
                map.put("Avater", Constant.baseInfo.avatar);
            }
            enterData.setExtension(map);
            // The future is kept until a callback runs, where clearEnterRequest drops it and
            // closes the progress dialog.
            enterRoomRequest = NIMClient.getService(ChatRoomService.class).enterChatRoom(enterData);
            enterRoomRequest.setCallback(new RequestCallback<EnterChatRoomResultData>() {
                @Override
                public void onSuccess(EnterChatRoomResultData result) {
                    onEnterResult(result);
                }

                public void onEnterResult(EnterChatRoomResultData result) {
                    clearEnterRequest();
                    // Enter success is the single starting point for everything else: roomInfo is
                    // stored, then the AV room, the doodle view and the RTS session are set up
                    // with the same roomId, and the class-end timer starts. Every later use of
                    // roomInfo relies on this having run.
                    roomInfo = result.getRoomInfo();
                    ChatRoomMember member = result.getMember();
                    member.setRoomId(roomInfo.getRoomId());
                    ChatRoomManager.getInstance().saveMember(member);
                    //加入白板会话id
                    rtsSessionId = roomId;
                    joinAVChatRoom(roomId);
                    initDoodle();
                    joinRtsSession();
                    startClassEndTimer();
                }

                @Override
                public void onFailed(int code) {
                    clearEnterRequest();
                    // Code 13003 gets its own message; every failure and every exception finishes
                    // the screen.
                    if (code == 13003) {
                        showToast("你已被拉入黑名单，不能再进入");
                    } else {
                        showToast("enter chat room failed, code=" + code);
                    }
                    finish();
                }

                @Override
                public void onException(Throwable exception) {
                    clearEnterRequest();
                    showToast("enter chat room exception, e=" + exception.getMessage());
                    finish();
                }
            });
        }
    }

    /**
     * 初始化涂鸦房间
     */
    private void initDoodle() {
        // Both branches below start the board the same way, in BOTH mode with black paint, passing
        // the activity in a WeakReference and doodleListener for flip and image events; the
        // freehand path shape is registered before the board starts.
        liveBinding.doodleView.setEnableView(false);
        //设置画笔形状等于自由画笔
        DoodleShapeRegistry.getInstance().register(ShapeType.Path.getValue(), PathShape.class);
        if (roomInfo.getCreator().equals(Constant.UUID)) {
            //如果是直播间创建者
            liveBinding.doodleView.start(rtsSessionId, null, DoodleView.Mode.BOTH, 0, Color.BLACK, new WeakReference<Context>
                    (LiveClassActivity.this), doodleListener);
        } else {
            liveBinding.doodleView.start(rtsSessionId, null, DoodleView.Mode.BOTH, 0, Color.BLACK, new WeakReference<Context>
                    (LiveClassActivity.this), doodleListener);
        }
        //设置画笔宽度
        liveBinding.doodleView.setPaintSize(5);
        //设置当前画笔形状为自由画笔
        liveBinding.doodleView.setPaintType(ShapeType.Path.getValue());
        // The board's left and top are read after a 50 ms delay instead of at once, because
        // getLeft and getTop stay 0 until the view has been laid out; they become the board's
        // touch offset.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int marginTop = liveBinding.doodleView.getTop();
                Log.i("Doodle", "doodleView marginTop =" + marginTop);
                int marginLeft = liveBinding.doodleView.getLeft();
                Log.i("Doodle", "doodleView marginLeft =" + marginLeft);
                float offsetX2 = marginLeft;
                float offsetY2 = marginTop;
                liveBinding.doodleView.setOffset(offsetX2, offsetY2);
                Log.i("Doodle", "client1 offsetX = " + offsetX2 + ", offsetY = " + offsetY2);
            }
        }, 50);
    }

    private void showDoodle(final DoodleEvent event) {
        // A null event only clears currentDoodle. Page index 0 closes the document; any other
        // index clears the board and loads that page, querying the document first when its id
        // differs from the one in docInfo.
        currentDoodle = event;
        if (event != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showDocLoading();
                }
            });

            if (event.getPageIndex() == 0) {
                // 合上
                isDocShown = false;
                clearDoc();
                hideDocLoading();
            } else {
                // 开启
                isDocShown = true;
                liveBinding.doodleView.clearAll();
                // Only the doc id is compared, so a flip to another page of the loaded document
                // reuses docData and its page map without a new query.
                if (docInfo != null && docInfo.getDocId().equals(event.getDocId())) {
                    // 相同的文档
                    loadDocPage(docData, event.getPageIndex());
                } else {
                    // 查询文档
                    LogUtils.error("SmallClassActivity", "doc id:" + event.getDocId());
                    DocumentManager.getInstance().querySingleDocumentData(event.getDocId(), new RequestCallback<DMData>() {
                        @Override
                        public void onSuccess(DMData dmData) {
                            onDocInfo(dmData);
                        }

                        public void onDocInfo(DMData dmData) {
                            LogUtils.error("SmallClassActivity", "query doc success");
                            docInfo = dmData;
                            // A new document gets a fresh task with an empty page map, replacing
                            // the previous document's task.
                            docData = new DocumentDownloadTask(dmData, new HashMap<Integer, String>(), DownloadStatus.NotDownload);
                            loadDocPage(docData, event.getPageIndex());
                        }

                        @Override
                        public void onFailed(int code) {
                            LogUtils.error("SmallClassActivity", "query doc failed, code:" + code);
                            // A failed or thrown query shows the retry state; docInfo and docData
                            // keep the previous document.
                            showDocLoadFailed();
                        }

                        @Override
                        public void onException(Throwable exception) {
                            LogUtils.error("SmallClassActivity", "query doc exception:" + exception.toString());
                            showDocLoadFailed();
                        }
                    });
                }
            }
        }
    }

    private void loadDocPage(DocumentDownloadTask task, final int page) {
        // A null task or document returns without setting isDocLoading, so events are not queued
        // for it.
        if (task == null || task.getDocument() == null) {
            return;
        }
        isDocLoading = true;
        // The key passed to NimPathUtils is the document name with the page number appended, for
        // example name lesson and page 3 give lesson3.
        final String localPath = NimPathUtils.getPath(task.getDocument().getDocName() + page, NimFileType.TYPE_FILE);
        String url = task.getDocument().getTransCodedUrl(page, DMDocTransQuality.MEDIUM);
        final Map<Integer, String> pages = task.getPages();
        // The page is recorded in the task's map before the download starts, so the map lists a
        // page even if its download later fails.
        pages.put(page, localPath);
        task.setPages(pages);

        // start download.
        NIMClient.getService(NosService.class).download(url, null, localPath).setCallback(new RequestCallback() {
            @Override
            public void onSuccess(Object param) {
                hideDocLoading();
                // On success the bitmap is decoded from the downloaded file, shown, and
                // currentMatrix is taken from ivDoc's display matrix, so later image events start
                // from the page's fitted placement; isDocLoading clears only after that.
                Bitmap bitmap = BitmapFactory.decodeFile(localPath);
                LogUtils.error("SmallClassActivity", "Audience download success, set bitmap:" + bitmap);
                liveBinding.ivDoc.setImageBitmap(bitmap);
                currentMatrix = liveBinding.ivDoc.getDisplayMatrix();
                isDocLoading = false;
                if (pendingDoodles.size() > 0) {
                    for (final DoodleEvent doodleEvent : pendingDoodles) {
                        // Queued events are replayed by step value. Step 1 acts like onImageAdd,
                        // step 3 like onImageMove and step 19 like onImageDelete. Any other step is
                        // ignored.
                        switch (doodleEvent.getStep()) {
                            case 1:
                                offsetX = doodleEvent.getX() * liveBinding.doodleView.getxZoom();
                                offsetY = doodleEvent.getY() * liveBinding.doodleView.getyZoom();
                                baseMatrix.set(currentMatrix);
                                break;
                            case 3:
                                currentMatrix.set(baseMatrix);
                                currentMatrix.postTranslate(doodleEvent.getX() * liveBinding.doodleView.getxZoom() - offsetX, doodleEvent.getY() * liveBinding.doodleView.getyZoom() - offsetY);
                                liveBinding.ivDoc.setImageMatrix(currentMatrix);
                                break;
                            // Step 19 work is posted to the UI thread, so it runs after the loop
                            // and after pendingDoodles.clear(); each posted runnable keeps its own
                            // event reference, so the clear does not affect it.
                            case 19:
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        baseMatrix.set(currentMatrix);
                                        if (liveBinding.ivDoc.getDisplayRect() != null) {
                                            currentMatrix.set(baseMatrix);
                                            currentMatrix.postScale(doodleEvent.getX(), doodleEvent.getY(), liveBinding.ivDoc.getDisplayRect().centerX(),
                                                    liveBinding.ivDoc.getDisplayRect().centerY());
                                            liveBinding.ivDoc.setImageMatrix(currentMatrix);
                                        }
                                    }
                                });
                                break;
                        }
                    }
                    pendingDoodles.clear();
                }
            }

            @Override
            public void onFailed(int code) {
                LogUtils.error("SmallClassActivity", "Audience download file failed, code:" + code);
                showDocLoadFailed();
            }

            @Override
            public void onException(Throwable exception) {
                showDocLoadFailed();
            }
        });
    }

    /**
     * 清除页面上的文档
     */
    private void clearDoc() {
        // Clears both the board bitmap and ivDoc, and when this user is the creator sends a flip
        // of the current document's id to the session; that send reads docData, so a document must
        // have been loaded before.
        isDocShown = false;
        liveBinding.doodleView.setBitmap(null);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveBinding.ivDoc.setImageBitmap(null);
            }
        });
        liveBinding.doodleView.clearAll();
        if (Constant.UUID.equals(roomInfo.getCreator())) {
            liveBinding.doodleView.clearAll();
            DoodleManager.getInstance().sendEvents(rtsSessionId, null, Arrays.asList(new DoodleEvent().makeFlip(docData.getDocument().getDocId(), 0, 0, 1)));
        }
    }

    private void showDocLoading() {
        liveBinding.tvDocStatus.setVisibility(View.VISIBLE);
        liveBinding.tvDocStatus.setText("加载中...");
        // The status view is disabled while loading so the retry click cannot start a second load
        // over a running one.
        liveBinding.tvDocStatus.setEnabled(false);
    }

    private void hideDocLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveBinding.tvDocStatus.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The failure state is set on the UI thread because it is reached from query and download
     * callbacks.
     */
    private void showDocLoadFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                liveBinding.tvDocStatus.setVisibility(View.VISIBLE);
                liveBinding.tvDocStatus.setText("加载失败,点击重试");
                liveBinding.tvDocStatus.setEnabled(true);
            }
        });
    }


    /**
     * Creates a session named after the room and joins it on success; code 417 also leads to a
     * join, and every failure is logged.
     */
    private void createRtsSession() {
        RTSManager2.getInstance().createSession(roomInfo.getRoomId(), "test", new RTSCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                onSessionCreated(param);
            }

            public void onSessionCreated(Void param) {
                showToast("创建多人白板房间成功");
                joinRtsSession();
            }

            @Override
            public void onFailed(int code) {
                if (code == 417) {
                    showToast("多人白板房间已经被预定");
                    joinRtsSession();
                }
                LogUtils.error("onFailed", "create rts session failed, code:" + code);
            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    public void joinRtsSession() {
        LogUtils.error("----------", "" + roomId);
        // The channel and data observers are registered only after the join succeeds, keyed by
        // rtsSessionId, which the enter result set to this same roomId; a failure offers to quit
        // through leaveLiveRoom.
        RTSManager2.getInstance().joinSession(roomId, false, new RTSCallback<RTSData>() {
            @Override
            public void onSuccess(RTSData param) {
                onJoined(param);
            }

            public void onJoined(RTSData param) {
                LogUtils.error("onSuccess", "rts extra:" + param.getExtra());
                if (roomInfo.getCreator().equals(Constant.UUID)) {
                }
                showToast("加入多人白板房间成功");
                observeRtsChannel(rtsSessionId, true);
            }

            @Override
            public void onFailed(int code) {
                dialog = null;
                dialog = DialogHelper.showQuitLiveDialog(LiveClassActivity.this, "加入白板房间失败!错误码:" + code +
                        "!是否退出？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        leaveLiveRoom(true, true, true, roomId);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onException(Throwable exception) {
                showToast("exception" + exception);
            }
        });
    }

    /**
     * Registers or removes both RTS observers for one session id in a single call, so they are
     * always added and removed together.
     */
    private void observeRtsChannel(String sessionId, boolean register) {
        RTSManager2.getInstance().observeChannelState(sessionId, rtsChannelObserver, register);
        RTSManager2.getInstance().observeReceiveData(sessionId, rtsDataObserver, register);
    }

    /**
     * Called from every enter callback so the progress dialog shown by enterChatRoom closes on
     * success, failure and exception alike.
     */
    private void clearEnterRequest() {
        enterRoomRequest = null;
        dissMissMydialog();
    }

    //视频通话相关
    private void joinAVChatRoom(String channelName) {
        // RTC and video are enabled first; participants then create the camera capturer once and
        // set it up, the parameters for the role are applied, and participants start their local
        // preview in videoSelf before joinRoom2.
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().enableVideo();

        // The capturer is created only once and never for audiences, who send no camera video.
        if (!isAudience && cameraCapturer == null) {
            cameraCapturer = AVChatVideoCapturerFactory.createCameraCapturer();// 创建内置的摄像头采集模块
            cameraCapturer.setAutoFocus(true);// 设置摄像头自动对焦
            AVChatManager.getInstance().setupVideoCapturer(cameraCapturer);// 代理具体的采集类
        }
        AVChatManager.getInstance().setChannelProfile(0);
        AVChatManager.getInstance().setParameters(buildAVChatParameters(isAudience));

        if (!isAudience) {
            //设置local画面
            AVChatManager.getInstance().setupLocalVideoRender(liveBinding.videoSelf.getVideoRender(), false, 2);
            AVChatManager.getInstance().startVideoPreview();
        }

        AVChatManager.getInstance().joinRoom2(channelName, AVChatType.VIDEO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData param) {
                onJoinSuccess(param);
            }

            public void onJoinSuccess(AVChatData param) {
                // On success the speaker is switched on; participants start unmuted with their own
                // head's menu shown, while audiences start muted with tvMic selected.
                AVChatManager.getInstance().setSpeaker(true);
                if (!isAudience) {
                    AVChatManager.getInstance().muteLocalAudio(false);
                    liveBinding.videoSelf.showMenu();
                } else {
                    AVChatManager.getInstance().muteLocalAudio(true);
                    contentBinding.tvMic.setSelected(true);
                }

                LogUtils.error("onSuccess", "isAudienceRole=" + AVChatManager.getInstance().isAudienceRole() + "\n" +
                        "isLocalVideoMuted=" + AVChatManager.getInstance().isLocalVideoMuted() + "\n isLocalAudioMuted=" +
                        AVChatManager.getInstance().isLocalAudioMuted());
            }

            @Override
            public void onFailed(int code) {
                LogUtils.error("onFailed", "" + code);
                dialog = null;
                // A failed join offers to quit through leaveLiveRoom; the other button keeps the
                // screen open without the AV room.
                dialog = DialogHelper.showQuitLiveDialog(LiveClassActivity.this, "加入房间失败!错误码:" + code +
                        "!是否退出？", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        leaveLiveRoom(true, true, true, roomId);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.error("onException", exception.getMessage());
            }
        });
    }

    private AVChatParameters buildAVChatParameters(boolean only_listen) {
        AVChatParameters avChatParameters = new AVChatParameters();
        // only_listen picks the role: audiences get role 1 with live mode off, participants role 0
        // with live mode on.
        if (only_listen) {
            avChatParameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, false);
            avChatParameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 1);// 设置观众角色
        } else {
            avChatParameters.setBoolean(AVChatParameters.KEY_SESSION_LIVE_MODE, true);
            avChatParameters.setInteger(AVChatParameters.KEY_SESSION_MULTI_MODE_USER_ROLE, 0);// 设置主播角色
        }
        // 视频帧率配置
        avChatParameters.setInteger(AVChatParameters.KEY_VIDEO_FRAME_RATE, 15);
        // The rest is the same for both roles: 15 fps, video quality 1, the SDK's built-in noise
        // suppression, echo cancelling and gain control, DTX and howling suppression, and crop
        // ratio 2.
        avChatParameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, 1);
        avChatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_NOISE_SUPPRESSOR, "audio_effect_mode_sdk_builtin_priority");
        avChatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_ACOUSTIC_ECHO_CANCELER, "audio_effect_mode_sdk_builtin_priority");
        avChatParameters.setString(AVChatParameters.KEY_AUDIO_EFFECT_AUTOMATIC_GAIN_CONTROL, "audio_effect_mode_sdk_builtin_priority");
        // 音频降噪等控制接口设置
        avChatParameters.setBoolean(AVChatParameters.KEY_AUDIO_DTX_ENABLE, true);
        avChatParameters.setBoolean(AVChatParameters.KEY_AUDIO_HOWLING_SUPPRESS, true);

        // 设置录制的视频宽高比
        avChatParameters.setInteger(AVChatParameters.KEY_VIDEO_FIXED_CROP_RATIO, 2);
        // 非竖屏时采集方向取1,竖屏取0
        boolean landscapeMode = getResources().getConfiguration().orientation !=
                Configuration.ORIENTATION_PORTRAIT;
        // Capture orientation is 1 for any configuration that is not portrait, including square or
        // undefined ones, and 0 only in portrait.
        avChatParameters.setInteger(AVChatParameters.KEY_VIDEO_CAPTURE_ORIENTATION,
                landscapeMode ? 1 : 0);
        avChatParameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, true);

        return avChatParameters;
    }


    /**
     * 直播间视频通话相关
     **/
    @Override
    public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
        LogUtils.error("onJoinedChannel", "" + code);
        // A failed channel join only shows a toast; nothing else changes.
        if (code != ResponseCode.RES_SUCCESS) {
            showToast("加入频道失败，code:" + code);
            return;
        }
    }

    @Override
    public void onUserJoined(String account) {
        LogUtils.error("onUserJoined", account);
        // Participants: the creator goes to the teacher head, anyone else fills the first free
        // student head, and a third other user or an already bound head is ignored. Audiences show
        // only the creator. A head counts as free while its tag is null, and the tag is the
        // account the mute toggles and onUserLeave rely on.
        if (!isAudience) {
            if (account.equals(roomInfo.getCreator())) {
                //创建者加入,显示在老师画面
                if (liveBinding.videoTeacher.getTag() == null) {
                    liveBinding.videoTeacher.setTag(account);
                    bindUserNick(account, liveBinding.videoTeacher);
                    AVChatManager.getInstance().setupRemoteVideoRender(account, liveBinding.videoTeacher.getVideoRender(), false, 2);
                }
            } else {
                //其他人加入,最多显示两人
                if (liveBinding.videoStudentOne.getTag() == null) {
                    // Heads hidden by allowJoinCount still have a null tag, so they are bound like
                    // visible ones.
                    liveBinding.videoStudentOne.setTag(account);
                    bindUserNick(account, liveBinding.videoStudentOne);
                    AVChatManager.getInstance().setupRemoteVideoRender(account, liveBinding.videoStudentOne.getVideoRender(), false, 2);
                } else if (liveBinding.videoStudentTwo.getTag() == null) {
                    liveBinding.videoStudentTwo.setTag(account);
                    bindUserNick(account, liveBinding.videoStudentTwo);
                    AVChatManager.getInstance().setupRemoteVideoRender(account, liveBinding.videoStudentTwo.getVideoRender(), false, 2);
                }
            }
        } else {
            if (account.equals(roomInfo.getCreator())) {
                if (liveBinding.videoAudience.getTag() == null) {
                    liveBinding.videoAudience.setTag(account);
                    bindUserNick(account, liveBinding.videoAudience);
                    AVChatManager.getInstance().setupRemoteVideoRender(account, liveBinding.videoAudience.getVideoRender(), false, 2);
                }
            }
        }
    }

    /**
     * 填充昵称
     *
     * @param account
     * @param videoHead
     */
    private void bindUserNick(String account, final VideoHead videoHead) {
        //获取用户信息
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(account);
        // Uses the locally cached user info when present; otherwise the nick is set only if a
        // fetch succeeds, and a failed fetch leaves the head's nick unchanged.
        if (userInfo != null) {
            videoHead.setNick(userInfo.getName());
        } else {
            NimManager.getInstance().fetchUserInfo(account, new RequestCallback<NimUserInfo>() {
                @Override
                public void onSuccess(NimUserInfo userInfo) {
                    onUserInfo(userInfo);
                }

                public void onUserInfo(NimUserInfo userInfo) {
                    videoHead.setNick(userInfo.getName());
                }

                @Override
                public void onFailed(int code) {
                }

                @Override
                public void onException(Throwable exception) {
                }
            });
        }
    }


    @Override
    public void onUserLeave(String account, int event) {
        // Participants scan every child of llVideo, casting each to VideoHead, and reset the one
        // tagged with the leaving account to its default view with a null tag, so onUserJoined can
        // reuse that head. Audiences reset their single head only when the creator leaves.
        if (!isAudience) {
            for (int i = 0; i < liveBinding.llVideo.getChildCount(); i++) {
                VideoHead videoHead = (VideoHead) liveBinding.llVideo.getChildAt(i);
                if (videoHead != null && videoHead.getTag() != null && videoHead.getTag().equals(account)) {
                    //如果当前界面的headView存在与离开的account,就关闭他
                    videoHead.showDefault();
                    videoHead.setTag(null);
                }
            }
        } else {
            if (account.equalsIgnoreCase(roomInfo.getCreator())) {
                if (liveBinding.videoAudience.getTag() != null && liveBinding.videoAudience.getTag().equals(account)) {
                    liveBinding.videoAudience.showDefault();
                    liveBinding.videoAudience.setTag(null);
                }
            }
        }
    }

    @Override
    public void onLeaveChannel() {
    }

    @Override
    public void onProtocolIncompatible(int status) {

    }

    @Override
    public void onDisconnectServer() {

    }

    @Override
    public void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) {

    }

    @Override
    public void onCallEstablished() {
        LogUtils.error("onCallEstablished", "audience onCallEstablished");
    }

    @Override
    public void onDeviceEvent(int code, String desc) {

    }

    @Override
    public void onTakeSnapshotResult(String account, boolean success, String file) {

    }

    @Override
    public void onConnectionTypeChanged(int netType) {

    }

    @Override
    public void onAVRecordingCompletion(String account, String file) {

    }

    @Override
    public void onAudioRecordingCompletion(String file) {

    }

    @Override
    public void onLowStorageSpaceWarning(long availableSize) {

    }

    @Override
    public void onFirstVideoFrameAvailable(String account) {

    }

    @Override
    public void onFirstVideoFrameRendered(String account) {
        // A head's menu appears only after a first frame from its account has been rendered.
        if (!isAudience) {
            for (int i = 0; i < liveBinding.llVideo.getChildCount(); i++) {
                VideoHead videoHead = (VideoHead) liveBinding.llVideo.getChildAt(i);
                if (videoHead != null && videoHead.getTag() != null && videoHead.getTag().equals(account)) {
                    videoHead.showMenu();
                }
            }
        } else {
            if (liveBinding.videoAudience.getTag() != null && liveBinding.videoAudience.getTag().equals(account)) {
                liveBinding.videoAudience.showMenu();
            }
        }
    }

    @Override
    public void onVideoFrameResolutionChanged(String account, int width, int height, int rotate) {

    }

    @Override
    public void onVideoFpsReported(String account, int fps) {

    }

    @Override
    public boolean onVideoFrameFilter(AVChatVideoFrame frame, boolean maybeDualInput) {
        // Both frame filters return true for every frame and leave the frames unchanged.
        return true;
    }

    @Override
    public boolean onAudioFrameFilter(AVChatAudioFrame frame) {
        return true;
    }

    @Override
    public void onAudioDeviceChanged(int device) {

    }

    @Override
    public void onReportSpeaker(Map<String, Integer> speakers, int mixedEnergy) {

    }

    @Override
    public void onAudioMixingEvent(int event) {

    }

    @Override
    public void onSessionStats(AVChatSessionStats sessionStats) {

    }

    @Override
    public void onLiveEvent(int event) {
        LogUtils.debug("onLiveEvent", "" + event);
    }

    /**
     * 注册/注销聊天室及登录状态观察者
     *
     * @param register
     */
    private void observeChatRoom(boolean register) {
        // Registers or removes the three chat room observers and the login status observer
        // together, driven by the one register flag.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(chatMessageObserver, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeOnlineStatus(onlineStatusObserver, register);
        NIMClient.getService(ChatRoomServiceObserver.class).observeKickOutEvent(kickOutObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(authStatusObserver, register);
    }

    /**
     * 结束音视频
     *
     * @param isVideoMode   是否是视频模式
     * @param isDisableVideo 是否关闭摄像头
     * @param isLeaveRoom    关闭音视频服务器
     * @param meetingName    会议号码
     */
    public void leaveLiveRoom(boolean isVideoMode, boolean isDisableVideo, boolean isLeaveRoom, String meetingName) {
        // Does not leave the rooms itself: it stops local video as asked and calls finish(), and
        // onDestroy then runs leaveRooms. isLeaveRoom is only logged. A null meetingName returns
        // before finish, leaving the screen open.
        LogUtils.debug("leaveChannel", "leaveRoom," + "isVideoMode:" + isVideoMode + " isDisableVideo:" + isDisableVideo + " isLeaveRoom:" + isLeaveRoom + " meetingName:" + meetingName);
        if (meetingName == null) {
            LogUtils.debug("leaveChannel", "meeting name is null,return");
            return;
        }

        // Exceptions from the SDK calls are printed and skipped so that finish still runs.
        if (isVideoMode) {
            try {
                AVChatManager.getInstance().stopVideoPreview();//停止视频预览
                AVChatManager.getInstance().setupLocalVideoRender(null, false, 2); // 释放本地渲染View
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (isDisableVideo) {
            try {
                AVChatManager.getInstance().disableVideo();//关闭视频模块
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    /**
     * Leaves the chat room, then the AV room, and disables RTC without waiting for the AV leave
     * callback; then leaves the RTS session and clears the cached data for this room.
     */
    private void leaveRooms() {
        //退出聊天室
        NIMClient.getService(ChatRoomService.class).exitChatRoom(roomId);
        //退出视频聊天室
        AVChatManager.getInstance().leaveRoom2(roomId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                onChannelLeft(param);
            }

            public void onChannelLeft(Void param) {
                LogUtils.debug("onSuccess", "leave channel success");
            }

            @Override
            public void onFailed(int code) {
                LogUtils.error("onFailed", "leave channel failed, code:" + code);
            }

            @Override
            public void onException(Throwable exception) {
                LogUtils.error("onException", "leave channel exception, throwable:" + exception.getMessage());
            }
        });
        //释放音视频通话占用的资源
        AVChatManager.getInstance().disableRtc();

        RTSManager2.getInstance().leaveSession(rtsSessionId, new RTSCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                onSessionLeft(param);
            }

            public void onSessionLeft(Void param) {
                LogUtils.error("onSuccess", "leave session success");
            }

            @Override
            public void onFailed(int code) {
                LogUtils.error("onFailed", "leave session failed, code:" + code);
            }

            @Override
            public void onException(Throwable exception) {

            }
        });

        ChatRoomManager.getInstance().clearRoomCache(roomId);
    }

    protected void gifMessageHandlerInit() {
        // Two gift layouts are handed to the queue as its display slots for gift animations.
        giftMessageHandler = new GiftAnimationQueue(liveBinding.giftLayoutOne.llGift, liveBinding.giftLayoutTwo.llGift);
    }

    private void initInputPanel() {
        // Reuses an existing popup, exposes its binding as contentBinding, and wires KeyboardUtil
        // so isKeyboardShown follows the soft keyboard.
        if (inputPopup == null) {
            inputPopup = new InteractionPopupWindow(this);
        }
        contentBinding = inputPopup.getBinding();
        KeyboardUtil.attach(this, contentBinding.panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                isKeyboardShown = isShowing;
            }
        });
        // When the switch reports the panel showing, the keyboard is hidden and the text field
        // loses focus; otherwise the text field takes focus back.
        KPSwitchConflictUtil.attach(contentBinding.panelRoot, contentBinding.ivEmoji,
                contentBinding.editText, new KPSwitchConflictUtil.SwitchClickListener() {

                    @Override
                    public void onClickSwitch(boolean showing) {
                        LogUtils.error("-----", showing + "/" + isKeyboardShown);

                        if (showing) {
                            KeyboardUtil.hideKeyboard(contentBinding.getRoot());
                            contentBinding.editText.clearFocus();
                        } else {
                            contentBinding.editText.requestFocus();
                        }
                    }
                });
        // The emoji grid has 15 columns, and the adapter gets the same column count plus the
        // screen width.
        contentBinding.emojiRecycle.setLayoutManager(new GridLayoutManager(this, 15));
        EmojiAdapter emojiAdapter = new EmojiAdapter(Arrays.asList(EmojiDatas.sEmojiArray), 15, ScreenUtils.screenWidth);
        contentBinding.emojiRecycle.setAdapter(emojiAdapter);
        emojiAdapter.setListener(new EmojiAdapter.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(EmojiBean emojiBean) {
                String emojiCode = emojiBean.emoji;
                // Empty emoji codes are ignored; a converted emoji is inserted at the cursor
                // position rather than appended to the end.
                if (!TextUtils.isEmpty(emojiCode)) {
                    contentBinding.editText.getText().insert(contentBinding.editText.getSelectionStart(),
                            com.sj.emoji.b_2.a(LiveClassActivity.this,
                                    new SpannableStringBuilder(emojiCode),
                                    com.sj.emoji.b_2.a(contentBinding.editText), "emoji_0x", null));
                }
            }
        });
    }

    private void sendGift() {
        // Does nothing without a selected gift; the gift id and the creator's account go to the
        // server.
        if (selectedGift != null) {
            ApiClient.giveGift(selectedGift.getId(), roomInfo.getCreator(), this, new ResultCallback() {
                @Override
                public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                    super.onStart(request);
                    isSendingGift = true;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    isSendingGift = false;
                }

                @Override
                public void onResponse(JsonResult result) {
                    // On server success the gift is sent as a custom chat message and also queued
                    // locally for animation; any unsuccessful result opens ChargeCoinsActivity.
                    if (result.isSuccess()) {
                        GiftAttachment giftAttachment = new GiftAttachment();
                        giftAttachment.setUrl(selectedGift.getImageUrl());
                        giftAttachment.setContent(selectedGift.getName());
                        giftAttachment.setUserAvater(Constant.baseInfo.avatar);
                        giftAttachment.setUserName(Constant.baseInfo.nickName);

                        ChatRoomMessage cutoMessage = ChatRoomMessageBuilder.createChatRoomCustomMessage(roomId, giftAttachment);
                        NIMClient.getService(ChatRoomService.class).sendMessage(cutoMessage, false);
                        giftMessageHandler.addMessage(cutoMessage);
                    } else {
                        goActivity(ChargeCoinsActivity.class);
                    }
                }
            });
        }
    }

    private void initGiftHandler() {
        if (giftList == null) {
            giftList = new ArrayList<>();
        }
        // Rows highlight selectedGift by id, ignoring case; a click toggles the selection, enables
        // or disables the send button, and redraws the whole list so only one row stays selected.
        giftAdapter = new BindingRecyclerAdapter<Gift>(giftList, R.layout.pop_gift_item) {
            @Override
            public void bindItem(ViewDataBinding binding, final Gift item, int position) {
                PopGiftItemBinding giftItemBinding = (PopGiftItemBinding) binding;
                giftItemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader.loadImage(LiveClassActivity.this, item.getImageUrl(), giftItemBinding.image);
                giftItemBinding.name.setText(item.getName());
                giftItemBinding.coin.setText(String.valueOf(item.getMonkeyCoin()) + "猴币");
                if (selectedGift != null && selectedGift.getId().equalsIgnoreCase(item.getId())) {
                    giftItemBinding.getRoot().setSelected(true);
                } else {
                    giftItemBinding.getRoot().setSelected(false);
                }
                giftItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedGift != null && selectedGift.getId().equalsIgnoreCase(item.getId())) {
                            selectedGift = null;
                            contentBinding.sendGift.setEnabled(false);
                        } else {
                            selectedGift = item;
                            contentBinding.sendGift.setEnabled(true);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        contentBinding.recycleGift.setAdapter(giftAdapter);
        loadGiftList(this);
    }

    private void loadGiftList(BaseActivity activity) {
        // Parsed gifts are appended to giftList; an unsuccessful or empty result leaves the list
        // as it is.
        ApiClient.getAllGifts(activity, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    List<Gift> list = JsonUtils.parseList(String.valueOf(result.getResult()), Gift.class);
                    if (list != null && list.size() > 0) {
                        giftList.addAll(list);
                        giftAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    private void toggleBottomBar(boolean isShow) {
        // Showing waits 150 ms and then brings in both bars with their in animations.
        if (isShow) {
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    contentBinding.topBar.setVisibility(View.VISIBLE);
                    contentBinding.topBar.startAnimation(AnimationUtils.loadAnimation(LiveClassActivity.this, R.anim.top_in));

                    contentBinding.bottomBar.setVisibility(View.VISIBLE);
                    contentBinding.bottomBar.startAnimation(AnimationUtils.loadAnimation(LiveClassActivity.this, R.anim.bottom_sheet_in));
                }
            }, 150);
        } else {
            // Hiding closes the keyboard and the emoji panel first, then after 150 ms hides both
            // bars with their out animations.
            if (isKeyboardShown) {
                KeyboardUtil.hideKeyboard(contentBinding.getRoot());
            }
            if (contentBinding.panelRoot.getVisibility() != View.GONE) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(contentBinding.panelRoot);
            }
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    contentBinding.topBar.setVisibility(View.GONE);
                    contentBinding.topBar.startAnimation(AnimationUtils.loadAnimation(LiveClassActivity.this, R.anim.top_out));

                    contentBinding.bottomBar.setVisibility(View.GONE);
                    contentBinding.bottomBar.startAnimation(AnimationUtils.loadAnimation(LiveClassActivity.this, R.anim.bottom_sheet_out));
                }
            }, 150);
        }
    }


    private void reportCourse(String textId, String content) {
        // Posts the rating number and text; any non-null response, success or not, shows its
        // reason and asks whether to leave through exitCourse.
        ApiClient.publishTeacherComment(courseTab.getCourseId(), textId, content, this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result != null) {
                    dialog = DialogHelper.showQuitLiveDialog(LiveClassActivity.this, result.getReason() + "是否退出房间?", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            exitCourse();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back key presses are consumed and handled in layers: gift panel first, then emoji panel,
        // then keyboard, and the comment dialog only when none of those is open. Every other key
        // event, back key releases included, goes to the base class.
        boolean handled = true;
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (contentBinding.flGift.getVisibility() == View.VISIBLE) {
                //送礼界面显示情况下,按返回键消失
                contentBinding.flGift.setVisibility(View.GONE);
                contentBinding.flGift.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_right_out));
            } else if (contentBinding.panelRoot.getVisibility() != View.GONE) {
                //表情面板显示,隐藏表情面板
                KPSwitchConflictUtil.hidePanelAndKeyboard(contentBinding.panelRoot);
            } else if (isKeyboardShown) {
                //键盘显示状态,一次按返回键隐藏键盘
                KeyboardUtil.hideKeyboard(liveBinding.getRoot());
            } else {
                //弹出评价框
                dialog = null;
                // Here cancelling the comment dialog calls exitCourse, while submitting posts the
                // rating and leaves the exit choice to reportCourse's response.
                dialog = DialogHelper.showCommentDialog(this, new DialogHelper.CommentListener() {
                    @Override
                    public void onDismiss() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onCancelled() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        exitCourse();
                    }

                    @Override
                    public void onSubmit(String content, int num) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        reportCourse(String.valueOf(num), content);
                    }
                });
            }
        } else {
            handled = super.dispatchKeyEvent(event);
        }
        return handled;
    }

    private void reportTakeClass(String type) {
        // The course tab id is sent as takeClassLogId and the chosen item number as type; the
        // result text or the reason is shown as a toast.
        HashMap<String, String> map = new HashMap<>();
        map.put("takeClassLogId", courseTab.getId());
        map.put("type", type);
        ApiClient.publishReport(map, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    showToast(String.valueOf(result.getResult()));
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }

    /**
     * 启动定时器
     */
    private void startClassEndTimer() {
        // Counts down from now to endTime; an endTime 30 minutes ahead gives 1800000 ms. An
        // endTime already passed, including the default 0, gives zero or less, and CountDownTimer
        // then finishes as soon as it starts. A timer that already exists is left running.
        Calendar calendar = Calendar.getInstance();
        if (classEndTimer == null) {
            classEndTimer = new CountDownTimer(endTime - calendar.getTime().getTime(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    // The broadcast carries intent_string_two set to autoLeave, which the kick-out
                    // paths leave out.
                    showToast("直播课程已结束");
                    leaveLiveRoom(true, true, true, roomId);
                    Intent intent = new Intent("kickout_by_other");
                    intent.putExtra("intent_string_two", "autoLeave");
                    sendBroadcast(intent);
                }
            };
            classEndTimer.start();
        }
    }

    /**
     * Cancels and drops the timer so a later start would build a new one; called from onDestroy.
     */
    private void cancelClassEndTimer() {
        if (classEndTimer != null) {
            classEndTimer.cancel();
            classEndTimer = null;
        }
    }

    /**
     * The response itself is ignored; leaving happens in onFinish, which closes the screen through
     * leaveLiveRoom.
     */
    private void exitCourse() {
        //离开课程通知服务器
        ApiClient.endTakeClass(courseTab.getId(), String.valueOf(courseTab.getType()), this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                leaveLiveRoom(true, true, true, roomId);
            }

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
            }

            @Override
            public void onResponse(JsonResult result) {
            }
        });
    }
}

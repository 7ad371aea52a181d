/*
 * Runs a one-to-one chat screen on the NIM SDK for the user id passed in the intent: it loads
 * history in pages, shows it in a reversed RecyclerView, and sends text, emoji, voice, image and
 * gift messages. initView sets up the input bar, the switching between keyboard and panels, the
 * more-panel tabs, a play-finished broadcast receiver and a live message observer; initData builds
 * the adapter and sends the first history query. Sent and received messages are inserted at index
 * 0 of the shared messages list, and older pages are appended at its end when the load-more row
 * asks for them. onDestroy unregisters the receiver and observer and releases audio playback.
 */
package cn.melvorio.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import lib.permission.PermissionUtils;
import lib.permission.Permissions;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.R;
import cn.melvorio.adapter.HomeTabPagerAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.ChatActivityLayoutBinding;
import cn.melvorio.broadcast.PlayFinishCast;
import cn.melvorio.chat.AudioMessageProvider;
import cn.melvorio.chat.LeftImageItem;
import cn.melvorio.chat.LeftTextItem;
import cn.melvorio.chat.LeftVoiceItem;
import cn.melvorio.chat.RightImageItem;
import cn.melvorio.chat.RightTextItem;
import cn.melvorio.customview.EmojiPanel;
import cn.melvorio.customview.MessageLoadMore;
import cn.melvorio.customview.ShowRecordView;
import cn.melvorio.entity.EmojiData;
import cn.melvorio.model.Constant;
import cn.melvorio.model.EmojiBean;
import cn.melvorio.model.EmojiDatas;
import cn.melvorio.model.Gift;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.fragment.GiftPanelFragment;
import cn.melvorio.ui.fragment.ImagePickerFragment;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.AudioPlayer;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.NimManager;
import cn.melvorio.util.StringUtils;

import com.adapters.recycler.multi.MultiTypeAdapter;
import com.adapters.recycler.multi.wrapper.LoadMoreAdapter;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.okgo.request.base.Request;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Implements four callbacks: play finished, voice recording finished, gift chosen and images
 * chosen in the more-panel fragments; each one sends a message or refreshes rows of the messages
 * list.
 */
public class ChatActivity extends BaseActivity implements PlayFinishCast.OnPlayFinishListener, ShowRecordView.OnRecordFinishedListener,GiftPanelFragment.OnGiftSelectedListener,ImagePickerFragment.OnImagesSelectedListener {
    private ChatActivityLayoutBinding binding;
    /**
     * Page size for every history query; a page that comes back with 18 messages is taken as a
     * sign that older ones may exist.
     */
    private int pageSize = 18;
    private String userId;
    private String userName;
    /**
     * Newest message at index 0, oldest at the end; shared by the adapter, the observer, the send
     * paths and the paging callbacks.
     */
    private List<IMMessage> messages;
    private MultiTypeAdapter messageAdapter;
    /**
     * Created only when the first history page arrives; until then addMessage and the image paths
     * add to messages without notifying any adapter.
     */
    private LoadMoreAdapter wrapperAdapter;
    private MessageLoadMore loadMore;
    /**
     * Set by each history response and read by the load-more listener before it sends another
     * query.
     */
    private boolean hasMoreHistory=false;
    /**
     * True until the first history page has been merged; only that merge removes duplicates of
     * messages added earlier.
     */
    private boolean firstLoad = true;
    /**
     * Cleared while a gift request is running, so repeated taps send no second request.
     */
    private boolean canSendGift = true;

    @Override
    public int getLayoutId() {
        // Side effect: the status-bar flag is set whenever the base class asks for the layout id.
        setTranslucentStatusBar();
        return R.layout.chat_activity_layout;
    }
    @TargetApi(19)
    private void setTranslucentStatusBar() {
        // FLAG_TRANSLUCENT_STATUS exists from KITKAT, API 19, which the @TargetApi(19) annotation
        // matches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void initView() {
        // Weak reference handed to AudioPlayer and the voice row delegates, so they hold no strong
        // reference to the activity.
        contextRef = new WeakReference<Context>(this);
        binding = (ChatActivityLayoutBinding) getViewDataBinding();
        chekPermission(Permissions.RECORD_AUDIO);

        userId = getIntent().getStringExtra("chat_userid");
        userName = getIntent().getStringExtra("chat_username");
        // Without a user id the rest of setup is skipped, so loadMore, the broadcast receiver and
        // the message observer stay unset.
        if (TextUtils.isEmpty(userId)) return;
        if (!TextUtils.isEmpty(userName)) binding.titleBar.tvTitle.setText(userName);
        loadMore = new MessageLoadMore(this);

        binding.titleBar.tvTitle.setText(StringUtils.nullToEmpty(userName));
        // reverseLayout is true, so position 0 sits at the bottom; with messages kept
        // newest-first, the newest message is at the bottom and scrolling to 0 reveals it.
        binding.rvMessages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));

        KeyboardUtil.attach(ChatActivity.this, binding.panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean isShowing) {
                LogUtils.debug("tag", String.format("Keyboard is %s", isShowing ? "showing" : "hiding"));
                // Read by the list's touch listener to decide whether the keyboard must be closed.
                keyboardVisible = isShowing;
                if (isShowing)
                    mhandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.rvMessages.smoothScrollToPosition(0);
                        }
                    }, 100);
            }
        });

        // Binds the emoji panel to ivEmoji and the more panel to ivMore inside panelRoot; the
        // callback runs each time a trigger switches between keyboard and a panel, and scrolls to
        // the newest message after 100 ms.
        KPSwitchConflictUtil.attach(binding.panelRoot, binding.inputBar.etInput, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(boolean isShowing) {
                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.rvMessages.smoothScrollToPosition(0);
                    }
                }, 100);

                // A panel took the keyboard's place; if the emoji panel opened while voice mode
                // had hidden the text field, the field returns and, when it still holds text, the
                // send button replaces ivMore.
                if (isShowing) {
                    binding.inputBar.etInput.clearFocus();
                    if (binding.emojiPanel.getVisibility() == View.VISIBLE && binding.inputBar.etInput.getVisibility() == View.GONE) {
                        binding.inputBar.etInput.setVisibility(View.VISIBLE);
                        binding.inputBar.btnRecord.setVisibility(View.GONE);
                        binding.inputBar.ivEmoji.setImageResource(R.drawable.iv_emoji_icon);
                        if (!TextUtils.isEmpty(binding.inputBar.etInput.getText())) {
                            binding.inputBar.btnSend.setVisibility(View.VISIBLE);
                            binding.inputBar.btnSend.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_in));
                            binding.inputBar.ivMore.setVisibility(View.INVISIBLE);
                            binding.inputBar.ivMore.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_out));
                        }
                    }
                } else {
                    // The panel was hidden and the keyboard comes back, so the field takes focus.
                    binding.inputBar.etInput.requestFocus();
                }
            }
        }, new KPSwitchConflictUtil.SubPanelAndTrigger(binding.emojiPanel, binding.inputBar.ivEmoji), new KPSwitchConflictUtil.SubPanelAndTrigger(binding.morePanel.getRoot(), binding.inputBar.ivMore));
        // One emoji page set built from the static emoji array: 3 rows of 7 per page, with a
        // delete key and a page indicator.
        List<EmojiBean> emojis = Arrays.asList(EmojiDatas.sEmojiArray);
        EmojiData emojiData = new EmojiData();
        emojiData.setList(emojis);
        emojiData.setRow(3);
        emojiData.setSpancpunt(7);
        emojiData.setShowDel(true);
        emojiData.setShowIndicator(true);
        emojiData.setTitleicon(R.drawable.icon_emoji);
        List<EmojiData> emojiDatas = new ArrayList<EmojiData>();
        emojiDatas.add(emojiData);
        binding.emojiPanel.setDatas(emojiDatas);
        // UUROLE 0 uses one tab title array; any other role uses the other array and hides the
        // panel header. The activity is passed to the adapter twice.
        if (Constant.UUROLE ==0){
            HomeTabPagerAdapter tabPagerAdapter = new HomeTabPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.im_panel_titles), this,this);
            binding.morePanel.viewPager.setAdapter(tabPagerAdapter);
            binding.morePanel.tabLayout.setupWithViewPager(binding.morePanel.viewPager);
        }else{
            binding.morePanel.headerView.setVisibility(View.GONE);
            HomeTabPagerAdapter tabPagerAdapter = new HomeTabPagerAdapter(getSupportFragmentManager(), getResources().getStringArray(R.array.im_panel_t_titles), this,this);
            binding.morePanel.viewPager.setAdapter(tabPagerAdapter);
            binding.morePanel.tabLayout.setupWithViewPager(binding.morePanel.viewPager);
        }


        // The play-finished action is received with priority 1000 and handled in onPlayFinish.
        playFinishReceiver = new PlayFinishCast(this);
        IntentFilter filter = new IntentFilter("audio_message_play_ok");
        filter.setPriority(1000);
        registerReceiver(playFinishReceiver, filter);
        // true registers the observer; onDestroy passes false to remove it.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);

    }

    @Override
    public void noPermission() {
        super.noPermission();
        LogUtils.debug("----", "allPermissionsGranted");
        // Confirm dialog about the missing record-audio permission; its button dismisses the
        // dialog and calls gotoMiuiPermission.
        showConfirmDialog("你没有授于录音权限，无法正常使用语音功能!是否去开启？", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissConfirmDialog();
                gotoMiuiPermission();
            }
        });

    }

    @Override
    public void initListener() {
        binding.rvMessages.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the list closes any open panel or keyboard and resets the input
                // icons; returning false lets the list still scroll.
                if (binding.panelRoot.getVisibility() == View.VISIBLE || keyboardVisible) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelRoot);
                    resetInputIcons();
                    binding.inputBar.etInput.clearFocus();
                }
                return false;
            }
        });

        binding.inputBar.btnRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Without the record permission the touch does nothing. Audio that is playing with
                // extra data is released first, so recording does not overlap playback; recordView
                // then handles the gesture with this activity as the finished listener.
                if (PermissionUtils.hasPermissions(ChatActivity.this, Permissions.RECORD_AUDIO)) {
                    if ((AudioPlayer.getInstance(contextRef).getExtraData() != null) && AudioPlayer.getInstance(contextRef).isPlaying()) {
                        AudioPlayer.getInstance(contextRef).release();
                    }
                    binding.recordView.handleTouch(v, event, ChatActivity.this);
                }
                return false;
            }
        });

        binding.inputBar.ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleVoiceInput();
            }
        });

        binding.inputBar.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the send button; emptying the field hides it again.
                if (s.length() > 0) {
                    updateSendButton(true);
                } else {
                    updateSendButton(false);
                }
            }
        });


        binding.inputBar.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is only visible while text is present. Clearing the field afterwards
                // fires afterTextChanged, which swaps the send button back for ivMore.
                IMMessage message = NimManager.getInstance().sendTextMessage(binding.inputBar.etInput.getText().toString(), userId, SessionTypeEnum.P2P);
                binding.inputBar.etInput.setText("");
                addMessage(message);
            }
        });

        binding.emojiPanel.setItemClick(new EmojiPanel.ItemClickListener() {
            @Override
            public void onItemClick(EmojiBean bean) {
                if (bean == null) return;
                // The delete entry is matched by its emoji key and simulates a DEL key press in
                // the field instead of inserting text.
                if (bean.emoji.equalsIgnoreCase("em_delete_delete_expression")) {
                    KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    binding.inputBar.etInput.onKeyDown(KeyEvent.KEYCODE_DEL, event);
                } else {
                    String emoji = bean.emoji;
                    if (TextUtils.isEmpty(emoji)) return;
                    // Other entries go through com.sj.emoji.b_2.a, and the result is inserted at
                    // the cursor position.
                    binding.inputBar.etInput.getText().insert(binding.inputBar.etInput.getSelectionStart(), com.sj.emoji.b_2.a(ChatActivity.this, new SpannableStringBuilder(emoji), com.sj.emoji.b_2.a(binding.inputBar.etInput), "emoji_0x", null));
                }
            }
        });
    }

    /**
     * Switches between voice mode and text mode by the record button's visibility, moving the send
     * button and ivMore to match.
     */
    private void toggleVoiceInput() {
        // Leaving voice mode: the text field returns with focus and keyboard, and the send button
        // shows again if text was kept.
        if (binding.inputBar.btnRecord.getVisibility() == View.VISIBLE) {
            binding.inputBar.btnRecord.setVisibility(View.GONE);
            binding.inputBar.etInput.setVisibility(View.VISIBLE);
            binding.inputBar.etInput.requestFocus();

            if (!TextUtils.isEmpty(binding.inputBar.etInput.getText())) {
                binding.inputBar.btnSend.setVisibility(View.VISIBLE);
                binding.inputBar.btnSend.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_in));
                binding.inputBar.ivMore.setVisibility(View.INVISIBLE);
                binding.inputBar.ivMore.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_out));
            }

            KPSwitchConflictUtil.showKeyboard(binding.panelRoot, binding.inputBar.etInput);
            binding.inputBar.ivVoice.setImageResource(R.drawable.chatting_voice_btn_icon);
        } else {
            // Entering voice mode: the hold-to-record button replaces the field, the send button
            // gives way to ivMore, panel and keyboard close, and the voice button shows the
            // keyboard icon.
            binding.inputBar.etInput.clearFocus();
            binding.inputBar.btnRecord.setVisibility(View.VISIBLE);
            binding.inputBar.etInput.setVisibility(View.GONE);

            if (binding.inputBar.btnSend.getVisibility() == View.VISIBLE) {
                binding.inputBar.btnSend.setVisibility(View.INVISIBLE);
                binding.inputBar.btnSend.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_out));
                binding.inputBar.ivMore.setVisibility(View.VISIBLE);
                binding.inputBar.ivMore.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_in));
            }
            KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelRoot);
            binding.inputBar.ivVoice.setImageResource(R.drawable.iv_keyboard_icon);
        }
    }


    /**
     * Swaps the send button and ivMore with paired fade animations; the show branch animates only
     * when the button was not yet visible, while the hide branch runs its animations on every
     * call.
     */
    private void updateSendButton(boolean isTextValid) {
        if (isTextValid) {
            if (binding.inputBar.btnSend.getVisibility() != View.VISIBLE) {
                binding.inputBar.btnSend.setVisibility(View.VISIBLE);
                binding.inputBar.btnSend.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_in));
                binding.inputBar.ivMore.setVisibility(View.INVISIBLE);
                binding.inputBar.ivMore.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_out));

            }

        } else {
            binding.inputBar.btnSend.setVisibility(View.INVISIBLE);
            binding.inputBar.btnSend.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_out));
            binding.inputBar.ivMore.setVisibility(View.VISIBLE);
            binding.inputBar.ivMore.startAnimation(AnimationUtils.loadAnimation(ChatActivity.this, R.anim.scal_fade_in));

        }
    }

    private WeakReference<Context> contextRef;

    /**
     * Registers one delegate per row kind: left and right text, left and right image, a left voice
     * row and AudioMessageProvider; the voice delegates get the weak context reference.
     */
    private void initMessageAdapter() {
        if (messages == null) messages = new ArrayList<>();
        messageAdapter = new MultiTypeAdapter<>(this, messages);
        messageAdapter.addDelegate(new LeftTextItem(messageAdapter, this));
        messageAdapter.addDelegate(new RightTextItem(messageAdapter, this));
        messageAdapter.addDelegate(new LeftVoiceItem(messageAdapter, contextRef));
        messageAdapter.addDelegate(new AudioMessageProvider(messageAdapter, contextRef));
        messageAdapter.addDelegate(new LeftImageItem(messageAdapter, this));
        messageAdapter.addDelegate(new RightImageItem(messageAdapter, this));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initMessageAdapter();

        // An empty message stamped with the current time anchors the first query, asking for up to
        // pageSize messages older than now.
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(MessageBuilder.createEmptyMessage(userId, SessionTypeEnum.P2P, System.currentTimeMillis()), QueryDirectionEnum.QUERY_OLD, pageSize, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> messagesList, Throwable exception) {
                        // Only code 200 with no exception is handled; any other result changes
                        // nothing.
                        if (code == 200 && (exception == null)) {

                            // drop messages that the loaded history already contains
                            if (messages.size() > 0 && firstLoad) {
                                // For each history message, scans messages and removes the first
                                // entry isTheSame matches, counting the index by hand so removal
                                // goes by position. Example: live message X, added before the load
                                // and also present in the page, is removed here, so it appears
                                // once after addAll.
                                for (IMMessage messageList : messagesList) {
                                    int i = 0;
                                    for (IMMessage message : messages) {
                                        if (message.isTheSame(messageList)) {
                                            messages.remove(i);
                                            break;
                                        } else {
                                            ++i;
                                        }
                                    }
                                }
                            }


                            // Reversed so the page follows the list's newest-first order before it
                            // is appended after anything already there.
                            Collections.reverse(messagesList);
                            messages.addAll(messagesList);
                            messageAdapter.notifyDataSetChanged();
                            // The load-more wrapper is built and set on the list only after the
                            // first page, so paging starts once history is present.
                            wrapperAdapter = new LoadMoreAdapter<>(messageAdapter);
                            wrapperAdapter.setLoadMoreView(loadMore);
                            wrapperAdapter.setOnLoadMoreListener(new LoadMoreAdapter.OnLoadMoreListener() {
                                @Override
                                public void onLoadMoreRequested() {
                                    if (hasMoreHistory) {
                                        // The last element is the oldest loaded message and
                                        // anchors the query for older ones; an empty list gives a
                                        // null anchor.
                                        IMMessage message = messages.size() == 0 ? null : messages.get(messages.size() - 1);
                                        NIMClient.getService(MsgService.class)
                                                .queryMessageListEx(message, QueryDirectionEnum.QUERY_OLD, pageSize, true)
                                                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                                                    @Override
                                                    public void onResult(int code, List<IMMessage> messageList, Throwable exception) {
                                                        if (code == 200 && (exception == null)) {
                                                            if (null != messageList && messageList.size() > 0) {
                                                                Collections.reverse(messageList);
                                                                messages.addAll(messageList);
                                                                // Example: 18 returned means another page may exist;
                                                                // 7 returned ends paging and shows the no-more row.
                                                                if (messageList.size() == pageSize) {
                                                                    hasMoreHistory = true;
                                                                } else {
                                                                    hasMoreHistory = false;
                                                                    loadMore.showNoMore();
                                                                }

                                                                wrapperAdapter.notifyDataSetChanged();
                                                            } else {
                                                                showToast("没有更多信息");
                                                                hasMoreHistory = false;
                                                                loadMore.showNoMore();
                                                            }
                                                        }
                                                    }
                                                });
                                    } else {
                                        loadMore.showNoMore();
                                    }

                                }
                            });

                            binding.rvMessages.setAdapter(wrapperAdapter);
                            // Later loads skip the duplicate check.
                            firstLoad = false;

                            // This check counts only the loaded history page, not live ones
                            // kept from before the load. A full page of 18 turns paging on.
                            if (messagesList.size() >= pageSize) {
                                hasMoreHistory = true;
                                loadMore.showLoadMore();
                            } else {
                                hasMoreHistory = false;
                                loadMore.showNoMore();
                            }
                        }
                    }

                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this user as the active chat while the screen is in front; onPause resets it to
        // none.
        NIMClient.getService(MsgService.class).setChattingAccount(userId, SessionTypeEnum.P2P);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //退出聊天界面，设置为无
        NIMClient.getService(MsgService.class).setChattingAccount(MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Receives batches of incoming messages; each is logged, and only those from userId are added
     * to this chat.
     */
    private Observer<List<IMMessage>> messageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> imMessageList) {

            LogUtils.error("observer", imMessageList.size() + "");
            for (IMMessage imMessage : imMessageList
                    ) {
                LogUtils.error("observerIMMessage", imMessage.getFromAccount());
                if (imMessage.getAttachment() != null)
                    LogUtils.error("observerIMMessage", imMessage.getAttachment().toJson(false));
                // Messages from any other account are not shown here.
                if (imMessage.getFromAccount().equals(userId)) {
                    addMessage(imMessage);
                }
            }
        }
    };

    private boolean keyboardVisible;

    /**
     * Inserts at index 0 after 100 ms on mhandler; if the wrapper does not exist yet, the message
     * only joins the list and appears once the first history page sets the adapter.
     */
    private void addMessage(final IMMessage message) {
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                messages.add(0, message);
                if (wrapperAdapter != null) {
                    wrapperAdapter.notifyItemInserted(0);
                    binding.rvMessages.smoothScrollToPosition(0);
                }
            }
        }, 100);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Releasing Back while a panel is open closes panel and keyboard and returns true,
        // consuming the key so the activity stays; every other event goes to the default dispatch.
        boolean hijacked = true;
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && binding.panelRoot.getVisibility() == View.VISIBLE) {
                resetInputIcons();
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelRoot);
            } else {
                hijacked = super.dispatchKeyEvent(event);
            }
        } else {
            hijacked = super.dispatchKeyEvent(event);
        }
        return hijacked;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != data) {
            // Each picked image is sent and inserted at index 0, so picks A, B, C leave the list
            // starting C, B, A; after 100 ms one range notification of items.size() rows at 0
            // follows, then the image tab reloads.
            if (requestCode == Constant.IMAGE_PICKER) {
                final ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (ImageItem item : items
                        ) {
                    IMMessage message = NimManager.getInstance().sendImageMessage(item.path, userId,item.width,item.height,SessionTypeEnum.P2P);
                    messages.add(0, message);
                }
                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (wrapperAdapter != null) {
                            wrapperAdapter.notifyItemRangeInserted(0, items.size());
                            binding.rvMessages.smoothScrollToPosition(0);
                        }
                        Fragment fragment = ((HomeTabPagerAdapter) binding.morePanel.viewPager.getAdapter()).getFragment(0);
                        if (fragment != null && fragment instanceof ImagePickerFragment) {
                            ((ImagePickerFragment) fragment).lazyLoad();
                        }
                    }
                }, 100);

            }

            // Request code 59 sends only the first returned image through addMessage, then reopens
            // the picker in the image tab.
            if (requestCode == 59) {
                ArrayList<ImageItem> items = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (items != null && items.size() > 0) {
                   ImageItem imageItem=items.get(0);
                    IMMessage message = NimManager.getInstance().sendImageMessage(imageItem.path, userId,imageItem.width,imageItem.height,SessionTypeEnum.P2P);
                    addMessage(message);
                    Fragment fragment = ((HomeTabPagerAdapter) binding.morePanel.viewPager.getAdapter()).getFragment(0);
                    if (fragment != null && fragment instanceof ImagePickerFragment) {
                        ((ImagePickerFragment) fragment).openImagePicker();
                    }
                }
            }

        }
        // Runs for every result, with or without data.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRecordFinished(String path, int duration) {
        LogUtils.error("onVoiceRecordComplete", duration + "");
        IMMessage message = NimManager.getInstance().sendAudioMessage(path, duration, userId, SessionTypeEnum.P2P);

        addMessage(message);

    }



    @Override
    public void onPlayFinish(Intent intent) {
        LogUtils.error("播放完成", "-----------------");
        String messageUUID = intent.getStringExtra("intent_string_two");
        if (!TextUtils.isEmpty(messageUUID)) {
            int pos = 0;
            for (int i = 0; i < messages.size(); i++) {
                if (messageUUID.equalsIgnoreCase(messages.get(i).getUuid())) {
                    pos = i;
                    break;
                }
            }
            wrapperAdapter.notifyItemChanged(pos);
        } else {
            wrapperAdapter.notifyDataSetChanged();
        }
    }


    private PlayFinishCast playFinishReceiver;

    @Override
    protected void onDestroy() {
        // The receiver is unregistered only if initView created it; audio still playing is
        // released and the message observer removed.
        super.onDestroy();
        if (null != playFinishReceiver) {
            unregisterReceiver(playFinishReceiver);
        }
        if (AudioPlayer.getInstance(contextRef).isPlaying()) {
            AudioPlayer.getInstance(contextRef).release();
        }
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }

    /**
     * Puts the emoji and voice buttons back to their default icons after panels close.
     */
    private void resetInputIcons() {
        binding.inputBar.ivEmoji.setImageResource(R.drawable.iv_emoji_icon);
        binding.inputBar.ivVoice.setImageResource(R.drawable.chatting_voice_btn_icon);

    }

    /**
     * Held so the dialog's own buttons can dismiss it.
     */
    private AlertDialog confirmDialog;

    @Override
    public void onGiftSelected(final Gift gift) {
        // Taps while a request runs are ignored: onStart clears canSendGift and onFinish sets it
        // again.
        if (canSendGift){
            ApiClient.giveGift(gift.getId(), userId, ChatActivity.this, new ResultCallback() {
                @Override
                public void onStart(Request<String,? extends Request> request) {
                    super.onStart(request);
                    canSendGift=false;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    canSendGift=true;
                }

                @Override
                public void onResponse(JsonResult result) {
                    // On success the gift message is sent and shown and the gift tab reloads; any
                    // other result shows a prompt whose OK opens ChargeCoinsActivity.
                    if (result.isSuccess()) {
                        IMMessage message = NimManager.getInstance().sendGiftMessage(userId, gift.getName(),gift.getImageUrl(),SessionTypeEnum.P2P);
                        addMessage(message);
                        Fragment fragment = ((HomeTabPagerAdapter) binding.morePanel.viewPager.getAdapter()).getFragment(1);
                        if (fragment != null && fragment instanceof GiftPanelFragment) {
                            ((GiftPanelFragment) fragment).lazyLoad();
                        }
                    } else {
                        confirmDialog = null;
                        confirmDialog = DialogHelper.showMessageDialog(ChatActivity.this, "猴币不足,是否立即充值?", new DialogHelper.ConfirmListener() {
                            @Override
                            public void cancel() {
                                if (confirmDialog != null) confirmDialog.dismiss();
                            }

                            @Override
                            public void ok() {
                                if (confirmDialog != null) confirmDialog.dismiss();
                                Intent intent = new Intent(ChatActivity.this, ChargeCoinsActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                }
            });
        }

    }

    @Override
    public void onImagesSelected(final List<ImageItem> items) {
        for (ImageItem item : items
                ) {
            IMMessage message = NimManager.getInstance().sendImageMessage(item.path, userId,item.width,item.height,SessionTypeEnum.P2P);
            messages.add(0, message);
        }

        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (wrapperAdapter != null) {
                    wrapperAdapter.notifyItemRangeInserted(0, items.size());
                    binding.rvMessages.smoothScrollToPosition(0);
                }
                Fragment fragment = ((HomeTabPagerAdapter) binding.morePanel.viewPager.getAdapter()).getFragment(0);
                if (fragment != null && fragment instanceof ImagePickerFragment) {
                    ((ImagePickerFragment) fragment).lazyLoad();
                }
            }
        }, 100);
    }
}

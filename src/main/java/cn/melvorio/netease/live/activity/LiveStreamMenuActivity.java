/*
 * Shows the controls laid over a live stream: a top bar, a message bar with a keyboard and emoji
 * panel, and a gift grid that slides in from the right. Chat text and the chosen gift are not used
 * here. Both go out as broadcasts with the action live_video_message_action, so whatever receives
 * them does the work. A tap on the centre area closes whichever layer is open, in a fixed order:
 * gift panel, then keyboard, then emoji panel. Only when none is open does the tap finish the
 * activity or bring the bars back. The listeners share two pieces of state: keyboardShowing, kept
 * by KeyboardUtil, and selectedGift, used by the gift adapter and the send button.
 */
package cn.melvorio.netease.live.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.R;
import cn.melvorio.adapter.EmojiAdapter;
import cn.melvorio.binding.ActivityStreamLayoutBinding;
import cn.melvorio.binding.PopGiftItemBinding;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.util.SafeHandler;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.EmojiBean;
import cn.melvorio.model.EmojiDatas;
import cn.melvorio.model.Gift;

import java.util.Arrays;

public class LiveStreamMenuActivity extends AppCompatActivity {

    private BindingRecyclerAdapter<Gift> giftAdapter;
    /**
     * The gift the user has picked, or null. It is matched by id, ignoring case, and it decides
     * both which cell is highlighted and whether sendGift is enabled.
     */
    private Gift selectedGift;
    private ActivityStreamLayoutBinding binding;
    /**
     * Written only by the KeyboardUtil listener. The centre touch handler reads it, so a tap made
     * while the keyboard is up only hides the keyboard.
     */
    private boolean keyboardShowing = false;
    /**
     * Posts the delayed reveal of the gift panel after the bars start hiding.
     */
    private SafeHandler handler;

    /**
     * With true the status bar is hidden through FLAG_FULLSCREEN. With false,
     * FLAG_TRANSLUCENT_STATUS is added, but only on API 19 and above. Neither branch clears a
     * flag, so a later call can only add to what is already set.
     */
    @TargetApi(19)
    private void setFullScreen(boolean fullscreen) {
        if (fullscreen) {
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the window flags are in place before the layout is
        // inflated.
        setFullScreen(false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stream_layout);
        handler = new SafeHandler();

        // The gift grid has two columns, so each gift takes half of the panel width.
        binding.recycleGift.setLayoutManager(new GridLayoutManager(this, 2));

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.flGift.getLayoutParams();
        // The gift panel is two fifths of the screen width. On a 1080 px screen this is 1080 * 2 /
        // 5 = 432 px. Multiplying first keeps integer division from turning 2 / 5 into 0.
        layoutParams.width = ScreenUtils.screenWidth * 2 / 5;
        binding.flGift.setLayoutParams(layoutParams);

        // Registers a listener on panelRoot that copies the soft keyboard's visibility into
        // keyboardShowing.
        KeyboardUtil.attach(this, binding.panelRoot, new KeyboardUtil.OnKeyboardShowingListener() {
            @Override
            public void onKeyboardShowing(boolean showing) {
                keyboardShowing = showing;
            }

        });

        // Ties the emoji icon, the message field and panelRoot together so the emoji panel and the
        // keyboard swap places. The field gives up focus while the panel is shown and takes it
        // back when the panel goes, so typing continues in the field.
        KPSwitchConflictUtil.attach(binding.panelRoot, binding.liveSendMessageBar.ivEmoji, binding.liveSendMessageBar.etMessage, new KPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(boolean showing) {
                if (showing) {
                    binding.liveSendMessageBar.etMessage.clearFocus();
                } else {
                    binding.liveSendMessageBar.etMessage.requestFocus();
                }

            }
        });


        // The 15 columns here match the 15 passed to EmojiAdapter together with the screen width;
        // change both together.
        binding.emojiRecycle.setLayoutManager(new GridLayoutManager(this, 15));
        EmojiAdapter emojiAdapter = new EmojiAdapter(Arrays.asList(EmojiDatas.sEmojiArray), 15, ScreenUtils.screenWidth);
        binding.emojiRecycle.setAdapter(emojiAdapter);
        emojiAdapter.setListener(new EmojiAdapter.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(EmojiBean emojiBean) {
                String emojiValue = emojiBean.emoji;
                // An emoji with an empty value is ignored, so nothing is inserted.
                if (!TextUtils.isEmpty(emojiValue)) {
                    // The text built by com.sj.emoji.b_2.a is inserted at the selection start, so
                    // the emoji lands at the cursor instead of at the end of the message.
                    binding.liveSendMessageBar.etMessage.getText().insert(binding.liveSendMessageBar.etMessage.getSelectionStart(), com.sj.emoji.b_2.a(LiveStreamMenuActivity.this,
                            new SpannableStringBuilder(emojiValue),
                            com.sj.emoji.b_2.a(binding.liveSendMessageBar.etMessage),
                            "emoji_0x",
                            null));
                }
            }
        });

        // The items come from the static list LiveVideoActivity.gifts, and each cell is inflated
        // from pop_gift_item.
        giftAdapter = new BindingRecyclerAdapter<Gift>(LiveVideoActivity.gifts, R.layout.pop_gift_item) {
            @Override
            public void bindItem(ViewDataBinding binding1, final Gift item, int position) {
                final PopGiftItemBinding popGiftItemBinding = (PopGiftItemBinding) binding1;
                // Gives each cell's root a MATCH_PARENT width so it fills its grid column.
                popGiftItemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader.loadImage(LiveStreamMenuActivity.this, item.getImageUrl(), popGiftItemBinding.image);
                popGiftItemBinding.name.setText(item.getName());
                // The price shown is the coin count followed by a fixed suffix.
                popGiftItemBinding.coin.setText(String.valueOf(item.getMonkeyCoin()) + "猴币");

                // Only the cell whose id matches selectedGift is marked selected. Every other cell
                // is explicitly unselected, because recycled views may still carry an old state.
                if (selectedGift != null && selectedGift.getId().equalsIgnoreCase(item.getId())) {
                    popGiftItemBinding.getRoot().setSelected(true);
                } else {
                    popGiftItemBinding.getRoot().setSelected(false);
                }

                popGiftItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the gift that is already selected clears the choice and disables
                        // sendGift. Tapping any other gift selects it and enables the button.
                        // notifyDataSetChanged then rebinds every cell, so only one highlight
                        // remains.
                        if (selectedGift != null && selectedGift.getId().equalsIgnoreCase(item.getId())) {
                            selectedGift = null;
                            binding.sendGift.setEnabled(false);
                        } else {
                            selectedGift = item;
                            binding.sendGift.setEnabled(true);
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        binding.recycleGift.setAdapter(giftAdapter);


        // a tap closes the gift panel, the keyboard or the emoji panel first, otherwise it toggles the menu
        binding.flCenter.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN is acted on. The listener returns false in every case, so the
                // touch is never consumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (binding.flGift.getVisibility() == View.VISIBLE) {
                        binding.flGift.setVisibility(View.GONE);
                        binding.flGift.startAnimation(AnimationUtils.loadAnimation(LiveStreamMenuActivity.this, R.anim.slide_right_out));
                    } else {
                        try {
                            // With the keyboard up, the tap only hides it and returns. The emoji
                            // panel and the bars are left as they are.
                            if (keyboardShowing) {
                                KeyboardUtil.hideKeyboard(binding.getRoot());
                                return false;
                            }
                        } catch (Exception e) {

                        }
                        // Next the emoji panel is closed. If no panel is open and the message bar
                        // is visible, the tap finishes the activity. Otherwise the bars were
                        // hidden by the gift button and are shown again.
                        if (binding.panelRoot.getVisibility() != View.GONE) {
                            KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelRoot);
                        } else if (binding.liveSendMessageBar.getRoot().getVisibility() == View.VISIBLE) {
                            finish();
                        } else {
                            setMenuVisible(true);
                        }
                    }
                }

                return false;
            }
        });

        binding.liveSendMessageBar.ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts hiding the bars. The panel appears 150 ms later, the same delay
                // setMenuVisible waits before removing the bars.
                setMenuVisible(false);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.flGift.setVisibility(View.VISIBLE);
                        binding.flGift.startAnimation(AnimationUtils.loadAnimation(LiveStreamMenuActivity.this, R.anim.slide_right_in));
                    }
                }, 150);
            }
        });

        binding.liveSendMessageBar.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While Constant.baseInfo is null nothing is broadcast, and a toast is shown
                // instead.
                if (Constant.baseInfo == null) {
                    showToast("请登录后操作");
                } else {
                    // The typed text goes out as intent_string_one. The field is cleared only
                    // after the broadcast is sent. An empty field is still broadcast.
                    Intent intent = new Intent("live_video_message_action");
                    intent.putExtra("intent_string_one", binding.liveSendMessageBar.etMessage.getText().toString());
                    sendBroadcast(intent);
                    binding.liveSendMessageBar.etMessage.setText("");
                }
            }
        });

        binding.sendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.baseInfo == null) {
                    showToast("请登录后操作");
                } else {
                    // Uses the same action as chat text, but carries selectedGift under
                    // intent_object instead of intent_string_one.
                    Intent intent = new Intent("live_video_message_action");
                    intent.putExtra("intent_object", selectedGift);
                    sendBroadcast(intent);
                }
            }
        });

        binding.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes an open emoji panel first. Otherwise it returns RESULT_OK
                // with an empty intent_string_one and finishes.
                if (binding.panelRoot.getVisibility() != View.GONE) {
                    KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelRoot);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("intent_string_one", "");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void finish() {
        // overridePendingTransition has to follow finish to replace the exit animation with the
        // fade-out.
        super.finish();
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Lets panelRoot record the window's keyboard state before the activity leaves the
        // foreground.
        binding.panelRoot.recordKeyboardStatus(getWindow());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is handled on key release. If the emoji panel is open, it is closed and the event
        // is consumed. Otherwise normal back handling runs and may finish the activity.
        if (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (binding.panelRoot.getVisibility() != View.GONE) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelRoot);
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }


    /**
     * Both directions wait 150 ms before changing the bars. When hiding, the calls on KeyboardUtil and
     * KPSwitchConflictUtil run at once, before the bars go.
     */
    private void setMenuVisible(boolean visible) {
        if (visible) {
            // When showing, both bars appear in one posted step after the delay: the top bar
            // slides in from above and the message bar from below.
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.topBar.setVisibility(View.VISIBLE);
                    binding.topBar.startAnimation(AnimationUtils.loadAnimation(LiveStreamMenuActivity.this, R.anim.top_in));

                    binding.liveSendMessageBar.getRoot().setVisibility(View.VISIBLE);
                    binding.liveSendMessageBar.getRoot().startAnimation(AnimationUtils.loadAnimation(LiveStreamMenuActivity.this, R.anim.bottom_sheet_in));

                }
            }, 150);


        } else {
            KeyboardUtil.hideKeyboard(binding.getRoot());
            if (binding.panelRoot.getVisibility() != View.GONE) {
                KPSwitchConflictUtil.hidePanelAndKeyboard(binding.panelRoot);
            }
            // After the delay, each bar is set to GONE and then its exit animation starts.
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.topBar.setVisibility(View.GONE);
                    binding.topBar.startAnimation(AnimationUtils.loadAnimation(LiveStreamMenuActivity.this, R.anim.top_out));

                    binding.liveSendMessageBar.getRoot().setVisibility(View.GONE);
                    binding.liveSendMessageBar.getRoot().startAnimation(AnimationUtils.loadAnimation(LiveStreamMenuActivity.this, R.anim.bottom_sheet_out));

                }
            }, 150);
        }

    }

    /**
     * Short toast on this activity, used for the login prompt.
     */
    public void showToast(String txt) {
        Toast.makeText(this, txt, Toast.LENGTH_SHORT).show();
    }
}

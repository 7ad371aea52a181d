/*
 * Binds incoming voice messages as chat rows and plays them through the shared AudioPlayer.
 * convert sizes the bubble from the clip length, shows the length in whole seconds, and shows the
 * playing animation only when the player is on this message's uuid. A tap stops current playback,
 * or plays the local file. If the file is not there yet, it first downloads the attachment and
 * plays it once the download succeeds.
 */
package cn.melvorio.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.melvorio.R;
import cn.melvorio.util.AudioPlayer;
import cn.melvorio.util.ScreenUtils;

import com.adapters.recycler.multi.base.ItemViewDelegate;
import com.adapters.recycler.multi.base.ViewHolder;
import com.adapters.recycler.multi.MultiTypeAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.lang.ref.WeakReference;

public class LeftVoiceItem implements ItemViewDelegate<IMMessage> {
    private MultiTypeAdapter<IMMessage> adapter;
    /**
     * The context is held weakly; bindLeftItem and AudioPlayer receive it as is, so get() may
     * return null after it is collected.
     */
    private WeakReference<Context> contextRef;
    private int maxBubbleWidth;

    public LeftVoiceItem(MultiTypeAdapter<IMMessage> adapter, WeakReference<Context> contextRef) {
        this.adapter = adapter;
        this.contextRef = contextRef;
        // Computed once from the static ScreenUtils values, so those must be set before this
        // delegate is built. For example, a 1080 px screen at density 2 gives 540 - 136 = 404 px.
        maxBubbleWidth = (int) ((ScreenUtils.screenWidth / 2) - 68 * ScreenUtils.density);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.voice_mesg_left;
    }

    @Override
    public boolean isForViewType(IMMessage message, int position) {
        return message.getMsgType() == MsgTypeEnum.audio && message.getDirect() == MsgDirectionEnum.In;
    }

    @Override
    public void convert(ViewHolder holder, IMMessage message, int position) {
        MessageItemHelper.bindLeftItem(contextRef.get(), holder, position, adapter, message);
        final AudioAttachment audio = (AudioAttachment) message.getAttachment();
        long realDuration = audio.getDuration();
        final FrameLayout voice_box = holder.getView(R.id.fl_contenr);
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) voice_box
                .getLayoutParams();
        // 根据长度设置显示长度
        int displayDuration = (int) ((64 + (realDuration / 100 - 1)) * ScreenUtils.density);

        // Long clips stop growing at maxBubbleWidth. The height is always wrap content.
        if (displayDuration >= maxBubbleWidth) {
            relativeParams.width = maxBubbleWidth;
            relativeParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        } else {
            relativeParams.width = displayDuration;
            relativeParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        }

        voice_box.setLayoutParams(relativeParams);
        final ImageView icon = holder.getView(R.id.iv_image_audio);
        // 设置语音秒速
        String time = String.valueOf((int) (realDuration / 1000));
        holder.setText(R.id.tv_length, time + "\"");

        // The player is shared across rows; its extra data carries the uuid passed to play, which
        // lets convert find the row being played when views are rebound.
        final AudioPlayer player = AudioPlayer.getInstance(contextRef);
        // 当前语音正在播放时显示播放动画
        if (player.getExtraData() != null && player.getExtraData().equals(message.getUuid())
                && player.isPlaying()) {
            icon.setImageResource(R.drawable.rc_an_voice_receive);
            AnimationDrawable anim = (AnimationDrawable) icon.getDrawable();
            anim.start();
        } else {
            icon.setImageResource(R.drawable.rc_ic_voice_receive);
        }
        voice_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any playing clip is released here, whichever message it belongs to, and this
                // row's icon returns to the still image.
                if (player.isPlaying()) {
                    player.release();
                    if (icon.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) icon.getDrawable()).stop();
                    }
                    icon.setImageResource(R.drawable.rc_ic_voice_receive);
                } else {
                    // A null path gives no file, and that leads to the download branch.
                    File file = audio.getPath() == null ? null : new File(audio.getPath());
                    if (file != null && file.exists() && file.isFile()) {
                        player.play(audio.getPath(), true, message.getUuid());
                        icon.setImageResource(R.drawable.rc_an_voice_receive);
                        AnimationDrawable animationDrawable = (AnimationDrawable) icon
                                .getDrawable();
                        animationDrawable.start();
                    } else if (message.getAttachStatus() != AttachStatusEnum.transferred
                            || TextUtils.isEmpty(((AudioAttachment) message.getAttachment()).getPath())) {
                        // Downloads when the attachment is not marked transferred or has no path.
                        // If it is marked transferred with a path but the file is missing, the tap
                        // does nothing.
                        NIMClient.getService(MsgService.class).downloadAttachment(message, true)
                                .setCallback(new RequestCallback() {

                                    @Override
                                    public void onSuccess(Object param) {
                                        player.play(audio.getPath(), true, message.getUuid());
                                        icon.setImageResource(R.drawable.rc_an_voice_receive);
                                        AnimationDrawable animationDrawable = (AnimationDrawable) icon
                                                .getDrawable();
                                        animationDrawable.start();
                                    }

                                    // Download failures and exceptions are ignored, so the icon
                                    // stays still and nothing plays.
                                    @Override
                                    public void onFailed(int code) {

                                    }

                                    @Override
                                    public void onException(Throwable exception) {

                                    }
                                });
                    }
                }
            }
        });
    }
}

/*
 * Renders outgoing audio messages in a multi-type chat list, claiming only audio messages whose
 * direction is Out. convert binds the shared right-side parts through MessageItemHelper, sizes the
 * bubble by duration, shows the length in seconds and toggles playback. Playback goes through the
 * AudioPlayer singleton, whose extra data holds the playing message's uuid. When a row is rebound,
 * it shows the running animation only if it belongs to that message.
 */
package cn.melvorio.chat;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.melvorio.R;
import cn.melvorio.util.AudioPlayer;
import cn.melvorio.util.ScreenUtils;

import com.adapters.recycler.multi.base.ItemViewDelegate;
import com.adapters.recycler.multi.base.ViewHolder;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;
import java.lang.ref.WeakReference;

public class AudioMessageProvider implements ItemViewDelegate<IMMessage> {
    private com.adapters.recycler.multi.MultiTypeAdapter<IMMessage> listener;
    /**
     * The context is held weakly, and contextRef.get() may return null once the context has been
     * collected.
     */
    private WeakReference<Context> contextRef;
    private int maxBubbleWidth;

    public AudioMessageProvider(final com.adapters.recycler.multi.MultiTypeAdapter<IMMessage> listener, WeakReference<Context> contextRef) {
        this.listener = listener;
        this.contextRef = contextRef;
        // The cap is half the screen width minus 68 dp; for example, 1080 px at density 3 gives
        // 540 - 204 = 336 px.
        maxBubbleWidth = (int) (ScreenUtils.screenWidth / 2 - 68 * ScreenUtils.density);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.voice_mesg_right;
    }


    @Override
    public boolean isForViewType(IMMessage item, int position) {
        return item.getMsgType() == MsgTypeEnum.audio && item.getDirect() == MsgDirectionEnum.Out;
    }

    @Override
    public void convert(ViewHolder viewHolder, final IMMessage item, final int position) {
        MessageItemHelper.bindRightItem(contextRef.get(), viewHolder, position, listener, item);
        final AudioAttachment attachment = (AudioAttachment) item.getAttachment();
        long length = attachment.getDuration();
        FrameLayout msgView = (FrameLayout) viewHolder.getView(R.id.fl_contenr);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        // The length is in milliseconds, as the line below shows it divided by 1000 as seconds.
        // Width is 64 dp plus 1 dp per 100 ms; for example, 5000 ms gives 64 + 49 = 113 dp, which
        // is 339 px at density 3. That is above the 336 px cap, so the cap is used.
        int width = (int) ((64 + (length / 100 - 1)) * ScreenUtils.density);
        if (width >= maxBubbleWidth) {
            params.width = maxBubbleWidth;
            // -2 is WRAP_CONTENT.
            params.height = -2;
        } else {
            params.width = width;
            params.height = -2;
        }
        msgView.setLayoutParams(params);
        final ImageView audioImage = (ImageView) viewHolder.getView(R.id.iv_image_audio);
        ///创建时长
        viewHolder.setText(R.id.tv_length, String.valueOf((int) (length / 1000) + "\""));
        final AudioPlayer audioPlayer = AudioPlayer.getInstance(contextRef);
        //语音播放
        if (audioPlayer.getExtraData() != null && audioPlayer.getExtraData().equals(item.getUuid()) && audioPlayer.isPlaying()) {
            audioImage.setImageResource(R.drawable.rc_an_voice_sent);
            ((AnimationDrawable) audioImage.getDrawable()).start();
        } else {
            audioImage.setImageResource(R.drawable.rc_ic_voice_sent);
        }

        msgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever is playing is released, even another message's audio, and only this
                // row's icon is reset.
                if (audioPlayer.isPlaying()) {
                    audioPlayer.release();
                    if (audioImage.getDrawable() instanceof AnimationDrawable) {
                        ((AnimationDrawable) audioImage.getDrawable()).stop();
                    }
                    audioImage.setImageResource(R.drawable.rc_ic_voice_sent);
                } else {
                    // Playback starts only when the attachment's local file exists; otherwise the
                    // tap does nothing.
                    final File file = attachment.getPath() == null ? null : new File(attachment.getPath());
                    if (file != null && file.exists() && file.isFile()) {
                        // The uuid is stored as extra data, which the check above compares when
                        // the row is bound again.
                        audioPlayer.play(attachment.getPath(), true, item.getUuid());
                        audioImage.setImageResource(R.drawable.rc_an_voice_sent);
                        ((AnimationDrawable) audioImage.getDrawable()).start();
                    }
                }

            }
        });
    }
}

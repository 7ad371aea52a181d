/*
 * Shows a video tile that stacks a video renderer, a placeholder image and a control menu with
 * microphone and video toggles and a nickname label. Each toggle flips its own selected state and
 * passes the new state to the optional OnVideoControlListener. The video toggle also shows the
 * placeholder when it becomes selected and hides it when it is cleared. showMenu and showDefault
 * switch between the menu and the placeholder, and showDefault also clears the nickname.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.melvorio.R;

import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;

public class VideoHead extends FrameLayout {
    private OnVideoControlListener listener;
    private AVChatSurfaceViewRenderer videoRender;
    private ImageView defaultImage;
    private RelativeLayout menuLayout;
    private TextView nickText;
    private ImageView micToggle;
    private ImageView videoToggle;

    public VideoHead(@NonNull Context context) {
        this(context, null);
    }

    public VideoHead(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoHead(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true puts the inflated views under this FrameLayout, so the findViewById
        // calls below search them.
        LayoutInflater.from(context).inflate(R.layout.head_video, this, true);
        videoRender = (AVChatSurfaceViewRenderer) findViewById(R.id.video_render);
        defaultImage = (ImageView) findViewById(R.id.iv_default);
        menuLayout = (RelativeLayout) findViewById(R.id.rl_menu);
        nickText = (TextView) findViewById(R.id.tv_nike);
        micToggle = (ImageView) findViewById(R.id.iv_mic);
        videoToggle = (ImageView) findViewById(R.id.iv_video);
        videoToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selected toggle shows the placeholder and a cleared one hides it. For example,
                // the first tap on a cleared toggle selects it and shows the placeholder.
                if (videoToggle.isSelected()) {
                    videoToggle.setSelected(false);
                    defaultImage.setVisibility(GONE);
                } else {
                    videoToggle.setSelected(true);
                    defaultImage.setVisibility(VISIBLE);
                }
                // The listener receives the state after the flip; with no listener set, the tap
                // only changes the view.
                if (listener != null)
                    listener.onVideoToggled(videoToggle.isSelected());
            }
        });
        micToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the selected state changes; nothing else in this view reacts to the mic
                // toggle.
                if (micToggle.isSelected()) {
                    micToggle.setSelected(false);
                } else {
                    micToggle.setSelected(true);
                }
                if (listener != null)
                    listener.onMicToggled(micToggle.isSelected());
            }
        });
    }

    public void setListener(OnVideoControlListener listener) {
        this.listener = listener;
    }

    public void showMenu() {
        // Hides the placeholder while showing the menu; the nickname keeps its current text.
        defaultImage.setVisibility(GONE);
        menuLayout.setVisibility(VISIBLE);
    }

    public void showDefault() {
        defaultImage.setVisibility(VISIBLE);
        menuLayout.setVisibility(GONE);
        // Clears the nickname so the default tile shows no name.
        nickText.setText("");
    }

    public void setNick(String nick) {
        // A null or empty nick leaves the current text unchanged; showDefault is what clears it.
        if (!TextUtils.isEmpty(nick))
            nickText.setText(nick);
    }

    public void setDefaultImageVisible(boolean visiable) {
        // Changes only the placeholder; the video toggle's selected state stays as it was.
        if (visiable)
            defaultImage.setVisibility(VISIBLE);
        else
            defaultImage.setVisibility(GONE);
    }

    public void hideControls() {
        // INVISIBLE keeps the toggles' space in the layout, unlike GONE.
        micToggle.setVisibility(INVISIBLE);
        videoToggle.setVisibility(INVISIBLE);
    }

    public AVChatSurfaceViewRenderer getVideoRender() {
        // Returns the renderer found in the inflated layout.
        return videoRender;
    }

    public interface OnVideoControlListener {
        void onVideoToggled(boolean opened);

        void onMicToggled(boolean opened);
    }
}

/*
 * Plain stand-in for the NetEase live player's video view (the player SDK, a renderer, is not
 * served): it decodes and shows nothing, only a placeholder colour, and keeps the settings and the
 * playback state that the player screens set and read.
 */
package cn.melvorio.netease.live.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.netease.neliveplayer.sdk.NELivePlayer;

/**
 * 播放器的画面。点一下显示或隐藏播放控制条 (NEMediaController)。
 */
public class NEVideoView extends View {
    /**
     * Applied as the view background in the constructor.
     */
    private static final int PLACEHOLDER_COLOR = 0xFF202020;

    private NEMediaController mediaController;
    private View bufferingIndicator;
    /**
     * Created by the first startPlayback that has a path, and dropped by releasePlayer. pause and
     * resume only act while it exists.
     */
    private NELivePlayer player;
    private String mediaType;
    private String videoPath;
    private int bufferStrategy;
    private int scalingMode;
    private boolean hardwareDecoder;
    private boolean backgroundPlay;
    /**
     * Set only by pause while a player exists; startPlayback and resume clear it.
     */
    private boolean paused;

    public NEVideoView(Context context) {
        // Delegates with null attributes, so both constructors end up setting the background.
        this(context, null);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(PLACEHOLDER_COLOR);
    }

    public void setBufferStrategy(int bufferStrategy) {
        this.bufferStrategy = bufferStrategy;
    }

    public void setVideoScalingMode(int scalingMode) {
        this.scalingMode = scalingMode;
    }

    public void setMediaController(NEMediaController mediaController) {
        this.mediaController = mediaController;
    }

    public void setBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setHardwareDecoder(boolean hardwareDecoder) {
        this.hardwareDecoder = hardwareDecoder;
    }

    public void setEnableBackgroundPlay(boolean backgroundPlay) {
        this.backgroundPlay = backgroundPlay;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /**
     * 打开 setVideoPath 给的地址; 没有地址时什么也不做。
     */
    public void startPlayback() {
        // A null path returns early and leaves any existing player and the paused flag as they
        // were. An empty string is not rejected.
        if (videoPath == null) {
            return;
        }
        if (player == null) {
            // The player is reused across calls, so a second startPlayback does not create another
            // one.
            player = new NELivePlayer();
        }
        paused = false;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(GONE);
        }
    }

    public void releasePlayer() {
        if (player != null) {
            // Stops, then releases, then nulls the player, so a later startPlayback creates a
            // fresh one. Hiding the controller makes its hidden listener fire if it was showing.
            player.stop();
            player.release();
            player = null;
        }
        if (mediaController != null) {
            mediaController.hide();
        }
    }

    public void pauseForCall() {
        // Pauses whatever the background-play setting, unlike pauseInBackground.
        pause();
    }

    public void resumeAfterCall() {
        resume();
    }

    /**
     * 转到后台或锁屏: 允许后台播放时继续播。
     */
    public void pauseInBackground() {
        if (!backgroundPlay) {
            pause();
        }
    }

    public void resumeFromBackground() {
        // Resumes even if background play kept playback running; on a running player this just
        // leaves paused false.
        resume();
    }

    private void pause() {
        // Without a player nothing changes, so pausing before startPlayback leaves paused false.
        if (player != null) {
            paused = true;
        }
    }

    private void resume() {
        if (player != null) {
            paused = false;
        }
    }

    /**
     * 有播放控制条时由它处理点击, 否则交给父视图。
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mediaController == null) {
            return super.onTouchEvent(event);
        }
        // Only ACTION_DOWN toggles. Returning true for every action consumes the whole gesture, so
        // later move and up events also arrive here and View's own click handling is skipped.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mediaController.toggle();
        }
        return true;
    }
}

/*
 * Plays one video or audio source full screen in an NEVideoView with an NEMediaController overlay,
 * and can share it through the Umeng share API. initView reads the source and options from intent
 * extras, or from the data URI of an ACTION_VIEW intent, then configures the view and starts
 * playback at once. Playback is paused and resumed from three places: onStop and onResume, screen
 * on and off events, and phone state. The flags exiting, screenOff and pausedByStop keep these
 * apart, so each pause is undone only by its matching resume. Share callbacks show a progress
 * dialog, and it is dismissed by onError, onActivityResult or onResume.
 */
package cn.melvorio.netease.live.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ShareUtils;
import cn.melvorio.netease.live.media.NEMediaController;
import cn.melvorio.netease.live.media.NEVideoView;
import cn.melvorio.netease.live.receiver.ObserverRegistry;
import cn.melvorio.netease.live.receiver.ScreenStateReceiver;
import cn.melvorio.netease.live.receiver.Listener;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;

import java.util.List;

public class NEVideoPlayerActivity extends BaseActivity implements UMShareListener {
    public static final String TAG = NEVideoPlayerActivity.class.getSimpleName();
    private ImageView shareButton;
    public NEVideoView videoView;
    private View bufferingPrompt;
    private String videoPath;
    private Uri videoUri;
    private String shareImageUrl;
    private ImageView exitButton;
    private NEMediaController mediaController;
    private TextView fileNameView;
    private RelativeLayout toolbar;
    private String fileName;
    private String decodeType;
    private String mediaType;
    private ScreenStateReceiver screenReceiver;
    /**
     * Set when the user leaves through back or the exit button. onStop and onResume then skip the
     * background pause and resume.
     */
    private boolean exiting;
    /**
     * Starts true. Only a decode_type of software, or a local audio source, turns it off.
     */
    private boolean hardwareDecode = true;
    /**
     * Always false in this class and passed as-is to setEnableBackgroundPlay.
     */
    private boolean backgroundPlay = false;
    /**
     * True from a SCREEN_OFF event until the next SCREEN_ON.
     */
    private boolean screenOff;
    /**
     * True while a pause made by onStop is waiting for onResume. The screen observer reads it so
     * it neither pauses twice nor resumes too early.
     */
    private boolean pausedByStop;
    private AlertDialog shareDialog;
    private String shareTitle, shareContent;

    @Override
    public int getLayoutId() {
        // Clears showStatus as part of supplying the layout id.
        showStatus = false;
        return R.layout.activity_player;
    }

    @Override
    public void initView() {
        // Registers the phone-state and screen-state observers. onDestroy unregisters both by
        // passing false.
        ObserverRegistry.getInstance().observe(phoneStateObserver, true);
        screenReceiver = new ScreenStateReceiver(this);
        screenReceiver.updateListener(screenStateObserver, true);
        mediaType = getIntent().getStringExtra("media_type");
        decodeType = getIntent().getStringExtra("decode_type");
        videoPath = getIntent().getStringExtra("videoPath");
        // Share extras are optional. With no image URL the share button is hidden below.
        if (getIntent().hasExtra("intent_string_one")) {
            shareImageUrl = getIntent().getStringExtra("intent_string_one");
        }
        if (getIntent().hasExtra("intent_string_two")) {
            shareTitle = getIntent().getStringExtra("intent_string_two");
        }
        if (getIntent().hasExtra("intent_string_three")) {
            shareContent = getIntent().getStringExtra("intent_string_three");
        }
        Log.i(TAG, "playType = " + mediaType);
        Log.i(TAG, "decodeType = " + decodeType);
        Log.i(TAG, "videoPath = " + videoPath);

        // Local audio always uses the software decoder, whatever decode_type said.
        if (mediaType.equals("localaudio")) {
            decodeType = "software";
        }
        Intent intent = getIntent();
        String intentAction = intent.getAction();
        // For an ACTION_VIEW intent, the intent's data string replaces the videoPath extra.
        if (!TextUtils.isEmpty(intentAction) && intentAction.equals(Intent.ACTION_VIEW)) {
            videoPath = intent.getDataString();
            Log.i(TAG, "videoPath = " + videoPath);
        }

        // Any value other than hardware or software keeps the default of true.
        if (decodeType.equals("hardware")) {
            hardwareDecode = true;
        } else if (decodeType.equals("software")) {
            hardwareDecode = false;
        }

        exitButton = (ImageView) findViewById(R.id.player_exit);
        fileNameView = (TextView) findViewById(R.id.file_name);
        shareButton = (ImageView) findViewById(R.id.share);
        if (TextUtils.isEmpty(shareImageUrl)) {
            shareButton.setVisibility(View.INVISIBLE);
        }
        videoUri = Uri.parse(videoPath);

        if (videoUri != null) {
            List<String> words = videoUri.getPathSegments();
            // The name shown is the last path segment. For a path ending in /movies/clip.mp4 it is
            // clip.mp4. A URI with no segments shows the literal text null.
            String fileName = words != null && !words.isEmpty() ? words.get(words.size() - 1) : "null";
            setFileName(fileName);
        }

        toolbar = (RelativeLayout) findViewById(R.id.play_toolbar);
        // Hidden until the media controller reports that it is shown.
        toolbar.setVisibility(View.INVISIBLE);
        bufferingPrompt = findViewById(R.id.buffering_prompt);
        mediaController = new NEMediaController(this, 0);
        videoView = (NEVideoView) findViewById(R.id.video_view);

        // A livestream gets buffer strategy 1; every other media type gets 3.
        if (mediaType.equals("livestream")) {
            videoView.setBufferStrategy(1);
        } else {
            videoView.setBufferStrategy(3);
        }

        // Controller, buffering indicator, media type and decoder options are all set before the
        // path is given and playback starts.
        videoView.setMediaController(mediaController);
        videoView.setBufferingIndicator(bufferingPrompt);
        videoView.setMediaType(mediaType);
        videoView.setHardwareDecoder(hardwareDecode);
        videoView.setEnableBackgroundPlay(backgroundPlay);
        videoView.setVideoPath(videoPath);
        videoView.requestFocus();
        videoView.startPlayback();
        exitButton.setOnClickListener(clickListener);
        mediaController.setOnShownListener(showListener);
        mediaController.setOnHiddenListener(hideListener);
        shareButton.setOnClickListener(clickListener);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
        // The name is kept even when the view is not yet found; it is only displayed, centred,
        // once fileNameView exists.
        if (fileNameView != null) {
            fileNameView.setText(this.fileName);
            fileNameView.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onBackPressed() {
        Log.i(TAG, "onBackPressed");
        // Marks the exit so the onStop that follows does not pause for the background.
        exiting = true;
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "NEVideoPlayerActivity onPause");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Log.i(TAG, "NEVideoPlayerActivity onDestroy");
        // The controller and player are released first. The observers are unregistered after
        // super.onDestroy, and the receiver reference is then dropped.
        mediaController.destroy();
        videoView.releasePlayer();
        super.onDestroy();
        ObserverRegistry.getInstance().observe(phoneStateObserver, false);
        screenReceiver.updateListener(screenStateObserver, false);
        screenReceiver = null;
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onStart() {
        Log.i(TAG, "NEVideoPlayerActivity onStart");
        super.onStart();
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "NEVideoPlayerActivity onResume");

        // Closes any share progress dialog still open when the user returns from the share target.
        dissMissMydialog();
        super.onResume();
        // Restarts playback that onStop paused, then clears the flag.
        if (!exiting && !screenOff) {
            if (pausedByStop) {
                videoView.resumeFromBackground();
                pausedByStop = false;
            }
        }
    }

    @Override
    protected void onStop() {
        Log.i(TAG, "NEVideoPlayerActivity onStop");
        super.onStop();
        // Pauses on leaving the foreground unless the user is exiting or the screen is off.
        // pausedByStop records the pause for onResume.
        if (!exiting && !screenOff) {
            videoView.pauseInBackground();
            pausedByStop = true;
        }
    }

    @Override
    protected void onRestart() {
        Log.i(TAG, "NEVideoPlayerActivity onRestart");
        super.onRestart();
    }

    Listener<Integer> phoneStateObserver = new Listener<Integer>() {
        @Override
        public void onValue(Integer state) {
            // State 0 resumes after a call and state 1 pauses for one. Any other state is only
            // logged.
            if (state == 0) {
                videoView.resumeAfterCall();
            } else if (state == 1) {
                videoView.pauseForCall();
            } else {
                Log.i(TAG, "localPhoneObserver onEvent " + state);
            }
        }
    };

    Listener<ScreenStateReceiver.ScreenEvent> screenStateObserver = new Listener<ScreenStateReceiver.ScreenEvent>() {
        @Override
        public void onValue(ScreenStateReceiver.ScreenEvent event) {
            if (event == ScreenStateReceiver.ScreenEvent.SCREEN_ON) {
                Log.i(TAG, "onScreenOn ");
                // Resumes only if the screen was off and no stop paused playback; onResume handles that case.
                if (screenOff && !pausedByStop) {
                    videoView.resumeFromBackground();
                }
                screenOff = false;
            } else if (event == ScreenStateReceiver.ScreenEvent.SCREEN_OFF) {
                Log.i(TAG, "onScreenOff ");
                // Pauses only if onStop has not already done so, so one pause is never stacked on
                // another.
                screenOff = true;
                if (!pausedByStop) {
                    videoView.pauseInBackground();
                }
            } else {
                Log.i(TAG, "onUserPresent ");
            }
        }
    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The exit button sets exiting before finishing, so onStop skips the background pause.
            if (v.getId() == R.id.player_exit) {
                Log.i(TAG, "player_exit");
                exiting = true;
                NEVideoPlayerActivity.this.finish();
            }
            if (v.getId() == R.id.share) {
                shareDialog = null;
                // Opens the share dialog. When a platform is picked, the dialog is dismissed and
                // the video share is built and sent.
                shareDialog = DialogHelper.showShareDialog(NEVideoPlayerActivity.this, new DialogHelper.ShareListener() {
                    @Override
                    public void onShareSelected(SHARE_MEDIA type) {
                        if (shareDialog != null) {
                            shareDialog.dismiss();
                        }
                        ShareAction shareAction = ShareUtils.buildShareAction(NEVideoPlayerActivity.this, type, NEVideoPlayerActivity.this);
                        // The title and description are fixed strings here. They overwrite
                        // whatever the intent extras supplied.
                        shareTitle = "星课堂视频分享";
                        shareAction.withText(shareTitle);

                        UMVideo jPictureVideo = new UMVideo(videoPath);
                        jPictureVideo.setTitle(shareTitle);
                        shareContent = "这里有一个来自星课堂教育平台的视频分享，点开看看吧";
                        jPictureVideo.setDescription(shareContent);
                        // The thumbnail comes from shareImageUrl, the same value that decides
                        // whether the share button is visible.
                        jPictureVideo.setThumb(new UMImage(NEVideoPlayerActivity.this, shareImageUrl));
                        shareAction.withMedia(jPictureVideo);
                        shareAction.share();

                    }
                });
            }
        }
    };

    NEMediaController.OnShowListener showListener = new NEMediaController.OnShowListener() {
        @Override
        public void onShown() {
            // Shows the toolbar together with the controller and forces a relayout and redraw so
            // it appears over the video.
            toolbar.setVisibility(View.VISIBLE);
            toolbar.requestLayout();
            videoView.invalidate();
            toolbar.postInvalidate();
        }
    };

    NEMediaController.OnHideListener hideListener = new NEMediaController.OnHideListener() {
        @Override
        public void onHidden() {
            // Hides the toolbar again whenever the controller hides.
            toolbar.setVisibility(View.INVISIBLE);
        }
    };

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // Shows a progress dialog when the share begins.
        showMyDialog("", true);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        dissMissMydialog();
        Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dismisses the share dialog, then passes the result to UMShareAPI so the share flow can
        // finish its callbacks.
        dissMissMydialog();
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}

/*
 * Turns a press-and-hold gesture on another view into a voice recording. handleTouch maps the
 * touch actions to start, cancel or stop of a VoiceRecorder, and reports the file path and length
 * to a listener. While a recording runs this view is visible, a screen-dim wake lock is held, and
 * the recorder posts messages to handler, which swaps the microphone image among fourteen
 * animation frames. Dragging above the touched view switches to the cancel hint, and lifting there
 * cancels. Lifting elsewhere stops the recording, and the returned length chooses between a toast
 * and the listener. The stop and cancel paths and a failed start release the wake lock.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.melvorio.R;
import cn.melvorio.util.SafeHandler;
import cn.melvorio.util.VoiceRecorder;

public class ShowRecordView extends LinearLayout {
    private ImageView micIcon;
    private TextView micText;
    private PowerManager.WakeLock wakeLock;
    private VoiceRecorder recorder;
    private int[] micFrames;
    private Context context;
    /**
     * Field initializers run after the super constructor and before init, so handler exists when
     * the recorder is built with it. msg.what indexes micFrames and must stay within 0 to 13.
     */
    private SafeHandler handler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            micIcon.setImageResource(micFrames[msg.what]);
            return false;
        }
    });

    public ShowRecordView(Context context) {
        super(context);
        init(context);
    }

    public ShowRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShowRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.show_record_view_layout, this, true);
        micIcon = (ImageView) view.findViewById(R.id.iv_mic);
        micText = (TextView) view.findViewById(R.id.tv_mic);
        micFrames = new int[]{
                R.drawable.record_animate_01, R.drawable.record_animate_02,
                R.drawable.record_animate_03, R.drawable.record_animate_04,
                R.drawable.record_animate_05, R.drawable.record_animate_06,
                R.drawable.record_animate_07, R.drawable.record_animate_08,
                R.drawable.record_animate_09, R.drawable.record_animate_10,
                R.drawable.record_animate_11, R.drawable.record_animate_12,
                R.drawable.record_animate_13, R.drawable.record_animate_14
        };
        recorder = new VoiceRecorder(handler);
        // SCREEN_DIM_WAKE_LOCK keeps the screen on, dimmed, while recording. startRecording
        // acquires it; stopRecording, cancelRecording and a failed start release it.
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "VoiceRecord");
    }

    public boolean handleTouch(View view, MotionEvent event, OnRecordFinishedListener listener) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // If starting throws, the pressed state is undone, but true is still returned so
                // the rest of the gesture keeps arriving here.
                try {
                    view.setPressed(true);
                    startRecording();
                } catch (Exception e) {
                    view.setPressed(false);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Y is relative to the touched view, so a negative value means the finger is above
                // its top edge.
                if (event.getY() < 0)
                    showCancelHint();
                else
                    showSlideUpHint();
                return true;
            case MotionEvent.ACTION_UP:
                view.setPressed(false);
                // Releasing above the view cancels the recording
                if (event.getY() < 0) {
                    this.cancelRecording();
                } else {
                    try {
                        // stopRecording hides this view and releases the lock before stopping, so
                        // both happen even when stop throws into the catch below.
                        int length = this.stopRecording();
                        // A positive length other than 401 (no permission) reaches the listener.
                        // Zero or negative lengths show the too-short toast.
                        if (length > 0 && length != VoiceRecorder.NO_PERMISSION) {
                            if (listener != null)
                                listener.onRecordFinished(this.getVoiceFilePath(), length);
                        } else if (length == 401) {
                            Toast.makeText(context, "没有录音权限", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "录音时间太短", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        // Any failure while stopping shows the failure toast, and the listener is
                        // not called.
                        e.printStackTrace();
                        Toast.makeText(context, "录音失败", Toast.LENGTH_SHORT).show();
                    }
                }
                return true;
            default:
                // Other actions, such as ACTION_CANCEL, discard the recording. false tells the
                // caller the event was not consumed.
                this.cancelRecording();
                return false;
        }
    }

    public void startRecording() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED. Without mounted external storage
        // the call does nothing.
        if (Environment.getExternalStorageState().equals("mounted")) {
            try {
                // The lock and visibility are set before recorder.start so the catch below can
                // undo both if start throws.
                wakeLock.acquire();
                this.setVisibility(View.VISIBLE);
                micText.setText("向上滑动，取消发送");
                recorder.start(context);
            } catch (Exception e) {
                e.printStackTrace();
                if (wakeLock.isHeld())
                    wakeLock.release();

                if (recorder != null)
                    recorder.cancel();

                this.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void showCancelHint() {
        micText.setText("松开手指,取消发送");
    }

    public void showSlideUpHint() {
        micText.setText("向上滑动，取消发送");
        micText.setBackgroundColor(Color.TRANSPARENT);
    }

    public void cancelRecording() {
        // The lock is released even when nothing is recording. The view is hidden only if the
        // recorder reports an active recording, and recorder exceptions are swallowed so
        // cancelling never throws.
        if (wakeLock.isHeld())
            wakeLock.release();
        try {
            if (this.recorder.isRecording()) {
                this.recorder.cancel();
                this.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns the recorder's length code unchanged; handleTouch decides what it means.
     */
    public int stopRecording() {
        int length;
        this.setVisibility(View.INVISIBLE);
        if (wakeLock.isHeld())
            wakeLock.release();
        length = this.recorder.stop();
        return length;
    }

    public String getVoiceFilePath() {
        return this.recorder.getFilePath();
    }

    public String getVoiceFileName() {
        return this.recorder.getFileName();
    }

    public boolean isRecording() {
        return this.recorder.isRecording();
    }

    public interface OnRecordFinishedListener {
        void onRecordFinished(String voicePath, int length);
    }
}

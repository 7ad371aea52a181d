/*
 * Records one voice clip at a time. start creates a fresh cache file and MediaRecorder, sets
 * recording and schedules levelTask on the handler. stop and cancel remove that task, release the
 * recorder and decide whether the file is kept. The recording and startFailed flags let stop tell
 * a clip that never started from one that was too short. levelTask only reposts itself while
 * recording is true, so clearing that flag ends the level messages.
 */
package cn.melvorio.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * @Description: 语音录制。用 MediaRecorder 把麦克风录成 AMR 文件放在缓存目录下；录音期间每 100 毫秒把
 * 音量等级 0..13 作为 msg.what 发给构造时传入的 handler（ShowRecordView 用它切换话筒图片）。
 */
public class VoiceRecorder {
    /**
     * stop() 的返回值：录音没能开始（多为没有录音权限）
     */
    public static final int NO_PERMISSION = 401;
    /**
     * 短于一秒的录音视为太短，stop() 返回 0 并删除文件
     */
    private static final int MIN_LENGTH = 1000;
    /**
     * Levels run from 0 to 13, which gives 14 steps.
     */
    private static final int MAX_LEVEL = 13;
    private static final int LEVEL_INTERVAL = 100;

    private final SafeHandler handler;
    private MediaRecorder recorder;
    /**
     * recording is true only between a successful recorder.start and the following stop or cancel.
     */
    private boolean recording = false;
    /**
     * Set to true before setup and cleared only after the recorder has started, so a throw
     * anywhere in start leaves it true for stop to report.
     */
    private boolean startFailed = false;
    private long startTime;
    private String filePath;
    private String fileName;

    /**
     * Polls the peak amplitude every LEVEL_INTERVAL ms and posts the level, then reposts itself.
     */
    private final Runnable levelTask = new Runnable() {
        @Override
        public void run() {
            if (recording && recorder != null) {
                // Scales the peak into 14 steps: 16384 * 14 / 32768 = 7. 32767 * 14 still fits in
                // an int.
                int level;
                try {
                    // getMaxAmplitude is the peak since the last call, 0..32767.
                    level = recorder.getMaxAmplitude() * (MAX_LEVEL + 1) / 32768;
                } catch (RuntimeException e) {
                    // If the read throws, level 0 is reported and the loop keeps running.
                    level = 0;
                }
                // The clamp keeps the message code between 0 and MAX_LEVEL.
                handler.sendEmptyMessage(Math.max(0, Math.min(MAX_LEVEL, level)));
                handler.postDelayed(this, LEVEL_INTERVAL);
            }
        }
    };

    public VoiceRecorder(SafeHandler handler) {
        this.handler = handler;
    }

    /**
     * 开始录音。失败时抛出异常，之后的 stop() 返回 NO_PERMISSION。
     */
    public void start(Context context) throws IOException {
        // A start during recording first discards the current clip, so its recorder and file are
        // not left behind.
        if (recording) {
            cancel();
        }
        startFailed = true;
        File dir = new File(context.getCacheDir(), "voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The millisecond timestamp gives successive clips different names.
        fileName = "voice_" + System.currentTimeMillis() + ".amr";
        filePath = new File(dir, fileName).getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // Mono at 8000 Hz is what AMR narrowband carries, and 12200 bps is its highest mode.
            recorder.setAudioChannels(1);
            recorder.setAudioSamplingRate(8000);
            recorder.setAudioEncodingBitRate(12200);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            // The recorder is released and the partial file deleted before rethrowing, so a failed
            // start leaves neither behind. startFailed stays true.
            releaseRecorder();
            deleteFile();
            throw e;
        }
        startFailed = false;
        recording = true;
        // elapsedRealtime is unaffected by wall-clock changes, so the clip length stays accurate.
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(levelTask, LEVEL_INTERVAL);
    }

    /**
     * 取消录音并删除文件
     */
    public void cancel() {
        // Removing the task first stops further level polls.
        handler.removeCallbacks(levelTask);
        if (recording) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // Stopping right after start throws; the file is deleted either way.
            }
        }
        releaseRecorder();
        recording = false;
        // filePath still names the last clip after a stop, so calling cancel after a kept
        // recording deletes that file too.
        deleteFile();
    }

    /**
     * 停止录音
     *
     * @return 录音时长（毫秒）；太短返回 0；录音没能开始返回 NO_PERMISSION
     */
    public int stop() {
        handler.removeCallbacks(levelTask);
        if (!recording) {
            // When not recording, stop returns NO_PERMISSION only if the last start threw. A
            // repeated stop, or a stop before any start, returns 0.
            return startFailed ? NO_PERMISSION : 0;
        }
        // Cleared first, so levelTask stops reposting and a second stop takes the early branch.
        recording = false;
        long length = SystemClock.elapsedRealtime() - startTime;
        boolean stopped = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder throws when no audio data was written at all.
            stopped = false;
        }
        releaseRecorder();
        // Example: 800 ms is below MIN_LENGTH, so the file is deleted and 0 is returned. 2500 ms
        // is kept and 2500 is returned.
        if (!stopped || length < MIN_LENGTH) {
            deleteFile();
            return 0;
        }
        return (int) length;
    }

    public boolean isRecording() {
        return recording;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileName() {
        return fileName;
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    private void deleteFile() {
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }
}

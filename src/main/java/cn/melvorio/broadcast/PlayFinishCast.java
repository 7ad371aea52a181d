/*
 * Hands each received Intent to the listener fixed at construction, with no check of its action or
 * extras, so filtering is left to the IntentFilter it is registered with; a null listener drops
 * it.
 */
package cn.melvorio.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 语音播放完成广播：收到 audio_message_play_ok（AudioPlayer 播放结束时发出）时把 Intent 交给监听者。
 */
public class PlayFinishCast extends BroadcastReceiver {
    private OnPlayFinishListener listener;

    public PlayFinishCast(OnPlayFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onPlayFinish(intent);
        }
    }

    public interface OnPlayFinishListener {
        void onPlayFinish(Intent intent);
    }
}

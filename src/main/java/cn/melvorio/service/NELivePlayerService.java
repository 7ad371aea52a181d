/*
 * Holds one process-wide NELivePlayer in a static field so it outlives any single screen, and
 * offers helpers to start or stop this Service, which cannot be bound because onBind returns null.
 * setPlayer stops and releases the previous player before storing a different one.
 */
package cn.melvorio.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.netease.neliveplayer.sdk.NELivePlayer;

public class NELivePlayerService extends Service {

    private static NELivePlayer player;

    public static Intent newIntent(Context context) {
        return new Intent(context, NELivePlayerService.class);
    }

    public static void startPlayerService(Context context) {
        context.startService(newIntent(context));
    }

    public static void stopPlayerService(Context context) {
        context.stopService(newIntent(context));
    }


    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void setPlayer(NELivePlayer player) {
        // Passing the instance already held changes nothing; passing null releases the current
        // player and leaves the slot empty.
        if (NELivePlayerService.player != null && NELivePlayerService.player != player) {
            // 替换播放器前停止并释放之前的播放器
            if (NELivePlayerService.player.isPlaying()) {
                NELivePlayerService.player.stop();
            }
            NELivePlayerService.player.release();
            NELivePlayerService.player = null;
        }
        NELivePlayerService.player = player;
    }

    public static NELivePlayer getPlayer() {
        return player;
    }
}

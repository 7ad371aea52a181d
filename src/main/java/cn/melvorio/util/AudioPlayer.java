/*
 * Plays one local audio file at a time through a single shared MediaPlayer, sending sound either
 * to the speaker or to the call earpiece. When playback finishes it broadcasts a string that the
 * caller supplied. When the file exists, play first calls release, so new audio stops whatever was
 * playing. release resets the audio mode, the player, the playing flag and that string together.
 * isPlaying and getExtraData report the state left by the last play or release.
 */
package cn.melvorio.util;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.File;
import java.lang.ref.WeakReference;

public class AudioPlayer {

	private MediaPlayer mediaPlayer = null;

	private Context context;

	private static AudioPlayer instance;

	private String extraData = null;

	private boolean playing = false;

	private AudioPlayer(WeakReference<Context> context) {
		// Only the application context is kept, so the singleton does not hold on to the caller's
		// activity; the weak reference must still be live here.
		this.context = context.get().getApplicationContext();
	}

	/**
	 * Created lazily without synchronization, and once created the argument of later calls is
	 * ignored.
	 */
	public static AudioPlayer getInstance(WeakReference<Context> context) {
		if (instance == null) {
			instance = new AudioPlayer(context);
		}
		return instance;
	}

	public void release() {
		if (mediaPlayer != null) {
			((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
					.setMode(AudioManager.MODE_NORMAL);
			// The player is stopped before it is released and then set to null, so calling release
			// again, or before any play, only clears the flags.
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		playing = false;
		extraData = null;
	}

	public void play(String path, boolean yangshengqi, String extraData) {
		// 判断播放的文件是否存在
		if (!new File(path).exists()) {
			// A missing file returns at once, leaving any audio already playing untouched.
			return;
		}
		release();
		this.extraData = extraData;
		AudioManager audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		mediaPlayer = new MediaPlayer();
		if (yangshengqi) {// 扬声器播放
			audioManager.setMode(AudioManager.MODE_NORMAL);
			audioManager.setSpeakerphoneOn(true);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);// 设置为铃声流
		} else {
			audioManager.setSpeakerphoneOn(false);
			audioManager.setMode(AudioManager.MODE_IN_CALL);
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);// 设置为话音
		}
		try {
			mediaPlayer.setDataSource(path);
			// prepare is synchronous, so this call blocks until the file is ready or throws into
			// the catch below.
			mediaPlayer.prepare();
			mediaPlayer
					.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
						@Override
						public void onCompletion(MediaPlayer mp) {
							Intent intent = new Intent();
							intent.putExtra("intent_string_two",
									AudioPlayer.this.extraData);
							intent.setAction("audio_message_play_ok");
							context.sendBroadcast(intent);
							release();
						}
					});
			mediaPlayer.start();
			playing = true;
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure in setting up or starting leaves playing false and restores the normal
			// audio mode through release.
			release();
		}
	}

	public String getExtraData() {
		return extraData;
	}

	public boolean isPlaying() {
		return playing;
	}

}

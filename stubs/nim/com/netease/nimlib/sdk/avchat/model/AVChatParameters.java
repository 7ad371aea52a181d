/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the settings of an A/V room. The stand-in reads the user role (1 = audience).
 */
package com.netease.nimlib.sdk.avchat.model;

import java.util.HashMap;
import java.util.Map;

public class AVChatParameters {

    public static final String KEY_SESSION_LIVE_MODE = "session_live_mode";
    public static final String KEY_SESSION_MULTI_MODE_USER_ROLE = "session_multi_mode_user_role";
    public static final String KEY_VIDEO_FRAME_RATE = "video_frame_rate";
    public static final String KEY_VIDEO_QUALITY = "video_quality";
    public static final String KEY_VIDEO_FIXED_CROP_RATIO = "video_fixed_crop_ratio";
    public static final String KEY_VIDEO_CAPTURE_ORIENTATION = "video_capture_orientation";
    public static final String KEY_VIDEO_ROTATE_IN_RENDING = "video_rotate_in_rending";
    public static final String KEY_AUDIO_EFFECT_NOISE_SUPPRESSOR = "audio_effect_noise_suppressor";
    public static final String KEY_AUDIO_EFFECT_ACOUSTIC_ECHO_CANCELER = "audio_effect_acoustic_echo_canceler";
    public static final String KEY_AUDIO_EFFECT_AUTOMATIC_GAIN_CONTROL = "audio_effect_automatic_gain_control";
    public static final String KEY_AUDIO_DTX_ENABLE = "audio_dtx_enable";
    public static final String KEY_AUDIO_HOWLING_SUPPRESS = "audio_howling_suppress";

    private final Map<String, Object> values = new HashMap<>();

    public void setBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void setInteger(String key, int value) {
        values.put(key, value);
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public int getInteger(String key) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : 0;
    }
}

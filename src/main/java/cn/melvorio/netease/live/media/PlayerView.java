package cn.melvorio.netease.live.media;

import android.graphics.SurfaceTexture;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.netease.neliveplayer.sdk.NELivePlayer;

public interface PlayerView {

    /**
     * 添加 SurfaceHolder.Callback， 并处理已有的Surface的回调
     *
     * @param callback SurfaceCallback
     */
    void addCallback(@NonNull SurfaceCallback callback);

    /**
     * 删除已有的回调
     *
     * @param callback SurfaceCallback
     */
    void removeCallback(@NonNull SurfaceCallback callback);

    /**
     * 返回DisplayView
     *
     * @return View
     */
    View getView();

    /**
     * 设置VideoSize, 这个大小关系到画面的大小，主要用于让画面更清晰，最终还是会适应View的大小，
     * 通常这个值的宽高比于视频内容的宽高比是一致的，可以通过设置{@link #setAspectRatio(int)}完成。
     *
     * @param width  Video的宽度
     * @param height Video的高度
     */
    void setVideoSize(int width, int height);

    /**
     * 设置视频的宽高比
     *
     * @param aspectRatio 宽高比
     */
    void setAspectRatio(int aspectRatio);

    /**
     * 设置VideoSampleSize
     *
     * @param width  Video的宽度
     * @param height Video的高度
     */
    void setVideoSampleSize(int width, int height);


    /**
     * 判断已有的Surface是否已经准备好了
     *
     * @return true surface一直有效 false surface 可能刚好被销毁了，可以重新等待通知。
     */
    boolean isReady();

    interface SurfaceCallback {

        /**
         * Called immediately after a surface is created
         */
        void onSurfaceCreated(@NonNull RenderTarget holder);


        void onSurfaceChanged(@NonNull RenderTarget holder, int format, int width, int height);


        void onSurfaceSizeChanged(@NonNull RenderTarget holder, int width, int height);


    }

    interface RenderTarget {

        @NonNull
        PlayerView getPlayerView();

        @Nullable
        SurfaceHolder getSurfaceHolder();

        @Nullable
        Surface getSurface();

        @Nullable
        SurfaceTexture getSurfaceTexture();


        void setPlayer(NELivePlayer player);
    }
}

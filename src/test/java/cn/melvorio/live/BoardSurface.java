/*
 * Replaces Robolectric's SurfaceView shadow with one whose holder draws onto a fixed 400x300
 * ARGB_8888 bitmap. Each shadow owns one Holder, and every lockCanvas call wraps that same bitmap,
 * so drawing piles up in it and a test can read it back. The holder's setters do nothing and
 * getSurface returns null, so only the callback, canvas and frame calls carry behaviour.
 */
package cn.melvorio.live;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * A surface that draws into a bitmap (Robolectric's own gives no canvas), so a test can look at
 * what the whiteboard drew. It is created and sized 400x300 as soon as a callback is added.
 */
@Implements(SurfaceView.class)
public class BoardSurface extends ShadowSurfaceView {
    static final int WIDTH = 400;
    static final int HEIGHT = 300;

    final Holder holder = new Holder();

    @Implementation
    @Override
    protected SurfaceHolder getHolder() {
        return holder;
    }

    static final class Holder implements SurfaceHolder {
        /**
         * Made once per holder and never cleared, so strokes from earlier locks stay in it.
         */
        final Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);

        @Override
        public void addCallback(Callback callback) {
            callback.surfaceCreated(this);
            callback.surfaceChanged(this, PixelFormat.RGBA_8888, WIDTH, HEIGHT);
        }

        @Override
        public void removeCallback(Callback callback) {
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        @Override
        public Canvas lockCanvas() {
            return new Canvas(bitmap);
        }

        @Override
        public Canvas lockCanvas(Rect dirty) {
            // The dirty rectangle is ignored, so the whole bitmap is always drawable.
            return lockCanvas();
        }

        /**
         * Nothing to post, since the drawing already sits in the bitmap.
         */
        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
        }

        @Override
        public Rect getSurfaceFrame() {
            // The frame matches the bitmap's size, so callers measuring the surface see 400x300.
            return new Rect(0, 0, WIDTH, HEIGHT);
        }

        @Override
        public Surface getSurface() {
            return null;
        }
    }
}

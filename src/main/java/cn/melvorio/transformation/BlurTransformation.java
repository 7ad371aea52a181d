/*
 * Box-blurs a bitmap for Glide in two passes. transform copies the pixels into an int array. blur
 * then averages each channel over radius pixels on either side, first along rows into tmp, then
 * along columns back into the first array, which fills a new ARGB_8888 bitmap. getId includes the
 * radius, so each radius gets its own cache entry.
 */
package cn.melvorio.transformation;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 模糊: 对每个像素取 radius 范围内的平均色，先横向再纵向各做一遍
 */
public class BlurTransformation extends BitmapTransformation {

    private final int radius;

    public BlurTransformation(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        // Horizontal pass: there are h lines of w pixels each, with pixels one index apart and
        // lines starting w indices apart.
        blur(pixels, tmp, w, h, 1, w);
        // Vertical pass over tmp: there are w columns of h pixels each, with pixels w apart and
        // columns starting 1 apart. The result is written back into pixels, which reuses that
        // buffer.
        blur(tmp, pixels, h, w, w, 1);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * 沿一个方向求平均: length 为每行像素数，step 为行内相邻像素的下标差，lineStep 为相邻行的下标差
     */
    private void blur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, and count keeps the divisor right. With
                // radius 2, the first pixel averages indices 0..2 (3 samples), while interior
                // pixels average 5.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int c = in[base + k * step];
                    // The unsigned shift keeps alpha in 0..255 even when the top bit makes the int
                    // negative.
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                    count++;
                }
                out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }

    @Override
    public String getId() {
        return "BlurTransformation(radius=" + radius + ")";
    }
}

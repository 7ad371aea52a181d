/*
 * Wraps Glide's request builder in static helpers that load a URL, resource id or file into an
 * ImageView or a custom Target in one call. Each helper applies a fixed mix of placeholder and
 * error drawable, fade-in, target size and transformation. Most string-path helpers first rewrite
 * remote URLs by appending an x-oss-process resize query, with the value taken from the static
 * ScreenUtils screen dimensions, so the server sends a scaled image before Glide sizes it again.
 * loadLocalImage reads a file's dimensions first to pick a size and can fall back to loadImage.
 * loadBitmapSync is the only blocking call and returns a Bitmap or null.
 */
package cn.melvorio.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import cn.melvorio.R;
import cn.melvorio.transformation.BlurTransformation;
import cn.melvorio.transformation.CircleCropTransformation;
import cn.melvorio.transformation.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.io.File;

/**
 * @Description: 图片加载工具类
 */
public class ImageLoader {

    /**
     * 加载图片，网络地址按屏幕宽度的一半请求缩放图
     */
    public static void loadImage(Context context, String path, ImageView imageView) {
        // Any path starting with "http" gets the query, since the "https" test is covered by the
        // "http" one. With screenWidth 1080 the URL ends in "?x-oss-process=image/resize,h_540".
        // Empty, null, local and resource paths pass through unchanged.
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.screenWidth / 2;
        }
        // Glide.with(context) ties the request to that context's lifecycle. The placeholder shows
        // while loading, and the same drawable is shown on failure.
        Glide
            .with(context)
            .load(path)
            .asBitmap()
                .placeholder(R.drawable.default_re_bg)
                .error(R.drawable.default_re_bg)
            .animate(android.R.anim.fade_in)
            .into(imageView);
    }

    /**
     * 加载原图，先显示缩略图
     */
    public static void loadImageFaded(Context context, String path, ImageView imageView) {
        Glide
                .with(context)
                .load(path)
                .asBitmap()
                .thumbnail(0.1f)
                .animate(android.R.anim.fade_in)
                .into(imageView);
    }

    /**
     * 加载图片，网络地址按屏幕高度请求缩放图
     */
    public static void loadResizedImage(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            // Unlike the other helpers, this asks the server for a height equal to the full screen
            // height, e.g. h_1920 on a 1080×1920 screen.
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.screenHeight;
        }
        Glide
            .with(context)
            .load(path)
            .asBitmap()
            .animate(android.R.anim.fade_in)
            .into(imageView);
    }
    /**
     * 加载图片，网络地址按屏幕宽度的一半请求缩放图
     */
    public static void loadFadeImage(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.screenWidth / 2;
        }
        // Same URL rewrite as loadImage, but with no placeholder or error drawable.
        Glide
                .with(context)
                .load(path)
                .asBitmap()
                .animate(android.R.anim.fade_in)
                .into(imageView);
    }

    /**
     * 加载资源图片
     */
    public static void loadResourceImage(Context context, int resId, ImageView imageView) {
        Glide
            .with(context)
            .load(resId)
            .asBitmap()
            .animate(android.R.anim.fade_in)
            .into(imageView);
    }

    /**
     * 静态图自适应，gif显示成动态图
     */
    public static void loadAutoGifImage(Context context, String path, ImageView imageView) {
        // The extension is the text after the last dot, compared case-insensitively. "a/b.GIF"
        // matches, "a/b.gif?x=1" does not, and a path with no dot is compared whole. Only the GIF
        // branch keeps animation; the other forces a static bitmap. URLs are not rewritten here.
        if (path != null && path.substring(path.lastIndexOf(".") + 1, path.length())
                .equalsIgnoreCase("gif")) {
            Glide
                .with(context)
                .load(path)
                .asGif()
                    .error(R.drawable.default_re_bg)
                    .animate(android.R.anim.fade_in)
                    .into(imageView);
        } else {
            Glide
                    .with(context)
                    .load(path)
                    .asBitmap()
                        .placeholder(R.drawable.default_re_bg)
                    .animate(android.R.anim.fade_in)
                    .into(imageView);
        }
    }

    /**
     * 资源gif加载动态图
     */
    public static void loadGifResource(Context context, int resId, ImageView imageView) {
        // asGif decodes the resource as an animated GIF; no placeholder or error drawable is set.
        Glide
            .with(context)
            .load(resId)
            .asGif()
            .animate(android.R.anim.fade_in)
            .into(imageView);
    }

    /**
     * 加载模糊图
     */
    public static void loadBlurredImage(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.screenWidth / 2;
        }
        // The bitmap is sized to screen width by the head_cover_height dimension, then passed
        // through a BlurTransformation built with 25. The array sets the only transformation on
        // this request.
        Glide
            .with(context)
            .load(path)
            .asBitmap()
            .error(R.drawable.default_re_bg)
            .animate(android.R.anim.fade_in)
            .override(ScreenUtils.screenWidth, (int) context.getResources().getDimension(R.dimen.head_cover_height))
            .transform(new Transformation[]{new BlurTransformation(context, 25)})
            .into(imageView);
    }

    /**
     * 加载模糊图
     */
    public static void loadBlurredResource(Context context, int resId, ImageView imageView) {
        // Same request as loadBlurredImage but from a resource id, so no URL rewrite applies.
        Glide
            .with(context)
            .load(resId)
            .asBitmap()
            .error(R.drawable.default_re_bg)
            .animate(android.R.anim.fade_in)
            .override(ScreenUtils.screenWidth, (int) context.getResources().getDimension(R.dimen.head_cover_height))
            .transform(new Transformation[]{new BlurTransformation(context, 25)})
            .into(imageView);
    }

    /**
     * 加载资源图片
     */
    public static void loadResourceFade(Context context, int resId, ImageView imageView) {
        // Builds the same request as loadResourceWithPlaceholder: default_re_bg shows while
        // loading and on failure.
        Glide
            .with(context)
            .load(resId)
            .asBitmap()
            .placeholder(R.drawable.default_re_bg)
            .error(R.drawable.default_re_bg)
            .animate(android.R.anim.fade_in)
            .into(imageView);
    }

    /**
     * 按指定宽高加载图片
     */
    public static void loadSizedImage(Context context, String path, ImageView imageView, int w, int h) {
        // The server resize still uses half the screen width whatever w and h are. Glide then
        // scales to w×h and center-crops, filling the box and trimming the overflow.
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.screenWidth / 2;
        }
        Glide
            .with(context)
            .load(path)
            .asBitmap()
            .override(w, h)
            .animate(android.R.anim.fade_in)
            .centerCrop()
            .into(imageView);
    }

    /**
     * 在Fragment中加载图片，网络地址按屏幕宽度的一半请求缩放图
     */
    public static void loadImageFromFragment(Fragment fragment, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.screenWidth / 2;
        }
        // Glide.with(fragment) binds the request to the support Fragment's lifecycle instead of
        // the activity's.
        Glide
            .with(fragment)
            .load(path)
            .asBitmap()
                .placeholder(R.drawable.default_re_bg)
                .error(R.drawable.default_re_bg)
            .animate(android.R.anim.fade_in)
            .into(imageView);
    }

    /**
     * 加载资源图片
     */
    public static void loadResourceWithPlaceholder(Context context, int resId, ImageView imageView) {
        Glide
            .with(context)
            .load(resId)
            .asBitmap()
            .placeholder(R.drawable.default_re_bg)
            .error(R.drawable.default_re_bg)
            .animate(android.R.anim.fade_in)
            .into(imageView);
    }

    /**
     * 加载图片，网络地址按屏幕宽度的一半请求缩放图
     */
    public static void loadImageWithPlaceholder(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.screenWidth / 2;
        }
        // Builds the same request as loadImage.
        Glide
            .with(context)
            .load(path)
            .asBitmap()
                .placeholder(R.drawable.default_re_bg)
                .error(R.drawable.default_re_bg)
            .animate(android.R.anim.fade_in)
            .into(imageView);
    }

    /**
     * 按指定宽高加载图片
     */
    public static void loadSizedImageWithPlaceholder(Context context, String path, ImageView imageView, int w, int h) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.screenWidth / 2;
        }
        // Same as loadSizedImage, plus placeholder and error drawable.
        Glide
                .with(context)
                .load(path)
                .asBitmap()
                .placeholder(R.drawable.default_re_bg)
                .error(R.drawable.default_re_bg)
                .animate(android.R.anim.fade_in)
                .override(w, h)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 按指定宽高加载图片，使用分割线图作为默认图
     */
    public static void loadSizedDividerImage(Context context, String path, ImageView imageView, int w, int h) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.screenWidth / 2;
        }
        // The divider drawable stands in while loading and on failure, instead of default_re_bg.
        Glide
                .with(context)
                .load(path)
                .asBitmap()
                .placeholder(R.drawable.divider_drawable)
                .error(R.drawable.divider_drawable)
                .animate(android.R.anim.fade_in)
                .override(w, h)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 按指定宽高加载本地文件
     */
    public static void loadSizedFile(Context context, File file, ImageView imageView, int w, int h) {
        // A local File is loaded as it is, with no URL rewrite, and center-cropped into w×h.
        Glide
                .with(context)
                .load(file)
                .asBitmap()
                .placeholder(R.drawable.default_re_bg)
                .error(R.drawable.default_re_bg)
                .animate(android.R.anim.fade_in)
                .override(w, h)
                .centerCrop()
                .into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(Activity activity, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.screenWidth / 2;
        }
        // CircleCropTransformation replaces the default fit. default_head_cycle shows while
        // loading and on failure, and no fade is set.
        Glide
            .with(activity)
            .load(path)
            .asBitmap()
                .placeholder(R.drawable.default_head_cycle)
                .error(R.drawable.default_head_cycle)
            .transform(new Transformation[]{new CircleCropTransformation(activity)})
            .into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircleImageFromContext(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.screenWidth / 2;
        }
        // Same as loadCircleImage but accepts any Context; Glide takes the lifecycle from the kind
        // of context passed.
        Glide
            .with(context)
            .load(path)
            .asBitmap()
                .placeholder(R.drawable.default_head_cycle)
                .error(R.drawable.default_head_cycle)
            .transform(new Transformation[]{new CircleCropTransformation(context)})
            .into(imageView);
    }

    /**
     * Remote URLs ask for a fixed 200-pixel height regardless of screen size.
     */
    public static void loadSmallImage(final Activity activity, String path, final ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_200";
        }
        Glide
            .with(activity)
            .load(path)
            .asBitmap()
                .placeholder(R.drawable.default_re_bg)
                .error(R.drawable.default_re_bg)
            .animate(android.R.anim.fade_in)
            .into(imageView);
    }

    public static void loadRoundedImage(final Context activity, String path, final ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.screenWidth / 2;
        }
        // Sizes to 216×162, then rounds the corners with RoundedCornersTransformation(…, 15, 0).
        // Because transform() replaces the transformation set by centerCrop(), CenterCrop is
        // listed first in the array so the crop still happens before rounding.
        Glide
            .with(activity)
            .load(path)
            .asBitmap()
                .placeholder(R.drawable.default_re_bg)
                .error(R.drawable.default_re_bg)
                .override(216, 162)
            .centerCrop()
            .animate(android.R.anim.fade_in)
            .transform(new Transformation[]{new CenterCrop(activity), new RoundedCornersTransformation(activity,15, 0)})
            .into(imageView);
    }

    /**
     * Loads the path unchanged, with no URL rewrite or size override.
     */
    public static void loadPlainImage(final Context context, String path, final ImageView imageView) {
        Glide
                .with(context)
                .load(path)
                .asBitmap()
                .placeholder(R.drawable.default_re_bg)
                .error(R.drawable.default_re_bg)
                .animate(android.R.anim.fade_in)
                .into(imageView);
    }


    public static void loadSmallCircleImage(final Context activity, String path, final ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_200";
        }
        // Combines the 200-pixel server resize with a 144×144 target and a circle crop; no fade is
        // set.
        Glide
            .with(activity)
            .load(path)
            .asBitmap()
            .error(R.drawable.default_head_cycle)
            .placeholder(R.drawable.default_head_cycle)
            .override(144, 144)
            .transform(new Transformation[]{new CircleCropTransformation(activity)})
            .into(imageView);
    }

    public static void loadSquareImage(Context context, String path, ImageView imageView) {
        // Loads a square a third of the screen width on each side (360×360 on a 1080-wide screen),
        // center-cropped. The path is not rewritten and no fade is set.
        Glide
                .with(context)
                .load(path)
                .asBitmap()
                    .placeholder(R.drawable.default_re_bg)
                    .error(R.drawable.default_re_bg)
                .override(ScreenUtils.screenWidth / 3, ScreenUtils.screenWidth / 3)
                .centerCrop()
                .into(imageView);
    }

    public static void loadImageIntoTarget(final Context activity, String path, com.bumptech.glide.request.target.Target target) {
        // The caller's Target receives the bitmap and handles display. The size is the screen
        // width by two thirds of it, e.g. 1080×720.
        Glide
                .with(activity)
                .load(path)
                .asBitmap()
                .placeholder(R.drawable.default_re_bg)
                .error(R.drawable.default_re_bg)
                .override(ScreenUtils.screenWidth,ScreenUtils.screenWidth * 2 / 3)
                .into(target);
    }

    /**
     * 按本地图片尺寸加载，边长不超过屏幕宽度；读不到尺寸时按普通图片加载
     */
    public static void loadLocalImage(Context context, String path, ImageView imageView) {
        int resWidth = ScreenUtils.screenWidth;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile read only the header, filling outWidth and outHeight
        // without allocating pixels. Both are -1 if the file cannot be decoded, which sends the
        // call to loadImage below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = options.outWidth;
        int h = options.outHeight;
        if (w > 0 && h > 0) {
            // The longer side is capped at the screen width and the aspect ratio kept. With width
            // 1080, 4000×3000 becomes 1080×810 and 3000×4000 becomes 810×1080. Images already
            // within the cap load at their own size, and integer division truncates the shorter
            // side.
            if (w >= h) {
                if (w > resWidth) {
                    Glide
                            .with(context)
                            .load(path)
                            .asBitmap()
                            .override(resWidth, h * resWidth / w)
                            .centerCrop()
                            .into(imageView);
                } else {
                    Glide
                            .with(context)
                            .load(path)
                            .asBitmap()
                            .override(w, h)
                            .centerCrop()
                            .into(imageView);
                }
            } else {
                if (h > resWidth) {
                    Glide
                            .with(context)
                            .load(path)
                            .asBitmap()
                            .override(w * resWidth / h, resWidth)
                            .centerCrop()
                            .into(imageView);
                } else {
                    Glide
                            .with(context)
                            .load(path)
                            .asBitmap()
                            .override(w, h)
                            .centerCrop()
                            .into(imageView);
                }
            }
        } else {
            // loadImage treats the path as a URL only if it starts with "http", so a local path
            // stays unchanged there.
            loadImage(context, path, imageView);
        }
    }

    /**
     * Blocks until Glide delivers a bitmap bounded by 144×144, and returns null on any failure.
     * Glide rejects this get() on the main thread, so call it from a background thread.
     */
    public static Bitmap loadBitmapSync(Context context, String path) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide
                    .with(context)
                    .load(path)
                    .asBitmap()
                    .into(144, 144)
                    .get();
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // here for callers further up to see.
            Thread.currentThread().interrupt();
            Log.w("ImageLoader", "loadBitmapSync interrupted", e);
        } catch (Exception e) {
            Log.w("ImageLoader", "loadBitmapSync failed", e);
        }
        return bitmap;
    }

}

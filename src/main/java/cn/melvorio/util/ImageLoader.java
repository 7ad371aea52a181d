package cn.melvorio.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.melvorio.R;
import cn.melvorio.transformation.BlurTransformation;
import cn.melvorio.transformation.CircleCropTransformation;
import cn.melvorio.transformation.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import java.io.File;

/**
 * @Description: 图片加载工具类
 */
public class ImageLoader {

    /**
     * 加载图片，网络地址按屏幕宽度的一半请求缩放图
     */
    public static void loadImage(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.width / 2;
        }
        Glide
            .c(context)
            .a(path)
            .j()
                .b(R.drawable.default_re_bg)
                .d(R.drawable.default_re_bg)
            .a(android.R.anim.fade_in)
            .a(imageView);
    }

    /**
     * 加载原图，先显示缩略图
     */
    public static void loadImageFaded(Context context, String path, ImageView imageView) {
        Glide
                .c(context)
                .a(path)
                .j()
                .a(0.1f)
                .a(android.R.anim.fade_in)
                .a(imageView);
    }

    /**
     * 加载图片，网络地址按屏幕高度请求缩放图
     */
    public static void loadResizedImage(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.height;
        }
        Glide
            .c(context)
            .a(path)
            .j()
            .a(android.R.anim.fade_in)
            .a(imageView);
    }
    /**
     * 加载图片，网络地址按屏幕宽度的一半请求缩放图
     */
    public static void loadFadeImage(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.width / 2;
        }
        Glide
                .c(context)
                .a(path)
                .j()
                .a(android.R.anim.fade_in)
                .a(imageView);
    }

    /**
     * 加载资源图片
     */
    public static void loadResourceImage(Context context, int resId, ImageView imageView) {
        Glide
            .c(context)
            .a(resId)
            .j()
            .a(android.R.anim.fade_in)
            .a(imageView);
    }

    /**
     * 静态图自适应，gif显示成动态图
     */
    public static void loadAutoGifImage(Context context, String path, ImageView imageView) {
        if (path.substring(path.lastIndexOf(".") + 1, path.length())
                .equalsIgnoreCase("gif")) {
            Glide
                .c(context)
                .a(path)
                .p()
                    .d(R.drawable.default_re_bg)
                    .c(android.R.anim.fade_in)
                    .a(imageView);
        } else {
            Glide
                    .c(context)
                    .a(path)
                    .j()
                        .b(R.drawable.default_re_bg)
                    .a(android.R.anim.fade_in)
                    .a(imageView);
        }
    }

    /**
     * 资源gif加载动态图
     */
    public static void loadGifResource(Context context, int resId, ImageView imageView) {
        Glide
            .c(context)
            .a(resId)
            .p()
            .c(android.R.anim.fade_in)
            .a(imageView);
    }

    /**
     * 加载模糊图
     */
    public static void loadBlurredImage(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.width / 2;
        }
        Glide
            .c(context)
            .a(path)
            .j()
            .d(R.drawable.default_re_bg)
            .a(android.R.anim.fade_in)
            .a(ScreenUtils.width, (int) context.getResources().getDimension(R.dimen.head_cover_height))
            .a(new Transformation[]{new BlurTransformation(context, 25)})
            .a(imageView);
    }

    /**
     * 加载模糊图
     */
    public static void loadBlurredResource(Context context, int resId, ImageView imageView) {
        Glide
            .c(context)
            .a(resId)
            .j()
            .d(R.drawable.default_re_bg)
            .a(android.R.anim.fade_in)
            .a(ScreenUtils.width, (int) context.getResources().getDimension(R.dimen.head_cover_height))
            .a(new Transformation[]{new BlurTransformation(context, 25)})
            .a(imageView);
    }

    /**
     * 加载资源图片
     */
    public static void loadResourceFade(Context context, int resId, ImageView imageView) {
        Glide
            .c(context)
            .a(resId)
            .j()
            .b(R.drawable.default_re_bg)
            .d(R.drawable.default_re_bg)
            .a(android.R.anim.fade_in)
            .a(imageView);
    }

    /**
     * 按指定宽高加载图片
     */
    public static void loadSizedImage(Context context, String path, ImageView imageView, int w, int h) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.width / 2;
        }
        Glide
            .c(context)
            .a(path)
            .j()
            .a(w, h)
            .a(android.R.anim.fade_in)
            .f()
            .a(imageView);
    }

    /**
     * 在Fragment中加载图片，网络地址按屏幕宽度的一半请求缩放图
     */
    public static void loadImageFromFragment(Fragment fragment, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.width / 2;
        }
        Glide
            .with(fragment)
            .a(path)
            .j()
                .b(R.drawable.default_re_bg)
                .d(R.drawable.default_re_bg)
            .a(android.R.anim.fade_in)
            .a(imageView);
    }

    /**
     * 加载资源图片
     */
    public static void loadResourceWithPlaceholder(Context context, int resId, ImageView imageView) {
        Glide
            .c(context)
            .a(resId)
            .j()
            .b(R.drawable.default_re_bg)
            .d(R.drawable.default_re_bg)
            .a(android.R.anim.fade_in)
            .a(imageView);
    }

    /**
     * 加载图片，网络地址按屏幕宽度的一半请求缩放图
     */
    public static void loadImageWithPlaceholder(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.width / 2;
        }
        Glide
            .c(context)
            .a(path)
            .j()
                .b(R.drawable.default_re_bg)
                .d(R.drawable.default_re_bg)
            .a(android.R.anim.fade_in)
            .a(imageView);
    }

    /**
     * 按指定宽高加载图片
     */
    public static void loadSizedImageWithPlaceholder(Context context, String path, ImageView imageView, int w, int h) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.width / 2;
        }
        Glide
                .c(context)
                .a(path)
                .j()
                .b(R.drawable.default_re_bg)
                .d(R.drawable.default_re_bg)
                .a(android.R.anim.fade_in)
                .a(w, h)
                .f()
                .a(imageView);
    }

    /**
     * 按指定宽高加载图片，使用分割线图作为默认图
     */
    public static void loadSizedDividerImage(Context context, String path, ImageView imageView, int w, int h) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.width / 2;
        }
        Glide
                .c(context)
                .a(path)
                .j()
                .b(R.drawable.divider_drawable)
                .d(R.drawable.divider_drawable)
                .a(android.R.anim.fade_in)
                .a(w, h)
                .f()
                .a(imageView);
    }

    /**
     * 按指定宽高加载本地文件
     */
    public static void loadSizedFile(Context context, File file, ImageView imageView, int w, int h) {
        Glide
                .c(context)
                .a(file)
                .j()
                .b(R.drawable.default_re_bg)
                .d(R.drawable.default_re_bg)
                .a(android.R.anim.fade_in)
                .a(w, h)
                .f()
                .a(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircleImage(Activity activity, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.width / 2;
        }
        Glide
            .with(activity)
            .a(path)
            .j()
                .b(R.drawable.default_head_cycle)
                .d(R.drawable.default_head_cycle)
            .a(new Transformation[]{new CircleCropTransformation(activity)})
            .a(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadCircleImageFromContext(Context context, String path, ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.width / 2;
        }
        Glide
            .c(context)
            .a(path)
            .j()
                .b(R.drawable.default_head_cycle)
                .d(R.drawable.default_head_cycle)
            .a(new Transformation[]{new CircleCropTransformation(context)})
            .a(imageView);
    }

    public static void loadSmallImage(final Activity activity, String path, final ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_200";
        }
        Glide
            .with(activity)
            .a(path)
            .j()
                .b(R.drawable.default_re_bg)
                .d(R.drawable.default_re_bg)
            .a(android.R.anim.fade_in)
            .a(imageView);
    }

    public static void loadRoundedImage(final Context activity, String path, final ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_" + ScreenUtils.width / 2;
        }
        Glide
            .c(activity)
            .a(path)
            .j()
                .b(R.drawable.default_re_bg)
                .d(R.drawable.default_re_bg)
                .a(216, 162)
            .f()
            .a(android.R.anim.fade_in)
            .a(new Transformation[]{new RoundedCornersTransformation(activity,15, 0)})
            .a(imageView);
    }

    public static void loadPlainImage(final Context context, String path, final ImageView imageView) {
        Glide
                .c(context)
                .a(path)
                .j()
                .b(R.drawable.default_re_bg)
                .d(R.drawable.default_re_bg)
                .a(android.R.anim.fade_in)
                .a(imageView);
    }


    public static void loadSmallCircleImage(final Context activity, String path, final ImageView imageView) {
        if (!TextUtils.isEmpty(path) && (path.startsWith("https") || path.startsWith("http"))) {
            path = path + "?x-oss-process=image/resize,h_200";
        }
        Glide
            .c(activity)
            .a(path)
            .j()
            .d(R.drawable.default_head_cycle)
            .b(R.drawable.default_head_cycle)
            .a(144, 144)
            .a(new Transformation[]{new CircleCropTransformation(activity)})
            .a(imageView);
    }

    public static void loadSquareImage(Context context, String path, ImageView imageView) {
        Glide
                .c(context)
                .a(path)
                .j()
                    .b(R.drawable.default_re_bg)
                    .d(R.drawable.default_re_bg)
                .a(ScreenUtils.width / 3, ScreenUtils.width / 3)
                .f()
                .a(imageView);
    }

    public static void loadImageIntoTarget(final Context activity, String path, com.bumptech.glide.g.b.m target) {
        Glide
                .c(activity)
                .a(path)
                .j()
                .b(R.drawable.default_re_bg)
                .d(R.drawable.default_re_bg)
                .a(ScreenUtils.width,ScreenUtils.width * 2 / 3)
                .b(target);
    }

    /**
     * 按本地图片尺寸加载，边长不超过屏幕宽度；读不到尺寸时按普通图片加载
     */
    public static void loadLocalImage(Context context, String path, ImageView imageView) {
        int resWidth = ScreenUtils.width;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int w = options.outWidth;
        int h = options.outHeight;
        if (w > 0 && h > 0) {
            if (w >= h) {
                if (w > resWidth) {
                    Glide
                            .c(context)
                            .a(path)
                            .j()
                            .a(resWidth, h * resWidth / w)
                            .f()
                            .a(imageView);
                } else {
                    Glide
                            .c(context)
                            .a(path)
                            .j()
                            .a(w, h)
                            .f()
                            .a(imageView);
                }
            } else {
                if (h > resWidth) {
                    Glide
                            .c(context)
                            .a(path)
                            .j()
                            .a(w * resWidth / h, resWidth)
                            .f()
                            .a(imageView);
                } else {
                    Glide
                            .c(context)
                            .a(path)
                            .j()
                            .a(w, h)
                            .f()
                            .a(imageView);
                }
            }
        } else {
            loadImage(context, path, imageView);
        }
    }

    public static Bitmap loadBitmapSync(Context context, String path) {
        Bitmap bitmap = null;
        try {
            bitmap = Glide
                    .c(context)
                    .a(path)
                    .j()
                    .f(144, 144)
                    .get();
        } catch (Exception ignored) {}
        return bitmap;
    }

}

/*
 * Feeds a com.youth.banner carousel: createImageView inflates banner_item for each page, then
 * displayImage fills that view according to the runtime type of the page's data. Banner and
 * Article data show a cropped image, while PersonalMien data shows a fitted image whose play icon
 * appears only when it has a short video URL.
 */
package cn.melvorio.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import cn.melvorio.R;
import cn.melvorio.model.v2.Article;
import cn.melvorio.util.ImageLoader;

import com.youth.banner.loader.ImageLoaderInterface;

/**
 * 轮播图图片加载器
 */
public class BannerLoader implements ImageLoaderInterface<View> {
    @Override
    public void displayImage(Context context, Object path, View view) {
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_banner);
        ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_play_video);
        // Stays empty for any other type, so the image loader still runs with an empty URL and the
        // scale type is left unchanged.
        String url = "";
        if (path instanceof Banner) {
            url = ((Banner) path).getBgImgUrl();
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if (path instanceof PersonalMien) {
            PersonalMien model = ((PersonalMien) path);
            if (!TextUtils.isEmpty(model.getShortVideoUrl())) {
                imageView2.setVisibility(View.VISIBLE);
            } else {
                imageView2.setVisibility(View.INVISIBLE);
            }
            url = model.getUrl();
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if (path instanceof Article) {
            Article model = (Article) path;
            url = model.getImageUrl();
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        ImageLoader.loadImage(context, url, imageView);
    }

    @Override
    public View createImageView(Context context) {
        // Inflated without a parent, so the root's layout params are not applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null, false);
        return view;
    }
}

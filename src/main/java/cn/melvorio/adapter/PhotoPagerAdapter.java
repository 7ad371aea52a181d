/*
 * Pages through a list of PersonalMien images, showing each one in a zoomable PhotoView loaded
 * from its URL. instantiateItem creates a new view, adds it to the container and returns the view
 * itself as the page key. isViewFromObject therefore compares by identity, and destroyItem removes
 * that same view. Taps on any page go to the optional tapListener. Because getItemPosition always
 * returns POSITION_NONE, notifyDataSetChanged makes the pager rebuild every page.
 */
package cn.melvorio.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.model.PersonalMien;
import cn.melvorio.util.ImageLoader;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter {

    private List<PersonalMien> miens;
    private Activity activity;
    /**
     * This field is public and also settable through setTapListener. While it is null, taps are
     * ignored.
     */
    public OnPhotoTapListener tapListener;

    public PhotoPagerAdapter(Activity activity, List<PersonalMien> miens) {
        this.activity = activity;
        this.miens = miens;
    }

    public void setTapListener(OnPhotoTapListener tapListener){
        this.tapListener=tapListener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(activity);
        final PersonalMien mien = miens.get(position);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The listener is read at tap time, not when the page is created, so one set after
                // pages exist still receives taps.
                if (tapListener!=null){
                    tapListener.onPhotoTap(view, x, y);
                }
            }
        });
        ImageLoader.loadImage(activity, mien.getUrl(), photoView);
        // The view is attached here because a PagerAdapter that returns views as keys has to add
        // them to the container itself.
        container.addView(photoView);
        return photoView;
    }

    @Override
    public int getCount() {
        return miens.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // No page is ever reported as unchanged, so a data change rebuilds and reloads every
        // image.
        return PagerAdapter.POSITION_NONE;
    }


    public interface OnPhotoTapListener{
        void onPhotoTap(View view, float x, float y);
    }
}

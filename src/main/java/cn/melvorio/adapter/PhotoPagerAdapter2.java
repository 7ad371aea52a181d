/*
 * Shows a list of PersonalMien photos one per page, each in a new zoomable PhotoView. ImageLoader
 * loads each photo at screen width by half the screen width. The view itself serves as the page
 * key, added in instantiateItem and removed in destroyItem.
 */
package cn.melvorio.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.model.PersonalMien;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ScreenUtils;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter2 extends PagerAdapter {

	private Activity activity;
	private List<PersonalMien> photos;

	public PhotoPagerAdapter2(Activity activity, List<PersonalMien> photos) {
		this.activity = activity;
		this.photos = photos;
	}

	@Override
	public int getCount() {
		return photos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A fresh view is made on every instantiation; no view is reused between pages.
		PhotoView img = new PhotoView(activity);
		PersonalMien photo = photos.get(position);
		ImageLoader.loadSizedImage(activity, photo.getUrl(), img,
				ScreenUtils.screenWidth, ScreenUtils.screenWidth / 2);
		container.addView(img);
		return img;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
	
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and rebuild every page after notifyDataSetChanged, so
		// edits to the photos list appear.
		return POSITION_NONE;
	}

}

/*
 * Drives a looping image carousel on a ViewPager with at most three reusable ImageViews: page 0
 * shows the previous image, page 1 the current one and page 2 the next. The constructor makes the
 * adapter the pager's only page-change listener and loads the views. When a swipe settles on an
 * outer page, onPageScrolled moves currentPosition by one with wrap-around. refreshImages then
 * reloads all three views through Glide and snaps back to the centre page without animation. A
 * single URL gets one page and never rotates, and a click on any page reports currentPosition to
 * the BannerClickListener.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播adapter
 */
public class BannerAdapter extends PagerAdapter implements
		ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Three pages are enough to step one image either way from the centre page.
	 */
	private static final int PAGE_COUNT = 3;
	private static final int CENTER_INDEX = 1;
	private static final int FIRST_INDEX = 0;
	private Context context;
	private List<String> urls;
	/**
	 * Index into urls of the image on the centre page; onPageScrolled wraps it into
	 * 0..urls.size()-1.
	 */
	private int currentPosition;
	private ArrayList<ImageView> imageViews;
	private ViewPager viewPager;
	private BannerClickListener listener;

	public BannerAdapter(Context context, ViewPager viewPager,
			List<String> urls) {
		this.context = context;
		this.urls = urls;
		this.viewPager = viewPager;

		// Clearing first leaves this adapter as the only listener, so no other listener reacts to
		// the programmatic recentring.
		viewPager.clearOnPageChangeListeners();
		viewPager.addOnPageChangeListener(this);

		// With null or empty urls no views are made, so getCount returns 0 and the pager shows
		// nothing.
		if (urls != null && !urls.isEmpty()) {
			initImageViews(false);
			loadImages();
		}
	}

	public void setOnItemClickListener(BannerClickListener listener) {
		this.listener = listener;
	}

	public void scrollToNext() {
		if (urls != null && !urls.isEmpty()) {
			// Animates to the "next" page; once that scroll settles, onPageScrolled advances
			// currentPosition and recentres the pager.
			viewPager.setCurrentItem(2, true);
		}
	}

	/**
	 * Builds one view for a single URL, otherwise PAGE_COUNT views; the isLoaded flag is not read.
	 */
	private void initImageViews(boolean isLoaded) {
		imageViews = new ArrayList<>();
		if (urls.size() == 1) {
			imageViews.add(createImageView());
		} else {
			for (int i = 0; i < PAGE_COUNT; i++) {
				imageViews.add(createImageView());
			}
		}

	}

	private void loadImages() {
		int size = urls.size();
		if (size == 1) {
			Glide.with(this.context).load(this.urls.get(0))
					.into(this.imageViews.get(0));
		} else {
			for (int i = FIRST_INDEX; i < PAGE_COUNT; i++) {
				// The first layout centres on URL 0: page 0 gets the last URL, page 1 URL 0 and
				// page 2 URL 1, so with 3 URLs the pages show 2, 0, 1.
				int urlIndex = (i == 0) ? size - 1 : i - 1;
				Glide.with(this.context).load(urls.get(urlIndex))
						.into(imageViews.get(i));
			}
		}

	}

	/**
	 * A value equal to urls.size() wraps to 0, and other values are stored as given; the views are
	 * reloaded around the new index.
	 */
	public void setCurrentPosition(int currentPosition) {
		if (urls != null && !urls.isEmpty()) {
			if (currentPosition == urls.size())
				this.currentPosition = FIRST_INDEX;
			else
				this.currentPosition = currentPosition;
			if (urls.size() == 1) {
				Glide.with(this.context).load(this.urls.get(0))
						.into(this.imageViews.get(0));
			} else {
				refreshImages();
			}
		}
	}

	/**
	 * Every page shares this adapter as its click listener, so a click on any page reports
	 * currentPosition.
	 */
	private ImageView createImageView() {
		ImageView img = new ImageView(context);
		img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		img.setClickable(true);
		img.setOnClickListener(this);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		return img;
	}

	@Override
	public int getCount() {
		return imageViews == null ? 0 : imageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object o) {
		return view == o;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same views are handed out again on later calls, so a view still attached elsewhere
		// is detached first; adding a view that already has a parent throws IllegalStateException.
		ImageView iv = imageViews.get(position);
		if (iv.getParent() != null) {
			((ViewGroup) iv.getParent()).removeView(iv);
		}
		container.addView(iv);
		return iv;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// Acts only once a scroll has fully settled (offset 0) on an outer page; settling on the
		// centre page, including the reset from refreshImages, changes nothing.
		if (urls.size() != 1) {
			if (0.0f != positionOffset) {
				return;
			}
			if (position == CENTER_INDEX) {
				return;
			}
			if (position > CENTER_INDEX) {
				currentPosition++;
			} else {
				currentPosition--;
			}
			// Wrap-around: with 4 URLs, stepping back from 0 gives 3 and stepping forward from 3
			// gives 0.
			if (currentPosition == -1) {
				currentPosition = urls.size() - 1;
			} else if (currentPosition == urls.size()) {
				currentPosition = 0;
			}
			refreshImages();
		}
	}

	/**
	 * Loads previous, current and next images into pages 0, 1 and 2, then jumps to page 1, so
	 * there is always a neighbour to swipe to on each side.
	 */
	private void refreshImages() {
		if (currentPosition == FIRST_INDEX) {
			Glide.with(this.context)
					.load(this.urls.get(this.urls.size() - 1))
					.into(this.imageViews.get(0));
		} else {
			Glide.with(this.context).load(this.urls.get(this.currentPosition - 1))
					.into(this.imageViews.get(0));
		}

		Glide.with(this.context).load(this.urls.get(this.currentPosition))
				.into(this.imageViews.get(1));
		// After the last URL the next one wraps to URL 0; for example, with 3 URLs at position 2,
		// page 2 shows URL 0.
		if (currentPosition == this.urls.size() - 1) {
			Glide.with(this.context).load(this.urls.get(FIRST_INDEX))
					.into(this.imageViews.get(2));
		} else if (this.currentPosition == FIRST_INDEX
				&& this.urls.size() == 2) {
			Glide.with(this.context)
					.load(this.urls.get(this.urls.size() - 1))
					.into(this.imageViews.get(2));
		} else {
			Glide.with(this.context)
					.load(this.urls.get(this.currentPosition + 1))
					.into(this.imageViews.get(2));
		}
		// Without animation the user never sees the jump, and onPageScrolled ignores this settle
		// because the position is CENTER_INDEX.
		this.viewPager.setCurrentItem(CENTER_INDEX, false);
	}

	@Override
	public void onPageSelected(int i) {
	}

	@Override
	public void onPageScrollStateChanged(int i) {
	}

	@Override
	public void onClick(View view) {
		// Reports the index into urls of the shown image, not the pager page.
		if (listener != null)
			listener.onItemClick(currentPosition);
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public interface BannerClickListener {
		void onItemClick(int position);
	}

}

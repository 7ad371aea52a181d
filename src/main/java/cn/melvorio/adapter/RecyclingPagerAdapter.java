/*
 * Base PagerAdapter that reuses page views through a RecycleBin. destroyItem removes a page and
 * files its view as scrap under its position and type, and instantiateItem offers scrap back to
 * the subclass's getView as convertView. Since instantiateItem returns the view itself, page
 * object and view are the same, and isViewFromObject compares them by identity.
 */
package cn.melvorio.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class RecyclingPagerAdapter extends PagerAdapter {

  private final RecycleBin recycleBin;

  public RecyclingPagerAdapter() {
    this(new RecycleBin());
  }

  RecyclingPagerAdapter(RecycleBin recycleBin) {
    this.recycleBin = recycleBin;
    // getViewTypeCount is called here, before any subclass fields are set, so an override must not
    // depend on subclass state; a result below 1 throws IllegalArgumentException.
    recycleBin.setViewTypeCount(getViewTypeCount());
  }

  @Override
  public void notifyDataSetChanged() {
    recycleBin.reclaimScrapViews();
    super.notifyDataSetChanged();
  }

  @SuppressWarnings("ConstantConditions")
  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    final int viewType = getItemViewType(position);
    View view = null;

    // A type of NO_VIEW_TYPE skips the cache, and getView then receives a null convertView.
    if (NO_VIEW_TYPE != viewType) {
      view = recycleBin.retrieveFromScrap(position, viewType);
    }

    view = getView(position, view, container);

    container.addView(view);
    return view;
  }

  @Override
  public final void destroyItem(ViewGroup container, int position, Object object) {
    View view = (View) object;
    container.removeView(view);
    final int viewType = getItemViewType(position);
    if (NO_VIEW_TYPE != viewType) {
      recycleBin.addScrapView(view, position, viewType);
    }
  }

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  /**
   * 不要在这里返回间断的int值
   */

  public int getViewTypeCount() {
    return 1;
  }

  /**
   * 在一次适配周期中数据源可能会被修改，但是在调用{@link #notifyDataSetChanged()}之前getItemViewType必须返回相同的id
   */
  public int getItemViewType(int position) {
    return 0;
  }

  /**
   * 创建新的view或者重用convertView
   */
  public abstract View getView(int position, View convertView, ViewGroup container);
  
  static final int NO_VIEW_TYPE = -1;
}

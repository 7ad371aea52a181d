/*
 * Caches pager page views that have left the screen. It keeps one SparseArray pile per view type,
 * keyed by the position the view last showed, so a later request for the same position can get
 * that very view back. setViewTypeCount must run first, because it builds the piles and
 * currentScrap. Views enter through addScrapView or reclaimScrapViews and leave through
 * retrieveFromScrap; reclaimScrapViews then trims every pile with pruneScrapViews.
 */
package cn.melvorio.adapter;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

public class RecycleBin {
  

  
  private View[] activeViews = new View[0];
  private int[] activeViewTypes = new int[0];
  /**
   * Alias of scrapViews[0], used directly when there is only one view type.
   */
  private SparseArray<View> currentScrap;
  private SparseArray<View>[] scrapViews;
  private int viewTypeCount;

  
  public void setViewTypeCount(int viewTypeCount) {
    if (viewTypeCount < 1) {
      throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
    }
    //noinspection unchecked
    SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
    for (int i = 0; i < viewTypeCount; i++) {
      scrapViews[i] = new SparseArray<View>();
    }
    this.viewTypeCount = viewTypeCount;
    currentScrap = scrapViews[0];
    // Earlier piles are replaced, so calling this again drops every cached view.
    this.scrapViews = scrapViews;
  }

  /**
   * Negative types are never cached by reclaimScrapViews.
   */
  protected boolean shouldRecycleViewType(int viewType) {
    return viewType >= 0;
  }
  View retrieveFromScrap(int position, int viewType) {
    if (viewTypeCount == 1) {
      return scrapViewAt(currentScrap, position);
    } else if (viewType >= 0 && viewType < scrapViews.length) {
      return scrapViewAt(scrapViews[viewType], position);
    }
    return null;
  }

  void addScrapView(View scrap, int position, int viewType) {

    if (viewTypeCount == 1) {
      currentScrap.put(position, scrap);
    } else {
      // Unlike retrieveFromScrap, there is no range check here: with several types, a negative or
      // too-large viewType throws ArrayIndexOutOfBoundsException.
      scrapViews[viewType].put(position, scrap);
    }

    // On ICE_CREAM_SANDWICH and later, clearing the accessibility delegate keeps a cached view
    // from carrying the one it had while shown.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      scrap.setAccessibilityDelegate(null);
    }
  }

  /**
   * 回收滚动到屏幕外头的view，并进行缓存
   */
  void reclaimScrapViews() {
    final View[] activeViews = this.activeViews;
    final int[] activeViewTypes = this.activeViewTypes;
    final boolean multipleScraps = viewTypeCount > 1;

    SparseArray<View> scrapViews = currentScrap;

    for (int i = activeViews.length - 1; i >= 0; i--) {
      final View victim = activeViews[i];
      if (victim != null) {
        final int whichScrap = activeViewTypes[i];
        // The slot is emptied and its type set to -1 before the recycle check, so even a view of a
        // skipped type leaves the active set.
        activeViews[i] = null;
        activeViewTypes[i] = -1;

        if (!shouldRecycleViewType(whichScrap)) {
          continue;
        }

        if (multipleScraps) {
          scrapViews = this.scrapViews[whichScrap];
        }
        // The cached view is keyed by its slot index i.
        scrapViews.put(i, victim);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
          victim.setAccessibilityDelegate(null);
        }
      }
    }

    pruneScrapViews();
  }

  /**
   * 当缓存的view大于当前可见的view的时候，直接回收掉多余的view
   */
  private void pruneScrapViews() {
    final int maxViews = activeViews.length;
    final int viewTypeCount = this.viewTypeCount;
    final SparseArray<View>[] scrapViews = this.scrapViews;
    for (int i = 0; i < viewTypeCount; ++i) {
      final SparseArray<View> scrapPile = scrapViews[i];
      int size = scrapPile.size();
      // For example, a pile of 5 with maxViews 3 gives extras 2, and the loop removes keyAt(4) and
      // then keyAt(3), the two highest keys. When extras is zero or negative, nothing is removed.
      final int extras = size - maxViews;
      size--;
      for (int j = 0; j < extras; j++) {
        scrapPile.remove(scrapPile.keyAt(size--));
      }
    }
  }
  /**
   * 取出指定位置缓存的view，没有则取出最后一个缓存的view
   */
  static View scrapViewAt(SparseArray<View> scrapViews, int position) {
    final int size = scrapViews.size();
    if (size > 0) {
      for (int i = 0; i < size; i++) {
        int fromPosition = scrapViews.keyAt(i);
        View view = scrapViews.get(fromPosition);
        // An exact key match wins. SparseArray keeps its keys sorted, so the fallback is the
        // highest key: with keys {2, 5, 7}, position 5 returns the view stored at 5 and position 3
        // returns the one at 7, and either way the view leaves the pile.
        if (fromPosition == position) {
          scrapViews.remove(fromPosition);
          return view;
        }
      }
      
      final int index = size - 1;
      final View result = scrapViews.valueAt(index);
      scrapViews.remove(scrapViews.keyAt(index));

      return result;
    } else {
      return null;
    }
  }

}

// Stand-in for the multi-type RecyclerView adapter library's item delegate: one row kind of a MultiTypeAdapter.
package com.adapters.recycler.multi.base;

public interface ItemViewDelegate<T> {

    /** Layout inflated for rows of this kind. */
    int getItemViewLayoutId();

    /** Whether the item at position is shown by this delegate. */
    boolean isForViewType(T item, int position);

    /** Binds the item to a row made from getItemViewLayoutId(). */
    void convert(ViewHolder holder, T t, int position);
}

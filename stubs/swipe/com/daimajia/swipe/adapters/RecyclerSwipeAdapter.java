/*
 * Stand-in for the daimajia swipe library's RecyclerSwipeAdapter (com.daimajia.swipe.adapters),
 * which Maven Central does not serve. Written from the app's adapters: a RecyclerView adapter whose
 * rows hold a SwipeLayout with the id getSwipeLayoutResourceId gives; the rows call
 * mItemManger.bindView in onBindViewHolder; setMode chooses one or many open rows.
 */
package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.SwipeItemManager;
import com.daimajia.swipe.util.Attributes;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected SwipeItemManager mItemManger = new SwipeItemManager(this);

    public abstract int getSwipeLayoutResourceId(int position);

    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }
}

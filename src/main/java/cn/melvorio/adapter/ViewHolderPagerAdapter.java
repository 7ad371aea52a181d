/*
 * Gives ViewPager a RecyclerView-like holder model in which the pager's page object is the holder
 * itself. destroyItem puts a holder into a per-type pool, and instantiateItem takes from that pool
 * before creating a new holder and binds it to the position. Every created holder is also tracked
 * in views, which lets getItemPosition and the notify methods find live holders and rebind them in
 * place.
 */
package cn.melvorio.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class ViewHolderPagerAdapter<VH extends ViewHolderPagerAdapter.ViewHolder> extends PagerAdapter {

    /**
     * Every holder ever made by createViewHolder; nothing in this class removes one.
     */
    private ArrayList<VH> views = new ArrayList<VH>();
    private SparseArray<ArrayList<VH>> viewsByType = new SparseArray<ArrayList<VH>>();

    @Override
    public final int getCount() {
        return getItemCount();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == ((ViewHolder) object).itemView;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final int type = getItemViewType(position);
        final ArrayList<VH> viewsList = viewsByType.get(type);

        ViewHolder view = null;
        if (viewsList != null && viewsList.size() > 0) {
            // Takes the oldest pooled holder of that type; its stale position is cleared before
            // binding sets the new one.
            view = viewsList.remove(0);
            view.position = RecyclerView.NO_POSITION;
        } else {
            view = createViewHolder(container, type);
        }
        bindViewHolder((VH) view, position);

        container.addView(view.itemView, 0);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        final ViewHolder view = (ViewHolder) object;
        container.removeView(view.itemView);
        view.recycled = true;
        view.position = POSITION_NONE;

        final int type = getItemViewType(position);
        // The type comes from the position being destroyed, so getItemViewType must give that
        // position the same type it had when instantiated, or the holder goes to another type's
        // pool.
        ArrayList<VH> viewsList = viewsByType.get(type, new ArrayList<VH>());
        viewsList.add((VH) view);
        viewsByType.put(type, viewsList);

        onViewRecycled((VH) view);
    }

    @Override
    @Deprecated
    public final Object instantiateItem(View container, int position) {
        // These legacy overloads cast the container to ViewPager, so any other container throws
        // ClassCastException.
        return instantiateItem((ViewPager) container, position);
    }

    @Override
    @Deprecated
    public final void destroyItem(View container, int position, Object object) {
        destroyItem((ViewPager) container, position, object);
    }

    @Override
    public final int getItemPosition(Object object) {
        int position = POSITION_UNCHANGED;
        if (object != null) {
            ViewHolder view = (ViewHolder) object;
            if (views.contains(view)) {
                // If the count drops from 5 to 3, a tracked holder at position 4 gets
                // POSITION_NONE and the pager destroys it. Objects not tracked stay
                // POSITION_UNCHANGED.
                position = view.position;
                if (position >= getItemCount()) {
                    position = POSITION_NONE;
                }
            }
        }
        return position;
    }

    public final VH createViewHolder(ViewGroup parent, int viewType) {
        VH view = onCreateItemViewHolder(parent, viewType);
        views.add(view);
        return view;
    }

    public final void bindViewHolder(VH holder, int position) {
        holder.position = position;
        holder.recycled = false;
        onBindItem(holder, position);
    }

    //
    // Methods to override.
    //

    public abstract int getItemCount();
    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);
    public abstract void onBindItem(VH holder, int position);

    public int getItemViewType(int position) {
        return 0;
    }

    public void onViewRecycled(VH holder) {}

    //
    // Pager extension methods.
    //

    @Override
    public final void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for (VH view : views) {
            // Live holders still in range are rebound in place; recycled ones are skipped and get
            // bound again when reused.
            if (view.recycled == false && view.position < getItemCount()) {
                onBindItem(view, view.position);
            }
        }
    }

    public final void notifyItemChanged(int position) {
        for (VH view : views) {
            // Stops at the first live holder found at that position.
            if (view.recycled == false && view.position == position) {
                onBindItem(view, view.position);
                break;
            }
        }
    }

    //
    // ViewHolder class
    //

    public static abstract class ViewHolder {
        public final View itemView;

        int position = RecyclerView.NO_POSITION;
        boolean recycled = false;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

}

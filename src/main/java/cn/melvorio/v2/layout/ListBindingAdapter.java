/*
 * Generic vlayout section with one row per list element. The list, the layout helper and the
 * layout resource are set once in the constructor, and every row is inflated from that same
 * resource. onBindViewHolder passes the element at the row's position to the subclass's bindItem.
 * The list is stored without copying, so the row count follows its current size.
 */
package cn.melvorio.v2.layout;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.melvorio.base.BindingViewHolder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

public abstract class ListBindingAdapter<T> extends DelegateAdapter.Adapter<BindingViewHolder> {

    private List<T> items;
    private LayoutHelper layoutHelper;
    private int layoutId;

    public ListBindingAdapter(List<T> items, LayoutHelper layoutHelper, int layoutId) {
        this.items = items;
        this.layoutHelper = layoutHelper;
        this.layoutId = layoutId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Position is local to this section, so it indexes items directly; an empty list gives
        // zero rows and this method is never called.
        bindItem(holder.getBinding(), items.get(position),position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Subclasses fill itemBinding from t; position equals t's index in items.
     */
    public abstract void bindItem(ViewDataBinding itemBinding, T t,int position);
}

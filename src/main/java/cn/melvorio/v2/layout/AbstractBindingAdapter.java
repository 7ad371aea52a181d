/*
 * Base class for a vlayout section that shows exactly one row. The constructor stores one data
 * object, a layout resource and a layout helper. Each holder is inflated from that resource, and
 * binding passes the holder's binding, the stored object and the position to the subclass's
 * bindItem.
 */
package cn.melvorio.v2.layout;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.melvorio.base.BindingViewHolder;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public abstract class AbstractBindingAdapter<T> extends DelegateAdapter.Adapter<BindingViewHolder> {
    private T data;
    private int layoutId;
    private LayoutHelper layoutHelper;

    public AbstractBindingAdapter(T data, LayoutHelper layoutHelper, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
        this.layoutHelper = layoutHelper;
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
        bindItem(holder.getBinding(), data, position);
    }

    @Override
    public int getItemCount() {
        // The section is fixed at one row, so the position that reaches bindItem is always 0.
        return 1;
    }

    /**
     * Subclasses fill the inflated binding from t; pos is counted within this section, not within
     * the whole list.
     */
    public abstract void bindItem(ViewDataBinding binding, T t, int pos);
}

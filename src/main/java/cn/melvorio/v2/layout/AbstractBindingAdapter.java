package cn.melvorio.v2.layout;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.melvorio.base.BindingViewHolder;

import com.alibaba.android.vlayout.b_2.a_2;
import com.alibaba.android.vlayout.c_2;

/**
 * A single-row section built from one data object. Subclasses fill the row in bindItem. The helper
 * passed in is returned as is.
 */
public abstract class AbstractBindingAdapter<T> extends a_2<BindingViewHolder> {
    private T data;
    private int layoutId;
    private c_2 layoutHelper;

    public AbstractBindingAdapter(T data, c_2 layoutHelper, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public c_2 a() {
        return layoutHelper;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The same data object is passed on every bind. pos is always 0, because the count is
        // fixed at 1.
        bindItem(holder.getBinding(), data, position);
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public abstract void bindItem(ViewDataBinding binding, T t, int pos);
}

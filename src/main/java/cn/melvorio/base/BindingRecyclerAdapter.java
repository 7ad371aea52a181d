package cn.melvorio.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * One row per element of data, each inflated from layoutRes. The list is kept by reference, so
 * changes to it show after the adapter is notified.
 */
public abstract class BindingRecyclerAdapter<T> extends RecyclerView.Adapter<BindingViewHolder> {

    private List<T> data;
    private int layoutRes;

    public BindingRecyclerAdapter(List<T> data, int layoutRes) {
        this.data = data;
        this.layoutRes = layoutRes;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutRes, parent, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        bindItem(holder.getBinding(), data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public abstract void bindItem(ViewDataBinding binding, T item, int position);
}

/*
 * Supplies one static view from a caller-chosen layout as a vlayout DelegateAdapter section, laid
 * out by a LinearLayoutHelper. Nothing is bound to the view's data. Each bind only resets its
 * layout params to full width and content height.
 */
package cn.melvorio.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.melvorio.base.BindingViewHolder;

/**
 * 简单的单布局
 */

public class SingleLayoutAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {

    private int layoutId;

    public SingleLayoutAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public com.alibaba.android.vlayout.LayoutHelper onCreateLayoutHelper() {
        // A new helper is returned on each call, giving this section a plain vertical linear
        // layout.
        return new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createItemHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one item.
        return 1;
    }

    public BindingViewHolder createItemHolder(ViewGroup parent, int type) {
        // The null parent drops the XML root's layout params, which is why bindItem sets them
        // again.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), layoutId, null, false);
        BindingViewHolder holder = new BindingViewHolder(binding);
        return holder;
    }

    public void bindItem(BindingViewHolder holder, final int position) {
        ViewDataBinding binding = holder.getBinding();
        // Full width and content height replace the params lost during inflation.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}

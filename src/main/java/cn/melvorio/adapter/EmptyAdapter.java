/*
 * Shows a single placeholder row in a RecyclerView. The adapter always reports one item, inflates
 * the home empty layout for it, and on bind stretches that layout's root to fill the list area.
 */
package cn.melvorio.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.HomeEmptyLayoutBinding;

public class EmptyAdapter extends RecyclerView.Adapter{


    private String title;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return createEmptyHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast works because createEmptyHolder is the only place holders for this adapter are
        // made, and it always returns a BindingViewHolder.
        bindEmptyHolder((BindingViewHolder) holder, position);
    }

    public EmptyAdapter(String title) {
        this.title = title;
    }

    @Override
    public int getItemCount() {
        // The count is one regardless of any data, so the placeholder row is always present when
        // this adapter is set.
        return 1;
    }

    public BindingViewHolder createEmptyHolder(final ViewGroup parent, int viewType) {

        ViewDataBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.home_empty_layout, null, false);
        return new BindingViewHolder(binding);
    }

    public void bindEmptyHolder(final BindingViewHolder holder, final int pos) {

        HomeEmptyLayoutBinding binding = (HomeEmptyLayoutBinding) holder.getBinding();
        // MATCH_PARENT in both directions lets the one placeholder row take the whole list area
        // rather than wrapping its content.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams
                .MATCH_PARENT));

    }
}

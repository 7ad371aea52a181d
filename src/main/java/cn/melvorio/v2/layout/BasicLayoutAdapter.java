/*
 * Single-row vlayout section that inflates a fixed layout resource, binds no data to it and shows
 * it full width, stacked by a LinearLayoutHelper.
 */
package cn.melvorio.v2.layout;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.melvorio.base.BindingViewHolder;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class BasicLayoutAdapter extends DelegateAdapter.Adapter<BindingViewHolder> {

    private int layoutId;

    public BasicLayoutAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so the root's XML layout_ attributes are not
        // applied; onBindViewHolder supplies the size instead.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // MATCH_PARENT stretches the row across the section and WRAP_CONTENT keeps its natural
        // height; without these params the size falls back to the layout manager's defaults.
        holder.getBinding().getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}

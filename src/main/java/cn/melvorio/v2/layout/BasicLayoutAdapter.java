package cn.melvorio.v2.layout;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.melvorio.base.BindingViewHolder;

import com.alibaba.android.vlayout.b.k;
import com.alibaba.android.vlayout.b_2.a_2;
import com.alibaba.android.vlayout.c_2;

/**
 * Shows exactly one row inflated from layoutId, with no data bound to it.
 */
public class BasicLayoutAdapter extends a_2<BindingViewHolder> {

    private int layoutId;

    public BasicLayoutAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public c_2 a() {
        return new k();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so it gets no layout params here;
        // onBindViewHolder supplies them.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // Full width and content height are needed because the view was inflated with no parent.
        holder.getBinding().getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}

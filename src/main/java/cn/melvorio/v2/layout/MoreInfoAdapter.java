package cn.melvorio.v2.layout;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;

import com.alibaba.android.vlayout.b.k;
import com.alibaba.android.vlayout.b_2.a_2;
import com.alibaba.android.vlayout.c_2;

/**
 * One fixed row from more_info_layout. The whole row acts as the click target.
 */
public class MoreInfoAdapter extends a_2<BindingViewHolder> {
    private View.OnClickListener clickListener;

    public MoreInfoAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public c_2 a() {
        return new k();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the layout params are set on bind.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.more_info_layout, null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.getBinding().getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener goes on the root view, so taps anywhere in the row reach it.
        holder.getBinding().getRoot().setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}

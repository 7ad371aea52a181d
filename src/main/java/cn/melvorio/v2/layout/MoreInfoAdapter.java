/*
 * One-row vlayout section that shows the more_info_layout resource at full width, with the whole
 * row acting as a single tap target for the listener passed in.
 */
package cn.melvorio.v2.layout;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class MoreInfoAdapter extends DelegateAdapter.Adapter<BindingViewHolder> {
    private View.OnClickListener clickListener;

    public MoreInfoAdapter(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the root's XML layout_ attributes, which is why
        // onBindViewHolder sets explicit params.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.more_info_layout, null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder.getBinding().getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The listener is set on the root view, so a tap anywhere in the row triggers it; a null
        // listener leaves the row with no click handler.
        holder.getBinding().getRoot().setOnClickListener(clickListener);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}

/*
 * Provides a single row that shows a fixed tip text, with its height set to one sixth of the
 * screen width. When the text is null or empty, the row is still counted but its view is hidden.
 */
package cn.melvorio.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.EmptyLayoutBinding;
import cn.melvorio.util.ScreenUtils;

/**
 * 空数据提示
 */
public class EmptyTipAdapter extends RecyclerView.Adapter {

    private String text;
    public EmptyTipAdapter(String text) {
        this.text = text;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public BindingViewHolder createItemHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with a null parent, so bindItem must set the row's layout params itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.empty_layout, null, false);
        BindingViewHolder holder = new BindingViewHolder(binding);
        return holder;
    }

    public void bindItem(BindingViewHolder bindingViewHolder, int i) {
        EmptyLayoutBinding binding = (EmptyLayoutBinding) bindingViewHolder.getBinding();
        // Integer division gives the height: 1080 / 6 = 180 px on a 1080 px wide screen.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth/6));
        // text is fixed at construction, so every bind takes the same branch.
        if(!TextUtils.isEmpty(text)){
            binding.tvShow.setText(text);
        }else{
            // GONE hides the row and frees its space, even though getItemCount still reports one
            // item.
            binding.getRoot().setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        // The count is always one, whether or not there is text.
        return 1;
    }
}

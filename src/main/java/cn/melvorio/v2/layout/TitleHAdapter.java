/*
 * One-row vlayout section that inflates title_layout_h, stretches it to full width and writes the
 * stored title into tvItemHead. It has no click handling, and its text is fixed when the adapter
 * is constructed.
 */
package cn.melvorio.v2.layout;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.TitleLayoutHBinding;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class TitleHAdapter extends DelegateAdapter.Adapter<BindingViewHolder> {
    private String title;

    public TitleHAdapter(String title) {
        this.title = title;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.title_layout_h, null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always inflates title_layout_h, whose
        // generated binding class is TitleLayoutHBinding.
        TitleLayoutHBinding binding = (TitleLayoutHBinding) holder.getBinding();
        // The root was inflated without a parent, so its size comes only from these params: full
        // width and natural height.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        binding.tvItemHead.setText(title);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}

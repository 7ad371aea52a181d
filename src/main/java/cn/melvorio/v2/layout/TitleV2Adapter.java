/*
 * One-row vlayout title section that inflates title_layout_v2 and gives it full-width params. It
 * writes the title into tvTitle and shows or hides llRefresh according to the showDivider flag set
 * in the constructor.
 */
package cn.melvorio.v2.layout;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.TitleLayoutV2Binding;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class TitleV2Adapter extends DelegateAdapter.Adapter<BindingViewHolder> {
    /**
     * The false initializer is always overwritten by the constructor argument.
     */
    private boolean showDivider = false;
    private String title;

    public TitleV2Adapter(String title, boolean showDivider) {
        this.title = title;
        this.showDivider = showDivider;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.title_layout_v2, null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The cast matches the title_layout_v2 resource that onCreateViewHolder inflates.
        TitleLayoutV2Binding binding = (TitleLayoutV2Binding) holder.getBinding();
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // GONE rather than INVISIBLE, so when showDivider is false llRefresh takes no space and
        // the row shrinks to the title alone.
        if (showDivider) {
            binding.llRefresh.setVisibility(View.VISIBLE);
        } else {
            binding.llRefresh.setVisibility(View.GONE);
        }
        binding.tvTitle.setText(title);
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}

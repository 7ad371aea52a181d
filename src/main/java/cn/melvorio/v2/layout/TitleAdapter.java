/*
 * One-row vlayout header that inflates title_houbao_layout, sets the stored title and draws the
 * drawable resource to the left of it, and wires the given listener to llRefresh. The
 * constructor's context is used only to load that drawable on each bind, while the inflater takes
 * the parent view's context.
 */
package cn.melvorio.v2.layout;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.TitleHoubaoLayoutBinding;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

public class TitleAdapter extends DelegateAdapter.Adapter<BindingViewHolder> {
    private Context context;
    private String title;
    private int drawableRes;
    private View.OnClickListener clickListener;

    public TitleAdapter(Context context, String title, int drawableRes, View.OnClickListener clickListener) {
        this.context = context;
        this.title = title;
        this.drawableRes = drawableRes;
        this.clickListener = clickListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.title_houbao_layout, null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        TitleHoubaoLayoutBinding binding = (TitleHoubaoLayoutBinding) holder.getBinding();
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        binding.tvTitle.setText(title);
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the drawable's
        // existing bounds, so these are set to its intrinsic size first; a drawable that is 24 by
        // 24 gets bounds (0, 0, 24, 24).
        Drawable image = ContextCompat.getDrawable(context, drawableRes);
        image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
        // The arguments are left, top, right and bottom, so the icon sits left of the text and the
        // other three sides are cleared.
        binding.tvTitle.setCompoundDrawables(image, null, null, null);

        // Only llRefresh takes the click, not the whole row.
        binding.llRefresh.setOnClickListener(clickListener);
    }
    @Override
    public int getItemCount() {
        return 1;
    }
}

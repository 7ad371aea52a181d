/*
 * Supplies the single header row of a vlayout DelegateAdapter list, showing one course's title,
 * first discount, type badge and background image. onCreateViewHolder and onBindViewHolder only
 * hand off to createHeadHolder and bindHeadHolder. The context and course given to the constructor
 * are read each time the row is bound.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.HeadLayoutBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.DiscountDetail;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ScreenUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.List;

/**
 * 描述:  课程head
 */
public class CourseHeadAdapter extends DelegateAdapter.Adapter {
    private Context context;
    private CourseInfo course;

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper lays the one header row out across the full width.
        return new LinearLayoutHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHeadHolder(parent, viewType);
    }


    @Override
    public int getItemCount() {
        // Exactly one row, so bindHeadHolder never uses its position argument.
        return 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHeadHolder((BindingViewHolder) holder, position);
    }

    public CourseHeadAdapter(Context context, CourseInfo course) {
        this.context = context;
        this.course = course;
    }

    public BindingViewHolder createHeadHolder(ViewGroup parent, int viewType) {
        // The header is inflated with no parent, so the XML root params are lost. bindHeadHolder
        // sets width MATCH_PARENT and height WRAP_CONTENT.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.head_layout, null, false);
        return new BindingViewHolder(binding);
    }

    public void bindHeadHolder(BindingViewHolder holder, int position) {
        HeadLayoutBinding binding = (HeadLayoutBinding) holder.getBinding();
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The background is half as tall as the screen is wide, a 2:1 banner; for example,
        // screenWidth 1080 gives a 540 px tall image.
        binding.ivBackground.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
        // The title_space string is put in front of the course title.
        binding.tvTitle.setText(context.getResources().getString(R.string.title_space) + course.getTitle());
        List<DiscountDetail> discountLists = course.getDiscountList();
        // Only the first discount entry is shown. A null or empty list hides the label with
        // INVISIBLE rather than GONE, so it still takes up its space in the layout.
        if (discountLists != null && discountLists.size() > 0) {
            binding.tvDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscount.setText(discountLists.get(0).getDetail());
        } else {
            binding.tvDiscount.setVisibility(View.INVISIBLE);
        }
        // A course type of 3 gets the offline badge, and any other value gets the online badge.
        if (course.getType() == 3) {
            binding.ivType.setImageResource(R.drawable.offline_lab);
        } else {
            binding.ivType.setImageResource(R.drawable.online_lab);
        }
        // The image loads into ivBackground only after its layout params have been set above.
        ImageLoader.loadImage(context, course.getBackgroundImage(), binding.ivBackground);
    }
}

/*
 * Renders the single header row of a course page as a vlayout DelegateAdapter section laid out by
 * a LinearLayoutHelper. The row shows the course background at full screen width and half that
 * height. The title is prefixed with the title_space string, the first discount text appears when
 * one exists, and the course type chooses an offline or online badge.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.HeadLayoutBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.DiscountDetail;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ScreenUtils;

import java.util.List;

public class CourseHeadAdapter2 extends DelegateAdapter.Adapter<BindingViewHolder> {
    private Context context;
    private CourseInfo course;

    public CourseHeadAdapter2(Context ctx, CourseInfo course) {
        this.context = ctx;
        this.course = course;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout params are not applied;
        // onBindViewHolder sets full-width, wrap-content params instead.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), R.layout.head_layout,
                null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        HeadLayoutBinding binding = (HeadLayoutBinding) holder.getBinding();
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // -1 is MATCH_PARENT; the height is half the screen width, for example 540 px on a 1080 px
        // wide screen.
        binding.ivBackground.setLayoutParams(new LinearLayout.LayoutParams(
                -1, ScreenUtils.screenWidth / 2));
        binding.tvTitle.setText(context.getResources().getString(
                R.string.title_space)
                + course.getTitle());
        List<DiscountDetail> details = course.getDiscountList();
        // Only the first discount is shown; with none, the label is hidden but keeps its space.
        if (details != null && details.size() > 0) {
            binding.tvDiscount.setVisibility(View.VISIBLE);
            binding.tvDiscount.setText(details.get(0).getDetail());
        } else {
            binding.tvDiscount.setVisibility(View.INVISIBLE);
        }
        // Type 3 gets the offline badge; every other type gets the online one.
        if (course.getType() == 3) {
            binding.ivType.setImageResource(R.drawable.offline_lab);
        } else {
            binding.ivType.setImageResource(R.drawable.online_lab);
        }
        ImageLoader.loadImage(context, course.getBackgroundImage(),
                binding.ivBackground);
    }

    @Override
    public int getItemCount() {
        // The section always holds exactly one header row.
        return 1;
    }
}

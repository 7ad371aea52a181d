/*
 * Supplies a single-row section to a vlayout DelegateAdapter that shows one course's details. The
 * row holds grade, subject, lesson count, date range, prices, an optional trial row and remaining
 * places. The course is fixed at construction, and every bind reads it again.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.CourseInfoLayoutBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.StringUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * The type Course info adapter.
 */
public class CourseInfoAdapter extends DelegateAdapter.Adapter<BindingViewHolder> {

    private Context context;
    private CourseInfo course;

    /**
     * Instantiates a new Course info adapter.
     *
     * @param context the context
     * @param course  the course
     */
    public CourseInfoAdapter(Context context, CourseInfo course) {
        this.context = context;
        this.course = course;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A plain linear helper is enough because the section always has exactly one row.
        return new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.course_info_layout, null, false);
        // Inflated with a null parent, so the root's XML layout params are lost; onBindViewHolder
        // sets full width and wrapped height.
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        CourseInfoLayoutBinding dataBinding = (CourseInfoLayoutBinding) holder.getBinding();
        dataBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dataBinding.tvGrade.setText(course.getGradeName());
        dataBinding.tvSubject.setText(course.getSubjectName());
        // The per-session count is the literal 2; a course with 20 lessons reads 20节(2节/次).
        dataBinding.tvNumber.setText(course.getTotalNum() + "节(" + 2 + "节/次)");
        dataBinding.tvDate.setText(DateUtils.formatDate(course.getStartDate()) + "/" + DateUtils.formatDate(course.getEndDate()));
        dataBinding.tvPrice.setText("¥" + StringUtils.formatMoney(course.getFinalPrice()) + "/节");
        dataBinding.tvOriginalPrice.setText("¥" + StringUtils.formatMoney(course.getShowOriginPrice()) + "/节");
        // OR-ing in the strike-through flag keeps the paint's other flags intact.
        dataBinding.tvOriginalPrice.getPaint().setFlags(dataBinding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Any value other than 0 hides the whole trial row.
        if (course.getIsAllowTrial() == 0) {//允許試聽
            dataBinding.tvTrialPrice.setText("¥" + course.getTrialPrice() + "试听");
            dataBinding.tvTrialDate.setText(DateUtils.formatDateTime(course.getTrialTime()) + "试听");
            dataBinding.llTrial.setVisibility(View.VISIBLE);
        } else
            dataBinding.llTrial.setVisibility(View.GONE);
        // Remaining places are the limit minus enrolled students; a limit of 30 with 12 students
        // shows 18.
        dataBinding.tvSurplusNumber.setText("" + (course.getAllowJoinCount() - course.getStudentCount()));
        dataBinding.tvTotalCount.setText("限额" + course.getAllowJoinCount() + "人");
    }


}

/*
 * Shows published courses as cards. Each card has the grade and subject, the title, the time since
 * creation and an optional background image, and its price view is always hidden. A tap builds a
 * HomeFindStudentDto from the course and opens a long or short detail screen based on the course
 * type. The list is held by reference and indexed directly by adapter position.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.PubCourseItemLayoutBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.HomeFindStudentDto;
import cn.melvorio.ui.HomeFindStudentLongDetail;
import cn.melvorio.ui.HomeFindStudentShortDetail;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;

import java.util.List;

public class PublicCourseAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<CourseInfo> courses;


    public PublicCourseAdapter(Context context, List<CourseInfo> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return createItemViewHolder(parent, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds only because every holder comes from createItemViewHolder.
        bindItem((BindingViewHolder) viewHolder, i);
    }

    public BindingViewHolder createItemViewHolder(ViewGroup parent, int i1) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pub_course_item_layout, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindItem(BindingViewHolder viewHolder, int position) {
        final PubCourseItemLayoutBinding binding = (PubCourseItemLayoutBinding) viewHolder.getBinding();

        final CourseInfo course = this.courses.get(position);

        // The grade and subject are joined with a slash, so "G" and "S" give "G/S". With string
        // concatenation, a null name shows as the text "null".
        binding.tvCourse.setText(course.getGradeName() + "/" + course.getSubjectName());
        binding.tvName.setText(course.getTitle());
        binding.tvTime.setText(DateUtils.getTimeAgo(course.getCreateTime()));
        // The price view is hidden on every bind, so no row ever shows it.
        binding.tvMuch.setVisibility(View.GONE);
        // A null or empty URL clears the image so a recycled row does not show another course's
        // picture.
        if (!TextUtils.isEmpty(course.getBackgroundImage())) {
            ImageLoader.loadImage(context, course.getBackgroundImage(), binding.ivCourse);
        } else {
            binding.ivCourse.setImageDrawable(null);
        }

        binding.rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new DTO is built on each tap. It takes the course id, and the course's
                // publishUserId goes into the student id slot.
                HomeFindStudentDto courseInfoDto = new HomeFindStudentDto();
                courseInfoDto.setCourseId(course.getId());
                courseInfoDto.setStudentId(course.getPublishUserId());
                Intent intent;
                // Type 0 uses a grade-subject title joined with a hyphen, not the slash used in
                // the row, and opens the long detail screen. Every other type uses the course
                // title and opens the short detail screen.
                if (course.getType() == 0) {
                    courseInfoDto.setTitle(course.getGradeName() + "-" + course.getSubjectName());
                    intent = new Intent(context, HomeFindStudentLongDetail.class);

                } else {
                    courseInfoDto.setTitle(course.getTitle());
                    intent = new Intent(context, HomeFindStudentShortDetail.class);
                }

                intent.putExtra("intent_object", courseInfoDto);
                // The adapter's own context starts the screen, not the tapped view's context.
                context.startActivity(intent);
            }
        });
    }
}

/*
 * Lists a teacher's courses in a RecyclerView. Each row shows grade and subject, the title, the
 * start and end dates, the enrolment count, the background image and the first discount text if
 * there is one. Tapping the top area opens JsWebActivity at the URL that
 * ApiClient.getOthersClassUrl builds from the course id.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.TeacherCourseItemLayoutBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.DiscountDetail;
import cn.melvorio.model.UserBase;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.web.JsWebActivity;

import java.util.List;

public class TeacherCourseAdapter extends RecyclerView.Adapter<BindingViewHolder> {

	private Context context;
	private UserBase user;
	private List<CourseInfo> courses;

	public TeacherCourseAdapter(Context ctx, List<CourseInfo> courses,
			UserBase user) {
		context = ctx;
		this.courses = courses;
		this.user = user;
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// With a null parent the root's XML layout params are dropped, and RecyclerView gives the
		// row default params.
		ViewDataBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(context), R.layout.teacher_course_item_layout, null, false);
		return new BindingViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(BindingViewHolder holder, int position) {
		TeacherCourseItemLayoutBinding binding = (TeacherCourseItemLayoutBinding) holder
				.getBinding();
		final CourseInfo course = courses.get(position);
		// Grade name and subject name are joined with "/".
		binding.tvCourse.setText(course.getGradeName() + "/"
				+ course.getSubjectName());
		binding.tvName.setText(course.getTitle());
		binding.tvTime.setText("上课时间:" + DateUtils.formatDate(course.getStartDate())
				+ "/" + DateUtils.formatDate(course.getEndDate()));
		// The price field is hidden for every row.
		binding.tvMuch.setVisibility(View.GONE);
		binding.tvCount.setText(course.getStudentCount() + "人报名");
		ImageLoader.loadImage(context, course.getBackgroundImage(),
				binding.ivCourse);
		List<DiscountDetail> details = course.getDiscountList();
		// Only the first discount is shown; with none, GONE removes the label from the layout
		// entirely.
		if (details != null && details.size() > 0) {
			binding.tvActivie.setVisibility(View.VISIBLE);
			binding.tvActivie.setText(details.get(0).getDetail());
		} else {
			binding.tvActivie.setVisibility(View.GONE);
		}
		// The course is captured per row, and the URL is built when the row is clicked.
		binding.rlTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(context, JsWebActivity.class);
				i.putExtra("intent_string_url",
						ApiClient.getOthersClassUrl(course.getId()));
				context.startActivity(i);
			}
		});
	}

	@Override
	public int getItemCount() {
		return courses.size();
	}

}

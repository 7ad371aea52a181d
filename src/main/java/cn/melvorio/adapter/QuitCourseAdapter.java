/*
 * Binds course-quit requests to swipeable rows of t_quit_course_item. Each row parses the
 * request's extendInfo JSON into an OrderView for the course title and image. It shows the
 * applicant, the request time and the remaining class count, and marks statuses 1 and 3 with a
 * badge. Tapping the top area opens RefundDetail with the request as "intent_object".
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.QuitCourseItemBinding;
import cn.melvorio.model.CourseQuit;
import cn.melvorio.model.OrderView;
import cn.melvorio.ui.RefundDetail;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

import java.util.List;

public class QuitCourseAdapter extends RecyclerSwipeAdapter<BindingViewHolder> {

	private Context context;
	private List<CourseQuit> quitCourses;
	private int mode;

	public QuitCourseAdapter(Context ctx, List<CourseQuit> quitCourses,
			int mode) {
		this.quitCourses = quitCourses;
		this.mode = mode;
		context = ctx;
	}

	@Override
	public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ViewDataBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(context), R.layout.t_quit_course_item,
				parent, false);
		return new BindingViewHolder(binding);
	}

	@Override
	public void onBindViewHolder(BindingViewHolder holder, int position) {
		// Final so the click listener created below can capture this row's request.
		final CourseQuit quit = quitCourses.get(position);
		QuitCourseItemBinding binding = (QuitCourseItemBinding) holder
				.getBinding();
		// extendInfo holds order details as JSON; a null result sends the row to the blank branch.
		OrderView order = JsonUtils.parseOrderView(quit.getExtendInfo());
		if (order != null) {
			binding.tvCourse.setText(StringUtils.nullToEmpty(quit
					.getApplicantName()));
			binding.tvCourseName.setText(order.getTitle());
			binding.tvDate.setText(DateUtils.formatDateTime(quit
					.getRequestTime()));
			binding.tvTimes.setText("剩余" + quit.getRemainingClass() + "课时");
			ImageLoader.loadImageWithPlaceholder(context,
					order.getBackgroundImage(), binding.ivCourse);
		} else {
			// Recycled rows keep old content, so every field is reset and the default head image
			// is shown.
			binding.tvCourseName.setText("");
			binding.tvDate.setText("");
			binding.tvCourse.setText("");
			binding.tvTimes.setText("");
			binding.ivCourse.setImageResource(R.drawable.me_head);
		}
		// Statuses 1 and 3 share the same badge; any other status hides it while keeping its space
		// (INVISIBLE).
		if (quit.getStatus() == 1 || quit.getStatus() == 3) {
			binding.ivStatus.setVisibility(View.VISIBLE);
			binding.ivStatus.setImageResource(R.drawable.yituikaun);
		} else {
			binding.ivStatus.setVisibility(View.INVISIBLE);
		}
		// Each bind sets a new listener, replacing the one a recycled row carried.
		binding.rlTop.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(context, RefundDetail.class);
				i.putExtra("intent_object", quit);
				context.startActivity(i);
			}
		});
	}

	@Override
	public int getItemCount() {
		return quitCourses.size();
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		// Tells the swipe adapter which view inside each item is the swipe layout; the same id is
		// used for every position.
		return R.id.swipe;
	}
}

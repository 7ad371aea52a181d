/*
 * Shows published course items in a RecyclerView, each bound through data binding to a card with
 * grade/subject, optional title, relative creation time, background image and status icon. A tap
 * opens one of two course screens, chosen by the course type. A long press opens a dialog: its
 * confirm opens the edit screen and its cancel deletes the course on the server. A successful
 * delete removes the item from the same list object given to the constructor and then refreshes
 * every row, so the caller's list changes too.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.PubCourseItemLayoutBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.EditStuPubActivity;
import cn.melvorio.ui.TAcceptCourseLong;
import cn.melvorio.ui.TAcceptCourseSpecial;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImageLoader;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    /**
     * Used both for inflation and, in deleteCourse, as a BaseActivity for the progress dialog and
     * toasts, so it must be a BaseActivity instance or a ClassCastException follows.
     */
    private Context context;
    private List<CourseInfo> courses;
    /**
     * With 0, rows show the course title; any other value never writes tvName.
     */
    private int type;
    /**
     * Dialog from the latest long press, shared by every row. Each long press overwrites it, and
     * both dialog callbacks dismiss whatever it holds.
     */
    private AlertDialog dialog = null;

    public CourseAdapter(Context context, List<CourseInfo> courses, int type) {
        this.context = context;
        this.courses = courses;
        this.type = type;

    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing a null parent means the root's layout_* attributes are not resolved against the
        // RecyclerView.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.pub_course_item_layout, null, false);
        BindingViewHolder holder = new BindingViewHolder(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        PubCourseItemLayoutBinding binding = (PubCourseItemLayoutBinding) holder.getBinding();
        final CourseInfo course = courses.get(position);
        binding.tvCourse.setText(course.getGradeName() + "/" + course.getSubjectName());
        if (type == 0) {
            binding.tvName.setText(course.getTitle());
        }
        binding.tvTime.setText(DateUtils.getTimeAgo(course.getCreateTime()));
        ImageLoader.loadImageWithPlaceholder(context, course.getBackgroundImage(), binding.ivCourse);


        // Status 0 with at least one teacher shows course_pending, and status 1 with at least one
        // teacher shows yichuli. Every other case hides the icon; for example, status 1 with a
        // teacher count of 0 falls to the last branch. tvMuch ends hidden in all three branches.
        if (course.getStatus() == 0 && course.getTeacherCount() > 0) {
            binding.ivStatus.setVisibility(View.VISIBLE);
            binding.ivStatus.setImageResource(R.drawable.course_pending);
            binding.tvMuch.setVisibility(View.GONE);
        } else if (course.getStatus() == 1 && course.getTeacherCount() > 0) {
            binding.ivStatus.setVisibility(View.VISIBLE);
            binding.ivStatus.setImageResource(R.drawable.yichuli);
            binding.tvMuch.setText(String.valueOf(course.getTeacherCount()));
            binding.tvMuch.setVisibility(View.GONE);
        } else {
            binding.ivStatus.setVisibility(View.GONE);
            binding.tvMuch.setVisibility(View.GONE);
        }

        binding.rlTop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent;
                // Type 1 opens TAcceptCourseSpecial and every other type, including 0, opens
                // TAcceptCourseLong, in both cases with the course as the intent_object extra.
                if (course.getType() == 1) {
                    intent = new Intent(context, TAcceptCourseSpecial.class);
                } else {
                    intent = new Intent(context, TAcceptCourseLong.class);
                }
                intent.putExtra("intent_object", course);
                context.startActivity(intent);
            }
        });

        binding.rlTop.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Editing is offered unless the course has status 1 and at least one teacher.
                boolean isShowEdit = true;
                if (course.getStatus() == 1 && course.getTeacherCount() > 0) {
                    isShowEdit = false;
                }
                dialog = DialogHelper.showDeleteDialog(context, new DialogHelper.ConfirmListener() {

                    @Override
                    public void ok() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Intent intent = new Intent(context, EditStuPubActivity.class);
                        intent.putExtra("intent_object", course);
                        context.startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The cancel button deletes: type 1 sends isLight false and type 0 sends
                        // true, while any other type deletes nothing.
                        if (course.getType() == 1) {
                            deleteCourse(course.getId(), false);
                        } else if (course.getType() == 0) {
                            deleteCourse(course.getId(), true);
                        }
                    }
                }, isShowEdit);
                // Returning true consumes the long press, so lifting the finger does not also
                // fire the click listener above.
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return courses.size();
    }


    /**
     * 删除课程
     */
    private void deleteCourse(final String courseId, boolean isLight) {
        ApiClient.deleteDemandByCourse(courseId, isLight, context, new ResultCallback() {

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                ((BaseActivity) context).showMyDialog("删除中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((BaseActivity) context).dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    // Only the first item with a matching id is removed. Breaking right after the
                    // remove keeps the for-each iterator from throwing
                    // ConcurrentModificationException.
                    for (CourseInfo info : courses) {
                        if (info.getId().equals(courseId)) {
                            courses.remove(info);
                            break;
                        }
                    }
                    ((BaseActivity) context).showToast("删除成功");
                    // Rebinds every row after the removal.
                    notifyDataSetChanged();
                } else {
                    ((BaseActivity) context).showToast(jsonResult.getReason());
                }
            }
        });
    }

}

/*
 * Shows a list of course cards, each inflated from stu_course_item_layout, with swiping turned off
 * on every row. Binding fills in the title, the date range, the teacher, a lesson count or a fixed
 * label, a status badge chosen from the course type and status, and the background image. A tap
 * opens one of four detail screens based on the course type. A long press on a status-3 course
 * offers deletion. Deletion calls ApiClient and shows a progress dialog on the hosting
 * BaseActivity. On success it removes the matching entry from the list it was given and refreshes
 * all rows. The list is held by reference, so that removal also changes the caller's list.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.StuCourseItemLayoutBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.OfflineAgencyCourseDetail;
import cn.melvorio.ui.OnlineAgencyCourseDetail;
import cn.melvorio.ui.StuCourseInfoDetail;
import cn.melvorio.ui.TeacherReciveDetail;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.StringUtils;

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.lzy.okgo.request.base.Request;

import java.util.List;

public class CourseListAdapter extends RecyclerSwipeAdapter {
    private Context context;
    /**
     * This is the caller's list, and adapter positions index directly into it. deleteCourse
     * removes entries from it, so any other holder of the same list sees those removals.
     */
    private List<CourseInfo> courses;

    /**
     * A single field shared by every row. It holds the most recent delete confirmation dialog so
     * that its ok and cancel callbacks can dismiss it. A later long press replaces it.
     */
    private AlertDialog dialog = null;

    public CourseListAdapter(Context context, List<CourseInfo> courses) {
        this.context = context;
        this.courses = courses;
    }

    @Override
    public int getItemCount() {
        return courses.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row uses the same swipe layout id, so the inherited item manager finds the swipe
        // view in every item the same way.
        return R.id.swipe_layout;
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
        // Inflated against the parent without attaching, so the item root's layout params are applied.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.stu_course_item_layout, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindItem(BindingViewHolder viewHolder, int position) {
        final StuCourseItemLayoutBinding binding = (StuCourseItemLayoutBinding) viewHolder.getBinding();
        final CourseInfo course = this.courses.get(position);
        // Swiping is disabled for every row, so the pull-out show mode set next has no visible
        // effect unless swiping is enabled later.
        binding.swipeLayout.setSwipeEnabled(false);
        binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        // Hands the row view and its position to the inherited item manager, which is required on
        // each bind because holders are recycled across positions.
        mItemManger.bindView(viewHolder.itemView, position);


        binding.tvCourse.setText(course.getTitle());
        // Each end of the range is formatted by DateUtils separately, and the two are joined with
        // a slash.
        binding.tvDate.setText(DateUtils.formatDate(course.getStartDate()) + "/" + DateUtils.formatDate(course.getEndDate()));
        binding.tvTeacher.setText(StringUtils.nullToEmpty(course.getTeacherName()));

        // Type 4 gets a fixed label. Every other type shows totalNum minus goneNum, so 12 total
        // and 5 gone displays 7.
        if(course.getType()== 4){
            binding.tvNum.setText("线下课程");
        }else{
            binding.tvNum.setText("剩余课时:" + (course.getTotalNum() - course.getGoneNum()) + "节");
        }


        // Status badge depends on both course type and status
        if (course.getType() == 0 || course.getType() == 1) {
            // Types 0 and 1 use one set of badges: status 1 gets one image, status 4 or 7 gets
            // another, and any other status hides the badge.
            if (course.getStatus() == 1) {
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.drawable.jieke);
            } else if (course.getStatus() == 4 || course.getStatus() == 7) {
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.drawable.tuikz);
            } else {
                // The hidden state has to be set explicitly because a recycled row may still show
                // the previous course's badge. INVISIBLE keeps the badge's space, so the layout
                // does not shift.
                binding.ivStatus.setVisibility(View.INVISIBLE);
            }
        } else {
            // All other types use a second mapping: status 6, status 4 or 7, and status 5 each get
            // their own image, and any other status hides the badge.
            if (course.getStatus() == 6) {
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.drawable.dqr);
            } else if (course.getStatus() == 4 || course.getStatus() == 7) {
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.drawable.tuikuaning);
            } else if (course.getStatus() == 5) {
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivStatus.setImageResource(R.drawable.yituike);
            } else {
                binding.ivStatus.setVisibility(View.INVISIBLE);
            }
        }


        // TextUtils.isEmpty is true for both null and "". In that case the image is cleared so a
        // recycled row does not keep another course's picture.
        if (!TextUtils.isEmpty(course.getBackgroundImage())) {
            ImageLoader.loadImage(context, course.getBackgroundImage(), binding.ivCourse);
        } else {
            binding.ivCourse.setImageDrawable(null);
        }


        // The listener is re-created on every bind so that it captures this row's course object
        // and not the one the holder showed before.
        binding.rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 3 and 4 open agency detail screens and also pass a fixed string extra.
                // Types 0 and 1 open TeacherReciveDetail. Every other type opens
                // StuCourseInfoDetail. All four screens receive the course under "intent_object".
                if(course.getType() == 3){
                    Intent intent = new Intent(v.getContext(), OnlineAgencyCourseDetail.class);
                    intent.putExtra("intent_object", course);
                    intent.putExtra("intent_string_one", "学生");
                    v.getContext().startActivity(intent);
                }else if(course.getType() == 4){
                    Intent intent = new Intent(v.getContext(), OfflineAgencyCourseDetail.class);
                    intent.putExtra("intent_object", course);
                    intent.putExtra("intent_string_one", "学生");
                    v.getContext().startActivity(intent);
                }else if (course.getType() == 0 || course.getType() == 1) {
                    Intent intent = new Intent(v.getContext(), TeacherReciveDetail.class);
                    intent.putExtra("intent_object", course);
                    v.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(v.getContext(), StuCourseInfoDetail.class);
                    intent.putExtra("intent_object", course);
                    v.getContext().startActivity(intent);
                }
            }
        });

        binding.rlTop.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (course.getStatus() == 3) {
                    // Only status 3 offers deletion. The returned dialog is stored in the field so
                    // the button callbacks, which run later, can dismiss it.
                    dialog = DialogHelper.showMessageDialog(context, "确定要删除该课程吗?", new DialogHelper.ConfirmListener() {
                        @Override
                        public void ok() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The dialog is dismissed before the delete request starts, so the
                            // progress dialog from deleteCourse is not stacked on top of it.
                            deleteCourse(course.getId());
                        }

                        @Override
                        public void cancel() {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
                // The long press is consumed only when the delete dialog is offered.
                return course.getStatus() == 3;
            }
        });
    }

    /**
     * Every callback below casts context to BaseActivity. This adapter therefore must be created
     * with a BaseActivity context for deletion to work.
     */
    private void deleteCourse(final String courseId) {
        ApiClient.deleteCourse(courseId, context, new ResultCallback() {
            // The progress dialog is shown when the request starts and is dismissed in onFinish.
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                ((BaseActivity)context). showMyDialog("删除中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((BaseActivity)context).dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                // Only the first course whose id equals courseId is removed. The break stops the
                // for-each loop right after the removal, because continuing to iterate a modified
                // list can throw ConcurrentModificationException. On failure the list is left
                // unchanged and the server's reason is shown instead.
                if (result.isSuccess()) {
                    for (CourseInfo course1 : courses) {
                        if (course1.getId().equals(courseId)) {
                            courses.remove(course1);
                            break;
                        }
                    }
                    ((BaseActivity)context).showToast("删除成功");
                    // The position of the removed row is not tracked, so the whole list is
                    // refreshed.
                    notifyDataSetChanged();
                } else {
                    ((BaseActivity)context).showToast(result.getReason());
                }
            }
        });
    }
}

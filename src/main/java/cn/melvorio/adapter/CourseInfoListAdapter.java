/*
 * Binds a list of CourseInfo records into list rows inflated from a caller-supplied layout whose
 * binding must be a CourseItemLayoutBinding. RecyclerView calls onCreateViewHolder, which goes to
 * inflateHolder, and onBindViewHolder, which goes to bindHolder. bindHolder sets each row's text,
 * icon and badge from the record's type and status, and routes a tap to a detail screen chosen by
 * the same fields. It offers deletion on a long press for some statuses, and sends refresh taps to
 * the host activity. deleteCourse calls the server, removes the matching record from the shared
 * list and redraws every row. The context must be a BaseActivity, because the progress dialog,
 * toasts and refresh calls are made through that cast.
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
import cn.melvorio.binding.CourseItemLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.AgencyAuditionDetail;
import cn.melvorio.ui.AgencyCourseInfoDetail;
import cn.melvorio.ui.CourseInfoDetailOne;
import cn.melvorio.ui.CoursePubingDetail;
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

public class CourseInfoListAdapter extends RecyclerSwipeAdapter {
    /**
     * Held by reference, so deleteCourse removes records from the caller's own list.
     */
    private List<CourseInfo> courses;
    private Context context;
    /**
     * Inflated for every row; bindHolder casts the result to CourseItemLayoutBinding, so the
     * layout must produce that binding class.
     */
    private int layoutRes;
    private int viewType;

    /**
     * Dialog from the latest long press; the confirm listener dismisses it through this field, so
     * a newer long press replaces the one it closes.
     */
    private AlertDialog dialog = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns BindingViewHolder instances.
        bindHolder((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public CourseInfoListAdapter(Context ctx, List<CourseInfo> list, int layoutRes, int viewType) {
        this.courses = list;
        this.layoutRes = layoutRes;
        this.viewType = viewType;

        context = ctx;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe container id, which the library's item manager uses to
        // find the swipe view in each row.
        return R.id.swipe;
    }

    public BindingViewHolder inflateHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), layoutRes, parent, false);
        return new BindingViewHolder(binding);
    }

    public void bindHolder(BindingViewHolder holder, final int position) {
        final CourseInfo courseInfo = courses.get(position);
        CourseItemLayoutBinding binding = (CourseItemLayoutBinding) holder.getBinding();


        // Swiping is turned off, but the row is still registered with mItemManger so the swipe
        // library keeps tracking it by position.
        binding.swipeLayout.setSwipeEnabled(false);
        binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        this.mItemManger.bindView(holder.itemView, position);
        // Only the status-4 branch writes tvDateTime, so it is cleared first to keep a reused row
        // from showing an old count.
        binding.tvDateTime.setText("");
        // Type 5 rows get a fixed icon, grade·subject, the student name and the wished-for start
        // time; they skip the status table below.
        if (courseInfo.getType() == 5) {
            binding.ivCourse.setImageResource(R.drawable.iconshiting);
            binding.tvCourse.setText(courseInfo.getGradeName() + "·" + courseInfo.getSubjectName());
            binding.tvCoursename.setText(courseInfo.getStudentName());
            binding.tvPeopleOrTime.setText("希望时间:" + DateUtils.formatDateTime(courseInfo.getStartDate()));
            // A reused row may still hold another course's badge, publish time and refresh button.
            binding.ivStatus.setImageResource(R.drawable.default_image);
            binding.tvPubTime.setText("");
            binding.tvRefresh.setVisibility(View.GONE);
            // The badge shows only while status is 0, and it uses the default image set just
            // above.
            if (courseInfo.getStatus() == 0) {
                binding.ivStatus.setVisibility(View.VISIBLE);
            } else {
                binding.ivStatus.setVisibility(View.GONE);
            }
        } else {
            // Every other type loads its background image, then fills the row according to status.
            ImageLoader.loadImage(context, courseInfo.getBackgroundImage(), binding.ivCourse);
            // Status 0 shows the title, grade丨subject and creation time, and makes the refresh
            // label visible.
            if (courseInfo.getStatus() == 0) {
                binding.ivStatus.setVisibility(View.GONE);
                binding.tvCoursename.setText(StringUtils.nullToEmpty(courseInfo.getTitle()));
                binding.tvCourse.setText(courseInfo.getGradeName() + "丨" + courseInfo.getSubjectName());
                binding.tvPubTime.setText(DateUtils.formatTime(courseInfo.getCreateTime()));
                binding.tvRefresh.setVisibility(View.VISIBLE);
                binding.tvPeopleOrTime.setText("");
            } else if (courseInfo.getStatus() == 1) {
                // For these types, publisher and grade丨subject trade places with the usual layout,
                // and the accepted badge plus the modify time are shown; INVISIBLE keeps the
                // refresh label's space.
                if (courseInfo.getType() == 0 || courseInfo.getType() == 1) {//教师接课的
                    binding.tvCourse.setText(courseInfo.getPublishUserName());
                    binding.tvCoursename.setText(courseInfo.getGradeName() + "丨" + courseInfo.getSubjectName());
                    binding.tvPubTime.setText("");
                    binding.ivStatus.setVisibility(View.VISIBLE);
                    binding.ivStatus.setImageResource(R.drawable.yijieke);
                    binding.tvRefresh.setVisibility(View.INVISIBLE);
                    binding.tvPeopleOrTime.setText(DateUtils.formatDateTime(courseInfo.getModifyTime()));
                } else {
                    binding.ivStatus.setVisibility(View.GONE);
                    binding.tvCoursename.setText(StringUtils.nullToEmpty(courseInfo.getTitle()));
                    binding.tvCourse.setText(courseInfo.getGradeName() + "丨" + courseInfo.getSubjectName());
                    binding.tvPubTime.setText(DateUtils.formatTime(courseInfo.getCreateTime()));
                    binding.tvRefresh.setVisibility(View.VISIBLE);
                    // For example, 3 students and 2 trials give "3人报名|2人试听", while 3 students and
                    // 0 trials give "3人报名".
                    if (courseInfo.getTrialCount() > 0)
                        binding.tvPeopleOrTime.setText(courseInfo.getStudentCount() + "人报名|" + courseInfo.getTrialCount() + "人试听");
                    else
                        binding.tvPeopleOrTime.setText(courseInfo.getStudentCount() + "人报名");
                }
            } else if (courseInfo.getStatus() == 2) {
                // Statuses 2 and 3 render the same way, with refresh hidden and the student count
                // shown.
                binding.ivStatus.setVisibility(View.GONE);
                binding.tvCoursename.setText(StringUtils.nullToEmpty(courseInfo.getTitle()));
                binding.tvCourse.setText(courseInfo.getGradeName() + "丨" + courseInfo.getSubjectName());
                binding.tvPubTime.setText(DateUtils.formatTime(courseInfo.getCreateTime()));
                binding.tvRefresh.setVisibility(View.GONE);
                binding.tvPeopleOrTime.setText(courseInfo.getStudentCount() + "人报名");
            } else if (courseInfo.getStatus() == 3) {
                binding.ivStatus.setVisibility(View.GONE);
                binding.tvCoursename.setText(StringUtils.nullToEmpty(courseInfo.getTitle()));
                binding.tvCourse.setText(courseInfo.getGradeName() + "丨" + courseInfo.getSubjectName());
                binding.tvPubTime.setText(DateUtils.formatTime(courseInfo.getCreateTime()));
                binding.tvRefresh.setVisibility(View.GONE);
                binding.tvPeopleOrTime.setText(courseInfo.getStudentCount() + "人报名");
            } else if (courseInfo.getStatus() == 5) {
                // Status 5 is the only status in this branch that shows a badge, the withdrawn
                // image.
                binding.ivStatus.setImageResource(R.drawable.yituike);
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.tvCoursename.setText(StringUtils.nullToEmpty(courseInfo.getTitle()));
                binding.tvCourse.setText(courseInfo.getGradeName() + "丨" + courseInfo.getSubjectName());
                binding.tvPubTime.setText(DateUtils.formatTime(courseInfo.getCreateTime()));
                binding.tvRefresh.setVisibility(View.GONE);
                binding.tvPeopleOrTime.setText(courseInfo.getStudentCount() + "人报名");
            } else if (courseInfo.getStatus() == 4) {
                binding.ivStatus.setVisibility(View.GONE);
                // Status 4 swaps title and grade丨subject, shows the start/end date range, and puts
                // the count in tvDateTime as "N人/报名".
                binding.tvCoursename.setText(courseInfo.getGradeName() + "丨" + courseInfo.getSubjectName());
                binding.tvCourse.setText(StringUtils.nullToEmpty(courseInfo.getTitle()));
                binding.tvPubTime.setText("");
                binding.tvRefresh.setVisibility(View.GONE);
                binding.tvPeopleOrTime.setText(DateUtils.formatDate(courseInfo.getStartDate()) + "/" + DateUtils.formatDate(courseInfo.getEndDate()));
                binding.tvDateTime.setText(courseInfo.getStudentCount() + "人/报名");
            }
        }

        // Type is checked before status, so type 3 or type 5 opens the agency screens whatever the
        // status. For example, type 3 with status 0 opens AgencyCourseInfoDetail rather than
        // CoursePubingDetail.
        binding.rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseInfo.getType() == 3) {
                    Intent intent = new Intent(v.getContext(), AgencyCourseInfoDetail.class);
                    intent.putExtra("intent_object", courseInfo);
                    v.getContext().startActivity(intent);
                } else if (courseInfo.getType() == 5) {
                    Intent intent = new Intent(v.getContext(), AgencyAuditionDetail.class);
                    intent.putExtra("intent_object", courseInfo);
                    v.getContext().startActivity(intent);
                } else if (courseInfo.getStatus() == 0) {
                    Intent intent = new Intent(v.getContext(), CoursePubingDetail.class);
                    intent.putExtra("intent_object", courseInfo);
                    v.getContext().startActivity(intent);
                } else if (courseInfo.getType() == 0 || courseInfo.getType() == 1) {
                    Intent intent = new Intent(v.getContext(), TeacherReciveDetail.class);
                    intent.putExtra("intent_object", courseInfo);
                    v.getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(v.getContext(), CourseInfoDetailOne.class);
                    intent.putExtra("intent_object", courseInfo);
                    v.getContext().startActivity(intent);
                }
            }
        });

        // Deletion is offered only for status 0, 3 or 5. Returning true consumes the long press,
        // and returning false leaves it unhandled.
        binding.rlTop.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (courseInfo.getStatus() == 0
                        || courseInfo.getStatus() == 3
                        || courseInfo.getStatus() == 5) {

                    dialog = DialogHelper.showMessageDialog(context, "你确定要删除该课程吗?", new DialogHelper.ConfirmListener() {
                        @Override
                        public void ok() {
                            // The confirm dialog is closed before the request starts, because
                            // onStart shows its own progress dialog.
                            if (dialog != null) dialog.dismiss();
                            deleteCourse(courseInfo.getId());
                        }

                        @Override
                        public void cancel() {
                            if (dialog != null) dialog.dismiss();
                        }
                    });
                    return true;
                }
                return false;
            }
        });
        // The refresh request is handled by the host activity, using the course id captured when
        // the row was bound.
        binding.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) context).refreshCourse(courseInfo.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so removals in deleteCourse change it directly.
        return courses.size();
    }

    /**
     * Shows a blocking progress dialog in onStart and hides it in onFinish. On success it drops
     * the course, and on failure it shows the server's reason.
     */
    private void deleteCourse(final String courseId) {
        ApiClient.deleteCourse(courseId, context, new ResultCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                ((BaseActivity) context).showMyDialog("删除中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((BaseActivity) context).dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // Removes only the first record whose id matches. The break is needed because
                    // continuing the for-each after remove would throw
                    // ConcurrentModificationException.
                    for (CourseInfo c : courses) {
                        if (c.getId().equals(courseId)) {
                            courses.remove(c);
                            break;
                        }
                    }

                    ((BaseActivity) context).showToast("删除成功");
                    // All rows are rebound because positions after the removed record shift, and
                    // the click closures captured the old records.
                    notifyDataSetChanged();
                } else {
                    ((BaseActivity) context).showToast(result.getReason());
                }
            }
        });
    }
}

/*
 * Shows the classes of the one day given by the DayTime argument, and lets the user request leave
 * for a class or move it to another time. Loading waits until both onActivityCreated and
 * setUserVisibleHint(true) have run, and whichever comes second starts it; it repeats on later
 * visibility only while firstLoad is true. Day lists are kept in Constant.courseTabhashMap under
 * keys of the form year-month-num. onStop writes the current list there, and a state restored with
 * SAVE_KEY reads it back. A reschedule confirmed for a different day moves the item into that
 * day's cached list.
 */
package cn.melvorio.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import cn.melvorio.R;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.CourseTabItemBinding;
import cn.melvorio.binding.FragmentCourseTableBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseTab;
import cn.melvorio.model.DayTime;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.LeaveActivity;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class CourseTableFragment extends Fragment {

    /**
     * Set once in onActivityCreated. Together with userVisible, it decides when loading may start.
     */
    private boolean activityCreated = false;
    /**
     * Stays true until a server load returns rows or a cache restore finds an entry. While it is
     * true, becoming visible loads again.
     */
    private boolean firstLoad = true;
    /**
     * Written to the saved state only when firstLoad is false, meaning this day had data when the
     * state was saved.
     */
    private static final String SAVE_KEY = "save_key";
    private DayTime dayTime;
    private BindingRecyclerAdapter<CourseTab> adapter;
    private List<CourseTab> courseTabs;
    private FragmentCourseTableBinding binding;
    private boolean userVisible = false;
    /**
     * Non-null only when the restored state carried SAVE_KEY. It makes setUserVisibleHint read the
     * cache instead of calling the server.
     */
    private Bundle savedState;
    /**
     * Starts at the current time. Its YEAR field forms every cache key, and loadCourses moves it
     * to the shown day.
     */
    private Calendar calendar;
    private AlertDialog dialog;
    /**
     * Cache key of the day picked in the reschedule dialog. onConfirm sets it, and
     * updateCourseTime compares it with this fragment's own key.
     */
    private String selectedDateKey = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent and not attached, so the returned root becomes the fragment's
        // view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_table, null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments must carry a DayTime under "intent_object"; all later key building and
        // logging read its month and num.
        dayTime = getArguments().getParcelable("intent_object");
        // Keeps the existing list object when the view is created again, because the cache may
        // hold this same object.
        if (courseTabs == null) {
            courseTabs = new ArrayList<>();
        }
        calendar = Calendar.getInstance();

        binding.courseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BindingRecyclerAdapter<CourseTab>(courseTabs, R.layout.course_tab_item) {
            @Override
            public void bindItem(ViewDataBinding holder, final CourseTab item, int position) {
                final CourseTabItemBinding binding = (CourseTabItemBinding) holder;
                // Type 1 rows show the audition icon, hide both action buttons and clear the
                // status text, whatever the status.
                if (item.getType() == 1) {
                    binding.ivAudition.setVisibility(View.VISIBLE);
                    binding.tvQingjia.setVisibility(View.GONE);
                    binding.tvChange.setVisibility(View.GONE);
                    binding.tvStatus.setText("");
                    binding.tvCourseName.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else {
                    binding.ivAudition.setVisibility(View.GONE);
                    // When Constant.UUROLE is 1, only status 0 shows the change-time button;
                    // statuses 2 to 5 dim the title, and status 4 also shows "(旷课)".
                    if (Constant.UUROLE == 1) {
                        if (item.getStatus() == 0) {
                            binding.tvCourseName.setTextColor(getResources().getColor(R.color.colorPrimary));
                            binding.tvChange.setVisibility(View.VISIBLE);
                            binding.tvStatus.setText("");
                        } else if (item.getStatus() == 4) {
                            binding.tvCourseName.setTextColor(getResources().getColor(R.color.text_sub_color));
                            binding.tvChange.setVisibility(View.GONE);
                            binding.tvStatus.setText("(旷课)");
                        } else if (item.getStatus() == 3) {
                            binding.tvChange.setVisibility(View.GONE);
                            binding.tvStatus.setText("");
                            binding.tvCourseName.setTextColor(getResources().getColor(R.color.text_sub_color));
                        } else if (item.getStatus() == 2) {
                            binding.tvChange.setVisibility(View.GONE);
                            binding.tvStatus.setText("");
                            binding.tvCourseName.setTextColor(getResources().getColor(R.color.text_sub_color));

                        } else if (item.getStatus() == 5) {
                            binding.tvChange.setVisibility(View.GONE);
                            binding.tvStatus.setText("");
                            binding.tvCourseName.setTextColor(getResources().getColor(R.color.text_sub_color));

                        } else {
                            binding.tvChange.setVisibility(View.GONE);
                            binding.tvStatus.setText("");
                            binding.tvCourseName.setTextColor(getResources().getColor(R.color.colorPrimary));
                        }
                    } else {
                        // In the other role, status 0 first picks the label and colour from
                        // teacherStatus. The class-time check below then sets the final title
                        // colour.
                        if (item.getStatus() == 0) {
                            if (item.getTeacherStatus() == 4) {
                                binding.tvStatus.setText("(老师旷课)");
                                binding.tvCourseName.setTextColor(getResources().getColor(R.color.text_sub_color));
                            } else if (item.getTeacherStatus() == 5) {
                                binding.tvStatus.setText("");
                                binding.tvCourseName.setTextColor(getResources().getColor(R.color.text_sub_color));
                            } else {
                                binding.tvStatus.setText("");
                                binding.tvCourseName.setTextColor(getResources().getColor(R.color.colorPrimary));
                            }
                            // A class that has already started hides the leave button and is
                            // dimmed, while a later class shows it in the primary colour.
                            if (item.getClassTime() < System.currentTimeMillis()) {
                                binding.tvQingjia.setVisibility(View.GONE);
                                binding.tvCourseName.setTextColor(getResources().getColor(R.color.text_sub_color));
                            } else {
                                binding.tvQingjia.setVisibility(View.VISIBLE);
                                binding.tvCourseName.setTextColor(getResources().getColor(R.color.colorPrimary));
                            }
                        } else {
                            // Any status other than 0 hides the leave button; statuses 4 and 3 add
                            // their labels, and 2 only dims the title.
                            if (item.getStatus() == 4) {
                                binding.tvStatus.setText("(旷课)");
                                binding.tvCourseName.setTextColor(getResources().getColor(R.color.text_sub_color));
                                binding.tvQingjia.setVisibility(View.GONE);
                            } else if (item.getStatus() == 3) {
                                binding.tvStatus.setText("(已请假)");
                                binding.tvCourseName.setTextColor(getResources().getColor(R.color.text_sub_color));
                                binding.tvQingjia.setVisibility(View.GONE);
                            } else if (item.getStatus() == 2) {
                                binding.tvStatus.setText("");
                                binding.tvCourseName.setTextColor(getResources().getColor(R.color.text_sub_color));
                                binding.tvQingjia.setVisibility(View.GONE);
                            } else {
                                binding.tvStatus.setText("");
                                binding.tvCourseName.setTextColor(getResources().getColor(R.color.colorPrimary));
                                binding.tvQingjia.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                binding.tvCourseName.setText(item.getTitle());
                binding.tvSubGrade.setText(item.getGradeName() + "/" + item.getSubjectName());
                // The time range joins the formatted start and end times with a dash. The change
                // dialog also reads this text back.
                binding.tvTime.setText(DateUtils.formatTime(item.getClassTime()) + "-" + DateUtils.formatTime(item.getEndTime()));
                // Listeners are set again on every bind, so each one captures the item now shown
                // in the recycled row.
                binding.tvQingjia.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) getActivity()).goActivity(LeaveActivity.class, item);
                    }
                });
                binding.tvChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is kept in a field so that the listener callbacks below can
                        // dismiss it.
                        dialog = null;
                        dialog = DialogHelper.showChangeClassDialog(getActivity(), item.getTitle(), binding
                                .tvTime
                                .getText().toString(), item.getCourseEndDate(), new DialogHelper.ChangeClassListener() {
                            @Override
                            public void onCancel() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // Clearing the shared selected date keeps a cancelled choice from
                                // leaking into a later dialog.
                                Constant.selectedDate = null;
                            }

                            @Override
                            public void onConfirm(String classTime) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // Constant.selectedDate must have been set by the dialog before
                                // confirm. The key is built like the cache keys, without zero
                                // padding; for example, 2024, 3, 7 gives "2024-3-7".
                                selectedDateKey = Constant.selectedDate.getYear() + "-" + Constant
                                        .selectedDate.getMonth() + "-" + Constant.selectedDate
                                        .getDay();
                                // Cleared before the request, so the shared value is not reused by
                                // another dialog.
                                Constant.selectedDate = null;
                                updateCourseTime(item.getId(), item.getCourseId(), classTime);
                            }
                        });
                    }
                });
            }
        };
        binding.courseRecycler.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityCreated = true;
        LogUtils.error("onActivityCreated", dayTime.num);

        // A restored state carrying SAVE_KEY means this day had data, so it is read back from the
        // cache. Otherwise, the day is fetched from the server, but only if the page is visible
        // and not yet loaded.
        if (savedInstanceState != null && savedInstanceState.getBoolean(SAVE_KEY, false)) {
            savedState = savedInstanceState;
            LogUtils.error("savedInstanceState+", userVisible + "----" + dayTime.num);
            if (userVisible && firstLoad) {
                restoreFromCache();
            }
        } else {
            LogUtils.error("onActivityCreated+", userVisible + "----" + dayTime.num);
            if (userVisible && firstLoad) {
                LogUtils.error("getList", dayTime.num);
                binding.progressBar.setVisibility(View.VISIBLE);
                loadCourses();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // The visibility hint can come before or after onActivityCreated, so nothing happens until
        // both have happened.
        if (userVisible && activityCreated) {
            if (savedState != null) {
                // The first visible restore goes through the delayed cache read. Later visits only
                // reload the list from the cache.
                if (firstLoad) {
                    LogUtils.error("setUserVisibleHint++onrestore", dayTime.num);
                    //还原数据
                    restoreFromCache();
                } else {
                    if (courseTabs == null) {
                        courseTabs = new ArrayList<>();
                    }
                    // The cache key is the calendar year, month and num joined with dashes. For
                    // example 2024, "3", "7" gives "2024-3-7".
                    List<CourseTab> cacheTabs = Constant.courseTabhashMap.get(calendar.get
                            (Calendar.YEAR) + "-" + dayTime.month + "-" + dayTime.num);
                    if (cacheTabs != null) {
                        // The cache entry can be this very list object, because onStop stores it.
                        // Copying first keeps the clear below from emptying the entry before it is
                        // added back.
                        cacheTabs = new ArrayList<>(cacheTabs);
                    }
                    courseTabs.clear();
                    if (cacheTabs != null) {
                        courseTabs.addAll(cacheTabs);
                    }
                    // Sorting uses CourseTab's own ordering, which Collections.sort needs to be
                    // Comparable.
                    Collections.sort(courseTabs);
                    adapter.notifyDataSetChanged();
                }
            } else {
                //加载
                if (firstLoad) {
                    LogUtils.error("setUserVisibleHint++getList", dayTime.num);

                    binding.progressBar.setVisibility(View.VISIBLE);
                    loadCourses();
                }
            }
        }
    }

    /**
     * Posts to the current thread's looper and reads the cache after 500 ms, with the progress bar
     * showing meanwhile. A cache hit fills the list and marks the day loaded. A miss falls back to
     * loadCourses.
     */
    private void restoreFromCache() {
        binding.progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                courseTabs.clear();
                List<CourseTab> courseTabs1 = Constant.courseTabhashMap.get(calendar.get(Calendar
                        .YEAR) + "-" + dayTime.month + "-" + dayTime.num);
                if (courseTabs1 != null) {
                    courseTabs.addAll(courseTabs1);
                    Collections.sort(courseTabs);
                    adapter.notifyDataSetChanged();
                    binding.courseRecycler.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    firstLoad = false;
                    // A cached entry that is empty still counts as loaded, but shows the empty
                    // hint.
                    if (courseTabs.size() <= 0) {
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    loadCourses();
                }
            }
        }, 500);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without the flag, a restored fragment treats the day as not loaded and asks the server
        // again.
        if (!firstLoad) {
            outState.putSerializable(SAVE_KEY, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stores the live list object itself under this day's key, so later changes to courseTabs
        // show in the cache too.
        Constant.courseTabhashMap.put(calendar.get(Calendar.YEAR) + "-" + dayTime.month + "-" + dayTime.num,
                this.courseTabs);
    }

    private void loadCourses() {
        int year = calendar.get(Calendar.YEAR);
        HashMap<String, String> map = new HashMap<>();
        // Month and day are padded to two digits; for example, month "3" and num "7" in 2024 give
        // startTime "2024-03-07".
        String month = Integer.parseInt(dayTime.month) < 10 ? "0" + dayTime.month : dayTime.month;
        String day = Integer.parseInt(dayTime.num) < 10 ? "0" + dayTime.num : dayTime.num;
        String startTime = year + "-" + month + "-" + day;
        // This moves calendar to the following day, and back after endTime. Later cache keys take
        // YEAR from it.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dayTime.num));
        calendar.set(Calendar.MONTH, Integer.parseInt(dayTime.month) - 1);
        // Adding one day rolls over month and year ends. For example, month "1", num "31" gives
        // endTime "2024-02-01", and "12", "31" gives the first day of the next year.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int month1 = calendar.get(Calendar.MONTH) + 1;
        int day1 = calendar.get(Calendar.DAY_OF_MONTH);
        String month2 = month1 < 10 ? "0" + month1 : String.valueOf(month1);
        String day2 = day1 < 10 ? "0" + day1 : String.valueOf(day1);
        String endTime = calendar.get(Calendar.YEAR) + "-" + month2 + "-" + day2;
        // Steps back to the shown day, so later cache keys read the same YEAR as before.
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        // The range is sent as start and end dates joined by a comma, covering the shown day up to
        // the next one.
        map.put("regionTime", startTime + "," + endTime);
        cn.melvorio.util.ApiClient.getClassSchedule(Constant.UUROLE, map, getActivity(), new
                ResultCallback() {
            @Override
            public void onResponse(JsonResult jr) {
                if (jr.isSuccess()) {
                    List<CourseTab> datas = JsonUtils.parseList(String.valueOf(jr.getResult()),
                            CourseTab.class);
                    // A null or empty result leaves firstLoad true and the old rows in place. It
                    // only shows the empty hint, so the next visibility tries again.
                    if (datas != null && datas.size() > 0) {
                        firstLoad = false;
                        binding.tvEmpty.setVisibility(View.GONE);
                        CourseTableFragment.this.courseTabs.clear();
                        CourseTableFragment.this.courseTabs.addAll(datas);
                        Collections.sort(CourseTableFragment.this.courseTabs);
                        adapter.notifyDataSetChanged();
                        binding.courseRecycler.setVisibility(View.VISIBLE);
                        binding.courseRecycler.startAnimation(AnimationUtils.loadAnimation
                                (getActivity(), R.anim.fade_in));
                    } else {
                        binding.tvEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    ((BaseActivity) getActivity()).showToast(jr.getReason());
                }
                // The progress bar is hidden after every answer, successful or not.
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 安排班级的接口
     */
    public void updateCourseTime(String classId, String courseId, String classTime) {
        // Sends the class id, the new class time and the course id. The answer carries the updated
        // item, whose times are copied onto the matching row.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", classId);
        map.put("classTime", classTime);
        map.put("courseId", courseId);
        cn.melvorio.util.ApiClient.arrangeClasses(map, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                ((BaseActivity) getActivity()).showMyDialog("", false);
            }

            @Override
            public void onResponse(JsonResult jr) {
                if (jr.isSuccess()) {
                    CourseTab item = JsonUtils.parseValue(jr.getResult(), CourseTab.class);
                    // When the new date is this fragment's own day, the matching row only gets its
                    // new start and end times.
                    if (selectedDateKey.equalsIgnoreCase(calendar.get(Calendar.YEAR)
                            + "-" + dayTime.month + "-" + dayTime.num)) {
                        for (CourseTab courseTab : courseTabs) {
                            if (courseTab.getId().equalsIgnoreCase(item
                                    .getId())) {
                                courseTab.setClassTime(item
                                        .getClassTime());
                                courseTab.setEndTime
                                        (item
                                                .getEndTime());
                                break;
                            }
                        }
                    } else {
                        // For another day, the row is updated, removed from this list and appended
                        // to that day's cached list. If that day is not cached yet, it is only
                        // removed here.
                        CourseTab selectedItem = null;
                        for (CourseTab courseTab : courseTabs) {
                            if (courseTab.getId().equalsIgnoreCase(item
                                    .getId())) {
                                courseTab.setClassTime(item
                                        .getClassTime());
                                courseTab.setEndTime
                                        (item
                                                .getEndTime());
                                selectedItem = courseTab;
                                break;
                            }
                        }
                        if (selectedItem != null) {
                            courseTabs.remove(selectedItem);
                        }
                        List<CourseTab> selectedList = Constant.courseTabhashMap
                                .get(selectedDateKey);
                        if (selectedList != null) {
                            selectedList.add(selectedItem);
                        }
                    }
                    // Re-sorted because the changed times, or the removal, alter the order of the
                    // rows.
                    Collections.sort(courseTabs);
                    adapter.notifyDataSetChanged();
                } else {
                    ((BaseActivity) getActivity()).showToast(jr
                            .getReason());
                }
            }

            @Override
            public void onFinish() {
                // The modal dialog shown in onStart is dismissed here, after the request ends
                // whether it succeeded or failed.
                super.onFinish();
                ((BaseActivity) getActivity()).dissMissMydialog();
            }
        });
    }

}

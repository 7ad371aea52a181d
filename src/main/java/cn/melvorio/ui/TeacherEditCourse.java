/*
 * Opens the course-editing screen with a course passed in the intent and picks which editing
 * fragment goes into the container. A course with more than one allowed join count first loads its
 * class logs into the static courseLogs list and then shows TeacherPubCourseFragment. Otherwise it
 * shows CourseSettingFragment at once. courseLogs lives from initView to onDestroy, where it is
 * emptied and set to null.
 */
package cn.melvorio.ui;

import android.os.Bundle;

import cn.melvorio.R;
import cn.melvorio.binding.TeacherEditCourseBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TakeClassLog;
import cn.melvorio.model.TakeClassLogNew;
import cn.melvorio.ui.fragment.CourseSettingFragment;
import cn.melvorio.ui.fragment.TeacherPubCourseFragment;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherEditCourse extends BaseActivity {
    private TeacherEditCourseBinding binding;
    private CourseInfo course;

    /**
     * Shared list of class logs for the loaded course: created empty in initView, filled by
     * loadCourseLogs, and cleared and set to null in onDestroy.
     */
    public static List<TakeClassLogNew> courseLogs;

    @Override
    public int getLayoutId() {
        return R.layout.teacher_edit_course;
    }

    @Override
    public void initView() {
        binding = (TeacherEditCourseBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("修改");
        // The course must be present: initData reads it with no null check.
        course = this.getIntent().getParcelableExtra("intent_object");
        if (courseLogs == null) {
            courseLogs = new ArrayList<>();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // More than one allowed join count takes the class-log path; one or less adds the settings
        // fragment directly.
        if (course.getAllowJoinCount() > 1) {
            loadCourseLogs();
        } else {
            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_object", course);
            CourseSettingFragment fragment = new CourseSettingFragment();
            fragment.setArguments(bundle);

            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Emptied before being set to null, so any other reference to the same list object also
        // sees no entries.
        courseLogs.clear();
        courseLogs = null;
    }

    /**
     * Asks for the class logs of this course by id. Whatever the outcome, onFinish closes the
     * dialog and adds TeacherPubCourseFragment.
     */
    private void loadCourseLogs() {
        HashMap<String, String> option = new HashMap<>();
        option.put("courseId", course.getId());

        ApiClient.getTakeClassByCourse(option, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("intent_object", course);
                TeacherPubCourseFragment fragment = new TeacherPubCourseFragment();
                fragment.setArguments(bundle);

                // commitAllowingStateLoss lets the add go through even if the callback arrives
                // after the activity's state was saved, when commit would throw.
                getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment).commitAllowingStateLoss();
            }

            @Override
            public void onResponse(JsonResult resultBean) {
                if (resultBean.isSuccess()) {
                    List<TakeClassLog> logs = JsonUtils
                        .parseList(String.valueOf(resultBean.getResult()), TakeClassLog.class);
                    // Each parsed log is converted and appended, keeping only the time index and
                    // detail. Three returned logs add three entries, after any entries already in
                    // the list.
                    if (logs != null) {
                        if (courseLogs == null) {
                            courseLogs = new ArrayList<>();
                        }
                        for (TakeClassLog limit : logs) {
                            TakeClassLogNew log = new TakeClassLogNew();
                            log.setCourseTimeIndex(limit.getCourseTimeIndex());
                            log.setCourseDetail(limit.getCourseDetail());
                            courseLogs.add(log);
                        }
                    }
                }
            }
        });
    }
}

/*
 * Shows one course's details as a list header, with the teachers who have accepted it as rows
 * below, and lets the owner open each acceptance for review. initView builds the bindings, reads
 * the CourseInfo passed in under intent_object and registers a refresh receiver. initData must run
 * after initView, because it reads courseInfo, headBinding and records. It loads subjects, then
 * book versions, then the course's style items, fills the header through bindCourseInfo, and only
 * then loads the accepted teachers into records. A result from the detail screen (request code 21)
 * either drops one row or broadcasts a refresh and closes the screen. A refresh broadcast that
 * carries a new CourseInfo rebinds the header.
 */
package cn.melvorio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.adapter.EmptyTipAdapter;
import cn.melvorio.binding.TeacherAcceptCourseBinding;
import cn.melvorio.binding.TeacherAcceptCourseItemBinding;
import cn.melvorio.binding.TeacherAcceptHeadLongBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.broadcast.RefreshCast;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.StyleItem;
import cn.melvorio.model.TeacherReceiveCourseRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TAcceptCourseLong extends BaseActivity implements RefreshCast.OnRefreshListener {

    private CourseInfo courseInfo;
    private TeacherAcceptCourseBinding courseBinding;
    private TeacherAcceptHeadLongBinding headBinding;
    private List<TeacherReceiveCourseRecord> records;// 已接单老师数据源
    private BindingRecyclerAdapter<TeacherReceiveCourseRecord> recordAdapter;
    private List<String> expectSchoolTimes;
    private String gradeId = "";
    private String subjectId = "";
    /**
     * Style values keyed by styleId, so a repeated id keeps only its last value. Entries survive
     * between bindCourseInfo calls, so any caller that rebinds must clear the map first, as
     * onRefresh does.
     */
    private HashMap<String, String> styleValues = new HashMap<>();
    private String bookVersion = "";
    private RefreshCast refreshReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.teacher_accept_course;
    }

    @Override
    public void initView() {
        courseBinding = (TeacherAcceptCourseBinding) getViewDataBinding();
        courseBinding.includeTitleBar.tvTitle.setText("课程接单状态");
        // The header is inflated with no parent so initData can hand it to the list as a header
        // view. Explicit match_parent and wrap_content params are set because no parent supplied
        // any.
        headBinding = (TeacherAcceptHeadLongBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.teacheraccept_head_long, null, false);
        headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Pull-to-refresh and load-more are both off, since the whole teacher list arrives in one
        // request.
        courseBinding.recyclerView.setPullRefreshEnabled(false);
        courseBinding.recyclerView.setLoadingMoreEnabled(false);
        courseBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each list is created only once, so the adapter built in initData and the later addAll
        // and remove calls all work on this same instance.
        if (records == null)
            records = new ArrayList<>();
        if (expectSchoolTimes == null)
            expectSchoolTimes = new ArrayList<>();
        courseInfo = getIntent().getParcelableExtra("intent_object");
        refreshReceiver = new RefreshCast(this);
        IntentFilter filter = new IntentFilter("refresh_ui_broadcast_action");
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        // Registered here and unregistered in onDestroy. The null check there covers a destroy
        // that happens before initView has run.
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void initListener() {
        courseBinding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TAcceptCourseLong.this, EditStuPubActivity.class);
                intent.putExtra("intent_object", courseInfo);
                startActivity(intent);
            }
        });
        courseBinding.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the id of whichever CourseInfo is held now, which onRefresh may have
                // replaced.
                refreshCourse(courseInfo.getId());// 刷新课程
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only a course with status 0 keeps the bottom bar visible; any other status hides it.
        if (courseInfo.getStatus() != 0) {
            courseBinding.llBottom.setVisibility(View.GONE);
        }
        // 绑定已接单老师头像*姓名*接单时间
        recordAdapter = new BindingRecyclerAdapter<TeacherReceiveCourseRecord>(records, R.layout.teacher_accept_course_item) {
            @Override
            public void bindItem(ViewDataBinding holder, final TeacherReceiveCourseRecord record, int position) {
                TeacherAcceptCourseItemBinding recordBinding = (TeacherAcceptCourseItemBinding) holder;
                ImageLoader.loadCircleImage(TAcceptCourseLong.this, record.getAvatar(), recordBinding.ivHead);
                recordBinding.tvName.setText(StringUtils.nullToEmpty(record.getTeacherName()));
                recordBinding.tvTime.setText(DateUtils.formatDate(record.getCreateTime()));
                recordBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the detail screen with request code 21, which onActivityResult
                        // matches below. The current course status is passed along with the
                        // record.
                        goActivityForResult(TAcceptDetail.class, record, courseInfo.getStatus(), 21);
                    }
                });
            }
        };
        courseBinding.recyclerView.addHeaderView(headBinding.getRoot());
        courseBinding.recyclerView.setAdapter(recordAdapter);

        // The calls are chained so that each step starts only after the previous one reports it
        // has loaded: subjects, then book versions, then the course's style items. If the style
        // request fails, neither the header nor the teacher list is filled.
        ApiClient.loadSubjects(this, new ApiClient.LoadCallback() {
            @Override
            public void onLoaded() {
                ApiClient.loadBookVersions(TAcceptCourseLong.this, new ApiClient.LoadCallback() {
                    @Override
                    public void onLoaded() {
                        ApiClient.getCourseStyleByRelation(courseInfo.getId(), new ResultCallback() {
                            @Override
                            public void onResponse(JsonResult result) {
                                if (result.isSuccess()) {
                                    List<StyleItem> styleItems = JsonUtils.parseList(String.valueOf(result.getResult()), StyleItem.class);
                                    bindCourseInfo(courseInfo, styleItems);
                                    // Teachers are loaded only from this one place, and only after
                                    // the header is bound, so records is filled once and never
                                    // needs clearing.
                                    loadAcceptedTeachers();
                                }
                            }
                        }, TAcceptCourseLong.this);
                    }
                });
            }
        });
    }

    /**
     * Fills the header from the course and its style items, and copies the grade, subject and book
     * version ids and the split school times into fields. It only adds to styleValues and
     * expectSchoolTimes, so a second call without clearing them merges old and new entries.
     */
    private void bindCourseInfo(CourseInfo course, List<StyleItem> items) {
        // 共用信息
        gradeId = course.getGradeId();
        subjectId = course.getSubjectId();
        headBinding.infoGrade.setInfo(course.getGradeName());
        headBinding.infoSub.setInfo(course.getSubjectName());
        bookVersion = course.getBookVersion();
        headBinding.infoVersion.setInfo(course.getBookVersionName());
        headBinding.infoScore.setInfo(course.getCurrentScore() + "分");
        for (StyleItem styleItem : items) {// 课程要求
            styleValues.put(styleItem.styleId, styleItem.styleValue);
        }
        // Joins the style values with commas. HashMap iteration order is unspecified, so the order
        // shown need not match the server's. Values A and B become "A,B," and then "A,B" once the
        // trailing comma is deleted; no values give an empty string.
        StringBuffer sbValues = new StringBuffer();
        Iterator<Map.Entry<String, String>> longEntries = styleValues.entrySet().iterator();
        while (longEntries.hasNext()) {
            Map.Entry<String, String> entry = longEntries.next();
            sbValues.append(entry.getValue() + ",");
        }
        // The length check keeps deleteCharAt from failing on an empty buffer.
        if (sbValues.length() > 0)
            sbValues.deleteCharAt(sbValues.length() - 1);
        headBinding.infoYaoqiu.setInfo(sbValues.toString());
        headBinding.infoDate.setInfo(DateUtils.formatDate(course.getStartDate()) + "/" + DateUtils.formatDate(course.getEndDate()));
        String times = course.getExpectSchoolTime();
        // For example, "Mon,Wed" adds the two entries Mon and Wed. A null or empty string adds
        // none, while the header still receives the raw string.
        if (!TextUtils.isEmpty(times)) {
            String[] time = times.split(",");
            expectSchoolTimes.addAll(Arrays.asList(time));
        }
        headBinding.infoTime.setInfo(times);
        // With no price, the row is left as it was, so a rebind keeps any price shown earlier.
        if (!TextUtils.isEmpty(course.getEndurePrice()))
            headBinding.infoPrice.setInfo("¥:" + course.getEndurePrice());
        headBinding.descInfo.setText(course.getDesireDescription());
    }

    /**
     * Appends the parsed teachers to records and notifies the adapter. A successful result that is
     * null or empty replaces the record adapter with an EmptyTipAdapter showing a tip. A failed
     * request only shows the server's reason as a toast.
     */
    private void loadAcceptedTeachers() {
        ApiClient.getReceivedCourseByCourse(courseInfo.getId(), TAcceptCourseLong.this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    List<TeacherReceiveCourseRecord> teachers = JsonUtils.parseList(String.valueOf(result.getResult()), TeacherReceiveCourseRecord.class);
                    if (teachers != null && teachers.size() > 0) {
                        records.addAll(teachers);
                        recordAdapter.notifyDataSetChanged();
                    } else {
                        courseBinding.recyclerView.setAdapter(new EmptyTipAdapter("暂无老师接课"));
                    }
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null)
            unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onRefresh(Context context, Intent intent) {
        // Only an intent carrying a CourseInfo under intent_object triggers a rebind; any other
        // intent is ignored. The new course replaces courseInfo, so later edit, refresh and result
        // handling all use it.
        if (intent != null) {
            CourseInfo course = intent.getParcelableExtra("intent_object");
            if (course != null) {
                this.courseInfo = course;
                ApiClient.getCourseStyleByRelation(courseInfo.getId(), new ResultCallback() {
                    @Override
                    public void onResponse(JsonResult result) {
                        if (result.isSuccess()) {
                            List<StyleItem> styleItems = JsonUtils.parseList(String.valueOf(result.getResult()), StyleItem.class);
                            // Both collections are cleared just before rebinding so the previous
                            // course's values are not merged into the new header. Teacher rows are
                            // not reloaded here.
                            styleValues.clear();
                            expectSchoolTimes.clear();
                            bindCourseInfo(courseInfo, styleItems);
                        }
                    }
                }, this);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 21 with non-null data is handled, and resultCode is not checked.
        // TAcceptDetail returns the record id under intent_string_one, and adds intent_string_two
        // only from its finish-broadcast handler.
        if (data != null && requestCode == 21) {
            String teacherId = data.getStringExtra("intent_string_one");
            // Without intent_string_two the teacher was withdrawn, so the first record whose id
            // matches, ignoring case, is removed. The break is required: going on with the
            // for-each after removing from the list would throw ConcurrentModificationException.
            if (!data.hasExtra("intent_string_two")) {// 直接拒绝
                for (TeacherReceiveCourseRecord bean : records) {
                    if (bean.getId().equalsIgnoreCase(teacherId)) {
                        records.remove(bean);
                        break;
                    }
                }
                recordAdapter.notifyDataSetChanged();
            } else {
                // With intent_string_two present, the screen does not edit its own list. It
                // broadcasts a refresh carrying this course id under intent_string_one and then
                // closes.
                Intent intent = new Intent("refresh_ui_broadcast_action");
                intent.putExtra("intent_string_one", courseInfo.getId());
                sendBroadcast(intent);
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

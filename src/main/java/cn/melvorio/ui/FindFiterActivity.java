/*
 * Shows a paged, filterable list of either teachers or students and lets the user narrow it from a
 * side drawer; the "find_tag" intent extra picks the mode, 0 for teachers and 1 for students.
 * initView sets up the title bar, drawer and list for that mode and asks for location permission.
 * initData builds the grade and subject filter adapters plus the result adapter, then loads the
 * first page. loadData turns the drawer's shared filter state (grade and subject selections,
 * gender, requirement type, distance order, price fields) into request parameters and merges each
 * response into the list, updating page, hasMore and isLoading. A single location fix fills
 * latitude and longitude, which are sent only when distance ordering is chosen.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import lib.permission.PermissionCallback;
import lib.permission.PermissionRequest;
import lib.permission.PermissionUtils;
import lib.permission.Permissions;
import lib.permission.RationaleListener;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.ActivityFindBinding;
import cn.melvorio.binding.FilterItemBinding;
import cn.melvorio.binding.FindStudentItemBinding;
import cn.melvorio.binding.FindTeacherItemBinding;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.Constant;
import cn.melvorio.model.HomeFindStudentDto;
import cn.melvorio.model.HomeFindTeacherDto;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.Subject;
import cn.melvorio.model.db.GradeInfo;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.RealmDao;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.StringUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.imagepicker.d.c_2;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindFiterActivity extends BaseActivity implements TencentLocationListener {
    private ActivityFindBinding binding;
    private LoadMore loadMoreFooter;
    /**
     * Keys are the ids of checked grade cells and values their names. Only the keys reach the
     * request, joined by commas in loadData. The reset button empties it.
     */
    private HashMap<String, String> selectedGrades = new HashMap<>();
    /**
     * Keys are the ids of checked subject cells and values their names. It is read, filled and
     * cleared the same way as selectedGrades.
     */
    private HashMap<String, String> selectedSubjects = new HashMap<>();
    /**
     * Created on first use by startLocationUpdates, reused across retries, and released and nulled
     * in onDestroy.
     */
    private TencentLocationManager locationManager;
    // 发现
    private List<HomeFindStudentDto> studentList;
    /**
     * initView creates only one of studentList and teacherList, depending on findType, and the
     * other stays null. The adapter built in initData wraps that same instance, so loadData edits
     * it in place and then notifies.
     */
    private List<HomeFindTeacherDto> teacherList;
    /**
     * Only the adapter that matches findType is built in initData. Code that touches the other one
     * would find it null.
     */
    private BindingRecyclerAdapter<HomeFindStudentDto> studentAdapter;
    private BindingRecyclerAdapter<HomeFindTeacherDto> teacherAdapter;
    private BindingRecyclerAdapter<GradeInfo> gradeAdapter;
    private BindingRecyclerAdapter<Subject> subjectAdapter;
    /**
     * Read from the "find_tag" extra, defaulting to 0. It also goes to searchByRole as the role,
     * so the same value picks both the UI and the endpoint behaviour.
     */
    private int findType;
    /**
     * A 1-based page number sent with each request. Pull-to-refresh and the OK button reset it to
     * 1, and load-more raises it before requesting. A failed later page steps it back, so the next
     * scroll asks for the same page again.
     */
    private int page = 1;
    /**
     * Fixed row count per request; the hasMore checks compare the server total against rows held,
     * not against this size.
     */
    private int pageSize = 15;
    /**
     * Stays 0.0 until the first successful location fix. loadData sends whatever values are stored
     * when distance ordering is on.
     */
    private double latitude;
    private double longitude;
    /**
     * Holds "near" when the nearest radio is checked and is empty otherwise. A non-empty value
     * makes loadData send order, lat and lon, and makes teacher rows show a distance.
     */
    private String distanceOrder;// 距离排序
    /**
     * Set in the request's onStart and cleared in onFinish. Refresh, load-more, OK and the first
     * load check it so a second request is not started while one is running.
     */
    private boolean isLoading = false;
    /**
     * True only while the last response's total exceeded the rows held. onLoadMore ignores
     * scroll-to-end events while it is false.
     */
    private boolean hasMore = false;
    /**
     * -1 means nothing chosen and the parameter is left out. It is only sent for the student
     * search.
     */
    private int requirementType = -1;//短单1 长单0
    /**
     * -1 means any. radio_sex1 sets 1 and radio_sex2 sets 0, and the value is only sent for the
     * teacher search.
     */
    private int gender = -1;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.activity_find;
    }

    @Override
    public void initView() {
        binding = (ActivityFindBinding) getViewDataBinding();
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText("筛选");
        c_2.a(this, binding.drawerLayout, getResources().getColor(R.color.colorPrimary), 0);
        // The filter drawer takes four fifths of the screen width at full height; for example, a
        // 1080 px wide screen gives an 864 px panel.
        binding.fiterTeacher.root.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.screenWidth * 4 / 5, FrameLayout.LayoutParams.MATCH_PARENT));
        // findType must be read before the mode branch below, and initData depends on it too.
        findType = getIntent().getIntExtra("find_tag", 0);
        // The grade and subject filters each place three option cells per row.
        binding.fiterTeacher.recyclerGrade.setLayoutManager(new GridLayoutManager(this, 3));
        binding.fiterTeacher.recyclerSubject.setLayoutManager(new GridLayoutManager(this, 3));
        loadMoreFooter = new LoadMore(this);
        // Pull-to-refresh is left to swipRefresh, so XRecyclerView only pages. Its loading more
        // starts off until a first page reports more rows.
        binding.findRecycler.setPullRefreshEnabled(false);
        binding.findRecycler.setLoadingMoreEnabled(false);
        binding.findRecycler.setFootView(loadMoreFooter);
        binding.findRecycler.setLayoutManager(new LinearLayoutManager(this));
        // 设置分隔线
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_drawable));
        binding.findRecycler.addItemDecoration(decoration);
        // Teacher mode hides the student-only section and shows distance ordering. Student mode
        // shows the price range and hides the sex choice. The matching list is created here,
        // before initData hands it to an adapter.
        if (findType == 0) {
            binding.titleBar.tvTitle.setText(getResources().getString(R.string.find_teacher));
            binding.fiterTeacher.llStudent.setVisibility(View.GONE);
            binding.fiterTeacher.groupDistance.setVisibility(View.VISIBLE);
            teacherList = new ArrayList<>();
        } else {
            binding.titleBar.tvTitle.setText(getResources().getString(R.string.find_student));
            binding.fiterTeacher.llPriceArea.setVisibility(View.VISIBLE);
            binding.fiterTeacher.llSex.setVisibility(View.GONE);
            studentList = new ArrayList<>();
        }
        // Location is asked for at startup so coordinates are likely ready by the time the user
        // picks distance ordering.
        requestLocationPermission();
    }


    @Override
    public void initListener() {
        binding.titleBar.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow first closes an open filter drawer and only leaves the screen
                // when the drawer is already closed, matching onBackPressed.
                if (binding.drawerLayout.isDrawerOpen(5)) {
                    binding.drawerLayout.closeDrawer(5, true);
                } else {
                    finish();
                }
            }
        });
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.openDrawer(5, true);
            }
        });
        binding.fiterTeacher.groupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Any other id, such as -1 after clearCheck, leaves requirementType as it was; the
                // reset button sets it back to -1 itself.
                switch (i) {
                    case R.id.radio_short:
                        requirementType = 1;
                        break;
                    case R.id.radio_long:
                        requirementType = 0;
                        break;
                }
            }
        });
        binding.fiterTeacher.groupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // As with requirementType, an unmatched id leaves gender unchanged, so the reset
                // handler restores -1 explicitly.
                switch (i) {
                    case R.id.radio_sex1:
                        gender = 1;
                        break;
                    case R.id.radio_sex2:
                        gender = 0;
                        break;
                }
            }
        });
        binding.fiterTeacher.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset only clears the drawer state and sends no request; the list changes when
                // OK is pressed. Rebinding after notify shows every box unchecked, because
                // bindItem reads the now-empty maps.
                selectedGrades.clear();
                selectedSubjects.clear();
                gradeAdapter.notifyDataSetChanged();
                subjectAdapter.notifyDataSetChanged();
                binding.fiterTeacher.groupSex.clearCheck();
                binding.fiterTeacher.groupType.clearCheck();
                gender = -1;
                requirementType = -1;
                binding.fiterTeacher.etPriceRight.setText("");
                binding.fiterTeacher.etPriceLeft.setText("");
                distanceOrder = "";
                // clearCheck fires the distance listener with an unmatched id, which also leaves
                // distanceOrder empty.
                binding.fiterTeacher.groupDistance.clearCheck();
            }
        });
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 with the current filters; a pull during a
                // running load is ignored, and that load's onFinish hides the spinner.
                if (!isLoading) {
                    page = 1;
                    loadData();
                }
            }
        });
        binding.findRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Left empty because pull-refresh on the recycler is disabled in initView; swipRefresh
            // handles refreshing.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // page is raised before the request. onError, or an unsuccessful result, lowers it
                // again.
                if (!isLoading && hasMore) {
                    page++;
                    loadData();
                }
            }
        });
        binding.fiterTeacher.groupDistance.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // Cleared first so that any id other than radio_ditance1, including -1 from
                // clearCheck, ends with no distance ordering.
                distanceOrder = "";
                switch (i) {
                    case R.id.radio_ditance1:
                        distanceOrder = "near";
                        break;
                    case R.id.radio_ditance2:
                        distanceOrder = "";
                        break;
                }
            }
        });
        binding.fiterTeacher.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applying the filters closes the drawer, shows the spinner and reloads from page
                // 1. The tap does nothing while a request is running.
                if (!isLoading) {
                    if (binding.drawerLayout.isDrawerOpen(5)) {
                        binding.drawerLayout.closeDrawer(5, true);
                    }
                    if (!isLoading) {
                        binding.swipRefresh.setRefreshing(true);
                        page = 1;
                        loadData();
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Grade options are read once from RealmDao when the screen opens.
        List<GradeInfo> list = RealmDao.getGrades();
        // Grade and subject cells share the fiter_item layout. The checked state comes from the
        // selection map at bind time, so recycled views show the right state.
        gradeAdapter = new BindingRecyclerAdapter<GradeInfo>(list, R.layout.fiter_item) {
            @Override
            public void bindItem(ViewDataBinding binding, final GradeInfo grade, int position) {
                final FilterItemBinding filterBinding = (FilterItemBinding) binding;
                // Fresh layout params make each cell fill its grid column width.
                filterBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                filterBinding.tvText.setText(grade.getName());
                if (selectedGrades.containsKey(grade.getId())) {
                    filterBinding.checkBox.setChecked(true);
                } else {
                    filterBinding.checkBox.setChecked(false);
                }
                filterBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping toggles the grade: a selected id is removed and any other is
                        // added. The checkbox is set directly instead of through notify, so only
                        // this cell changes.
                        if (selectedGrades.containsKey(grade.getId())) {
                            selectedGrades.remove(grade.getId());
                            filterBinding.checkBox.setChecked(false);
                        } else {
                            selectedGrades.put(grade.getId(), grade.getName());
                            filterBinding.checkBox.setChecked(true);
                        }
                    }
                });
            }
        };
        // Wraps the shared Constant.subjects list itself, so refilling that list below and
        // notifying shows the fetched items.
        subjectAdapter = new BindingRecyclerAdapter<Subject>(Constant.subjects, R.layout.fiter_item) {
            @Override
            public void bindItem(ViewDataBinding binding, final Subject subject, int position) {
                final FilterItemBinding filterBinding = (FilterItemBinding) binding;
                filterBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                filterBinding.tvText.setText(subject.getName());
                if (selectedSubjects.containsKey(subject.getId())) {
                    filterBinding.checkBox.setChecked(true);
                } else {
                    filterBinding.checkBox.setChecked(false);
                }
                filterBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedSubjects.containsKey(subject.getId())) {
                            selectedSubjects.remove(subject.getId());
                            filterBinding.checkBox.setChecked(false);
                        } else {
                            selectedSubjects.put(subject.getId(), subject.getName());
                            filterBinding.checkBox.setChecked(true);
                        }
                    }
                });
            }
        };
        binding.fiterTeacher.recyclerGrade.setAdapter(gradeAdapter);
        binding.fiterTeacher.recyclerSubject.setAdapter(subjectAdapter);
        // Subjects are fetched only when the shared list is empty; later screens reuse what is
        // cached there. On an unsuccessful result the list stays empty.
        if (Constant.subjects.size() <= 0) {
            ApiClient.getAllSubjects(this, new ResultCallback() {
                @Override
                public void onResponse(JsonResult result) {
                    if (result.isSuccess()) {
                        List<Subject> list = JsonUtils.parseSubjects(String.valueOf(result.getResult()));
                        // Clear and addAll keep the same list object the adapter already holds.
                        Constant.subjects.clear();
                        Constant.subjects.addAll(list);
                        subjectAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
        // 发现
        if (findType == 1) {
            // Student rows show avatar, title, nickname, "grade/subject" and a formatted creation
            // time.
            studentAdapter = new BindingRecyclerAdapter<HomeFindStudentDto>(studentList, R.layout.find_student_item) {
                @Override
                public void bindItem(ViewDataBinding binding, final HomeFindStudentDto student, int position) {
                    FindStudentItemBinding studentBinding = (FindStudentItemBinding) binding;
                    ImageLoader.loadSmallCircleImage(FindFiterActivity.this, student.getStudentAvatar(), studentBinding.ivBg);
                    studentBinding.tvCourseName.setText(student.getTitle());
                    studentBinding.tvName.setText(student.getNickName());
                    studentBinding.tvSubGrade.setText(student.getGradeName() + "/" + student.getSubjectName());
                    studentBinding.tvTime.setText(DateUtils.formatTime(student.getCreateTime()));
                    studentBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Type 1 opens the short-order detail and any other type opens the
                            // long-order detail; the whole DTO is passed along.
                            if (student.getType() == 1) {
                                goActivity(HomeFindStudentShortDetail.class, student);
                            } else {
                                goActivity(HomeFindStudentLongDetail.class, student);
                            }
                        }
                    });
                }
            };
            binding.findRecycler.setAdapter(studentAdapter);
        } else {
            // Teacher rows build their text and badges from the DTO each time they are bound.
            teacherAdapter = new BindingRecyclerAdapter<HomeFindTeacherDto>(teacherList, R.layout.find_teacher_item) {
                @Override
                public void bindItem(ViewDataBinding binding, final HomeFindTeacherDto teacher, int position) {
                    FindTeacherItemBinding teacherBinding = (FindTeacherItemBinding) binding;
                    ImageLoader.loadSmallCircleImage(FindFiterActivity.this, teacher.getAvatar(), teacherBinding.ivBg);
                    teacherBinding.tvName.setText(teacher.getRealName());
                    teacherBinding.tvSign.setText(teacher.getPersonalSignature());
                    // The info line always starts with the fan count and adds lessons and teaching
                    // age only when they are positive. For example, 12 fans, 30 lessons and 0
                    // seniority give "粉丝12 | 课时30".
                    String info = "粉丝" + teacher.getCountFans();
                    if (teacher.getCourseTotalNum() > 0) {
                        info += (" | " + "课时" + teacher.getCourseTotalNum());
                    }
                    if (teacher.getSeniority() > 0) {
                        info += (" | " + "教龄" + StringUtils.formatYears(teacher.getSeniority()));
                    }
                    teacherBinding.tvFans.setText(info);
                    // The distance is shown only while the current ordering is "near", so it
                    // follows the drawer choice at bind time, not the ordering of the request that
                    // fetched the row.
                    if (!TextUtils.isEmpty(distanceOrder)) {
                        if (distanceOrder.equalsIgnoreCase("near")) {
                            teacherBinding.tvDistance.setText(StringUtils.formatDistance(teacher.getDistance()));
                        } else {
                            teacherBinding.tvDistance.setText("");
                        }
                    } else {
                        teacherBinding.tvDistance.setText("");
                    }
                    if (teacher.getIsCertify() == 1) {
                        teacherBinding.ivCertify.setVisibility(View.VISIBLE);
                    } else {
                        teacherBinding.ivCertify.setVisibility(View.GONE);
                    }
                    // An empty deposit icon hides the badge. Otherwise a value containing "499"
                    // picks deposit_bg_two and any other value picks deposit_bg_one.
                    if (!TextUtils.isEmpty(teacher.getDepositeIcon())) {
                        teacherBinding.ivDeposit.setVisibility(View.VISIBLE);
                        if (teacher.getDepositeIcon().contains("499")) {
                            teacherBinding.ivDeposit.setImageResource(R.drawable.deposit_bg_two);
                        } else {
                            teacherBinding.ivDeposit.setImageResource(R.drawable.deposit_bg_one);
                        }
                    } else {
                        teacherBinding.ivDeposit.setVisibility(View.GONE);
                    }
                    // The separator dot appears only when both the grade scope and the subject
                    // name are non-empty, so it sits between two visible labels.
                    if (!TextUtils.isEmpty(teacher.getGradeScope()) && !TextUtils.isEmpty(teacher.getTeacherSubjectName())) {
                        teacherBinding.tvIdot.setVisibility(View.VISIBLE);
                    } else {
                        teacherBinding.tvIdot.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(teacher.getGradeScope())) {
                        teacherBinding.tvSubNum.setVisibility(View.GONE);
                    } else {
                        teacherBinding.tvSubNum.setVisibility(View.VISIBLE);
                        teacherBinding.tvSubNum.setText(StringUtils.nullToEmpty(teacher.getGradeScope()));
                    }
                    if (TextUtils.isEmpty(teacher.getTeacherSubjectName())) {
                        teacherBinding.tvSubject.setVisibility(View.GONE);
                    } else {
                        teacherBinding.tvSubject.setVisibility(View.VISIBLE);
                        teacherBinding.tvSubject.setText(StringUtils.nullToEmpty(teacher.getTeacherSubjectName()));
                    }
                    teacherBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(FindFiterActivity.this, TeacherDetail.class);
                            // Only the teacher id is passed, under "intent_string_one".
                            intent.putExtra("intent_string_one", teacher.getTeacherId());
                            startActivity(intent);
                        }
                    });
                }
            };
            binding.findRecycler.setAdapter(teacherAdapter);
        }
        // The spinner is shown before the first load, and the request's onFinish hides it.
        binding.swipRefresh.setRefreshing(true);
        if (!isLoading) {
            loadData();
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed instead of leaving the screen.
        if (binding.drawerLayout.isDrawerOpen(5)) {
            binding.drawerLayout.closeDrawer(5, true);
        } else {
            super.onBackPressed();
        }
    }

    /*
    加载数据
     */
    private void loadData() {
        // The parameter map is rebuilt from the current filter state on every call, including
        // load-more pages.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // Selected ids are joined with a trailing comma, which is trimmed below. For example,
        // grades "3" and "7" build "3,7," and then send "3,7"; the order follows HashMap
        // iteration, not tap order.
        StringBuffer gradeIdBuffer = new StringBuffer();
        for (Map.Entry<String, String> entry : selectedGrades.entrySet()) {
            gradeIdBuffer.append(entry.getKey() + ",");
        }
        StringBuffer subjectIdBuffer = new StringBuffer();
        for (Map.Entry<String, String> entry : selectedSubjects.entrySet()) {
            subjectIdBuffer.append(entry.getKey() + ",");
        }
        if (findType == 1) {
            // Price bounds are sent as entered, and an empty field leaves its parameter out.
            String minPriceText = binding.fiterTeacher.etPriceLeft.getText().toString();
            String maxPriceText = binding.fiterTeacher.etPriceRight.getText().toString();
            if (!TextUtils.isEmpty(minPriceText)) {
                map.put("minPrice", minPriceText);
            }
            if (!TextUtils.isEmpty(maxPriceText)) {
                map.put("maxPrice", maxPriceText);
            }
            if (requirementType != -1) {
                map.put("requirementType", String.valueOf(requirementType));
            }
        } else {
            // The coordinates go along only with an ordering and are whatever the last fix stored.
            if (!TextUtils.isEmpty(distanceOrder)) {
                map.put("order", distanceOrder);
                map.put("lat", "" + latitude);
                map.put("lon", "" + longitude);
            }
            if (gender != -1) {
                map.put("gender", String.valueOf(gender));
            }
        }
        // The emptiness guard makes sure there is a trailing comma to delete before deleteCharAt
        // runs.
        if (!TextUtils.isEmpty(gradeIdBuffer.toString())) {
            gradeIdBuffer.deleteCharAt(gradeIdBuffer.length() - 1);
            map.put("gradeId", gradeIdBuffer.toString());
        }
        if (!TextUtils.isEmpty(subjectIdBuffer.toString())) {
            subjectIdBuffer.deleteCharAt(subjectIdBuffer.length() - 1);
            map.put("subjectId", subjectIdBuffer.toString());
        }
        // findType selects the role, and the callbacks below keep isLoading, page and the list in
        // step with this request.
        ApiClient.searchByRole(findType, map, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // isLoading becomes true only once the request has actually started, not when
                // loadData is called.
                isLoading = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    if (findType == 1) {
                        List<HomeFindStudentDto> list = JsonUtils.parseList(result.getDatas(), HomeFindStudentDto.class);
                        // Page 1 replaces the list and later pages append. For example, with a
                        // total of 40 and 15 per page, page 1 holds 15 rows (more), page 2 holds
                        // 30 (more), and page 3 holds 40, which ends paging.
                        if (page == 1) {
                            studentList.clear();
                            studentList.addAll(list);
                            studentAdapter.notifyDataSetChanged();
                            if (result.getTotal() > studentList.size()) {
                                binding.findRecycler.setLoadingMoreEnabled(true);
                                loadMoreFooter.setStatus(4);
                                hasMore = true;
                            } else {
                                loadMoreFooter.setStatus(2);
                                hasMore = false;
                            }
                            // An empty first page shows loadView and switches loading more off
                            // again, even after the branch above enabled it.
                            if (studentList.size() == 0) {
                                binding.loadView.setStaus(3);
                                binding.loadView.setVisibility(View.VISIBLE);
                                binding.findRecycler.setLoadingMoreEnabled(false);
                            } else {
                                binding.loadView.setVisibility(View.GONE);
                            }
                        } else {
                            // A later page only ever switches paging off, once the rows held reach
                            // the reported total.
                            studentList.addAll(list);
                            studentAdapter.notifyDataSetChanged();
                            if (result.getTotal() <= studentList.size()) {
                                loadMoreFooter.setStatus(2);
                                hasMore = false;
                            }
                        }
                    } else {
                        // Same page-1 replace and later-page append logic as the student branch,
                        // over teacherList.
                        List<HomeFindTeacherDto> list = JsonUtils.parseList(result.getDatas(), HomeFindTeacherDto.class);
                        if (page == 1) {
                            teacherList.clear();
                            teacherList.addAll(list);
                            teacherAdapter.notifyDataSetChanged();
                            if (result.getTotal() > teacherList.size()) {
                                binding.findRecycler.setLoadingMoreEnabled(true);
                                loadMoreFooter.setStatus(4);
                                hasMore = true;
                            } else {
                                loadMoreFooter.setStatus(2);
                                hasMore = false;
                            }
                            // An empty first teacher page also shows loadView and turns
                            // loading-more off.
                            if (teacherList.size() == 0) {
                                binding.loadView.setStaus(3);
                                binding.loadView.setVisibility(View.VISIBLE);
                                binding.findRecycler.setLoadingMoreEnabled(false);
                            } else {
                                binding.loadView.setVisibility(View.GONE);
                            }
                        } else {
                            teacherList.addAll(list);
                            teacherAdapter.notifyDataSetChanged();
                            if (result.getTotal() <= teacherList.size()) {
                                loadMoreFooter.setStatus(2);
                                binding.findRecycler.setLoadingMoreEnabled(false);
                                hasMore = false;
                            }
                        }
                    }
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error rolls back a later page the same way as an unsuccessful result.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                binding.swipRefresh.setRefreshing(false);
                isLoading = false;
                binding.findRecycler.loadMoreComplete();
            }
        });
    }

    private void requestLocationPermission() {
        // Location starts at once only if all three permissions are already held; otherwise they
        // are requested together.
        if (PermissionUtils.hasPermissions(this, Permissions.ACCESS_COARSE_LOCATION,
                Permissions.READ_PHONE_STATE,
                Permissions.WRITE_EXTERNAL_STORAGE)) {
            startLocationUpdates();
        } else {
            PermissionRequest.create().permissions(Permissions.ACCESS_COARSE_LOCATION,
                    Permissions.READ_PHONE_STATE,
                    Permissions.WRITE_EXTERNAL_STORAGE)
                    .setShowRationale(true)
                    .setCallback(new PermissionCallback() {
                        @Override
                        public void result(boolean allRegistered) {
                            // allRegistered true 权限均已授予，否则表示权限未全部授予
                            if (allRegistered) {
                                startLocationUpdates();
                            } else {
                                // A partial grant shows the permission dialog without a token, and
                                // no location updates start.
                                showPermissionDialog(null);
                            }
                        }
                    }).setRationaleListener(new RationaleListener() {
                @Override
                public void showRequestPermission(RationaleListener.PermissionToken permissionToken) {
                    // 显示一个解释的窗口
                    showPermissionDialog(permissionToken);
                }
            }).request(this);
        }
    }

    private void startLocationUpdates() {
        // A new request object is built on each attempt, including the retries after a failed fix.
        TencentLocationRequest request = TencentLocationRequest.create();
        request.setRequestLevel(3);
        // The manager is fetched once and reused for retries.
        if (locationManager == null) {
            locationManager = TencentLocationManager.getInstance(this);
        }
        locationManager.requestLocationUpdates(request, this);
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int errorCode, String s) {
        // A non-zero error code registers for updates again with the same listener, so attempts
        // keep going until one succeeds.
        if (errorCode == 0) {
            latitude = tencentLocation.getLatitude();
            longitude = tencentLocation.getLongitude();
            // Updates are removed after a fix, so a success yields a single fix rather than a
            // stream; an error keeps the retry below registered.
            this.locationManager.removeUpdates(this);
        } else {
            startLocationUpdates();
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {
        // Only status code 5 produces user feedback; every other status update is ignored.
        if (i == 5) {
            showSnackBbar("位置开关关闭，无法进行wifi扫描");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops location callbacks from reaching the destroyed screen,
        // including pending retries.
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this);
            this.locationManager = null;
        }
    }
}

/*
 * Shows the students signed up for the course passed in as "intent_object", in pages of 10.
 * Pull-to-refresh reloads page 1, and load-more is enabled only while the server's total exceeds
 * the number of students already loaded. `canLoad` blocks a new request until the current one
 * finishes. On failure, `pageNo` is stepped back (or restored from `pageNoBeforeRefresh`) so the
 * next request asks for the same page. The first load is started by calling `refresh()` at the end
 * of `initData`.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.SignupStudentsBinding;
import cn.melvorio.binding.StudentBaseItemBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.StudentBase;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SignUpStudents extends BaseActivity {
    private SignupStudentsBinding binding;
    private BindingRecyclerAdapter<StudentBase> adapter;
    private List<StudentBase> students;
    /**
     * Read from the launching intent. `loadStudents` dereferences it, so the screen needs this
     * extra to load anything.
     */
    private CourseInfo course;

    // 是否能加载数据
    private boolean canLoad = true;
    // 第几页
    private int pageNo = 1;
    // 每页的数据个数
    private int pageSize = 10;
    // 刷新前的页数
    private int pageNoBeforeRefresh = 1;

    @Override
    public int getLayoutId() {
        return R.layout.signup_students;
    }

    @Override
    public void initView() {
        binding = (SignupStudentsBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("报名学员");
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setArrowImageView(R.drawable.divider_drawable_no);
        binding.recycler.setPullRefreshEnabled(true);
        // Load-more stays off until a response shows there are more records than are loaded.
        binding.recycler.setLoadingMoreEnabled(false);
        course = getIntent().getParcelableExtra("intent_object");
        if (students == null) {
            students = new ArrayList<>();
        }
    }

    @Override
    public void initListener() {
        binding.recycler.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                if (canLoad) {
                    // Saves the current page so a failed refresh can restore it. For example, on
                    // page 3 a refresh sets page 1, and if that fails `stepBackPageNo` puts 3
                    // back.
                    pageNoBeforeRefresh = pageNo;
                    pageNo = 1;
                    loadStudents();
                }
            }

            @Override
            public void onLoadMore() {
                if (canLoad) {
                    // The page number advances before the request, and a failed request steps it back so
                    // the same page is asked for next time. A failed refresh restores the earlier page number.
                    pageNo++;
                    loadStudents();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new BindingRecyclerAdapter<StudentBase>(students, R.layout.student_base_item) {
            @Override
            public void bindItem(ViewDataBinding viewDataBinding,
                                 final StudentBase student, int position) {
                StudentBaseItemBinding binding = (StudentBaseItemBinding) viewDataBinding;
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader.loadCircleImage(SignUpStudents.this, student.getAvatar(), binding.ivHead);
                binding.tvName.setText(StringUtils.nullToEmpty(student.getNickName()));
                binding.tvInfo.setText(StringUtils.nullToEmpty(student.getPersonalSignature()));
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(SignUpStudents.this, StudentDetail.class);
                        // The detail screen gets the student's id and the "has_menu" flag.
                        intent.putExtra("intent_string_one", student.getId());
                        intent.putExtra("intent_string_three", "has_menu");
                        startActivity(intent);
                    }
                });
            }
        };
        binding.recycler.setAdapter(adapter);
        // Triggers `onRefresh`, which loads page 1 for the first fill.
        binding.recycler.refresh();
    }

    /**
     * 加载报名学员
     */
    private void loadStudents() {
        HashMap<String, String> params = new HashMap<>();
        // The course id, page number and page size are sent as strings.
        params.put("courseId", course.getId());
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        ApiClient.getStudentsByCourse(params, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                canLoad = false;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                stepBackPageNo();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // The result is turned into a string and parsed as a page of `StudentBase`
                    // records with a total count.
                    PageModel<StudentBase> page = JsonUtils.parseStudentBasePage(String.valueOf(result.getResult()));
                    List<StudentBase> ss = page.getRecords();
                    // Page 1 always replaces the list, even when it has no records. On later pages
                    // an empty or missing record list leaves the current list untouched.
                    if (pageNo == 1)
                        students.clear();
                    if (ss != null && ss.size() > 0) {
                        students.addAll(ss);
                    }
                    adapter.notifyDataSetChanged();
                    // For example, with a total of 25, after two pages (20 loaded) load-more is
                    // enabled, and after the third (25 loaded) it is disabled.
                    if (page.getTotal() > students.size()) {
                        binding.recycler.setLoadingMoreEnabled(true);
                    } else {
                        binding.recycler.setLoadingMoreEnabled(false);
                    }
                } else {
                    // A failed reply steps the page number back and shows the server's reason. The
                    // list is left as it was.
                    stepBackPageNo();
                    showToast(result.getReason());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // `onFinish` re-enables loading and ends both the refresh and load-more
                // indicators, whatever the outcome.
                canLoad = true;
                binding.recycler.refreshComplete();
                binding.recycler.loadMoreComplete();
            }
        });
    }

    /**
     * For example, a load-more that moved from page 2 to 3 and failed goes back to 2. At page 1
     * the value saved before the refresh is restored instead.
     */
    private void stepBackPageNo() {
        if (pageNo > 1) {
            pageNo--;
        } else {
            pageNo = pageNoBeforeRefresh;
        }
    }
}

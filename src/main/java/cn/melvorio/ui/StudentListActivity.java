/*
 * Pages through the students of one course, whose id comes from the "intent_string_one" extra, in
 * an XRecyclerView. Pull-to-refresh resets page to 1 and load-more increments it, and both call
 * loadStudents. The canLoad flag is cleared in onStart and restored in onFinish, so triggers that
 * arrive while a request is pending are dropped. The first page replaces the students list and
 * later pages append to it; load-more stays enabled only while fewer rows are held than the
 * server's total. Tapping a row opens StudentDetail with the student id and a "has_menu" extra.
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
import cn.melvorio.binding.ActivityStudentListBinding;
import cn.melvorio.binding.StudentBaseItemBinding;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.Student;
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

/**
 * 描述: 学员列表
 */

public class StudentListActivity extends BaseActivity {

    private ActivityStudentListBinding binding;
    /**
     * Handed to the adapter in initData and afterwards changed only with clear and addAll, never
     * reassigned, so notifyDataSetChanged is what refreshes the rows.
     */
    private List<Student> students;
    private BindingRecyclerAdapter<Student> adapter;
    /**
     * One-based page number. It is advanced before a load-more request and stepped back when that
     * request fails.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * False while a request is in flight, so refresh and load-more callbacks are ignored until
     * onFinish.
     */
    private boolean canLoad = true;
    private String courseId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_list;
    }

    @Override
    public void initView() {
        binding = (ActivityStudentListBinding) getViewDataBinding();
        courseId = getIntent().getStringExtra("intent_string_one");
        binding.recycler.setArrowImageView(R.drawable.divider_drawable_no);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // The list is created here and used by the adapter in initData, so initView must run
        // first.
        if (students == null)
            students = new ArrayList<>();
    }

    @Override
    public void initListener() {
        binding.recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (canLoad) {
                    // Refresh always restarts at page 1, and its response clears the list.
                    page = 1;
                    loadStudents();
                }
            }

            @Override
            public void onLoadMore() {
                if (canLoad) {
                    // On error or an unsuccessful result the increment is undone, so the next
                    // load-more asks for the same page again.
                    page++;
                    loadStudents();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new BindingRecyclerAdapter<Student>(students, R.layout.student_base_item) {
            @Override
            public void bindItem(ViewDataBinding binding, final Student student, int position) {
                StudentBaseItemBinding itemBinding = (StudentBaseItemBinding) binding;
                // Full-width, content-height layout params are set on every bind.
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader.loadImage(StudentListActivity.this, student.getAvatar(), itemBinding.ivHead);
                itemBinding.tvName.setText(StringUtils.nullToEmpty(student.getNickName()));
                // Province and city are joined with no separator; a null part counts as empty, so
                // two nulls give "".
                itemBinding.tvInfo.setText(StringUtils.nullToEmpty(student.getProvinceName()) + StringUtils.nullToEmpty(student.getCityName()));
                if (student.isTrial()) {
                    itemBinding.ivStatus.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the badge's space, so rows stay aligned whether or not the
                    // student is on trial.
                    itemBinding.ivStatus.setVisibility(View.INVISIBLE);
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(StudentListActivity.this, StudentDetail.class);
                        intent.putExtra("intent_string_one", student.getId());
                        // StudentDetail checks only that this key is present, which shows its
                        // bottom bar.
                        intent.putExtra("intent_string_three", "has_menu");
                        startActivity(intent);
                    }
                });
            }
        };
        binding.recycler.setAdapter(adapter);
        // The initial load goes through the refresh path, i.e. page 1.
        binding.recycler.refresh();
    }

    private void loadStudents() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("pageSize", pageSize + "");
        // courseId comes from the launching intent, and the same value is sent for every page.
        params.put("courseId", courseId);
        ApiClient.getCourseStudents(params, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                canLoad = false;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Page 1 is never decremented below 1; only later pages roll back.
                if (page > 1)
                    page--;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                canLoad = true;
                // Both indicators are stopped because this callback cannot tell whether a refresh
                // or a load-more started the request.
                binding.recycler.refreshComplete();
                binding.recycler.loadMoreComplete();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    com.alibaba.fastjson.JSONObject json = com.alibaba.fastjson.JSON.parseObject("" + result.getResult());
                    if (json != null) {
                        // Rows are read from the "datas" field of the result object.
                        List<Student> list = JsonUtils.parseList(json.getString("datas"), Student.class);
                        if (list != null) {
                            // If the parse returns null, the list and the adapter are left
                            // untouched.
                            if (page == 1)
                                students.clear();
                            students.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                        // For example, with a total of 40 and 15 per page, 30 held rows leave
                        // load-more on, and 40 turn it off.
                        if (students.size() < result.getTotal())
                            binding.recycler.setLoadingMoreEnabled(true);
                        else
                            binding.recycler.setLoadingMoreEnabled(false);
                    }
                } else if (page > 1) {
                    page--;
                }
            }
        });
    }
}

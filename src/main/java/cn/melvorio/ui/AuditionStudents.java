/*
 * Lists, page by page, the students signed up for trial classes of the course passed in.
 * Pull-to-refresh reloads page 1. Load-more asks for the next page and is turned on only while the
 * server's total is larger than the number already loaded. canLoad blocks overlapping requests
 * from onStart to onFinish, and pageNo is stepped back when a later page fails. Tapping a row or
 * its button opens SetAuditionTime for that student.
 */
package cn.melvorio.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.AuditionStudentItemBinding;
import cn.melvorio.binding.AuditionStudentsBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TrialClass;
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

public class AuditionStudents extends BaseActivity {

    private AuditionStudentsBinding binding;
    private CourseInfo course;
    private BindingRecyclerAdapter<TrialClass> adapter;

    private List<TrialClass> students;

    /**
     * False while a request is in flight; a refresh or load-more during that time is dropped.
     */
    private boolean canLoad = true;
    /**
     * pageNo is raised before a load-more request and lowered again if that request fails, so the
     * next attempt asks for the same page.
     */
    private int pageNo = 1, pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.audition_students;
    }

    @Override
    public void initView() {
        binding = (AuditionStudentsBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("报名学员");
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setArrowImageView(R.drawable.divider_drawable_no);
        binding.recyclerView.setPullRefreshEnabled(true);
        // Turned on only after a response shows that the server holds more records.
        binding.recyclerView.setLoadingMoreEnabled(false);
        course = (CourseInfo) getIntent().getParcelableExtra("intent_object");
        if (students == null)
            students = new ArrayList<>();
    }

    @Override
    public void initListener() {
        binding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (canLoad) {
                    pageNo = 1;
                    loadStudents();
                }
            }

            @Override
            public void onLoadMore() {
                if (canLoad) {
                    pageNo += 1;
                    loadStudents();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new BindingRecyclerAdapter<TrialClass>(students, R.layout.audition_student_item) {
            @Override
            public void bindItem(ViewDataBinding itemViewBinding, final TrialClass student, int position) {
                AuditionStudentItemBinding itemBinding = (AuditionStudentItemBinding) itemViewBinding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader.loadCircleImage(AuditionStudents.this, student.getStudentAvatar(), itemBinding.ivAvatar);
                itemBinding.tvName.setText(StringUtils.nullToEmpty(student.getStudentName()));
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goActivity(SetAuditionTime.class, student);
                    }
                });
                itemBinding.btSetTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goActivity(SetAuditionTime.class, student);
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);
        // Starts the first load by setting off onRefresh, which requests page 1.
        binding.recyclerView.refresh();
    }

    private void loadStudents() {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", course.getId());
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        ApiClient.getTrialClassPage(params, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Set when the request starts and cleared in onFinish.
                canLoad = false;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // If page 3 fails, pageNo goes back to 2. Page 1 is never lowered.
                if (pageNo > 1)
                    pageNo--;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    PageModel<TrialClass> pageModel = JsonUtils.parseTrialClassPage(String.valueOf(result.getResult()));
                    List<TrialClass> records = pageModel.getRecords();
                    // Page 1 replaces the list and later pages append to it. A later page with
                    // no records leaves the list unchanged.
                    if (pageNo == 1)
                        students.clear();
                    if (records != null && records.size() > 0) {
                        students.addAll(records);
                    }
                    adapter.notifyDataSetChanged();
                    // With a total of 25 and pages of 10: after 10 and 20 loaded rows load-more
                    // stays on, and after 25 it turns off.
                    if (pageModel.getTotal() > students.size())
                        binding.recyclerView.setLoadingMoreEnabled(true);
                    else
                        binding.recyclerView.setLoadingMoreEnabled(false);
                } else {
                    showToast(result.getReason());
                    if (pageNo > 1)
                        pageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                canLoad = true;
                // Both calls are made so that whichever spinner started this request is stopped.
                binding.recyclerView.refreshComplete();
                binding.recyclerView.loadMoreComplete();
            }
        });
    }
}

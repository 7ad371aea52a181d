/*
 * Shows a paged list of public courses. Each page fetched by loadCourses is wrapped in its own
 * sub-adapter and appended to a DelegateAdapter. The courses list keeps the running total, used to
 * decide whether more pages exist and whether to show the empty view. Two listeners on the refresh
 * layout set page either back to 1 or one higher and start a load. canLoadMore is cleared when a
 * request starts and set again when it finishes, so both listeners ignore input while a request is
 * in flight.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.PubCourseBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PublicCourse;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.v2.home.HomeAdapters;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.d.b_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 公开课
 */
public class PublicCourseActivity extends BaseActivity {

    private PubCourseBinding binding;
    /**
     * page is one-based and moves before a request is sent; failed requests move it back, so the
     * next attempt asks for the same page.
     */
    private int page = 1, pageSize = 10;
    /**
     * Every course loaded so far across pages; its size is compared with the server's total.
     */
    private List<PublicCourse> courses;
    private DelegateAdapter adapter;
    /**
     * Blocks overlapping requests: false from onStart until onFinish.
     */
    private boolean
            canLoadMore = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pub_course;
    }

    @Override
    public void initView() {
        binding = (PubCourseBinding) getViewDataBinding();
        binding.titleBar.tvRight.setText("我的");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvTitle.setText("公开课");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        binding.recycler.setLayoutManager(layoutManager);
        HomeAdapters.configureRecycledPool(binding.recycler);
        adapter = new DelegateAdapter(layoutManager);
        binding.recycler.setAdapter(adapter);
        if (null == courses) {
            courses = new ArrayList<>();
        }
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored user id the login screen opens with LOGIN_REQ_CODE_ME; otherwise
                // the user's own courses open.
                if (TextUtils.isEmpty(String.valueOf(PrefUtils.getValue(PublicCourseActivity.this, "user_id", "")))) {
                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                } else {
                    goActivity(PublicCourseMine.class);
                }
            }
        });
        binding.refreshLayout.a(new b_2() {
            @Override
            public void a(RefreshLayout refreshlayout) {
                if (canLoadMore) {
                    // page moves forward before the request and is rolled back in onError or on an
                    // unsuccessful result, never below 1.
                    page++;
                    loadCourses();
                }
            }
        });
        binding.refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (canLoadMore) {
                    // Back to the first page; the response handler then clears the list and the
                    // adapter before adding the new items.
                    page = 1;
                    loadCourses();
                }
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.refreshLayout.a(0, 150, 1.0f);
    }

    /**
     * 课程列表
     */
    private void loadCourses() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "" + page);
        params.put("pageSize", "" + pageSize);
        ApiClient.getPubCourseList(params, this, new ResultCallback() {

            @Override
            public void onFinish() {
                super.onFinish();
                binding.refreshLayout.n();
                binding.refreshLayout.m();
                // The flag is set back only here, so both listeners stay inactive until the
                // request ends.
                canLoadMore = true;
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                canLoadMore = false;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undo the page advance so the same page is asked for again next time; page 1
                // stays 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // The result is read as an object holding total and datas; a null parse skips
                    // every list and view update.
                    JSONObject jo = JSON.parseObject(String.valueOf(result.getResult()));
                    if (null != jo) {
                        int total = jo.getIntValue("total");
                        List<PublicCourse> items = JsonUtils.parseList(jo.getString("datas"), PublicCourse.class);

                        if (null != items) {
                            if (page == 1) {
                                //下拉刷新,切除缓存
                                courses.clear();
                                adapter.clear();
                            }
                            courses.addAll(items);
                            // Only the newly fetched items go into a new sub-adapter, so after
                            // three pages the DelegateAdapter holds three sub-adapters in page
                            // order.
                            adapter.addAdapter(HomeAdapters.createPublicCourseAdapter(PublicCourseActivity.this, items));
                            adapter.notifyDataSetChanged();
                        }
                        //是否还有更多
                        if (courses.size() < total) {
                            // With a total of 25 and pageSize 10, pages 1 and 2 give 20 courses,
                            // which is below 25, so true is passed; after page 3 there are 25, so
                            // false.
                            binding.refreshLayout.a(true);
                        } else {
                            binding.refreshLayout.a(false);
                        }
                        if (courses.size() == 0) {
                            // The empty view is set to status 3 and shown only when it is
                            // currently gone, so a view that is already visible keeps its state.
                            if (binding.loadView.getVisibility() == View.GONE) {
                                //无数据
                                binding.loadView.setStaus(3);
                                binding.loadView.setVisibility(View.VISIBLE);
                            }
                        } else {
                            binding.loadView.setVisibility(View.GONE);
                        }

                    }

                } else if (page > 1) {
                    // An unsuccessful result also undoes the page advance.
                    page--;
                }
            }
        });
    }

}

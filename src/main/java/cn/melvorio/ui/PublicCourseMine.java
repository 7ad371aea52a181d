/*
 * Shows the current user's public courses as a paged list, fetched through getStudentPubCourses,
 * with no title-bar button. Each loaded page becomes its own sub-adapter appended to the
 * DelegateAdapter, and courses keeps the running total that is compared with the server's total.
 * Two listeners on the refresh layout reset page to 1 or move it one higher and start a load.
 * canLoadMore, cleared in onStart and set in onFinish, makes both ignore input while a request
 * runs.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.PubCourseBinding;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PublicCourse;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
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
 * 我的公开课
 */
public class PublicCourseMine extends BaseActivity {

    private PubCourseBinding binding;
    private List<PublicCourse> courses;
    private DelegateAdapter adapter;
    /**
     * page is one-based, moves before each request and is rolled back when the request fails.
     */
    private int page = 1, pageSize = 10;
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
        binding.titleBar.tvTitle.setText("我的公开课");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        binding.recycler.setLayoutManager(layoutManager);
        HomeAdapters.configureRecycledPool(binding.recycler);
        if (null == courses) {
            courses = new ArrayList<>();
        }
        adapter = new DelegateAdapter(layoutManager, true);
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (canLoadMore) {
                    // Back to the first page; the response handler then clears the list and the
                    // adapter.
                    page = 1;
                    loadCourses();
                }
            }
        });
        binding.refreshLayout.a(new b_2() {
            @Override
            public void a(RefreshLayout refreshlayout) {
                if (canLoadMore) {
                    // Advanced before the request; onError or an unsuccessful result moves it
                    // back, never below 1.
                    page++;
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
        ApiClient.getStudentPubCourses(params, this, new ResultCallback() {

            @Override
            public void onFinish() {
                super.onFinish();
                binding.refreshLayout.n();
                binding.refreshLayout.m();
                // Set back only here, so both listeners stay inactive until the request ends.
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
                // Undo the page advance so the failed page is asked for again; page 1 stays 1.
                if (page > 1) {
                    page--;
                }
            }
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // A result that parses to null skips every list and view update.
                    JSONObject jo = JSON.parseObject(String.valueOf(result.getResult()));
                    if (null != jo) {
                        int total = jo.getIntValue("total");
                        List<PublicCourse> items = JsonUtils.parseList(jo.getString("datas"), PublicCourse.class);

                        if (null != items) {
                            // A first-page response replaces everything; later pages append.
                            if (page == 1) {
                                //下拉刷新,切除缓存
                                courses.clear();
                                adapter.clear();
                            }
                            courses.addAll(items);
                            // Each page gets its own sub-adapter holding only that page's items,
                            // appended after the earlier ones.
                            adapter.addAdapter(HomeAdapters.createPublicCourseAdapter(PublicCourseMine.this, items));
                            adapter.notifyDataSetChanged();
                        }
                        //是否还有更多
                        if (courses.size() < total) {
                            // For example, a total of 12 with pageSize 10 gives 10 courses after
                            // page 1, so true is passed; after page 2 there are 12, so false.
                            binding.refreshLayout.a(true);
                        } else {
                            binding.refreshLayout.a(false);
                        }
                        if (courses.size() == 0) {
                            // The empty view is shown and set to status 3 on every empty result,
                            // whatever its current visibility.
                            binding.loadView.setVisibility(View.VISIBLE);
                            binding.loadView.setStaus(3);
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

/*
 * Shows the course-ware list in pages of pageSize records fetched through
 * ApiClient.getCourseWareList. initView builds the recycler and asks for storage permissions,
 * initData attaches the adapter and loads page 1, and the swipe-refresh and load-more listeners
 * reset or advance pageNo before calling loadCourseWares. The shared flags loading and hasMore
 * gate those listeners: loading is true between a request's onStart and onFinish, and hasMore
 * records whether the server's total exceeds the records held. Page 1 replaces courseWares, while
 * later pages append to it.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import lib.permission.Permissions;

import cn.melvorio.R;
import cn.melvorio.adapter.CourseWareAdapter;
import cn.melvorio.binding.CourseWareListBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.model.CourseWareInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课件管理
 */

public class CourseWareListActivity extends BaseActivity {

    /**
     * Set only by permissonOk. The adapter gets whatever value this holds when it is built (in
     * initData, or again in permissonOk), because a boolean is passed by value.
     */
    private boolean hasPermission = false;
    private CourseWareListBinding binding;
    /**
     * Backing list shared with the adapter; it is only assigned in initView and afterwards cleared
     * and refilled in place, so every adapter built on it sees the same list.
     */
    private List<CourseWareInfo> courseWares;//课件
    private CourseWareAdapter adapter;

    /**
     * 1-based page to request; set to 1 on refresh, raised before a load-more request and lowered
     * again if that request fails.
     */
    private int pageNo = 1;            // 当前页面
    private int pageSize = 10;          // 页面size
    private boolean hasMore = false;
    /**
     * Both listeners skip loading while this is set, so gestures during a request don't start a
     * second one.
     */
    private boolean loading = false;
    private LoadMore loadMoreFooter;

    @Override
    public int getLayoutId() {
        return R.layout.course_ware_list;
    }

    @Override
    public void initView() {
        binding = (CourseWareListBinding) getViewDataBinding();
        //申请权限
        chekPermission(Permissions.WRITE_EXTERNAL_STORAGE, Permissions.READ_EXTERNAL_STORAGE);
        loadMoreFooter = new LoadMore(this);
        courseWares = new ArrayList<>();
        binding.titleBar.tvTitle.setText("课件管理");
        // Pulling is handled by the surrounding swipeRefresh, and load-more stays off until the
        // first page shows the server has more records.
        binding.courseWareRecycler.setPullRefreshEnabled(false);
        binding.courseWareRecycler.setLoadingMoreEnabled(false);
        binding.courseWareRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.courseWareRecycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.courseWareRecycler.setFootView(loadMoreFooter);
    }

    @Override
    public void permissonOk() {
        hasPermission = true;
        // granted after the list was built: the adapter takes the permission at construction
        if (adapter != null) {
            adapter = new CourseWareAdapter(this, courseWares, R.layout.course_ware_item, hasPermission);
            binding.courseWareRecycler.setAdapter(adapter);
        }
    }

    @Override
    public void initListener() {
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!loading) {
                    // Restarting at page 1 makes the response handler clear the list instead of
                    // appending to it.
                    pageNo = 1;
                    loadCourseWares();
                }
            }
        });
        binding.courseWareRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Left empty because pull refresh is disabled on this recycler and swipeRefresh does
            // that job.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                if (!loading) {
                    // hasMore is only set true by a first page whose total exceeds the loaded
                    // count, so this stops requests past the last page.
                    if (hasMore) {
                        pageNo++;
                        loadCourseWares();
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Built with hasPermission as it stands now; if permission is granted later, permissonOk
        // builds it again.
        adapter = new CourseWareAdapter(this, courseWares, R.layout.course_ware_item, hasPermission);
        binding.courseWareRecycler.setAdapter(adapter);

        //第一次加载数据
        binding.swipeRefresh.setRefreshing(true);
        if (!loading) {
            loadCourseWares();
        }
    }

    //从服务器获取课件列表
    private void loadCourseWares() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        ApiClient.getCourseWareList(this, params, new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    // The result is turned into a String and parsed as a page carrying the records
                    // and the server's total count.
                    PageModel<CourseWareInfo> page = JsonUtils.parseCourseWareInfoPage(String.valueOf(response.getResult()));
                    List<CourseWareInfo> courseWareInfos = page.getRecords();
                    if (pageNo == 1) {
                        courseWares.clear();
                        courseWares.addAll(courseWareInfos);
                        adapter.notifyDataSetChanged();
                        // Example with pageSize 10 and total 23: page 1 leaves 10 records and 23 >
                        // 10, so load-more is enabled and hasMore set; page 2 brings 20; page 3
                        // brings 23, and 23 <= 23 ends paging in the later-page branch below.
                        if (page.getTotal() > courseWares.size()) {
                            binding.courseWareRecycler.setLoadingMoreEnabled(true);
                            loadMoreFooter.setStatus(4);
                            hasMore = true;
                        } else {
                            loadMoreFooter.setStatus(2);
                            hasMore = false;
                        }
                        // An empty first page shows the load view in status 3 in place of the
                        // list.
                        if (courseWares.size() == 0) {
                            binding.loadView.setStaus(3);
                            binding.loadView.setVisibility(View.VISIBLE);
                        } else {
                            binding.loadView.setVisibility(View.GONE);
                        }
                    } else {
                        courseWares.addAll(courseWareInfos);
                        adapter.notifyDataSetChanged();
                        // Later pages only ever turn hasMore off; footer status 4 from page 1
                        // stays until the total is reached.
                        if (page.getTotal() <= courseWares.size()) {
                            loadMoreFooter.setStatus(2);
                            hasMore = false;
                        }
                    }
                } else {
                    showToast(response.getReason());
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again; page 1 is never lowered.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same rollback as for a failed result, so a transport error does not skip a page.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error, clearing the spinner, the loading flag and the
                // footer's loading state so later loads can start.
                binding.swipeRefresh.setRefreshing(false);
                loading = false;
                binding.courseWareRecycler.loadMoreComplete();
            }
        });
    }
}

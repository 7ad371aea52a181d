/*
 * Shows a paged list of course-quit records fetched from the server ten at a time.
 * Swipe-to-refresh and lazyLoad reset to page 1, loadData requests the current page, and scrolling
 * to the footer requests the next page while hasMore is true. The loading flag is set in onStart
 * and cleared in onFinish, and every trigger checks it first, so requests never overlap. A
 * first-page response replaces the list and sets the footer and empty view, later pages append,
 * and a failed page request rolls pageNo back.
 */
package cn.melvorio.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.StudentOrderBinding;
import cn.melvorio.adapter.CourseQuitListAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.CourseQuit;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程列表
 */
public class OrderListFragment extends BindingFragment {

    private StudentOrderBinding binding;
    /**
     * Read from the fragment arguments and only handed to the adapter; it is not sent with the
     * request.
     */
    private int orderType;
    private int pageSize = 10;
    /**
     * 1-based page index; it names the page that the next requestCourses call asks for.
     */
    private int pageNo = 1;

    /**
     * 是否正在请求数据
     */
    private boolean loading = false;
    /**
     * 显示加载更多布局
     */
    private LoadMore loadMoreView;
    /**
     * 是否还有更多
     */
    private boolean hasMore;
    /**
     * 订单列表
     */
    private List<CourseQuit> courses;
    private CourseQuitListAdapter adapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes on becoming visible only after a first request has finished (loaded), so the
        // initial load is not repeated.
        if (isVisibleToUser && isVisible() && loaded)
            lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.student_order;
    }

    @Override
    public void initViews() {
        binding = (StudentOrderBinding) getBinding();
        // getArguments() must be non-null here; a missing key gives 0.
        orderType = getArguments().getInt("course_order_type");
        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.orderRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.orderRecycler.setPullRefreshEnabled(false);
        // Both built-in modes start off: SwipeRefreshLayout does refresh, and load-more is
        // switched on only once page 1 reports more records.
        binding.orderRecycler.setLoadingMoreEnabled(false);

        loadMoreView = new LoadMore(getActivity());
        binding.orderRecycler.setFootView(loadMoreView);
        // Reuses an existing list when views are rebuilt, so the adapter keeps the same data
        // instance.
        if (courses == null) courses = new ArrayList<>();
        adapter = new CourseQuitListAdapter(getActivity(), courses, orderType);
        binding.orderRecycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!loading) {
                    pageNo = 1;
                    requestCourses();
                }
            }
        });
        binding.orderRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                if (!loading) {
                    if (hasMore) {
                        // Incremented before the request; onResponse failure and onError undo it,
                        // so a retry asks for the same page.
                        pageNo++;
                        requestCourses();
                    }
                }
            }
        });
    }

    /**
     * Set in onFinish, whether the first request succeeded or failed.
     */
    private boolean loaded = false;

    @Override
    public void loadData() {
        // The spinner shows even if a request is already running; that request's onFinish hides
        // it.
        binding.swipRefresh.setRefreshing(true);
        if (!loading) {
            requestCourses();
        }
    }

    private void requestCourses() {
        final HashMap<String, String> map = new HashMap<>();
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // The status filter is fixed at 0 for every page.
        map.put("status", String.valueOf(0));

        ApiClient.getCourseQuitPage(map, getActivity(), new ResultCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    PageModel<CourseQuit> records = JsonUtils.parseCourseQuitPage(String.valueOf(result.getResult()));
                    if (pageNo == 1) {
                        courses.clear();
                        courses.addAll(records.getRecords());
                        adapter.notifyDataSetChanged();
                        // E.g. total 25 and 10 records on page 1: 25 > 10, so load-more is enabled
                        // and the footer is set to status 4.
                        if (records.getTotal() > courses.size()) {
                            binding.orderRecycler.setLoadingMoreEnabled(true);
                            loadMoreView.setStatus(4);
                            hasMore = true;
                        } else {
                            binding.orderRecycler.setLoadingMoreEnabled(false);
                            hasMore = false;
                        }
                        if (courses.size() == 0) {
                            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                        } else binding.emptyLayout.getRoot().setVisibility(View.GONE);
                    } else {
                        courses.addAll(records.getRecords());
                        adapter.notifyDataSetChanged();
                        // E.g. total 25: after page 3 the list holds 25, 25 <= 25, so the footer
                        // shows status 2 and paging stops.
                        if (records.getTotal() <= courses.size()) {
                            loadMoreView.setStatus(2);
                            hasMore = false;
                        }
                    }
                } else if (pageNo > 1) {
                    // Page 1 is never decremented, so pageNo stays at least 1.
                    pageNo--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (pageNo > 1)
                    pageNo--;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loaded = true;
                binding.swipRefresh.setRefreshing(false);
                loading = false;
                // Ends the footer's loading state so the next scroll can fire onLoadMore again.
                binding.orderRecycler.loadMoreComplete();
                // The fragment may already be detached when the response arrives.
                if (getActivity() != null)
                    ((BaseActivity) getActivity()).dissMissMydialog();
            }
        });
    }

    /**
     * 可见的时候调用 重新加载 最新数据
     */
    public void lazyLoad() {
        ((BaseActivity) getActivity()).showMyDialog("", false);
        // The dialog is shown before the loading check; the running request's onFinish dismisses
        // it.
        if (!loading) {
            pageNo = 1;
            requestCourses();
        }
    }
}

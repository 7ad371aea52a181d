/*
 * Shows course-quit records page by page through QuitCourseAdapter. A SwipeRefreshLayout refreshes
 * from page 1 and the list's load-more asks for the next page, both through lazyLoad. isLoading is
 * true from a request's onStart to its onFinish and blocks overlapping requests. hasMore, set from
 * the server total, decides whether load-more may request again. The "course_order_type" argument
 * is handed only to the adapter, and every request sends userType 0.
 */
package cn.melvorio.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.adapter.QuitCourseAdapter;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.StudentOrderBinding;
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

public class StudentOrderFragment2 extends BindingFragment {
    private int pageSize = 10;
    private int pageNo = 1;
    private boolean isLoading = false;
    /**
     * Starts false, so load-more triggers are ignored until a page 1 response compares the total
     * with the list size.
     */
    private boolean hasMore;
    private LoadMore footView;
    private StudentOrderBinding binding;
    private QuitCourseAdapter adapter;
    private List<CourseQuit> orders;
    private int orderType;

    @Override
    public int getLayoutId() {
        return R.layout.student_order;
    }

    @Override
    public void initViews() {
        binding = (StudentOrderBinding) getBinding();

        // Read once here and given to the adapter. It is not part of the request.
        orderType = getArguments().getInt("course_order_type");

        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_drawable_no_one));
        binding.orderRecycler.addItemDecoration(decoration);
        binding.orderRecycler.setPullRefreshEnabled(false);
        // Load-more starts disabled and is turned on only when page 1 reports more records than it
        // returned.
        binding.orderRecycler.setLoadingMoreEnabled(false);
        footView = new LoadMore(getActivity());
        binding.orderRecycler.setFootView(footView);

        if (orders == null)
            orders = new ArrayList<>();

        // The adapter gets the same orders list, so responses change that list and then call
        // notifyDataSetChanged.
        adapter = new QuitCourseAdapter(getActivity(), orders, orderType);
        binding.orderRecycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe during a running request is ignored. That request's onFinish still stops
                // the spinner.
                if (!isLoading) {
                    pageNo = 1;
                    lazyLoad();
                }
            }
        });

        binding.orderRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Both no request in flight and hasMore are needed before the page advances.
                if (!isLoading && hasMore) {
                    pageNo++;
                    lazyLoad();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The spinner is shown before the request, and onFinish always hides it.
        binding.swipRefresh.setRefreshing(true);
        if (!isLoading) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // userType is always "0", whatever orderType holds.
        params.put("userType", String.valueOf(0));

        ApiClient.getCourseQuitPage(params, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                isLoading = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    PageModel<CourseQuit> page = JsonUtils.parseCourseQuitPage(String.valueOf(result.getResult()));
                    // Page 1 replaces the list. For example, a total of 23 with 10 records turns
                    // load-more on. A total of 0 turns it off and shows the empty layout.
                    if (pageNo == 1) {
                        orders.clear();
                        orders.addAll(page.getRecords());
                        adapter.notifyDataSetChanged();
                        if (page.getTotal() > orders.size()) {
                            binding.orderRecycler.setLoadingMoreEnabled(true);
                            footView.setStatus(4);
                            hasMore = true;
                        } else {
                            binding.orderRecycler.setLoadingMoreEnabled(false);
                            hasMore = false;
                        }
                        if (orders.size() == 0) {
                            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyLayout.getRoot().setVisibility(View.GONE);
                        }
                    } else {
                        // Later pages append. Once the list size reaches the total, the footer
                        // gets status 2 and hasMore turns false.
                        orders.addAll(page.getRecords());
                        adapter.notifyDataSetChanged();
                        if (page.getTotal() <= orders.size()) {
                            footView.setStatus(2);
                            hasMore = false;
                        }
                    }
                } else if (pageNo > 1) {
                    // An unsuccessful result undoes the load-more increment, the same as onError.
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
                // The spinner, the in-flight flag and the load-more footer are reset after success
                // and after error alike.
                binding.swipRefresh.setRefreshing(false);
                isLoading = false;
                binding.orderRecycler.loadMoreComplete();
            }
        });
    }
}

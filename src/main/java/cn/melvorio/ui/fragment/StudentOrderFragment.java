/*
 * Shows a paged list of orders of types 0 and 5, filtered by a status set chosen from the
 * course_order_type argument. Paging follows the usual pattern: fetchOrders is the one request
 * path, loading blocks overlap, and a failed later page rolls pageNo back. After the first request
 * finishes, becoming the visible tab reloads page 1 through lazyLoad. updateOrderStatus,
 * markOrderConfirmed and removeOrder change the held list in place and redraw without asking the
 * server.
 */
package cn.melvorio.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.adapter.OrderListAdapter;
import cn.melvorio.binding.StudentOrderBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.Order;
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

public class StudentOrderFragment extends BindingFragment {

    private StudentOrderBinding binding;
    private List<Order> orders;
    private int orderType;
    private LoadMore footView;
    private int pageSize = 10;
    private int pageNo = 1;
    private boolean loading = false;
    /**
     * Set in onFinish whatever the outcome, so visibility changes before the first request ends do
     * not reload.
     */
    private boolean loaded = false;
    private boolean hasMore;
    private OrderListAdapter orderAdapter;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads only when the tab becomes visible, the view is showing and a first load has
        // finished; the first load itself comes from loadData.
        if (isVisibleToUser && isVisible() && loaded) {
            lazyLoad();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.student_order;
    }

    @Override
    public void initViews() {
        binding = (StudentOrderBinding) getBinding();
        // orderType picks the status filter and is also passed to OrderListAdapter.
        orderType = getArguments().getInt("course_order_type");
        binding.orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.orderRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.orderRecycler.setPullRefreshEnabled(false);
        binding.orderRecycler.setLoadingMoreEnabled(false);
        footView = new LoadMore(getActivity());
        binding.orderRecycler.setFootView(footView);
        if (orders == null) {
            orders = new ArrayList<>();
        }
        orderAdapter = new OrderListAdapter(getActivity(), orders, orderType);
        binding.orderRecycler.setAdapter(orderAdapter);
    }

    @Override
    public void initData() {
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!loading) {
                    pageNo = 1;
                    fetchOrders();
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
                        pageNo++;
                        fetchOrders();
                    }
                }
            }
        });

    }

    @Override
    public void loadData() {
        binding.swipRefresh.setRefreshing(true);
        if (!loading) {
            fetchOrders();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void fetchOrders() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("type", "0,5");
        // orderType 0 asks for "0,3,5,6,7", 1 for "0" and 2 for "5,8"; any other value sends no
        // status parameter.
        if (orderType == 0) {
            params.put("status", "0,3,5,6,7");
        } else if (orderType == 1) {
            params.put("status", "0");
        } else if (orderType == 2) {
            params.put("status", "5,8");
        }
        ApiClient.getMyOrders(params, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    PageModel<Order> subjects = JsonUtils.parseOrderPage(String.valueOf(jsonResult.getResult()));
                    // Page 1 replaces the list and later pages append. Load-more turns on only
                    // when the total exceeds the rows held, for example a total of 15 against 10
                    // rows.
                    if (pageNo == 1) {
                        orders.clear();
                        orders.addAll(subjects.getRecords());
                        orderAdapter.notifyDataSetChanged();
                        if (subjects.getTotal() > orders.size()) {
                            binding.orderRecycler.setLoadingMoreEnabled(true);
                            footView.setStatus(4);
                            hasMore = true;
                        } else {
                            binding.orderRecycler.setLoadingMoreEnabled(false);
                            hasMore = false;
                        }
                        // The empty layout is switched only on page 1, so appending a later page
                        // never hides or shows it.
                        if (orders.size() == 0) {
                            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyLayout.getRoot().setVisibility(View.GONE);
                        }
                    } else {
                        orders.addAll(subjects.getRecords());
                        orderAdapter.notifyDataSetChanged();
                        if (subjects.getTotal() <= orders.size()) {
                            footView.setStatus(2);
                            hasMore = false;
                        }
                    }
                } else if (pageNo > 1) {
                    // Steps back a failed later page so the next scroll retries it.
                    pageNo--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // loaded is set here, after success or error, which arms the reload in
                // setUserVisibleHint.
                loaded = true;
                binding.swipRefresh.setRefreshing(false);
                loading = false;
                binding.orderRecycler.loadMoreComplete();
                // Closes the dialog that lazyLoad opened. The call is also made after swipe and
                // scroll loads, and it is skipped once the fragment is detached.
                if (getActivity() != null)
                    ((BaseActivity) getActivity()).dissMissMydialog();
            }
        });
    }

    /**
     * The dialog is shown even when a request is already running, and that request's onFinish
     * closes it. The page reset and fetch happen only when idle.
     */
    public void lazyLoad() {
        ((BaseActivity) getActivity()).showMyDialog("", false);
        if (!loading) {
            pageNo = 1;
            fetchOrders();
        }
    }


    /**
     * Changes only the first order whose target id matches case-insensitively. Status 1 or 3 sets
     * order status 6, and 0 sets 5. Other values leave the order unchanged but still redraw.
     */
    public void updateOrderStatus(String targetId, int status) {
        for (int i = 0; i < orders.size(); i++) {
            Order order = orders.get(i);
            if (order.getTargetId().equalsIgnoreCase(targetId)) {
                if (status == 1 || status == 3) {
                    order.setOrderStatus(6);
                } else if (status == 0) {
                    order.setOrderStatus(5);
                }
                orderAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Same case-insensitive search; the first match gets order status 3.
     */
    public void markOrderConfirmed(String targetId) {
        for (int i = 0; i < orders.size(); i++) {
            Order order = orders.get(i);
            if (order.getTargetId().equalsIgnoreCase(targetId)) {
                order.setOrderStatus(3);
                orderAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Removes only the first match; the break ends the index loop right after the removal.
     */
    public void removeOrder(String targetId) {
        for (int i = 0; i < orders.size(); i++) {
            Order order = orders.get(i);
            if (order.getTargetId().equalsIgnoreCase(targetId)) {
                orders.remove(order);
                orderAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

}

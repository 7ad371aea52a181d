/*
 * Shows the user's bill records as a paged, pull-to-refresh list under a header that is filled
 * from the first page's result. A refresh resets to page 1 and a load-more asks for the next page,
 * and both go through loadBills. Its callback either replaces or appends to the shared records
 * list that the adapter reads. The loading flag is cleared when a request starts and set again
 * when it finishes, so the listener ignores refresh and load-more events while a request is in
 * flight. Tapping a row opens BillDetail with that record.
 */
package cn.melvorio.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.BillHeadLayoutBinding;
import cn.melvorio.binding.BillItemLayoutBinding;
import cn.melvorio.binding.BillLayoutBinding;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.BillRecord;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillActivity extends BaseActivity {
    private BillLayoutBinding binding;
    private BillHeadLayoutBinding headBinding;
    private BindingRecyclerAdapter<BillRecord> adapter;
    private List<BillRecord> records;
    /**
     * Set only from the server total after a successful page; onLoadMore asks for nothing further
     * while it is false.
     */
    private boolean hasMore = false;//是否有更多
    private LoadMore loadMoreView;
    private int pageSize = 20;
    /**
     * The page number starts at 1. It is advanced before a load-more request and rolled back if
     * that request fails, so the failed page is asked for again on the next load-more instead of
     * being skipped.
     */
    private int pageIndex = 1;
    private boolean loading = true;//当前没有请求在进行,可以发起新请求

    @Override
    public int getLayoutId() {
        return R.layout.bill_layout;
    }

    @Override
    public void initView() {
        binding = (BillLayoutBinding) getViewDataBinding();
        // The header is inflated with no parent, so it gets explicit match-parent width and
        // wrap-content height before it is added to the list.
        headBinding = (BillHeadLayoutBinding) DataBindingUtil.inflate(LayoutInflater.from(BillActivity.this), R.layout.bill_head_layout, null, false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        headBinding.getRoot().setLayoutParams(params);
        binding.titleBar.tvTitle.setText("账单");
        records = new ArrayList<>();
        binding.recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off until the first page reports a total larger than the rows it
        // returned.
        binding.recyclerView.setLoadingMoreEnabled(false);
        loadMoreView = new LoadMore(this);
        binding.recyclerView.setFootView(loadMoreView);
        binding.recyclerView.setArrowImageView(R.drawable.divider_drawable_no);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds this same records instance, so loadBills must change it in place and
        // then call notifyDataSetChanged, never swap in a new list.
        adapter = new BindingRecyclerAdapter<BillRecord>(records, R.layout.bill_item_layout) {
            @Override
            public void bindItem(ViewDataBinding binding, final BillRecord record, int position) {
                BillItemLayoutBinding bindings = (BillItemLayoutBinding) binding;
                bindings.tvTime.setText(DateUtils.formatSmartDateTime(record.getCreateTime()));
                bindings.tvMoney.setText(record.getShowValue());
                bindings.tvDesc.setText(record.getTitle());
                bindings.tvDate.setText(DateUtils.formatDate(record.getCreateTime()));
                bindings.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        goActivity(BillDetail.class, record);
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addHeaderView(headBinding.getRoot());
        // The header stays hidden until a successful page-1 response fills it, so no empty header
        // shows while loading or after a failed first load.
        headBinding.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void initListener() {
        binding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Only an idle list may start a refresh; resetting to page 1 makes the response
                // replace the list rather than append to it.
                if (loading) {
                    pageIndex = 1;
                    loadBills();
                }
            }

            @Override
            public void onLoadMore() {
                // Load-more needs an idle list and a known next page; the page number is raised
                // here and lowered again in the callback on failure.
                if (loading && hasMore) {
                    pageIndex++;
                    loadBills();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Calling refresh fires onRefresh, so the first page loads through the same path as a user
        // pull.
        binding.recyclerView.refresh();
    }

    private void loadBills() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        ApiClient.getUserBillRecords(params, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Marks a request as in flight until onFinish, so refresh and load-more events are
                // ignored meanwhile.
                loading = false;
            }

            @Override
            public void onResponse(JsonResult rs) {
                if (rs.isSuccess()) {
                    List<BillRecord> parsed = JsonUtils.parseList(rs.getDatas(), BillRecord.class);
                    if (pageIndex == 1) {
                        headBinding.tvMonthCost.setText(String.valueOf(rs.getResult()));
                        if (headBinding.getRoot().getVisibility() == View.GONE) {
                            headBinding.getRoot().setVisibility(View.VISIBLE);
                        }
                        records.clear();
                        records.addAll(parsed);
                        adapter.notifyDataSetChanged();
                        // Example with pages of 20: a total of 45 with 20 rows returned enables
                        // load-more, sets footer status 4 and sets hasMore.
                        if (rs.getTotal() > records.size()) {
                            binding.recyclerView.setLoadingMoreEnabled(true);
                            loadMoreView.setStatus(4);
                            hasMore = true;
                        } else {
                            binding.recyclerView.setLoadingMoreEnabled(false);
                            hasMore = false;
                        }
                    } else {
                        records.addAll(parsed);
                        adapter.notifyDataSetChanged();
                        // Continuing the example, page 2 brings 40 rows (still more), and page 3
                        // brings 45, where 45 <= 45 ends paging with footer status 2.
                        if (rs.getTotal() <= records.size()) {
                            loadMoreView.setStatus(2);
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                    }
                } else if (pageIndex > 1) {
                    // A failed later page is rolled back so the next load-more asks for it again;
                    // a failed page 1 leaves the current list as it was.
                    pageIndex--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Clears the in-flight mark and stops both indicators whichever kind of request
                // just ended, so the next pull or scroll can start a request.
                loading = true;
                binding.recyclerView.refreshComplete();
                binding.recyclerView.loadMoreComplete();
            }
        });
    }
}

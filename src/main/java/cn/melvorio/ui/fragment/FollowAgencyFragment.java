/*
 * Lists the agencies the user follows, ten per page, in an XRecyclerView. Tapping a row opens
 * AgencyDetail for that agency's user id. loadData, swipe-to-refresh and load-more all go through
 * lazyLoad, which sends page, pageSize and a userType of 2 to ApiClient.getMyFollows. A page 1
 * response replaces the list and decides whether paging continues, and later pages append. The
 * loading flag, set in onStart and cleared in onFinish, makes refresh and load-more do nothing
 * while a request is in flight.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.FollowAgencyItemBinding;
import cn.melvorio.binding.MyFollowFragmentBinding;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.FollowAgency;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.AgencyDetail;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 * 关注的机构
 */
public class FollowAgencyFragment extends BindingFragment {

    private MyFollowFragmentBinding binding;

    private LoadMore footer;

    /**
     * page is 1-based. Refresh resets it to 1, load-more increments it before the request, and
     * onError or an unsuccessful response rolls that increment back.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * This gates onLoadMore. It is set true only when page 1 reports a total beyond the loaded
     * count, and cleared when the loaded count reaches the total.
     */
    private boolean hasMore = false;
    /**
     * True from a request's onStart until its onFinish. Refresh and load-more skip their request
     * while it is set.
     */
    private boolean loading = false;

    private BindingRecyclerAdapter<FollowAgency> adapter;

    /**
     * The adapter holds this same list, so the callback changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<FollowAgency> agencies;

    @Override
    public int getLayoutId() {
        return R.layout.my_follow_fragment;
    }

    @Override
    public void initViews() {
        binding = (MyFollowFragmentBinding) getBinding();
        footer = new LoadMore(getActivity());

        // An existing list is reused, so agencies already loaded are kept if initViews runs again.
        if (agencies == null) {
            agencies = new ArrayList<>();
        }

        // Pull refresh stays off because the SwipeRefreshLayout refreshes instead. Load-more
        // starts off and is enabled only once page 1 shows more data.
        binding.followRecycler.setPullRefreshEnabled(false);
        binding.followRecycler.setLoadingMoreEnabled(false);
        binding.followRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.followRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.followRecycler.setFootView(footer);
        adapter = new BindingRecyclerAdapter<FollowAgency>(agencies, R.layout.follow_agency_item) {
            @Override
            public void bindItem(ViewDataBinding binding, final FollowAgency agency, int position) {
                FollowAgencyItemBinding itemBinding = (FollowAgencyItemBinding) binding;
                ImageLoader.loadSmallCircleImage(getActivity(), agency.getAvatarUrl(), itemBinding.ivHead);
                itemBinding.tvName.setText(agency.getUserName());
                itemBinding.tvSign.setText(agency.getSignature());
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), AgencyDetail.class);
                        // The agency's user id is passed under the extra key intent_string_one.
                        intent.putExtra("intent_string_one", agency.getUserId());
                        startActivity(intent);
                    }
                });
            }
        };
        binding.followRecycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while loading. Otherwise the list starts over at page 1, which
                // onResponse treats as a replace.
                if (!loading) {
                    page = 1;
                    lazyLoad();
                }
            }
        });
        binding.followRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Needs both an idle state and hasMore; the page is bumped before lazyLoad reads
                // it.
                if (!loading && hasMore) {
                    page++;
                    lazyLoad();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Turns on the refresh spinner even when a request is already running; that request's
        // onFinish turns it off.
        binding.swipRefresh.setRefreshing(true);
        if (!loading) {
            lazyLoad();
        }
    }

    //懒加载
    private void lazyLoad() {
        HashMap<String, String> map = new HashMap<>();
        // This endpoint takes the page number under the key page.
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("userType", String.valueOf(2));
        ApiClient.getMyFollows(map, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    List<FollowAgency> list = JsonUtils.parseList(result.getDatas(), FollowAgency.class);

                    // For example, a total of 23 with 10 loaded turns load-more on, sets the
                    // footer to state 4 and sets hasMore. Pages 2 and 3 then bring the count to 20
                    // and 23.
                    if (page == 1) {
                        agencies.clear();
                        agencies.addAll(list);
                        adapter.notifyDataSetChanged();
                        if (result.getTotal() > agencies.size()) {
                            binding.followRecycler.setLoadingMoreEnabled(true);
                            footer.setStatus(4);
                            hasMore = true;
                        } else {
                            // A page 1 that already holds the whole total turns load-more off and
                            // sets the footer to state 2.
                            binding.followRecycler.setLoadingMoreEnabled(false);
                            footer.setStatus(2);
                            hasMore = false;
                        }

                        // No followed agencies: the load view is shown in state 3.
                        if (agencies.size() == 0) {
                            binding.loadView.setStaus(3);
                            binding.loadView.setVisibility(View.VISIBLE);
                        } else {
                            binding.loadView.setVisibility(View.GONE);
                        }
                    } else {
                        agencies.addAll(list);
                        adapter.notifyDataSetChanged();
                        // Reached when the last page arrives: the footer goes to state 2 and
                        // further load-more calls are ignored.
                        if (result.getTotal() <= agencies.size()) {
                            footer.setStatus(2);
                            hasMore = false;
                        }
                    }
                } else {
                    // The server's reason is shown as a toast.
                    showToast(result.getReason());
                    if (page > 1) {
                        page--;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Page 1 is never stepped back, so page stays at 1 or more.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either a response or an error. It hides the spinner, clears loading
                // and ends the footer's loading state.
                binding.swipRefresh.setRefreshing(false);
                loading = false;
                binding.followRecycler.loadMoreComplete();
            }
        });
    }
}

/*
 * Fetches the recommend page data and renders it as vlayout cells built by
 * HomeAdapters.buildRecommendCells. initViews pairs a VirtualLayoutManager with a DelegateAdapter
 * on the recycler, and initData installs the refresh listener that calls loadRecommend. Each
 * successful response replaces every cell at once. The canRefresh flag keeps refreshes from
 * overlapping.
 */
package cn.melvorio.v2.common;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.ListFragmentLayoutBinding;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.v2.RecommendData;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.v2.home.HomeAdapters;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public class RecommendFragment extends BindingFragment {

    private ListFragmentLayoutBinding binding;
    private DelegateAdapter delegateAdapter;
    /**
     * Cleared in onStart and set again in onFinish, so a refresh gesture during a request does not
     * start a second one.
     */
    private boolean canRefresh = true;

    public static RecommendFragment lazyLoad() {
        return new RecommendFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_fragemnt_layout;
    }

    @Override
    public void initViews() {
        binding = (ListFragmentLayoutBinding) getBinding();

        // The shared recycled-view pool is configured before the layout manager and adapter are
        // attached.
        HomeAdapters.configureRecycledPool(binding.recyclerview);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        binding.recyclerview.setLayoutManager(layoutManager);
        // The DelegateAdapter is built on the same layout manager that the recycler uses, since
        // its sub-adapters are laid out through that manager.
        delegateAdapter = new DelegateAdapter(layoutManager);
        binding.recyclerview.setAdapter(delegateAdapter);

        binding.refreshLayout.a(false);
    }

    @Override
    public void initData() {
        binding.refreshLayout.a(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // While a request is still running the gesture is ignored, and the indicator is
                // ended by that request's onFinish.
                if (canRefresh) loadRecommend();
            }
        });
    }

    @Override
    public void loadData() {
        binding.refreshLayout.a(0, 150, 1f);
    }

    private void loadRecommend() {
        ApiClient.getRecommendPageData(getActivity(), new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                canRefresh = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The flag is reset on success and on failure alike.
                canRefresh = true;
                if (binding.refreshLayout.q()) {
                    binding.refreshLayout.m();
                }
            }

            @Override
            public void onResponse(JsonResult json) {
                if (json.isSuccess()) {
                    RecommendData result = JsonUtils.parseValue(json.getResult(),
                            RecommendData.class);
                    if (result != null) {
                        // setAdapters swaps in a completely new set of cells. A null parse result
                        // keeps the cells already shown.
                        delegateAdapter.setAdapters(HomeAdapters.buildRecommendCells(getActivity(), result));
                        delegateAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On a failed response the server's reason is shown as a toast, and the
                    // current cells stay.
                    showToast(json.getReason());
                }
            }
        });
    }

}

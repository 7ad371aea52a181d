/*
 * Fetches the campus wiki page data and renders it as vlayout cells built by
 * HomeAdapters.buildSchoolBaikeCells. initViews attaches a VirtualLayoutManager and a
 * DelegateAdapter to the recycler, and initData installs the refresh listener that calls
 * loadSchoolBaike. A successful response replaces all cells together. canRefresh stops a refresh
 * from beginning while a request is still pending.
 */
package cn.melvorio.v2.common;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.ListFragmentLayoutBinding;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.v2.SchoolBaikeData;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.v2.home.HomeAdapters;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

/**
 * <b>功能描述：</b> 校园百科
 * <br>
 */
public class SchoolBaikeFragment extends BindingFragment {

    private ListFragmentLayoutBinding binding;
    private DelegateAdapter delegateAdapter;
    /**
     * False between a request's onStart and its onFinish, which blocks overlapping refreshes.
     */
    private boolean canRefresh = true;

    public static SchoolBaikeFragment lazyLoad() {
        return new SchoolBaikeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_fragemnt_layout;
    }

    @Override
    public void initViews() {
        binding = (ListFragmentLayoutBinding) getBinding();

        // The recycled-view pool is configured before the layout manager and adapter are set on
        // the recycler.
        HomeAdapters.configureRecycledPool(binding.recyclerview);
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        binding.recyclerview.setLayoutManager(layoutManager);
        // The DelegateAdapter uses the layout manager given to the recycler, because vlayout
        // places its sub-adapters through that manager.
        delegateAdapter = new DelegateAdapter(layoutManager);
        binding.recyclerview.setAdapter(delegateAdapter);

        binding.refreshLayout.a(false);
    }

    @Override
    public void initData() {
        binding.refreshLayout.a(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // A gesture made while a request is running starts nothing, and that request's
                // onFinish closes the indicator.
                if (canRefresh) loadSchoolBaike();
            }
        });
    }

    @Override
    public void loadData() {
        binding.refreshLayout.a(0, 150, 1f);
    }

    private void loadSchoolBaike() {
        ApiClient.getSchoolPageData(getActivity(), new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                canRefresh = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The flag is restored on both success and failure.
                canRefresh = true;
                if (binding.refreshLayout.q()) {
                    binding.refreshLayout.m();
                }
            }

            @Override
            public void onResponse(JsonResult json) {
                if (json.isSuccess()) {
                    SchoolBaikeData result = JsonUtils.parseValue(json.getResult(),
                            SchoolBaikeData.class);
                    if (result != null) {
                        // Every cell is replaced with the newly built set. A null parse result
                        // leaves the cells already shown.
                        delegateAdapter.setAdapters(HomeAdapters.buildSchoolBaikeCells(getActivity(), result));
                        delegateAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure the server's reason is toasted, and the existing cells stay.
                    showToast(json.getReason());
                }
            }
        });
    }
}

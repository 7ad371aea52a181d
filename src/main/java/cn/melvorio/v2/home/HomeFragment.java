/*
 * Fills the home list through a chain of calls. A refresh pull or a reload tap calls locate, which
 * either asks the Tencent location manager for one fix or goes straight to loadHome. loadHome
 * stores the index data in homeBean. loadHeadlines then fetches the headline articles and rebuilds
 * the DelegateAdapter's sections through HomeAdapters. The loading flag blocks a second chain
 * until finishLoading clears it. latitude and longitude keep the last good fix and are 0 before
 * one arrives.
 */
package cn.melvorio.v2.home;

import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.FragmentHomeBinding;
import cn.melvorio.customview.LoadView;
import cn.melvorio.model.HomeBean;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.v2.Article;
import cn.melvorio.ui.SearchActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.util.List;

import lib.permission.PermissionUtils;
import lib.permission.Permissions;

/**
 * 首页: 下拉刷新取 home/indexData(有定位权限时带上位置)，再取教育头条，然后由 HomeAdapters 拼出各栏目
 */
public class HomeFragment extends BindingFragment implements TencentLocationListener {

    private FragmentHomeBinding binding;
    private DelegateAdapter delegateAdapter;
    private TencentLocationManager locationManager;
    private HomeBean homeBean;
    private double latitude;
    private double longitude;
    /**
     * Set by locate and cleared only in finishLoading, so every path of the chain has to end there
     * or later refreshes are ignored.
     */
    private boolean loading = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews() {
        binding = (FragmentHomeBinding) getBinding();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        HomeAdapters.configureRecycledPool(binding.recyclerView);
        delegateAdapter = new DelegateAdapter(layoutManager);
        binding.recyclerView.setAdapter(delegateAdapter);
        HomeAdapters.setupRefreshLayout(getActivity(), binding.refreshLayout);
        binding.refreshLayout.a(false);
    }

    @Override
    public void initData() {
        binding.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(SearchActivity.class);
            }
        });
        binding.refreshLayout.a(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulls made while a chain is running are ignored.
                if (!loading) {
                    locate();
                }
            }
        });
        binding.loadView.setListener(new LoadView.LoadListener() {
            @Override
            public void onReload() {
                if (!loading) {
                    locate();
                }
            }
        });
    }

    @Override
    public void loadData() {
        binding.refreshLayout.a(0, 150, 1f);
    }

    /**
     * 有定位权限时先取一次位置，否则不带位置直接加载
     */
    private void locate() {
        loading = true;
        // Only coarse location permission is checked. Without it, the request carries 0,0 or the
        // last fix.
        if (PermissionUtils.hasPermissions(getActivity(), Permissions.ACCESS_COARSE_LOCATION)) {
            locationManager = TencentLocationManager.getInstance(getActivity());
            // The code takes a nonzero return to mean no fix will arrive, so it loads at once.
            if (locationManager.requestLocationUpdates(TencentLocationRequest.create(), this) != 0) {
                loadHome();
            }
        } else {
            loadHome();
        }
    }

    @Override
    public void onLocationChanged(TencentLocation location, int errorCode, String reason) {
        // Unregistering right away means each refresh takes one fix and calls loadHome once.
        locationManager.removeUpdates(this);
        // On an error code, the previous coordinates are kept and used for the request.
        if (errorCode == 0) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
        loadHome();
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
    }

    private void loadHome() {
        // Coordinates are sent as strings, so before any fix both are "0.0".
        ApiClient.getIndexData(String.valueOf(latitude), String.valueOf(longitude), getActivity(), new ResultCallback() {
            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // A network error ends the chain here, because loadHeadlines is never reached.
                finishLoading(false);
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // homeBean now holds this response even if the headline request fails
                    // afterwards.
                    homeBean = JsonUtils.parseValue(result.getResult(), HomeBean.class);
                    loadHeadlines();
                } else {
                    showToast(result.getReason());
                    // A failed result leaves any earlier homeBean in place, so the old list stays
                    // on screen.
                    finishLoading(false);
                }
            }
        });
    }

    /**
     * 教育头条的前 4 条给首页滚动头条
     */
    private void loadHeadlines() {
        ApiClient.getTreasureList(0, 1, 4, getActivity(), new ResultCallback() {
            // Stays null unless the headline response succeeds, and then HomeAdapters gets no
            // articles.
            private List<Article> articles;

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // The article list is the datas field of the result object.
                    articles = JsonUtils.parseList(JsonUtils.parseValue(result.getResult(),
                            com.alibaba.fastjson.JSONObject.class).getString("datas"), Article.class);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Building here rather than in onResponse means a null articles list reaches
                // HomeAdapters whenever the headline call did not succeed. The rebuild is skipped
                // once the fragment is detached.
                if (getActivity() != null && homeBean != null) {
                    delegateAdapter.setAdapters(HomeAdapters.buildHomeBeanCells(getActivity(), homeBean, articles, null, null));
                    delegateAdapter.notifyDataSetChanged();
                }
                // Counts as loaded whenever any home data exists, even without headlines.
                finishLoading(homeBean != null);
            }
        });
    }

    private void finishLoading(boolean loaded) {
        loading = false;
        if (binding.refreshLayout.q()) {
            binding.refreshLayout.m();
        }
        // On failure, the empty state replaces the list only when no earlier home data exists, so
        // a failed refresh keeps the old list.
        if (loaded) {
            binding.loadView.setStaus(LoadView.STATUS_CONTENT);
        } else if (homeBean == null) {
            // 点击"暂无数据"重新加载
            binding.loadView.setStaus(LoadView.STATUS_EMPTY);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener in case the fragment is destroyed before a fix arrives.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager = null;
        }
    }
}

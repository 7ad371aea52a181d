/*
 * Configures a two-column vlayout grid of agencies, bound with the nearby_agency_item layout, as
 * one page of the discovery pager. The agencies list is created once and shared with the adapter.
 * canScrollVertically always returns false, and setHeaderHeight ignores its argument.
 */
package cn.melvorio.v2.discovery;

import android.databinding.ViewDataBinding;

import cn.melvorio.R;
import cn.melvorio.binding.ListFragmentLayoutBinding;
import cn.melvorio.model.Agency;
import cn.melvorio.v2.common.ScrollableChildFragment;
import cn.melvorio.v2.home.HomeAdapters;
import cn.melvorio.v2.layout.ListBindingAdapter;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class AgencyListFragment extends ScrollableChildFragment {

    private ListFragmentLayoutBinding binding;
    private ListBindingAdapter<Agency> adapter;
    private List<Agency> agencies;

    public static AgencyListFragment lazyLoad() {
        return new AgencyListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_fragemnt_layout;
    }

    @Override
    public void initViews() {
        binding = (ListFragmentLayoutBinding) getBinding();
        HomeAdapters.configureRecycledPool(binding.recyclerview);
        // Created only when null, so a rebuilt view reuses the same list instance that the adapter
        // is given.
        if (agencies == null) agencies = new ArrayList<>();

        // Two columns per row.
        GridLayoutHelper helper = new GridLayoutHelper(2);
        adapter = new ListBindingAdapter<Agency>(agencies, helper, R.layout.nearby_agency_item) {
            @Override
            public void bindItem(ViewDataBinding dataBinding, Agency agencyDto, int position) {
            }
        };
        binding.recyclerview.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {

    }

    @Override
    public void setHeaderHeight(int height) {

    }

    /**
     * When this page is the current one, the delegate that DiscoveryFragment installs reports
     * false for both directions.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }
}

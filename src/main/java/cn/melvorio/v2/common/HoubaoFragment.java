/*
 * Hosts a ViewPager with tabs whose count and titles come from a string array. Position 0 is built
 * by RecommendFragment.lazyLoad, and every other position by SchoolBaikeFragment.lazyLoad.
 * showPage can be called before the view exists: it stores the index in page and moves the pager
 * only once binding is set. initViews applies the stored index after wiring the tabs.
 */
package cn.melvorio.v2.common;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.FragmentHoubaoBinding;

/**
 * 猴宝页: 精选(RecommendFragment)和校园百科(SchoolBaikeFragment)两页
 */
public class HoubaoFragment extends BindingFragment {

    private FragmentHoubaoBinding binding;
    /**
     * 要显示的页，页面还没建好时先记下
     */
    private int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_houbao;
    }

    @Override
    public void initViews() {
        binding = (FragmentHoubaoBinding) getBinding();
        final String[] titles = getResources().getStringArray(R.array.houbao_tab_titles);
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // getCount follows the titles array, so an extra title would produce another
                // SchoolBaikeFragment.
                return position == 0 ? RecommendFragment.lazyLoad() : SchoolBaikeFragment.lazyLoad();
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // The tab labels come from getPageTitle once the tabs are tied to the pager.
        binding.tabLayout.setupWithViewPager(binding.viewpager);
        // This applies a page requested through showPage before the view was built.
        binding.viewpager.setCurrentItem(page);
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
    }

    public void showPage(int page) {
        this.page = page;
        if (binding != null) {
            binding.viewpager.setCurrentItem(page);
        }
    }
}

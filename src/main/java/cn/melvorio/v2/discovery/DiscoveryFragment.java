/*
 * Hosts three tabbed discovery pages (courses, agencies, teachers) inside a scrollable layout with
 * a header. initViews creates the child pages keyed by tab index. loadData builds the pager
 * adapter from those pages and the title array, links the tabs, and hands the scrollable layout a
 * delegate. That delegate asks whichever page is visible whether it can scroll. initViews must run
 * before loadData, because the pager reads the fragments map.
 */
package cn.melvorio.v2.discovery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.DiscoveryLayoutBinding;
import cn.melvorio.v2.common.ScrollableChildFragment;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnScrollChangedListener;

public class DiscoveryFragment extends BindingFragment {

    private DiscoveryLayoutBinding binding;
    /**
     * Keys 0, 1 and 2 match the pager positions and tab indexes.
     */
    private SparseArray<ScrollableChildFragment> fragments;

    public static DiscoveryFragment lazyLoad() {
        return new DiscoveryFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.discovery_layout;
    }

    /**
     * Built in loadData from the map of child pages and the title array.
     */
    private DiscoveryPagerAdapter pagerAdapter;

    @Override
    public void initViews() {
        binding = (DiscoveryLayoutBinding) getBinding();
        // A limit of 3 covers every neighbour of every page, so none of the three pages is torn
        // down when the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(3);

        // Keys 0 to 2 are refilled with new instances every time initViews runs.
        if (fragments == null) fragments = new SparseArray<>();
        fragments.put(0, CourseListFragment.lazyLoad());
        fragments.put(1, AgencyListFragment.lazyLoad());
        fragments.put(2, TeacherListFragment.lazyLoad());

    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        // The child fragment manager is used because these pages are nested inside this fragment.
        pagerAdapter = new DiscoveryPagerAdapter(getChildFragmentManager(),
                fragments,
                getResources().getStringArray(R.array.discovery_title));
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.scrollableLayout.addOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int out, int in, int position) {
            }
        });
        // the header may only scroll when the visible page allows it
        binding.scrollableLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                // The current item is always 0 to 2, which matches the keys, so the lookup finds a
                // page.
                return fragments.get(
                        binding.viewPager.getCurrentItem()).canScrollVertically(direction);
            }
        });
    }

    /**
     * Serves pages and tab titles by position from the map and array handed to it. The title array
     * needs at least as many entries as there are pages, or getPageTitle throws.
     */
    private class DiscoveryPagerAdapter extends FragmentPagerAdapter {

        private SparseArray<ScrollableChildFragment> fragments;
        private String[] titles;

        public DiscoveryPagerAdapter(FragmentManager fm,
                                     SparseArray<ScrollableChildFragment> fragments,
                                     String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instances that initViews created, rather than building new ones.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // The count follows the map size, which is three after initViews.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}

/*
 * Hosts a tabbed search screen: a ViewPager with a tab strip of search pages for courses, agencies
 * and teachers, plus a search box and a close button. initView fetches the binding and the tab
 * titles, initData builds the adapter from those titles and links the tabs to the pager, and
 * initListener wires the input. When the keyboard's search action fires, the typed text is pushed
 * into the three page fragments that the adapter has cached. The adapter keeps its own
 * position-to-fragment map so the activity can reach those fragments, and closing uses a fade-out
 * exit animation.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.SearchBinding;
import cn.melvorio.ui.fragment.AgencySearchFragment;
import cn.melvorio.ui.fragment.CourseSearchFragment;
import cn.melvorio.ui.fragment.TeacherSearchFragment;

import com.lzy.imagepicker.d.c_2;

public class SearchActivity extends BaseActivity {
    private SearchBinding binding;
    /**
     * Created in initData; the search action checks it for null because a search can only reach
     * the pages once initData has run.
     */
    private SearchPagerAdapter pagerAdapter;
    /**
     * Tab labels read from a string array resource in initView; initData hands them to the
     * adapter, so initView must run first.
     */
    private String[] titles;

    @Override
    public int getLayoutId() {
        // Cleared before the layout id is returned; showStatus is a BaseActivity field, so
        // getLayoutId sets this flag as a side effect.
        showStatus = false;
        return R.layout.search_layout;
    }

    @Override
    public void initView() {
        binding = (SearchBinding) getViewDataBinding();
        c_2.a(this, ContextCompat.getColor(this, R.color.white_), 10);
        titles = getResources().getStringArray(R.array.search_titles);
        // Keeps pages within four positions of the current one attached instead of destroying
        // their views, so the search pages keep their state while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(4);
    }

    @Override
    public void initListener() {
        binding.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled and returning true consumes it; any other
                // action returns false so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The soft keyboard is hidden before the query is dispatched.
                    cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(binding.getRoot());
                    // pass the keyword on to every search page
                    if (pagerAdapter != null) {
                        // getItem() creates and caches the fragment on its first call for a position, so
                        // every page gets the keyword, even one whose tab was never opened.
                        Fragment fragment1 = pagerAdapter.getItem(0);
                        if (fragment1 != null && fragment1 instanceof CourseSearchFragment) {
                            ((CourseSearchFragment) fragment1).search(binding.etSearch.getText().toString());
                        }
                        // The agency page takes the keyword through setSearchKeyword rather than
                        // search; the text is read again from the field for each page, so all
                        // three get the same string.
                        Fragment fragment2 = pagerAdapter.getItem(1);
                        if (fragment2 != null && fragment2 instanceof AgencySearchFragment) {
                            ((AgencySearchFragment) fragment2).setSearchKeyword(binding.etSearch.getText().toString());
                        }
                        Fragment fragment3 = pagerAdapter.getItem(2);
                        if (fragment3 != null && fragment3 instanceof TeacherSearchFragment) {
                            ((TeacherSearchFragment) fragment3).search(binding.etSearch.getText().toString());
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getCount() follows the length of titles, while getItem() builds fragments only for positions
        // 0, 1 and 2.
        pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager(), titles);
        binding.viewPager.setAdapter(pagerAdapter);
        // The tab strip takes its labels from getPageTitle, so tabs show the titles entries in
        // adapter order.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Keeps a SparseArray of fragments by position so the activity can reach the instances the
     * pager uses; the FragmentPagerAdapter base decides when getItem is called for display.
     */
    private class SearchPagerAdapter extends FragmentPagerAdapter {
        private SparseArray<Fragment> fragments;
        private String[] titles;

        public SearchPagerAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            this.titles = titles;
            fragments = new SparseArray<>();
        }

        // fragments are created once per position and cached
        @Override
        public Fragment getItem(int position) {
            if (fragments.get(position) == null) {
                switch (position) {
                    case 0:
                        CourseSearchFragment fragment1 = new CourseSearchFragment();
                        fragments.put(position, fragment1);
                        break;
                    case 1:
                        AgencySearchFragment fragment2 = new AgencySearchFragment();
                        fragments.put(position, fragment2);
                        break;
                    case 2:
                        TeacherSearchFragment fragment3 = new TeacherSearchFragment();
                        fragments.put(position, fragment3);
                        break;
                }
            }
            // For any position other than 0, 1 or 2 nothing is stored, so this returns null.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a configuration change the FragmentManager can hand back a restored fragment
            // without calling getItem; storing it here replaces the cached entry, so a search
            // reaches the fragment actually attached to the pager.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes titles directly, so position must be below titles.length, which getCount
            // reports to the pager.
            return titles[position];
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish() so the closing transition is a fade-out, with 0 meaning no
        // enter animation for the screen underneath.
        overridePendingTransition(0, R.anim.fade_out);
    }
}

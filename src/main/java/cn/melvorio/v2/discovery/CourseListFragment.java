/*
 * Configures a two-column vlayout grid of courses, bound with the public_course_item_v2 layout, as
 * one page of the discovery pager. The courses list is created once and passed to the adapter.
 * canScrollVertically always answers false, and setHeaderHeight makes no use of the height.
 */
package cn.melvorio.v2.discovery;

import android.databinding.ViewDataBinding;

import cn.melvorio.R;
import cn.melvorio.binding.ListFragmentLayoutBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.v2.common.ScrollableChildFragment;
import cn.melvorio.v2.home.HomeAdapters;
import cn.melvorio.v2.layout.ListBindingAdapter;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class CourseListFragment extends ScrollableChildFragment {

    private ListFragmentLayoutBinding binding;
    private ListBindingAdapter<CourseInfo> adapter;
    private List<CourseInfo> courses;

    public static CourseListFragment lazyLoad() {
        return new CourseListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_fragemnt_layout;
    }

    @Override
    public void initViews() {
        binding = (ListFragmentLayoutBinding) getBinding();
        HomeAdapters.configureRecycledPool(binding.recyclerview);
        // Created only when null, so the same list instance is kept across view rebuilds.
        if (courses == null) courses = new ArrayList<>();

        // Courses are laid out two per row.
        GridLayoutHelper helper = new GridLayoutHelper(2);
        adapter = new ListBindingAdapter<CourseInfo>(courses, helper, R.layout.public_course_item_v2) {
            @Override
            public void bindItem(ViewDataBinding dataBinding,
                                 CourseInfo course,
                                 int position) {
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
     * This constant false is what DiscoveryFragment's delegate receives whenever this page is
     * current.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }
}

/*
 * Configures a single-column vlayout list of teachers, bound with the nearby_teacher_item layout,
 * as one page of the discovery pager. The teachers list is created once and handed to the adapter.
 * canScrollVertically always reports false, and setHeaderHeight ignores its input.
 */
package cn.melvorio.v2.discovery;

import android.databinding.ViewDataBinding;

import cn.melvorio.R;
import cn.melvorio.binding.ListFragmentLayoutBinding;
import cn.melvorio.model.HomeFindTeacherDto;
import cn.melvorio.v2.common.ScrollableChildFragment;
import cn.melvorio.v2.home.HomeAdapters;
import cn.melvorio.v2.layout.ListBindingAdapter;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class TeacherListFragment extends ScrollableChildFragment {

    private ListFragmentLayoutBinding binding;
    private List<HomeFindTeacherDto> teachers;
    private ListBindingAdapter<HomeFindTeacherDto> adapter;

    public static TeacherListFragment lazyLoad() {
        return new TeacherListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_fragemnt_layout;
    }

    @Override
    public void initViews() {
        binding = (ListFragmentLayoutBinding) getBinding();
        HomeAdapters.configureRecycledPool(binding.recyclerview);
        // Created only when null, so the same instance is kept and shared with the adapter.
        if (teachers == null) teachers = new ArrayList<>();

        // A linear helper stacks one teacher per row, unlike the two-column grids on the other
        // discovery pages.
        LinearLayoutHelper helper = new LinearLayoutHelper();
        adapter =
                new ListBindingAdapter<HomeFindTeacherDto>(teachers,
                        helper,
                        R.layout.nearby_teacher_item) {
                    @Override
                    public void bindItem(ViewDataBinding dataBinding,
                                         HomeFindTeacherDto teacher,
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
     * This constant false is passed on by DiscoveryFragment's delegate whenever the teacher page
     * is current.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return false;
    }
}

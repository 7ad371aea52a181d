/*
 * Shows an agency's courses as two pages in a ViewPager, kept in step with a two-button radio
 * group so that tapping a button or swiping a page updates the other. The agency comes from the
 * static AgencyDetail.agencyInfo read in initViews, so that field must be set before loadData
 * builds the pager adapter from its id, avatar and name. setHeaderHeight sizes a spacer view to
 * the given header height, and only after that does lazyLoad report true. Vertical scroll checks
 * are answered by the page currently shown.
 */
package cn.melvorio.ui.fragment;

import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.melvorio.R;
import cn.melvorio.adapter.CoursePagerAdapter;
import cn.melvorio.binding.AgencyCourseFragmentBinding;
import cn.melvorio.model.AgencyInfo;
import cn.melvorio.model.UserBase;
import cn.melvorio.ui.AgencyDetail;
import cn.melvorio.v2.common.ScrollableChildFragment;

/*
 * 机构的课程列表
 */
public class AgencyCourseFragment extends ScrollableChildFragment {

    private AgencyCourseFragmentBinding binding;

    private CoursePagerAdapter pagerAdapter;

    private AgencyInfo agencyInfo;

    /**
     * Stays false until setHeaderHeight has run once; lazyLoad returns it.
     */
    private boolean heightApplied = false;

    @Override
    public int getLayoutId() {
        return R.layout.agency_course_fragment;
    }

    @Override
    public void initViews() {
        binding = (AgencyCourseFragmentBinding) getBinding();
        agencyInfo = AgencyDetail.agencyInfo;
    }

    @Override
    public void initData() {
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Buttons map to fixed page indices: online is page 0 and offline is page 1.
                // Passing false switches pages without the scroll animation.
                switch (checkedId) {
                    case R.id.radio_online:
                        binding.viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.radio_offline:
                        binding.viewPager.setCurrentItem(1, false);
                        break;
                    default:
                        break;
                }
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the radio handler in the other direction. Checking a button fires
                // onCheckedChanged, which then asks for the page that is already current.
                switch (position) {
                    case 0:
                        binding.radioOnline.setChecked(true);
                        break;
                    case 1:
                        binding.radioOffline.setChecked(true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public boolean lazyLoad() {
        return heightApplied;
    }

    @Override
    public void setHeaderHeight(int headerHeight) {
        // The spacer at the top of the layout takes exactly the header height, which reserves that
        // much room above the pager content.
        ViewGroup.LayoutParams layoutParams = binding.space.getLayoutParams();
        layoutParams.height = headerHeight;
        binding.space.setLayoutParams(layoutParams);
        heightApplied = true;
    }

    @Override
    public void loadData() {
        UserBase userBase = new UserBase();
        userBase.setId(agencyInfo.getId());
        userBase.setAvatar(agencyInfo.getAvatar());
        userBase.setName(agencyInfo.getAgencyName());
        // The child fragment manager is used because the course pages live inside this fragment.
        pagerAdapter = new CoursePagerAdapter(getChildFragmentManager(), userBase);
        binding.viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // pagerAdapter exists only after loadData, and each page is cast to AgencyCourseFragment2.
        // The result is that page's own canScrollVertically for the same direction.
        AgencyCourseFragment2 fragment = (AgencyCourseFragment2) pagerAdapter.getFragment(binding.viewPager.getCurrentItem());
        return fragment.canScrollVertically(direction);
    }
}

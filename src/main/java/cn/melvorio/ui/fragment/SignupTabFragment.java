/*
 * Hosts a two-page ViewPager for a course, with page 0 under the signup radio button and page 1
 * under the audition one, and keeps the radio group and the pager on the same page. The pager
 * adapter is built in initViews from the child fragment manager and the course in the arguments,
 * and it is attached only in loadData. setHeaderHeight sizes a spacer and sets the flag that
 * lazyLoad reports. canScroll forwards scroll checks to whichever page fragment is current.
 */
package cn.melvorio.ui.fragment;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import cn.melvorio.R;
import cn.melvorio.adapter.CourseInfoPagerAdapter;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.SignupDetailFragmentBinding;
import cn.melvorio.model.CourseInfo;

public class SignupTabFragment extends BindingFragment {

    private SignupDetailFragmentBinding binding;
    private CourseInfo course;
    private CourseInfoPagerAdapter adapter;

    private boolean headerSet = false;

    @Override
    public int getLayoutId() {
        return R.layout.signup_detail_fragment;
    }

    @Override
    public void initViews() {
        binding = (SignupDetailFragmentBinding) getBinding();

        course = getArguments().getParcelable("intent_object");
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        adapter = new CourseInfoPagerAdapter(getChildFragmentManager(), course);

    }

    @Override
    public void initData() {
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.radio_signup:
                        // Passing false jumps straight to the page without a smooth scroll.
                        binding.viewPager.setCurrentItem(0, false);
                        break;
                    case R.id.radio_audition:
                        binding.viewPager.setCurrentItem(1, false);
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
                // Swiping the pager updates the radio buttons; positions other than 0 and 1 leave
                // them unchanged.
                switch (position) {
                    case 0:
                        binding.radioSignup.setChecked(true);
                        break;
                    case 1:
                        binding.radioAudition.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public boolean lazyLoad() {
        return headerSet;
    }

    /**
     * 设置头部Header
     *
     * @param height
     */
    public void setHeaderHeight(int height) {
        ViewGroup.LayoutParams params = binding.space.getLayoutParams();
        params.height = height;
        binding.space.setLayoutParams(params);
        headerSet = true;
    }

    @Override
    public void loadData() {
        // The page fragments are created only once this adapter is attached.
        binding.viewPager.setAdapter(adapter);
    }

    public boolean canScroll(int direction) {
        // Only StudentListFragment and AuditionListFragment pages are asked; a missing page or a
        // page of any other type reports false.
        Fragment fragment = adapter.getFragment(binding.viewPager.getCurrentItem());
        if (fragment != null) {
            if (fragment instanceof StudentListFragment) {
                return ((StudentListFragment) fragment).canScrollVertically(direction);
            } else if (fragment instanceof AuditionListFragment) {
                return ((AuditionListFragment) fragment).canScrollVertically(direction);
            }
        }
        return false;
    }
}

/*
 * Hosts a two-page ViewPager that a radio group switches between. radio_me maps to page 0 and
 * radio_student to page 1, and each listener keeps the other control in step. The pager adapter is
 * built in initViews but only attached in loadData. getCourseFragment gives callers the page 0
 * fragment.
 */
package cn.melvorio.ui.fragment;

import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import cn.melvorio.R;
import cn.melvorio.adapter.CourseOrderPagerAdapter;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.QuitCourseFragmentBinding;

public class QuitCourseFragment extends BindingFragment {

    private QuitCourseFragmentBinding binding;
    private CourseOrderPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.t_quit_course_fragment;
    }

    @Override
    public void initViews() {
        binding = (QuitCourseFragmentBinding) getBinding();

        pagerAdapter = new CourseOrderPagerAdapter(getChildFragmentManager());
    }

    @Override
    public void initData() {
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int i) {
                switch (i) {
                    case R.id.radio_student:
                        // Switches without animation. If the page changes, onPageSelected checks
                        // the button that is already checked, so the two listeners stop after one
                        // round.
                        binding.viewPager.setCurrentItem(1, false);
                        break;
                    case R.id.radio_me:
                        binding.viewPager.setCurrentItem(0, false);
                        break;
                }
            }
        });

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Page indices must match the radio mapping used in onCheckedChanged above.
                switch (i) {
                    case 0:
                        binding.radioMe.setChecked(true);
                        break;
                    case 1:
                        binding.radioStudent.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public void loadData() {
        // The adapter is attached here, after initViews has created it.
        binding.viewPager.setAdapter(pagerAdapter);
    }

    public CourseOrderFragment2 getCourseFragment() {
        // Returns null until initViews has created the adapter. The cast needs page 0 to be a
        // CourseOrderFragment2.
        return pagerAdapter != null ? (CourseOrderFragment2) pagerAdapter.getFragment(0) : null;
    }
}

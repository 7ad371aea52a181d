/*
 * Shows a student's basic profile, taken from the intent_object parcelable argument, inside a
 * scrollable host. setHeaderHeight sizes a spacer view and marks the fragment ready, and lazyLoad
 * reports that mark. loadData fills each info row through bindInfo, and canScrollVertically passes
 * the scroll view's state to the host.
 */
package cn.melvorio.ui.fragment;

import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.StudentBaseBinding;
import cn.melvorio.model.StudentInfo;
import cn.melvorio.util.StringUtils;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

/**
 * Describe:个人基础信息
 */

public class StudentBaseFragment extends BindingFragment implements CanScrollVerticallyDelegate {
    private StudentBaseBinding binding;

    private boolean heightSet = false;

    @Override
    public int getLayoutId() {
        return R.layout.student_base_layout;
    }

    @Override
    public void initViews() {
        binding = (StudentBaseBinding) getBinding();
    }

    @Override
    public void initData() {

    }

    public boolean lazyLoad() {
        return heightSet;
    }

    @Override
    public void loadData() {
        // The profile comes from the arguments rather than a request, and bindInfo expects it to
        // be non-null.
        StudentInfo studentInfo = getArguments().getParcelable("intent_object");

        bindInfo(studentInfo);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false when the scroll view field is null; otherwise it answers for the given
        // direction.
        return binding.scrollView != null && binding.scrollView.canScrollVertically(direction);
    }

    public void setHeaderHeight(int height) {
        // Sets the spacer's layout height to the given value and records that the height is set.
        ViewGroup.LayoutParams layoutParams = binding.space.getLayoutParams();
        layoutParams.height = height;
        binding.space.setLayoutParams(layoutParams);


        heightSet = true;
    }

    private void bindInfo(StudentInfo studentInfo) {
        binding.infoName.setInfo(studentInfo.getRealName());
        binding.infoNickname.setInfo(studentInfo.getNickName());
        // Gender 0 shows "女" and 1 shows "男"; any other value leaves the sex row untouched.
        if (studentInfo.getGender() == 0) {
            binding.infoSex.setInfo("女");
        } else if (studentInfo.getGender() == 1) {
            binding.infoSex.setInfo("男");
        }

        // Province and city are each passed through nullToEmpty and joined by a space, so a
        // missing city gives the province followed by a space.
        binding.infoArea.setInfo(StringUtils.nullToEmpty(studentInfo.getProvinceName()) + " " + StringUtils.nullToEmpty(studentInfo.getCityName()));
        binding.infoSchool.setInfo(studentInfo.getSchoolName());
        binding.infoGrade.setInfo(studentInfo.getGradeName());
    }
}

/*
 * Shows a teacher's summary card for the course passed in the fragment arguments. initViews reads
 * the CourseInfo, initData makes the teacher row open TeacherDetail, and loadData fetches the
 * teacher's course detail through ApiClient. That response fills the avatar, name, signature,
 * badges, counts and experience, then fades in the scroll view. The canLoad flag is cleared when
 * the request starts and set again when it finishes, so loadData starts no second request while
 * one is running. canScrollVertically lets an outer scrollable container ask whether the inner
 * scroll view can still move.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.TeacherBaseLayoutBinding;
import cn.melvorio.model.CourseDetailTeacher;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PersonalRecord;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.TeacherDetail;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

import com.lzy.okgo.request.base.Request;

import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class TeacherBaseFragment extends BindingFragment implements CanScrollVerticallyDelegate {
    private TeacherBaseLayoutBinding binding;
    /**
     * False from the request's onStart until its onFinish; loadData skips lazyLoad while it is
     * false.
     */
    private boolean canLoad = true;
    /**
     * Read in initViews; the click handler and lazyLoad both read its teacher id, so it must be
     * set before either runs.
     */
    private CourseInfo courseInfo;

    @Override
    public int getLayoutId() {
        return R.layout.teacher_base_layout;
    }

    @Override
    public void initViews() {
        binding = (TeacherBaseLayoutBinding) getBinding();
        // Needs an arguments bundle holding a Parcelable under "intent_object"; without arguments
        // getArguments() is null and this line throws.
        courseInfo = getArguments().getParcelable("intent_object");
    }

    @Override
    public void initData() {
        binding.rlTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TeacherDetail.class);
                intent.putExtra("intent_string_one", courseInfo.getTeacherId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        if (canLoad) {
            lazyLoad();
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false when the scroll view is absent, so the outer container handles the scroll;
        // the direction sign follows View.canScrollVertically (negative up, positive down).
        return binding.tScroll != null && binding.tScroll.canScrollVertically(direction);
    }

    private void lazyLoad() {
        ApiClient.getTeacherCourseDetail(courseInfo.getTeacherId(), getActivity(), new ResultCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                canLoad = false;
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    // If parsing gives null, no view is touched and the scroll view stays hidden.
                    CourseDetailTeacher detailTeacher = JsonUtils.parseValue(jsonResult.getResult(), CourseDetailTeacher.class);
                    if (detailTeacher != null) {
                        ImageLoader.loadImage(getActivity(), detailTeacher.getAvatar(), binding.ivHead);
                        binding.tvName.setText(detailTeacher.getRealName());
                        binding.tvQianming.setText(StringUtils.nullToEmpty(detailTeacher.getPersonalSignature()));
                        // The badge is only ever made visible here, never hidden again.
                        if (detailTeacher.getCertStatus() == 4) {
                            binding.ivAuthen.setVisibility(View.VISIBLE);
                        }
                        String tvFensi = "粉丝" + detailTeacher.getCountFans();//粉丝
                        // Any positive deposit type shows the badge; type 2 uses deposit_bg_two
                        // and every other positive value uses deposit_bg_one.
                        if (detailTeacher.getDepositType() > 0) {
                            binding.ivDeposit.setVisibility(View.VISIBLE);//展示保证金
                            if (detailTeacher.getDepositType() == 2) {
                                binding.ivDeposit.setImageResource(R.drawable.deposit_bg_two);
                            } else {
                                binding.ivDeposit.setImageResource(R.drawable.deposit_bg_one);
                            }
                        }
                        ImageLoader.loadImage(getActivity(), detailTeacher.getRankImageUrl(), binding.ivRank);
                        // For example, a course total of 12 and 30 fans gives "课时12|粉丝30".
                        String tvFans = "课时" + detailTeacher.getCourseTotalNum() + "|" + tvFensi;
                        binding.tvFansNum.setText(tvFans);

                        List<PersonalRecord> records = detailTeacher.getTeacherExperience();
                        //个人经历
                        StringBuffer buffer = new StringBuffer();
                        // Each record becomes "start/end:description", with a newline between
                        // entries but none after the last; two records give exactly two lines.
                        for (int i = 0; i < records.size(); i++) {
                            PersonalRecord record = records.get(i);
                            if (i == records.size() - 1) {
                                buffer.append(DateUtils.formatDate(record.getExperienceStart()) + "/" +
                                        DateUtils.formatDate(record.getExperienceEnd()) + ":" + record.getExperienceDescription());
                            } else {
                                buffer.append(DateUtils.formatDate(record.getExperienceStart()) + "/" +
                                        DateUtils.formatDate(record.getExperienceEnd()) + ":" + record.getExperienceDescription() + "\n");
                            }

                        }
                        binding.tvLvli.setText(buffer.toString());

                        //数据准备完成后展示
                        binding.tScroll.setVisibility(View.VISIBLE);
                        // The scroll view is revealed only after every field is bound, so the user
                        // never sees a half-filled card.
                        binding.tScroll.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in));
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or failure, so a later loadData can retry after an error.
                canLoad = true;
                binding.progressBar.setVisibility(View.GONE);
            }
        });
    }

}

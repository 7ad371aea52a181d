/*
 * Shows the detail of one student's topic demand from the HomeFindStudentDto passed under
 * "intent_object", following the same flow as HomeFindStudentLongDetail. initData starts two
 * independent loads: loadCourse requests the demand, then its style tags, and only then calls
 * bindCourse, while loadStudent fills the student header and stores userInfo. The accept button
 * routes users with no stored user_id to login, agency teachers to a toast, and everyone else to
 * TAcceptCourse with the dto. onNewIntent replaces the dto and reloads only the course block;
 * onActivityResult handles the return from login.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.HomeFindStudentShortBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.HomeFindStudentDto;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.SimpleUserInfo;
import cn.melvorio.model.StyleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生专题需求详情
 */
public class HomeFindStudentShortDetail extends BaseActivity {
    private HomeFindStudentShortBinding binding;
    /**
     * Set from the launching intent in initView and replaced in onNewIntent; the title, course id
     * and student id used by every request and click come from it.
     */
    private HomeFindStudentDto studentDto;
    private List<String> courseTags;
    /**
     * Stays null until loadStudent parses a user; only the profile click depends on it.
     */
    private SimpleUserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.home_find_student_short;
    }

    @Override
    public void initView() {
        binding = (HomeFindStudentShortBinding) getViewDataBinding();
        if (courseTags == null) {
            courseTags = new ArrayList<>();
        }
        studentDto = getIntent().getParcelableExtra("intent_object");
        binding.titleBar.tvTitle.setText(studentDto.getTitle());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            studentDto = intent.getParcelableExtra("intent_object");
            binding.titleBar.tvTitle.setText(studentDto.getTitle());
            // The student header and userInfo are not reloaded, so they keep the values from the
            // earlier loadStudent.
            loadCourse();
        }
    }

    @Override
    public void initListener() {
        binding.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored id is turned into a string first; an empty stored value means no
                // login, so login starts with LOGIN_REQ_CODE_ME, matched in onActivityResult.
                if (TextUtils.isEmpty(String.valueOf(PrefUtils.getValue(HomeFindStudentShortDetail.this, "user_id", "")))) {
                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                } else {
                    // A non-empty agencyId on the shared baseInfo marks an agency teacher; for
                    // them the toast replaces the accept screen.
                    if (null != Constant.baseInfo && !TextUtils.isEmpty(Constant.baseInfo.agencyId)) {
                        showToast("您是机构老师,无法使用该功能");
                    } else {
                        goActivity(TAcceptCourse.class, studentDto);
                    }

                }
            }
        });

        binding.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != userInfo) {
                    String nickName = userInfo.getNickName();
                }
                // Chat opens with the dto's student id whether or not the profile has loaded.
                goChatActivity(studentDto.getStudentId());
            }
        });

        binding.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that arrive before loadStudent has returned a user do nothing.
                if (null != userInfo) {
                    Intent intent = new Intent(HomeFindStudentShortDetail.this, StudentDetail.class);
                    intent.putExtra("intent_string_one", studentDto.getStudentId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // This role check is repeated in onActivityResult once login returns.
        if (Constant.UUROLE == 0) {
            binding.llBottom.setVisibility(View.GONE);
        }
        loadCourse();
        loadStudent();
    }

    private void loadCourse() {
        // The style request is made only after the demand request succeeds, and bindCourse runs
        // only when both succeed; a failure at either step leaves the course views untouched. info
        // is final so the inner callback can pass it on.
        ApiClient.getPublishedDemandByCourse(studentDto.getCourseId(), this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    final CourseInfo info = JsonUtils.parseCourseInfo(String.valueOf(result.getResult()));
                    ApiClient.getCourseStyleByRelation(studentDto.getCourseId(), new ResultCallback() {
                        @Override
                        public void onResponse(JsonResult result) {
                            if (result.isSuccess()) {
                                List<StyleItem> list = JsonUtils.parseList(String.valueOf(result.getResult()), StyleItem.class);
                                bindCourse(info, list);
                            }
                        }
                    }, HomeFindStudentShortDetail.this);
                }
            }
        });
    }

    private void loadStudent() {
        ApiClient.getUserPublicInfo(studentDto.getStudentId(), this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    userInfo = JsonUtils.parseSimpleUserInfo(String.valueOf(result.getResult()));
                    if (userInfo != null) {
                        ImageLoader.loadSmallCircleImage(HomeFindStudentShortDetail.this,
                                userInfo.getAvatar(), binding.ivHead);
                        binding.tvName.setText(StringUtils.nullToEmpty(userInfo.getNickName()));
                        // An empty or null signature hides the line instead of showing a blank
                        // one.
                        if (TextUtils.isEmpty(userInfo.getPersonalSignature())) {
                            binding.tvSign.setVisibility(View.GONE);
                        } else {
                            binding.tvSign.setText(StringUtils.nullToEmpty(userInfo.getPersonalSignature()));
                        }
                    }
                }
            }
        });
    }

    /**
     * Unlike the long-term screen, this fills proInfo with the course title and guards title and
     * description with nullToEmpty, so a missing value shows as blank text.
     */
    private void bindCourse(CourseInfo info, List<StyleItem> list) {
        binding.infoType.setInfo("专题需求");
        binding.tvTime.setText(DateUtils.getTimeAgo(info.getCreateTime()));
        binding.infoGrade.setInfo(info.getGradeName());
        binding.infoSub.setInfo(info.getSubjectName());
        binding.proInfo.setText(StringUtils.nullToEmpty(info.getTitle()));
        binding.descInfo.setText(StringUtils.nullToEmpty(info.getDesireDescription()));

        StringBuffer sb = new StringBuffer();
        // Builds a comma-separated list with no trailing comma: styles X and Y give "X,Y", one
        // style gives "X", and no styles give an empty string.
        for (int i = 0; i < list.size(); i++) {
            StyleItem styleItem = list.get(i);
            if (i == list.size() - 1) {
                sb.append(styleItem.styleValue);
            } else {
                sb.append(styleItem.styleValue + ",");
            }
        }
        binding.infoYaoqiu.setText(sb.toString());

        // Shown as one "start/end" string, with each side formatted by DateUtils.formatDate.
        binding.infoDate.setInfo(DateUtils.formatDate(info.getStartDate()) + "/" + DateUtils.formatDate(info.getEndDate()));
        String expect_school_time = info.getExpectSchoolTime();
        courseTags.clear();
        // Expected time and price are written only when non-empty, so an empty value leaves the
        // view's existing text in place.
        if (!TextUtils.isEmpty(expect_school_time)) {
            binding.descTime.setText(expect_school_time);
        }

        if (!TextUtils.isEmpty(info.getEndurePrice())) {
            binding.infoPrice.setInfo("¥:" + info.getEndurePrice());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Only the login request from the accept button is handled; resultCode is not checked,
            // so any returned data triggers the broadcast and the role check.
            if (requestCode == Constant.LOGIN_REQ_CODE_ME) {
                sendBroadcast(new Intent("loginout_at_other_action"));
                if (Constant.UUROLE == 0) {
                    binding.llBottom.setVisibility(View.GONE);
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

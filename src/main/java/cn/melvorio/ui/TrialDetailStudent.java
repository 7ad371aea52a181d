/*
 * Shows one trial-lesson order from the student side, built from the TrialClass parcel in the
 * launching Intent under "intent_object". In initData the order fields and the student's name and
 * avatar come straight from that object, while the student's rank badge is fetched afterwards from
 * the server's public user info. Click handlers reuse the same object to open a chat with the
 * student, the audition-time screen or the student detail screen.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.TrialDetailStudentBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.SimpleUserInfo;
import cn.melvorio.model.TrialClass;

public class TrialDetailStudent extends BaseActivity {
    private TrialDetailStudentBinding binding;
    private TrialClass trialClass;

    @Override
    public int getLayoutId() {
        return R.layout.trial_detail_student;
    }

    @Override
    public void initView() {
        binding = (TrialDetailStudentBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("试听详情");
        // Read once here and used by every listener and by initData, so the launching Intent is
        // expected to carry it.
        trialClass = getIntent().getParcelableExtra("intent_object");

    }

    @Override
    public void initListener() {
        //聊天
        binding.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chat is keyed by the student's id, the same id used for the detail screen
                // and the rank lookup.
                goChatActivity(trialClass.getStudentId());
            }
        });
        //预约时间
        binding.tvSettime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TrialDetailStudent.this, SetAuditionTime.class);
                // The whole order is forwarded under the same "intent_object" key this screen
                // reads it from.
                intent.putExtra("intent_object", trialClass);
                startActivity(intent);
            }
        });
        //学生详情
        binding.rlPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TrialDetailStudent.this, StudentDetail.class);
                // StudentDetail gets only the id, under the "intent_string_one" extra.
                intent.putExtra("intent_string_one", trialClass.getStudentId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tvExpectTime.setText(DateUtils.formatDateTime(trialClass.getExpectTime()));
        binding.tvPrice.setText(trialClass.getPrice() + "");
        binding.tvGrade.setText(trialClass.getGradeName());
        binding.tvSubject.setText(trialClass.getSubjectName());
        binding.descInfo.setText(trialClass.getDetail());

        // Name and avatar come from the order itself, so they show at once; only the rank needs
        // the request below.
        ImageLoader.loadSmallCircleImage(this, trialClass.getStudentAvatar(), binding.ivHead);
        binding.tvName.setText(trialClass.getStudentName());
        binding.tvOrderTime.setText("创建时间:"+DateUtils.formatDateTime(trialClass.getCreateTime()));
        //加载学生信息
        loadStudentInfo();
    }

    /**
     * 加载信息
     */
    private void loadStudentInfo() {
        ApiClient.getUserPublicInfo(trialClass.getStudentId(), this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    SimpleUserInfo studentInfo = JsonUtils.parseSimpleUserInfo(String.valueOf(result.getResult()));
                    // Rank image and name are set only on success with a non-null parse; otherwise
                    // the rank views keep their layout defaults.
                    if (studentInfo != null) {
                        //展示学生等级
                        ImageLoader.loadImage(TrialDetailStudent.this, studentInfo.getRankImageUrl(), binding.ivRank);
                        binding.tvRank.setText(studentInfo.getRankName());
                    }
                }
            }
        });
    }
}

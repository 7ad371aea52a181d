/*
 * Shows one trial-lesson order from the agency side, using the TrialClass parcel passed in the
 * launching Intent under "intent_object". initView keeps that object in a field. initData copies
 * its fields into the layout, then asks the server for the agency's public profile to fill the
 * agency header. The two click listeners open the teacher or agency detail screen with ids taken
 * from the same object, so every handler depends on the Intent carrying it.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.TrialDetailTeacherBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.SimpleUserInfo;
import cn.melvorio.model.TrialClass;

/**
 * 机构试听订单
 */
public class TrialDetailAgency extends BaseActivity {

    private TrialDetailTeacherBinding binding;
    /**
     * Order shown on this screen; read once from the Intent and shared by the listeners, initData
     * and the agency lookup.
     */
    private TrialClass trialClass;

    @Override
    public int getLayoutId() {
        return R.layout.trial_detail_teacher;
    }

    @Override
    public void initView() {
        binding = (TrialDetailTeacherBinding) getViewDataBinding();
        trialClass = getIntent().getParcelableExtra("intent_object");
        binding.titleBar.tvTitle.setText("试听详情");
    }

    @Override
    public void initListener() {
        binding.infoPep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TrialDetailAgency.this, TeacherDetail.class);
                // Detail screens receive their id under the shared "intent_string_one" extra key.
                intent.putExtra("intent_string_one", trialClass.getTeacherId());
                startActivity(intent);
            }
        });
        binding.rlAgency.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TrialDetailAgency.this, AgencyDetail.class);
                intent.putExtra("intent_string_one", trialClass.getAgencyId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //老师信息显示
        if (!TextUtils.isEmpty(trialClass.getTeacherId())) {
            binding.infoPep.setVisibility(View.VISIBLE);
            binding.tvRoleName.setText(trialClass.getTeacherName());
            ImageLoader.loadSmallCircleImage(this, trialClass.getTeacherAvatar(), binding.ivAvter);
        }

        binding.tvExpectTime.setText(DateUtils.formatDateTime(trialClass.getExpectTime()));
        // Concatenating with an empty string hands setText text rather than a number.
        binding.tvPrice.setText(trialClass.getPrice() + "");
        binding.tvGrade.setText(trialClass.getGradeName());
        binding.tvSubject.setText(trialClass.getSubjectName());
        binding.descInfo.setText(trialClass.getDetail());

        binding.tvOrderTime.setText("创建时间:"+DateUtils.formatDateTime(trialClass.getCreateTime()));

        loadAgencyInfo();//加载机构信息
    }

    /**
     * 加载机构信息
     */
    private void loadAgencyInfo() {
        // Agency header views change only when the request succeeds and the payload parses to a
        // non-null SimpleUserInfo; otherwise they keep their layout defaults and no message is
        // shown.
        ApiClient.getUserPublicInfo(trialClass.getAgencyId(), this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // The result is passed through String.valueOf so the parser always gets a
                    // string, whatever type getResult returns.
                    SimpleUserInfo agencyInfo = JsonUtils.parseSimpleUserInfo(String.valueOf(result.getResult()));
                    if (agencyInfo != null) {
                        //设置图像
                        ImageLoader.loadSmallCircleImage(TrialDetailAgency.this, agencyInfo.getAvatar(), binding.ivHead);
                        //粉丝数
                        binding.tvCountfans.setText("粉丝" + agencyInfo.getCountFans());
                        //评分
                        binding.tvScore.setText("评分" + agencyInfo.getScore());
                        //机构名称
                        binding.tvName.setText(agencyInfo.getNickName());
                    }
                }
            }
        });
    }
}

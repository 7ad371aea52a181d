/*
 * Shows an About screen whose three rows open either an in-app web page or the feedback screen.
 * The binding stored in initView is what initListener attaches its click handlers to, so it has to
 * be set before the listeners are added.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.AboutLayoutBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.util.ApiClient;

public class AboutActivity extends BaseActivity {

    private AboutLayoutBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.about_layout;
    }

    @Override
    public void initView() {
        // The base class builds the binding from the layout id returned above, so this cast holds
        // only while that id is about_layout.
        binding = (AboutLayoutBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("关于");
    }

    @Override
    public void initListener() {
        binding.rlPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page address travels in the intent_string_url extra, the same key the FAQ
                // row below uses.
                Intent webIntent = new Intent(AboutActivity.this, WebActivity.class);
                // Constant.UUROLE chooses the agreement: role 1 gets the teacher agreement URL,
                // and every other value gets the student one.
                if (Constant.UUROLE == 1) {
                    webIntent.putExtra("intent_string_url", ApiClient.getTeacherAgreementUrl());
                } else {
                    webIntent.putExtra("intent_string_url", ApiClient.getStudentAgreementUrl());
                }
                startActivity(webIntent);
            }
        });
        binding.rlProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent webIntent = new Intent(AboutActivity.this, WebActivity.class);
                // The role is passed as its decimal string, e.g. role 1 becomes "1", so one URL
                // builder serves every role.
                webIntent.putExtra("intent_string_url", ApiClient.getCommonProblemUrl(String.valueOf(Constant.UUROLE)));
                startActivity(webIntent);
            }
        });
        binding.rlFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goActivity(FeedBackActivity.class);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}

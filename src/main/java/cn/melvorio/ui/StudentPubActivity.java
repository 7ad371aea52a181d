/*
 * Publishes the form from whichever of two tabs is showing. The title bar's right button asks the
 * current fragment to check and build its parameters, stores them in formParams, records in
 * isCourse which tab produced them, and calls publish. publish sends the map through ApiClient; on
 * success it opens StuPubSuccessActivity with the grade and subject ids from the same map and
 * closes this screen.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.adapter.TwoTabPagerAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.StudentPubLayoutBinding;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.fragment.PubCourseFragment;
import cn.melvorio.ui.fragment.StuPubOneFragment;
import cn.melvorio.util.ApiClient;

import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 描述: 学员发布
 */

public class StudentPubActivity extends BaseActivity {

    private StudentPubLayoutBinding binding;
    private String[] titles;
    private TwoTabPagerAdapter pagerAdapter;
    private boolean isCourse = false;    // 是否是发布课程
    /**
     * Filled by the right-button click just before publish(), which reads it both for the request
     * and for the success extras.
     */
    private HashMap<String, String> formParams = null;

    @Override
    public int getLayoutId() {
        return R.layout.student_pub_layout;
    }

    @Override
    public void initView() {
        this.binding = (StudentPubLayoutBinding) this.getViewDataBinding();
        this.titles = this.getResources().getStringArray(R.array.studentpub_title);
        this.binding.titleBar.tvTitle.setText("发布");
    }

    @Override
    public void initListener() {
        this.binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment is resolved from the pager's current index at click time, so the
                // showing tab decides what is published.
                Fragment fragment = StudentPubActivity.this.pagerAdapter.getFragment(StudentPubActivity.this.binding.viewPager.getCurrentItem());
                if (fragment == null) return;
                if (fragment instanceof StuPubOneFragment) {
                    // validateForm() returning false stops the publish. Only a true result builds the
                    // form parameters.
                    if (!((StuPubOneFragment) fragment).validateForm()) {
                        return;
                    } else {
                        formParams = ((StuPubOneFragment) fragment).buildPublishParams();
                        isCourse = false;
                    }
                } else if (fragment instanceof PubCourseFragment) {
                    // For the course tab, a false lazyLoad() stops the publish; a true one builds
                    // the submit parameters.
                    if (!((PubCourseFragment) fragment).lazyLoad()) {
                        return;
                    } else {
                        formParams = ((PubCourseFragment) fragment).buildSubmitParams();
                        isCourse = true;
                    }
                }
                // A fragment of neither type reaches this call with whatever formParams and
                // isCourse hold from an earlier click.
                publish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        this.pagerAdapter = new TwoTabPagerAdapter(this.getSupportFragmentManager(), this.titles);
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
    }

    private void publish() {
        ApiClient.publishStudentDemand(isCourse, formParams, StudentPubActivity.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("发布中...", true);
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    Intent intent = new Intent(StudentPubActivity.this, StuPubSuccessActivity.class);
                    // Both ids are read from the submitted map by key; a missing key yields a null
                    // extra.
                    intent.putExtra("intent_string_one", formParams.get("gradeId"));
                    intent.putExtra("intent_string_two", formParams.get("subjectId"));
                    startActivity(intent);
                    // This screen finishes only on success, so back navigation from the success
                    // screen does not return to the filled form.
                    finish();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is dismissed whatever the outcome; on failure the activity stays open
                // with its form.
                dissMissMydialog();
            }
        });
    }
}

/*
 * Crash screen for CustomActivityOnCrash, offering two actions. The restart button reads the crash
 * configuration from the launching intent and either restarts the app at the configured restart
 * activity or closes it; when no configuration is attached, it just finishes. The feedback button
 * posts the full error details from the intent to the feedback endpoint. The submitting flag stops
 * another tap from sending a second report while one request is in flight.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.ActivityErrorBinding;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ScreenUtils;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.config.CaocConfig;

import com.lzy.imagepicker.d.c_2;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ErrorActivity extends BaseActivity {
    private ActivityErrorBinding binding;
    /**
     * True from the request's onStart until its onFinish; while it is set, the feedback button
     * does nothing.
     */
    private boolean submitting = false;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.activity_error;
    }

    @Override
    public void initView() {
        binding = (ActivityErrorBinding) getViewDataBinding();
        ScreenUtils.initScreen(this);
        c_2.a(this, 10, null);
    }

    @Override
    public void initListener() {
        binding.tvRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());
                if (config == null) {
                    finish();
                    return;
                }

                // With no restart activity configured there is nothing to relaunch, so the app is
                // closed instead.
                if (config.getRestartActivityClass() != null) {
                    CustomActivityOnCrash.restartApplication(ErrorActivity.this, config);
                } else {
                    CustomActivityOnCrash.closeApplication(ErrorActivity.this, config);
                }
            }
        });
        binding.tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!submitting){
                    submitReport();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void submitReport() {
        HashMap<String, String> params = new HashMap<>();
        // The content is the complete crash report the library stored in the intent; contact is a
        // fixed tag, not a value supplied by the user.
        params.put("content", CustomActivityOnCrash.getAllErrorDetailsFromIntent(this, getIntent()));
        params.put("contact", "android_bug");
        ApiClient.postFeedback(params, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                submitting=true;
                // Shown only once the request has started, and cleared in onFinish whether the
                // post succeeds or fails.
                showMyDialog("提交中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                submitting=false;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    showToast("我们已收到您的问题，感谢您的反馈");
                } else {
                    showToast(result.getReason());
                }
            }
        });

    }
}

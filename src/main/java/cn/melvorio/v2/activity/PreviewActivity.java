/*
 * Downloads and displays one exam paper file whose id and title come from the intent. Storage
 * permissions are requested in initView, and permissonOk then starts loadPreview. loadPreview
 * first asks ApiClient for the paper's download URL, then downloads that URL to a file named after
 * its last path segment. The downloaded file goes to the layout's file view, and the progress bar
 * is hidden on success and on each failure path. The file view is released in onDestroy.
 */
package cn.melvorio.v2.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import lib.permission.Permissions;

import cn.melvorio.R;
import cn.melvorio.binding.PreviewBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;

import java.io.File;

public class PreviewActivity extends BaseActivity{

    private PreviewBinding binding;
    private String fileId;
    private String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        binding = (PreviewBinding) getViewDataBinding();

        fileId = getIntent().getStringExtra("intent_string_one");
        title = getIntent().getStringExtra("intent_string_two");

        if (!TextUtils.isEmpty(title)) {
            binding.titleBar.tvTitle.setText(title);
        }

        // Loading starts only from permissonOk, so nothing is fetched until this permission check
        // reports success.
        chekPermission(Permissions.READ_EXTERNAL_STORAGE,Permissions.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void permissonOk() {
        super.permissonOk();
        loadPreview();
    }

    private void loadPreview() {
        ApiClient.getExamPaperDownloadUrl(fileId,this,new ResultCallback() {
            @Override
            public void onResponse(JsonResult responseData) {
                if (responseData.isSuccess()) {
                    String url = String.valueOf(responseData.getResult());
                    // Keeps everything after the last slash: .../papers/a.pdf gives a.pdf. A URL
                    // with no slash is used whole, because lastIndexOf returns -1 and the
                    // substring then starts at 0.
                    String fileName = url.substring(url.lastIndexOf("/") + 1, url.length());
                    ApiClient.executeRequest(url, this, new FileCallback(fileName) {
                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<File, ? extends com.lzy.okgo.request.base.Request> request) {
                            super.onStart(request);

                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();


                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            // The file view receives a new File built from the downloaded file's
                            // absolute path.
                            binding.fileView.displayFile(new File(response.body().getAbsolutePath()));
                            binding.progressBar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            // Shows the exception's text, which reads null when the response
                            // carries no exception.
                            showToast(String.valueOf(response.getException()));
                            binding.progressBar.setVisibility(View.GONE);
                        }
                    });
                } else {
                    showToast(responseData.getReason());
                    binding.progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.fileView != null) {
            // Lets the file view free its resources when the page closes.
            binding.fileView.release();
        }
    }
}

/*
 * A form for qualification certification: it collects a school name, a type from a radio group and
 * a certificate photo, then submits them in two steps. The TeacherAuthenInfo from the intent, if
 * present, fills the form and controls submission. Check status 2 blocks submit, and status 4
 * hides the submit button and the camera. On submit the picked image is compressed and uploaded
 * through OssUploader, with this activity as the UploadListener. onSuccess then posts the returned
 * URL with the type and school name, and on success returns the result and finishes. imagePath is
 * set only by the picker result, so a prefilled photo alone does not pass the photo check.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cn.melvorio.R;
import cn.melvorio.UploadListener;
import cn.melvorio.binding.ActivityZiliAuthenBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImagePickerHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.OssUploader;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TeacherAuthenInfo;

import com.compressor.image.ImageCompressor;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ZiliAuthenActivity extends BaseActivity implements UploadListener {

    private ActivityZiliAuthenBinding binding;
    /**
     * Null when the screen opens without the extra; in that case nothing is prefilled and nothing
     * is returned in the result intent.
     */
    private TeacherAuthenInfo authenInfo;
    /**
     * Local path of the picked image, set only in onActivityResult.
     */
    private String imagePath;
    /**
     * The default 2 matches t_radio; s_radio sets 1.
     */
    private int type = 2;
    private String schoolName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zili_authen;
    }

    @Override
    public void initView() {
        binding = (ActivityZiliAuthenBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("资历认证");
        binding.titleBar.tvRight.setText("提交");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        authenInfo = getIntent().getParcelableExtra("intent_object");
    }

    @Override
    public void initListener() {
        binding.ivCamera.setOnClickListener(this);
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any other checked id leaves type unchanged.
                switch (checkedId) {
                    case R.id.t_radio:
                        type = 2;
                        break;
                    case R.id.s_radio:
                        type = 1;
                        break;
                }
            }
        });
        binding.titleBar.tvRight.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (authenInfo != null) {
            // Status 2 only relabels the submit button, and onClick then refuses it. Status 4
            // makes the button invisible, keeping its space, and removes the camera.
            if (authenInfo.getCheckStatus() == 2) {
                binding.titleBar.tvRight.setText("审核中");
            } else if (authenInfo.getCheckStatus() == 4) {
                binding.titleBar.tvRight.setVisibility(View.INVISIBLE);
                binding.ivCamera.setVisibility(View.GONE);
            }
            // Types other than 1 or 2 leave both radios unchecked.
            if (authenInfo.getType() == 2) {
                binding.tRadio.setChecked(true);
            } else if (authenInfo.getType() == 1) {
                binding.sRadio.setChecked(true);
            }
            binding.tlSchool.getEditText().setText(StringUtils.nullToEmpty(authenInfo.getSchoolName()));
            // Both calls use the same nullToEmpty value, so the cursor index equals the length of
            // the text just set.
            binding.tlSchool.getEditText().setSelection(StringUtils.nullToEmpty(authenInfo.getSchoolName()).length());
            if (!TextUtils.isEmpty(authenInfo.getCertificatePhoto())) {
                ImageLoader.loadImage(this, authenInfo.getCertificatePhoto(), binding.ivImage);
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_camera:
                // Request code 60 is the one onActivityResult accepts.
                ImagePickerHelper.openImageGrid(this, 60);
                break;
            case R.id.tv_right:
                // The in-review check comes before any field is read, so a valid form is still
                // refused while status is 2.
                if (authenInfo != null && authenInfo.getCheckStatus() == 2) {
                    showToast("资料正在审核中");
                    return;
                }
                // Kept in a field because onSuccess reads it after the asynchronous upload
                // finishes.
                schoolName = binding.tlSchool.getEditText().getText().toString();
                if (TextUtils.isEmpty(schoolName)) {
                    showToast("请填写学校名称");
                    return;
                }
                if (TextUtils.isEmpty(imagePath)) {
                    showToast("请拍摄证件照片");
                    return;
                }
                // Closed in onFailure, or in onFinish once the submit request ends.
                showMyDialog("保存中...", true);
                String dirRules = "courserelation";
                // The remote name is Constant.UUID, then the current time in milliseconds, then
                // the local file's suffix, so two uploads from the same id get different names.
                String fileSubPath = Constant.UUID + System.currentTimeMillis() + StringUtils.getFileSuffix(imagePath);
                // Compression runs right here and returns a new file; that file's path, not the
                // picked one, is uploaded.
                File file = ImageCompressor.with(getApplicationContext()).compress(new File(imagePath));
                String newPath = file.getAbsolutePath();
                OssUploader.uploadFile(this, dirRules, "", fileSubPath, newPath, this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && requestCode == 60) {
            // Only the first picked item is used; an empty list keeps any earlier imagePath.
            ArrayList imgList = (ArrayList) data.getSerializableExtra("extra_result_items");
            if (imgList.size() > 0) {
                imagePath = ((ImageItem) imgList.get(0)).path;
                ImageLoader.loadImage(this, imagePath, binding.ivImage);
            }
        }
        // The base class still gets every result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {

    }

    @Override
    public void onSuccess(final String url) {
        // The school name comes from the field saved at submit time, not from the current text.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("type", String.valueOf(type));
        params.put("schoolName", schoolName);
        params.put("certificatePhoto", url);
        // No onStart override, so the dialog opened in onClick stays up through this request.
        ApiClient.submitCertificatePart2(params, this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    Intent intent = new Intent();
                    // When authenInfo is present, the submitted values are copied into it and
                    // returned under "intent_object"; RESULT_OK is set either way.
                    if (authenInfo != null) {
                        authenInfo.setCertificatePhoto(url);
                        authenInfo.setSchoolName(schoolName);
                        authenInfo.setType(type);
                        intent.putExtra("intent_object", authenInfo);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // On a failed submit the screen stays open with its inputs, so the user can
                    // submit again.
                    showToast(response.getReason());
                }
            }
        });
    }

    @Override
    public void onFailure() {
        // The storage reports on its own thread; the toast and dialog are handled on the main one.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("保存失败");
                dissMissMydialog();
            }
        });
    }
}

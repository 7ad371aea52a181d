/*
 * Lets a teacher enter a real name and ID card number, pick front and back photos of the card,
 * upload both photos to object storage, and submit the resulting URLs together with the text
 * fields. A record passed in the intent pre-fills the fields and loads its stored photos by URL;
 * its check status decides whether submitting is allowed. Submitting runs in two stages that share
 * the photo keys: onClick compresses the files and starts the upload, and the upload callback
 * onSuccess sends the form. A successful save returns the updated record to the caller with
 * RESULT_OK and closes the screen.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.RealnameAuthenBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TeacherAuthenInfo;
import cn.melvorio.model.db.AccessToken;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImagePickerHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.OssUploader;
import cn.melvorio.util.RealmDao;
import cn.melvorio.util.StringUtils;
import cn.melvorio.wxapi.UploadCallback;

import com.compressor.image.ImageCompressor;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class RealNameAuThenActivity extends BaseActivity implements UploadCallback {
    private RealnameAuthenBinding binding;
    /**
     * Local paths set in onActivityResult; they stay null until a picture is chosen here, so
     * submitting needs freshly picked photos even when the record already has stored ones.
     */
    private String frontPhotoPath;
    private String backPhotoPath;
    private TeacherAuthenInfo teacherAuthenInfo;
    /**
     * Captured when submit is tapped and read again in onSuccess, so they hold the values that go
     * out with the uploaded photos.
     */
    private String realName = "";
    private String idCard = "";
    /**
     * Set in onClick and used in onSuccess to find each uploaded photo's URL in the returned map.
     */
    private String frontPhotoKey;
    private String backPhotoKey;

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname_authen;
    }

    @Override
    public void initView() {
        binding = (RealnameAuthenBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("实名认证");
        binding.titleBar.tvRight.setText("提交");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        // May be null when no record is passed; initData then leaves the form empty and onSuccess
        // creates a new record.
        teacherAuthenInfo = getIntent().getParcelableExtra("intent_object");
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(this);
        binding.ivCamera.setOnClickListener(this);
        binding.ivCameraB.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle bundle) {
        if (teacherAuthenInfo == null) return;
        // check status 2: under review, 4: approved
        if (teacherAuthenInfo.getCheckStatus() == 2) {
            binding.titleBar.tvRight.setText("审核中");
        } else if (teacherAuthenInfo.getCheckStatus() == 4) {
            // For an approved record the submit button is hidden and the photo pickers are
            // removed.
            binding.titleBar.tvRight.setVisibility(View.INVISIBLE);
            binding.ivCamera.setVisibility(View.GONE);
            binding.ivCameraB.setVisibility(View.GONE);
        }
        binding.tlName.getEditText().setText(StringUtils.nullToEmpty(teacherAuthenInfo.getRealName()));
        // Puts the cursor after the pre-filled name.
        binding.tlName.getEditText().setSelection(StringUtils.nullToEmpty(teacherAuthenInfo.getRealName()).length());
        binding.tlIdentify.getEditText().setText(StringUtils.nullToEmpty(teacherAuthenInfo.getIdCard()));
        // The stored photos are fetched only when an access token saved under the UUID exists.
        AccessToken accessToken = RealmDao.getAccessToken(Constant.UUID);
        if (!TextUtils.isEmpty(teacherAuthenInfo.getIdCardFrontPhoto()) && accessToken != null) {
            // The stored photo reference is exchanged for a URL through the API, and that result,
            // turned into text, is loaded into the front image view.
            ApiClient.getSignedUrl(teacherAuthenInfo.getIdCardFrontPhoto(), this, new ResultCallback() {
                @Override
                public void onResponse(JsonResult result) {
                    ImageLoader.loadImageFaded(RealNameAuThenActivity.this, String.valueOf(result.getResult()), binding.ivImage);
                }
            });
        }
        if (!TextUtils.isEmpty(teacherAuthenInfo.getIdCardBackPhoto()) && accessToken != null) {
            ApiClient.getSignedUrl(teacherAuthenInfo.getIdCardBackPhoto(), this, new ResultCallback() {
                @Override
                public void onResponse(JsonResult result) {
                    ImageLoader.loadImageFaded(RealNameAuThenActivity.this, String.valueOf(result.getResult()), binding.ivImageB);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right:
                // A record under review blocks resubmission; any other status, or no record at
                // all, goes on to validation.
                if (teacherAuthenInfo != null) {
                    if (teacherAuthenInfo.getCheckStatus() == 2) {
                        showToast("资料正在审核中");
                        return;
                    }
                }
                realName = binding.tlName.getEditText().getText().toString();
                idCard = binding.tlIdentify.getEditText().getText().toString();
                // The checks run in order and the first failure shows a toast and returns, so
                // nothing is compressed or uploaded.
                if (TextUtils.isEmpty(realName)) {
                    showToast("请输入真实姓名");
                    return;
                }
                if (TextUtils.isEmpty(idCard)) {
                    showToast("请输入身份证号码");
                    return;
                }
                if (TextUtils.isEmpty(frontPhotoPath)) {
                    showToast("请拍摄证件正面照");
                    return;
                }
                if (TextUtils.isEmpty(backPhotoPath)) {
                    showToast("请拍摄证件反面照");
                    return;
                }
                // The dialog stays up until the form request in onSuccess finishes or onFailure
                // runs.
                showMyDialog("保存中...", true);

                // Keys combine UUID, time and file suffix, and the upload result is mapped back by
                // them in onSuccess. The back key adds 1000 ms so the two keys differ even
                // when built in the same millisecond: at time 5000 they end in 5000 and 6000.
                frontPhotoKey = Constant.UUID + System.currentTimeMillis() + StringUtils.getFileSuffix(frontPhotoPath);
                backPhotoKey = Constant.UUID + (System.currentTimeMillis() + 1000) + StringUtils.getFileSuffix(backPhotoPath);

                // The compressed copies are what gets uploaded; the map pairs each key with its
                // compressed file's path.
                File file = ImageCompressor.with(getApplicationContext()).compress(new File(frontPhotoPath));
                File file2 = ImageCompressor.with(getApplicationContext()).compress(new File(backPhotoPath));
                HashMap<String, String> filesMap = new HashMap<>();
                filesMap.put(frontPhotoKey, file.getAbsolutePath());
                filesMap.put(backPhotoKey, file2.getAbsolutePath());
                // This activity is the upload callback, so the outcome arrives in onSuccess or
                // onFailure.
                OssUploader.uploadFileByType(this, "teachercertificates", filesMap, this);
                break;
            case R.id.iv_camera:
                // TAKE_IMAGE_A and TAKE_IMAGE_B tell onActivityResult which side the picked image
                // belongs to.
                ImagePickerHelper.openImageGrid(this, Constant.TAKE_IMAGE_A);
                break;
            case R.id.iv_camera_b:
                ImagePickerHelper.openImageGrid(this, Constant.TAKE_IMAGE_B);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != data) {
            // Only the first picked image is used; the request code decides which side it fills.
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // TAKE_IMAGE_A is the front photo, TAKE_IMAGE_B the back one
            if (requestCode == Constant.TAKE_IMAGE_A && images.size() > 0) {
                frontPhotoPath = images.get(0).path;
                ImageLoader.loadLocalImage(this, frontPhotoPath, binding.ivImage);
            }
            if (requestCode == Constant.TAKE_IMAGE_B && images.size() > 0) {
                backPhotoPath = images.get(0).path;
                ImageLoader.loadLocalImage(this, backPhotoPath, binding.ivImageB);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onProgress(HashMap<String, Long> progressMap) {

    }

    @Override
    public void onSuccess(final HashMap<String, String> urlMap) {
        // Each URL is looked up by the key built in onClick; a key missing from the map puts null
        // into the form.
        HashMap<String, String> params = new HashMap<>();
        params.put("realName", realName);
        params.put("idCard", idCard);
        params.put("idCardFrontPhoto", urlMap.get(frontPhotoKey));
        params.put("idCardBackPhoto", urlMap.get(backPhotoKey));
        ApiClient.submitCertificatePart1(params, this, new ResultCallback() {
            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // A new record is created when none was passed in, so the caller always
                    // receives one.
                    if (teacherAuthenInfo == null) {
                        teacherAuthenInfo = new TeacherAuthenInfo();
                    }
                    teacherAuthenInfo.setRealName(realName);
                    teacherAuthenInfo.setIdCard(idCard);
                    teacherAuthenInfo.setIdCardFrontPhoto(urlMap.get(frontPhotoKey));
                    teacherAuthenInfo.setIdCardBackPhoto(urlMap.get(backPhotoKey));

                    Intent intent = new Intent();
                    // The caller gets the updated record under the same extra key it used to pass
                    // one in.
                    intent.putExtra("intent_object", teacherAuthenInfo);
                    setResult(RESULT_OK, intent);
                    showToast("保存成功");
                    finish();
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }

    @Override
    public void onFailure(HashMap<String, String> failMap) {
        // The storage reports on its own thread; the views are changed on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dissMissMydialog();
                showToast("上传失败");
            }
        });
    }
}

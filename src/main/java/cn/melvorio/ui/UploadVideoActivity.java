/*
 * Lets the user pick one video, shows a frame of it as a preview, uploads that frame and the video
 * under "briefvideo", then sends both returned addresses with submitCertificatePart3. The
 * TeacherAuthenInfo received as intent_object supplies any existing thumbnail and video address.
 * On a successful save it is updated and returned with RESULT_OK. Picking goes through
 * PickVideoActivity with request code 14. Upload callbacks post messages to the handler: 1 carries
 * progress, 2 success and 3 failure, and handleMessage updates the dialog and makes the server
 * call.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.ActivityVideoUploadBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TeacherAuthenInfo;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ImageUtil;
import cn.melvorio.util.OssUploader;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.wxapi.UploadCallback;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;
import java.util.HashMap;

public class UploadVideoActivity extends BaseActivity {
    private ActivityVideoUploadBinding binding;
    /**
     * Set only in onActivityResult. An address loaded from authenInfo fills videoPath but leaves
     * this false, so uploading always needs a fresh pick.
     */
    private boolean hasVideo = false;
    private String videoPath;

    /**
     * Kept as fields because handleMessage reads them later to pull the two addresses out of the
     * upload result.
     */
    private String thumbKey, videoKey;

    private TeacherAuthenInfo authenInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_upload;
    }

    @Override
    public void initView() {
        binding = (ActivityVideoUploadBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("试讲视频上传");
        binding.titleBar.tvRight.setText("上传");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        // Makes the preview half as tall as the screen is wide.
        binding.ivShow.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
        authenInfo = getIntent().getParcelableExtra("intent_object");

    }

    @Override
    public void initListener() {
        binding.flLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 14 is the one onActivityResult checks.
                goActivityForResult(PickVideoActivity.class, 14);
            }
        });
        binding.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // videoPath may be a local picked path or the address taken from authenInfo, and
                // either one is passed to the player.
                if (TextUtils.isEmpty(videoPath)) {
                    goActivityForResult(PickVideoActivity.class, 14);
                } else {
                    startPlayVideo("videoondemand", "software", videoPath, "", "", "");
                }
            }
        });
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasVideo) {
                    // thumbnail saved when the video was picked
                    String absolutePath = getFilesDir().getAbsolutePath() + "/houpic" + Constant.UUID + "teachervideo.jpg";
                    File thumbFile = new File(absolutePath);
                    // If the saved frame is missing, the click does nothing and shows no message.
                    if (thumbFile.exists()) {
                        long size = new File(videoPath).length();
                        // The limit is 50 × 1024 × 1024 = 52,428,800 bytes.
                        if (size > 1024 * 1024 * 50) {
                            showToast("文件过大");
                        } else {
                            HashMap<String, String> upMap = new HashMap<>();
                            thumbKey = Constant.UUID + System.currentTimeMillis() + StringUtils.getFileSuffix(absolutePath);
                            // The two keys differ only by file suffix when both calls read the
                            // same millisecond.
                            videoKey = Constant.UUID + System.currentTimeMillis() + StringUtils.getFileSuffix(videoPath);
                            upMap.put(thumbKey, thumbFile.getAbsolutePath());
                            upMap.put(videoKey, videoPath);
                            showProgressDialog(false);
                            OssUploader.uploadFileWithListener(UploadVideoActivity.this, "briefvideo", upMap, new UploadCallback() {
                                @Override
                                public void onProgress(HashMap<String, Long> percent) {
                                    // A key not yet reported counts as 0, and message 1 carries
                                    // the average of both. For example, thumbnail 100 and video 40
                                    // give arg1 = 70.
                                    long thumbProgress = percent.get(thumbKey) == null ? 0 : percent.get(thumbKey);
                                    long videoProgress = percent.get(videoKey) == null ? 0 : percent.get(videoKey);
                                    Message message = Message.obtain();
                                    long l = (thumbProgress + videoProgress) / 2;
                                    message.arg1 = (int) l;
                                    message.what = 1;
                                    mhandler.sendMessage(message);
                                }

                                @Override
                                public void onSuccess(HashMap<String, String> result) {
                                    Message message = Message.obtain();
                                    message.obj = result;
                                    message.what = 2;
                                    mhandler.sendMessage(message);
                                }

                                @Override
                                public void onFailure(HashMap<String, String> result) {
                                    mhandler.sendEmptyMessage(3);
                                }
                            });
                        }
                    }
                } else {
                    showToast("请选取一个视频");
                }
            }
        });

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                setMyProgress(msg.arg1);
                break;
            case 2:
                // Declared final so the inner callback can read the upload addresses.
                final HashMap<String, String> result = (HashMap<String, String>) msg.obj;
                HashMap<String, String> map = new HashMap<>();
                map.put("thumbUrl", result.get(thumbKey));
                map.put("shortVideoUrl", result.get(videoKey));
                ApiClient.submitCertificatePart3(map, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissMyProgress();
                    }

                    @Override
                    public void onResponse(JsonResult result1) {
                        if (result1.isSuccess()) {
                            Intent data = new Intent();
                            // The returned addresses are written into the received
                            // TeacherAuthenInfo, which is sent back as intent_object.
                            authenInfo.setThumbUrl(result.get(thumbKey));
                            authenInfo.setShortVideoUrl(result.get(videoKey));
                            data.putExtra("intent_object", authenInfo);
                            setResult(RESULT_OK, data);
                            showToast("保存成功");
                            finish();
                        }
                    }
                });
                break;
            case 3:
                dismissMyProgress();
                showToast("保存失败");
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This needs intent_object in the starting intent. initView reads it into authenInfo, and
        // a null there would fail here.
        if (!TextUtils.isEmpty(authenInfo.getThumbUrl())) {
            ImageLoader.loadImage(this, authenInfo.getThumbUrl(), binding.ivShow);
        }
        if (!TextUtils.isEmpty(authenInfo.getShortVideoUrl())) {
            videoPath = authenInfo.getShortVideoUrl();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any returned data for code 14 counts as a picked video.
        if (data != null && requestCode == 14) {
            hasVideo = true;
            videoPath = data.getStringExtra("intent_string_one");
            // The frame is saved only once the preview finishes loading. Until then, the upload
            // button finds no thumbnail file.
            ImageLoader.loadImageIntoTarget(this, videoPath, new BitmapImageViewTarget(binding.ivShow) {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    super.onResourceReady(resource, glideAnimation);
                    ImageUtil.saveBitmap(UploadVideoActivity.this, Constant.UUID + "teachervideo.jpg", resource);
                }
            });

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}

/*
 * Feedback form with a text description and up to five attached images. If there is text and no
 * image, the feedback is posted at once. With images, a worker thread compresses each one and
 * records it under a generated upload key, then messages the handler, which uploads the files
 * through OssUploader. The uploader's onSuccess posts another message, and the handler then sends
 * the feedback with the uploaded URLs as imageUrl1, imageUrl2 and so on. A successful post clears
 * the text and the selection; an upload failure closes the dialog and shows a toast.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.adapter.ImagePickerAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.FeedBackBinding;
import cn.melvorio.customview.ItemDividerDecoration;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImagePickerHelper;
import cn.melvorio.util.OssUploader;
import cn.melvorio.util.StringUtils;
import cn.melvorio.wxapi.UploadCallback;

import com.compressor.image.ImageCompressor;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FeedBackActivity extends BaseActivity implements UploadCallback {
    private FeedBackBinding binding;
    /**
     * The adapter holds this same list, so it is cleared and refilled rather than replaced; the
     * compression thread also reads it.
     */
    private ArrayList<ImageItem> selectedImages;
    private ImagePickerAdapter imageAdapter;
    /**
     * Maps each generated upload key to the compressed file's local path; the compression thread
     * fills it and the uploader reads it.
     */
    private HashMap<String, String> uploadedImages = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        binding = (FeedBackBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("意见反馈");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText("提交");
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 4));
        ItemDividerDecoration gridItemDecoration = new ItemDividerDecoration(this);
        Drawable mDivider = ContextCompat.getDrawable(this, R.drawable.divider_drawable_grid_image);
        gridItemDecoration.setDivider(mDivider);
        binding.recycler.addItemDecoration(gridItemDecoration);
        if (selectedImages == null) {
            selectedImages = new ArrayList<>();
        }
        // Caps the picker at 5 images, the same limit given to the adapter in initData.
        ImagePickerHelper.pickImages(5);


    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty description does nothing and shows no message, even when images are
                // selected.
                if (!TextUtils.isEmpty(binding.etDesc.getText().toString())) {
                    showMyDialog("提交中...", true);
                     if(selectedImages.size()>0) {
                         // Compression runs off the main thread. Message YASUO_FINISH hands control back
                         // to handleMessage, which starts the upload.
                         new Thread() {
                             @Override
                             public void run() {
                                 // Cleared on every attempt so that files from an earlier submit
                                 // are not uploaded again.
                                 uploadedImages.clear();
                                 for (ImageItem item : selectedImages) {
                                     File sourceFile = new File(item.path);
                                     File outFile = ImageCompressor.with(getApplicationContext()).compress(sourceFile);
                                     // The key joins a prefix, the current time, a random UUID and
                                     // the compressed file's suffix, so two images compressed in
                                     // the same millisecond still get different keys.
                                     String uuid = Constant.UUID + System.currentTimeMillis() + UUID.randomUUID() + StringUtils.getFileSuffix(outFile.getAbsolutePath());
                                     uploadedImages.put(uuid, outFile.getAbsolutePath());
                                 }
                                 mhandler.sendEmptyMessage(Constant.YASUO_FINISH);
                             }
                         }.start();
                     }else {
                                 // Without images the feedback is sent straight away, skipping
                                 // compression and upload.
                                 HashMap<String, String> params = new HashMap<>();
                                 params.put("content", binding.etDesc.getText().toString());
                                 params.put("contact", Constant.baseInfo.phone);
                                 ApiClient.postFeedback(params, FeedBackActivity.this, new ResultCallback() {
                                     @Override
                                     public void onFinish() {
                                         super.onFinish();
                                         dismissMyDialog();
                                     }

                                     @Override
                                     public void onResponse(JsonResult result) {
                                         showToast(result.getReason());
                                         if (result.isSuccess()) {
                                             selectedImages.clear();
                                             binding.etDesc.setText("");
                                             imageAdapter.notifyDataSetChanged();
                                         }
                                     }
                                 });

                             }
                         }

            }});

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter shows at most 5 images plus a trailing add slot; the listener below tells
        // the two apart by comparing the position with the list size.
        imageAdapter = new ImagePickerAdapter(this, selectedImages, 5);
        imageAdapter.setListener(new ImagePickerAdapter.ImageActionListener() {
            @Override
            public void onItemClick(int position) {


                // Index size() is the add slot; it opens the picker with the current selection, so
                // the picker's result is the complete new selection.
                if (position == selectedImages.size()) {
                    Intent intent = new Intent(FeedBackActivity.this, ImageGridActivity.class);
                    intent.putExtra("IMAGES", selectedImages);
                    startActivityForResult(intent, Constant.IMAGE_PICKER);
                }
            }

            @Override
            public void onItemLongClick(int position) {
                // Long-pressing any image toggles delete mode for the whole grid; a long press on
                // the add slot is ignored.
                if (position != selectedImages.size()) {
                    if (imageAdapter.isShowDelete()) {
                        imageAdapter.setShowDelete(false);
                    } else {
                        imageAdapter.setShowDelete(true);
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                selectedImages.remove(position);
                imageAdapter.notifyDataSetChanged();
            }
        });
        binding.recycler.setAdapter(imageAdapter);

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // YASUO_FINISH comes from the compression thread. 211 comes from onSuccess once the upload
            // is done.
            case Constant.YASUO_FINISH:
                OssUploader.uploadFileWithListener(this, "otherfile", uploadedImages, this);
                break;
            case 211:
                // The uploader's result map; only its values are sent. Three uploads become
                // imageUrl1, imageUrl2 and imageUrl3, numbered in HashMap iteration order, which
                // need not match the order of the selection.
                HashMap<String, String> map = (HashMap<String, String>) msg.obj;
                HashMap<String, String> params = new HashMap<>();
                int i = 0;
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    i++;
                    params.put("imageUrl"+i, entry.getValue());
                }
                // The description is read again now, after the upload, so any edits made while
                // uploading are included.
                params.put("content", binding.etDesc.getText().toString());
                params.put("contact", Constant.baseInfo.phone);
                ApiClient.postFeedback(params, this, new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissMydialog();
                    }

                    @Override
                    public void onResponse(JsonResult result) {
                        showToast(result.getReason());
                        if (result.isSuccess()) {
                            selectedImages.clear();
                                binding.etDesc.setText("");
                                imageAdapter.notifyDataSetChanged();
                        }
                    }
                });

                break;
            default:
                break;
        }
        // Each message is still passed to the base handler after it is handled here.
        return super.handleMessage(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The picker's full result replaces the
        // current selection rather than being appended.
        if (data != null && requestCode == Constant.IMAGE_PICKER) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            selectedImages.clear();
            selectedImages.addAll(images);
            imageAdapter.notifyDataSetChanged();
        }


        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onProgress(HashMap<String, Long> values) {

    }

    @Override
    public void onSuccess(HashMap<String, String> values) {
        Message msg = Message.obtain();
        msg.what = 211;
        msg.obj = values;
        mhandler.sendMessage(msg);
    }

    @Override
    public void onFailure(HashMap<String, String> values) {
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

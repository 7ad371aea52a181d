/*
 * Lets the user pick images into a four-column grid, then compresses each one on a background
 * thread, uploads them through OssUploader under "otherfile", and submits the returned addresses
 * to the server. Tapping the title bar's right button starts a run: the worker thread fills
 * uploadedPaths and uploadItems under the same keys, then posts YASUO_FINISH so handleMessage
 * starts the upload. The activity is its own UploadCallback, and onProgress turns upload
 * percentages into PROGRESS messages that relabel the matching grid cell. onSuccess joins the
 * returned values for submitPics, and a successful server reply finishes the activity with
 * RESULT_OK.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.adapter.ImagePickerAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.UploadPicLayoutBinding;
import cn.melvorio.customview.ItemDividerDecoration;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImagePickerHelper;
import cn.melvorio.util.LogUtils;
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

public class UploadPicActivity extends BaseActivity implements UploadCallback {
    private UploadPicLayoutBinding binding;
    private ImagePickerAdapter adapter;
    private ArrayList<ImageItem> selectedImages;

    /**
     * Maps each upload key to the path of the compressed file, and is the map handed to the
     * uploader. Both maps are cleared and refilled together at the start of each run, so they
     * always hold the same keys.
     */
    private HashMap<String, String> uploadedPaths = new HashMap<>();
    /**
     * Maps the same upload keys back to the grid item, so progress reported per key can reach the
     * right cell.
     */
    private HashMap<String, ImageItem> uploadItems = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.upload_pic_layout;
    }

    @Override
    public void initView() {
        binding = (UploadPicLayoutBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("上传照片");

        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText("上传");
        // initData reads binding, so it runs after this method and needs the list to exist
        // already. The activity later changes this list only in place, with clear, addAll and
        // remove, and never swaps in a new one.
        if (selectedImages == null) {
            selectedImages = new ArrayList<>();
        }
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 4));
        ItemDividerDecoration itemDecoration = new ItemDividerDecoration(this);
        itemDecoration.setDivider(getResources().getDrawable(R.drawable.divider_drawable_grid_image));
        binding.recycler.addItemDecoration(itemDecoration);
        ImagePickerHelper.pickImages(getIntent().getIntExtra("intent_string_one", 0));
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (selectedImages.size() == 0) {
                    showToast("请选择一张照片");
                } else {
                    // Disabled to block a second upload while one runs. Only onFailure
                    // enables it again.
                    binding.titleBar.tvRight.setText("上传中");
                    binding.titleBar.tvRight.setEnabled(false);
                    // File work runs off the main thread. Message YASUO_FINISH then starts the upload
                    // from handleMessage once every key is filled in.
                    new Thread() {
                        @Override
                        public void run() {
                            // compress each picked image and give it a unique upload key
                            uploadedPaths.clear();
                            uploadItems.clear();
                            for (ImageItem item : selectedImages) {
                                File f = new File(item.path);
                                f = ImageCompressor.with(getApplicationContext()).compress(f);
                                // The random UUID keeps keys distinct when two images finish in
                                // the same millisecond. Without it, two equal keys would make the
                                // second put overwrite the first, and one image would never
                                // upload.
                                String key = Constant.UUID + System.currentTimeMillis() + UUID.randomUUID() + StringUtils.getFileSuffix(f.getAbsolutePath());
                                // Stores the path of the file returned by ImageCompressor, not item.path, so
                                // that is the file uploaded.
                                uploadedPaths.put(key, f.getAbsolutePath());
                                uploadItems.put(key, item);
                            }
                            mhandler.sendEmptyMessage(Constant.YASUO_FINISH);
                        }
                    }.start();
                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case Constant.YASUO_FINISH:
                //上传
                OssUploader.uploadFileWithListener(this, "otherfile", uploadedPaths, this);
                break;
            case Constant.PROGRESS:
                // show the upload progress on the matching grid item
                ImageItem item = (ImageItem) msg.obj;
                // The lookup uses the item's original picked path, not the compressed file's path.
                // item.h was set to the percentage in onProgress.
                TextView mImageNameBar = adapter.getNameViewMap().get(item.path);
                // The text changes only if a view is registered for that path and its tag still
                // equals the path; otherwise the message is dropped.
                if (mImageNameBar != null && mImageNameBar.getTag().equals(item.path)) {
                    mImageNameBar.setText(item.h + "%");
                }
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new ImagePickerAdapter(this, selectedImages);
        binding.recycler.setAdapter(adapter);
        adapter.setListener(new ImagePickerAdapter.ImageActionListener() {
            @Override
            public void onItemClick(int position) {
                // Any tap first leaves delete mode, so a tap on the add cell also closes it.
                if (adapter.isShowDelete()) {
                    adapter.setShowDelete(false);
                }
                // Position equal to size is the trailing add cell. The current selection is passed
                // in, and the full result comes back under IMAGE_PICKER.
                if (position == selectedImages.size()) {
                    Intent intent = new Intent(UploadPicActivity.this, ImageGridActivity.class);
                    intent.putExtra("IMAGES", selectedImages);
                    startActivityForResult(intent, Constant.IMAGE_PICKER);
                }

            }

            @Override
            public void onItemLongClick(int position) {
                // A long press on an image cell toggles delete mode, and a long press on the
                // trailing add cell is ignored.
                if (position != selectedImages.size()) {
                    if (adapter.isShowDelete()) {
                        adapter.setShowDelete(false);
                    } else {
                        adapter.setShowDelete(true);
                    }
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // The position comes from the adapter and indexes selectedImages directly, so it
                // relies on the add cell being the last position.
                selectedImages.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onProgress(HashMap<String, Long> percent) {
        // Only keys present in percent post a message. For example, with two items and percent
        // {k1: 40}, one PROGRESS message goes out, for k1's item with h = 40.
        for (Map.Entry<String, ImageItem> entry : uploadItems.entrySet()) {
            ImageItem item = entry.getValue();
            if (item != null && percent.get(entry.getKey()) != null) {

                LogUtils.debug("progress", String.valueOf(percent.get(entry.getKey())) + "--");
                item.h = percent.get(entry.getKey());
                Message message = Message.obtain();
                message.what = Constant.PROGRESS;
                message.obj = item;
                mhandler.sendMessage(message);
            }
        }
    }

    @Override
    public void onSuccess(HashMap<String, String> result) {
        // The order follows HashMap iteration, not the order of selection, and a trailing comma is
        // kept. For example, values u1 and u2 give "u1,u2," or "u2,u1,".
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, String> entry : result.entrySet()) {
            buffer.append(entry.getValue() + ",");
        }
        submitPics(buffer.toString());
    }

    @Override
    public void onFailure(HashMap<String, String> result) {
        // The storage reports on its own thread; the views are changed on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast("上传失败");
                binding.titleBar.tvRight.setText("上传");
                binding.titleBar.tvRight.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked. Any returned data for IMAGE_PICKER replaces the whole
        // selection.
        if (data != null && requestCode == Constant.IMAGE_PICKER) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            selectedImages.clear();
            selectedImages.addAll(images);
            adapter.notifyDataSetChanged();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void submitPics(String pics) {
        // On success the activity returns RESULT_OK with an empty Intent and closes. On an error
        // reply only the server's reason is shown.
        ApiClient.addTeacherCharms(pics, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    showToast("上传成功");
                    Intent data = new Intent();
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }

}

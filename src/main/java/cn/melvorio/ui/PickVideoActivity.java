/*
 * Lists the device's videos in a three-column grid of square thumbnails and returns the tapped
 * video's path to the caller as intent_string_one. The query runs on a background thread that
 * fills the shared videos list, then posts FILE_LOAD_FINISH to the handler. handleMessage then
 * closes the progress dialog and refreshes the adapter on the main thread.
 */
package cn.melvorio.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.PickVideoLayoutBinding;
import cn.melvorio.binding.VideoItemLayoutBinding;
import cn.melvorio.customview.ItemDividerDecoration;
import cn.melvorio.model.Constant;
import cn.melvorio.model.VideoInfo;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.VideoLoader;

import java.util.ArrayList;
import java.util.List;

public class PickVideoActivity extends BaseActivity {

    private PickVideoLayoutBinding binding;
    /**
     * Backing list for the adapter. It is created in initView before initData builds the adapter
     * on it, and the loader thread refills it in place.
     */
    private List<VideoInfo> videos;
    private BindingRecyclerAdapter<VideoInfo> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.pick_video_layout;
    }

    @Override
    public void initView() {
        binding = (PickVideoLayoutBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("视频");
        if (null == videos) {
            videos = new ArrayList<>();
        }
        binding.videoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        binding.videoRecycler.addItemDecoration(new ItemDividerDecoration(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new BindingRecyclerAdapter<VideoInfo>(videos, R.layout.video_item_layout) {
            @Override
            public void bindItem(ViewDataBinding binding, final VideoInfo item, int position) {
                VideoItemLayoutBinding itemBinding = (VideoItemLayoutBinding) binding;
                // Each cell is a third of the screen width on both sides, so cells are square; on
                // a 1080-pixel-wide screen that is 360 by 360.
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.screenWidth / 3, ScreenUtils.screenWidth / 3));
                ImageLoader.loadSquareImage(PickVideoActivity.this, item.getPath(), itemBinding.ivThumb);
                // A tap ends the screen at once with RESULT_OK and the video's path.
                itemBinding.getRoot().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("intent_string_one", item.getPath());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };

        binding.videoRecycler.setAdapter(adapter);
        loadVideos();

    }

    // 在子线程查询本地视频，完成后通知主线程刷新
    private void loadVideos() {
        // This dialog closes only when message FILE_LOAD_FINISH arrives. The thread always sends it, even
        // when no videos are found.
        showMyDialog("",true);
        new Thread() {
            @Override
            public void run() {
                List<VideoInfo> list = VideoLoader.queryVideos(PickVideoActivity.this);
                // An empty query result leaves the list as it was instead of clearing it.
                if (list.size() > 0) {
                    videos.clear();
                    videos.addAll(list);
                }
                mhandler.sendEmptyMessage(Constant.FILE_LOAD_FINISH);
            }
        }.start();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case Constant.FILE_LOAD_FINISH:
                dissMissMydialog();
                // The adapter is refreshed here, not in the loader thread, because view updates
                // must run on the main thread.
                adapter.notifyDataSetChanged();
                break;
        }
        return super.handleMessage(msg);
    }
}

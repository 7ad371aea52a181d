/*
 * Shows a bottom-anchored share sheet with a three-column grid of the platforms returned by
 * `MenuProvider.getAllSharePlatforms`. Each cell looks up its icon and label by resource name
 * through `ResContainer`. Tapping a cell returns that platform to the caller with RESULT_OK under
 * "key_share_platform" and closes the sheet with a fade-out.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.FragmentShareBinding;
import cn.melvorio.binding.SocializeShareMenuItemBinding;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.MenuProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ResContainer;

/**
 * 分享对话框
 */

public class ShareDialogActivity extends BaseActivity {
    private FragmentShareBinding binding;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.fragment_share;
    }

    @Override
    public void initView() {
        binding = (FragmentShareBinding) getViewDataBinding();
        // Full width, height wrapped to content and bottom gravity make the window sit as a sheet
        // along the bottom edge.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        binding.recyclerShare.setLayoutManager(manager);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.recyclerShare.setAdapter(new BindingRecyclerAdapter<SHARE_MEDIA>(MenuProvider.getAllSharePlatforms(), R.layout.socialize_share_menu_item) {
            @Override
            public void bindItem(ViewDataBinding viewDataBinding, final SHARE_MEDIA platform, int position) {
                SocializeShareMenuItemBinding binding = (SocializeShareMenuItemBinding) viewDataBinding;
                // The platform's `SnsPlatform` supplies the icon and label names. These are
                // resolved to a drawable id and a string at bind time.
                SnsPlatform shareMenuItem = platform.toSnsPlatform();
                // A failed lookup is only logged, so the cell may show no icon or label, but its
                // click handler is still attached below.
                try {
                    int resource = ResContainer.getResourceId(ShareDialogActivity.this, "drawable", shareMenuItem.mIcon);
                    ImageLoader.loadResourceWithPlaceholder(ShareDialogActivity.this, resource, binding.socializeImageView);
                    String shareText = ResContainer.getString(ShareDialogActivity.this, shareMenuItem.mShowWord);
                    binding.socializeTextView.setText(shareText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                binding.flContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent data = new Intent();
                        // `SHARE_MEDIA` is an enum and therefore Serializable, so it can be passed
                        // as an intent extra. The caller reads it back from the result.
                        data.putExtra("key_share_platform", platform);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // No enter animation is used for the screen underneath, and this one fades out.
        overridePendingTransition(0, R.anim.fade_out);
    }
}

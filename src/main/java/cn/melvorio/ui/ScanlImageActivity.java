/*
 * Shows the PersonalMien images passed in the launching Intent as a swipeable pager, starting at a
 * given index, with a "current/total" counter in the title bar's right text. initView reads the
 * list and start index from the Intent, and initData relies on them to build the PhotoPagerAdapter
 * and jump to that index. Deleting asks for confirmation, sends the current item's id to
 * ApiClient.deleteCharms, and on success removes that item from the shared images list, refreshes
 * pager and counter, and broadcasts the removed item.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;

import cn.melvorio.R;
import cn.melvorio.adapter.PhotoPagerAdapter;
import cn.melvorio.binding.ScanleImageLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PersonalMien;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.request.base.Request;
import com.lzy.imagepicker.d.c_2;

import java.util.List;

public class ScanlImageActivity extends BaseActivity {
    private ScanleImageLayoutBinding binding;
    private List<PersonalMien> images;
    private int position;
    private PhotoPagerAdapter adapter;


    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.scanle_image_layout;
    }

    @Override
    public void initView() {
        binding = (ScanleImageLayoutBinding) getViewDataBinding();
        c_2.a(this, 0, null);
        binding.titleBar.tvRight.setBackgroundColor(getResources().getColor(R.color.transparent));
        binding.titleBar.tvTitle.setText("浏览");
        // The list must be present under "intent_object"; the size call below and the adapter in
        // initData both read it.
        images = (List<PersonalMien>) getIntent().getSerializableExtra("intent_object");
        // Defaults to 0, the first image, when the extra is absent.
        position = getIntent().getIntExtra("item_persion", 0);
        // The counter is 1-based: start index 2 with 5 images shows "3/5", since position + 1 is
        // added as ints before the string is joined.
        binding.titleBar.tvRight.setText(position + 1 + "/" + images.size());
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        /**
         * PageView页面监听
         */
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // i is the zero-based selected page, so the counter shows i + 1.
                binding.titleBar.tvRight.setText(i + 1 + "/" + images.size());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        //删除
        binding.llDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showConfirmDialog("确认删除？", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dissConfirmdialog();
                        // Reads the pager's index at confirm time; the field position only holds
                        // the starting index and is shadowed here.
                        int position = binding.viewPager.getCurrentItem();
                        PersonalMien mien = images.get(position);
                        deleteImage(mien.getId());
                    }
                });
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new PhotoPagerAdapter(this, images);
        binding.viewPager.setAdapter(adapter);
        // With "intent_string_four" present, a tap on the photo just closes the screen; otherwise
        // each tap toggles the top content bar and the bottom delete bar together.
        if (getIntent().hasExtra("intent_string_four")) {
            adapter.setTapListener(new PhotoPagerAdapter.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    ScanlImageActivity.this.finish();
                }
            });
        } else {
            adapter.setTapListener(new PhotoPagerAdapter.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    if (binding.llContent.getVisibility() == View.VISIBLE) {
                        // The animation is attached before the view is hidden so the slide-out
                        // plays as it goes GONE.
                        binding.llContent.setAnimation(AnimationUtils.loadAnimation(ScanlImageActivity.this, R.anim.top_out));
                        binding.llDel.setAnimation(AnimationUtils.loadAnimation(ScanlImageActivity.this, R.anim.bottom_out));
                        binding.llContent.setVisibility(View.GONE);
                        binding.llDel.setVisibility(View.GONE);
                    } else {
                        binding.llContent.setAnimation(AnimationUtils.loadAnimation(ScanlImageActivity.this, R.anim.top_in));
                        binding.llDel.setAnimation(AnimationUtils.loadAnimation(ScanlImageActivity.this, R.anim.bottom_in));
                        binding.llContent.setVisibility(View.VISIBLE);
                        binding.llDel.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
        // Runs after setAdapter, since the pager needs its pages first; false jumps to the start
        // image without a scroll animation.
        binding.viewPager.setCurrentItem(position, false);

    }

    /**
     * The argument is sent to ApiClient.deleteCharms; a loading dialog covers the request from
     * onStart until onFinish.
     */
    private void deleteImage(String imagePath) {
        ApiClient.deleteCharms(imagePath, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("删除中...", false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // Removal uses the pager's index when the response arrives, not the index
                    // captured at confirm time, so the two must still match.
                    PersonalMien mien = images.remove(binding.viewPager.getCurrentItem());
                    adapter.notifyDataSetChanged();
                    // Recomputes the counter from the pager's index after the adapter refresh and
                    // the shrunken list size.
                    binding.titleBar.tvRight.setText((binding.viewPager.getCurrentItem() + 1) + "/" + images.size());
                    //发广播通知更新界面
                    Intent intent = new Intent();
                    intent.setAction("refresh_ui_broadcast_action");
                    // The removed item is cast to Parcelable for the extra, so PersonalMien must
                    // implement it at runtime.
                    intent.putExtra("intent_object", (android.os.Parcelable) mien);
                    sendBroadcast(intent);
                }
            }
        });
    }

}

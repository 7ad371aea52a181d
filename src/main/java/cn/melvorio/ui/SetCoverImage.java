/*
 * Shows a three-column grid of the user's photos, passed in as a serialized list, and lets one of
 * them be chosen as the cover image. Tapping a cell stores it in selected and redraws the grid so
 * the ticked checkbox follows the choice; the OK button sends the chosen photo's URL to the
 * server. On success the URL is written into the shared base info, which is then cached, a refresh
 * flag is raised, and the screen finishes with RESULT_OK.
 */
package cn.melvorio.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.MienItemLayoutBinding;
import cn.melvorio.binding.SetCoverImageBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PersonalMien;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.RealmDao;
import cn.melvorio.util.ScreenUtils;

import com.lzy.okgo.request.base.Request;

import java.util.List;

public class SetCoverImage extends BaseActivity {
    private SetCoverImageBinding binding;
    private BindingRecyclerAdapter<PersonalMien> adapter;
    private List<PersonalMien> mienList;
    /**
     * The single chosen photo; null until the first tap, and compared to each item by id when a
     * cell is bound.
     */
    private PersonalMien selected;

    @Override
    public int getLayoutId() {
        return R.layout.set_cover_image;
    }

    @Override
    public void initView() {
        binding = (SetCoverImageBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("设置封面");
        // Unchecked cast from the Serializable extra; the extra must hold a List of PersonalMien
        // for binding to work.
        mienList = (List<PersonalMien>) getIntent().getSerializableExtra("intent_object");
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    public void initListener() {
        binding.llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent until a photo has been chosen.
                if (selected == null) {
                    showToast("请选择一张照片");
                } else {
                    ApiClient.setCoverImage(selected.getUrl(), this, new ResultCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            showMyDialog("设置中...",true);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dissMissMydialog();
                        }

                        @Override
                        public void onResponse(JsonResult lzyResponse) {
                            if (lzyResponse.isSuccess()) {
                                // The URL is updated in memory first, then RealmDao.cacheBaseInfo
                                // persists the shared base info; needRefresh is a shared flag left
                                // set for other screens to read.
                                Constant.baseInfo.coverUrl = selected.getUrl();
                                RealmDao.cacheBaseInfo();
                                Constant.needRefresh=true;
                                Intent intent = new Intent();
                                setResult(Activity.RESULT_OK, intent);
                                finish();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        adapter = new BindingRecyclerAdapter<PersonalMien>(mienList, R.layout.mien_item_layout) {
            @Override
            public void bindItem(ViewDataBinding binding, final PersonalMien item, int position) {
                MienItemLayoutBinding itemBinding = (MienItemLayoutBinding) binding;
                // Each cell is a square one third of the screen wide, matching the three grid
                // columns; on a 1080-pixel-wide screen that is 360 by 360.
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.screenWidth / 3, ScreenUtils.screenWidth / 3));
                // items in the last column also get right padding
                if (position == 2 || position == 5 || position == 8) {
                    // Padding is 5 dp scaled by density; at density 3 that is 15 pixels on the
                    // left and bottom, and on the right as well for these positions.
                    itemBinding.getRoot().setPadding((int) (5 * ScreenUtils.density), 0, (int) (5 * ScreenUtils.density), (int) (5 * ScreenUtils.density));
                } else {
                    itemBinding.getRoot().setPadding((int) (5 * ScreenUtils.density), 0, 0, (int) (5 * ScreenUtils.density));
                }

                itemBinding.checkbox.setVisibility(View.VISIBLE);
                // The checkbox is set only once something is selected; with no selection yet it
                // keeps its initial state.
                if (selected != null) {
                    if (selected.getId().equals(item.getId())) {
                        itemBinding.checkbox.setChecked(true);
                    } else {
                        itemBinding.checkbox.setChecked(false);
                    }
                }
                ImageLoader.loadImage(SetCoverImage.this, item.getUrl(), itemBinding.image);
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected = item;
                        // Rebinding every item is how the previous cell's tick is cleared, since
                        // each bind compares its id with selected.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        binding.recycler.setAdapter(adapter);
    }
}

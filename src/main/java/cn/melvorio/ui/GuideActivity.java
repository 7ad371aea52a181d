/*
 * Entry screen shown before MainActivity. It loads guide images from the ads service into a
 * ViewPager and shows an enter button on the last page; an error, a failed result or an empty list
 * skips straight to MainActivity. The enter button either asks a first-time user to pick a role in
 * a dialog, or opens MainActivity and records the current version name. The picked role comes back
 * through onRoleSelected, which stores it in Constant and preferences and then finishes.
 */
package cn.melvorio.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.melvorio.R;
import cn.melvorio.adapter.RoleAdapter;
import cn.melvorio.binding.GuideLayoutBinding;
import cn.melvorio.binding.SexDialogBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.MapUtils;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.GuideImage;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.model.Response;
import com.lzy.imagepicker.d.c_2;

import java.util.List;

/**
 * FileName：GuideActivity
 * Use：引导页面
 */

public class GuideActivity extends BaseActivity implements RoleAdapter.OnRoleSelectListener {
    private GuideLayoutBinding binding;
    /**
     * Null until images arrive, which is why the page listener checks it.
     */
    private ImagePagerAdapter pagerAdapter; //图片适配器

    @Override
    public int getLayoutId() {
        return R.layout.guide_layout;
    }

    @Override
    public void initView() {
        showStatus = false;
        binding = (GuideLayoutBinding) getViewDataBinding();
    }

    @Override
    public void initListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() { //图片滚动监听
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (pagerAdapter != null) { //最后一页显示进入按钮
                    // The last page is count - 1, so with 4 images the button shows on position 3
                    // and is hidden again on moving back.
                    if (position == pagerAdapter.getCount() - 1) {
                        binding.tvGo.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvGo.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A first launch must pick a role before MainActivity opens; later launches pass
                // this activity's bundle on and record the version.
                if (PrefUtils.isFirstInApp(GuideActivity.this)) { //判断是否第一次安装应用,选择用户的身份
                    showSexDialog();
                } else {
                    goActivity(MainActivity.class, getBundle());
                    PrefUtils.setLastAppVersion(GuideActivity.this, MapUtils.getVersionName(GuideActivity.this));
                    finish();
                }
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        c_2.b(this, 0, null);
        // Every failure path opens MainActivity and finishes, so the user never stays on an empty
        // guide.
        ApiClient.getActiveAds(this, new ResultCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                goActivity(MainActivity.class);
                finish();
            }

            @Override
            public void onResponse(JsonResult result) { //请求图片
                if (result.isSuccess()) {
                    // The result is parsed from its string form, and a null or empty list is
                    // treated like a failed request.
                    List<GuideImage> images = JsonUtils.parseList(String.valueOf(result.getResult()), GuideImage.class);
                    if (images != null && images.size() > 0) {
                        pagerAdapter = new ImagePagerAdapter(GuideActivity.this, images);
                        binding.viewPager.setAdapter(pagerAdapter);
                    } else {
                        goActivity(MainActivity.class);
                        finish();
                    }
                } else {
                    goActivity(MainActivity.class);
                    finish();
                }
            }
        });
    }

    private RoleAdapter sexAdapter; //身份适配器
    private SexDialogBinding sexDialogBinding;
    private AlertDialog sexDialog; //身份选择

    /**
     * The adapter, binding and dialog are each built once and reused, so later calls show the same
     * dialog again. RoleAdapter is given this activity, which implements its selection listener.
     */
    private void showSexDialog() {
        if (sexAdapter == null) {
            sexAdapter = new RoleAdapter(this);
        }
        if (sexDialogBinding == null) {
            sexDialogBinding = (SexDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.sex_dialog, null, false);
            sexDialogBinding.listView.setAdapter(sexAdapter);
            sexDialogBinding.tvTitle.setText("请选择您的身份");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(sexDialogBinding.getRoot());
        if (sexDialog == null) {
            sexDialog = builder.create();
        }
        sexDialog.show();
    }

    /**
     * Sets the role in Constant and saves it both as the not-logged-in role and in the stored
     * user. It then opens MainActivity, clears the first-run flag and records the version before
     * finishing.
     */
    @Override
    public void onRoleSelected(int role) {
        if (sexDialog != null) {
            sexDialog.dismiss();
        }
        Constant.UUROLE = role;
        PrefUtils.setNotLoginUserRole(this, role);
        PrefUtils.saveUser(this, "", role);
        goActivity(MainActivity.class);
        PrefUtils.setNotFirstInApp(this);
        PrefUtils.setLastAppVersion(this, MapUtils.getVersionName(GuideActivity.this));
        finish();
    }

    /**
     * Builds one ImageView per page on demand and removes it in destroyItem. The view itself is
     * the page key, which isViewFromObject compares by identity.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private BaseActivity activity;
        private List<GuideImage> images;

        public ImagePagerAdapter(BaseActivity activity, List<GuideImage> images) {
            this.activity = activity;
            this.images = images;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(activity);
            GuideImage image = images.get(position);
            ImageLoader.loadResizedImage(activity, image.getUrl(), imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }
}

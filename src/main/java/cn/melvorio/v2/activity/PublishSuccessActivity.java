/*
 * Shown after a course is published, this screen offers to share that course through the Umeng
 * share SDK or to start another publication. The course arrives as a parcelable extra. A
 * four-column grid lists the share platforms; each cell takes its icon and label from SDK resource
 * names and builds a web-link share for the course when tapped. The activity itself is the share
 * listener: it shows a dialog when a share starts and closes it on error, on resume or on activity
 * result, with toasts for success, failure and cancel. Activity results are forwarded to
 * UMShareAPI, which is released in onDestroy.
 */
package cn.melvorio.v2.activity;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.PublishSuccessBinding;
import cn.melvorio.binding.SocializeShareMenuItemBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.MenuProvider;
import cn.melvorio.util.ShareUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.ui.TeacherPubNewActivity;

import com.lzy.imagepicker.d.c_2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 发布成功页面
 */
public class PublishSuccessActivity extends BaseActivity implements UMShareListener{
    private PublishSuccessBinding binding;
    /**
     * Read in initView and used for the title, image and id on every share tap, so the extra must
     * be present before any cell is tapped.
     */
    private CourseInfo course;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.publish_success;
    }

    @Override
    public void initView() {
        binding = (PublishSuccessBinding) getViewDataBinding();
        binding.titleBarWhiteBinding.tvTitle.setText(getString(R.string.publish_success));
        course = getIntent().getParcelableExtra("intent_object");
        c_2.a(this, ContextCompat.getColor(this, R.color.white), 20);

        //分享平台
        GridLayoutManager sharLayoutManager = new GridLayoutManager(this, 4);
        binding.recycleShare.setLayoutManager(sharLayoutManager);
        binding.recycleShare.setAdapter(new BindingRecyclerAdapter<SHARE_MEDIA>(MenuProvider.getShortSharePlatforms(), R.layout.socialize_share_menu_item) {
            @Override
            public void bindItem(ViewDataBinding holder, final SHARE_MEDIA platform, int position) {
                // This local binding hides the activity's field, so inside bindItem it refers to
                // the grid cell.
                SocializeShareMenuItemBinding binding = (SocializeShareMenuItemBinding) holder;
                com.umeng.socialize.shareboard.SnsPlatform share = platform.toSnsPlatform();
                // Icon and label are looked up by resource name. If either lookup throws, the
                // error is printed and the cell keeps whatever it already showed, but the click
                // handler below is still set.
                try {
                    int id = com.umeng.socialize.utils.ResContainer.getResourceId(PublishSuccessActivity.this, "drawable", share.mIcon);
                    ImageLoader.loadResourceWithPlaceholder(PublishSuccessActivity.this, id, binding.socializeImageView);
                    String name = com.umeng.socialize.utils.ResContainer.getString(PublishSuccessActivity.this, share.mShowWord);
                    binding.socializeTextView.setText(name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                binding.flContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShareAction share = ShareUtils.buildShareAction(PublishSuccessActivity.this, platform, PublishSuccessActivity.this);
                        // The share text joins the localized title prefix, the course title and a
                        // fixed Chinese call to action. The web title below uses the same string.
                        share.withText(getString(R.string.pub_share_title) + course.getTitle()+",赶快来看看吧!");
                        UMImage img;
                         // Uses the app icon as the thumbnail when the course has no background
                         // image, and the image URL otherwise.
                         if(TextUtils.isEmpty(course.getBackgroundImage())){
                             img = new UMImage(PublishSuccessActivity.this, R.mipmap.icon);
                         }else{
                             img = new UMImage(PublishSuccessActivity.this, course.getBackgroundImage());
                         }
                        // The link targets the course share page, built from the course id and the
                        // app-wide Constant.UUID.
                        UMWeb web = new UMWeb(ApiClient.getCourseShareUrl(course.getId(),Constant.UUID));
                        web.setTitle(getString(R.string.pub_share_title) + course.getTitle()+",赶快来看看吧!");
                        web.setThumb(img);
                        web.setDescription(getString(R.string.pub_share_desc));
                        share.withMedia(web);
                        share.share();
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the target app resumes this activity, so the dialog opened in onStart is
        // closed here even when no share callback closes it.
        dissMissMydialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        dissMissMydialog();
        // Forwarding lets the SDK deliver the target app's result to this activity's share
        // callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the SDK's handle on this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    public void initListener() {
        binding.btnAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a fresh publishing screen and finishes this one, so pressing back does not
                // return here.
                goActivity(TeacherPubNewActivity.class);
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // Shows a dialog while the share is in progress. It is closed in onError, onResume or
        // onActivityResult.
        showMyDialog("",true);
    }

    /**
     * onResult and onCancel only show a toast. The dialog is left for onResume or onActivityResult
     * to close.
     */
    @Override
    public void onResult(SHARE_MEDIA platform) {
        showToast(getString(R.string.share_success));
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        dissMissMydialog();
        showToast(getString(R.string.share_failed));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        showToast(getString(R.string.share_cancel));
    }
}

/*
 * Shows an agency course's detail: a header image half the screen width tall, tabbed pages from
 * CoursePagerAdapter4, and bottom actions that depend on the course status. Sharing goes through
 * ShareDialogActivity for a result. The platform it returns is used to build a share with title,
 * image, link and description, and this activity is its UMShareListener. The loading dialog shown
 * when a share starts is dismissed on error, on cancel, on the returning activity result, and on
 * resume.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.adapter.CoursePagerAdapter4;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.AgencyCourseDetailLayoutBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.ShareUtils;
import cn.melvorio.util.StringUtils;

import com.lzy.imagepicker.d.c_2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class AgencyCourseInfoDetail extends BaseActivity implements UMShareListener {

    /**
     * Links the share-dialog launch to its handling in onActivityResult.
     */
    private static final int REQUEST_CODE_SHARE = 17;
    private AgencyCourseDetailLayoutBinding binding;
    private CourseInfo courseInfo;
    private CoursePagerAdapter4 pagerAdapter;

    @Override
    public int getLayoutId() {
        this.showStatus = false;
        return R.layout.agency_course_detail_layout;
    }

    @Override
    public void initView() {
        binding = (AgencyCourseDetailLayoutBinding) getViewDataBinding();
        courseInfo = getIntent().getParcelableExtra("intent_object");

        // Status 4 shows "platform review in progress" and status 2 shows only the bottom actions.
        // Status 0 or 1 adds the arrange row when students exist, status 3 shows "course ended",
        // and status 5 shows "course withdrawn". Any other value leaves the views as the layout
        // defines them.
        if (courseInfo.getStatus() == 4) {
            binding.llBottom.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setText("平台审核中");
        } else if (courseInfo.getStatus() == 2) {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.tvStatus.setVisibility(View.GONE);
        } else if (courseInfo.getStatus() == 0 || courseInfo.getStatus() == 1) {
            binding.llBottom.setVisibility(View.VISIBLE);
            // The arrange row only appears when at least one student is enrolled.
            if (courseInfo.getStudentCount() > 0) {
                binding.llArrange.setVisibility(View.VISIBLE);
            } else {
                binding.llArrange.setVisibility(View.GONE);
            }
        } else if (courseInfo.getStatus() == 3) {
            binding.llBottom.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setText("已结束课程");
        } else if (courseInfo.getStatus() == 5) {
            binding.llBottom.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setText("已退课课程");
        }

        // The height is half the screen width, e.g. 1080 px wide gives 540 px; loadSizedImage in
        // initData requests the same size.
        binding.ivHeadBg.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
        c_2.a(this, ContextCompat.getColor(this, R.color.text_white), 10);
        binding.titleBarWhite.tvTitle.setText("课程详情");
    }

    @Override
    public void initListener() {
        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen platform comes back through onActivityResult under
                // REQUEST_CODE_SHARE.
                goActivityForResult(ShareDialogActivity.class, REQUEST_CODE_SHARE);
                overridePendingTransition(R.anim.bottom_sheet_in, 0);
            }
        });
        binding.tvTiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goActivity(ArrangeCourseAcvtivity.class, courseInfo);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With no background URL the header keeps whatever the layout shows; the share code below
        // uses the app icon in that case.
        if (!TextUtils.isEmpty(courseInfo.getBackgroundImage())) {
            ImageLoader.loadSizedImage(this, courseInfo.getBackgroundImage(), binding.ivHeadBg,
                    ScreenUtils.screenWidth, ScreenUtils.screenWidth / 2);
        }
        // The title array is handed to the adapter, and setupWithViewPager builds the tabs from
        // the adapter's pages.
        pagerAdapter = new CoursePagerAdapter4(getSupportFragmentManager(), courseInfo,
                getResources().getStringArray(R.array.teacher_courseinfo_detail_titles));
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return to this screen ends the wait for a share, so the dialog is closed before
        // results are processed.
        dissMissMydialog();
        // UMShareAPI is given every result so the share SDK can finish its own platform callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only a share-dialog result that carries data starts a share; the chosen platform is read
        // from the key_share_platform extra.
        if (null != data && requestCode == REQUEST_CODE_SHARE) {
            ShareAction action = ShareUtils.buildShareAction(this, (SHARE_MEDIA) data.getSerializableExtra("key_share_platform"), this);
            action.withText(courseInfo.getTitle());
            UMImage image = null;
            if (TextUtils.isEmpty(courseInfo.getBackgroundImage())) {
                image = new UMImage(this, R.mipmap.icon);
            } else {
                image = new UMImage(this, courseInfo.getBackgroundImage());// 网络图片
            }

            // The link is built from the course id and the current user's Constant.UUID.
            UMWeb web = new UMWeb(ApiClient.getCourseShareUrl(courseInfo.getId(), Constant.UUID));
            web.setTitle(courseInfo.getTitle());
            web.setThumb(image);
            web.setDescription(StringUtils.formatCourseInfo(courseInfo));
            action.withMedia(web);
            action.share();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // The loading dialog covers the time the share is in progress.
        showMyDialog("", true);
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        dissMissMydialog();
        showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // onResult only toasts, so in that case onResume is what closes the dialog.
        dissMissMydialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from an external share app resumes this activity, which closes any loading
        // dialog still open.
        dissMissMydialog();
    }
}

/*
 * Shows one course passed in through the intent as a header image and tabbed pages, with buttons
 * to share it, ask to quit it or reschedule it. An optional status extra puts the screen into a
 * status mode where the bottom buttons are hidden, and for status 4 the status label offers to
 * cancel a pending quit request. Sharing and quitting go through child activities started for a
 * result; onActivityResult then either runs the share or switches the screen to the pending state
 * and broadcasts a refresh. Cancelling calls the server and, on success, restores the buttons and
 * broadcasts the new status. The activity is also the share listener, so it shows a progress
 * dialog while a share runs.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.adapter.CoursePagerAdapter4;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.CourseDetailLayoutBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.ShareUtils;
import cn.melvorio.util.StringUtils;

import com.lzy.okgo.request.base.Request;
import com.lzy.imagepicker.d.c_2;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 课程详情页
 */
public class CourseInfoDetail extends BaseActivity implements UMShareListener {
    //分享
    private static final int REQUEST_SHARE = 17;
    //退课
    private static final int REQUEST_RETURN_COURSE = 18;
    private CourseDetailLayoutBinding binding;
    private CoursePagerAdapter4 pagerAdapter;
    /**
     * Read in initView and used by every later step, so the extra must be present or initData
     * fails on its first access.
     */
    private CourseInfo courseInfo;
    //课程状态（4为退课审核中）
    private int courseStatus;
    //确认对话框
    private AlertDialog confirmDialog;

    @Override
    public int getLayoutId() {
        // Clears the inherited showStatus flag before the layout id is returned.
        showStatus = false;
        return R.layout.course_detail_layout;
    }

    @Override
    public void initView() {
        binding = (CourseDetailLayoutBinding) getViewDataBinding();
        //课程详情
        courseInfo = getIntent().getParcelableExtra("intent_object");
        // Only the presence of the extra is checked, so even a value that is not 4 hides the
        // bottom buttons and shows a label with no text.
        if (getIntent().hasExtra("intent_string_one")) {
            //隐藏底部按钮
            binding.llBottom.setVisibility(android.view.View.GONE);
            binding.tvStatus.setVisibility(View.VISIBLE);
            courseStatus = getIntent().getIntExtra("intent_string_one", -1);
            if (courseStatus == 4)
                binding.tvStatus.setText("退课审核中(点击取消)");
        }
        // The header is half the screen width tall, which matches the size initData asks for when
        // it loads the background image.
        binding.headBg.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
        c_2.a(this, ContextCompat.getColor(this, R.color.text_white), 10);
        binding.titleBar.tvTitle.setText("课程详情");
    }

    @Override
    public void initListener() {
        //分享go分享对话框页面
        binding.tvShare.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The dialog activity is expected to return the chosen platform under
                // "key_share_platform", which onActivityResult reads.
                goActivityForResult(ShareDialogActivity.class, REQUEST_SHARE);
                overridePendingTransition(R.anim.bottom_sheet_in, 0);
            }
        });
        //退课
        binding.tvTui.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // The course goes to the quit form, and its returned intent carries the updated
                // course that gets broadcast.
                goActivityForResult(ApplyReturnCourse.class, courseInfo, 0, REQUEST_RETURN_COURSE);
            }
        });
        //调课
        binding.tvTiao.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                goActivity(ArrangeCourseAcvtivity.class, courseInfo);
            }
        });
        //取消退课
        binding.tvStatus.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Clicks do nothing unless a quit request is pending, which is either passed in or
                // set after the quit form returns.
                if (courseStatus == 4) {
                    // The dialog is kept in a field so both buttons can dismiss it before anything
                    // else happens.
                    confirmDialog = DialogHelper.showMessageDialog(CourseInfoDetail.this, "你确定要取消该课程的退课申请吗?", new DialogHelper.ConfirmListener() {
                        @Override
                        public void cancel() {
                            if (confirmDialog != null)
                                confirmDialog.dismiss();
                        }

                        @Override
                        public void ok() {
                            if (confirmDialog != null)
                                confirmDialog.dismiss();
                            cancelReturnCourse();
                        }
                    });
                }

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!TextUtils.isEmpty(courseInfo.getBackgroundImage())) {
            ImageLoader.loadSizedImage(this, courseInfo.getBackgroundImage(), binding.headBg, ScreenUtils.screenWidth, ScreenUtils.screenWidth / 2);
        }
        // Tab titles come from a string array, so the adapter's page count and the array's order
        // need to match.
        pagerAdapter = new CoursePagerAdapter4(getSupportFragmentManager(), courseInfo, getResources().getStringArray(R.array.teacher_courseinfo_detail_titles));
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        dissMissMydialog();
        // Forwarded first so the share library can finish its own callbacks, whatever the request
        // code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            //友盟分享
            if (requestCode == REQUEST_SHARE) {
                // The platform is cast from the serializable extra; the share text, link and
                // thumbnail all come from the current course.
                ShareAction shareAction = ShareUtils.buildShareAction(this, (SHARE_MEDIA) data.getSerializableExtra("key_share_platform"), this);
                shareAction.withText(courseInfo.getTitle());
                UMImage image;
                if (TextUtils.isEmpty(courseInfo.getBackgroundImage())) {
                    // Falls back to the app icon when the course has no background image.
                    image = new UMImage(this, R.mipmap.icon);
                } else {
                    image = new UMImage(this, courseInfo.getBackgroundImage());
                }
                // The link is built from the course id together with Constant.UUID.
                UMWeb thumb = new UMWeb(ApiClient.getCourseShareUrl(courseInfo.getId(), Constant.UUID));
                thumb.setTitle(courseInfo.getTitle());
                thumb.setThumb(image);
                thumb.setDescription(StringUtils.formatCourseInfo(courseInfo));
                shareAction.withMedia(thumb);
                shareAction.share();
            }
            if (requestCode == REQUEST_RETURN_COURSE) {
                // This local variable shadows the field, so the broadcast carries the course
                // returned by the quit form, while the field keeps the one passed in.
                CourseInfo courseInfo = data.getParcelableExtra("intent_object");
                //隐藏底部按钮
                binding.llBottom.setVisibility(View.GONE);
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText("退课审核中(点击取消)");
                // Setting 4 makes the status label clickable for cancelling, the same as when
                // status 4 was passed in.
                courseStatus = 4;
                Intent intent = new Intent();
                intent.setAction("refresh_ui_broadcast_action");
                // The "quit_take_class" marker sets this broadcast apart from the one sent after a
                // cancel, which has no such extra.
                intent.putExtra("intent_string_one", "quit_take_class");
                intent.putExtra("intent_object", courseInfo);
                sendBroadcast(intent);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onStart(SHARE_MEDIA shareMedia) {
        // Shown for the share; dismissed on cancel, on error, in onResume and in onActivityResult.
        showMyDialog("", true);
    }

    @Override
    public void onResult(SHARE_MEDIA shareMedia) {
        showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
        dissMissMydialog();
        showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA shareMedia) {
        dissMissMydialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's hold on this activity when it is destroyed.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        dissMissMydialog();
    }


    /**
     * 取消退课申请
     */
    private void cancelReturnCourse() {
        // The progress dialog opens in onStart and closes in onFinish, so it goes away on both
        // success and failure.
        ApiClient.cancelCourseQuitByCourse(courseInfo.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("取消申请中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    binding.llBottom.setVisibility(View.VISIBLE);
                    binding.tvStatus.setText("");
                    binding.tvStatus.setVisibility(View.GONE);
                    // The new status comes from the server result and is cast straight to Integer,
                    // so the result must be an integer. Only then is the updated course broadcast.
                    courseInfo.setStatus((Integer) result.getResult());
                    Intent intent = new Intent();
                    intent.setAction("refresh_ui_broadcast_action");
                    intent.putExtra("intent_object", courseInfo);
                    sendBroadcast(intent);
                } else {
                    // On failure the pending state and the hidden buttons stay as they were, and
                    // only the server's reason is shown.
                    showToast(result.getReason());
                }

            }
        });
    }
}

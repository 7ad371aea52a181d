/*
 * Shows one course's details to a student: a header image, a tabbed pager of course fragments, and
 * a bottom bar with refund and confirm actions, plus sharing. Course data comes either from a
 * server lookup by the id in "intent_string_three" or from the parcelable in "intent_object". Both
 * paths set courseInfo, set up the bottom bar by status and build the pager adapter. The scroll
 * layout asks the current page's fragment whether it can scroll. Share and refund screens are
 * opened for a result that onActivityResult handles, and the share listener callbacks show and
 * close a progress dialog.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.adapter.CourseTabPagerAdapter;
import cn.melvorio.binding.StuCourseDetailBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.ShareUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.fragment.CourseCatalogFragment;
import cn.melvorio.ui.fragment.TakeClassLogFragment;
import cn.melvorio.ui.fragment.TeacherBaseFragment;

import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnScrollChangedListener;

/**
 * Implementing UMShareListener lets the share actions built in onActivityResult report onStart,
 * onResult, onError and onCancel back to this screen.
 */
public class StuCourseInfoDetail extends BaseActivity implements UMShareListener {
    private StuCourseDetailBinding binding;
    private CourseTabPagerAdapter pagerAdapter;
    private CourseInfo courseInfo;
    /**
     * Height of the tab layout, read on the first scroll event where it is still 0. If the tabs
     * have not been measured yet it reads 0 again and retries on the next event.
     */
    private int headerHeight;
    /**
     * Holds the refund-cancel confirmation dialog so that its own ok and cancel callbacks can
     * dismiss it.
     */
    private AlertDialog dialog;
    /**
     * True from the confirm request's onStart to its onFinish, so repeated taps on the confirm
     * button send no second request.
     */
    private boolean confirming = false;
    /**
     * Request code for the share picker, checked in onActivityResult next to the refund form's
     * code 21.
     */
    private static final int REQUEST_CODE_SHARE = 5;

    @Override
    public int getLayoutId() {
        return R.layout.stu_course_detail;
    }

    @Override
    public void initView() {
        binding = (StuCourseDetailBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("课程详情");
        binding.titleBar.ivRight.setVisibility(View.VISIBLE);
        binding.titleBar.ivRight.setImageResource(R.drawable.share_sel);
        // Gives the header image a 2:1 shape: height is half the screen width, e.g. 1080 px wide
        // gives 540 px tall.
        FrameLayout.LayoutParams params= new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2);
        binding.ivCourse.setLayoutParams(params);
    }

    @Override
    public void initListener() {
        // The scroll layout calls this to learn whether inner content can still scroll in a
        // direction. It answers false before the adapter exists, and for any page that is none of
        // the three handled fragment types.
        binding.scrollLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                boolean canScroll = false;

                if (pagerAdapter == null) {
                    canScroll = false;
                } else {
                    // 把滚动判断交给ViewPager当前页的Fragment,根据Fragment类型分别处理
                    Fragment item = pagerAdapter.getFragment(binding.viewpager.getCurrentItem());

                    if (item != null) {
                        if (item instanceof TeacherBaseFragment) {
                            canScroll = ((TeacherBaseFragment) item).canScrollVertically(direction);
                        }else if(item instanceof CourseCatalogFragment){
                            canScroll = ((CourseCatalogFragment) item).canScrollVertically(direction);
                        }else if(item instanceof TakeClassLogFragment){
                            canScroll = ((TakeClassLogFragment) item).canScrollVertically(direction);
                        }

                    }
                }

                return canScroll;
            }
        });

        binding.titleBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker returns the chosen platform in the "key_share_platform" extra, which
                // onActivityResult turns into a share.
                goActivityForResult(ShareDialogActivity.class, REQUEST_CODE_SHARE);
                // The picker slides in from the bottom and this screen gets no exit animation.
                StuCourseInfoDetail.this.overridePendingTransition(R.anim.bottom_sheet_in, 0);
            }
        });

        binding.tvRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 4 asks to cancel the pending refund, status 7 ignores the tap,
                        // and any other status opens the refund form under request code 21,
                        // handled in onActivityResult. Taps before courseInfo is set are
                        // ignored.
                        if (courseInfo == null) {
                            return;
                        }
                        if (courseInfo.getStatus() == 4) {
                            // The returned dialog is stored in the field so that both buttons can
                            // dismiss it; only ok goes on to cancelRefund.
                            dialog = DialogHelper.showMessageDialog(StuCourseInfoDetail.this, "你确定要取消该课程的退课申请吗?", new DialogHelper.ConfirmListener() {
                                @Override
                                public void cancel() {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                }

                                @Override
                                public void ok() {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }

                                    cancelRefund();
                                }
                            });
                        } else if (courseInfo.getStatus() != 7) {
                            Intent intent = new Intent(StuCourseInfoDetail.this, ApplyRefundActivity.class);
                            // The refund form receives the course as an order view plus the course
                            // id, and returns the new status in "intent_string_two".
                            intent.putExtra("intent_object", courseInfo.toOrderView());
                            intent.putExtra("intent_string_one", courseInfo.getId());
                            startActivityForResult(intent, 21);
                        }
                    }
                }
        );

        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while a confirm request is running or before courseInfo has
                // been loaded.
                if (!confirming && courseInfo != null) {
                    confirmCourse();
                }
            }
        });

        binding.scrollLayout.addOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                if (headerHeight == 0) {
                    headerHeight = binding.tabLayout.getHeight();
                }
                if (pagerAdapter != null) {
                    // Only the page at position 0 is checked. lazyLoad() is called on every scroll
                    // event, and the header height is passed on only when it returns false.
                    Fragment item = pagerAdapter.getFragment(0);
                    pagerAdapter.getFragment(1);

                    if (item != null && item instanceof CourseCatalogFragment) {
                        if (!((CourseCatalogFragment) item).lazyLoad()) {
                            ((CourseCatalogFragment) item).setHeaderHeight(headerHeight);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With "intent_string_three" the course is fetched from the server; otherwise it must
        // arrive as a parcelable under "intent_object". Both branches set the same
        // status-dependent UI and should be kept in step.
        if (getIntent().hasExtra("intent_string_three")) {
            ApiClient.getPublishedDemandByCourse(getIntent().getStringExtra("intent_string_three"), this, new ResultCallback() {
                @Override
                public void onResponse(JsonResult result) {
                    if (result.isSuccess()) {
                        String[] titles = getResources().getStringArray(R.array.stu_course_detail);
                        // Parses the result's string form into the course shown on this screen and
                        // used by every action.
                        courseInfo = JsonUtils.parseCourseInfo(String.valueOf(result.getResult()));

                        // Status 3 or 5 hides the whole bottom bar, 4 turns the refund button into
                        // "cancel the pending refund", and 7 shows that the teacher is refunding.
                        // Any other status keeps the layout's defaults.
                        switch (courseInfo.getStatus())
                        {
                            case 3:
                            case 5:
                                binding.llBottom.setVisibility(View.GONE);
                                break;
                            case 4:
                                binding.tvRefund.setText("退课中(点击取消)");
                                break;
                            case 7:
                                binding.tvRefund.setText("老师退课中");
                                break;
                        }

                        if (!TextUtils.isEmpty(courseInfo.getBackgroundImage())) {
                            ImageLoader.loadImage(StuCourseInfoDetail.this, courseInfo.getBackgroundImage(), binding.ivCourse);
                        }

                        // The adapter exists only once courseInfo is known. Until then the scroll
                        // delegate and the scroll listener skip their fragment work.
                        pagerAdapter = new CourseTabPagerAdapter(getSupportFragmentManager(), titles, courseInfo);
                        binding.viewpager.setAdapter(pagerAdapter);
                        binding.tabLayout.setupWithViewPager(binding.viewpager);
                    }
                }
            });
        } else {

            String[] titles = getResources().getStringArray(R.array.stu_course_detail);
            courseInfo = getIntent().getParcelableExtra("intent_object");

            // Same status handling as the server branch above.
            switch (courseInfo.getStatus())
            {
                case 3:
                case 5:
                    binding.llBottom.setVisibility(View.GONE);
                    break;
                case 4:
                    binding.tvRefund.setText("退课中(点击取消)");
                    break;
                case 7:
                    binding.tvRefund.setText("老师退课中");
                    break;
            }

            if (!TextUtils.isEmpty(courseInfo.getBackgroundImage())) {
                ImageLoader.loadImage(this, courseInfo.getBackgroundImage(), binding.ivCourse);
            }

            pagerAdapter = new CourseTabPagerAdapter(getSupportFragmentManager(), titles, courseInfo);
            binding.viewpager.setAdapter(pagerAdapter);
            binding.tabLayout.setupWithViewPager(binding.viewpager);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the progress shown by the share onStart callback when the user returns from the
        // share app.
        dissMissMydialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        dissMissMydialog();
        // The share library must see every result so that it can deliver its callbacks for
        // third-party sign-in and share screens.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A null result, such as leaving the picker or the refund form with back, triggers neither
        // branch.
        if (data != null) {
            if (requestCode == REQUEST_CODE_SHARE && courseInfo != null) {
                SHARE_MEDIA share_media = (SHARE_MEDIA) data.getSerializableExtra("key_share_platform");
                ShareAction build = ShareUtils.buildShareAction(StuCourseInfoDetail.this, share_media, StuCourseInfoDetail.this);
                build.withText(courseInfo.getTitle());
                UMImage image;

                // Without a background image the app icon is used as the share thumbnail.
                if (TextUtils.isEmpty(courseInfo.getBackgroundImage())) {
                    image = new UMImage(StuCourseInfoDetail.this, R.mipmap.icon);
                } else {
                    image = new UMImage(StuCourseInfoDetail.this, courseInfo.getBackgroundImage());
                }
                // The shared link is built from the course id and Constant.UUID, with the course
                // title and formatted course text as its title and description.
                UMWeb web = new UMWeb(ApiClient.getCourseShareUrl(courseInfo.getId(), Constant.UUID));
                web.setTitle(courseInfo.getTitle());
                web.setThumb(image);
                web.setDescription(StringUtils.formatCourseInfo(courseInfo));
                build.withMedia(web);
                build.share();
            }

            if (requestCode == 21) {
                // A missing extra reads as -1. Status 4 keeps the bar and shows the cancel text,
                // and any other value, -1 included, hides the bottom bar.
                int status = data.getIntExtra("intent_string_two", -1);
                courseInfo.setStatus(status);

                if (status == 4) {
                    binding.tvRefund.setText("退课中(点击取消)");
                }else{
                    binding.llBottom.setVisibility(View.GONE);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        // Cancelable progress while the share UI opens. It is closed in onError, onResume and
        // onActivityResult, not in onResult.
        showMyDialog("", true);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        dissMissMydialog();
        showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

    /**
     * Sends the confirmation for this course with a non-cancelable progress dialog; the confirming
     * flag brackets the request. Success hides the bottom bar, and failure shows the server's
     * reason.
     */
    private void confirmCourse() {
        ApiClient.confirmOrgCourse(courseInfo.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("确认中...", false);
                confirming = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                confirming = false;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    binding.llBottom.setVisibility(View.GONE);
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }

    /**
     * Withdraws the pending refund request, with a cancelable progress dialog. On success the
     * button goes back to "apply for refund", the status is set from the server's Integer result,
     * and the updated course is broadcast under "refresh_ui_broadcast_action" for other screens to
     * update.
     */
    private void cancelRefund() {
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
                    binding.tvRefund.setText("申请退课");
                    courseInfo.setStatus((Integer) result.getResult());

                    Intent intent = new Intent();
                    intent.setAction("refresh_ui_broadcast_action");
                    intent.putExtra("intent_object", courseInfo);
                    sendBroadcast(intent);
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }
}

/*
 * Shows one course's details to the teacher and offers the actions its status allows. initView
 * reads the course from the launching intent and sets the bottom buttons through updateButtons.
 * initData then builds the tabbed pager from that same object. The shared courseInfo field is
 * replaced or changed in place as results and server replies arrive. The bottom buttons and the
 * status text also act as state, because their click handlers branch on the text last written into
 * them. Closing trial, applying to withdraw and cancelling that application each send a
 * refresh_ui_broadcast_action broadcast, limited to this package, that carries the course.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.adapter.CoursePagerAdapter4;
import cn.melvorio.binding.CourseDetailLayoutOneBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.ShareUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.fragment.SignupTabFragment;
import cn.melvorio.ui.fragment.CourseDetailFragment;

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
 * 课程详情 老师端
 */
public class CourseInfoDetailOne extends BaseActivity implements UMShareListener {
    /**
     * Request codes passed to goActivityForResult and matched in onActivityResult; they must stay
     * distinct so each result reaches its own branch there.
     */
    private static final int REQUEST_SHARE = 18;
    private static final int REQUEST_ARRANGE = 19;
    private static final int REQUEST_APPLY_RETURN = 21;

    private CourseDetailLayoutOneBinding binding;
    /**
     * Starts as the launching intent's object, is swapped for the edited copy returned under
     * REQUEST_ARRANGE, and has its trial flag and status changed in place by the server callbacks.
     */
    private CourseInfo courseInfo;
    private CoursePagerAdapter4 pagerAdapter;
    /**
     * Shared by the withdraw dialog and the close-trial dialog; each click reassigns it, and the
     * listeners dismiss whichever dialog it holds at that moment.
     */
    private AlertDialog dialog;
    /**
     * Kept apart from dialog so the cancel-withdrawal listeners dismiss their own dialog.
     */
    private AlertDialog cancelDialog;

    @Override
    public int getLayoutId() {
        return R.layout.course_detail_layout_one;
    }

    @Override
    public void initView() {
        // The binding must be set before updateButtons and every other view access below.
        binding = (CourseDetailLayoutOneBinding) getViewDataBinding();

        // Read before updateButtons and the title, both of which use it.
        courseInfo = getIntent().getParcelableExtra("intent_object");
        updateButtons(courseInfo);

        // The header is half the screen width tall, e.g. 1080 px wide gives 540 px, the same box
        // loadBackground requests.
        binding.headBg.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));

        binding.titleBar.tvTitle.setText(courseInfo.getTitle());

        // The right title-bar icon becomes the share button wired in initListener.
        binding.titleBar.ivRight.setVisibility(View.VISIBLE);
        binding.titleBar.ivRight.setImageResource(R.drawable.share_sel);
    }

    /**
     * Sets the bottom actions and status text from the course status. Status 2, and status 0 or 1
     * with students, get the labels that the click handlers test for. Statuses 3, 4 and 5 hide the
     * bottom bar and show a status line instead. No branch shows llBottom again or hides tvStatus,
     * so callers leaving statuses 3 to 5 must restore those views first, as cancelApply does. Any
     * other status leaves the views unchanged.
     */
    private void updateButtons(CourseInfo c) {
        if (c.getStatus() == 2) {
            binding.tvEdit.setText("排课");
            binding.tvRefresh.setText("申请退课");
        } else if (c.getStatus() == 0
                || c.getStatus() == 1) {
            // An isAllowTrial of 0 shows the close-trial row and any other value hides it, which
            // is why the close-trial callback stores 1.
            if (c.getIsAllowTrial() == 0) {
                binding.llAudition.setVisibility(View.VISIBLE);
            } else {
                binding.llAudition.setVisibility(View.GONE);
            }
            // With no students, tvEdit is hidden and tvRefresh keeps its layout text. That text
            // does not match "申请退课", so clicking it only refreshes the course.
            if (c.getStudentCount() > 0) {
                binding.tvEdit.setText("排课");
                binding.tvRefresh.setText("申请退课");
            } else {
                binding.tvEdit.setVisibility(View.GONE);
            }
        } else if (c.getStatus() == 3) {
            binding.llBottom.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.VISIBLE);
            // Only the ended state recolours the text; the other status lines keep their layout
            // colour.
            binding.tvStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
            binding.tvStatus.setText("已结束课程");
        } else if (c.getStatus() == 5) {
            binding.llBottom.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.VISIBLE);
            binding.tvStatus.setText("已退课课程");
        } else if (c.getStatus() == 4) {
            binding.llBottom.setVisibility(View.GONE);
            binding.tvStatus.setVisibility(View.VISIBLE);
            // The tvStatus click listener matches exactly this text to offer cancelling the
            // withdrawal.
            binding.tvStatus.setText("退课审核中(点击取消)");
        }
    }

    @Override
    public void initListener() {
        // Opens the share sheet; the chosen platform comes back in onActivityResult under
        // REQUEST_SHARE.
        binding.titleBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                goActivityForResult(ShareDialogActivity.class, REQUEST_SHARE);
                // Slides the sheet in from the bottom; 0 gives this screen no exit animation.
                overridePendingTransition(R.anim.bottom_sheet_in, 0);
            }
        });

        //申请退课
        binding.tvRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label, not the status field, picks the action, so the click follows whatever
                // updateButtons or onActivityResult last wrote.
                if (binding.tvRefresh.getText().toString().equalsIgnoreCase("申请退课")) {
                    dialog = null;
                    String msg = "该课已有学生报名，申请退课将扣除1000经验值!是否确认退课?";
                    // Courses that already held sessions get the no-refund warning instead; e.g.
                    // goneNum 0 keeps the first message and 3 switches to the second.
                    if (courseInfo.getGoneNum() > 0) {
                        msg = "上课中的课程退课将不会返回上节课费用，并扣除1000经验值!是否确认退课?";
                    }
                    dialog = DialogHelper.showMessageDialog(CourseInfoDetailOne.this,
                            msg, new DialogHelper.ConfirmListener() {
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
                                    // The result returns under REQUEST_APPLY_RETURN, where the
                                    // screen switches to the pending-withdrawal state.
                                    goActivityForResult(ApplyReturnCourse.class, courseInfo,
                                            0, REQUEST_APPLY_RETURN);
                                }
                            });
                } else {
                    refreshCourse(courseInfo.getId());
                }
            }
        });

        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label "排课" opens scheduling with no result expected; any other label opens
                // TeacherPubActivity, whose edited course returns under REQUEST_ARRANGE.
                if (binding.tvEdit.getText().toString().equalsIgnoreCase("排课"))
                    goActivity(ArrangeCourseAcvtivity.class, courseInfo);
                else
                    goActivityForResult(TeacherPubActivity.class, courseInfo, 0, REQUEST_ARRANGE);
            }
        });

        binding.tvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Other status texts, such as the ended or withdrawn lines, pass through this
                // check without any action.
                if (binding.tvStatus.getText().toString().equalsIgnoreCase("退课审核中(点击取消)")) {
                    cancelDialog = DialogHelper.showMessageDialog(CourseInfoDetailOne.this, "你确定要取消该课程的退课申请吗?",
                            new DialogHelper.ConfirmListener() {
                                @Override
                                public void cancel() {
                                    if (cancelDialog != null) {
                                        cancelDialog.dismiss();
                                    }
                                }

                                @Override
                                public void ok() {
                                    if (cancelDialog != null) {
                                        cancelDialog.dismiss();
                                    }
                                    cancelApply();
                                }
                            });
                }
            }
        });

        binding.tvCloseAudition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reuses the shared dialog field, so the listeners below dismiss this dialog
                // through it.
                dialog = null;
                dialog = DialogHelper.showMessageDialog(CourseInfoDetailOne.this, "关闭试听后，" +
                        "该课程将不能再开启试听功能，学生无法报名试听，确认关闭？", new DialogHelper.ConfirmListener() {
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
                        ApiClient.setCourseNotTrial(courseInfo.getId(), CourseInfoDetailOne.this, new ResultCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                // This progress dialog cannot be cancelled while the request runs;
                                // onFinish closes it.
                                showMyDialog("关闭中...", false);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dissMissMydialog();
                            }

                            @Override
                            public void onResponse(JsonResult jsonResult) {
                                if (jsonResult.isSuccess()) {
                                    binding.llAudition.setVisibility(View.GONE);
                                    // Storing 1 keeps the local copy in line with updateButtons,
                                    // which hides the row for any value other than 0.
                                    courseInfo.setIsAllowTrial(1);
                                    Intent intent = new Intent();
                                    intent.setAction("refresh_ui_broadcast_action");
                                    // setPackage limits delivery to receivers inside this app.
                                    intent.setPackage(CourseInfoDetailOne.this.getPackageName());
                                    // The presence of "intent_string_two" makes
                                    // CourseOrderActivity call enableTrial on its tab 1; the empty
                                    // value itself is not read.
                                    intent.putExtra("intent_string_two", "");
                                    intent.putExtra("intent_object", courseInfo);
                                    sendBroadcast(intent);
                                    showToast("关闭成功");
                                } else {
                                    showToast(jsonResult.getReason());
                                }
                            }
                        });
                    }
                });
            }
        });

        //重写父容器拦截子容器的处理
        binding.scrollLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                boolean canScroll = false;
                // The listeners are attached before initData creates the adapter, so calls made
                // that early report that no scroll is possible.
                if (pagerAdapter == null) {
                    return canScroll;
                }
                // Asks only the tab the pager shows now; a fragment not yet created, or of neither
                // type, also gives false.
                Fragment fragment = pagerAdapter.getFragment(binding.viewpager.getCurrentItem());
                if (fragment != null) {
                    if (fragment instanceof CourseDetailFragment) {
                        canScroll = ((CourseDetailFragment) fragment).canScrollVertically(direction);
                    } else if (fragment instanceof SignupTabFragment) {
                        canScroll = ((SignupTabFragment) fragment).canScroll(direction);
                    }
                }
                return canScroll;
            }
        });

        // On each scroll the visible tab gets the tab bar height as its header height, but only
        // while its lazyLoad() returns false.
        binding.scrollLayout.addOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                if (pagerAdapter != null) {
                    Fragment fragment = pagerAdapter.getFragment(binding.viewpager.getCurrentItem());
                    if (fragment != null) {
                        if (fragment instanceof CourseDetailFragment) {
                            if (!((CourseDetailFragment) fragment).lazyLoad()) {
                                ((CourseDetailFragment) fragment).applyHeaderHeight(binding.tabLayout.getHeight());
                            }
                        } else if (fragment instanceof SignupTabFragment) {
                            if (!((SignupTabFragment) fragment).lazyLoad()) {
                                ((SignupTabFragment) fragment).setHeaderHeight(binding.tabLayout.getHeight());
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Loads the header image first; initView has already given headBg its size.
        loadBackground();

        // The adapter gets the course object as it is now. Later changes reach the first tab only
        // through bindCourse.
        pagerAdapter = new CoursePagerAdapter4(getSupportFragmentManager(), courseInfo, getResources()
                .getStringArray(R.array.teacher_courseinfo_detail_titles));
        // The tab labels come from the titles array handed to the adapter.
        binding.viewpager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewpager);
    }

    private void loadBackground() {
        //课程背景
        if (!TextUtils.isEmpty(courseInfo.getBackgroundImage())) {
            // Requests the image at screen width by half that width, matching headBg; an empty URL
            // leaves the layout's default background.
            ImageLoader.loadSizedImage(this, courseInfo.getBackgroundImage(), binding.headBg,
                    ScreenUtils.screenWidth, ScreenUtils.screenWidth / 2);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the progress dialog opened by the share onStart callback when the user comes back
        // from the share target.
        dissMissMydialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes any share progress dialog first, since the share flow returns here.
        dissMissMydialog();
        // Every result is forwarded to the share library before this class checks its own request
        // codes.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The branches below need the returned intent; a null data skips all of them.
        if (data != null) {
            // The platform picked in ShareDialogActivity is read from "key_share_platform" and
            // cast to SHARE_MEDIA.
            if (requestCode == REQUEST_SHARE) {
                //分享
                ShareAction action = ShareUtils.buildShareAction(this, (SHARE_MEDIA) data.getSerializableExtra("key_share_platform"), this);
                action.withText(courseInfo.getTitle());

                UMImage image = null;
                // The app icon serves as the thumbnail when the course has no background image.
                if (TextUtils.isEmpty(courseInfo.getBackgroundImage())) {
                    image = new UMImage(this, R.mipmap.icon);
                } else {
                    image = new UMImage(this, courseInfo.getBackgroundImage());
                }
                // The shared link is built from the course id and Constant.UUID.
                UMWeb web = new UMWeb(ApiClient.getCourseShareUrl(courseInfo.getId(), Constant.UUID));
                web.setTitle(courseInfo.getTitle());
                web.setThumb(image);
                web.setDescription(StringUtils.formatCourseInfo(courseInfo));
                action.withMedia(web);
                action.share();
            }
            if (requestCode == REQUEST_ARRANGE) {
                // Replaces the course with the copy returned by TeacherPubActivity, then reloads
                // the header and rebinds tab 0, which is cast to CourseDetailFragment.
                courseInfo = data.getParcelableExtra("intent_object");
                loadBackground();
                if (pagerAdapter != null) {
                    CourseDetailFragment fragment = (CourseDetailFragment) pagerAdapter.getFragment(0);
                    if (fragment != null) {
                        fragment.bindCourse(courseInfo);
                    }
                }
            }

            if (requestCode == REQUEST_APPLY_RETURN) {
                CourseInfo c = data.getParcelableExtra("intent_object");
                // Mirrors the status-4 branch of updateButtons, so the status text can then be
                // clicked to cancel the withdrawal.
                binding.llBottom.setVisibility(View.GONE);
                binding.tvStatus.setVisibility(View.VISIBLE);
                binding.tvStatus.setText("退课审核中(点击取消)");

                //通知刷新UI
                Intent intent = new Intent();
                intent.setAction("refresh_ui_broadcast_action");
                intent.setPackage(getPackageName());
                // "intent_string_one" sends CourseOrderActivity to its withdrawal branch, which
                // moves the course into the quit tab.
                intent.putExtra("intent_string_one", "quit_attend_class");
                intent.putExtra("intent_object", c);
                sendBroadcast(intent);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // The share progress dialog is closed in onError, onActivityResult or onResume.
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

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * Cancels a pending withdrawal on the server and rebuilds the bottom bar from the new status
     * the server returns as its result.
     */
    private void cancelApply() {
        ApiClient.cancelCourseQuitByCourse(courseInfo.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Unlike the close-trial request, this progress dialog can be cancelled.
                showMyDialog("取消申请中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    // The result is cast to Integer and stored as the new status; e.g. 2 brings
                    // back the schedule and withdraw labels.
                    courseInfo.setStatus((Integer) jsonResult.getResult());
                    // llBottom and tvStatus must be reset before updateButtons, because it never
                    // shows the bar or hides the status line.
                    binding.llBottom.setVisibility(View.VISIBLE);
                    binding.tvStatus.setVisibility(View.GONE);
                    updateButtons(courseInfo);
                    // Clearing the text stops the tvStatus listener from matching the
                    // pending-withdrawal label.
                    binding.tvStatus.setText("");

                    //通知刷新UI
                    Intent intent = new Intent();
                    intent.setAction("refresh_ui_broadcast_action");
                    intent.setPackage(CourseInfoDetailOne.this.getPackageName());
                    // With no string extra, the receiver takes its general branch: it adds the
                    // course to the tab for its status and removes it from the quit tab.
                    intent.putExtra("intent_object", courseInfo);
                    sendBroadcast(intent);
                } else {
                    showToast(jsonResult.getReason());
                }
            }
        });
    }
}

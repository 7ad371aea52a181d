/*
 * Shows a course in a tabbed pager and lets a student share it, chat with its teacher, apply for a
 * trial lesson or sign up. The course comes either as a parcelable extra or, when an id string is
 * given, from a server fetch in initData; bindCourseInfo and setupPager run only after courseInfo
 * exists. Sign-up is a chain of requests: confirmOrder looks for an order already being paid,
 * falls back to showDiscountDialog when none is reported, and that dialog's submit calls
 * submitOrder, which opens the order screen. The flags canRequestAudition and isSubmittingOrder
 * block repeat taps while their requests run. Sharing goes through ShareDialogActivity's result
 * and the Umeng share API, which is released in onDestroy.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.adapter.CourseDetailPagerAdapter;
import cn.melvorio.binding.TeacherCourseDetailBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.ShareUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.Audition;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.Favour;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.MatchDiscount;
import cn.melvorio.model.Order;
import cn.melvorio.model.OrderView;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.fragment.CourseDetailFragment;
import cn.melvorio.ui.fragment.TeacherBaseFragment;

import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnScrollChangedListener;

/**
 * 课程详情
 */
public class TeacherCourseInfoDetail extends BaseActivity implements UMShareListener {
    /**
     * Request code for the share-platform picker; onActivityResult reads the chosen platform when
     * this code comes back.
     */
    private static final int REQUEST_SHARE = 8;
    private CourseInfo courseInfo;
    private AlertDialog orderToastDialog, discountDialog, confirmDialog;

    /**
     * Cleared in onStart and set again in onFinish of the trial-check and discount requests; it
     * gates the audition button and whether confirmOrder's failure branch opens the discount
     * dialog.
     */
    private boolean canRequestAudition = true;
    /**
     * headerHeight caches the tab layout height on the first scroll event. selectedPayMode stays 1
     * unless the signup dialog's check callback changes it. quantity starts at the course total
     * and is replaced on submit.
     */
    private int headerHeight, selectedPayMode = 1, quantity, totalNum;
    private TeacherCourseDetailBinding binding;
    private CourseDetailPagerAdapter pagerAdapter;
    private String courseId;
    private boolean enabled = true;
    /**
     * True when the intent carried a course id, which defers binding until the server returns the
     * course.
     */
    private boolean hasCourseId = false;
    private boolean isSubmittingOrder = false;

    @Override
    public int getLayoutId() {
        return R.layout.teacher_course_detail;
    }


    @Override
    public void initView() {
        binding = (TeacherCourseDetailBinding) getViewDataBinding();
        // The id extra takes precedence; the parcelable course is read only when no id is present.
        if (getIntent().hasExtra("intent_string_one")) {
            hasCourseId = true;
            courseId = getIntent().getStringExtra("intent_string_one");
        } else {
            hasCourseId = false;
            courseInfo = getIntent().getParcelableExtra("intent_object");
        }
        // When Constant.UUROLE is 1 the bottom action bar is hidden; onActivityResult repeats this
        // check after a login.
        if (Constant.UUROLE == 1) {
            binding.llBottom.setVisibility(View.GONE);
        }
        // With only an id, courseInfo is still null at this point, so binding happens in
        // initData's response instead.
        if (!hasCourseId) {
            bindCourseInfo();
        }
    }

    private void bindCourseInfo() {
        totalNum = courseInfo.getTotalNum();
        quantity = totalNum;
        binding.includeTitleBar.tvTitle.setText(courseInfo.getTitle());
        binding.includeTitleBar.ivRight.setVisibility(View.VISIBLE);
        binding.includeTitleBar.ivRight.setImageResource(R.drawable.share_sel);
        if (!TextUtils.isEmpty(courseInfo.getBackgroundImage())) {
            ImageLoader.loadImage(this, courseInfo.getBackgroundImage(), binding.ivCourse);
        }
        // The trial button and its divider stay visible only when getIsAllowTrial returns 0.
        if (0 != courseInfo.getIsAllowTrial()) {
            binding.tvAuditionLine.setVisibility(View.GONE);
            binding.tvAudition.setVisibility(View.GONE);
        }
        // Only the presence of this extra matters; any value hides the bottom bar.
        if (getIntent().hasExtra("intent_string_three")) {
            binding.llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
        binding.includeTitleBar.ivRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                goActivityForResult(ShareDialogActivity.class, REQUEST_SHARE);
                overridePendingTransition(R.anim.bottom_sheet_in, 0);
            }
        });

        // The scroll layout asks the fragment on the current page whether it can scroll further.
        // It answers false before the pager exists or for other fragment types, so the outer
        // layout handles the gesture then.
        binding.scrollLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int dy) {
                if (pagerAdapter == null) {
                    return false;
                }
                Fragment frag = pagerAdapter.getFragment(binding.viewpager.getCurrentItem());
                if (frag != null) {
                    if (frag instanceof CourseDetailFragment) {
                        return ((CourseDetailFragment) frag).canScrollVertically(dy);
                    } else if (frag instanceof TeacherBaseFragment) {
                        return ((TeacherBaseFragment) frag).canScrollVertically(dy);
                    }
                }
                return false;
            }
        });

        binding.scrollLayout.addOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                // A height of 0 means the tab layout is not yet measured, so measuring is retried
                // on each scroll until it returns a nonzero value.
                if (headerHeight == 0) {
                    headerHeight = binding.tabLayout.getHeight();
                }
                if (pagerAdapter != null) {
                    Fragment frag1 = pagerAdapter.getFragment(0);
                    Fragment frag2 = pagerAdapter.getFragment(1);
                    // Only the first page receives the header height, and only while its lazyLoad
                    // returns false.
                    if (frag1 != null && frag1 instanceof CourseDetailFragment) {
                        if (!((CourseDetailFragment) frag1).lazyLoad()) {
                            ((CourseDetailFragment) frag1).applyHeaderHeight(headerHeight);
                        }
                    }
                }
            }
        });

        binding.tvChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored user_id is treated as logged out, so the user is sent to login;
                // onActivityResult handles the return under the same request code.
                if (TextUtils.isEmpty(String.valueOf(PrefUtils.getValue(TeacherCourseInfoDetail.this, "user_id", "")))) {
                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                    return;
                }
                goChatActivity(courseInfo.getTeacherId());
            }
        });

        binding.tvSignup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(String.valueOf(PrefUtils.getValue(TeacherCourseInfoDetail.this, "user_id", "")))) {
                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                    return;
                }
                // Ignores taps while a confirmOrder request is in flight; the flag is set in
                // onStart and cleared in onFinish.
                if (!isSubmittingOrder) {
                    confirmOrder();
                }
            }
        });

        binding.tvAudition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(String.valueOf(PrefUtils.getValue(TeacherCourseInfoDetail.this, "user_id", "")))) {
                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                    return;
                }
                if (canRequestAudition) {
                    requestAudition();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes any dialog left open by the share onStart callback or by a request started before
        // leaving the screen.
        dissMissMydialog();
        // Forwarded before the null check so the Umeng SDK receives every result, including ones
        // without data.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A login or share screen that returns no data triggers neither branch below.
        if (data != null) {
            if (requestCode == Constant.LOGIN_REQ_CODE_ME) {
                sendBroadcast(new Intent("loginout_at_other_action"));
                if (Constant.UUROLE == 1) {
                    binding.llBottom.setVisibility(View.GONE);
                }
            }
            if (requestCode == REQUEST_SHARE) {
                ShareAction action = ShareUtils.buildShareAction(this, (SHARE_MEDIA) data.getSerializableExtra("key_share_platform"), this);
                action.withText(courseInfo.getTitle());
                // Falls back to the app icon as the thumbnail when the course has no background
                // image.
                UMImage umImage = TextUtils.isEmpty(courseInfo.getBackgroundImage()) ? new UMImage(this, R.mipmap.icon)
                        : new UMImage(this, courseInfo.getBackgroundImage());
                // The shared link is built from the course id and Constant.UUID.
                UMWeb umWeb = new UMWeb(ApiClient.getCourseShareUrl(courseInfo.getId(), Constant.UUID));
                umWeb.setTitle(courseInfo.getTitle());
                umWeb.setThumb(umImage);
                umWeb.setDescription(StringUtils.formatCourseInfo(courseInfo));
                action.withMedia(umWeb);
                action.share();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The share onStart callback opens a dialog that onCancel never closes, so returning to
        // this screen clears it here.
        dissMissMydialog();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!hasCourseId) {
            setupPager();
        } else {
            // Non-cancelable dialog shown for the fetch; on a failed result nothing is bound and
            // the pager is never created.
            ApiClient.findCourseById(courseId, this, new ResultCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    showMyDialog("", false);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dissMissMydialog();
                }

                @Override
                public void onResponse(JsonResult result) {
                    if (result.isSuccess()) {
                        String[] status = getResources().getStringArray(R.array.stu_course_detail_order);
                        courseInfo = JsonUtils.parseCourseInfo(String.valueOf(result.getResult()));
                        bindCourseInfo();
                        setupPager();
                    }
                }
            });
        }
    }

    private void setupPager() {
        String[] titles = getResources().getStringArray(R.array.stu_course_detail);
        // The adapter is built with courseInfo, so this must run only after the course is set,
        // whether from the intent or from the fetch.
        pagerAdapter = new CourseDetailPagerAdapter(getSupportFragmentManager(), titles, courseInfo);
        binding.viewpager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewpager);
    }

    /**
     * 检测课程是否付款中
     */
    private void confirmOrder() {
        // A successful result with a parsed OrderView means a payment is already in progress, and
        // the user is offered that order. Any unsuccessful result leads to the discount dialog,
        // unless a trial or discount request is running. A successful result that parses to null
        // shows nothing.
        ApiClient.checkCoursePaying(courseInfo.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                isSubmittingOrder = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isSubmittingOrder = false;
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    OrderView orderView = JsonUtils.parseOrderView(String.valueOf(result.getResult()));
                    if (orderView != null) {
                        // The field is overwritten so that the listener's dismiss calls act on the
                        // dialog created by this response.
                        orderToastDialog = null;
                        orderToastDialog = DialogHelper.showToastMessageDialog(TeacherCourseInfoDetail.this, getResources().getString(R.string.order_toast), new DialogHelper.ConfirmListener() {
                            @Override
                            public void cancel() {
                                if (orderToastDialog != null) {
                                    orderToastDialog.dismiss();
                                }
                            }

                            @Override
                            public void ok() {
                                if (orderToastDialog != null) {
                                    orderToastDialog.dismiss();
                                }
                                Intent intent = new Intent(TeacherCourseInfoDetail.this, OrderInfoActivity.class);
                                intent.putExtra("intent_object", orderView);
                                intent.putExtra("intent_string_two", "");
                                startActivity(intent);
                            }
                        });
                    }

                } else {
                    if (canRequestAudition) {
                        showDiscountDialog();
                    }
                }
            }
        });
    }

    /**
     * 申请试听
     */
    private void requestAudition() {
        // On success the parsed Audition and the course go to the apply screen. Error code "20215"
        // shows the reason, parses the result as an Order and opens the payment screen with the
        // intent_string_three extra. Any other failure only shows the reason.
        ApiClient.checkTrialApplyBefore(courseInfo.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                canRequestAudition = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                canRequestAudition = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    Audition audition = JsonUtils.parseValue(result.getResult(), Audition.class);
                    if (audition != null) {
                        Intent intent = new Intent(TeacherCourseInfoDetail.this, CourseApplyAudition.class);
                        intent.putExtra("intent_object", audition);
                        intent.putExtra("intent_object1", courseInfo);
                        startActivity(intent);
                    }
                } else {
                    if (result.getErrorCode().equals("20215")) {
                        showToast(result.getReason());
                        Order order = JsonUtils.parseValue(result.getResult(), Order.class);
                        if (order != null) {
                            Intent intent = new Intent(TeacherCourseInfoDetail.this, PayWayActivity.class);
                            intent.putExtra("intent_object", order);
                            intent.putExtra("intent_string_three", "");
                            startActivity(intent);
                        }
                    } else {
                        showToast(result.getReason());
                    }
                }
            }
        });
    }

    /**
     * 弹出折扣弹出框
     */
    private void showDiscountDialog() {
        ApiClient.getMatchedDiscount(courseInfo.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                canRequestAudition = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                canRequestAudition = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    MatchDiscount discount = JsonUtils.parseValue(result.getResult(), MatchDiscount.class);
                    // Each discount detail is joined with ";\n" and the last one with ";" only.
                    // For example, details A and B give "A;\nB;", and an empty list gives an empty
                    // string.
                    StringBuffer buff = new StringBuffer();
                    List<Favour> list = discount.getDiscount();
                    for (int i = 0; i < list.size(); i++) {
                        Favour f = list.get(i);
                        if (i == list.size() - 1) {
                            buff.append(f.getDetail() + ";");
                        } else {
                            buff.append(f.getDetail() + ";\n");
                        }
                    }
                    discountDialog = null;
                    // The dialog receives -11 when the course allows more than one joiner and 100
                    // otherwise.
                    int signUpTipOffset = courseInfo.getAllowJoinCount() > 1 ? -11 : 100;
                    discountDialog = DialogHelper.showSignupDialog(TeacherCourseInfoDetail.this, discount.getStudentCount()
                            , buff.toString(), signUpTipOffset, courseInfo.getTotalNum(), String.valueOf(courseInfo.getFinalPrice()), new DialogHelper.SignupListener() {
                        @Override
                        public void close() {
                            if (discountDialog != null) {
                                discountDialog.dismiss();
                            }
                        }

                        @Override
                        public void submit(int count) {
                            // The quantity sent is twice the dialog's count; for example, a count
                            // of 3 sends "6" in submitOrder.
                            quantity = count * 2;
                            if (discountDialog != null) {
                                discountDialog.dismiss();
                            }
                            submitOrder();
                        }

                        @Override
                        public void check(int v) {
                            // Records the pay mode picked in the dialog; if this is never called,
                            // submitOrder sends the default of 1.
                            selectedPayMode = v;
                        }
                    });
                }
            }
        });
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Quantity and pay mode are sent as strings. On success the order screen opens for a
        // result under request code 19, with the course id attached; on failure the reason is
        // shown.
        ApiClient.checkBuyCourseBefore(courseInfo.getId(), String.valueOf(quantity),
                String.valueOf(selectedPayMode), this, new ResultCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showMyDialog("", false);
                    }

                    @Override
                    public void onResponse(JsonResult result) {
                        if (result.isSuccess()) {
                            OrderView view = JsonUtils.parseOrderView(String.valueOf(result.getResult()));
                            Intent intent = new Intent(TeacherCourseInfoDetail.this, OrderInfoActivity.class);
                            intent.putExtra("intent_object", view);
                            intent.putExtra("intent_string_one", courseInfo.getId());
                            startActivityForResult(intent, 19);
                        } else {
                            showToast(result.getReason());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissMydialog();
                    }
                });
    }

    /**
     * The dialog opened here is closed by onError, onActivityResult or onResume; onResult only
     * shows a toast.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {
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
        // Releases the Umeng share resources after the base class finishes its own teardown.
        UMShareAPI.get(this).release();
    }
}

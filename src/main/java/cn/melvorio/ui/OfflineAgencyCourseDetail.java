/*
 * Detail screen for a course run with an offline agency. It builds a scrolling header from the
 * CourseInfo passed in the intent and offers actions from the bottom bar: consult the agency, sign
 * up, share, request or cancel a refund, and confirm attendance. Each action calls ApiClient with
 * a ResultCallback whose onStart and onFinish show and hide the shared loading dialog. Some
 * callbacks also set boolean flags that block a second click while a request is pending. Results
 * from the login, share-picker and refund screens come back through onActivityResult. Status
 * changes are pushed to other screens by broadcast.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.adapter.EmptyTipAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.AgencyOfflineCourseDetailHeadBinding;
import cn.melvorio.binding.OfflineAgencyCourseDetailBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.Favour;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.MatchDiscount;
import cn.melvorio.model.OrderView;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.UserBase;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.ShareUtils;
import cn.melvorio.util.StringUtils;

import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

/**
 * 线下机构合作的课程详情
 */
public class OfflineAgencyCourseDetail extends BaseActivity implements UMShareListener {
    private CourseInfo courseInfo;
    private OfflineAgencyCourseDetailBinding binding;
    /**
     * Set false while the matched-discount request is pending and true again in its onFinish.
     */
    private boolean discountIdle = true;
    private AlertDialog discountDialog;
    /**
     * Only present when the caller passed "intent_object1"; the consult button does nothing
     * without it.
     */
    private UserBase agencyUser;
    private AgencyOfflineCourseDetailHeadBinding headBinding;
    /**
     * True from the pay check's onStart to its onFinish; the sign button skips checkPaying while
     * it is true.
     */
    private boolean checkingPay = false;
    /**
     * Request code for ShareDialogActivity; onActivityResult reads the picked platform for this
     * code.
     */
    private static final int REQUEST_CODE_SHARE = 8;
    /**
     * Guards confirmCourse in the same way that checkingPay guards checkPaying.
     */
    private boolean confirming = false;
    private AlertDialog confirmDialog; //确认提示框

    @Override
    public int getLayoutId() {
        return R.layout.offline_agency_course_detail;
    }

    @Override
    public void initView() {
        binding = (OfflineAgencyCourseDetailBinding) getViewDataBinding();
        binding.titleBar.ivRight.setVisibility(View.VISIBLE);
        binding.titleBar.ivRight.setImageResource(R.drawable.share_sel);
        // The head is inflated detached, with no parent, and is added to the recycler as a header
        // view in initData.
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.agency_offline_course_detail_head, null, false);
        headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.
                LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setPullRefreshEnabled(false);
        binding.recycler.setLoadingMoreEnabled(false);
        // When Constant.UUROLE is 1 the whole action bar is hidden; onActivityResult repeats this
        // check after login.
        if (Constant.UUROLE == 1) {
            binding.llBottom.setVisibility(View.GONE);
        }
        courseInfo = getIntent().getParcelableExtra("intent_object");

        if (getIntent().hasExtra("intent_object1")) {
            agencyUser = getIntent().getParcelableExtra("intent_object1");
        }

        // With "intent_string_one" the refund/confirm menu replaces the default menu. Statuses 3
        // and 5 hide that menu too. Status 4 keeps only the refund button, relabelled for
        // cancelling. Any other status shows both buttons.
        if (getIntent().hasExtra("intent_string_one")) {
            binding.llMenu.setVisibility(View.GONE);
            binding.llMenuOne.setVisibility(View.VISIBLE);
            int status = courseInfo.getStatus();
            switch (status) {
                case 3:
                    binding.llMenuOne.setVisibility(View.GONE);
                    break;
                case 4:
                    binding.tvConfirm.setVisibility(View.GONE);
                    binding.tvRefund.setText("退课中(点击取消)");
                    break;
                case 5:
                    binding.llMenuOne.setVisibility(View.GONE);
                    break;
            }
        }

        if (getIntent().hasExtra("intent_string_three")) {
            binding.llBottom.setVisibility(View.GONE);
        }
        binding.titleBar.tvTitle.setText(courseInfo.getTitle());
    }

    @Override
    public void initListener() {
        binding.tvZixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored user_id means not logged in. Login is opened with LOGIN_REQ_CODE_ME,
                // which onActivityResult handles.
                if (TextUtils.isEmpty(String.valueOf(PrefUtils.getValue(OfflineAgencyCourseDetail.this, "user_id", "")))) {
                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                } else if (agencyUser != null) {
                    goChatActivity(agencyUser.getId());
                }
            }
        });
        binding.tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(String.valueOf(PrefUtils.getValue(OfflineAgencyCourseDetail.this, "user_id", "")))) {
                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                } else if (!checkingPay) {
                    checkPaying();
                }
            }
        });
        binding.titleBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivityForResult(ShareDialogActivity.class, REQUEST_CODE_SHARE);
                // Plays the bottom-sheet entry animation for the share picker.
                overridePendingTransition(R.anim.bottom_sheet_in, 0);

            }
        });
        binding.tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                申请退课
                if (courseInfo.getStatus() == 4) {
                    // The listener reads confirmDialog, which is assigned the dialog returned by
                    // showMessageDialog, so that ok and cancel can dismiss it.
                    confirmDialog = null;
                    confirmDialog = DialogHelper.showMessageDialog(OfflineAgencyCourseDetail.this, "你确定要取消该课程的退课申请吗?", new DialogHelper.ConfirmListener() {
                        @Override
                        public void cancel() {
                            if (confirmDialog != null) confirmDialog.dismiss();
                        }

                        @Override
                        public void ok() {
                            if (confirmDialog != null) confirmDialog.dismiss();
                            cancelQuit();
                        }
                    });

                } else {
                    Intent intent = new Intent(OfflineAgencyCourseDetail.this, ApplyRefundActivity.class);
                    intent.putExtra("intent_object", courseInfo.toOrderView());
                    intent.putExtra("intent_string_one", courseInfo.getId());
                    startActivityForResult(intent, 21);
                }
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                确认上课
                confirmDialog = null;
                confirmDialog = DialogHelper.showMessageDialog(OfflineAgencyCourseDetail.this, "是否确认上课,确认后将不能再申请退课!", new DialogHelper.ConfirmListener() {
                    @Override
                    public void cancel() {
                        if (confirmDialog != null) confirmDialog.dismiss();
                    }

                    @Override
                    public void ok() {
                        if (confirmDialog != null) confirmDialog.dismiss();
                        // Skips the request while an earlier confirm is still pending.
                        if (confirming == false) confirmCourse();
                    }
                });

            }
        });

    }

    /**
     * On success, broadcasts the course id with 3 under "intent_string_two" on
     * "update_order_cast_action", hides the action bar and shows a status dialog. On failure,
     * toasts the server's reason.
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
                    Intent resultIntent = new Intent("update_order_cast_action");
                    resultIntent.putExtra("intent_string_one", courseInfo.getId());
                    resultIntent.putExtra("intent_string_two", 3);

                    sendBroadcast(resultIntent);
                    binding.llBottom.setVisibility(View.GONE);
                    showStatusDialog(0, "恭喜你完成一次线下课程学习!", true, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dissMissStatusdialog();
                        }
                    });
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }

    /**
     * Fills the header only from the intent's CourseInfo, with no network call. The address is
     * always shown as "——", and a missing class type also shows "——".
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        ImageLoader.loadImage(this, courseInfo.getBackgroundImage(), headBinding.courseBg);

        headBinding.courseTime.setText(DateUtils.formatDate(courseInfo.getStartDate()) + "/" + DateUtils.formatDate(courseInfo.getEndDate()));
        headBinding.courseTimes.setText(courseInfo.getTotalNum() + "节");
        headBinding.houPrice.setText("¥" + StringUtils.formatMoney(courseInfo.getFinalPrice()));
        // The original price is shown beside the final price and struck through below.
        headBinding.price.setText("¥" + StringUtils.formatMoney(courseInfo.getShowOriginPrice()));
        // Adds the strike-through flag to the paint's existing flags.
        headBinding.price.getPaint().setFlags(headBinding.price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        headBinding.courseDesc.setText(courseInfo.getDetail());
        if (TextUtils.isEmpty(courseInfo.getClassType())) {
            headBinding.courseType.setText("——");
        } else {
            headBinding.courseType.setText(courseInfo.getClassType());
        }
        headBinding.courseAddress.setText("——");
        binding.recycler.addHeaderView(headBinding.getRoot());
        // The adapter is given an empty tip, so the list body holds nothing besides the header.
        binding.recycler.setAdapter(new EmptyTipAdapter(""));
    }

    /**
     * A successful check toasts the reason and, if an order view parses, opens OrderInfoActivity
     * for it. A failed check goes on to buyCourse with the course's total session count.
     */
    private void checkPaying() {
        ApiClient.checkCoursePaying(courseInfo.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                checkingPay = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                checkingPay = false;
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    showToast(result.getReason());
                    OrderView view = JsonUtils.parseOrderView(String.valueOf(result.getResult()));
                    if (view != null) {
                        Intent intent = new Intent(OfflineAgencyCourseDetail.this, OrderInfoActivity.class);
                        intent.putExtra("intent_object", view);
                        intent.putExtra("intent_string_two", "");
                        startActivity(intent);
                    }

                } else {
                    buyCourse(courseInfo.getTotalNum());
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        dissMissMydialog();
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
        showMyDialog("", true);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        showToast("分享成功");
    }

    /**
     * Only errors close the share dialog here; success and cancel rely on onResume or
     * onActivityResult to close it.
     */
    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {
        dissMissMydialog();
        showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API held for this activity.
        UMShareAPI.get(this).release();
    }

    /**
     * Loads the discounts matched to the course and shows them in a signup dialog. The
     * discountIdle flag is false while the request runs. A submitted amount is doubled before
     * buyCourse runs, so choosing 3 asks for 6.
     */
    private void loadDiscount() {
        ApiClient.getMatchedDiscount(courseInfo.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                discountIdle = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                discountIdle = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    MatchDiscount md = JsonUtils.parseValue(result.getResult(), MatchDiscount.class);
                    List<Favour> discount = md.getDiscount();
                    StringBuffer sb = new StringBuffer();
                    // Each discount line ends with ";", and every line except the last also gets a
                    // newline. For example, A and B give "A;\nB;".
                    for (int i = 0; i < discount.size(); i++) {
                        Favour favour = discount.get(i);
                        if (i == discount.size() - 1) {
                            sb.append(favour.getDetail() + ";");
                        } else {
                            sb.append(favour.getDetail() + ";\n");
                        }
                    }
                    discountDialog = null;
                    discountDialog = DialogHelper.showSignupDialog(OfflineAgencyCourseDetail.this, -13, sb.toString(), -11, 0,
                            String.valueOf(courseInfo.getPrice()), new DialogHelper.SignupListener() {
                                @Override
                                public void close() {
                                    if (discountDialog != null) discountDialog.dismiss();
                                }

                                @Override
                                public void submit(int amount) {
                                    if (discountDialog != null) discountDialog.dismiss();
                                    buyCourse(amount * 2);
                                }

                                @Override
                                public void check(int share) {

                                }
                            });
                }
            }
        });
    }

    /**
     * Asks the server to validate the purchase of amount sessions. On success it opens
     * OrderInfoActivity with the returned order under request code 19; on failure it toasts the
     * reason.
     */
    private void buyCourse(int amount) {
        ApiClient.checkBuyCourseBefore(courseInfo.getId(), String.valueOf(amount), String.valueOf(-11), OfflineAgencyCourseDetail.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", false);
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    OrderView view = JsonUtils.parseOrderView(String.valueOf(result.getResult()));
                    Intent intent = new Intent(OfflineAgencyCourseDetail.this, OrderInfoActivity.class);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs before any branch, so a loading dialog left open by a finished flow is cleared on
        // every return.
        dissMissMydialog();
        // Forwarded on every result so the share API receives its own callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // All three branches below run only when a result Intent was returned.
        if (data != null) {
            if (requestCode == Constant.LOGIN_REQ_CODE_ME) {
                // After a login returns, the login state change is announced to other screens, and
                // the action bar is hidden again for UUROLE 1.
                sendBroadcast(new Intent("loginout_at_other_action"));
                if (Constant.UUROLE == 1) {
                    binding.llBottom.setVisibility(View.GONE);
                }
            }

            if (requestCode == REQUEST_CODE_SHARE) {
                // The picker returns the chosen platform. The shared web page uses the course
                // title, a description built from the course, and the background image, or the app
                // icon when the image is empty.
                SHARE_MEDIA platform = (SHARE_MEDIA) data.getSerializableExtra("key_share_platform");
                ShareAction action = ShareUtils.buildShareAction(this, platform, this);
                action.withText(courseInfo.getTitle());
                com.umeng.socialize.media.UMImage image;
                if (TextUtils.isEmpty(courseInfo.getBackgroundImage())) {
                    image = new com.umeng.socialize.media.UMImage(this, R.mipmap.icon);
                } else {
                    image = new com.umeng.socialize.media.UMImage(this, courseInfo.getBackgroundImage());
                }
                com.umeng.socialize.media.UMWeb web = new com.umeng.socialize.media.UMWeb(ApiClient.getCourseShareUrl(courseInfo.getId(), Constant.UUID));
                web.setTitle(courseInfo.getTitle());
                web.setThumb(image);
                web.setDescription(StringUtils.formatCourseInfo(courseInfo));
                action.withMedia(web);
                action.share();
            }

            // ApplyRefundActivity returns the new status under "intent_string_two", defaulting to
            // -1. Status 4 switches the bar to the refund-cancel state, as in initView.
            if (requestCode == 21) {
                int status = data.getIntExtra("intent_string_two", -1);
                courseInfo.setStatus(status);
                if (status == 4) {
                    binding.tvConfirm.setVisibility(View.GONE);
                    binding.tvRefund.setText("退课中(点击取消)");
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * On success the button label is restored. The result is cast to Integer and stored as the new
     * status. The updated course is broadcast on "refresh_ui_broadcast_action". On failure the
     * server's reason is toasted.
     */
    private void cancelQuit() {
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
//                    取消退课成功,恢复选课成功状态,显示申请退课按钮
                    binding.tvRefund.setText("申请退课");
                    courseInfo.setStatus((Integer) result.getResult());
                    //更新课程详情状态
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
}

/*
 * Shows one online agency course and lets the user consult, apply for a trial, sign up, share it
 * or manage a refund. initView reads the CourseInfo, and an optional teacher, from the launching
 * Intent. initData fills a header view and attaches it above a paged lesson catalog in an
 * XRecyclerView. initListener and initData rely on the fields that initView assigns. Each network
 * call sets a busy flag (canLoadMore, canApply or paying) in onStart and clears it in onFinish, so
 * repeated taps are ignored. Results from the login, share and refund screens all return through
 * onActivityResult.
 */
package cn.melvorio.ui;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import cn.melvorio.binding.AgencyCourseDetailHeadBinding;
import cn.melvorio.binding.CourseCatalogItemBinding;
import cn.melvorio.binding.OnlineAgencyCourseDetailBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.util.DateUtils;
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
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TakeClassLog;
import cn.melvorio.model.UserBase;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OnlineAgencyCourseDetail extends BaseActivity implements UMShareListener {
    /**
     * Request code for ShareDialogActivity; onActivityResult matches it to build and send the
     * share.
     */
    private static final int SHARE_REQUEST_CODE = 8;
    /**
     * Binding for the whole screen; the header has its own binding because it is inflated apart
     * and added to the recycler as a header view.
     */
    private OnlineAgencyCourseDetailBinding binding;
    private AgencyCourseDetailHeadBinding headBinding;
    // 课程数据
    private CourseInfo courseInfo;
    // 将要报名的课程数量
    private int signupCount;
    /**
     * Adapter over catalogList; loadCourseCatalog swaps it out for an EmptyTipAdapter when the
     * list is empty and puts it back when rows arrive.
     */
    private BindingRecyclerAdapter<TakeClassLog> catalogAdapter;
    /**
     * Holds only catalog rows whose course detail is non-empty; a successful page-1 response
     * clears it before new rows are added.
     */
    private List<TakeClassLog> catalogList;
    /**
     * True while the recycler shows the EmptyTipAdapter, so loadCourseCatalog knows it must
     * restore catalogAdapter.
     */
    private boolean emptyTipShown = false;
    /**
     * False while a trial check or discount request runs; tvAudition clicks do nothing during that
     * time.
     */
    private boolean canApply = true;
    // 老师的数据
    private UserBase teacher;
    /**
     * True from onStart to onFinish of the payment check, so tvSign cannot start a second check.
     */
    private boolean paying = false;
    // 折扣对话框
    private AlertDialog discountDialog;
    // 总课程数目
    private int totalNum;
    /**
     * 1-based page index of the catalog; the refresh listener resets it and load-more advances it.
     */
    private int pageNo = 1;
    /**
     * Rows asked for per catalog page; with pageNo it decides whether more pages remain.
     */
    private int pageSize = 10;
    /**
     * False while a catalog request is in flight, which blocks both refresh and load-more until
     * onFinish.
     */
    private boolean canLoadMore = true;
    private AlertDialog dialog;
    // 取消退课申请
    private AlertDialog quitDialog;

    @Override
    public int getLayoutId() {
        return R.layout.online_agency_course_detail;
    }

    @Override
    public void initView() {
        // The cast holds only if the layout from getLayoutId inflates to
        // OnlineAgencyCourseDetailBinding.
        binding = (OnlineAgencyCourseDetailBinding) getViewDataBinding();

        //右上角显示share
        binding.titleBar.ivRight.setVisibility(View.VISIBLE);
        binding.titleBar.ivRight.setImageResource(R.drawable.share_sel);

        //设置课程的头部(数据通过后面填）
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.agency_course_detail_head, null, false);

        // The header was inflated with no parent, so it has no layout params from XML; full width
        // and wrap-content height are set here instead.
        headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // Replaces the pull-to-refresh arrow image of the XRecyclerView.
        binding.recycler.setArrowImageView(R.drawable.divider_drawable_no);
        // The list is only created when null, so an existing list is kept.
        if (catalogList == null) //设置后面的列表(数据通过条目适配器）
            catalogList = new ArrayList<>();
        // A stored role of 1 hides the whole bottom bar with its consult, trial and sign-up
        // buttons.
        if (Constant.UUROLE == 1) {
            binding.llBottom.setVisibility(View.GONE);//底部取消
        }
        //通过上个页面传递来的数据获取对应的课程数据
        courseInfo = getIntent().getParcelableExtra("intent_object");
        // The intent_string_one extra swaps llMenu for llMenuOne with the refund button. Status 4
        // labels the button as cancellable and status 7 shows a fixed label. Any other status
        // keeps llMenuOne only for statuses 1 and 2; for example, status 3 hides it. courseInfo
        // must be non-null here and below.
        if (getIntent().hasExtra("intent_string_one")) {
            binding.llMenu.setVisibility(View.GONE);
            binding.llMenuOne.setVisibility(View.VISIBLE);
            if (courseInfo.getStatus() == 4) { //课程状态->退课中
                binding.tvRefund.setText("退课中(点击取消)");
            } else if (courseInfo.getStatus() == 7) {
                binding.tvRefund.setText("老师退课中");
            } else {
                if (courseInfo.getStatus() == 2 || courseInfo.getStatus() == 1) {
                    binding.llMenuOne.setVisibility(View.VISIBLE);
                } else {
                    binding.llMenuOne.setVisibility(View.GONE);
                }
            }
        }
        // teacher stays null without this extra; the consult button then does nothing once the
        // user is logged in.
        if (getIntent().hasExtra("intent_object1"))/*老师*/ {
            teacher = getIntent().getParcelableExtra("intent_object1");
        }
        // This extra hides the bottom bar whatever the role.
        if (getIntent().hasExtra("intent_string_three")) { //隐藏底部
            binding.llBottom.setVisibility(View.GONE);
        }
        //总课程数(保存一份，为了接下来修改）
        totalNum = courseInfo.getTotalNum();
        // signupCount starts at the full number of lessons. Only the discount dialog's submit
        // changes it.
        signupCount = totalNum;
        //设置标题
        binding.titleBar.tvTitle.setText(courseInfo.getTitle());
    }

    @Override
    public void initListener() {
        // Refresh restarts at page 1 and load-more asks for the next page. Both are skipped while
        // canLoadMore is false, that is, while a catalog request runs.
        binding.recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (canLoadMore) {
                    pageNo = 1;
                    loadCourseCatalog();
                }
            }

            @Override
            public void onLoadMore() {
                if (canLoadMore) {
                    // If this page fails, onError or an unsuccessful response steps pageNo back,
                    // so the next load-more asks for the same page again.
                    pageNo++;
                    loadCourseCatalog();
                }
            }
        });

        /*开始咨询*/
        binding.tvZixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored user_id counts as not logged in. Login is opened with LOGIN_REQ_CODE_ME,
                // which onActivityResult handles.
                if (TextUtils.isEmpty(String.valueOf(PrefUtils.getValue(OnlineAgencyCourseDetail.this, "user_id", "")))) {
                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                } else if (teacher != null) {
                    // Chat opens with the teacher passed in the intent_object1 extra.
                    goChatActivity(teacher.getId());
                }
            }
        });

        binding.tvAudition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login check as the consult button; a trial check runs only when none is in
                // flight.
                if (TextUtils.isEmpty(String.valueOf(PrefUtils.getValue(OnlineAgencyCourseDetail.this, "user_id", "")))) {
                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                } else {
                    //判断用户是否可以报名试听课程
                    if (canApply)
                        checkTrialApply();
                }
            }
        });

        binding.tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login check; the payment check runs only when none is in flight.
                if (TextUtils.isEmpty(String.valueOf(PrefUtils.getValue(OnlineAgencyCourseDetail.this, "user_id", "")))) {
                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                } else {
                    //检查用户是否可以进行支付操作
                    if (!paying)
                        checkCanPay();
                }
            }
        });

        //点击老师头像
        headBinding.rlInfoTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the course's teacher id, not the teacher field, so this works without the
                // intent_object1 extra.
                Intent intent = new Intent(OnlineAgencyCourseDetail.this, TeacherDetail.class);
                intent.putExtra("intent_string_one", courseInfo.getTeacherId());
                startActivity(intent);//跳转到tecacher detail
            }
        });

        /*点击分享按钮*/
        binding.titleBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The platform picked in ShareDialogActivity comes back in onActivityResult under
                // key_share_platform.
                goActivityForResult(ShareDialogActivity.class, SHARE_REQUEST_CODE);
                //跳转到ShareDialogActivity
                OnlineAgencyCourseDetail.this.overridePendingTransition(R.anim.bottom_sheet_in, 0);
            }
        });

        /*点击申请退课*/
        binding.tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 4 asks for confirmation and then cancels the pending refund. Status 7
                // makes the click do nothing. Any other status opens the refund form.
                if (courseInfo.getStatus() == 4) {
                    //取消退课申请
                    quitDialog = DialogHelper.showMessageDialog(OnlineAgencyCourseDetail.this, "你确定要取消该课程的退课申请吗?", new DialogHelper.ConfirmListener() {
                        @Override
                        public void ok() {
                            if (quitDialog != null) {
                                quitDialog.dismiss();
                            }
                            // The dialog is dismissed before the request, so the request's own
                            // dialog is not stacked on the confirmation.
                            cancelQuitApply();
                        }

                        @Override
                        public void cancel() {
                            if (quitDialog != null) {
                                quitDialog.dismiss();
                            }
                        }
                    });
                } else if (courseInfo.getStatus() != 7) {
                    Intent intent = new Intent(OnlineAgencyCourseDetail.this, ApplyRefundActivity.class);//申请记录
                    // The refund form gets the course as an OrderView and its id. Its result,
                    // carrying the new status, returns on request code 21.
                    intent.putExtra("intent_object", courseInfo.toOrderView());
                    intent.putExtra("intent_string_one", courseInfo.getId());
                    startActivityForResult(intent, 21);
                }

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //加载图片
        ImageLoader.loadImage(this, courseInfo.getBackgroundImage(), headBinding.ivCourseBg);
        headBinding.tvGrade.setText(courseInfo.getGradeName());
        headBinding.tvSubject.setText(courseInfo.getSubjectName());

        // Start and end dates are each formatted by DateUtils and joined with a slash.
        headBinding.tvCourseTime.setText(DateUtils.formatDate(courseInfo.getStartDate()) + "/" + DateUtils.formatDate(courseInfo.getEndDate()));
        // The lesson count is shown with a fixed note of two lessons per session; a total of 20
        // shows "20节(每次2节)".
        headBinding.tvCourseTimes.setText(courseInfo.getTotalNum() + "节(每次2节)");
        // Both prices are per lesson and go through formatMoney.
        headBinding.tvHouPrice.setText("¥" + StringUtils.formatMoney(courseInfo.getFinalPrice()) + "/节");
        headBinding.tvPrice.setText("¥" + StringUtils.formatMoney(courseInfo.getShowOriginPrice()) + "/节");
        // The strike-through flag is OR'd onto the existing paint flags, so flags already set on
        // the view are kept.
        headBinding.tvPrice.getPaint().setFlags(headBinding.tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        headBinding.tvCourseCount.setText(courseInfo.getAllowJoinCount() + "人");

        headBinding.tvTeacherName.setText(courseInfo.getTeacherName());
        headBinding.tvCourseTeacher.setText(courseInfo.getTeacherName());

        //设置老师头像
        ImageLoader.loadSmallCircleImage(this, courseInfo.getTeacherAvatar(), headBinding.ivTeacher);
        // Only a value of 0 shows the trial price, the trial time and the trial button. Any other
        // value shows dashes and hides the trial button.
        if (courseInfo.getIsAllowTrial() == 0) {//试听课程
            // The trial price is concatenated as it is, without formatMoney.
            headBinding.tvCourseAuditionPrice.setText("¥" + courseInfo.getTrialPrice());
            headBinding.tvCourseAuditionTime.setText(DateUtils.formatDateTime(courseInfo.getTrialTime()));
            binding.llAudition.setVisibility(View.VISIBLE); //显示可以试听
        } else {
            headBinding.tvCourseAuditionPrice.setText("——");
            headBinding.tvCourseAuditionTime.setText("——");
            binding.llAudition.setVisibility(View.GONE); // 不能试听
        }
        headBinding.tvCourseDesc.setText(courseInfo.getDetail());
        // Rows are bound by position. The first row hides its divider line, and a row with an
        // empty course detail is hidden, though loadCourseCatalog already drops such rows.
        catalogAdapter = new BindingRecyclerAdapter<TakeClassLog>(catalogList, R.layout.course_catalog_item) {
            @Override
            public void bindItem(ViewDataBinding binding, TakeClassLog item, int position) {
                CourseCatalogItemBinding courseCatalogItemBinding = (CourseCatalogItemBinding) binding;
                if (position == 0) { //第一条
                    courseCatalogItemBinding.viewLine.setVisibility(View.GONE);
                } else {
                    courseCatalogItemBinding.viewLine.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(item.getCourseDetail())) {
                    courseCatalogItemBinding.getRoot().setVisibility(View.VISIBLE);
                    // The session label is built around StringUtils.intToChinese of the row's
                    // course time index.
                    courseCatalogItemBinding.tvTimes.setText("第" + StringUtils.intToChinese(item.getCourseTimeIndex()) + "次课:");
                    courseCatalogItemBinding.tvName.setText(item.getCourseDetail());
                } else {
                    courseCatalogItemBinding.getRoot().setVisibility(View.GONE);
                }
            }

        };

        //设置列表的headBinding和adapterBinding
        binding.recycler.addHeaderView(headBinding.getRoot());
        // The header is added before the adapter is set. The following refresh call fires the
        // listener's onRefresh, which loads page 1.
        binding.recycler.setAdapter(catalogAdapter);
        //刷新
        binding.recycler.refresh();
    }

    /*获取数据*/
    private void loadCourseCatalog() {
        // Request parameters are the course id, the page position and a fixed status value of 6.
        HashMap<String, String> maps = new HashMap<>();
        maps.put("courseId", courseInfo.getId());
        maps.put("pageNo", String.valueOf(pageNo));
        maps.put("pageSize", String.valueOf(pageSize));
        maps.put("status", "6");
        ApiClient.getTakeClassPageByCourse(maps, OnlineAgencyCourseDetail.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Blocks refresh and load-more until onFinish.
                canLoadMore = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success and failure alike; it ends both the load-more and refresh
                // indicators, whichever is active.
                canLoadMore = true;
                binding.recycler.loadMoreComplete();
                binding.recycler.refreshComplete();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes the page advance from onLoadMore. For example, a failed page 3 sets
                // pageNo back to 2, so the next load-more retries page 3.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // 刷新时先清空旧数据
                    if (pageNo == 1) {
                        catalogList.clear();
                    }
                    // The result is turned into a string and parsed as a page. If its records are
                    // null, the list is left unchanged, but the total still sets load-more.
                    PageModel<TakeClassLog> pageModel = JsonUtils.parseTakeClassLogPage(String.valueOf(result.getResult()));
                    List<TakeClassLog> newList = pageModel.getRecords();
                    if (newList != null) {
                        // Rows with an empty course detail are dropped; a page of 10 records with
                        // 2 empty details adds 8 rows.
                        List<TakeClassLog> tempList = new ArrayList<>();
                        for (TakeClassLog item : newList) {
                            if (!TextUtils.isEmpty(item.getCourseDetail())) {
                                tempList.add(item);
                            }
                        }
                        catalogList.addAll(tempList);
                        catalogAdapter.notifyDataSetChanged();
                    }
                    // Load-more stays on while the server's total is larger than the rows requested
                    // so far. For example, a total of 25 after 2 pages of 10 keeps it on; after 3
                    // pages it turns off.
                    if (pageModel.getTotal() > pageNo * pageSize) {
                        binding.recycler.setLoadingMoreEnabled(true);
                    } else {
                        binding.recycler.setLoadingMoreEnabled(false);
                    }
                    // Filtering can leave the list empty even when the server total is above zero,
                    // and then the empty tip is shown. A later non-empty result restores
                    // catalogAdapter only if the tip was showing.
                    if (catalogList.size() == 0) {
                        binding.recycler.setAdapter(new EmptyTipAdapter("暂无目录"));
                        emptyTipShown = true;
                    } else if (emptyTipShown) {
                        binding.recycler.setAdapter(catalogAdapter);
                        emptyTipShown = false;
                    }
                } else if (pageNo > 1) {
                    // An unsuccessful response rolls back the page advance, as onError does.
                    pageNo--;
                }
            }
        });
    }

    /*检查课程试听信息*/
    private void checkTrialApply() {
        // On success the result is parsed as an Audition and, if present, opens the trial
        // application with the audition and the course. On failure, error code 20215 parses the
        // result as an Order and opens the payment screen; any other error only shows a toast.
        ApiClient.checkTrialApplyBefore(courseInfo.getId(), OnlineAgencyCourseDetail.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                canApply = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                canApply = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    //可报名
                    Audition audition = JsonUtils.parseValue(result.getResult(), Audition.class);
                    //获取试听页面
                    if (audition != null) {
                        Intent intent = new Intent(OnlineAgencyCourseDetail.this, CourseApplyAudition.class);
                        intent.putExtra("intent_object", audition);
                        intent.putExtra("intent_object1", courseInfo);
                        startActivity(intent);
                    }
                } else {
                    //验证失败
                    if (result.getErrorCode().equals("20215")) {
                        //申请未支付
                        showToast(result.getReason());//toast提示
                        // The result is read as an Order even on this failure path; if parsing
                        // yields null, only the toast appears.
                        Order order = JsonUtils.parseValue(result.getResult(), Order.class);
                        if (order != null) {
                            Intent intent = new Intent(OnlineAgencyCourseDetail.this, PayWayActivity.class);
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


    /*验证是否能够支付原订单*/
    private void checkCanPay() {
        // On success an existing order is shown in OrderInfoActivity. On failure createOrder runs
        // instead, which shows its own dialog from its onStart.
        ApiClient.checkCoursePaying(courseInfo.getId(), OnlineAgencyCourseDetail.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                paying = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                paying = false;
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    //可以进行原订单支付
                    showToast(result.getReason());
                    // The result is converted to a string and parsed as an OrderView; with a null
                    // result no screen opens, but the toast has already shown.
                    OrderView orderView = JsonUtils.parseOrderView(String.valueOf(result.getResult()));
                    if (orderView != null) {
                        Intent intent = new Intent(OnlineAgencyCourseDetail.this, OrderInfoActivity.class);//订单的详情页(待付款)
                        intent.putExtra("intent_object", orderView);
                        intent.putExtra("intent_string_two", "");
                        startActivity(intent);
                    }
                } else {
                    //不可支付原订单，走新课程的报名流程
                    createOrder();
                }
            }
        });
    }

    /*获取匹配的课程折扣信息*/
    private void loadMatchedDiscount() {
        // Fetches the discounts that match this course and, on success, shows the sign-up dialog
        // with their details. canApply is false while the request runs.
        ApiClient.getMatchedDiscount(courseInfo.getId(), OnlineAgencyCourseDetail.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                canApply = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                canApply = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    MatchDiscount matchDiscount = JsonUtils.parseValue(result.getResult(), MatchDiscount.class);
                    // The matched discount and its list must be non-null here, as both are
                    // dereferenced without checks.
                    List<Favour> list = matchDiscount.getDiscount();
                    StringBuffer sb = new StringBuffer();
                    // Every detail ends with ";" and all but the last are followed by a newline;
                    // details "A" and "B" give "A;\nB;".
                    for (int i = 0; i < list.size(); i++) {
                        Favour favour = list.get(i);
                        if (i == list.size() - 1) {
                            sb.append(favour.getDetail() + ";");
                        } else {
                            sb.append(favour.getDetail() + ";\n");
                        }
                    }
                    discountDialog = null;
                    // The dialog gets the discount text, the total lesson count and the base price
                    // as a string; the dialog helper decides how the other arguments are used.
                    discountDialog = DialogHelper.showSignupDialog(OnlineAgencyCourseDetail.this, -13, sb.toString(), totalNum, 0, String.valueOf(courseInfo.getPrice()), new DialogHelper.SignupListener() {
                        @Override
                        public void close() {
                            if (discountDialog != null) {
                                discountDialog.dismiss();
                            }
                        }

                        @Override
                        public void check(int count) {

                        }

                        @Override
                        public void submit(int count) {
                            // The chosen count is doubled; a count of 3 sets signupCount to 6,
                            // matching the two lessons per session shown in the header.
                            signupCount = count * 2;
                            if (discountDialog != null) {
                                discountDialog.dismiss();
                            }
                            // createOrder runs after the dialog has been dismissed.
                            createOrder();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any dialog from showMyDialog still open when the user comes back from another
        // screen, for example one left by a share that succeeded or was cancelled.
        dissMissMydialog();
    }

    /**
     * The share SDK calls this when sharing begins; the dialog is closed in onError,
     * onActivityResult or onResume.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {//开始分享
        showMyDialog("", true);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {//分享成功
        showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable throwable) {//分享失败
        dissMissMydialog();
        showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {//分享取消

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any open dialog is closed first, whatever screen returned.
        dissMissMydialog();
        // Every result is forwarded to the share SDK so it can finish a share that passed through
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // A return without a data Intent is ignored except for the dismissal and the SDK
        // forwarding above.
        if (data != null) {
            // Login returns on LOGIN_REQ_CODE_ME. The broadcast tells other screens about the login change,
            // and role 1 hides the bottom bar again, as in initView.
            if (requestCode == Constant.LOGIN_REQ_CODE_ME) {
                sendBroadcast(new Intent("loginout_at_other_action"));
                if (Constant.UUROLE == 1) {
                    binding.llBottom.setVisibility(View.GONE);//底部取消
                }
            }
            // The share is built from the chosen platform. It carries the course title as text and
            // a web link with that title, a thumbnail and a description formatted from the course.
            if (requestCode == SHARE_REQUEST_CODE) {
                ShareAction share = ShareUtils.buildShareAction(this, (SHARE_MEDIA) data.getSerializableExtra("key_share_platform"), OnlineAgencyCourseDetail.this);
                share.withText(courseInfo.getTitle());
                // An empty background image falls back to the app icon.
                UMImage image = TextUtils.isEmpty(courseInfo.getBackgroundImage()) ? new UMImage(this, R.mipmap.icon) : new UMImage(this, courseInfo.getBackgroundImage());
                // The link comes from the course id and Constant.UUID.
                UMWeb web = new UMWeb(ApiClient.getCourseShareUrl(courseInfo.getId(), Constant.UUID));
                web.setTitle(courseInfo.getTitle());
                web.setThumb(image);
                web.setDescription(StringUtils.formatCourseInfo(courseInfo));
                share.withMedia(web);

                share.share();
            }
            // The refund form returns the new status as an int under intent_string_two. Status 4
            // shows the cancellable label; any other value, including the default -1 when the
            // extra is absent, hides the refund menu.
            if (requestCode == 21) {
                int s = data.getIntExtra("intent_string_two", -1);
                courseInfo.setStatus(s);
                if (s == 4) {
                    binding.tvRefund.setText("退课中(点击取消)");
                } else {
                    binding.llMenuOne.setVisibility(View.GONE);
                }
            }
        }
        // The superclass handler runs last, after this screen has handled its own codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*生成订单*/
    private void createOrder() {
        // Sends the course id, the course's total lesson count and a fixed value of -11. On
        // success it opens the order detail for a result on request code 19; on failure it shows
        // the server's reason.
        ApiClient.checkBuyCourseBefore(courseInfo.getId(), String.valueOf(courseInfo.getTotalNum()), String.valueOf(-11), OnlineAgencyCourseDetail.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The second argument is false here, while the other requests here pass true.
                showMyDialog("", false);
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    OrderView orderView = JsonUtils.parseOrderView(String.valueOf(result.getResult()));
                    Intent intent = new Intent(OnlineAgencyCourseDetail.this, OrderInfoActivity.class);
                    intent.putExtra("intent_object", orderView);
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

    /*取消退课申请*/
    private void cancelQuitApply() {
        // On success the button label is reset and the course status is taken from the result,
        // which must be an Integer for this cast. The updated course is then broadcast with
        // refresh_ui_broadcast_action so other screens can refresh.
        ApiClient.cancelCourseQuitByCourse(courseInfo.getId(), OnlineAgencyCourseDetail.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("取消申请中...", true);
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    binding.tvRefund.setText("申请退课");
                    courseInfo.setStatus((Integer) result.getResult());
                    Intent broad = new Intent();
                    broad.setAction("refresh_ui_broadcast_action");
                    broad.putExtra("intent_object", courseInfo);
                    sendBroadcast(broad);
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
}

/*
 * Shows a course order in one of three modes, picked by which intent extra is present: confirming
 * a new purchase ("intent_string_one"), paying an unpaid order ("intent_string_two"), or viewing
 * an existing order by status ("intent_string_three"). initView reads the intent, fills the shared
 * order and orderView fields and sets which controls are visible. initListener and initData both
 * read those fields, so they depend on initView having run first. initData builds the header,
 * discount list, footer and bottom price from the same fields. Each server call goes through
 * ApiClient with a ResultCallback that shows a progress dialog in onStart and dismisses it in
 * onFinish.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.adapter.EmptyTipAdapter;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.DiscountDetailItemBinding;
import cn.melvorio.binding.OrderInfoHeadBinding;
import cn.melvorio.binding.OrderinfoLayoutBinding;
import cn.melvorio.binding.ToastViewBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.DiscountDetail;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.Order;
import cn.melvorio.model.OrderView;
import cn.melvorio.model.ResultCallback;

import com.adapters.recycler.multi.wrapper.HeaderAndFooterAdapter;
import com.lzy.okgo.request.base.Request;

public class OrderInfoActivity extends BaseActivity {

    /**
     * Root binding of orderinfo_layout; it holds the title bar, the recycler, the bottom bar and
     * the refund and menu controls whose visibility initView switches.
     */
    private OrderinfoLayoutBinding binding;
    /**
     * Set only in confirm mode, and sent to buyCourse when the order is submitted.
     */
    private String courseId;
    /**
     * Source of every header, price and footer value. In confirm and unpaid modes it comes
     * straight from the intent; in detail mode it is parsed from the order's extend info. When it
     * is null, initData draws nothing.
     */
    private OrderView orderView;
    /**
     * Wraps either the discount adapter or an empty-tip adapter, and carries headBinding as its
     * header and toastBinding as its footer.
     */
    private HeaderAndFooterAdapter adapter;
    private BindingRecyclerAdapter<DiscountDetail> discountAdapter;
    /**
     * Footer of the list; it holds the actual-paid amount, the order time and number, and the
     * offline-course tip block.
     */
    private ToastViewBinding toastBinding;
    /**
     * Null in confirm mode. In unpaid mode it is built from orderView with only the number, total
     * money and create time. In detail mode it comes from the intent.
     */
    private Order order;//订单
    private OrderInfoHeadBinding headBinding;
    /**
     * Kept as a field so the trial refund dialog's own listener can dismiss the dialog it belongs
     * to.
     */
    private AlertDialog dialog;
    /**
     * Set in onStart and cleared in onFinish of confirmOrder, so the confirm button ignores taps
     * while a confirm request is in flight.
     */
    private boolean confirming = false;

    @Override
    public int getLayoutId() {
        return R.layout.orderinfo_layout;
    }

    @Override
    public void initView() {
        // The head and footer views are inflated as separate bindings because initData later adds
        // them to the recycler adapter instead of to the activity layout.
        binding = (OrderinfoLayoutBinding) getViewDataBinding();
        headBinding = (OrderInfoHeadBinding) getViewDataBinding(R.layout.order_info_head);
        toastBinding = (ToastViewBinding) getViewDataBinding(R.layout.toast_view);
        // Views inflated outside a parent have no layout params, so full width and wrap height are
        // set here explicitly for the header and the footer.
        headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        toastBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getIntent().hasExtra("intent_string_one")) {//确认订单
            orderView = getIntent().getParcelableExtra("intent_object");
            courseId = getIntent().getStringExtra("intent_string_one");
            binding.titleBar.tvTitle.setText("确认订单");
            binding.tvSubmit.setText("提交订单");
        } else if (getIntent().hasExtra("intent_string_two")) {//未支付订单
            binding.titleBar.tvTitle.setText("订单详情");
            orderView = getIntent().getParcelableExtra("intent_object");
            // A minimal order is built so the submit handler and PayWayActivity have a number and
            // an amount. Total money is taken from the final price, so the price check on submit
            // uses the discounted figure.
            order = new Order();
            order.setOrderNo(orderView.getOrderNo());
            order.setTotalMoney(orderView.getFinalPrice());
            order.setCreateTime(orderView.getCreateTime());
            binding.tvSubmit.setText("支付");
        } else if (getIntent().hasExtra("intent_string_three")) {
            binding.titleBar.tvTitle.setText("订单详情");
            order = getIntent().getParcelableExtra("intent_object");
            // In detail mode the status decides the controls. Statuses 7, 5/8 and 6 hide the main
            // menu and show the refund entry with a matching label. Status 0 only relabels submit
            // as pay. Status 3 shows the refund entry, plus bottomLayout for trial or offline
            // courses. Any other status shows llMenuOne.
            orderView = JsonUtils.parseOrderView(order.getExtendInfo());
            if (order.getOrderStatus() == 7) {//退款失败
                binding.llMenu.setVisibility(View.GONE);
                binding.llTui.setVisibility(View.VISIBLE);
                toastBinding.tvTotalMoney.setVisibility(View.VISIBLE);
                binding.tvTui.setText("退款失败");
            } else if (order.getOrderStatus() == 5 || order.getOrderStatus() == 8) {//退款中
                binding.llMenu.setVisibility(View.GONE);
                binding.llTui.setVisibility(View.VISIBLE);
                binding.tvTui.setText("退款中");
                toastBinding.tvTotalMoney.setVisibility(View.VISIBLE);
            } else if (order.getOrderStatus() == 6) {//退款详情
                binding.llMenu.setVisibility(View.GONE);
                binding.llTui.setVisibility(View.VISIBLE);
                toastBinding.tvTotalMoney.setVisibility(View.VISIBLE);
                // For a trial order the refunded state is labelled as done; for any other order
                // type it is labelled as an entry to the refund details.
                if (order.getOrderType() == 5) {
                    binding.tvTui.setText("已退款");
                } else {
                    binding.tvTui.setText("退款详情");
                }
            } else if (order.getOrderStatus() == 0) {//未支付
                binding.tvSubmit.setText("支付");
            } else if (order.getOrderStatus() == 3) {
                binding.llMenu.setVisibility(View.GONE);
                if (order.getOrderType() == 5) {//试听
                    binding.llTui.setVisibility(View.VISIBLE);
                    toastBinding.tvTotalMoney.setVisibility(View.VISIBLE);
                    binding.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    // orderView is null-checked here because the parse of the extend info may
                    // fail. The other status branches do not read it.
                    if (orderView != null && orderView.getCourseType() == 4) {
                        binding.llTui.setVisibility(View.VISIBLE);
                        toastBinding.tvTotalMoney.setVisibility(View.VISIBLE);
                        binding.bottomLayout.setVisibility(View.VISIBLE);
                    } else {//其他课程
                        binding.llTui.setVisibility(View.VISIBLE);
                        toastBinding.tvTotalMoney.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                binding.llMenu.setVisibility(View.GONE);
                binding.llMenuOne.setVisibility(View.VISIBLE);
            }
        }
        // The whole list is built once in initData, so paging and pull-to-refresh are turned off.
        binding.recycler.setLoadingMoreEnabled(false);
        binding.recycler.setPullRefreshEnabled(false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // This runs after all the mode branches, so role 1 hides bottomLayout even where status 3
        // made it visible.
        if (Constant.UUROLE == 1) {
            binding.bottomLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void initListener() {
        //跳转到课程详情
        if (getIntent().hasExtra("intent_string_three")) {
            // Tapping the course header is wired only in detail mode, for non-trial orders and for
            // roles other than 1. It looks up the course by the order's target id.
            if (Constant.UUROLE != 1) {
                if (order.getOrderType() != 5) {
                    headBinding.rlCourse.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openCourseDetail();
                        }
                    });
                }
            }
        }
        //退款
        binding.llTui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both objects are needed. In confirm mode order is null, so tapping the refund
                // entry does nothing.
                if (orderView != null && order != null) {
                    // Statuses other than 3 and 7 open the refund details for non-trial orders,
                    // and do nothing for trial orders. Statuses 3 and 7 start a refund request.
                    if (order.getOrderStatus() != 3 && order.getOrderStatus() != 7) {
                        //退款详情
                        if (order.getOrderType() != 5) {
                            Intent intent = new Intent(OrderInfoActivity.this, QuitOrderInfoActivity.class);
                            intent.putExtra("intent_string_one", order.getOrderNo());
                            startActivity(intent);
                        }
                    } else {
                        //申请退款
                        if (order.getOrderType() == 5) {
                            // The field is cleared and then set to the newly shown dialog, so
                            // cancel and ok dismiss this dialog rather than an earlier one.
                            dialog = null;
                            dialog = DialogHelper.showTrailRefundDialog(OrderInfoActivity.this, order.getTotalMoney(), new DialogHelper.ConfirmListener() {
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
                                    //直接申请退款
                                    applyRefund(order.getOrderNo());
                                }
                            });
                        } else {
                            //跳转到退款 界面
                            Intent intent = new Intent(OrderInfoActivity.this, ApplyRefundActivity.class);
                            intent.putExtra("intent_object", orderView);
                            intent.putExtra("intent_string_one", order.getTargetId());
                            // Request code 21 is what onActivityResult checks to relabel the entry
                            // and close this screen.
                            startActivityForResult(intent, 21);
                        }
                    }
                }
            }
        });
        // Opens the same refund form as the refund entry, with the same request code, but without
        // the status checks; it reads order's target id.
        binding.tvRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderInfoActivity.this, ApplyRefundActivity.class);
                intent.putExtra("intent_object", orderView);
                intent.putExtra("intent_string_one", order.getTargetId());
                startActivityForResult(intent, 21);
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//确认订单
                // Stops a second confirm request while one is pending; confirmOrder's callbacks
                // set and clear the flag.
                if (!confirming) {
                    confirmOrder();
                }
            }
        });
        //提交订单
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detail mode with status 0 and unpaid mode share the same payment path. Any other
                // case is treated as submitting a new order.
                if (getIntent().hasExtra("intent_string_three") && order.getOrderStatus() == 0) {//待支付
                    //提交
                    float orderPrice = 0;
                    try {
                        orderPrice = Float.parseFloat(order.getTotalMoney());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (orderPrice <= 0) {
                        //如果金额为0则直接加入课程
                        ApiClient.payZero(order.getOrderNo(), OrderInfoActivity.this, new ResultCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                showMyDialog("支付中...", true);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dissMissMydialog();
                            }

                            @Override
                            public void onResponse(JsonResult result) {
                                if (result.isSuccess()) {
                                    // A successful free payment opens the result screen and
                                    // finishes this one, which removes it from the back stack.
                                    goActivity(PayResultActivity.class);
                                    finish();
                                } else {
                                    showToast(result.getReason());
                                }
                            }
                        });
                    } else {
                        // Paid orders hand the order object to PayWayActivity and close this
                        // screen.
                        goActivity(PayWayActivity.class, order);
                        finish();
                    }
                } else if (getIntent().hasExtra("intent_string_two")) {
                    //支付
                    float orderPrice = 0;
                    try {
                        orderPrice = Float.parseFloat(order.getTotalMoney());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (orderPrice <= 0) {
                        //如果金额为0则直接加入课程
                        ApiClient.payZero(order.getOrderNo(), OrderInfoActivity.this, new ResultCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                showMyDialog("支付中...", true);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dissMissMydialog();
                            }

                            @Override
                            public void onResponse(JsonResult result) {
                                if (result.isSuccess()) {
                                    goActivity(PayResultActivity.class);
                                    finish();
                                } else {
                                    showToast(result.getReason());
                                }
                            }
                        });
                    } else {
                        goActivity(PayWayActivity.class, order);
                        finish();
                    }
                } else {
                    //确认订单
                    ApiClient.buyCourse(courseId, String.valueOf(orderView.getFinalPrice()), this, new ResultCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            showMyDialog("下单中...", false);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dissMissMydialog();
                        }

                        @Override
                        public void onResponse(JsonResult result) {
                            if (result.isSuccess()) {
                                //订单信息
                                Order order = JsonUtils.parseValue(result.getResult(), Order.class);
                                // If the result cannot be parsed into an Order, the screen stays
                                // open with no message.
                                if (order != null) {
                                    goActivity(PayWayActivity.class, order);
                                    finish();
                                }
                            } else {
                                showToast(result.getReason());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * The request is keyed by the order's course (its target id). On success it broadcasts
     * "update_order_cast_action" with the order's target id and hides bottomLayout. On failure it
     * only shows the server reason.
     */
    private void confirmOrder() {
        ApiClient.confirmOrgCourse(order.getTargetId(), this, new ResultCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("确认中...", false);
                // The flag is set when the request starts rather than on the tap, so it covers the
                // whole request until onFinish.
                confirming = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                // Cleared on every finish, success or failure, so the button works again
                // afterwards.
                confirming = false;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // Any receiver registered for this action gets the confirmed target id under
                    // "intent_string_four".
                    Intent intent = new Intent("update_order_cast_action");
                    intent.putExtra("intent_string_four", order.getTargetId());
                    sendBroadcast(intent);
                    // Hiding the bottom bar removes the confirm button, so the order cannot be
                    // confirmed twice from this screen.
                    binding.bottomLayout.setVisibility(View.GONE);
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // All drawing depends on orderView. If it is null, the recycler gets no adapter and the
        // header and footer stay unfilled.
        if (orderView != null) {
            //头部
            // 显示图片
            if (order != null) {
                if (order.getOrderType() == 5) {
                    headBinding.infoHead.setImageResource(R.drawable.iconshiting);
                } else {
                    if (!TextUtils.isEmpty(orderView.getBackgroundImage()))
                        ImageLoader.loadImageWithPlaceholder(this, orderView.getBackgroundImage(), headBinding.infoHead);
                }
            } else {
                if (!TextUtils.isEmpty(orderView.getBackgroundImage()))
                    ImageLoader.loadImageWithPlaceholder(this, orderView.getBackgroundImage(), headBinding.infoHead);
            }
            // 显示课程名称
            if (order != null) {
                if (order.getOrderType() == 5) {
                    headBinding.tvName.setText(order.getDescription());
                } else {
                    headBinding.tvName.setText(orderView.getTitle());
                }
            } else {
                headBinding.tvName.setText(orderView.getTitle());
            }
            // 显示年级学科
            if (order != null) {
                if (order.getOrderType() == 5) {
                    headBinding.tvSubGrade.setText(StringUtils.nullToEmpty(orderView.getGradeName()) + "/" + StringUtils.nullToEmpty(orderView.getSubjectName()));
                } else {
                    headBinding.tvSubGrade.setText(StringUtils.nullToEmpty(orderView.getGrade()) + "/" + StringUtils.nullToEmpty(orderView.getSubject()));
                }
            } else {
                headBinding.tvSubGrade.setText(StringUtils.nullToEmpty(orderView.getGrade()) + "/" + StringUtils.nullToEmpty(orderView.getSubject()));
            }
            // 显示讲师姓名，日期
            if (order != null) {
                if (order.getOrderType() == 5) {
                    headBinding.tvTeacher.setText("");
                } else {
                    if (orderView.getCourseType() == 4) {//线下课程需要隐藏部分显示
                        headBinding.tvTeacher.setText("线下课程");
                        headBinding.tvSubGrade.setText("");
                    } else {
                        if (Constant.UUROLE == 1) {
                            headBinding.tvTeacher.setText(order.getUserNickName());
                        } else {
                            headBinding.tvTeacher.setText(orderView.getTeacherName());
                        }
                    }
                    // Start and end dates are each formatted as month-day and joined with "/".
                    headBinding.tvDate.setText(DateUtils.formatMonthDay(orderView.getStartDate()) + "/"
                            + DateUtils.formatMonthDay(orderView.getEndDate()));
                }
            } else {
                if (orderView.getCourseType() == 4) {//线下课程需要修改显示方式
                    headBinding.tvTeacher.setText("线下课程");
                    headBinding.tvSubGrade.setText("");
                } else {
                    if (Constant.UUROLE == 1) {
                        headBinding.tvTeacher.setText("");
                    } else {
                        headBinding.tvTeacher.setText(orderView.getTeacherName());
                    }
                }
                headBinding.tvDate.setText(DateUtils.formatMonthDay(orderView.getStartDate()) + "/"
                        + DateUtils.formatMonthDay(orderView.getEndDate()));
            }

            // 显示价格
            if (order != null) {
                if (order.getOrderType() == 5) {
                    //试听课
                    headBinding.tvTotalTime.setText(String.valueOf(" 购买课时:1节"));
                    headBinding.tvPrice.setText(String.valueOf("单价:¥" + order.getTotalMoney()));
                    headBinding.tvTotalPrice.setText(String.valueOf("¥" + order.getTotalMoney()));
                } else if (orderView.getCourseType() == 4) {
                    //线下课程
                    headBinding.tvTotalTime.setText("");
                    headBinding.tvPrice.setText(String.valueOf("总价:¥" + (orderView.getUnitPrice())));
                    headBinding.tvTotalPrice.setText(String.valueOf("¥" + orderView.getDefaultPrice()));
                } else {
                    headBinding.tvTotalTime.setText(String.valueOf(" 购买课时:" + (orderView.getTotalNum()) + "节"));
                    headBinding.tvPrice.setText(String.valueOf("单价:¥" + (orderView.getUnitPrice())));
                    headBinding.tvTotalPrice.setText(String.valueOf("¥" + orderView.getDefaultPrice()));
                }
            } else {
                if (orderView.getCourseType() == 4) {
                    //线下课程
                    headBinding.tvTotalTime.setText("");
                    headBinding.tvPrice.setText(String.valueOf("总价:¥" + (orderView.getUnitPrice())));
                    headBinding.tvTotalPrice.setText(String.valueOf("¥" + orderView.getDefaultPrice()));
                } else {
                    headBinding.tvTotalTime.setText(String.valueOf(" 购买课时:" + (orderView.getTotalNum()) + "节"));
                    headBinding.tvPrice.setText(String.valueOf("单价:¥" + (orderView.getUnitPrice())));
                    headBinding.tvTotalPrice.setText(String.valueOf("¥" + orderView.getDefaultPrice()));
                }
            }
            //列表
            //有数据
            if (orderView.getDiscounts() != null && orderView.getDiscounts().size() > 0) {
                discountAdapter = new BindingRecyclerAdapter<DiscountDetail>(orderView.getDiscounts(), R.layout.discount_detail_item) {
                    @Override
                    public void bindItem(ViewDataBinding binding, DiscountDetail item, int position) {
                        DiscountDetailItemBinding itemBinding = (DiscountDetailItemBinding) binding;
                        // Item roots also get full-width params so each row spans the list.
                        itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        itemBinding.tvDetail.setText(item.getDetail());
                        itemBinding.tvMoney.setText(item.getMoney());
                    }
                };
                adapter = new HeaderAndFooterAdapter<>(discountAdapter);
            } else {
                //空视图
                adapter = new HeaderAndFooterAdapter<>(new EmptyTipAdapter("暂无优惠信息"));
            }
            // Header and footer are attached before the adapter is set on the recycler below.
            adapter.addHeaderView(headBinding.getRoot());
            adapter.addFooterView(toastBinding.getRoot());
            // Offline courses show the tip block with the final price and hide the order info.
            // Other courses hide the tip and show the order time and number only when an order
            // exists, which is not the case in confirm mode.
            if (orderView.getCourseType() == 4) {//线下课程
                toastBinding.llOrderInfo.setVisibility(View.GONE);
                toastBinding.llToast.setVisibility(View.VISIBLE);
                toastBinding.tvTotalMoney.setText("实际支付:¥" + orderView.getFinalPrice());
            } else {
                toastBinding.llToast.setVisibility(View.GONE);
                if (order != null) {
                    // The footer uses the order total here. In unpaid mode that total equals
                    // orderView's final price, because initView copied it.
                    toastBinding.tvTotalMoney.setText("实际支付:¥" + order.getTotalMoney());
                    toastBinding.llOrderInfo.setVisibility(View.VISIBLE);
                    toastBinding.tvOrderTime.setText("创建时间:" + DateUtils.formatDateTimeSeconds(order.getCreateTime()));
                    toastBinding.tvOrderNo.setText("订单编号:" + order.getOrderNo());
                } else {
                    toastBinding.llOrderInfo.setVisibility(View.GONE);
                }
            }
            binding.recycler.setAdapter(adapter);
            //底部
            if (order != null) {
                if (order.getOrderType() == 5) {
                    binding.tvFinalprice.setText(String.valueOf("实付款:¥" + order.getTotalMoney()));
                } else {
                    binding.tvFinalprice.setText(String.valueOf("实付款:¥" + orderView.getFinalPrice()));
                }
            } else {
                binding.tvFinalprice.setText(String.valueOf("实付款:¥" + orderView.getFinalPrice()));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a return from a launch with request code 21 that carries a data intent relabels the
        // entry and finishes. The result code is not checked, and a return with no data leaves
        // this screen open.
        if (data != null) {
            if (requestCode == 21) {
                binding.tvTui.setText("退款详情");
                finish();
            }
        }
        // The superclass is called for every result, after the local handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 申请退款
     *
     * @param trialNo
     */
    private void applyRefund(String trialNo) {
        // trialNo receives the order number from the trial refund dialog.
        ApiClient.tryTrialRefund(trialNo, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("申请中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // The status dialog shows the server's reason text, and its button only
                    // dismisses the dialog.
                    showStatusDialog(0, result.getReason(), true, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dissMissStatusdialog();
                        }
                    });
                    // Only the label changes. The order's status field keeps its old value, so
                    // later taps on the refund entry still branch on the original status.
                    binding.tvTui.setText("退款中");
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }

    private void openCourseDetail() {
        // Looks up the course behind the order's target id and opens the detail screen that
        // matches its type. A failed response, a failed parse or a type outside 0–4 opens nothing
        // and shows no message.
        ApiClient.findCourseById(order.getTargetId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // An empty message is passed, so the progress dialog shows no text while the
                // lookup runs.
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
                    CourseInfo courseInfo = JsonUtils.parseCourseInfo(String.valueOf(result.getResult()));
                    if (courseInfo != null) {
                        // Types 0 and 1 pass the course through goActivity. Types 2 to 4 build
                        // explicit intents instead.
                        if (courseInfo.getType() == 0) {//跳转到定制长课
                            goActivity(NeedCourseLongDetail.class, courseInfo);
                        } else if (courseInfo.getType() == 1) {//定制短课
                            goActivity(NeedCourseSpecialDetail.class, courseInfo);
                        } else if (courseInfo.getType() == 2) {//上架长课
                            Intent intent = new Intent(OrderInfoActivity.this, TeacherCourseInfoDetail.class);
                            intent.putExtra("intent_object", courseInfo);
                            // The value is empty; the target screen can only test whether the
                            // "intent_string_three" key is present.
                            intent.putExtra("intent_string_three", "");
                            startActivity(intent);
                        } else if (courseInfo.getType() == 3) {//机构在线
                            Intent intent = new Intent(OrderInfoActivity.this, OnlineAgencyCourseDetail.class);
                            intent.putExtra("intent_object", courseInfo);
                            intent.putExtra("intent_string_three", "");
                            startActivity(intent);
                        } else if (courseInfo.getType() == 4) {//机构线下
                            Intent intent = new Intent(OrderInfoActivity.this, OfflineAgencyCourseDetail.class);
                            intent.putExtra("intent_object", courseInfo);
                            intent.putExtra("intent_string_three", "");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }
}

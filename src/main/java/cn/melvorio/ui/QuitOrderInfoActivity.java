/*
 * Shows the details of one refunded course order: it reads the order id from the launching intent,
 * fetches the refund record for it, and fills a header view and a discount list from that record.
 * initView builds both bindings and creates the discount adapter over the discounts list. initData
 * then calls loadQuitDetail, whose callback parses the record, passes the embedded order to
 * showOrder and fills in the reason, remaining lessons and refund total. showOrder must run after
 * initView, because it writes into headBinding and into the list the adapter already holds.
 */
package cn.melvorio.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.adapter.EmptyTipAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.DiscountDetailItemBinding;
import cn.melvorio.binding.QuitOrderInfoHeadBinding;
import cn.melvorio.binding.QuitOrderinfoLayoutBinding;
import cn.melvorio.model.CourseQuit;
import cn.melvorio.model.DiscountDetail;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.OrderView;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

public class QuitOrderInfoActivity extends BaseActivity {
    private QuitOrderinfoLayoutBinding binding;
    private QuitOrderInfoHeadBinding headBinding;
    private String orderId;
    /**
     * Shared with discountAdapter: showOrder adds into this same list and then notifies the
     * adapter, so replacing the list instance would detach it from what the adapter draws.
     */
    private List<DiscountDetail> discounts;
    private BindingRecyclerAdapter<DiscountDetail> discountAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.quit_orderinfo_layout;
    }

    @Override
    public void initView() {
        binding = (QuitOrderinfoLayoutBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("退款详情");
        headBinding = (QuitOrderInfoHeadBinding) getViewDataBinding(R.layout.quit_order_info_head);
        // The header spans the list width.
        headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The list is one fixed page, so paging and pull refresh are turned off.
        binding.recycler.setLoadingMoreEnabled(false);
        binding.recycler.setPullRefreshEnabled(false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));

        // The order id comes from the launching intent and is passed unchanged to the refund
        // request.
        orderId = getIntent().getStringExtra("intent_string_one");

        // The list is created once, so the adapter built below and showOrder work on the same
        // instance.
        if (discounts == null) discounts = new ArrayList<>();
        discountAdapter = new BindingRecyclerAdapter<DiscountDetail>(discounts, R.layout.discount_detail_item) {
            @Override
            public void bindItem(ViewDataBinding binding, DiscountDetail item, int position) {
                DiscountDetailItemBinding discountDetailBinding = (DiscountDetailItemBinding) binding;
                // Each discount row is also stretched to the list width.
                discountDetailBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                discountDetailBinding.tvDetail.setText(item.getDetail());
                discountDetailBinding.tvMoney.setText(item.getMoney());
            }
        };
        binding.recycler.setAdapter(discountAdapter);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle bundle) {
        loadQuitDetail();
    }

    private void showOrder(OrderView orderView) {
        if (orderView == null) return;
        if (!TextUtils.isEmpty(orderView.getBackgroundImage())) {
            ImageLoader.loadImageWithPlaceholder(this, orderView.getBackgroundImage(),
                    headBinding.ivInfoHead);
        }
        headBinding.tvName.setText(orderView.getTitle());
        // course type 4 shows no grade, subject or lesson count
        if (orderView.getCourseType() != 4) {
            headBinding.tvSubGrade.setText(StringUtils.nullToEmpty(orderView.getGrade()) + "/" + StringUtils.nullToEmpty(orderView.getSubject()));
            headBinding.tvTotalTime.setText("购买课时:" + orderView.getTotalNum() + "节");
        }

        headBinding.tvTeacher.setText(orderView.getTeacherName());
        headBinding.tvDate.setText(DateUtils.formatMonthDay(orderView.getStartDate()) + "/" + DateUtils.formatMonthDay(orderView.getEndDate()));
        headBinding.tvPrice.setText("单价:¥" + orderView.getUnitPrice());
        headBinding.tvTotalPrice.setText("¥" + orderView.getDefaultPrice());
        // The header is added only here, so when the order is null or cannot be parsed the list
        // gets no header.
        binding.recycler.addHeaderView(headBinding.getRoot());
        // When the order has discounts they fill the shared list; otherwise the adapter is swapped
        // for one that shows a single empty tip.
        if (orderView.getDiscounts() != null && orderView.getDiscounts().size() > 0) {
            discounts.addAll(orderView.getDiscounts());
            discountAdapter.notifyDataSetChanged();
        } else binding.recycler.setAdapter(new EmptyTipAdapter("暂无优惠信息"));
    }

    private void loadQuitDetail() {
        // onStart shows a non-cancelable dialog and onFinish dismisses it; onResponse acts only on
        // a successful result whose record parses.
        ApiClient.getTopRelationRecord(orderId, this, new ResultCallback() {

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
                    CourseQuit quit = JsonUtils.parseValue(result.getResult(), CourseQuit.class);
                    if (quit != null) {
                        OrderView orderView = JsonUtils.parseOrderView(quit.getExtendInfo());
                        if (orderView != null) showOrder(orderView);
                        // The reason is compared with one fixed text, ignoring case; any other
                        // value, including null, checks the teacher radio instead.
                        if ("自身原因".equalsIgnoreCase(quit.getReason())) {
                            headBinding.radioSelf.setChecked(true);
                        } else {
                            headBinding.radioTeacher.setChecked(true);
                        }
                        headBinding.tvDesc.setText(quit.getReasonDetail());
                        // Remaining lessons are left out for course type 4 and when the order
                        // could not be parsed.
                        if (orderView != null && orderView.getCourseType() != 4) {
                            binding.tvTimes.setText("剩余课时:" + quit.getRemainingClass() + "节");
                        }

                        // The total is refund money plus cash back, for example "80" and "20.5"
                        // give 100.5, shown after the currency sign.
                        float refundMoney = StringUtils.parseFloatSafe(quit.getRefundMoney());
                        float refundCash = StringUtils.parseFloatSafe(quit.getCashBack());
                        float finalPrice = refundMoney + refundCash;
                        binding.tvMoney.setText("退款金额: ¥" + finalPrice);
                    }
                }
            }
        });
    }
}

/*
 * Collects a refund request for one course. initView reads the order and course id from the intent
 * and defaults the reason to the first radio's text, then initData fetches the refund quote and
 * fills in the amount and the course details. Submitting needs a non-empty description. If the
 * quote isn't loaded yet, a tap only reloads it, and only when no load is running, so the user
 * must tap again. A successful submission shows a status dialog whose button returns the course id
 * and refund id as the result, broadcasts them under an order-update action, and closes the
 * screen.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.ApplyRefundActivityBinding;
import cn.melvorio.model.CourseQuit;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.OrderView;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ApplyRefundActivity extends BaseActivity {

    private OrderView orderView;
    private String courseId;
    private ApplyRefundActivityBinding binding;
    /**
     * Null until the quote loads. Submitting is possible only once it is set, because its amounts
     * go into the request.
     */
    private CourseQuit courseQuit;

    private String reason = "";
    /**
     * False only while a quote request runs, so a second load is never started alongside it.
     */
    private boolean idle=true;

    @Override
    public int getLayoutId() {
        return R.layout.apply_refund_activity;
    }

    @Override
    public void initView() {
        binding = (ApplyRefundActivityBinding) getViewDataBinding();
        orderView = getIntent().getParcelableExtra("intent_object");
        courseId = getIntent().getStringExtra("intent_string_one");
        // Starts with the first option's text, so a submission made without touching the group
        // still sends a reason.
        reason = binding.selfRadio.getText().toString();
        binding.titleBar.tvTitle.setText("退款申请");

    }

    @Override
    public void initListener() {
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any other id leaves the previous reason in place.
                switch (checkedId) {
                    case R.id.radio_self:
                        reason = binding.selfRadio.getText().toString();
                        break;
                    case R.id.radio_teacher:
                        reason = binding.teacherRadio.getText().toString();
                        break;
                    default:
                        break;
                }
            }
        });
        binding.refundLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.descriptionEdit.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showToast("请填写描述信息");
                } else {
                    if (courseQuit == null) {
                        if(idle) {
                            loadRefundInfo();
                        }
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("courseId", courseId);
                        map.put("reasonDetail", content);
                        map.put("reason", reason);
                        // The amounts are sent as text exactly as the quote returned them, and the
                        // remaining class count is turned into text.
                        map.put("refundMoney", courseQuit.getRefundMoney());
                        map.put("cashBack", courseQuit.getCashBack());
                        map.put("remainingClass", courseQuit.getRemainingClass() + "");

                        ApiClient.applyCourseRefundMap(map, ApplyRefundActivity.this, new ResultCallback() {
                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dissMissMydialog();
                            }

                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                showMyDialog("申请中...", false);
                            }

                            @Override
                            public void onResponse(JsonResult jsonResult) {
                                if (jsonResult.isSuccess()) {
                                    // The result is unboxed from an Integer into the refund id.
                                    final int refundId = (int) jsonResult.getResult();
                                    showStatusDialog(0, getResources().getString(R.string.refund_course), false, null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dissMissStatusdialog();
                                            Intent intent = new Intent();
                                            intent.putExtra("intent_string_one", courseId);
                                            intent.putExtra("intent_string_two", refundId);
                                            // The caller gets RESULT_OK only when the dialog
                                            // button is tapped. The broadcast carries the same two
                                            // extras for screens that are not waiting on a result.
                                            setResult(RESULT_OK, intent);
                                            Intent cast = new Intent("update_order_cast_action");
                                            cast.putExtra("intent_string_one", courseId);
                                            cast.putExtra("intent_string_two", refundId);
                                            sendBroadcast(cast);
                                            finish();
                                        }
                                    });
                                } else {
                                    showToast(jsonResult.getReason());
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (idle) {
            loadRefundInfo();
        }
    }

    private void loadRefundInfo() {
        ApiClient.getRefundApplicationBefore(courseId, ApplyRefundActivity.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", false);
              // Cleared here and restored in onFinish, which runs whether the request succeeds or
              // fails.
              idle=false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                idle=true;

            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    courseQuit = JsonUtils.parseValue(jsonResult.getResult(), CourseQuit.class);
                    if (courseQuit != null) {
                        binding.timeText.setText(courseQuit.getRemainingClass() + "节");
                        // The shown amount is the refund money plus the cash back, each parsed
                        // with parseFloatSafe; for example, "80" and "20.5" show 100.5.
                        binding.moneyText.setText("应退金额 ¥" + (StringUtils.parseFloatSafe(courseQuit.getRefundMoney()) + StringUtils.parseFloatSafe(courseQuit.getCashBack())));
                    }

                    // Order details are filled on every successful response, even if the quote is
                    // null, so orderView must be non-null here.
                    if (!TextUtils.isEmpty(orderView.getBackgroundImage())) {
                        ImageLoader.loadImageWithPlaceholder(ApplyRefundActivity.this, orderView.getBackgroundImage(), binding.infoHead);
                    }
                    binding.nameText.setText(orderView.getTitle());
                    // Course type 4 shows no grade, subject or teacher, and it blanks the
                    // remaining-class count set just above.
                    if (orderView.getCourseType() != 4) {
                        binding.subGradeText.setText(StringUtils.nullToEmpty(orderView.getGrade()) + "/" + StringUtils.nullToEmpty(orderView.getSubject()));
                        binding.teacherText.setText(orderView.getTeacherName());
                    } else {

                        binding.timeText.setText("");
                        binding.timeLabel.setVisibility(View.GONE);
                    }
                } else {
                    showToast(jsonResult.getReason());
                }
            }
        });
    }
}

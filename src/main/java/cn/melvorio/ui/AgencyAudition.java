/*
 * Collects a trial-lesson request for an agency (grade, subject, date, time and free-text detail),
 * submits it, and then sends the user to payment. Grade and subject choices come from the
 * AgencyInfo in the intent. Date and time come from picker dialogs. Each choice is held in a field
 * and copied into a text view. Submit checks the four fields in order and then posts them. The
 * returned Order's total decides between a zero-payment call that leads to the result screen, and
 * the pay-way screen. canSubmit is false while a request is in flight.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.AgencyAuditionLayoutBinding;
import cn.melvorio.model.AgencyGrade;
import cn.melvorio.model.AgencyInfo;
import cn.melvorio.model.AgencySubject;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.Order;
import cn.melvorio.model.OrderView;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.JsonUtils;

import com.lzy.okgo.request.base.Request;

import java.util.Calendar;
import java.util.HashMap;

public class AgencyAudition extends BaseActivity {

    private AgencyAuditionLayoutBinding binding;
    /**
     * A null or empty choice means it has not been picked yet, which is what the submit checks
     * test for.
     */
    private String gradeName, subjectName, agencyId, expectDate, expectTime;
    /**
     * Each dialog reference is kept so that its own selection callback can dismiss it.
     */
    private AlertDialog dateDialog, timeDialog, gradeDialog, subjectDialog;
    private AgencyInfo agencyInfo;
    /**
     * False from a request's onStart until its onFinish, so submit taps during a request are
     * ignored.
     */
    private boolean canSubmit = true;

    @Override
    public int getLayoutId() {
        return R.layout.agency_audition_layout;
    }

    private OrderView orderView;

    @Override
    public void initView() {
        binding = (AgencyAuditionLayoutBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("试听单");
        // orderView supplies the price shown in initData, agencyInfo supplies the grade and
        // subject lists, and agencyId is sent with the request.
        orderView = getIntent().getParcelableExtra("intent_object");
        agencyInfo = getIntent().getParcelableExtra("intent_object1");
        agencyId = getIntent().getStringExtra("intent_string_one");
    }

    @Override
    public void initListener() {
        binding.rlInfoGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without agency info there is no list to choose from, so the row does nothing.
                if (agencyInfo != null) {
                    // The field is replaced on every tap, so the callback dismisses the chooser
                    // opened by the latest tap; the current gradeName, null on first open, is
                    // passed in as the preselected value.
                    gradeDialog = null;
                    gradeDialog = DialogHelper.showAgencyGradeChooser(AgencyAudition.this, agencyInfo.getAgencyGrades(), gradeName, new DialogHelper.ItemSelectListener() {
                        @Override
                        public void onItemSelected(Object item) {
                            if (gradeDialog != null) {
                                gradeDialog.dismiss();
                            }
                            gradeName = ((AgencyGrade) item).getGradeName();
                            binding.tvInfo1.setText(gradeName);
                        }
                    });
                }
            }
        });
        binding.rlInfoSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (agencyInfo != null) {
                    subjectDialog = null;
                    subjectDialog = DialogHelper.showAgencySubjectChooser(AgencyAudition.this, agencyInfo.getAgencySubjects(), subjectName, new DialogHelper.ItemSelectListener() {
                        @Override
                        public void onItemSelected(Object item) {
                            if (subjectDialog != null) {
                                subjectDialog.dismiss();
                            }
                            // The subject row mirrors the grade row: store the name, show it in
                            // tvInfo2, and dismiss its own dialog first.
                            subjectName = ((AgencySubject) item).getSubjectName();
                            binding.tvInfo2.setText(subjectName);
                        }
                    });
                }
            }
        });
        binding.rlInfoDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateDialog = null;
                dateDialog = DialogHelper.showPawInputDialog(AgencyAudition.this, new DialogHelper.ValueListener() {
                    @Override
                    public void onValueSelected(String value) {
                        if (dateDialog != null) {
                            dateDialog.dismiss();
                        }
                        // The picker value gets the current year and a hyphen in front, e.g. value
                        // "V" in year Y is stored as "Y-V".
                        expectDate = Calendar.getInstance().get(Calendar.YEAR) + "-" + value;
                        binding.tvInfo3.setText(Calendar.getInstance().get(Calendar.YEAR) + "-" + value);
                    }

                    @Override
                    public void onCancel() {
                        if (dateDialog != null) {
                            dateDialog.dismiss();
                        }
                    }
                });
            }
        });
        binding.rlInfoTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timeDialog = null;
                timeDialog = DialogHelper.showHourMinutePicker(AgencyAudition.this, new DialogHelper.ValueListener() {
                    @Override
                    public void onValueSelected(String value) {
                        if (timeDialog != null) {
                            timeDialog.dismiss();
                        }
                        // The time is stored exactly as the picker returns it and is joined to the
                        // date only at submit.
                        expectTime = value;
                        binding.tvInfo.setText(value);
                    }

                    @Override
                    public void onCancel() {
                        if (timeDialog != null) {
                            timeDialog.dismiss();
                        }
                    }
                });
            }
        });
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks stop at the first missing field, so each tap shows at most one toast,
                // starting with grade.
                if (TextUtils.isEmpty(gradeName)) {
                    showToast("请选择年级");
                } else if (TextUtils.isEmpty(subjectName)) {
                    showToast("请选择科目");
                } else if (TextUtils.isEmpty(expectDate)) {
                    showToast("请选择日期");
                } else if (TextUtils.isEmpty(expectTime)) {
                    showToast("请选择时间");
                } else {
                    // When validation passes but a request is already running, the tap is dropped
                    // without a message.
                    if (canSubmit) {
                        submitAudition();
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // orderView must be present in the intent; its final price is shown with a yen sign
        // prefix.
        binding.tvFinalPrice.setText("¥" + orderView.getFinalPrice());
    }

    // 提交试听单
    private void submitAudition() {
        HashMap<String, String> param = new HashMap<>();
        param.put("gradeName", gradeName);
        param.put("subjectName", subjectName);
        param.put("agencyId", agencyId);
        // Date and time are sent as one value joined by a space, e.g. "Y-V" and "T" become "Y-V
        // T".
        param.put("expectTime", expectDate + " " + expectTime);
        // The detail text is sent even when empty.
        param.put("detail", binding.etContent.getText().toString());
        ApiClient.applyAgencyTrial(param, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shows the loading dialog and blocks resubmission; onFinish undoes both steps.
                showMyDialog("", true);
                canSubmit = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                canSubmit = true;
            }

            @Override
            public void onResponse(JsonResult response) {
                // On a failed response, or a result that does not parse into an Order, nothing
                // further happens here.
                if (response.isSuccess()) {
                    Order order = JsonUtils.parseValue(response.getResult(), Order.class);
                    if (order != null) {
                        // If totalMoney is missing or is not a number, the exception is caught and
                        // price stays 0, so the order is treated as free.
                        float price = 0f;
                        try {
                            price = Float.parseFloat(order.getTotalMoney());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A free order (price <= 0) is settled through payZero, then opens
                        // PayResultActivity and finishes this screen. A paid order opens
                        // PayWayActivity with the Order and leaves this screen open.
                        if (price <= 0f) {
                            ApiClient.payZero(order.getOrderNo(), AgencyAudition.this, new ResultCallback() {
                                @Override
                                public void onResponse(JsonResult response) {
                                    if (response.isSuccess()) {
                                        goActivity(PayResultActivity.class);
                                        finish();
                                    } else {
                                        showToast(response.getReason());
                                    }
                                }
                            });
                        } else {
                            Intent intent = new Intent(AgencyAudition.this, PayWayActivity.class);
                            intent.putExtra("intent_object", order);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

}

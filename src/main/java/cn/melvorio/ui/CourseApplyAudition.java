/*
 * Builds a trial-lesson request from the Audition and CourseInfo passed in, submits it, and sends
 * the resulting order to payment. Type 3 courses, and other courses whose allowed join count is
 * above 1, use the course's fixed trial time. All other courses set needsSchedule and let the user
 * pick a date and a time. needsSchedule is decided in initView and read in initListener, so the
 * pickers get listeners only if initView ran first. Submitting sends the date and time joined by a
 * space, then either settles a zero total directly or opens PayWayActivity.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.CourseAuditionBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.model.Audition;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.Order;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.request.base.Request;

import java.util.Calendar;

/**
 * 申请试听
 */
public class CourseApplyAudition extends BaseActivity {

    private CourseAuditionBinding binding;
    private Audition audition;
    private CourseInfo courseInfo;
    private AlertDialog dateDialog, timeDialog;
    private String selectedDate;
    private String selectedTime;
    /**
     * canSubmit blocks a second submit while a request is running. needsSchedule marks that the
     * date and time come from the user.
     */
    private boolean canSubmit = true, needsSchedule=false;

    @Override
    public int getLayoutId() {
        return R.layout.course_audition_layout;
    }

    @Override
    public void initView() {
        binding = (CourseAuditionBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("试听单");
        audition = getIntent().getParcelableExtra("intent_object");
        courseInfo = getIntent().getParcelableExtra("intent_object1");

        binding.tvFinalPrice.setText("¥" + audition.getFinalPrice());
        // The fixed trial time is split into the date and time strings that submitAudition joins
        // back together.
        if (courseInfo.getType() == 3) {
            selectedDate = DateUtils.formatDate(courseInfo.getTrialTime());
            selectedTime = DateUtils.formatTime(courseInfo.getTrialTime());
            binding.tvInfo3.setText(selectedDate);
            binding.tvInfo.setText(selectedTime);
        } else {
            if (courseInfo.getAllowJoinCount() > 1) {
                selectedDate = DateUtils.formatDate(courseInfo.getTrialTime());
                selectedTime = DateUtils.formatTime(courseInfo.getTrialTime());
                binding.tvInfo3.setText(selectedDate);
                binding.tvInfo.setText(selectedTime);
            } else {
                // Only this path leaves selectedDate and selectedTime null, so the submit checks
                // below matter only here.
                needsSchedule = true;
                binding.ivStatus.setVisibility(View.VISIBLE);
                binding.ivStatus3.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void initListener() {
        binding.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These checks run before canSubmit is read, so a missing pick shows its toast
                // even while a request is pending.
                if (needsSchedule) {
                    if (TextUtils.isEmpty(selectedDate)) {
                        showToast("请选择日期");
                        return;
                    }
                    if (TextUtils.isEmpty(selectedTime)) {
                        showToast("请选择时间");
                        return;
                    }
                }
                if (canSubmit)
                    submitAudition();
            }
        });
        if (needsSchedule) {
            binding.infoDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dateDialog = null;
                    dateDialog = DialogHelper.showPawInputDialog(CourseApplyAudition.this, new DialogHelper.ValueListener() {
                        @Override
                        public void onValueSelected(String value) {
                            if (dateDialog != null)
                                dateDialog.dismiss();

                            // The picked value has no year, so the current year and a hyphen are
                            // put in front. The same string is shown and later sent.
                            selectedDate = Calendar.getInstance().get(Calendar.YEAR) + "-" + value;
                            binding.tvInfo3.setText(Calendar.getInstance().get(Calendar.YEAR) + "-" + value);
                        }

                        @Override
                        public void onCancel() {
                            if (dateDialog != null)
                                dateDialog.dismiss();
                        }
                    });
                }
            });

            binding.infoTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeDialog = null;
                    timeDialog = DialogHelper.showHourMinutePicker(CourseApplyAudition.this, new DialogHelper.ValueListener() {
                        @Override
                        public void onValueSelected(String value) {
                            if (timeDialog != null)
                                timeDialog.dismiss();
                            selectedTime = value;
                            binding.tvInfo.setText(value);
                        }

                        @Override
                        public void onCancel() {
                            if (timeDialog != null)
                                timeDialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void submitAudition() {
        // Sends the date and time joined by one space, plus the typed note.
        ApiClient.applyCourseTrial(courseInfo.getId(), selectedDate + " " + selectedTime, binding.content.getText().toString(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                // canSubmit is cleared here and set again in onFinish, so taps between the two are
                // ignored.
                canSubmit = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                canSubmit = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    Order order = JsonUtils.parseValue(result.getResult(), Order.class);
                    if (order != null) {
                        float total = 0;
                        // A total that fails to parse stays 0 and takes the zero-pay path.
                        try {
                            total = Float.parseFloat(order.getTotalMoney());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A zero or negative total is settled with payZero, which opens
                        // PayResultActivity and finishes this screen on success. For example,
                        // "0.00" goes here, while "12.5" opens PayWayActivity and this screen
                        // stays open.
                        if (total <= 0)
                            ApiClient.payZero(order.getOrderNo(), CourseApplyAudition.this, new ResultCallback() {
                                @Override
                                public void onResponse(JsonResult result) {
                                    if (result.isSuccess()) {
                                        goActivity(PayResultActivity.class);
                                        finish();
                                    } else showToast(result.getReason());
                                }
                            });
                        else {
                            Intent intent = new Intent(CourseApplyAudition.this, PayWayActivity.class);
                            intent.putExtra("intent_object", order);
                            intent.putExtra("intent_string_three", "");
                            startActivity(intent);
                        }
                    }
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }
}

/*
 * Collects a teacher's application to take the course passed in under intent_object: a date range,
 * a class time, a total lesson count, a unit price and an optional description. Each row opens a
 * picker dialog or a child activity, whose result is stored in a field or the row's info.
 * updateTotalPrice refreshes the total whenever the price or the lesson count changes. The send
 * button checks the four required values in order and posts them with ApiClient.receiveCourse; on
 * success it opens TAcceptSuccessActivity with the course's grade and subject ids and closes this
 * screen.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.TAcceptCourseLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.model.HomeFindStudentDto;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.request.base.Request;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 老师接课申请邀请单
 */
public class TAcceptCourse extends BaseActivity {
    private TAcceptCourseLayoutBinding binding;
    private HomeFindStudentDto course;
    /**
     * Lesson count chosen in the picker, kept as the bare number text without the suffix shown in
     * the row.
     */
    private String totalHours;
    /**
     * Unit price returned by TeacherPubPriceActivity, kept as text.
     */
    private String price;
    /**
     * Held so each picker's callbacks can dismiss the dialog they belong to.
     */
    private AlertDialog dialog;
    /**
     * Difference between the first two dates picked in the range dialog.
     */
    private int dayCount;

    @Override
    public int getLayoutId() {
        return R.layout.t_accept_course_layout;
    }

    @Override
    public void initView() {
        binding = (TAcceptCourseLayoutBinding) getViewDataBinding();
        binding.mTitleBar.tvTitle.setText("接课单");
        // Source of the course id, type, grade and subject used by the lesson picker and the send
        // request.
        course = getIntent().getParcelableExtra("intent_object");
    }

    @Override
    public void initListener() {
        // These four rows are routed to this activity's onClick switch.
        binding.mInfoDate.setOnClickListener(this);
        binding.mInfoCourseTimes.setOnClickListener(this);
        binding.mInfoPrice.setOnClickListener(this);
        binding.mInfoTime.setOnClickListener(this);
        binding.mRlDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TAcceptCourse.this, EditPubInfoActivity.class);
                intent.putExtra("intent_string_one", "具体描述");
                intent.putExtra("intent_string_two", binding.mDescInfo.getText().toString());
                // Request code 19 brings the edited description back through onActivityResult.
                startActivityForResult(intent, 19);
            }
        });
        //发送报名邀请
        binding.mLlSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order and stop at the first missing value, so each tap shows
                // at most one toast.
                if (TextUtils.isEmpty(binding.mInfoDate.getInfo())) {
                    showToast("上课日期段不能为空");
                } else if (TextUtils.isEmpty(binding.mInfoTime.getInfo())) {
                    showToast(" 上课时间不能为空");
                } else if (TextUtils.isEmpty(totalHours)) {
                    showToast("总课时不能为空");
                } else if (TextUtils.isEmpty(price)) {
                    showToast("价格不能为空");
                } else {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("unitPrice", price);
                    // The date row holds start and end joined by "/" in the date handler, so
                    // info[0] is the start and info[1] the end.
                    String info[] = binding.mInfoDate.getInfo().split("/");
                    params.put("startTime", info[0]);//开始时间
                    params.put("endTime", info[1]);//结束时间
                    params.put("totalHour", totalHours);//总课时
                    params.put("expectSchoolTime", binding.mInfoTime.getInfo());//上课时间
                    params.put("courseId", course.getCourseId());//课主id
                    params.put("detail", binding.mDescInfo.getText().toString());
                    ApiClient.receiveCourse(this, params, new ResultCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            showMyDialog("发送中...", true);
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dissMissMydialog();
                        }

                        @Override
                        public void onResponse(JsonResult result) {
                            // On success the grade and subject ids go to the success screen and
                            // this activity finishes; otherwise the server's reason is shown.
                            if (result.isSuccess()) {
                                Intent intent = new Intent(TAcceptCourse.this, TAcceptSuccessActivity.class);
                                intent.putExtra("intent_string_one", course.getGradeId());
                                intent.putExtra("intent_string_two", course.getSubjectId());
                                startActivity(intent);
                                finish();
                            } else {
                                showToast(result.getReason());
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.info_price://老师报价
                Intent intent = new Intent(TAcceptCourse.this, TeacherPubPriceActivity.class);
                // Request code 12 returns the price through onActivityResult.
                intent.putExtra("intent_string_three", "");
                startActivityForResult(intent, 12);
                break;
            case R.id.info_date://预计上课日期段
                dialog = null;
                dialog = DialogHelper.showDateRangeDialog(TAcceptCourse.this, new DialogHelper.DateRangeListener() {
                    @Override
                    public void onDatesPicked(List<Date> date) {
                        // A single picked date keeps the dialog open and asks for an end date; two
                        // or more close it and store the first and last dates.
                        if (date.size() == 1) {
                            showToast("请选择可上课的截止日期");
                        } else {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            if (date.size() >= 2) {
                                binding.mInfoDate.setInfo(DateUtils.formatDate(date.get(0).getTime())
                                        + "/" + DateUtils.formatDate(date.get(date.size() - 1).getTime()));
                                // dayCount comes from the first two picked dates, not from the
                                // first and last.
                                dayCount = DateUtils.getDayDifference(date.get(0).getTime(), date.get(1).getTime());
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });
                break;
            case R.id.info_time://预计上课时间
                dialog = null;
                dialog = DialogHelper.showHourMinutePicker(TAcceptCourse.this, new DialogHelper.ValueListener() {
                    @Override
                    public void onValueSelected(String value) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // The picked time text is stored as is and later sent as expectSchoolTime.
                        binding.mInfoTime.setInfo(value);
                    }

                    @Override
                    public void onCancel() {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });
                break;
            case R.id.info_course_times://总课时
                int min;
                dialog = null;
                // Type 0 courses need at least 5 lessons and every other type at least 1; the
                // picker's maximum is 50.
                if (course.getType() == 0) {
                    min = 5;
                } else if (course.getType() == 1) {
                    min = 1;
                } else {
                    min = 1;
                }
                dialog = DialogHelper.showNumberRangeDialog(TAcceptCourse.this, min, 50, new DialogHelper.ValueListener() {
                    @Override
                    public void onValueSelected(String value) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        totalHours = value;
                        // The row shows the count with a 节 suffix, while totalHours keeps only the
                        // number for the request and the total.
                        binding.mInfoCourseTimes.setInfo(value + "节");
                        updateTotalPrice();
                    }

                    @Override
                    public void onCancel() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only data is checked, not resultCode, so any returned intent is applied to its request
        // code.
        if (data != null) {
            if (requestCode == 12) {
                price = data.getStringExtra("intent_string_one");
                // The new price is shown in the row, and the total is recomputed if a lesson count
                // exists.
                binding.mInfoPrice.setInfo("¥：" + price);
                updateTotalPrice();
            }
            if (requestCode == 19) {
                String desc = data.getStringExtra("intent_string_one");
                binding.mDescInfo.setText(desc);
                binding.mDescInfo.setVisibility(View.VISIBLE);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs only once both values are set; the total is unit price times lesson count, formatted
     * with "#.00". Example: price "120.5" and 10 lessons give 1205.0, shown as ¥:1205.00; price
     * "0.5" and 1 lesson give ¥:.50, since # drops the leading zero.
     */
    private void updateTotalPrice() {
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(totalHours)) {
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            int value = Integer.parseInt(totalHours);
            float priceValue = Float.parseFloat(price);
            float amount = priceValue * value * 1.0F;
            binding.mTvTotalPrice.setText(String.valueOf("¥:" + decimalFormat.format(amount)));
        }
    }
}

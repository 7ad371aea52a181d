/*
 * Lets a teacher fill in a course form and send it to the server, either as a new course or as an
 * edit of a CourseInfo passed in under "intent_object". initView picks the mode, and initData
 * copies an existing course into the form. onClick opens chooser dialogs or sub-screens, and their
 * answers come back through dialog callbacks or onActivityResult into the shared fields gradeId,
 * subjectId, price, discount, allowTrial and trialPrice. The publish button checks those fields
 * and the row texts, builds a parameter map and posts it; on success an edited course is updated
 * in place and handed back to the caller. The back arrow and the back key both ask before throwing
 * away a non-empty new form.
 */
package cn.melvorio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.TeacherPubLayoutBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.Subject;
import cn.melvorio.model.db.GradeInfo;
import cn.melvorio.ui.fragment.CommonDialog;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.StringUtils;

import com.lzy.okgo.request.base.Request;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 老师发布
 */
public class TeacherPubActivity extends BaseActivity {

    private TeacherPubLayoutBinding binding;
    /**
     * Non-null only in edit mode; it decides the title, whether "id" is sent, the progress and
     * toast texts, the result returned, and whether leaving asks for confirmation.
     */
    private CourseInfo courseInfo;
    /**
     * Holds the chooser dialog opened last; each chooser's callback dismisses whatever this field
     * holds when it fires, so it is reassigned every time a chooser is shown.
     */
    private AlertDialog dialog;

    /**
     * Ids come only from the grade and subject choosers or from the edited course, while the rows
     * show names; an empty id fails validation.
     */
    private String gradeId = "";
    private String subjectId = "";
    /**
     * Defaults to 0 to match the "是" text set in initView; a trial price is required and sent only
     * while this is 0.
     */
    private int allowTrial = 0; //  是否允许试听 0 允许  1 不允许
    /**
     * Kept as strings the way the price screen returns them; price is sent unchanged, and discount
     * is on the 折 scale, e.g. "8.5", and is divided by 10 before sending.
     */
    private String price;
    private String trialPrice; //  试听的价格
    private String discount;  //折扣

    @Override
    public int getLayoutId() {
        return R.layout.teacher_pub_layout;
    }

    @Override
    public void initView() {
        binding = (TeacherPubLayoutBinding) getViewDataBinding();
        // A parcelled CourseInfo switches the screen to edit mode; without one the form starts
        // blank for a new course.
        if (getIntent().hasExtra("intent_object")) {
            courseInfo = getIntent().getParcelableExtra("intent_object");
            binding.titleBar.tvTitle.setText("修改");
        } else {
            binding.titleBar.tvTitle.setText("发布");
        }
        // The trial row starts as yes to agree with the default allowTrial of 0; initData
        // overrides it when editing.
        binding.infoAudition.setInfo("是");
    }

    @Override
    public void initListener() {
        // Each form row and the back arrow are handled by this activity's onClick, which switches
        // on the view id.
        binding.infoGrade.setOnClickListener(this);
        binding.infoSub.setOnClickListener(this);
        binding.infoDate.setOnClickListener(this);
        binding.infoCourse.setOnClickListener(this);
        binding.infoTimes.setOnClickListener(this);
        binding.infoPrice.setOnClickListener(this);
        binding.infoDesc.setOnClickListener(this);
        binding.titleBar.ivLeft.setOnClickListener(this);
        binding.infoAudition.setOnClickListener(this);
        binding.infoAuditionPrice.setOnClickListener(this);

        // The checks run in a fixed order and stop at the first failure with a toast, so one tap
        // reports only one problem.
        binding.btnPub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  判断输入的是否符合标准
                if (TextUtils.isEmpty(binding.infoCourse.getInfo()))
                    showToast("课程名不能为空");
                else if (TextUtils.isEmpty(gradeId))
                    showToast("年级不能为空");
                else if (TextUtils.isEmpty(subjectId))
                    showToast("科目不能为空");
                else if (TextUtils.isEmpty(price))
                    showToast("价格不能为空");
                else if (TextUtils.isEmpty(binding.infoDate.getInfo()))
                    showToast("上课日期段不能为空");
                else if (TextUtils.isEmpty(binding.infoTimes.getInfo()))
                    showToast("上课时长不能为空");
                else if (TextUtils.isEmpty(binding.infoDesc.getInfo()))
                    showToast("课程简介不能为空");
                else if (allowTrial == 0 && TextUtils.isEmpty(trialPrice))
                    showToast("试听价格不能为空");
                else if(Constant.baseInfo != null && Constant.baseInfo != null && Constant.baseInfo.certStatus==0){
                    // When the global base info reports certStatus 0, nothing is sent and a status
                    // dialog is shown instead; its second listener closes the dialog.
                    showStatusDialog(1, "未通过认证，立即去认证？", true, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dissMissStatusdialog();
                        }
                    });
                }
                else {
                    // Keys are the request's field names, and every value is a string.
                    HashMap<String, String> params = new HashMap<String, String>();

                    // Only an edit sends "id"; a new course is posted without it.
                    if (courseInfo != null)
                        params.put("id", courseInfo.getId());
                    params.put("title", binding.infoCourse.getInfo());
                    params.put("gradeId", gradeId);
                    params.put("subjectId", subjectId);
                    params.put("price", price);


                    // Converts the discount from the 折 scale to a fraction, so an entry of "8.5"
                    // is sent as 0.85; an empty discount leaves the key out.
                    if (!TextUtils.isEmpty(discount))
                        params.put("discount", String.valueOf(StringUtils.parseFloatSafe(discount) / 10));
                    // The date row holds "start/end", written either by the date picker or by
                    // initData. The split needs neither formatted date to contain '/', and
                    // validation has already made sure the row is not empty.
                    String[] strs = binding.infoDate.getInfo().split("/");
                    params.put("startDate", strs[0]);
                    params.put("endDate", strs[1]);
                    params.put("detail", binding.infoDesc.getInfo());
                    // totalNum is the value string picked in the number dialog.
                    params.put("totalNum", binding.infoTimes.getInfo());
                    params.put("isAllowTrial", String.valueOf(allowTrial));  //  是否允许试听 0 允许  1 不允许
                    params.put("gradeName", binding.infoGrade.getInfo());  //  年级名称
                    params.put("subjectName", binding.infoSub.getInfo());    //  科目
                    // The trial price is sent only while trials are allowed, even if a price was
                    // entered before the user switched to no.
                    if (allowTrial == 0)
                        params.put("trialPrice", trialPrice); //  试听价格
                    // The callback shows a progress dialog in onStart, handles the reply in
                    // onResponse and dismisses the dialog in onFinish.
                    ApiClient.publishTeacherCourse(params, this, new ResultCallback() {

                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            // The progress text differs between publishing and updating.
                            String str = "发布中...";
                            if (courseInfo != null)
                                str = "更新中...";
                            showMyDialog(str, false);
                        }

                        @Override
                        public void onResponse(JsonResult jr) {
                            if (jr.isSuccess()) {
                                // For an edit, the local CourseInfo is updated from the same form
                                // values that were sent, so the caller gets the new state through
                                // setResult without reloading. The discount is stored as the same
                                // fraction the request used (8.5 becomes 0.85), and the dates are
                                // turned back into millis.
                                if (courseInfo != null) {
                                    showToast("更新成功");
                                    courseInfo.setTitle(binding.infoCourse.getInfo());
                                    courseInfo.setGradeId(gradeId);
                                    courseInfo.setSubjectId(subjectId);
                                    courseInfo.setSubjectName(binding.infoSub.getInfo());
                                    courseInfo.setGradeName(binding.infoGrade.getInfo());
                                    courseInfo.setDetail(binding.infoDesc.getInfo());
                                    courseInfo.setPrice(Float.parseFloat(price));
                                    if(!TextUtils.isEmpty(discount))
                                        courseInfo.setDiscount(Float.parseFloat(discount) / 10);
                                    String[] strs = binding.infoDate.getInfo().split("/");
                                    courseInfo.setStartDate(DateUtils.parseDateToMillis(strs[0]));
                                    courseInfo.setEndDate(DateUtils.parseDateToMillis(strs[1]));
                                    courseInfo.setTotalNum(Integer.parseInt(binding.infoTimes.getInfo()));
                                    courseInfo.setDetail(binding.infoDesc.getInfo());
                                    Intent intent = new Intent();
                                    intent.putExtra("intent_object", courseInfo);
                                    setResult(Activity.RESULT_OK, intent);
                                } else
                                    showToast("发布成功");
                                // Both modes close the screen after success; a failure keeps the
                                // form open and shows the server's reason.
                                finish();
                            } else
                                showSnackBbar(jr.getReason());
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dissMissMydialog();
                        }
                    });
                }
            }
        });
        // Opens the publishing agreement page in WebActivity.
        binding.tvPubAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeacherPubActivity.this, WebActivity.class);
                intent.putExtra("intent_string_url", ApiClient.getPublishAgreementUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Only an edited course fills the form. The fields are set as well as the row texts, so
        // validation and the request see the existing values without the user touching each row.
        if (courseInfo != null) {
            binding.infoCourse.setInfo(courseInfo.getTitle());
            gradeId = courseInfo.getGradeId();
            subjectId = courseInfo.getSubjectId();
            allowTrial = courseInfo.getIsAllowTrial();
            trialPrice = courseInfo.getTrialPrice();
            // Syncs the trial row and its price row with the stored flag: 0 shows "是" and the
            // price, and any other value shows "否" and hides the price row.
            if (allowTrial == 0) {
                binding.infoAudition.setInfo("是");
                binding.infoAuditionPrice.setVisibility(View.VISIBLE);
                binding.infoAuditionPrice.setInfo("¥：" + trialPrice);
            } else {
                binding.infoAudition.setInfo("否");
                binding.infoAuditionPrice.setVisibility(View.GONE);
            }
            binding.infoGrade.setInfo(courseInfo.getGradeName());
            binding.infoSub.setInfo(courseInfo.getSubjectName());
            // The price is kept as a string, the same form the price screen returns.
            price = String.valueOf(courseInfo.getPrice());
            // A stored discount of 0 means none and becomes empty; any other fraction is
            // multiplied back to the 折 scale, so 0.85 goes back to roughly 8.5.
            if(courseInfo.getDiscount()==0f)
                discount = "";
            else
                discount = String.valueOf(courseInfo.getDiscount() * 10);
            if (TextUtils.isEmpty(discount))
                binding.infoPrice.setInfo("¥：" + price);
            else
                binding.infoPrice.setInfo("¥：" + price + " " + discount + "折");
            // Written in the same "start/end" form that the publish handler splits.
            binding.infoDate.setInfo(DateUtils.formatDate(courseInfo.getStartDate()) + "/" + DateUtils.formatDate(courseInfo.getEndDate()));
            binding.infoTimes.setInfo(String.valueOf(courseInfo.getTotalNum()));
            binding.infoDesc.setInfo(courseInfo.getDetail());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                // An untouched form closes at once, a filled new form asks first, and an edit
                // closes without asking.
                if (isFormEmpty())
                    finish();
                else {
                    if (courseInfo == null) {
                        showMyDialog("确定要放弃该次编辑的内容吗?", new CommonDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                    } else
                        finish();
                }
                break;
            case R.id.info_grade:
                // The callback reads this field when it fires, which is after the assignment
                // below, so it dismisses the chooser opened here.
                dialog = null;
                // The current gradeId is passed in; the chosen item is cast to GradeInfo, whose id
                // is stored and whose name is shown.
                dialog = DialogHelper.showGradeChooser(TeacherPubActivity.this, gradeId, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object item) {
                        if (dialog != null)
                            dialog.dismiss();
                        GradeInfo gradeInfo = (GradeInfo) item;
                        gradeId = gradeInfo.getId();
                        binding.infoGrade.setInfo(gradeInfo.getName());

                    }
                });

                break;
            case R.id.info_sub:
                dialog = null;
                // Same pattern as the grade chooser, using Subject for the id and the shown name.
                dialog = DialogHelper.showSubjectChooser(TeacherPubActivity.this, subjectId, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object item) {
                        if (dialog != null)
                            dialog.dismiss();
                        Subject subject = (Subject) item;
                        subjectId = subject.getId();
                        binding.infoSub.setInfo(subject.getName());

                    }
                });

                break;
            case R.id.info_price:
                // Request code 20 opens the price screen without the trial extra, so that screen
                // asks for both price and discount.
                goActivityForResult(TeacherPubPriceActivity.class, 20);
                break;
            case R.id.info_date:
                dialog = null;
                // Only the first and last picked dates are used, as start and end; picking a
                // single day gives the same start and end.
                dialog = DialogHelper.showDateRangeDialog(this, new DialogHelper.DateRangeListener() {
                    @Override
                    public void onDatesPicked(List<Date> dates) {
                        if (dialog != null)
                            dialog.dismiss();
                        binding.infoDate.setInfo(DateUtils.formatDate(dates.get(0).getTime()) + "/"
                                + DateUtils.formatDate(dates.get(dates.size() - 1).getTime()));
                    }

                    @Override
                    public void onCancel() {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });
                break;
            case R.id.info_desc:
                // Passes the row label and its current text to the editor; the edited text comes
                // back under request code 19.
                Intent info_desc_int = new Intent(TeacherPubActivity.this, EditPubInfoActivity.class);
                info_desc_int.putExtra("intent_string_one", binding.infoDesc.getInfolab());
                info_desc_int.putExtra("intent_string_two", binding.infoDesc.getInfo());
                startActivityForResult(info_desc_int, 19);
                break;
            case R.id.info_course:
                // Same as the description editor, but for the course title, returning under
                // request code 18.
                Intent info_course_int = new Intent(TeacherPubActivity.this, EditPubInfoActivity1.class);
                info_course_int.putExtra("intent_string_one", binding.infoCourse.getInfolab());
                info_course_int.putExtra("intent_string_two", binding.infoCourse.getInfo());
                startActivityForResult(info_course_int, 18);
                break;
            case R.id.info_times:
                dialog = null;
                // The picked value string is stored directly in the lesson count row.
                dialog = DialogHelper.showNumberDialog(this, 10, new DialogHelper.ValueListener() {
                    @Override
                    public void onValueSelected(String value) {
                        if (dialog != null)
                            dialog.dismiss();
                        binding.infoTimes.setInfo(value);

                    }

                    @Override
                    public void onCancel() {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });

                break;
            case R.id.info_audition:
                dialog = null;
                // Passes in the current allowTrial. Yes sets 0 and shows the trial price row, and
                // no sets 1 and hides it; an entered trialPrice stays in the field either way.
                dialog = DialogHelper.showOkOrNoDialog(this, allowTrial, new DialogHelper.OkOrNoListener() {
                    @Override
                    public void onYes() {
                        if (dialog != null)
                            dialog.dismiss();
                        allowTrial = 0;
                        binding.infoAudition.setInfo("是");
                        if (binding.infoAuditionPrice.getVisibility() == View.GONE)
                            binding.infoAuditionPrice.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNo() {
                        if (dialog != null)
                            dialog.dismiss();
                        allowTrial = 1;
                        binding.infoAudition.setInfo("否");
                        if (binding.infoAuditionPrice.getVisibility() == View.VISIBLE)
                            binding.infoAuditionPrice.setVisibility(View.GONE);
                    }
                });
                break;
            case R.id.info_audition_price:
                // The "pub" extra puts the price screen in trial mode, which hides the discount
                // row; the result comes back under request code 12.
                Intent auditionPrice = new Intent(TeacherPubActivity.this, TeacherPubPriceActivity.class);
                auditionPrice.putExtra("intent_string_three","pub");
                startActivityForResult(auditionPrice, 12);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is matched by its request code alone once data is present, and each one
        // carries its main value in "intent_string_one".
        if (data != null) {
            if (requestCode == 18) {
                String one = data.getStringExtra("intent_string_one");
                binding.infoCourse.setInfo(one);
            }
            if (requestCode == 19) {
                String one = data.getStringExtra("intent_string_one");
                binding.infoDesc.setInfo(one);
            }
            // The price screen returns a price and an optional discount on the 折 scale, and the
            // row shows e.g. "¥：100 8.5折", or only the price when no discount was given.
            if (requestCode == 20) {
                price = data.getStringExtra("intent_string_one");
                discount = data.getStringExtra("intent_string_two");
                if (TextUtils.isEmpty(discount))
                    binding.infoPrice.setInfo("¥：" + price);
                else
                    binding.infoPrice.setInfo("¥：" + price + " " + discount + "折");
            }
            if (requestCode == 12) {
                trialPrice = data.getStringExtra("intent_string_one");
                binding.infoAuditionPrice.setInfo("¥：" + trialPrice);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * True only when every required row and both ids are empty. Discount and trial fields are not
     * checked, so a form with only those set still counts as empty.
     */
    private boolean isFormEmpty() {
        return TextUtils.isEmpty(binding.infoCourse.getInfo())
                && TextUtils.isEmpty(gradeId)
                && TextUtils.isEmpty(subjectId) && TextUtils.isEmpty(price)
                && TextUtils.isEmpty(binding.infoDate.getInfo()) && TextUtils.isEmpty(binding.infoTimes.getInfo())
                && TextUtils.isEmpty(binding.infoDesc.getInfo());
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = false;
        // For a new, non-empty form the back key shows the discard confirmation and returns true
        // to consume the event. Every other case goes to the default handling, matching the back
        // arrow's behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (courseInfo == null) {
                if (!isFormEmpty()) {
                    showMyDialog("确定要放弃该次编辑的内容吗?", new CommonDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    ret = true;
                } else
                    ret = super.onKeyUp(keyCode, event);
            } else
                ret = super.onKeyUp(keyCode, event);
        } else
            ret = super.onKeyUp(keyCode, event);

        return ret;
    }
}

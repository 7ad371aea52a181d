/*
 * Drives the screen a teacher uses to publish a new course or edit an existing one, and enters
 * edit mode when a CourseInfo arrives in the fragment arguments. loadData fills the form from that
 * course or sets defaults. onClick opens choosers, dialogs and editor screens, and
 * onActivityResult writes their answers back into the shared fields gradeId, subjectId, price,
 * discount, trialPrice, isAllowTrial and imagePath. The publish button checks these fields, then
 * either uploads a newly picked background image through OssUploader, whose onSuccess callback
 * continues into saveCourse, or calls saveCourse directly. On success, saveCourse either returns
 * the updated course to the calling screen or opens the publish success screen.
 */
package cn.melvorio.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.UploadListener;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.TeacherPubOneBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.Subject;
import cn.melvorio.model.db.GradeInfo;
import cn.melvorio.ui.EditPubInfoActivity;
import cn.melvorio.ui.EditPubInfoActivity1;
import cn.melvorio.ui.FreeTimeActivity;
import cn.melvorio.ui.TeacherAuthenActivity;
import cn.melvorio.ui.TeacherPubPriceActivity;
import cn.melvorio.ui.WebActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ImagePickerHelper;
import cn.melvorio.util.OssUploader;
import cn.melvorio.util.StringUtils;
import cn.melvorio.v2.activity.PublishSuccessActivity;

import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for every form row and as the UploadListener that OssUploader
 * reports back to once the background image upload ends.
 */
public class CourseSettingFragment extends BindingFragment implements View.OnClickListener,UploadListener {

    private TeacherPubOneBinding binding;

    /**
     * Holds whichever chooser dialog was opened last; each chooser's listener reads this field
     * when it fires, so it dismisses the dialog currently shown.
     */
    private AlertDialog dialog;

    /**
     * Request code for the image grid picker; the other screens use the literals 18 (course
     * title), 19 (description), 20 (price and discount) and 12 (trial price), and onActivityResult
     * matches the same numbers.
     */
    private static final int REQUEST_CODE_IMAGE = 124;
    private CourseInfo course;//外面传入的对象。有对象代表是修改。

    private String gradeId = "";
    private String subjectId = "";
    private String imagePath;       //本地图片地址
    /**
     * Uses 0 for trial allowed and 1 for not allowed; new courses start at 1.
     */
    private int isAllowTrial = 1;       //是否允许试听
    private String trialPrice;      //试听价格
    private String price;
    /**
     * Holds the discount as shown on screen, ten times the value sent to the server; empty means
     * no discount.
     */
    private String discount;

    @Override
    public int getLayoutId() {
        return R.layout.teacher_pub_one;
    }

    @Override
    public void initViews() {
        binding = (TeacherPubOneBinding) getBinding();
        // A null parcelable here selects publish mode; a non-null one is edited in place and later
        // returned to the caller.
        course = (CourseInfo) getArguments().getParcelable("intent_object");
        // Called here, before iv_click can launch ImageGridActivity.
        ImagePickerHelper.pickCroppedRect();
    }

    @Override
    public void initData() {
        binding.ivClick.setOnClickListener(this);
        binding.infoGrade.setOnClickListener(this);
        binding.infoSub.setOnClickListener(this);
        binding.infoDate.setOnClickListener(this);
        binding.infoCourse.setOnClickListener(this);
        binding.infoPrice.setOnClickListener(this);
        binding.infoDesc.setOnClickListener(this);
        binding.infoAudition.setOnClickListener(this);
        binding.infoAuditionPrice.setOnClickListener(this);
        binding.infoFreeTime.setOnClickListener(this);
        binding.btnPub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order and only the first failing one is reported; the
                // trial price is required only while isAllowTrial is 0.
                if (TextUtils.isEmpty(binding.infoCourse.getInfo())) {
                    showToast("课程名不能为空");
                } else if (TextUtils.isEmpty(gradeId)) {
                    showToast("年级不能为空");
                } else if (TextUtils.isEmpty(subjectId)) {
                    showToast("科目不能为空");
                } else if (TextUtils.isEmpty(price)) {
                    showToast("价格不能为空");
                } else if (TextUtils.isEmpty(binding.infoDate.getInfo())) {
                    showToast("上课日期不能为空");
                    //是否允许试听; 是，判断试听价格；否,不判断;
                } else if (isAllowTrial == 0 && TextUtils.isEmpty(trialPrice)) {
                    showToast("试听价格不能为空");
                } else if (null != Constant.baseInfo && Constant.baseInfo.certStatus == 0){
                    ((BaseActivity)(getActivity())).showStatusDialog(1,
                            "未通过认证，立即去认证",true, new View.OnClickListener() {
                                // This dialog appears only when Constant.baseInfo is present with
                                // certStatus 0; if baseInfo is null the check is skipped and
                                // publishing goes ahead. Its positive button closes the dialog and
                                // opens teacher authentication without publishing, so the form has
                                // to be submitted again afterwards.
                                @Override
                                public void onClick(View v) {
                                    ((BaseActivity)(getActivity())).dissMissStatusdialog();
                                    //跳转到认证页面
                                    Intent intent  = new Intent(getActivity(),TeacherAuthenActivity.class);
                                    startActivity(intent);
                                }
                            },
                            new View.OnClickListener() {
                                // The second button only closes the status dialog.
                                @Override
                                public void onClick(View v) {
                                    ((BaseActivity)(getActivity())).dissMissStatusdialog();
                                }
                            });
                } else {
                    // The progress message depends on the mode; the dialog is not cancelable and
                    // is closed by the request's onFinish or by onFailure when the upload fails.
                    String msg = null;
                    if (course != null) {
                        msg = "更新中...";
                    } else {
                        msg = "发布中...";
                    }
                    ((BaseActivity) getActivity()).showMyDialog(msg, false);
                    //选择了新背景图，先压缩再上传
                    if (!TextUtils.isEmpty(imagePath)) {
                        // The remote name joins Constant.UUID, the current time in milliseconds
                        // and the local file's suffix, so repeated uploads from the same device
                        // get different names.
                        String filePath = Constant.UUID + System.currentTimeMillis() + StringUtils.getFileSuffix(imagePath);
                        //压缩文件
                        File outPutFile = com.compressor.image.ImageCompressor.with(getActivity().getApplicationContext()).compress(new File(imagePath));
                        // Compression returns its file before the upload starts; the upload then
                        // reports back through onSuccess or onFailure of this fragment.
                        OssUploader.uploadFile(getActivity(), "avatar", "", filePath, outPutFile.getAbsolutePath(), CourseSettingFragment.this);
                    } else {//没有选择新背景图
                        // An empty path makes saveCourse leave out the backgroundImage parameter.
                        saveCourse("");
                    }
                }
            }
        });
        //点击查看服务协议
        binding.tvPubAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent  = new Intent(getActivity(), WebActivity.class);
                // Passes the agreement address from ApiClient to the web screen under
                // intent_string_url.
                intent.putExtra("intent_string_url",ApiClient.getPublishAgreementUrl());
                startActivity(intent);
            }
        });
    }


    //保存课程信息，修改或发布
    private void saveCourse(final String imgPath) {
        // Builds the request body from the shared fields and the current row texts; id is sent
        // only in edit mode.
        HashMap<String, String> param = new HashMap<>();
        if (course != null) {
            param.put("id", course.getId());
        }
        //是更新背景图片时候才需要此参数
        if (!TextUtils.isEmpty(imgPath)) {
            param.put("backgroundImage", imgPath);
        }
        param.put("title", binding.infoCourse.getInfo());
        param.put("gradeId", gradeId);
        param.put("subjectId", subjectId);
        param.put("price", price);
        if (!TextUtils.isEmpty(discount)) {
            // Divides the displayed discount by ten, for example "8.5" becomes "0.85".
            param.put("discount", (String.valueOf(StringUtils.parseFloatSafe(discount) / 10)));
        }
        // The date row holds "start/end"; unless splitting on "/" gives exactly two parts, both
        // dates are sent as empty strings.
        String[] startEnd = binding.infoDate.getInfo().split("/");
        if (startEnd.length == 2) {
            param.put("startDate", startEnd[0]);
            param.put("endDate", startEnd[1]);
        } else {
            param.put("startDate", "");
            param.put("endDate", "");
        }
        param.put("detail", binding.infoDesc.getInfo());
        param.put("isAllowTrial", String.valueOf(isAllowTrial));
        param.put("gradeName", binding.infoGrade.getInfo());
        param.put("subjectName", binding.infoSub.getInfo());
        // allowJoinCount is always sent as 1 from this form.
        param.put("allowJoinCount", "1");
        //允许试听时，需要试听价格
        if (isAllowTrial == 0) {
            param.put("trialPrice", trialPrice);
        }

        // Passing this ties the request to the fragment; onFinish closes the progress dialog
        // whether the response succeeded or not, and a failed result shows the server's reason.
        ApiClient.publishTeacherCourse(param, this, new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    if (course != null) {
                        showToast("更新成功");
                        // Copies the submitted values into the caller's CourseInfo, which is then
                        // returned with RESULT_OK under intent_object before this screen finishes.
                        course.setTitle(binding.infoCourse.getInfo());
                        course.setGradeId(gradeId);
                        course.setSubjectId(subjectId);
                        course.setSubjectName(binding.infoSub.getInfo());
                        course.setGradeName(binding.infoGrade.getInfo());
                        course.setDetail(binding.infoDesc.getInfo());
                        course.setPrice(Float.parseFloat(price));
                        if (!TextUtils.isEmpty(discount)) {
                            //界面上的折扣是实际折扣的10倍
                            course.setDiscount(Float.parseFloat(discount) / 10);
                        }
                        String[] startEnd = binding.infoDate.getInfo().split("/");
                        // Dates go back as milliseconds parsed from the strings in the date row,
                        // the same strings loadData builds with DateUtils.formatDate.
                        course.setStartDate(DateUtils.parseDateToMillis(startEnd[0]));
                        course.setEndDate(DateUtils.parseDateToMillis(startEnd[1]));
                        course.setDetail(binding.infoDesc.getInfo());
                        Intent intent = new Intent();
                        intent.putExtra("intent_object", course);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    } else {
                        showToast("发布成功");
                        CourseInfo publishedCourse = new CourseInfo();
                        // The response's result value is taken as the new course id; the success
                        // screen receives only that id, the title and the uploaded image path.
                        String courseId = String.valueOf(result.getResult());
                        publishedCourse.setBackgroundImage(imgPath);
                        publishedCourse.setId(courseId);
                        publishedCourse.setTitle(binding.infoCourse.getInfo());
                        //发布成功，跳转至课程发布成功界面
                        Intent intent = new Intent(getActivity(), PublishSuccessActivity.class);
                        intent.putExtra("intent_object", publishedCourse);
                        startActivity(intent);
                        getActivity().finish();
                    }
                } else {
                    ((BaseActivity) getActivity()).showToast(result.getReason());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((BaseActivity) getActivity()).dissMissMydialog();
            }
        });
    }

    @Override
    public void loadData() {
        // In edit mode every shared field is seeded from the course, so a form submitted without
        // changes passes the publish checks with the course's own values.
        if (course != null) {
            //用传入的课程填充界面
            ImageLoader.loadImage(getActivity(), course.getBackgroundImage(), binding.ivBg);
            binding.infoCourse.setInfo(course.getTitle());
            binding.infoCourse.refreshInfo();
            gradeId = course.getGradeId();
            subjectId = course.getSubjectId();
            // isAllowTrial is taken from the course as is, with the same convention: 0 shows the
            // trial price row, any other value hides it.
            isAllowTrial = course.getIsAllowTrial();
            trialPrice = course.getTrialPrice();
            if (isAllowTrial == 0) {
                binding.infoAudition.setInfo("是");
                binding.infoAuditionPrice.setVisibility(View.VISIBLE);
                binding.infoAuditionPrice.setInfo("¥" + trialPrice);
            } else {
                binding.infoAudition.setInfo("否");
                binding.infoAuditionPrice.setVisibility(View.GONE);
            }
            binding.infoGrade.setInfo(course.getGradeName());
            binding.infoGrade.refreshInfo();
            binding.infoSub.setInfo(course.getSubjectName());
            binding.infoSub.refreshInfo();
            price = String.valueOf(course.getPrice());
            // A stored discount of 0 means none; otherwise it is scaled up for display, for
            // example 0.85 becomes 8.5 and the row reads ¥price followed by 8.5折.
            if (course.getDiscount() == 0) {
                discount = "";
            } else {
                discount = String.valueOf(course.getDiscount() * 10);
            }
            //课程价格
            if (TextUtils.isEmpty(discount)) {
                binding.infoPrice.setInfo("¥" + price);
            } else {
                binding.infoPrice.setInfo("¥" + price + "       " + discount + "折");
            }
            binding.infoPrice.refreshInfo();
            long startDate = course.getStartDate();
            long endDate = course.getEndDate();
            // Writes the dates in the same start/end form that saveCourse later splits on "/".
            binding.infoDate.setInfo(DateUtils.formatDate(startDate) + "/" + DateUtils.formatDate(endDate));
            binding.infoDate.refreshInfo();
            binding.infoDesc.setInfo(course.getDetail());
            binding.infoDesc.refreshInfo();
        } else {
            //发布新课程，默认不允许试听
            binding.infoAudition.setInfo("否");
            isAllowTrial = 1;
            binding.infoAuditionPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Choosers update the shared ids and row text inside their listeners; editor screens are
        // started for a result and their answers are applied in onActivityResult by request code.
        switch (v.getId()) {
            case R.id.iv_click:
                intent = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_IMAGE);
                break;
            case R.id.info_grade://选择年级
                dialog = null;
                // The current gradeId is handed to the chooser; picking an item stores the
                // GradeInfo id and shows its name in the grade row.
                dialog = DialogHelper.showGradeChooser(getActivity(), gradeId, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object item) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        GradeInfo gradeInfo = (GradeInfo) item;
                        gradeId = gradeInfo.getId();
                        binding.infoGrade.setInfo(gradeInfo.getName());
                        binding.infoGrade.refreshInfo();
                    }
                });
                break;
            case R.id.info_sub://选择科目
                dialog = null;
                // Works like the grade chooser but stores the Subject id and name.
                dialog = DialogHelper.showSubjectChooser(getActivity(), subjectId, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object item) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Subject subject = (Subject) item;
                        subjectId = subject.getId();
                        binding.infoSub.setInfo(subject.getName());
                        binding.infoSub.refreshInfo();
                    }
                });
                break;
            case R.id.info_date://选择日期
                dialog = null;
                dialog = DialogHelper.showDateRangeDialog(getActivity(), new DialogHelper.DateRangeListener() {
                    @Override
                    public void onDatesPicked(List<Date> dates) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Uses the first and last picked dates as the range, so picking a single
                        // date gives the same start and end.
                        binding.infoDate.setInfo(DateUtils.formatDate(dates.get(0).getTime()) + "/" +
                                DateUtils.formatDate(dates.get(dates.size() - 1).getTime()));
                        binding.infoDate.refreshInfo();
                    }

                    @Override
                    public void onCancel() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.info_course://课程名设置
                // The editor receives the row's label and current text, and returns the new title
                // under intent_string_one for request code 18.
                intent = new Intent(getActivity(), EditPubInfoActivity1.class);
                //标题
                intent.putExtra("intent_string_one", binding.infoCourse.getInfolab());
                //内容
                intent.putExtra("intent_string_two", binding.infoCourse.getInfo());
                intent.putExtra("intent_string_five","");
                startActivityForResult(intent, 18);
                break;
            case R.id.info_price://设置价格
                // The price screen returns price under intent_string_one and discount under
                // intent_string_two for request code 20.
                intent = new Intent(getActivity(), TeacherPubPriceActivity.class);
                startActivityForResult(intent, 20);
                break;
            case R.id.info_desc://课程描述
                intent = new Intent(getActivity(), EditPubInfoActivity.class);
                intent.putExtra("intent_string_one", binding.infoDesc.getInfolab());
                intent.putExtra("intent_string_two", binding.infoDesc.getInfo());
                startActivityForResult(intent, 19);
                break;
            case R.id.info_audition://试听
                dialog = null;
                // The dialog receives the current isAllowTrial; yes stores 0 and shows the trial
                // price row, no stores 1 and hides it.
                dialog = DialogHelper.showOkOrNoDialog(getActivity(),isAllowTrial,new DialogHelper.OkOrNoListener() {
                    @Override
                    public void onYes() {
                        if(dialog != null){
                            dialog.dismiss();
                        }
                        isAllowTrial = 0;
                        binding.infoAudition.setInfo("是");
                        if(binding.infoAuditionPrice.getVisibility() == View.GONE){
                            binding.infoAuditionPrice.setVisibility(View.VISIBLE);
                        }
                    }
                    @Override
                    public void onNo() {
                        if(dialog != null){
                            dialog.dismiss();
                        }
                        isAllowTrial = 1;
                        binding.infoAudition.setInfo("否");
                        if(binding.infoAuditionPrice.getVisibility() == View.VISIBLE){
                            binding.infoAuditionPrice.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.info_audition_price:
                // Reuses the price screen with intent_string_three set to "pub"; its
                // intent_string_one answer becomes trialPrice under request code 12.
                intent = new Intent(getActivity(),TeacherPubPriceActivity.class);
                intent.putExtra("intent_string_three","pub");
                startActivityForResult(intent,12);
                break;
            case R.id.info_free_time:
                // Opened without a result, so nothing on this form changes when it returns.
                intent = new Intent(getActivity(),FreeTimeActivity.class);
                startActivity(intent);
                break;
        }
    }

    private boolean isFormEmpty() {
        return TextUtils.isEmpty(binding.infoCourse.getInfo()) && TextUtils.isEmpty(gradeId)
                && TextUtils.isEmpty(subjectId) && TextUtils.isEmpty(price)
                && TextUtils.isEmpty(binding.infoDate.getInfo()) && TextUtils.isEmpty(binding.infoDesc.getInfo());
    }

    @Override
    public void onProgress(long progress, long total) {

    }

    @Override
    public void onSuccess(String imgPath) {
        // Receives the uploaded image's path and continues the publish flow started by the button.
        saveCourse(imgPath);
    }

    /**
     * A failed upload only closes the progress dialog; no request is sent and the form stays
     * filled for another attempt.
     */
    @Override
    public void onFailure() {
        ((BaseActivity) getActivity()).dissMissMydialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are applied whenever data is present, without checking resultCode; each block
        // matches one request code used in onClick.
        if (data != null) {
            String retString = null;
            if (requestCode == 18) {
                retString = data.getStringExtra("intent_string_one");
                binding.infoCourse.setInfo(retString);
                binding.infoCourse.refreshInfo();
            }
            if (requestCode == 19) {
                retString = data.getStringExtra("intent_string_one");
                binding.infoDesc.setInfo(retString);
                binding.infoDesc.refreshInfo();
            }
            if (requestCode == 20) {
                price = data.getStringExtra("intent_string_one");
                discount = data.getStringExtra("intent_string_two");
                // Price and discount come back together; an empty discount shows the price alone,
                // otherwise both appear with the 折 suffix.
                if (TextUtils.isEmpty(discount)) {
                    binding.infoPrice.setInfo("¥" + price);
                } else {
                    binding.infoPrice.setInfo("¥" + price + "       " + discount + "折");
                }
                binding.infoPrice.refreshInfo();
            }
            if(requestCode == 12){
                trialPrice = data.getStringExtra("intent_string_one");
                binding.infoAuditionPrice.setInfo("¥" + trialPrice);
            }
            if (requestCode == REQUEST_CODE_IMAGE) {
                // The picker returns its selection under extra_result_items; only the first image
                // is used, shown at once but uploaded only when the form is published.
                ArrayList<com.lzy.imagepicker.bean.ImageItem> images = (ArrayList<com.lzy.imagepicker.bean.ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images.size() > 0) {
                    imagePath = images.get(0).path;
                    ImageLoader.loadImage(getActivity(), imagePath, binding.ivBg);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

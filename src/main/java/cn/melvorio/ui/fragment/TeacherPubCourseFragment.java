/*
 * Runs the form a teacher fills in to publish a new course or, when the fragment arguments carry a
 * CourseInfo under "intent_object", to edit that course. Row taps open chooser dialogs or editor
 * activities, and their results are written back into the bound rows and into fields such as
 * gradeId, subjectId, price, discount and trialPrice. Tapping the publish button checks the form
 * and the teacher's certification status, then shows a progress dialog. If a background image was
 * picked, it is compressed and uploaded first, and the upload callback continues the submit.
 * submitCourse builds the request map from the fields and rows, and on success either returns the
 * edited course to the caller or opens the publish-success screen; onFinish always hides the
 * progress dialog.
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
import cn.melvorio.binding.TeacherPubTwoBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.Subject;
import cn.melvorio.model.TakeClassLogNew;
import cn.melvorio.model.db.GradeInfo;
import cn.melvorio.ui.CourseCatalogActivity;
import cn.melvorio.ui.EditPubInfoActivity;
import cn.melvorio.ui.EditPubInfoActivity1;
import cn.melvorio.ui.FreeTimeActivity;
import cn.melvorio.ui.TeacherAuthenActivity;
import cn.melvorio.ui.TeacherEditCourse;
import cn.melvorio.ui.TeacherPubPriceActivity;
import cn.melvorio.ui.WebActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImagePickerHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.OssUploader;
import cn.melvorio.util.StringUtils;
import cn.melvorio.v2.activity.PublishSuccessActivity;

import com.compressor.image.ImageCompressor;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for every row registered in initData, and as the UploadListener that
 * OssUploader calls back once the background image upload ends.
 */
public class TeacherPubCourseFragment extends BindingFragment implements View.OnClickListener, UploadListener {
    private static final int IMAGE_REQUEST_CODE = 123;
    /**
     * Both ids start empty, so the publish check rejects the form until a grade and a subject are
     * picked or loaded from the edited course.
     */
    private String gradeId = "", subjectId = "";
    // 0: trial lessons allowed, 1: not allowed
    private int isAllowTrial = 1;
    /**
     * One dialog field is shared by every chooser; each callback dismisses whatever this field
     * holds, so opening a new chooser replaces the reference to the previous one.
     */
    private AlertDialog dialog;

    /**
     * Strings as the price screen returns them; discount is in tenths (for example "5.0" for a
     * half price) and is empty when there is no discount.
     */
    private String discount, price, trialPrice;
    private TeacherPubTwoBinding binding;
    private CourseInfo courseInfo;
    /**
     * Catalog entries edited in CourseCatalogActivity; they are sent as JSON on submit and make a
     * change to the lesson count ask for confirmation first.
     */
    private List<TakeClassLogNew> takeClassList;
    /**
     * Taken once in initViews, so the year and the "today" used by the trial-time checks are those
     * of when the fragment was set up.
     */
    private Calendar calendar;
    /**
     * Holds the date part chosen in the first trial-time dialog until the hour and minute picker
     * finishes.
     */
    private String selectedDate;
    /**
     * Local path of the picked background image; it stays null until an image is picked, and
     * publishing then skips the upload.
     */
    private String imagePath;

    @Override
    public int getLayoutId() {
        return R.layout.teacher_pub_two;
    }

    @Override
    public void initViews() {
        binding = (TeacherPubTwoBinding) getBinding();
        // The list is created only once, so entries already in it are kept if initViews runs
        // again.
        if (takeClassList == null) {
            takeClassList = new ArrayList<>();
        }
        // A null courseInfo means a new course is being published; otherwise every later step
        // works in edit mode. getArguments() must be set before this runs.
        courseInfo = (CourseInfo) getArguments().getParcelable("intent_object");
        calendar = Calendar.getInstance();
        ImagePickerHelper.pickCroppedRect();
    }

    @Override
    public void initData() {
        binding.infoGrade.setOnClickListener(this);
        binding.infoSub.setOnClickListener(this);
        binding.infoDate.setOnClickListener(this);
        binding.infoCourse.setOnClickListener(this);
        binding.infoPrice.setOnClickListener(this);
        binding.infoDesc.setOnClickListener(this);
        binding.infoAudition.setOnClickListener(this);
        binding.infoAuditionPrice.setOnClickListener(this);
        binding.infoFreeTime.setOnClickListener(this);
        binding.infoTable.setOnClickListener(this);
        binding.infoTimes.setOnClickListener(this);
        binding.infoStudentCount.setOnClickListener(this);
        binding.infoAuditionTime.setOnClickListener(this);
        binding.ivClick.setOnClickListener(this);

        // Checks run in a fixed order and the first failing one shows a toast and stops the
        // publish. Price and the grade and subject ids are checked through fields, and the others
        // through row text.
        binding.btnPub.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                if (TextUtils.isEmpty(binding.infoCourse.getInfo())) {
                    showToast("课程名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(gradeId)) {
                    showToast("年级不能为空");
                    return;
                }
                if (TextUtils.isEmpty(subjectId)) {
                    showToast("科目不能为空");
                    return;
                }

                if (TextUtils.isEmpty(price)) {
                    showToast("价格不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.infoTimes.getInfo())) {
                    showToast("上课时长不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.infoDate.getInfo())) {
                    showToast("上课日期段不能为空");
                    return;
                }
                if (TextUtils.isEmpty(binding.infoStudentCount.getInfo())) {
                    showToast("上课人数不能为空");
                    return;
                }
                // Trial price and trial time are required only while trial lessons are switched
                // on.
                if (isAllowTrial == 0) {
                    if (TextUtils.isEmpty(trialPrice)) {
                        showToast("试听价格不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(binding.infoAuditionTime.getInfo())) {
                        showToast("试听时间不能为空");
                        return;
                    }
                }
                // A teacher whose certStatus is 0 is stopped here and offered a jump to
                // TeacherAuthenActivity. If baseInfo is null the check is skipped.
                if (Constant.baseInfo != null && Constant.baseInfo.certStatus == 0) {//未认证
                    ((BaseActivity) getActivity()).showStatusDialog(1, "未通过认证，立即去认证", true, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((BaseActivity) getActivity()).dissMissStatusdialog();
                            Intent intent = new Intent(getActivity(), TeacherAuthenActivity.class);
                            startActivity(intent);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((BaseActivity) getActivity()).dissMissStatusdialog();
                        }
                    });
                    return;
                }
                // The progress text differs between publishing and updating; the dialog is hidden
                // again by onFinish of the request or by onFailure of the upload.
                String str = "发布中...";
                if (courseInfo != null) {
                    str = "更新中...";
                }
                ((BaseActivity) getActivity()).showMyDialog(str,false);
                // With no picked image, the course is submitted right away and without a
                // backgroundImage entry.
                if (TextUtils.isEmpty(imagePath)) {
                    submitCourse("");
                } else {
                    // The upload key is built from Constant.UUID, the current time and the
                    // original file's suffix. The compressed copy is what gets uploaded.
                    // Submission continues in onSuccess with the uploaded key.
                    String imageUrl = Constant.UUID + System.currentTimeMillis() + StringUtils.getFileSuffix(imagePath);
                    File compessFile = ImageCompressor.with(getActivity().getApplicationContext()).compress(new File(imagePath));
                    OssUploader.uploadFile(getActivity(), "avatar", "", imageUrl, compessFile.getAbsolutePath(), TeacherPubCourseFragment.this);
                }
            }
        });

        binding.tvPubAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), WebActivity.class);
                i.putExtra("intent_string_url", ApiClient.getPublishAgreementUrl());
                startActivity(i);
            }
        });
    }

    /**
     * Only hides the host activity's progress dialog.
     */
    public void lazyLoad() {
        ((BaseActivity) getActivity()).dissMissMydialog();
    }


    @Override
    public void loadData() {
        // Edit mode fills every row and backing field from the course, so that submitting
        // unchanged values sends them back as they were.
        if (courseInfo != null) {
            ImageLoader.loadImage(getActivity(), courseInfo.getBackgroundImage(), binding.ivBg);
            binding.infoCourse.setInfo(courseInfo.getTitle());
            binding.infoCourse.refreshInfo();
            gradeId = courseInfo.getGradeId();
            subjectId = courseInfo.getSubjectId();

            // The trial rows are shown only when the loaded course allows trials; trialPrice is
            // kept either way but is sent only while trials are on.
            isAllowTrial = courseInfo.getIsAllowTrial();
            trialPrice = courseInfo.getTrialPrice();
            if (isAllowTrial == 0) {
                binding.infoAudition.setInfo("是");
                binding.infoAuditionPrice.setVisibility(View.VISIBLE);
                binding.infoAuditionPrice.setInfo("\u00A5" + trialPrice);
                binding.infoAuditionTime.setVisibility(View.VISIBLE);
                binding.infoAuditionTime.setInfo(DateUtils.formatDateTime(courseInfo.getTrialTime()));
            } else {
                binding.infoAudition.setInfo("否");
                binding.infoAuditionPrice.setVisibility(View.GONE);
                binding.infoAuditionTime.setVisibility(View.GONE);
            }
            binding.infoStudentCount.setInfo(courseInfo.getAllowJoinCount() + "");
            binding.infoStudentCount.refreshInfo();
            binding.infoGrade.setInfo(courseInfo.getGradeName());
            binding.infoGrade.refreshInfo();
            binding.infoSub.setInfo(courseInfo.getSubjectName());
            binding.infoSub.refreshInfo();
            price = String.valueOf(courseInfo.getPrice());
            // The course stores the discount as a fraction and a zero means none. For example, 0.5
            // becomes "5.0" here, shows as "5.0折", and submitCourse divides it back to 0.5.
            if (courseInfo.getDiscount() == 0.0f) {
                discount = "";
            } else {

                discount = String.valueOf(courseInfo.getDiscount() * 10);
            }
            if (TextUtils.isEmpty(discount)) {
                binding.infoPrice.setInfo("\u00A5" + price);
            } else {
                binding.infoPrice.setInfo("\u00A5" + price + "        " + discount + "折");
            }
            binding.infoPrice.refreshInfo();
            binding.infoDate.setInfo(DateUtils.formatDate(courseInfo.getStartDate()) + "/" + DateUtils.formatDate(courseInfo.getEndDate()));
            binding.infoDate.refreshInfo();
            binding.infoTimes.setInfo(String.valueOf(courseInfo.getTotalNum()));
            binding.infoTimes.refreshInfo();

            binding.infoDesc.setInfo(courseInfo.getDetail());

            // Appends the catalog held statically by TeacherEditCourse, and the table row label is
            // set only when there is at least one entry.
            takeClassList.addAll(TeacherEditCourse.courseLogs);
            if (takeClassList.size() > 0) {
                binding.infoTable.setInfo("已编辑" + StringUtils.intToChinese(takeClassList.size()) + "次课程");
            }
        } else {
            // A new course starts with trials off and the trial rows hidden.
            binding.infoAudition.setInfo("否");
            isAllowTrial = 1;
            binding.infoAuditionPrice.setVisibility(View.GONE);
            binding.infoAuditionTime.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are handled only when data is non-null, and each request code matches one row's
        // launch in onClick; resultCode is not examined.
        if (data != null) {
            // Code 18 comes from the course-title editor opened from info_course.
            if (requestCode == 18) {
                String courseString = data.getStringExtra("intent_string_one");
                binding.infoCourse.setInfo(courseString);
                binding.infoCourse.refreshInfo();
            }

            // Code 19 comes from the description editor.
            if (requestCode == 19) {
                String descContent = data.getStringExtra("intent_string_one");
                binding.infoDesc.setInfo(descContent);
                binding.infoDesc.refreshInfo();
            }

            // Code 20 comes from the price screen, which returns the price and an optional
            // discount in tenths.
            if (requestCode == 20) {
                price = data.getStringExtra("intent_string_one");
                discount = data.getStringExtra("intent_string_two");
                if (TextUtils.isEmpty(discount)) {
                    binding.infoPrice.setInfo("\u00A5" + price);
                } else {
                    binding.infoPrice.setInfo("\u00A5" + price + "       " + discount + "折");
                }
                binding.infoPrice.refreshInfo();
            }

            // Code 12 comes from the price screen opened for the trial price, and only its first
            // string is read.
            if (requestCode == 12) {
                trialPrice = data.getStringExtra("intent_string_one");
                binding.infoAuditionPrice.setInfo("\u00A5" + trialPrice);
            }

            // Code 180 comes from the student-count editor.
            if (requestCode == 180) {
                String studentCount = data.getStringExtra("intent_string_one");
                binding.infoStudentCount.setInfo(studentCount);
                binding.infoStudentCount.refreshInfo();
            }

            // Code 190 replaces the whole catalog; when the returned list is empty or missing, the
            // list is cleared but the table label keeps its old text.
            if (requestCode == 190) {
                takeClassList.clear();
                List<TakeClassLogNew> courseLogs = (List<TakeClassLogNew>) data.getSerializableExtra("intent_object");
                if (courseLogs != null && courseLogs.size() > 0) {
                    takeClassList.addAll(courseLogs);
                    binding.infoTable.setInfo("已编辑" + StringUtils.intToChinese(courseLogs.size()) + "次课程");
                }
            }
            // Only the first picked image is used, and it is previewed at once while the upload
            // waits until publish.
            if (requestCode == IMAGE_REQUEST_CODE) {
                ArrayList<ImageItem> resultList = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (resultList.size() > 0) {
                    imagePath = resultList.get(0).path;
                    ImageLoader.loadImage(this.getActivity(), imagePath, binding.ivBg);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The image grid returns its picks under "extra_result_items", which onActivityResult
            // reads with IMAGE_REQUEST_CODE.
            case R.id.iv_click:
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent, IMAGE_REQUEST_CODE);
                break;
            case R.id.info_grade:
                dialog = null;
                // The current gradeId is passed in with the chooser; the picked GradeInfo sets
                // both the id that is submitted and the name shown.
                dialog = DialogHelper.showGradeChooser(getActivity(), gradeId, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object object) {
                        if (dialog != null)
                            dialog.dismiss();
                        GradeInfo gradeInfo = (GradeInfo) object;
                        gradeId = gradeInfo.getId();
                        binding.infoGrade.setInfo(gradeInfo.getName());
                        binding.infoGrade.refreshInfo();
                    }
                });
                break;
            case R.id.info_sub:
                dialog = null;
                dialog = DialogHelper.showSubjectChooser(getActivity(), subjectId, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object object) {
                        if (dialog != null)
                            dialog.dismiss();
                        Subject subject = (Subject) object;
                        subjectId = subject.getId();
                        binding.infoSub.setInfo(subject.getName());
                        binding.infoSub.refreshInfo();

                    }
                });
                break;
            case R.id.info_date:
                dialog = null;
                // The date row stores its range as "start/end", built from the first and last
                // picked dates, and later code splits it on "/".
                dialog = DialogHelper.showDateRangeDialog(getActivity(), new DialogHelper.DateRangeListener() {
                    @Override
                    public void onDatesPicked(List<Date> dates) {
                        if (dialog != null)
                            dialog.dismiss();
                        binding.infoDate.setInfo(DateUtils.formatDate(dates.get(0).getTime()) + "/" + DateUtils.formatDate(dates.get(dates.size()-1).getTime()));
                        binding.infoDate.refreshInfo();
                    }

                    @Override
                    public void onCancel() {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });
                break;
            case R.id.info_price:
                Intent priceIntent = new Intent(getActivity(), TeacherPubPriceActivity.class);
                startActivityForResult(priceIntent, 20);
                break;
            case R.id.info_course:
                Intent courseIntent = new Intent(getActivity(), EditPubInfoActivity1.class);
                courseIntent.putExtra("intent_string_one", binding.infoCourse.getInfolab());
                courseIntent.putExtra("intent_string_two", binding.infoCourse.getInfo());
                courseIntent.putExtra("intent_string_five", "");
                startActivityForResult(courseIntent, 18);
                break;
            case R.id.info_desc:
                Intent infoIntent = new Intent(getActivity(), EditPubInfoActivity.class);
                infoIntent.putExtra("intent_string_one", binding.infoDesc.getInfolab());
                infoIntent.putExtra("intent_string_two", binding.infoDesc.getInfo());
                startActivityForResult(infoIntent, 19);
                break;
            case R.id.info_free_time:
                Intent freeIntent = new Intent(getActivity(), FreeTimeActivity.class);
                startActivity(freeIntent);
                break;
            case R.id.info_times:
                // Once a catalog exists, this tap only offers to clear it. Confirming clears the
                // list, the lesson count and the table label, and the count must then be picked
                // with another tap.
                if (takeClassList.size() > 0) {
                    dialog = DialogHelper.showMessageDialog(getActivity(), "你已编辑了目录，修改课时后目录将清除，确定要更改吗？", new DialogHelper.ConfirmListener() {
                        @Override
                        public void cancel() {
                            if (dialog != null)
                                dialog.dismiss();
                        }

                        @Override
                        public void ok() {
                            if (dialog != null)
                                dialog.dismiss();
                            takeClassList.clear();
                            binding.infoTimes.setInfo("");
                            binding.infoTable.setInfo("");
                        }
                    });
                } else {
                    dialog = null;
                    dialog = DialogHelper.showNumberDialog(getActivity(), 1, new DialogHelper.ValueListener() {
                        @Override
                        public void onValueSelected(String number) {
                            if (dialog != null)
                                dialog.dismiss();
                            binding.infoTimes.setInfo(number);
                            binding.infoTimes.refreshInfo();
                        }

                        @Override
                        public void onCancel() {
                            if (dialog != null)
                                dialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.info_audition:
                dialog = null;
                // Yes sets isAllowTrial to 0 and shows the trial price and time rows, and No sets
                // it to 1 and hides them; values entered earlier stay in their fields.
                dialog = DialogHelper.showOkOrNoDialog(getActivity(), isAllowTrial, new DialogHelper.OkOrNoListener() {
                    @Override
                    public void onYes() {
                        if (dialog != null)
                            dialog.dismiss();
                        isAllowTrial = 0;
                        binding.infoAudition.setInfo("是");
                        if (binding.infoAuditionPrice.getVisibility() == View.GONE) {
                            binding.infoAuditionPrice.setVisibility(View.VISIBLE);
                            binding.infoAuditionTime.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onNo() {
                        if (dialog != null)
                            dialog.dismiss();
                        isAllowTrial = 1;
                        binding.infoAudition.setInfo("否");
                        if (binding.infoAuditionPrice.getVisibility() == View.VISIBLE) {
                            binding.infoAuditionPrice.setVisibility(View.GONE);
                            binding.infoAuditionTime.setVisibility(View.GONE);
                        }
                    }
                });
                break;
            case R.id.info_audition_price:
                // Opens the same price screen as info_price, but with the "pub" extra and request
                // code 12, so its result fills trialPrice instead of the course price.
                Intent auIntent = new Intent(getActivity(), TeacherPubPriceActivity.class);
                auIntent.putExtra("intent_string_three", "pub");
                startActivityForResult(auIntent, 12);
                break;
            case R.id.info_student_count:
                // Reuses the single-line editor, with the student-count row's label and current
                // value; its result comes back under code 180.
                Intent studentCountIntent = new Intent(getActivity(), EditPubInfoActivity1.class);
                studentCountIntent.putExtra("intent_string_one", binding.infoStudentCount.getInfolab());
                studentCountIntent.putExtra("intent_string_two", binding.infoStudentCount.getInfo());
                studentCountIntent.putExtra("intent_string_three", "");
                studentCountIntent.putExtra("intent_string_four", "");
                startActivityForResult(studentCountIntent, 180);
                break;
            case R.id.info_table:
                // The catalog needs the lesson count first, because the screen is told how many it
                // can still take.
                if (TextUtils.isEmpty(binding.infoTimes.getInfo())) {
                    showToast("请选择课程时长");
                    return;
                }
                Intent infotableIntent = new Intent(getActivity(), CourseCatalogActivity.class);
                // The remaining count is the lesson count minus twice the catalog size; for
                // example 10 lessons with 3 entries passes 4.
                infotableIntent.putExtra("intent_string_one", Integer.parseInt(binding.infoTimes.getInfo()) - (takeClassList.size() * 2));
                infotableIntent.putExtra("intent_object", (Serializable) takeClassList);
                startActivityForResult(infotableIntent, 190);
                break;

            case R.id.info_audition_time:
                // The trial time is chosen in two steps, a date and then an hour and minute, and
                // both are checked against the course start and the current time.
                if (TextUtils.isEmpty(binding.infoDate.getInfo())) {
                    showToast("请选择上课日期");
                    return;
                }
                dialog = null;
                dialog = DialogHelper.showPawInputDialog(getActivity(), new DialogHelper.ValueListener() {
                    @Override
                    public void onValueSelected(String value) {
                        selectedDate = value;
                        String[] date = binding.infoDate.getInfo().split("/");
                        // The chosen value is prefixed with the stored year, and it is rejected if
                        // it falls after the start date, which is the part of the date row before
                        // "/".
                        if (DateUtils.parseDateToMillis(calendar.get(Calendar.YEAR) + "-" + value) > DateUtils.parseDateToMillis(date[0])) {
                            showToast("试听日期必须在开始上课日期之前");
                        } else if (DateUtils.parseDateToMillis(calendar.get(Calendar.YEAR) + "-" + value) < DateUtils.parseDateToMillis((calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH))) {
                            showToast("试听日期必须在当前日期之后");
                        } else {
                            if (dialog != null)
                                dialog.dismiss();
                            dialog = null;
                            // Only a date that passes both checks closes the first dialog and
                            // opens the time picker in the same dialog field.
                            dialog = DialogHelper.showHourMinutePicker(getActivity(), new DialogHelper.ValueListener() {
                                @Override
                                public void onValueSelected(String value) {
                                    // Seconds ":00" are appended so the full date and time can be
                                    // parsed and compared with the current clock.
                                    if (DateUtils.parseDateTimeToMillis(calendar.get(Calendar.YEAR) + "-" + selectedDate + " " + value + ":00") < System.currentTimeMillis()) {
                                        showToast("试听日期必须在当前日期之后");
                                    } else {
                                        if (dialog != null)
                                            dialog.dismiss();
                                        // The row text is "year-date time" with no seconds, and
                                        // submitCourse sends this text unchanged as trialTime.
                                        binding.infoAuditionTime.setInfo(calendar.get(Calendar.YEAR) + "-" + selectedDate + " " + value);
                                    }
                                }

                                @Override
                                public void onCancel() {
                                    if (dialog != null)
                                        dialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });

                break;
        }
    }

    /**
     * True only when every one of title, grade id, subject id, price, date range and description
     * is empty; the other rows do not count.
     */
    private boolean isFormEmpty() {
        return (TextUtils.isEmpty(binding.infoCourse.getInfo()) && TextUtils.isEmpty(gradeId)
                && TextUtils.isEmpty(subjectId) && TextUtils.isEmpty(price) && TextUtils.isEmpty(binding.infoDate.getInfo())
                && TextUtils.isEmpty(binding.infoDesc.getInfo()));
    }

    @Override
    public void onProgress(long now, long total) {

    }

    @Override
    public void onSuccess(String urlKey) {
        submitCourse(urlKey);
    }

    @Override
    public void onFailure() {
        ((BaseActivity) getActivity()).dissMissMydialog();
    }

    /**
     * Builds the request from the current fields and row texts. imageUrl is empty when no new
     * image was uploaded.
     */
    private void submitCourse(final String imageUrl) {
        HashMap<String, String> m = new HashMap<>();
        // An id is sent only in edit mode.
        if (courseInfo != null) {
            m.put("id", courseInfo.getId());
        }
        // The background is sent only when a new image was uploaded, so an edit without a new pick
        // leaves out backgroundImage.
        if (!TextUtils.isEmpty(imageUrl)) {
            m.put("backgroundImage", imageUrl);
        }
        m.put("title", binding.infoCourse.getInfo());
        m.put("gradeId", gradeId);
        m.put("subjectId", subjectId);
        m.put("price", price);
        // The tenths value is turned back into a fraction, for example "5.0" becomes "0.5"; with
        // no discount the key is left out.
        if (!TextUtils.isEmpty(discount)) {
            m.put("discount", String.valueOf(StringUtils.parseFloatSafe(discount) / 10.0F));
        }

        // Start and end are sent only when the row splits into exactly two parts.
        String[] date = binding.infoDate.getInfo().split("/");
        if (date.length == 2) {
            m.put("startDate", date[0]);
            m.put("endDate", date[1]);
        }

        m.put("detail", binding.infoDesc.getInfo());
        m.put("isAllowTrial", String.valueOf(isAllowTrial));
        m.put("gradeName", binding.infoGrade.getInfo());
        m.put("subjectName", binding.infoSub.getInfo());
        m.put("allowJoinCount", binding.infoStudentCount.getInfo());
        m.put("totalNum", binding.infoTimes.getInfo());
        // Trial fields are sent only while trials are on.
        if (isAllowTrial == 0) {
            m.put("trialPrice", trialPrice);
            m.put("trialTime", binding.infoAuditionTime.getInfo());
        }

        // The catalog is sent only when it has entries.
        if (takeClassList.size() > 0) {
            m.put("takeClassListStr", JsonUtils.toJson(takeClassList));
        }

        ApiClient.publishTeacherCourse(m, TeacherPubCourseFragment.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onResponse(JsonResult json) {
                if (json.isSuccess()) {
                    // In edit mode the fields that were submitted are copied onto courseInfo, so
                    // the caller gets the updated course without loading it again.
                    if (courseInfo != null) {
                        showToast("更新成功");
                        if (!TextUtils.isEmpty(imageUrl)) {
                            courseInfo.setBackgroundImage(imageUrl);
                        }
                        courseInfo.setTitle(binding.infoCourse.getInfo());
                        courseInfo.setGradeId(gradeId);
                        courseInfo.setSubjectId(subjectId);
                        courseInfo.setSubjectName(binding.infoSub.getInfo());
                        courseInfo.setGradeName(binding.infoGrade.getInfo());
                        courseInfo.setDetail(binding.infoDesc.getInfo());
                        // Price and student count are parsed from the same strings that were
                        // submitted.
                        courseInfo.setPrice(Float.parseFloat(price));
                        courseInfo.setAllowJoinCount(Integer.parseInt(binding.infoStudentCount.getInfo()));
                        if (!TextUtils.isEmpty(discount)) {
                            // the edited discount is in tenths, the course keeps it as a fraction
                            courseInfo.setDiscount(Float.parseFloat(discount) / 10.0F);
                        }
                        // Start and end dates are parsed back to millis from the two parts of the
                        // date row.
                        String[] date = binding.infoDate.getInfo().split("/");
                        courseInfo.setStartDate(DateUtils.parseDateToMillis(date[0]));
                        courseInfo.setEndDate(DateUtils.parseDateToMillis(date[1]));
                        courseInfo.setDetail(binding.infoDesc.getInfo());
                        // The updated course goes back to the calling activity with RESULT_OK,
                        // and this screen closes.
                        Intent result = new Intent();
                        result.putExtra("intent_object", courseInfo);
                        getActivity().setResult(Activity.RESULT_OK, result);
                        getActivity().finish();
                    } else {
                        // In create mode, the server result is taken as the new course id and
                        // passed, together with the image key, to the success screen.
                        showToast("发布成功");
                        CourseInfo course = new CourseInfo();
                        String id = String.valueOf(json.getResult());
                        course.setBackgroundImage(imageUrl);
                        course.setId(id);
                        Intent successIntent = new Intent(getActivity(), PublishSuccessActivity.class);
                        successIntent.putExtra("intent_object", course);
                        startActivity(successIntent);
                        getActivity().finish();
                    }
                } else {
                    ((BaseActivity) getActivity()).showToast(json.getReason());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((BaseActivity) getActivity()).dissMissMydialog();
            }
        });
    }
}

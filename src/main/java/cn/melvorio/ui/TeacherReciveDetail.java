/*
 * Shows one booked course to either a teacher or a student, depending on Constant.UUROLE. The
 * CourseInfo passed in the intent is shared state for the whole screen. initView sets the title,
 * the banner size and the bottom button from the course status. initData fetches the full booking
 * from the server, merges it with the local course fields, and fillDetail renders the result. The
 * bottom button does one of three things: a teacher opens course arrangement; a student either
 * starts a withdrawal through ApplyRefundActivity (request 21, handled in onActivityResult) or
 * confirms cancelling a pending one through cancelApply, which broadcasts the updated course.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.binding.ReceiveCourseLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TeacherReceiveCourseDto;

import com.lzy.okgo.request.base.Request;

/**
 * 教师-预约详情
 */
public class TeacherReciveDetail extends BaseActivity {
    private ReceiveCourseLayoutBinding binding;
    /**
     * Read from the intent in initView. initData overwrites its student and teacher ids with the
     * server's, so the profile click uses the fetched ids once the response has arrived.
     */
    private CourseInfo courseInfo;
    /**
     * Holds the dialog returned by showMessageDialog so its ok and cancel callbacks can dismiss
     * it.
     */
    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.t_recive_course_layout;
    }

    @Override
    public void initView() {
        binding = (ReceiveCourseLayoutBinding) getViewDataBinding();
        // Every later method dereferences courseInfo, so the caller must always supply this extra.
        courseInfo = getIntent().getParcelableExtra("intent_object");
        binding.titleBar.tvTitle.setText(courseInfo.getTitle());
        // Gives the banner a 2:1 shape; on a 1080-pixel-wide screen it is 540 tall. fillDetail
        // loads the image at the same size.
        binding.ivBg.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
        // Role 1 is the teacher. A teacher loses the bottom button only for status 3 or 5 and
        // keeps the layout's default text otherwise.
        if (Constant.UUROLE == 1) {//老师
            if (courseInfo.getStatus() == 3||courseInfo.getStatus()==5) {
                binding.llSend.setVisibility(View.GONE);
            }
        } else {//学生
            // A student's button label follows the status: 4 offers to cancel a pending
            // withdrawal, 7 shows the teacher withdrawing, 1 offers to apply. Any other status
            // hides the button.
            if (courseInfo.getStatus() == 4) {
                binding.tvText.setText("退课中(点击取消)");
            } else if (courseInfo.getStatus() == 7) {
                binding.tvText.setText("老师退课中");
            } else if (courseInfo.getStatus() == 1) {
                binding.tvText.setText("申请退课");
            } else {
                binding.llSend.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initListener() {
        binding.infoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 opens NeedCourseLongDetail and type 1 opens NeedCourseSpecialDetail; any
                // other type leaves the click with no effect.
                if (courseInfo.getType() == 0) {
                    goActivity(NeedCourseLongDetail.class, courseInfo);
                } else if (courseInfo.getType() == 1) {
                    goActivity(NeedCourseSpecialDetail.class, courseInfo);
                }
            }
        });
        binding.infoPep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each role opens the other party's profile, passing that party's id as the string
                // extra.
                if (Constant.UUROLE == 1) {//老师
                    Intent intent = new Intent(TeacherReciveDetail.this, StudentDetail.class);
                    intent.putExtra("intent_string_one", courseInfo.getStudentId());
                    startActivity(intent);
                } else {//学生
                    Intent intent = new Intent(TeacherReciveDetail.this, TeacherDetail.class);
                    intent.putExtra("intent_string_one", courseInfo.getTeacherId());
                    startActivity(intent);
                }
            }
        });
        binding.llSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constant.UUROLE == 1) {//老师-安排课程
                    goActivity(ArrangeCourseAcvtivity.class, courseInfo);
                } else { //学生点击退课或者取消退课
                    // Status 4 is the pending-withdrawal state labelled in initView, so the click
                    // asks for confirmation before cancelling it.
                    if (courseInfo.getStatus() == 4) {
                        dialog = DialogHelper.showMessageDialog(TeacherReciveDetail.this, "你确定要取消该课程的退课申请吗?", new DialogHelper.ConfirmListener() {
                            @Override
                            public void ok() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                cancelApply();
                            }

                            @Override
                            public void cancel() {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    } else if (courseInfo.getStatus() == 7) {
                    } else {
                        // Any status other than 4 and 7 that kept the button visible (in practice
                        // 1) starts a withdrawal request. Request code 21 is matched in
                        // onActivityResult.
                        Intent intent = new Intent(TeacherReciveDetail.this, ApplyRefundActivity.class);
                        intent.putExtra("intent_object",courseInfo.toOrderView());
                        intent.putExtra("intent_string_one", courseInfo.getId());
                        startActivityForResult(intent, 21);
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Looks the booking up by course id and teacher id. A loading dialog covers the time
        // between onStart and onFinish.
        ApiClient.getReceivedCourseByCourseAndTeacher(courseInfo.getId(), courseInfo.getTeacherId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                // On failure, or if parsing gives null, the screen keeps only what initView set.
                if (jsonResult.isSuccess()) {
                    TeacherReceiveCourseDto dto = JsonUtils.parseValue(jsonResult.getResult(), TeacherReceiveCourseDto.class);
                    if(dto!=null) {
                        //覆盖课程字段
                        dto.setBackgroundImage(courseInfo.getBackgroundImage());
                        dto.setGradeName(courseInfo.getGradeName());
                        dto.setSubjectName(courseInfo.getSubjectName());
                        dto.setTitle(courseInfo.getTitle());
                        courseInfo.setStudentId(dto.getStudentId());
                        courseInfo.setTeacherId(dto.getTeacherId());
                        dto.setStartTime(courseInfo.getStartDate());
                        dto.setEndTime(courseInfo.getEndDate());
                        fillDetail(dto);
                    }
                }
            }
        });
    }

    private void fillDetail(TeacherReceiveCourseDto dto) {
        ImageLoader.loadSizedImageWithPlaceholder(this, dto.getBackgroundImage(), binding.ivBg, ScreenUtils.screenWidth, ScreenUtils.screenWidth / 2);
        // Shows the range as two month-day values joined by a slash.
        binding.infoDate.setInfo(DateUtils.formatMonthDay(dto.getStartTime()) + "/" + DateUtils.formatMonthDay(dto.getEndTime()));
        binding.infoTime.setInfo(dto.getExpectSchoolTime());
        binding.infoCourseTimes.setInfo(String.valueOf(dto.getTotalHour()) + "节");
        binding.infoPrice.setInfo(String.valueOf("¥" + dto.getUnitPrice()));
        // Total is unit price times total hours, then formatted as money; for example 80 × 10
        // gives 800 before formatting.
        binding.tvTotalPrice.setText(String.valueOf("¥" + StringUtils.formatMoney(dto.getUnitPrice() * dto.getTotalHour())));
        binding.descInfo.setText(dto.getDetail());
        // A teacher sees the publishing student's name and avatar. A student sees the accepting
        // teacher's name and the dto's getAvatar image.
        if (Constant.UUROLE == 1) {
            binding.tvRoleLab.setText("发布学生");
            binding.tvRoleName.setText(dto.getStudentName());
            ImageLoader.loadSmallCircleImage(this, dto.getStudentAvatar(), binding.ivAvter);
        } else {
            binding.tvRoleLab.setText("接单老师");
            binding.tvRoleName.setText(dto.getTeacherName());
            ImageLoader.loadSmallCircleImage(this, dto.getAvatar(), binding.ivAvter);
        }
    }
    /**
     * 学生端取消退课申请
     */
    private void cancelApply() {
        // On success it resets the label to the apply state and stores the status the server
        // returns. It then broadcasts refresh_ui_broadcast_action carrying the updated course. On
        // failure it only shows the server's reason.
        ApiClient.cancelCourseQuitByCourse(courseInfo.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("取消申请中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    binding.tvText.setText("申请退课");
                    // The server result must be an Integer status; any other type fails this cast.
                    courseInfo.setStatus((Integer) jsonResult.getResult());
                    Intent intent = new Intent();
                    intent.setAction("refresh_ui_broadcast_action");
                    intent.putExtra("intent_object", courseInfo);
                    sendBroadcast(intent);
                } else {
                    showToast(jsonResult.getReason());
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 21 with non-null data is handled. A missing status extra reads as -1.
        if (data != null) {
            if (requestCode == 21) {
                int status = data.getIntExtra("intent_string_two", -1);
                courseInfo.setStatus(status);
                // Status 4 means the withdrawal was submitted, so the button switches to the
                // cancel label. Any other value, including -1, hides the button.
                if (status == 4) {
                    binding.tvText.setText("退课中(点击取消)");
                } else {
                    binding.llSend.setVisibility(View.GONE);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

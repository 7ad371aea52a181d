/*
 * Lets the user pick a date and a time for a trial class and submit them to the server. The trial
 * record arrives as a Parcelable extra; date and time start null, are filled by two picker
 * dialogs, and the title-bar save button refuses to submit until both are set. On a successful
 * response the screen returns RESULT_OK, broadcasts a refresh carrying the trial id, and closes.
 * When the "intent_string_three" extra is present the top section is hidden and the student
 * details are not filled in.
 */
package cn.melvorio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.SetAuditionTimeBinding;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TrialClass;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImageLoader;

import com.lzy.okgo.request.base.Request;

import java.util.Calendar;

public class SetAuditionTime extends BaseActivity {
    private SetAuditionTimeBinding binding;
    /**
     * Each dialog reference is reassigned on every tap and read back inside its own listener, so
     * the listener can dismiss the dialog it belongs to.
     */
    private AlertDialog timeDialog, dateDialog;
    /**
     * Both stay null until picked; submitTime joins them with a single space between date and
     * time.
     */
    private String date, time;
    private TrialClass trial;

    @Override
    public int getLayoutId() {
        return R.layout.set_audition_time;
    }

    @Override
    public void initView() {
        binding = (SetAuditionTimeBinding) getViewDataBinding();
        if (getIntent().hasExtra("intent_string_three")) {
            binding.llTop.setVisibility(View.GONE);
        }
        // Read even when the top section is hidden; the student row click and submitTime both
        // dereference it.
        trial = getIntent().getParcelableExtra("intent_object");
        binding.titleBar.tvTitle.setText("设置试听时间");
        binding.titleBar.tvRight.setText("保存");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and "" alike, so an unpicked value blocks the
                // save; date is checked before time, so only one prompt shows at a time.
                if (TextUtils.isEmpty(date)) {
                    showToast("请选择日期");
                } else if (TextUtils.isEmpty(time)) {
                    showToast("请选择时间");
                } else {
                    submitTime();
                }
            }
        });

        binding.infoDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so that, if the listener fires while showPawInputDialog is still
                // returning, it sees null rather than the previous dialog.
                dateDialog = null;
                dateDialog = DialogHelper.showPawInputDialog(SetAuditionTime.this, new DialogHelper.ValueListener() {
                    @Override
                    public void onValueSelected(String value) {
                        if (dateDialog != null) {
                            dateDialog.dismiss();
                        }
                        // the picker yields month and day only; prefix the current year
                        date = Calendar.getInstance().get(Calendar.YEAR) + "-" + value;
                        // The row shows the full year-prefixed string, the same value later sent
                        // to the server.
                        binding.infoDate.setInfo(date);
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

        binding.infoTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeDialog = null;
                timeDialog = DialogHelper.showHourMinutePicker(SetAuditionTime.this, new DialogHelper.ValueListener() {
                    @Override
                    public void onValueSelected(String value) {
                        if (timeDialog != null) {
                            timeDialog.dismiss();
                        }
                        // Stored exactly as the hour-minute picker returns it, with no
                        // reformatting.
                        time = value;
                        binding.infoTime.setInfo(time);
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

        binding.rlStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SetAuditionTime.this, StudentDetail.class);
                // Opens the student's detail page and passes "has_menu" under the same extra key
                // that this screen checks in initView.
                intent.putExtra("intent_string_one", trial.getStudentId());
                intent.putExtra("intent_string_three", "has_menu");
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        // Without the extra, the course line reads as grade name, a slash, then subject name, and
        // the avatar is loaded as a small circle.
        if (!getIntent().hasExtra("intent_string_three")) {
            binding.tvCoursename.setText(trial.getGradeName() + "/" + trial.getSubjectName());
            ImageLoader.loadSmallCircleImage(this, trial.getStudentAvatar(), binding.head);
            binding.tvStudentname.setText(trial.getStudentName());
        }
    }

    private void submitTime() {
        // The server gets one string combining the two picks, date first, then a space, then time.
        ApiClient.completeTrialApply(trial.getId(), date + " " + time, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog opens when the request starts and is closed in onFinish.
                showMyDialog("设置中...", false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult lzyResponse) {
                if (lzyResponse.isSuccess()) {
                    showToast("设置成功");
                    Intent intent = new Intent();
                    // RESULT_OK with an empty Intent tells the caller only that a time was saved.
                    setResult(Activity.RESULT_OK, intent);

                    // Sent as a broadcast so screens listening for this action can refresh the
                    // entry for this trial id.
                    Intent intentBC = new Intent("refresh_ui_broadcast_action");
                    intentBC.putExtra("intent_string_four", trial.getId());
                    sendBroadcast(intentBC);

                    finish();
                } else {
                    // On failure the server's reason is shown and the screen stays open, so the
                    // user can try again.
                    showToast(lzyResponse.getReason());
                }
            }
        });
    }
}

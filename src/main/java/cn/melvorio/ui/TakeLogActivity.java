/*
 * Shows, as a bottom sheet, the class sessions already arranged for one course on one day, which
 * arrive in the intent with the course. The add button opens an arrange dialog for days that are
 * not past. Confirming it sends the chosen time to the server. A new session is inserted into the
 * sorted list, stored on the day object, and broadcast so other screens can refresh that day's
 * state.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.TakeLogBinding;
import cn.melvorio.binding.TakeLogItemBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.MyDate;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TakeClassLog;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TakeLogActivity extends BaseActivity {
	private TakeLogBinding binding;
	private List<TakeClassLog> logs;
	private CourseInfo course;
	private MyDate date;

	private BindingRecyclerAdapter<TakeClassLog> adapter;
	private AlertDialog dialog;
	private String dateText;
	/**
	 * Indexed by getWeek() - 1, so week values run from 1 (Sunday) to 7. For example, 3 maps to
	 * index 2, which is 周二.
	 */
	private String[] weekNames = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

	@Override
	public int getLayoutId() {
		showStatus = false;
		return R.layout.take_log;
	}

	@Override
	public void initView() {
		binding = (TakeLogBinding) getViewDataBinding();
		course = getIntent().getParcelableExtra("intent_object");
		date = getIntent().getParcelableExtra("intent_object1");
		// A width of -1 is MATCH_PARENT. The height is three quarters of the screen, so 1920 px
		// gives 1440 px, and it sits at the bottom.
		getWindow().setLayout(-1, ScreenUtils.screenHeight * 3 / 4);
		getWindow().setGravity(Gravity.BOTTOM);

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		binding.recycler.setLayoutManager(layoutManager);
		if (logs == null) {
			logs = new ArrayList<>();
		}
		dateText = date.getYear() + "年" + date.getMonth() + "月" + date
				.getDay() + "日" + weekNames[date.getWeek() - 1];
		binding.tvTitle.setText(dateText);
		// Logs are sorted by their natural ordering here and again after each addition, so the
		// list stays ordered.
		logs.addAll(date.getLogs());
		Collections.sort(logs);
	}

	@Override
	public void initListener() {
		binding.ivAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Cleared first so the dialog callbacks never dismiss a dialog left over from an
				// earlier click.
				dialog = null;
				if (!date.isPast()) {//只能安排非以前的日子
					dialog = DialogHelper.showArrangeDialog(TakeLogActivity.this, course.getTitle(), dateText, new DialogHelper.ArrangeListener() {
						@Override
						public void onCancel() {
							if (dialog != null) {
								dialog.dismiss();
							}
						}

						@Override
						public void onConfirm(String time) {
							if (dialog != null) {
								dialog.dismiss();
							}
							//上课
							HashMap params = new HashMap<>();
							// Month and day are joined without zero padding, then a space and the
							// time string chosen in the dialog.
							params.put("classTime", date.getYear() + "-" + date.getMonth() + "-" + date
									.getDay() + " " + time);
							params.put("courseId", course.getId());
							ApiClient.arrangeClasses(params, TakeLogActivity.this, new ResultCallback() {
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
										//安排上课成功
										TakeClassLog log = JsonUtils.parseValue(result.getResult(), TakeClassLog.class);
										if (log != null) {
											logs.add(log);
											Collections.sort(logs);
											adapter.notifyDataSetChanged();
											//发广播,更新日期状态
											date.setLogs(log);
											Intent intent = new Intent("refresh_data_change_broadcast_action");
											intent.putExtra("intent_object", date);
											sendBroadcast(intent);
										}
									} else {
										showToast(result.getReason());
									}
								}
							});
						}
					});
				}
			}
		});
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		adapter = new BindingRecyclerAdapter<TakeClassLog>(logs, R.layout.take_log_item) {
			@Override
			public void bindItem(ViewDataBinding viewDataBinding, TakeClassLog takeClassLog, int position) {
				TakeLogItemBinding binding = (TakeLogItemBinding) viewDataBinding;
				// Status 0 shows the name in red; any other status uses the secondary text colour.
				if (takeClassLog.getStatus() == 0) {
					binding.tvName.setTextColor(getResources().getColor(R.color.text_color_red_sel));
				} else {
					binding.tvName.setTextColor(getResources().getColor(R.color.text_sub_color));
				}
				if (course != null) {
					binding.tvName.setText(course.getTitle());
				}
				// Each row shows the start and end of the session, each passed through
				// DateUtils.formatTime.
				binding.tvTime.setText(DateUtils.formatTime(takeClassLog.getClassTime()) + "-" + DateUtils.formatTime(takeClassLog.getEndTime()));
			}
		};
		binding.recycler.setAdapter(adapter);
	}

	@Override
	public void finish() {
		super.finish();
		// Replaces the default exit transition with the bottom-sheet slide-out, matching the
		// window placed at the bottom in initView.
		overridePendingTransition(0, R.anim.bottom_sheet_out);
	}
}

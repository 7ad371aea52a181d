/*
 * Lets the user ask for leave from one lesson, taken from the CourseTab passed under
 * "intent_object": initData shows its title and class time, and the OK button sends the lesson id
 * with the typed reason through submitLeave.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.LeaveLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ApiClient;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseTab;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.request.base.Request;

/**
 * 请假
 */
public class LeaveActivity extends BaseActivity
{
	private LeaveLayoutBinding binding;
	/**
	 * True from the request's onStart to its onFinish; the OK button ignores taps while it is set,
	 * so the same lesson is not submitted twice at once.
	 */
	private boolean submitting = false;
	private CourseTab courseTab;

	@Override
	public int getLayoutId()
	{
		return R.layout.leave_layout;
	}

	@Override
	public void initView()
	{
		binding = (LeaveLayoutBinding) getViewDataBinding();
		courseTab = getIntent().getParcelableExtra("intent_object");

		binding.titleBar.tvTitle.setText("请假");
	}

	@Override
	public void initListener()
	{
		binding.btnOk.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if (!submitting)
				{
					submitLeave();
				}
			}
		});
	}

	@Override
	public void initData(Bundle bundle)
	{
		binding.tvCourseName.setText(courseTab.getTitle());
		binding.tvStartTime.setText(DateUtils.formatDateTimeWithWeek(courseTab.getClassTime()));
	}

	/**
	 * 提交请假
	 */
	private void submitLeave()
	{
		// The reason text is sent exactly as typed, including an empty string.
		ApiClient.getLeaveRequest(courseTab.getId(), binding.etContent.getText().toString(), this, new ResultCallback()
		{
			@Override
			public void onStart(Request<String, ? extends Request> request)
			{
				super.onStart(request);
				submitting = true;
				showMyDialog("处理中", false);
			}

			@Override
			public void onFinish()
			{
				super.onFinish();
				submitting = false;
				dissMissMydialog();
			}

			@Override
			public void onResponse(JsonResult result)
			{
				// On success a status dialog is shown and closing it ends the screen; on failure
				// the server's reason is toasted and the screen stays open for another try.
				if (result.isSuccess())
				{
					// the timetable reloads its coming lesson
					sendBroadcast(new Intent(Constant.QINGJIA_CAST_ACTION));
					showStatusDialog(0, "请假成功", false, null, new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							dissMissStatusdialog();
							finish();
						}
					});
				} else
				{
					showToast(result.getReason());
				}
			}
		});
	}
}

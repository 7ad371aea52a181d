/*
 * Shows the teacher's certification progress and opens one screen for each of its three parts.
 * Saved certification info is fetched on start and drawn into the rows by showAuthenInfo. The same
 * info object is handed to each part's screen. onActivityResult replaces it with the object that
 * comes back, so every part edits the latest copy.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.TeacherAuthenBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TeacherAuthenInfo;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

public class TeacherAuthenActivity extends BaseActivity implements View.OnClickListener {
	private TeacherAuthenBinding binding;
	private TeacherAuthenInfo info;


	@Override
	public int getLayoutId() {
		return R.layout.acrivity_teacher_authen;
	}

	@Override
	public void initView() {
		binding = (TeacherAuthenBinding) getViewDataBinding();
		binding.titleBar.tvTitle.setText("教师认证");
	}

	@Override
	public void initListener() {
		binding.realnameAuthen.setOnClickListener(this);
		binding.authenVideo.setOnClickListener(this);
		binding.ziliAuthen.setOnClickListener(this);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		ApiClient.getTeacherCertificateInfo(this, new ResultCallback() {
			@Override
			public void onResponse(JsonResult result) {
				if (result.isSuccess()) {
					info = JsonUtils.parseTeacherAuthenInfo(String.valueOf(result.getResult()));
					if (info != null) {
						showAuthenInfo();
					}
				}
			}
		});

	}

	/**
	 * Name and ID number are shown as empty text when missing. Photo rows get the OK icon only
	 * when their photo field is non-empty. A type other than 1 or 2 leaves the type row unchanged.
	 */
	public void showAuthenInfo() {
		binding.nameView.setInfo(StringUtils.nullToEmpty(info.getRealName()));
		binding.identifyView.setInfo(StringUtils.nullToEmpty(info.getIdCard()));
		if (!TextUtils.isEmpty(info.getIdCardFrontPhoto())) {
			binding.certificateUpView.setStatus(R.drawable.status_ok);
		}
		if (info.getType() == 1) {
			binding.certificateTypeView.setInfo("在校大学生");
		} else if (info.getType() == 2) {
			binding.certificateTypeView.setInfo("专职教师");
		}
		if (!TextUtils.isEmpty(info.getCertificatePhoto())) {
			binding.ziliCertificateUpView.setStatus(R.drawable.status_ok);
		}
	}


	@Override
	public void onClick(View v) {
		super.onClick(v);
		// An empty info is created if the fetch hasn't returned or failed, so each part screen
		// always receives an object.
		if (info == null) {
			info = new TeacherAuthenInfo();
		}
		switch (v.getId()) {
			case R.id.realname_authen:
				// AUTHEN_PART1, 2 and 3 are matched in onActivityResult; part 3 changes nothing
				// on screen there.
				goActivityForResult(RealNameAuThenActivity.class, info, 0, Constant.AUTHEN_PART1);
				break;
			case R.id.zili_authen:
				goActivityForResult(ZiliAuthenActivity.class, info, 0, Constant.AUTHEN_PART2);
				break;
			case R.id.authen_video:
				goActivityForResult(UploadVideoActivity.class, info, 0, Constant.AUTHEN_PART3);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked, so any returned intent updates the screen. A null intent
		// leaves everything unchanged and skips the super call.
		if (data != null) {
			info = data.getParcelableExtra("intent_object");
			if (requestCode == Constant.AUTHEN_PART1) {
				binding.nameView.setInfo(info.getRealName());
				binding.identifyView.setInfo(info.getIdCard());
				binding.certificateUpView.setStatus(R.drawable.status_ok);
			}
			if (requestCode == Constant.AUTHEN_PART2) {
				if (info.getType() == 1) {
					binding.certificateTypeView.setInfo("在校大学生");
				} else if (info.getType() == 2) {
					binding.certificateTypeView.setInfo("专职教师");
				}
				binding.ziliCertificateUpView.setStatus(R.drawable.status_ok);
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
}

/*
 * Shows a "sent successfully" screen with a horizontal row of recommended students, filtered by
 * the grade and subject ids passed in the launching intent. The row is filled a page at a time,
 * and the change button replaces it with the next page. initView must run before initData, because
 * initData binds the adapter to the students list created there and loadStudents reads the ids
 * read there. The loading flag is raised and cleared by the request callbacks, so the button
 * cannot start a second request while one is pending.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.HomeStudentItemBinding;
import cn.melvorio.binding.TAcceptSuccessLayoutBinding;
import cn.melvorio.model.HomeFindStudentDto;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TAcceptSuccessActivity extends BaseActivity {
	private TAcceptSuccessLayoutBinding binding;
	private BindingRecyclerAdapter<HomeFindStudentDto> adapter;
	private List<HomeFindStudentDto> students;

	/**
	 * One-based page number sent to the server; it only grows, by one per press of the change
	 * button.
	 */
	private int page = 1;
	/**
	 * Matches the item width divisor in bindItem, so one page of five fills the row exactly.
	 */
	private int pageSize = 5;

	/**
	 * Set in onStart and cleared in onFinish of the request.
	 */
	private boolean loading = false;

	private String gradeId;
	private String subjectId;

	@Override
	public int getLayoutId() {
		return R.layout.t_accept_success_layout;
	}

	@Override
	public void initView() {
		binding = (TAcceptSuccessLayoutBinding) getViewDataBinding();
		binding.mTitleBar.tvTitle.setText("发送成功");
		binding.mRecyclerTuijian.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

		// The adapter keeps this same list instance, so later loads must clear and refill it
		// rather than replace it.
		if (students == null) {
			students = new ArrayList<>();
		}
		gradeId = getIntent().getStringExtra("intent_string_one");
		subjectId = getIntent().getStringExtra("intent_string_two");

	}

	@Override
	public void initListener() {
		binding.mTvChange.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!loading) {
					page++;
					loadStudents();
				}
			}
		});
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		adapter = new BindingRecyclerAdapter<HomeFindStudentDto>(students, R.layout.home_student_item) {
			@Override
			public void bindItem(ViewDataBinding viewDataBinding, final HomeFindStudentDto dto, int position) {
				HomeStudentItemBinding binding = (HomeStudentItemBinding) viewDataBinding;
				// Each item is one fifth of the screen wide; on a 1080 px screen that is 216 px.
				binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.screenWidth / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
				binding.divider.setVisibility(View.GONE);
				ImageLoader.loadSmallCircleImage(TAcceptSuccessActivity.this, dto.getStudentAvatar(), binding.headIv);
				binding.gradeSubText.setText(dto.getGradeName() + "丨" + dto.getSubjectName());
				binding.nameText.setText(dto.getNickName());
				//item点击
				binding.innerRoot.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(TAcceptSuccessActivity.this, StudentDetail.class);
						intent.putExtra("intent_string_one", dto.getStudentId());
						startActivity(intent);
					}
				});
			}
		};
		binding.mRecyclerTuijian.setAdapter(adapter);
		loadStudents();
	}

	/**
	 * Sends the current page, page size and filters. On success it swaps the list contents for the
	 * returned page.
	 */
	private void loadStudents() {
		HashMap<String, String> params = new HashMap<>();
		params.put("page", String.valueOf(page));
		params.put("pageSize", String.valueOf(pageSize));
		params.put("gradeId", gradeId);
		params.put("subjectId", subjectId);

		ApiClient.searchByRole(1, params, this, new ResultCallback() {
			@Override
			public void onStart(Request<String, ? extends Request> request) {
				super.onStart(request);
				loading = true;
			}

			@Override
			public void onResponse(JsonResult result) {
				if (result.isSuccess()) {
					List<HomeFindStudentDto> students = JsonUtils.parseList(result.getDatas(), HomeFindStudentDto.class);
					// A null parse leaves the current row as it was. A parsed empty list clears
					// it.
					if (students != null) {
						TAcceptSuccessActivity.this.students.clear();
						TAcceptSuccessActivity.this.students.addAll(students);
						adapter.notifyDataSetChanged();
					}
					// The hint and change button are only ever made visible here, never hidden, so
					// they stay shown once any page has had students.
					if (TAcceptSuccessActivity.this.students.size() > 0) {
						binding.mTvToast.setVisibility(View.VISIBLE);
						binding.mTvChange.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onFinish() {
				super.onFinish();
				loading = false;
			}
		});
	}
}

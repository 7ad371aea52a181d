/*
 * Shows the result of a successful publish, with a horizontal row of recommended teachers matching
 * the grade and subject ids passed in "intent_string_one" and "intent_string_two". Teachers are
 * fetched five per page into a single list that backs the recycler adapter, and each load replaces
 * the list's contents. The "change" button moves to the next page and reloads, the loading flag
 * keeps requests from overlapping, and tapping a teacher opens TeacherDetail with that teacher's
 * id.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.binding.AgencyTeacherItemBinding;
import cn.melvorio.binding.StuPubSuccessLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.model.HomeFindTeacherDto;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StuPubSuccessActivity extends BaseActivity {
    private StuPubSuccessLayoutBinding binding;
    /**
     * Created once and shared with the adapter, so loads change it in place rather than replacing
     * it.
     */
    private List<HomeFindTeacherDto> teachers;
    private BindingRecyclerAdapter<HomeFindTeacherDto> teacherAdapter;
    private String subjectId;
    private String gradeId;
    /**
     * Starts at 1 and is raised before each "change" request, with no upper bound.
     */
    private int page = 1;
    /**
     * Five per page matches the item width of screenWidth / 5, so one page fills the screen width.
     */
    private int pageSize = 5;
    /**
     * Set in the request's onStart and cleared in onFinish, so while it is true neither initData
     * nor the change button starts another load.
     */
    private boolean loading = false;

    @Override
    public int getLayoutId() {
        return R.layout.stu_pub_success_layout;
    }

    @Override
    public void initView() {
        binding = (StuPubSuccessLayoutBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("发布成功");
        binding.recyclerTuijian.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // Created here so the list already exists when initData hands it to the adapter.
        if (teachers == null) {
            teachers = new ArrayList<>();
        }

        gradeId = getIntent().getStringExtra("intent_string_one");
        subjectId = getIntent().getStringExtra("intent_string_two");
    }

    @Override
    public void initListener() {
        binding.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loading) {
                    // The page number rises even when the next page turns out empty.
                    page++;
                    loadTeachers();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        teacherAdapter = new BindingRecyclerAdapter<HomeFindTeacherDto>(teachers, R.layout.agency_teacher_item) {
            @Override
            public void bindItem(ViewDataBinding binding, final HomeFindTeacherDto item, int position) {
                final AgencyTeacherItemBinding teacherItemBinding = (AgencyTeacherItemBinding) binding;

                // Each item is a fifth of the screen wide, e.g. 216 px on a 1080 px screen.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenUtils.screenWidth / 5, ViewGroup.LayoutParams.WRAP_CONTENT);
                teacherItemBinding.getRoot().setLayoutParams(params);
                teacherItemBinding.divider.setVisibility(View.GONE);
                ImageLoader.loadSmallCircleImage(StuPubSuccessActivity.this, item.getAvatar(), teacherItemBinding.headIv);
                ImageLoader.loadImage(StuPubSuccessActivity.this, item.getRankIcon(), teacherItemBinding.rankIv);

                teacherItemBinding.nameText.setText(item.getRealName());
                // The subtitle reads as the grade scope and subject name joined by "|".
                teacherItemBinding.courseNumText.setText(item.getGradeScope() + "|" + item.getSubjectName());

                teacherItemBinding.root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(StuPubSuccessActivity.this, TeacherDetail.class);
                        intent.putExtra("intent_string_one", item.getTeacherId());
                        startActivity(intent);
                    }
                });
            }
        };

        binding.recyclerTuijian.setAdapter(teacherAdapter);

        if (!loading) {
            loadTeachers();
        }
    }

    private void loadTeachers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // Either id can be null when its extra was not passed.
        params.put("gradeId", gradeId);
        params.put("subjectId", subjectId);

        ApiClient.searchByRole(0, params, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loading = false;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    List<HomeFindTeacherDto> homeFindTeacherDtos = JsonUtils.parseList(result.getDatas(), HomeFindTeacherDto.class);

                    // A null parse result leaves the current teachers shown. An empty list clears
                    // them but leaves the tip and change button as they were.
                    if (homeFindTeacherDtos != null) {
                        teachers.clear();
                        teachers.addAll(homeFindTeacherDtos);
                        teacherAdapter.notifyDataSetChanged();
                    }

                    // The tip and the change button appear only once a non-empty page has arrived.
                    if (teachers.size() > 0) {
                        binding.tvToast.setVisibility(View.VISIBLE);
                        binding.tvChange.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}

/*
 * Lets a teacher tick the grades they teach from the full list fetched from the server, then save
 * the choice. selectedGrades maps grade id to grade, is seeded in initData from the cached
 * teacherGrades of the shared base info, and is read and toggled by the grid adapter as cells are
 * tapped. loadGrades fills the grades list after the adapter is attached, so the grid starts empty
 * and redraws when the list arrives. Saving sends the selected ids and, on success, stores the
 * selected grades back into base info, caches it and closes.
 */
package cn.melvorio.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.SetGradeLayoutBinding;
import cn.melvorio.binding.SexItemBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.db.GradeInfo;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.RealmDao;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SetGradeActivity extends BaseActivity {
    private SetGradeLayoutBinding binding;
    private BindingRecyclerAdapter<GradeInfo> adapter;
    /**
     * Keyed by grade id so a grade can be toggled with containsKey, put and remove; cached grades
     * enter under getGradeId() while tapped grades use getId(), so a cached grade shows as ticked
     * only when both return the same id.
     */
    private HashMap<String, GradeInfo> selectedGrades;
    private List<GradeInfo> grades;

    @Override
    public int getLayoutId() {
        return R.layout.set_grade_layout;
    }

    @Override
    public void initView() {
        binding = (SetGradeLayoutBinding) getViewDataBinding();
        binding.titleBar.tvRight.setText("保存");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvTitle.setText("设置授课年级");
        // Both collections must exist before initData, which seeds selectedGrades and hands grades
        // to the adapter.
        if (selectedGrades == null) {
            selectedGrades = new HashMap<>();
        }
        if (grades == null) {
            grades = new ArrayList<>();
        }
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final List<GradeInfo> gradeList = new ArrayList<GradeInfo>();
                // selected grade ids are sent as a comma-separated list
                StringBuffer ids = new StringBuffer();
                // HashMap order is unspecified, so the ids come out in no fixed order and each one
                // is followed by a comma: selecting ids 3 and 7 sends "3,7," or "7,3,", and an
                // empty selection sends an empty string.
                for (Map.Entry<String, GradeInfo> entry : selectedGrades.entrySet()) {
                    ids.append(entry.getKey() + ",");
                    // Copies the key into gradeId so the saved list carries its ids in
                    // getGradeId(), the field initData reads to rebuild the map next time.
                    entry.getValue().setGradeId(entry.getKey());
                    gradeList.add(entry.getValue());
                }
                ApiClient.updateTeacherGrades(ids.toString(), SetGradeActivity.this, new ResultCallback() {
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
                    public void onResponse(JsonResult lzyResponse) {
                        if (lzyResponse.isSuccess()) {
                            // The local cache is updated and the screen closed only when shared
                            // base info exists; otherwise the screen stays open after a successful
                            // save.
                            if (Constant.baseInfo != null) {
                                // gradeList was built when Save was tapped, so taps made while the
                                // request runs don't change what is stored.
                                Constant.baseInfo.teacherGrades = gradeList;
                                RealmDao.cacheBaseInfo();
                                finish();
                            }
                        } else {
                            showToast(lzyResponse.getReason());
                        }
                    }
                });
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (Constant.baseInfo != null) {
            List<GradeInfo> list = Constant.baseInfo.teacherGrades;
            if (list != null) {
                for (GradeInfo grade : list) {
                    selectedGrades.put(grade.getGradeId(), grade);
                }
            }
        }
        adapter = new BindingRecyclerAdapter<GradeInfo>(grades, R.layout.sex_item) {
            @Override
            public void bindItem(ViewDataBinding binding, final GradeInfo item, int position) {
                final SexItemBinding sexBinding = (SexItemBinding) binding;
                // Width fills the grid column and height wraps the label.
                sexBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                if (item != null) {
                    sexBinding.text.setText(item.getName());
                    // Ticks are taken from selectedGrades on every bind, so recycled cells show
                    // the state of the grade they now hold.
                    if (selectedGrades.containsKey(item.getId())) {
                        sexBinding.checkBox.setChecked(true);
                    } else {
                        sexBinding.checkBox.setChecked(false);
                    }
                    sexBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!selectedGrades.containsKey(item.getId())) {
                                selectedGrades.put(item.getId(), item);
                                // Only this cell's checkbox is toggled directly instead of
                                // rebinding the grid, since no other cell's state changes.
                                sexBinding.checkBox.setChecked(true);
                            } else {
                                selectedGrades.remove(item.getId());
                                sexBinding.checkBox.setChecked(false);
                            }
                        }
                    });
                }
            }
        };
        binding.recycler.setAdapter(adapter);
        // Called after setAdapter so the adapter exists when the response calls
        // notifyDataSetChanged.
        loadGrades();
    }

    private void loadGrades() {
        ApiClient.getAllGrades(this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult lzyResponse) {
                if (lzyResponse.isSuccess()) {
                    // The raw result is turned into a string with String.valueOf before JsonUtils
                    // parses it into grades.
                    List<GradeInfo> gradeInfos = JsonUtils.parseGradeInfos(String.valueOf(lzyResponse.getResult()));
                    // A null or empty parse result leaves the grid as it is; otherwise the grades
                    // are appended to the list the adapter shares.
                    if (gradeInfos != null && gradeInfos.size() > 0) {
                        grades.addAll(gradeInfos);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}

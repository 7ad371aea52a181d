/*
 * Paged list of study materials fetched from ApiClient.getEliteMaterialPages, filterable by grade
 * and subject from a right-side drawer. Paging state (page, loading) and filter state
 * (selectedGrade, selectedSubject) are shared fields: refresh resets page to 1, load-more
 * increments it, and every request sends the current filters. initView must run before initData,
 * since initData fills the grade and subject lists that initView creates and then starts the first
 * refresh. Tapping a row opens PreviewActivity with that item's title and id.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.binding.FilterItemBinding;
import cn.melvorio.binding.SchoolDataLayoutBinding;
import cn.melvorio.binding.SchoolDataListBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.SchoolData;
import cn.melvorio.v2.activity.PreviewActivity;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.imagepicker.d.c_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SchoolDataActivity extends BaseActivity {
    private SchoolDataListBinding binding;
    private BindingRecyclerAdapter<SchoolData> schoolAdapter;
    private List<SchoolData> schoolDataList;
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Fixed number of items requested per page.
     */
    private int pageSize = 20;
    /**
     * True from a request's onStart to its onFinish; refresh and load-more are ignored meanwhile
     * so requests never overlap.
     */
    private boolean loading = false;
    private BindingRecyclerAdapter<String> gradeAdapter;
    private BindingRecyclerAdapter<String> subjectAdapter;
    private List<String> gradeList;
    private List<String> subjectList;
    /**
     * An empty string means no filter and is sent as an empty value.
     */
    private String selectedGrade = "";
    private String selectedSubject = "";

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.school_data_list;
    }

    @Override
    public void initView() {
        binding = (SchoolDataListBinding) getViewDataBinding();
        c_2.a(this, binding.drawerLayout, getResources().getColor(R.color.colorPrimary), 0);
        //筛选区域宽度
        binding.fiterSchoolLayout.rootLayout.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtils.screenWidth * 4 / 5, ViewGroup.LayoutParams.MATCH_PARENT));
        //标题栏
        binding.titleBar.tvRight.setText("筛选");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvTitle.setText("名校学习资料");
        //列表设置
        binding.recycler.setArrowImageView(R.drawable.divider_drawable_no);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        //筛选
        binding.fiterSchoolLayout.recyclerGrade.setLayoutManager(new GridLayoutManager(this, 3));
        binding.fiterSchoolLayout.recyclerSubject.setLayoutManager(new GridLayoutManager(this, 3));
        if (schoolDataList == null) {
            schoolDataList = new ArrayList<>();
        }
        if (gradeList == null) {
            gradeList = new ArrayList<>();
        }
        if (subjectList == null) {
            subjectList = new ArrayList<>();
        }
        // Backed by schoolDataList, so loadSchoolData mutates that list and then calls
        // notifyDataSetChanged.
        schoolAdapter = new BindingRecyclerAdapter<SchoolData>(schoolDataList, R.layout.school_data_layout) {
            @Override
            public void bindItem(ViewDataBinding viewBinding, final SchoolData item, int position) {
                SchoolDataLayoutBinding itemBinding = (SchoolDataLayoutBinding) viewBinding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.tvTitle.setText(item.getTitle());
                itemBinding.tvDownload.setText(item.getDownload() + "");
                // Shows subject and exam joined by a hyphen, for example "Math-Final".
                itemBinding.tvSubGrade.setText(item.getSubject() + "-" + item.getExam());
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Title goes under "intent_string_two" and id under "intent_string_one".
                        Intent intent = new Intent(SchoolDataActivity.this, PreviewActivity.class);
                        intent.putExtra("intent_string_two",item.getTitle());
                        intent.putExtra("intent_string_one",item.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        binding.recycler.setAdapter(schoolAdapter);

    }


    @Override
    public void initListener() {
        binding.recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (!loading) {
                    // A refresh always restarts from page 1, so the response replaces the list.
                    page = 1;
                    loadSchoolData();
                }
            }

            @Override
            public void onLoadMore() {
                if (!loading) {
                    // Incremented before the request; onError and a failed result roll it back.
                    page++;
                    loadSchoolData();
                }
            }
        });
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.drawerLayout.openDrawer(Gravity.RIGHT, true);
            }
        });
        binding.fiterSchoolLayout.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both selections and redraws the grids unchecked; no reload happens until
                // OK is pressed.
                selectedGrade = "";
                selectedSubject = "";
                gradeAdapter.notifyDataSetChanged();
                subjectAdapter.notifyDataSetChanged();
            }
        });
        binding.fiterSchoolLayout.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                    binding.drawerLayout.closeDrawer(Gravity.RIGHT, true);
                }
                // Reloads through the refresh path, which starts at page 1 with the current
                // filters.
                binding.recycler.refresh();
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Filter options come from string-array resources.
        gradeList.addAll(Arrays.asList(getResources().getStringArray(R.array.school_data_grades)));
        subjectList.addAll(Arrays.asList(getResources().getStringArray(R.array.school_data_subjects)));
        gradeAdapter = new BindingRecyclerAdapter<String>(gradeList, R.layout.fiter_item) {
            @Override
            public void bindItem(ViewDataBinding viewBinding, final String item, int position) {
                FilterItemBinding itemBinding = (FilterItemBinding) viewBinding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.tvText.setText(item);
                // Case-insensitive match; with an empty selection no non-empty item is checked.
                if (selectedGrade.equalsIgnoreCase(item)) {
                    itemBinding.checkBox.setChecked(true);
                } else {
                    itemBinding.checkBox.setChecked(false);
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single choice: tapping another item replaces the value, tapping the same
                        // one keeps it, and rebinding the grid moves the check mark.
                        selectedGrade = item;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        subjectAdapter = new BindingRecyclerAdapter<String>(subjectList, R.layout.fiter_item) {
            @Override
            public void bindItem(ViewDataBinding viewBinding, final String item, int position) {
                FilterItemBinding itemBinding = (FilterItemBinding) viewBinding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.tvText.setText(item);
                if (selectedSubject.equalsIgnoreCase(item)) {
                    itemBinding.checkBox.setChecked(true);
                } else {
                    itemBinding.checkBox.setChecked(false);
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedSubject = item;
                        notifyDataSetChanged();
                    }
                });
            }
        };
        binding.fiterSchoolLayout.recyclerGrade.setAdapter(gradeAdapter);
        binding.fiterSchoolLayout.recyclerSubject.setAdapter(subjectAdapter);
        binding.recycler.refresh();

    }

    @Override
    public void onBackPressed() {
        // Back closes an open filter drawer before leaving the screen.
        if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            binding.drawerLayout.closeDrawer(Gravity.RIGHT, true);
        } else {
            super.onBackPressed();
        }
    }


    private void loadSchoolData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("exam", selectedGrade);
        params.put("subject", selectedSubject);
        ApiClient.getEliteMaterialPages(params, this, new ResultCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed load of page 3 returns page to 2, so the next load-more asks for 3
                // again; page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loading = false;
                // Both completions are called because this callback serves refresh and load-more
                // alike.
                binding.recycler.refreshComplete();
                binding.recycler.loadMoreComplete();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // A null parse result leaves the current items untouched.
                    List<SchoolData> list = JsonUtils.parseList(result.getDatas(), SchoolData.class);
                    if (list != null) {
                        // Page 1 replaces the list; later pages append.
                        if (page == 1) {
                            schoolDataList.clear();
                        }
                        schoolDataList.addAll(list);
                        schoolAdapter.notifyDataSetChanged();
                    }
                    if (schoolDataList.size() == 0) {
                        // An empty list passes status 3 to loadView; otherwise loadView is hidden.
                        binding.loadView.setStaus(3);
                    } else {
                        binding.loadView.setVisibility(View.GONE);
                    }
                    // With total 45 and 20 per page, load-more stays on after 20 and 40 items and
                    // turns off at 45.
                    if (result.getTotal() > schoolDataList.size()) {
                        binding.recycler.setLoadingMoreEnabled(true);
                    } else {
                        binding.recycler.setLoadingMoreEnabled(false);
                    }
                } else {
                    // On a failed result the reason is shown and the page rolls back as in
                    // onError; the list keeps its current items.
                    showToast(result.getReason());
                    if (page > 1) {
                        page--;
                    }
                }
            }
        });
    }
}

/*
 * Lets the user fill in a numbered list of lesson titles and hands the list back to the caller as
 * the activity result. Entries passed in through the intent seed the list, and a count from the
 * intent caps how many more entries can be added. The OK button either appends a new entry or,
 * after a row tap has set selectedPosition, rewrites that row's title. The title-bar right button
 * returns the whole list. initData relies on initView having already set binding and courseList,
 * and the adapter wraps that same list, so every change reaches the screen through notify calls.
 */
package cn.melvorio.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.CourseCatalogBinding;
import cn.melvorio.binding.CourseCatalogItemBinding;
import cn.melvorio.model.TakeClassLogNew;
import cn.melvorio.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置目录
 */
public class CourseCatalogActivity extends BaseActivity {
    /**
     * Set in initView; every listener and the adapter's row click handler reach the screen's views
     * through it.
     */
    private CourseCatalogBinding binding;
    //课程目录
    private List<TakeClassLogNew> courseList;
    private BindingRecyclerAdapter<TakeClassLogNew> adapter;
    /**
     * Twice the number of entries allowed; every remaining-slot check halves it with integer
     * division, so an odd value loses its last half slot.
     */
    private int totalCount;
    //选中的position
    private int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.course_catalog;
    }

    @Override
    public void initView() {
        // The cast assumes R.layout.course_catalog is the layout getLayoutId supplies, so its
        // generated binding class is CourseCatalogBinding.
        binding = (CourseCatalogBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("设置目录");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        // Defaults to 0 when the extra is absent, which leaves room only for the entries passed
        // in, so nothing more can be added.
        totalCount = getIntent().getIntExtra("intent_string_one", 0);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        if (courseList == null) {
            courseList = new ArrayList<>();
        }
        // The cast is unchecked; a null extra just leaves the list empty. Example: an int extra of
        // 6 and one passed entry give totalCount 6 + 2 = 8, so 8 / 2 - 1 = 3 slots remain.
        List<TakeClassLogNew> takeClassLogNewList = (List<TakeClassLogNew>) getIntent().getSerializableExtra("intent_object");
        if (takeClassLogNewList != null) {
            courseList.addAll(takeClassLogNewList);
        }
        // the caller passes the lessons still free; counted with the entries it passed in, the
        // slots left below are totalCount / 2 - courseList.size()
        totalCount += courseList.size() * 2;
    }

    @Override
    public void initListener() {
        binding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read once and shared by both branches; an edit and an add both refuse an empty
                // title before touching the list.
                String title = binding.etTitle.getText().toString();
                // A row was clicked, so OK rewrites that entry instead of adding one; an empty
                // title is refused.
                if (selectedPosition != -1) {
                    if (TextUtils.isEmpty(title)) {
                        showToast("请填写课题");
                        return;
                    }
                    // Edit mode changes only the title, so the list size, the slot count in
                    // tvCount and the lesson's index all stay the same.
                    TakeClassLogNew log = courseList.get(selectedPosition);
                    if (log != null) {
                        log.setCourseDetail(binding.etTitle.getText().toString());
                    }
                    adapter.notifyItemChanged(selectedPosition);
                    binding.etTitle.setText("");
                    // After an edit the prompt goes back to the next free lesson number, or is
                    // cleared when no slots remain.
                    if (totalCount / 2 - courseList.size() > 0) {
                        binding.tvTimes.setText("第" + StringUtils.intToChinese(courseList.size() + 1) + "次课");
                    } else {
                        binding.tvTimes.setText("");
                    }
                    // Resetting to -1 puts OK back into add mode for the next click.
                    selectedPosition = -1;
                } else {
                    // The remaining count is read back from tvCount, which initData and each add
                    // keep in step with the list, so the text must always parse as an integer.
                    if (Integer.parseInt(binding.tvCount.getText().toString()) > 0) {
                        if (TextUtils.isEmpty(title)) {
                            showToast("请填写课题");
                        } else {
                            TakeClassLogNew takeClassLogNew = new TakeClassLogNew();
                            // Indexes are 1-based and follow list order, so the new entry with 2
                            // entries already present becomes lesson 3.
                            takeClassLogNew.setCourseTimeIndex(courseList.size() + 1);
                            takeClassLogNew.setCourseDetail(binding.etTitle.getText().toString());
                            courseList.add(takeClassLogNew);
                            adapter.notifyItemInserted(courseList.size() - 1);
                            if (totalCount / 2 - courseList.size() > 0) {
                                binding.tvTimes.setText("第" + StringUtils.intToChinese(courseList.size() + 1) + "次课:");
                            } else {
                                binding.tvTimes.setText("");
                            }

                            binding.etTitle.setText("");
                            // With 8 slots in totalCount and 4 entries after this add, the label
                            // shows 0 and the next add attempt only shows the finished toast.
                            binding.tvCount.setText(String.valueOf(totalCount / 2 - courseList.size()));
                        }
                    } else {
                        showToast("课程目录已填写完成");
                    }

                }
            }
        });
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The list itself goes back under "intent_object"; the cast holds because
                // courseList is the ArrayList created in initView.
                intent.putExtra("intent_object", (Serializable) courseList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each row shows one TakeClassLogNew from courseList, bound through the
        // course_catalog_item layout.
        adapter = new BindingRecyclerAdapter<TakeClassLogNew>(courseList, R.layout.course_catalog_item) {
            @Override
            public void bindItem(ViewDataBinding viewDataBinding, final TakeClassLogNew log, final int position) {
                final CourseCatalogItemBinding itemBinding = (CourseCatalogItemBinding) viewDataBinding;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The divider line is hidden on the first row only, so lines appear only between
                // entries.
                if (position == 0) {
                    itemBinding.viewLine.setVisibility(View.GONE);
                } else {
                    itemBinding.viewLine.setVisibility(View.VISIBLE);
                }
                // Only rows with a title get a label and a click handler; a row with an empty
                // detail gets neither and cannot be picked for editing.
                if (!TextUtils.isEmpty(log.getCourseDetail())) {
                    itemBinding.tvTimes.setText("第" + StringUtils.intToChinese(log.getCourseTimeIndex()) + "次课");
                    itemBinding.tvName.setText(log.getCourseDetail());
                    itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.tvTimes.setText("第" + StringUtils.intToChinese(log.getCourseTimeIndex()) + "次课");
                            binding.etTitle.setText(log.getCourseDetail());
                            binding.etTitle.setSelection(log.getCourseDetail().length());  //将光标移至文字末尾
                            // The position captured at bind time becomes the target of the next OK
                            // click.
                            selectedPosition = position;
                        }
                    });
                }
            }
        };
        binding.recycler.setAdapter(adapter);
        //处理int/int返回int
        binding.tvCount.setText(String.valueOf(totalCount / 2 - courseList.size()));
        // The prompt names the next lesson after those passed in, e.g. "第三次课" when two entries
        // exist.
        binding.tvTimes.setText("第" + StringUtils.intToChinese(courseList.size() + 1) + "次课");
    }
}

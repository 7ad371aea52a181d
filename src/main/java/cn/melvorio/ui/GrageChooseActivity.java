/*
 * Lists grades from RealmDao and returns the tapped one to the caller. The grade whose id matches
 * the "grade_id" bundle value, ignoring case, is moved to the top and marked as chosen, so it is
 * drawn with its lines and status label. Tapping any row sets RESULT_OK with that grade in
 * "intent_object" and closes the screen.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.View.OnClickListener;

import cn.melvorio.R;
import cn.melvorio.binding.DistrictItemContentBinding;
import cn.melvorio.binding.ActivityGradeBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.util.RealmDao;
import cn.melvorio.model.db.GradeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName：GrageChooseActivity
 * Use：年级选择
 */

public class GrageChooseActivity extends BaseActivity {
    private ActivityGradeBinding binding;
    private List<GradeInfo> grades;
    private BindingRecyclerAdapter<GradeInfo> gradeAdapter;
    /**
     * Id of the caller's current grade, read from the bundle in initView.
     */
    private String gradeId = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_grade_layout;
    }

    @Override
    public void initView() {
        binding = (ActivityGradeBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("年级");
        binding.gradeRecycler.setLayoutManager(new LinearLayoutManager(this));
        gradeId = getBundle().getString("grade_id","");
        // An empty placeholder until initData replaces it with the loaded list.
        if (grades == null) {
            grades = new ArrayList<>();
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle bundle) {
        grades = RealmDao.getGrades();
        GradeInfo currenGrade = null;
        int currenGradePosition = -1;
        // A linear scan that stops at the first match; with no match the position stays -1 and the
        // list order is left as loaded.
        for (int i = 0; i < grades.size(); i++) {
            GradeInfo gradeInfo = grades.get(i);
            if (gradeInfo.getId().equalsIgnoreCase(gradeId)) {
                currenGradePosition = i;
                currenGrade = gradeInfo;
                break;
            }
        }
        if (currenGradePosition != -1 && currenGrade != null) {
            // Removing and then inserting at 0 moves the match to the front. For example, a match
            // at index 3 gives the order 3, 0, 1, 2, and so on by old index.
            grades.remove(currenGradePosition);
            grades.add(0, currenGrade);
            currenGrade.setIschoose(true);
        }
        gradeAdapter = new BindingRecyclerAdapter<GradeInfo>(grades, R.layout.district_item_content) { //年级选择
            @Override
            public void bindItem(ViewDataBinding binding, final GradeInfo grade, int posotion) {
                final DistrictItemContentBinding gradeBinding = (DistrictItemContentBinding) binding;
                gradeBinding.tvContent.setText(grade.getName());
                // Both branches set every view they toggle, so a recycled row never keeps another
                // grade's chosen styling.
                if (grade.ischoose()) {
                    gradeBinding.topLine.setVisibility(View.VISIBLE);
                    gradeBinding.bottomLine.setVisibility(View.VISIBLE);
                    gradeBinding.tvStatus.setText("已选年级");
                    gradeBinding.tvStatus.setVisibility(View.VISIBLE);
                } else {
                    gradeBinding.topLine.setVisibility(View.GONE);
                    gradeBinding.bottomLine.setVisibility(View.GONE);
                    gradeBinding.tvStatus.setVisibility(View.GONE);
                }
                gradeBinding.getRoot().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // The caller reads the selected grade from "intent_object" in its activity
                        // result.
                        intent.putExtra("intent_object", grade);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
            }
        };
        binding.gradeRecycler.setAdapter(gradeAdapter);
    }
}

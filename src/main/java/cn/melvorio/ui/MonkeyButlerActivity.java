/*
 * Shows a two-column grid of menu tiles, each of which opens another screen by class name when
 * tapped. initView prepares the grid, and initData builds the adapter from MenuProvider's list and
 * attaches it. A tap resolves the target screen from the item. One special entry picks its
 * destination from the user's role in Constant.UUROLE.
 */
package cn.melvorio.ui;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.ActivityMonkeyButlerBinding;
import cn.melvorio.binding.HoubaoItemBinding;
import cn.melvorio.customview.ItemDividerDecoration;
import cn.melvorio.model.Constant;
import cn.melvorio.model.ItemMenu;
import cn.melvorio.util.MenuProvider;
import cn.melvorio.util.ScreenUtils;

/**
 * 猴管家
 */

public class MonkeyButlerActivity extends BaseActivity {

    private ActivityMonkeyButlerBinding binding;
    private BindingRecyclerAdapter<ItemMenu> menuAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_monkey_butler;
    }

    @Override
    public void initView() {
        binding = (ActivityMonkeyButlerBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("猴管家");
        binding.recyclerBulter.setLayoutManager(new GridLayoutManager(this,2));
        binding.recyclerBulter.addItemDecoration(new ItemDividerDecoration(this));
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        menuAdapter = new BindingRecyclerAdapter<ItemMenu>(MenuProvider.getMonkeyButlerMenus(this), R.layout.houbao_item) {
            @Override
            public void bindItem(ViewDataBinding viewBindging, final ItemMenu item, int position) {
                HoubaoItemBinding binding = (HoubaoItemBinding) viewBindging;
                // Each tile is forced square at half the screen width to match the two columns, so
                // a 1080 px screen gives 540 x 540 px tiles.
                binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils.screenWidth / 2, ScreenUtils.screenWidth / 2));
                binding.itemNameText.setText(item.getText());
                binding.iconImage.setImageResource(item.getIcon());
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Items with an empty or null class name do nothing when tapped.
                        if (!TextUtils.isEmpty(item.getClassName())) {
                            // The coursework entry is never opened by this name. It is matched
                            // ignoring case and replaced by the teacher list when Constant.UUROLE
                            // is 1, or by the student list otherwise.
                            if (item.getClassName().equalsIgnoreCase("cn.melvorio.ui.coursework")) {
                                if (Constant.UUROLE == 1) {
                                    //老师
                                    goActivity("cn.melvorio.ui.TCourseWorkListActivity");
                                } else {
                                    //学生
                                    goActivity("cn.melvorio.ui.SCourseWorkListActivity");
                                }
                            } else {
                                // Every other item's class name is passed to goActivity exactly as
                                // MenuProvider supplied it.
                                goActivity(item.getClassName());
                            }
                        }
                    }
                });

            }
        };
        binding.recyclerBulter.setAdapter(menuAdapter);

    }
}

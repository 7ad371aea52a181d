/*
 * Lets the user pick teaching styles from a two-column checkbox grid and add one free-text entry,
 * all collected in the styles map keyed by dictionary key. The grid is built on the shared
 * Constant.teacherstyles list. initView picks one of two modes: when the intent carries
 * intent_string_three, the title button hands the map back to the caller as the activity result.
 * Otherwise the title comes from the bundle and the button sends the map to the server through
 * saveStyles. If the shared list is empty when data is set up, it is fetched once and the grid is
 * refreshed in place.
 */
package cn.melvorio.ui;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.PersonalStyleBinding;
import cn.melvorio.binding.PersonalStyleItemBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.DictItem;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.StyleItem;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.RealmDao;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人风格
 */
public class PersonalStyleActivity extends BaseActivity {

    private PersonalStyleBinding binding;
    private BindingRecyclerAdapter<DictItem> adapter;
    /**
     * Selected styles, mapping dictionary key to display value. The adapter reads it to set each
     * checkbox and row clicks add or remove entries, so it must exist before any row binds.
     */
    private HashMap<String, String> styles;
    private String title;
    /**
     * Set only in initView; decides whether the title button returns the selection or saves it to
     * the server.
     */
    private boolean forRequirement = false;

    @Override
    public int getLayoutId() {
        return R.layout.personal_style;
    }

    @Override
    public void initView() {
        binding = (PersonalStyleBinding) getViewDataBinding();
        if (null == styles) {
            styles = new HashMap<>();
        }
        // Requirement mode replaces the empty map with the one passed in intent_object, so the
        // caller's earlier choices show as checked.
        if (getIntent().hasExtra("intent_string_three")) {
            forRequirement = true;
            binding.titleBar.tvTitle.setText("对老师的要求");
            binding.titleBar.tvRight.setText("确定");
            styles = (HashMap<String, String>) getIntent().getSerializableExtra("intent_object");
        } else {
            title = getBundle().getString("intent_title");
            binding.titleBar.tvTitle.setText(title);
        }
        // The right button is shown in both modes; only its click behaviour differs.
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.itemRecycler.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forRequirement) {
                    // The free-text field may still hold focus here, so the keyboard is closed
                    // before the result is set and the screen finishes.
                    KeyboardUtil.hideKeyboard(binding.getRoot());
                    if (!TextUtils.isEmpty(binding.itemEt.getText().toString())) {
                        //如个自定义不为空
                        styles.put("", binding.itemEt.getText().toString());
                    }
                    Intent intent = new Intent();
                    intent.putExtra("intent_object", styles);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    saveStyles();
                }
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化适配器
        adapter = new BindingRecyclerAdapter<DictItem>(Constant.teacherstyles, R.layout.persnonal_style_item) {
            @Override
            public void bindItem(ViewDataBinding binding, final DictItem item, int position) {
                // Both branches below set the check state, so the box always mirrors the map,
                // whatever state the row view had before.
                final PersonalStyleItemBinding itemBinding = (PersonalStyleItemBinding) binding;
                itemBinding.checkBox.setText(item.getDictValue());
                if (styles.containsKey(item.getDictKey())) {
                    itemBinding.checkBox.setChecked(true);
                } else {
                    itemBinding.checkBox.setChecked(false);
                }
                // A click anywhere on the row toggles the map entry and the box together; nothing
                // is sent until the title button is pressed.
                itemBinding.getRoot().setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (styles.containsKey(item.getDictKey())) {
                            //已选中则取消选中
                            styles.remove(item.getDictKey());
                            itemBinding.checkBox.setChecked(false);
                        } else {
                            styles.put(item.getDictKey(), item.getDictValue());
                            itemBinding.checkBox.setChecked(true);
                        }
                    }
                });
            }
        };
        binding.itemRecycler.setAdapter(adapter);
        if (Constant.teacherstyles.size() <= 0) {
            //如果集合数据为空，重新加载一次
            ApiClient.getDictByCode("teach_style", this, new ResultCallback() {
                @Override
                public void onResponse(JsonResult result) {
                    if (result.isSuccess()) {
                        // The parsed items replace the contents of the shared list in place. It is
                        // the same list object the adapter was built with, so notifyDataSetChanged
                        // is enough to show them.
                        List<DictItem> dicts = JsonUtils.parseDictItems(String.valueOf(result.getResult()));
                        Constant.teacherstyles.clear();
                        Constant.teacherstyles.addAll(dicts);
                        adapter.notifyDataSetChanged();
                    } else {
                        // On failure the server's reason is shown and the grid stays empty.
                        showToast(result.getReason());
                    }
                }
            });
        }
    }

    //上传数据到服务器
    private void saveStyles() {
        if (!TextUtils.isEmpty(binding.itemEt.getText().toString())) {
            //如个自定义不为空
            styles.put("", binding.itemEt.getText().toString());
        }
        // The whole map, including any free text, is serialised to JSON as one request; a progress
        // dialog covers it from onStart to onFinish.
        ApiClient.updateTeacherStyle(JSON.toJSONString(styles), this, new ResultCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("保存中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }
            @Override
            public void onResponse(JsonResult result) {
                // On success the map becomes a list of StyleItem entries that replaces
                // teacherStyles in the shared base info. That info is then cached locally and
                // flagged for refresh before the screen closes.
                if (result.isSuccess()) {
                    List<StyleItem> styleItems = new ArrayList<>();
                    for (Map.Entry<String, String> entry : styles.entrySet()) {
                        StyleItem styleItem = new StyleItem();
                        styleItem.styleId = entry.getKey();
                        styleItem.styleValue = entry.getValue();
                        styleItems.add(styleItem);
                    }
                    Constant.baseInfo.teacherStyles = styleItems;
                    RealmDao.cacheBaseInfo();
                    Constant.needRefresh = true;
                    finish();
                } else {
                    // On failure the screen stays open with the selection intact, so the user can
                    // retry.
                    showToast(result.getReason());
                }
            }
        });
    }
}

/*
 * Lets the user pick a textbook version from a two-column grid, or type a custom one, and returns
 * the choice to the caller. The grid is backed by the shared static Constant.bookversions list,
 * and the "book_version" dictionary is fetched only while that list is empty. A tap on an item and
 * typed text each clear the other: a tap empties the text field, and typing blanks selectedKey.
 * The confirm button returns the value under "intent_string_one" and the key under
 * "intent_string_two", the same extra the starting key is read from.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.binding.ChooseBookversionBinding;
import cn.melvorio.binding.SexItemBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.DictItem;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import java.util.List;

/**
 * 选择教材版本
 */
public class ChooseBookVersion extends BaseActivity {
    private ChooseBookversionBinding binding;
    private BindingRecyclerAdapter<DictItem> bookVersionAdapter;
    /**
     * Key of the ticked item. An empty string means typed text wins and no box is ticked.
     */
    private String selectedKey;
    private String selectedValue;

    @Override
    public int getLayoutId() {
        return R.layout.choose_bookversion;
    }

    @Override
    public void initView() {
        binding = (ChooseBookversionBinding) getViewDataBinding();
        // The incoming key decides which item starts ticked, because bindItem compares against it
        // with equalsIgnoreCase on every bind.
        selectedKey = getIntent().getStringExtra("intent_string_two");
        binding.titleBar.tvRight.setText("确定");
        binding.titleBar.tvTitle.setText("教材版本");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter wraps the shared list itself, so when the callback below fills that list, a
        // notify is enough to show the items.
        bookVersionAdapter = new BindingRecyclerAdapter<DictItem>(Constant.bookversions, R.layout.sex_item) {
            @Override
            public void bindItem(ViewDataBinding binding, final DictItem item, final int posit) {
                SexItemBinding sexItemBinding = (SexItemBinding) binding;
                sexItemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                sexItemBinding.text.setText(item.getDictValue());
                if (selectedKey.equalsIgnoreCase(item.getDictKey()))
                    sexItemBinding.checkBox.setChecked(true);
                else
                    sexItemBinding.checkBox.setChecked(false);
                sexItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedKey = item.getDictKey();
                        selectedValue = item.getDictValue();
                        // Clearing the text fires afterTextChanged with an empty string, which
                        // that listener ignores, so the key just set is kept.
                        ChooseBookVersion.this.binding.itemEt.setText("");
                        // Rebinds every row so the old tick clears and the new one shows.
                        notifyDataSetChanged();
                    }
                });
            }
        };
        binding.recycler.setAdapter(bookVersionAdapter);

        // The list is static, so once it is filled, later openings of this screen reuse it without
        // a new request.
        if (Constant.bookversions.size() <= 0)
            ApiClient.getDictByCode("book_version", this, new ResultCallback() {
                @Override
                public void onResponse(JsonResult result) {
                    if (result.isSuccess()) {
                        List<DictItem> items = JsonUtils.parseDictItems(String.valueOf(result.getResult()));
                        // Clearing before addAll keeps a repeated response from duplicating
                        // entries.
                        Constant.bookversions.clear();
                        Constant.bookversions.addAll(items);
                        bookVersionAdapter.notifyDataSetChanged();
                    }
                }
            });
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text overrides any grid choice: the value becomes the text and the key
                // becomes empty.
                if (!TextUtils.isEmpty(binding.itemEt.getText().toString())) {
                    selectedValue = binding.itemEt.getText().toString();
                    selectedKey = "";
                }
                // selectedValue is still null only when nothing was tapped or typed, for example
                // when the screen opened with a key and the user confirmed at once. The value is
                // then looked up in the list by that key.
                if (selectedValue == null && !TextUtils.isEmpty(selectedKey)) {
                    for (DictItem item : Constant.bookversions) {
                        if (selectedKey.equalsIgnoreCase(item.getDictKey())) {
                            selectedValue = item.getDictValue();
                            break;
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("intent_string_one", selectedValue);
                intent.putExtra("intent_string_two", selectedKey);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.itemEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text clears the key and unticks the grid. Emptying the field
                // again does not bring back an earlier choice.
                if (!TextUtils.isEmpty(s.toString())) {
                    selectedKey = "";
                    bookVersionAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}

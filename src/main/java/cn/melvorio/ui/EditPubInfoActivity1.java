/*
 * Single-line text editor whose behavior is switched by intent extras. intent_string_three asks
 * for a numeric keyboard, intent_string_five caps the text at 20 characters and shows a counter,
 * and intent_string_four requires a whole number from 2 to 200 on confirm. Without
 * intent_string_five, an input filter strips emoji from typed or pasted text. Title, starting text
 * and hint come from the same extras the other editors use, and the confirmed text returns under
 * intent_string_one with RESULT_OK.
 */
package cn.melvorio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.EditRecord1Binding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.StringUtils;

public class EditPubInfoActivity1 extends BaseActivity {

    private EditRecord1Binding binding;
    private String title;
    private String initialText;

    @Override
    public int getLayoutId() {
        return R.layout.edit_record1;
    }

    @Override
    public void initView() {
        binding = (EditRecord1Binding) getViewDataBinding();
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText(getResources().getString(R.string.btn_ok_));
        title = getIntent().getStringExtra("intent_string_one");
        initialText = getIntent().getStringExtra("intent_string_two");
        binding.titleBar.tvTitle.setText(StringUtils.nullToEmpty(title));
        if (!TextUtils.isEmpty(initialText)) {
            binding.etContent.setText(initialText);
            binding.etContent.setSelection(initialText.length());
        }
        if (getIntent().hasExtra("intent_string_three")) {
            // Only the keyboard type changes here; the confirm check under intent_string_four is
            // what rejects non-numbers.
            binding.etContent.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        //设置屏蔽的字符
        binding.etContent.setFilters(new InputFilter[]{new InputFilter() {
            // Returns the emoji-free form of the whole inserted source as the replacement text.
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                return StringUtils.removeEmoji(source.toString());
            }
        }});
        if (getIntent().hasExtra("intent_string_hint")) {
            binding.etContent.setHint(getIntent().getStringExtra("intent_string_hint"));
        }
        if (getIntent().hasExtra("intent_string_five")) {
            binding.tvNum.setVisibility(View.VISIBLE);
            // This count includes the starting text already placed in the field above.
            binding.tvNum.setText(binding.etContent.getText().length() + "/20");
            // setFilters replaces the whole filter array, so with this extra the emoji filter set
            // above gives way to the 20-character limit.
            binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
            binding.etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    binding.tvNum.setText(editable.toString().length() + "/20");
                }
            });
        }
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (EditPubInfoActivity1.this.getIntent().hasExtra("intent_string_four")) {
                    int count;
                    try {
                        count = Integer.parseInt(binding.etContent.getText().toString());
                    } catch (NumberFormatException ex) {
                        // empty or non-numeric input counts as invalid
                        count = 0;
                    }
                    // Accepted range is 2 to 200 inclusive. "1" and non-numbers (parsed as 0) get
                    // the first message and "201" gets the second, and in each case the screen
                    // stays open.
                    if (count < 2) {
                        showToast("必须输入大于1的整数");
                        return;
                    } else if (count > 200) {
                        showToast("最大人数是200");
                        return;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("intent_string_one", binding.etContent.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}

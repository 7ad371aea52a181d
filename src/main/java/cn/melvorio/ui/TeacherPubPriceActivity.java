/*
 * Collects a price and an optional discount and returns both as strings to the caller through
 * setResult. When started with "intent_string_three" it runs in trial mode, which hides the
 * discount row and only checks that the price is not empty. Text watchers trim input as it is
 * typed, and the title bar's right button validates and finishes.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.TeacherPubPriceBinding;
import cn.melvorio.util.StringUtils;

public class TeacherPubPriceActivity extends BaseActivity {

    private TeacherPubPriceBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.teacher_pub_price;
    }

    @Override
    public void initView() {
        binding = (TeacherPubPriceBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("价格");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);

        // A non-empty extra also changes the label to the trial lesson length text.
        if(getIntent().hasExtra("intent_string_three")){
            binding.llZhekou.setVisibility(View.GONE);
            String pa=getIntent().getStringExtra("intent_string_three");
            if(!TextUtils.isEmpty(pa))
                binding.tvLab.setText("试听时长25分钟/节");
        }

    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String strOne = binding.etPrice.getText().toString();
                String strTwo = binding.etZhekou.getText().toString();
                // Outside trial mode the price must parse as a float and be at least 0; in trial
                // mode any non-empty text is accepted.
                if (TextUtils.isEmpty(strOne)) {
                    showToast("请填写价格");
                } else if(!getIntent().hasExtra("intent_string_three") && !isFloat(strOne)){
                    showToast("请填写价格");
                } else if(!getIntent().hasExtra("intent_string_three") && Float.parseFloat(strOne) < 0){
                    showToast("最低价格为0");
                }
                else {
                    // A discount, if given, must lie from 8.5 to 9.9 inclusive on the 折 scale, so
                    // 8 and 10 are rejected while 9 passes.
                    if (!TextUtils.isEmpty(strTwo)) {
                        if(StringUtils.parseFloatSafe(strTwo) < 8.5){
                            showToast("最高折扣为8.5折");
                            return;
                        }
                        if(StringUtils.parseFloatSafe(strTwo)>9.9){
                            showToast("折扣不可用");
                            return;
                        }
                    }
                    Intent intent = new Intent();
                    // The price goes back as "intent_string_one" and the discount, possibly empty,
                    // as "intent_string_two".
                    intent.putExtra("intent_string_one", strOne);
                    intent.putExtra("intent_string_two", strTwo);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        binding.etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String regexAll = s.toString();
                int index = regexAll.indexOf(".");

                // With no dot, or a dot at the very start, the text is capped at 5 characters by
                // removing the sixth, so "123456" becomes "12345". Otherwise at most 2 digits may
                // follow the dot, so "12.345" loses its final "5".
                if (index <= 0) {
                    if (regexAll.length() > 5) {
                        s.delete(5, 6);
                    }
                }
                else {
                    if ((regexAll.length() - index - 1) > 2) {
                        s.delete(index + 3, index + 4);
                    }
                }
            }
        });

        binding.etZhekou.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String regexAll = s.toString();
                int index = regexAll.indexOf(".");

                // The discount follows the same scheme: up to 2 characters without a dot, and one
                // digit after it, so "8.55" becomes "8.5".
                if (index <= 0) {
                    if (regexAll.length() > 2) {
                        s.delete(2, 3);
                    }
                }
                else {
                    if ((regexAll.length() - index - 1) > 1) {
                        s.delete(index + 2, index + 3);
                    }
                }
            }
        });

    }

    /**
     * True when Float.parseFloat accepts the string, false when it throws NumberFormatException.
     */
    private static boolean isFloat(String s) {
        try {
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}

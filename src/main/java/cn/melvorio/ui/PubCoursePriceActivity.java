/*
 * Collects a per-lesson price range from two text fields and returns it to the caller as the
 * strings low_price and hight_price. A text watcher on each field trims input as it is typed. The
 * title button checks the pair before finishing with RESULT_OK; invalid input only shows a toast
 * and keeps the screen open.
 */
package cn.melvorio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.PubCoursePriceBinding;

/**
 * 发布课程价格
 */
public class PubCoursePriceActivity extends BaseActivity {
    private PubCoursePriceBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.pub_course_price;
    }

    @Override
    public void initView() {
        binding = (PubCoursePriceBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("每节课可接受的价格区间");
        binding.titleBar.tvRight.setText("确定");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String lower = binding.etLow.getText().toString();
                String higher = binding.etHight.getText().toString();
                // Order matters here. Both fields are checked for emptiness and for being a number
                // before Float.parseFloat, which throws on an empty or malformed string. The lower
                // price must be at least 30 and not above the higher one.
                if (TextUtils.isEmpty(lower) || !isNumber(lower)) {
                    showToast("请输入最低价格");
                } else if (TextUtils.isEmpty(higher) || !isNumber(higher)) {
                    showToast("请输入最高价格");
                } else if (Float.parseFloat(lower) < 30) {
                    showToast("最低价格不能低于¥30");
                } else 	if(Float.parseFloat(lower)>Float.parseFloat(higher)){
                    showToast("最低价格不能大于最高价格");
                } else {
                    // The raw strings are returned, not parsed numbers, so the caller gets the
                    // text exactly as typed, such as 30.5.
                    Intent intent = new Intent();
                    intent.putExtra("low_price", lower);
                    intent.putExtra("hight_price", higher);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Limits the field as typed. With no dot, a sixth character is removed, so 123456 becomes
        // 12345. With a dot, a third decimal is removed, so 12.345 becomes 12.34. A leading dot
        // gives index 0, which takes the no-dot branch, so .12345 is cut to .1234.
        binding.etLow.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                //保留两位小数
                int index = value.indexOf(".");
                if (index <= 0) {
                    //如果没有点号,最多只能输入5位
                    if (value.length() > 5) {
                        // Removes the character at position 5, which is the one just typed past
                        // the limit when typing at the end.
                        s.delete(5, 6);
                    }
                } else if (value.length() - index - 1 > 2) {
                    //如果有点号,小数位数不能超过两.
                    int start = index + 3;
                    int end = index + 4;
                    s.delete(start, end);
                }
            }
        });
        // Same limits as the low-price field.
        binding.etHight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();
                //保留两位小数
                int index = value.indexOf(".");
                if (index <= 0) {
                    //如果没有点号,最多只能输入5位
                    if (value.length() > 5) {
                        s.delete(5, 6);
                    }
                } else if (value.length() - index - 1 > 2) {
                    //如果有点号,小数位数不能超过两.
                    int start = index + 3;
                    int end = index + 4;
                    s.delete(start, end);
                }
            }
        });

    }

    /**
     * Any string that Float.parseFloat accepts counts as a number, so the parses in the click
     * handler run only on text that already parsed once.
     */
    private static boolean isNumber(String value) {
        try {
            Float.parseFloat(value);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}

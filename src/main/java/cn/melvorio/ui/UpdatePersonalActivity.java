/*
 * Edits one text field of the user's profile, with the field name, starting value and title
 * supplied in the bundle. The save button in the title bar starts disabled and is enabled once the
 * text changes, while a counter shows the current length out of 20. Saving rejects an empty value
 * with a message chosen by field name. Otherwise it sends the field name and value, together with
 * the user id, to submitUserInfo. On success the value is copied into the shared Constant.baseInfo
 * and cached through RealmDao, Constant.needRefresh is set, and the screen closes.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.UpdatePersonalBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.RealmDao;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 更新个人信息
 */
public class UpdatePersonalActivity extends BaseActivity {
    private UpdatePersonalBinding binding;
    /**
     * Server field name to update; it also picks the empty-value message and which baseInfo field
     * is updated on success.
     */
    private String key;//更新字段
    /**
     * Starting value from the bundle; replaced by the edited text when save is tapped.
     */
    private String value;//值
    private String title;//标题
    /**
     * True only when Constant.UUROLE is 1; passed to submitUserInfo along with the parameters.
     */
    private boolean isRoleOne;

    @Override
    public int getLayoutId() {
        return R.layout.update_personal;
    }

    @Override
    public void initView() {
        binding = (UpdatePersonalBinding) getViewDataBinding();
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        // Disabled until afterTextChanged fires, so nothing can be saved before an edit.
        binding.titleBar.tvRight.setEnabled(false);
        // initData sets the title again from the bundle's "intent_title" value.
        binding.titleBar.tvTitle.setText(getIntent().getStringExtra("intent_title"));

        Bundle bundle = getBundle();
        key = bundle.getString("update_key");
        value = bundle.getString("update_init_value");
        title = bundle.getString("intent_title");

        if (Constant.UUROLE == 1)
            isRoleOne = true;
        else
            isRoleOne = false;

    }

    @Override
    public void initListener() {
        //文字数量变化
        binding.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any change enables save, even one that restores the original text.
                binding.titleBar.tvRight.setEnabled(true);
                // The counter shows the character count against 20, e.g. "abc" gives "3/20".
                binding.tvNum.setText(s.toString().length() + "/20");
            }
        });

        //点击保存
        binding.titleBar.tvRight.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.titleBar.tvTitle.setText(title);

        if (!TextUtils.isEmpty(value)) {
            binding.etText.setText(value);
            //将光标移动到最后
            binding.etText.setSelection(binding.etText.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right://保存值
                //取出值
                value = binding.etText.getText().toString();
                // A key outside the five listed gets no message, and nothing is saved either.
                if (TextUtils.isEmpty(value)) {
                    if (key.equalsIgnoreCase("realName"))
                        showToast("名字不能为空");
                    else if (key.equalsIgnoreCase("personalSignature"))
                        showToast("签名内容不能为空");
                    else if (key.equalsIgnoreCase("personalizedSignature"))
                        showToast("签名内容不能为空");
                    else if (key.equalsIgnoreCase("nickName"))
                        showToast("昵称不能为空");
                    else if (key.equalsIgnoreCase("schoolName"))
                        showToast("学校不能为空");
                } else {
                    saveValue();
                }
                break;
        }
    }

    /**
     * 保存值
     */
    public void saveValue() {
        HashMap<String, String> param = new HashMap<>();
        // The field name itself becomes the parameter name, so the request carries e.g. nickName
        // with the new value plus uid.
        param.put(key, value);
        param.put("uid", Constant.UUID);

        ApiClient.submitUserInfo(isRoleOne, param, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialogToast("保存中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // Both signature keys update the same baseInfo.personalSignature field.
                    if (key.equalsIgnoreCase("realName"))//姓名
                        Constant.baseInfo.realName = value;
                    else if (key.equalsIgnoreCase("personalSignature"))//个性签名
                        Constant.baseInfo.personalSignature = value;
                    else if (key.equalsIgnoreCase("personalizedSignature"))//个性签名
                        Constant.baseInfo.personalSignature = value;
                    else if (key.equalsIgnoreCase("nickName"))//昵称
                        Constant.baseInfo.nickName = value;
                    else if (key.equalsIgnoreCase("schoolName"))//学校
                        Constant.baseInfo.schoolName = value;

                    // The in-memory copy is updated first so the cache written here holds the new
                    // value.
                    RealmDao.cacheBaseInfo();
                    Constant.needRefresh = true;
                    finish();
                } else {
                    showToast(result.getReason());
                }
            }
        });
    }
}

/*
 * Edits the user's personal resume and saves it to the server. initView fills the editor from the
 * intent_string_one extra and shows a length/400 counter that the text watcher keeps current. The
 * title bar's right button copies the text into resumeText and calls saveResume. saveResume sends
 * uid and personalResume through ApiClient.submitUserInfo and holds a progress dialog from onStart
 * to onFinish. On success it stores the text in Constant.baseInfo, sets Constant.needRefresh and
 * closes the screen.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.EditRecordBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.customview.ContainsEmojiEditText;
import cn.melvorio.util.ApiClient;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class EditJianLiActivity extends BaseActivity {

    private EditRecordBinding binding;
    private String resumeText;

    @Override
    public int getLayoutId() {
        return R.layout.edit_record;
    }

    @Override
    public void initView() {
        binding = (EditRecordBinding) getViewDataBinding();
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvTitle.setText("个人简历");
        binding.titleBar.tvRight.setText(getResources().getString(R.string.btn_ok_));
        resumeText = getIntent().getStringExtra("intent_string_one");
        if (!TextUtils.isEmpty(resumeText)) {
            binding.etContent.setText(resumeText);
            binding.etContent.setSelection(resumeText.length());
            // The counter is set here only when the starting text is non-empty; after that the
            // watcher updates it on each edit.
            binding.tvNumber.setText(resumeText.length() + "/400");
        }
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captured at tap time so the success handler stores exactly the text that was
                // sent, even if the field changes during the request.
                resumeText = binding.etContent.getText().toString();
                saveResume();
            }
        });
        binding.etContent.setMyTextWatcher(new ContainsEmojiEditText.EditableListener() {
            @Override
            public void onEdited(Editable editable) {
                binding.tvNumber.setText(editable.length() + "/400");
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 保存简历
     */
    private void saveResume() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", Constant.UUID);
        params.put("personalResume", resumeText);
        ApiClient.submitUserInfo(true, params, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("保存中...", false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult response) {
                // On a failed result the screen stays open with the text intact, so the user can
                // tap again.
                if (response.isSuccess()) {
                    Constant.baseInfo.personalResume = resumeText;
                    Constant.needRefresh = true;
                    finish();
                }
            }
        });
    }

}

/*
 * Lets the caller edit a piece of text under a title, starting text and hint of its choosing, and
 * hands the result back without saving anything. The title comes from intent_string_one, the
 * starting text from intent_string_two and the optional hint from intent_string_hint. The confirm
 * button returns the field's current text under intent_string_one with RESULT_OK, and the watcher
 * keeps the length/400 counter in step with edits.
 */
package cn.melvorio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.EditRecordBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.customview.ContainsEmojiEditText;
import cn.melvorio.util.StringUtils;

public class EditPubInfoActivity extends BaseActivity {

    private EditRecordBinding binding;
    private String title;
    private String initialText;

    @Override
    public int getLayoutId() {
        return R.layout.edit_record;
    }

    @Override
    public void initView() {
        binding = (EditRecordBinding) getViewDataBinding();
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvRight.setText(getResources().getString(R.string.btn_ok_));
        title = getIntent().getStringExtra("intent_string_one");
        initialText = getIntent().getStringExtra("intent_string_two");
        // A missing title extra shows as empty text rather than null.
        binding.titleBar.tvTitle.setText(StringUtils.nullToEmpty(title));
        if (!TextUtils.isEmpty(initialText)) {
            binding.etContent.setText(initialText);
            binding.etContent.setSelection(initialText.length());
            binding.tvNumber.setText(initialText.length() + "/400");
        }
        // hasExtra is checked so the field's hint only changes when the caller supplies one.
        if (getIntent().hasExtra("intent_string_hint")) {
            binding.etContent.setHint(getIntent().getStringExtra("intent_string_hint"));
        }
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The result reuses the key intent_string_one, which on input carried the title.
                intent.putExtra("intent_string_one", binding.etContent.getText().toString());
                setResult(Activity.RESULT_OK, intent);
                finish();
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

}

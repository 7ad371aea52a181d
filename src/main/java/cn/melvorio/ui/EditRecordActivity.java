/*
 * Edits the description of one personal record passed in as a parcelable and returns the changed
 * record to the caller. The record comes from intent_object, and its list index from item_persion,
 * which defaults to 0. The confirm button writes the field's text into the record and sends the
 * record and the same index back with RESULT_OK. A watcher keeps the length/400 counter current.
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
import cn.melvorio.model.PersonalRecord;

public class EditRecordActivity extends BaseActivity {

    private EditRecordBinding binding;
    private PersonalRecord record;
    private int position;

    @Override
    public int getLayoutId() {
        return R.layout.edit_record;
    }

    @Override
    public void initView() {
        binding = (EditRecordBinding) getViewDataBinding();
        // The record extra is required, since its description is read a few lines below; without
        // it that read throws a NullPointerException.
        record = getIntent().getParcelableExtra("intent_object");
        // Not used on this screen; it is only passed back so the result names the same item.
        position = getIntent().getIntExtra("item_persion", 0);
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        binding.titleBar.tvTitle.setText("履历详情");
        binding.titleBar.tvRight.setText(getResources().getString(R.string.btn_ok_));
        String str = record.getExperienceDescription();
        if (!TextUtils.isEmpty(str)) {
            binding.etContent.setText(str);
            binding.tvNumber.setText(str.length() + "/400");
            binding.etContent.setSelection(str.length());
        }
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the description changes; every other field of the record goes back as it
                // arrived.
                record.setExperienceDescription(binding.etContent.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("intent_object", record);
                intent.putExtra("item_persion", position);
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

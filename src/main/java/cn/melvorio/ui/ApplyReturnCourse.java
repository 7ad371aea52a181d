/*
 * Shows a two-column grid of reasons that the user taps on and off, plus a free-text box, and
 * posts them as a course return request. Each tap updates selectedReasons and the row's checkbox
 * together. The OK button checks that at least one reason is picked and the text has at least 15
 * characters, then submitReturn joins the reasons and sends them with the course id. On success
 * the course is handed back to the caller with RESULT_OK and the screen closes.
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
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.ApplyReturnLayoutBinding;
import cn.melvorio.binding.SexItemBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;

import com.lzy.okgo.request.base.Request;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ApplyReturnCourse extends BaseActivity {

    private ApplyReturnLayoutBinding binding;
    private BindingRecyclerAdapter<String> adapter;
    /**
     * Used as a set: each chosen reason is stored with itself as both key and value. Because it is
     * a HashMap, the submitted reasons come out in hash order, not grid order.
     */
    private HashMap<String, String> selectedReasons = new HashMap<>();
    /**
     * Read in initView from the "intent_object" extra; submitReturn reads its id and returns it as
     * the result, so callers must pass a CourseInfo under that key.
     */
    private CourseInfo course;

    @Override
    public int getLayoutId() {
        return R.layout.apply_return_layout;
    }

    @Override
    public void initView() {
        binding = (ApplyReturnLayoutBinding) getViewDataBinding();
        course = (CourseInfo) getIntent().getParcelableExtra("intent_object");
        binding.titleBar.tvTitle.setText("申请退课");
        binding.reasonRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        String[] stringArray = getResources().getStringArray(R.array.return_course);
        adapter = new BindingRecyclerAdapter<String>(Arrays.asList(stringArray), R.layout.sex_item) {
            @Override
            public void bindItem(final ViewDataBinding itemViewBinding, final String item, int position) {
                final SexItemBinding itemBinding = (SexItemBinding) itemViewBinding;
                // The row is stretched to the full width of its grid cell on every bind.
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                itemBinding.text.setText(item);
                // The checkbox is reset from selectedReasons on each bind, because a recycled row
                // can still show the checked state of the item it held before.
                if (selectedReasons.containsKey(item)) {
                    itemBinding.checkBox.setChecked(true);
                } else
                    itemBinding.checkBox.setChecked(false);
                // Tapping anywhere on the row toggles the reason. The listener captures this
                // bind's item and binding, so it is replaced on every rebind.
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectedReasons.containsKey(item)) {
                            selectedReasons.remove(item);
                            itemBinding.checkBox.setChecked(false);
                        } else {
                            selectedReasons.put(item, item);
                            itemBinding.checkBox.setChecked(true);
                        }
                    }
                });
            }
        };
        binding.reasonRecycler.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        binding.okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: at least one reason, then non-empty text, then minimum
                // length. The first failed check shows its toast and stops.
                if (selectedReasons.size() <= 0) {
                    showToast("请选择退课原因");
                    return;
                }
                if (TextUtils.isEmpty(binding.reasonEdit.getText().toString())) {
                    showToast("请描述退课理由");
                    return;
                }
                // The non-empty test is already settled by the return above, so only the length
                // test decides here. Length is counted in chars: 14 is rejected and 15 passes.
                if (!TextUtils.isEmpty(binding.reasonEdit.getText().toString()) && binding.reasonEdit.getText().toString().length() < 15) {
                    showToast("至少输入15字");
                    return;
                }
                submitReturn();
            }
        });

        binding.reasonEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter after every edit, e.g. "37/400". The 400 is fixed text, and
                // this listener does not cap the input.
                binding.numberText.setText(s.length() + "/400");
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Builds the reason string from selectedReasons and sends it with the course id and the typed
     * text. The progress dialog covers the time from request start to finish.
     */
    private void submitReturn() {
        StringBuffer buffer = new StringBuffer();
        Iterator<Map.Entry<String, String>> iterator = selectedReasons.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            String value = next.getValue();
            // Every reason is followed by a comma, so the string ends with one: the reasons A and
            // B give "A,B," or "B,A,", depending on hash order.
            buffer.append(value + ",");
        }
        ApiClient.applyCourseRefund(course.getId(), buffer.toString(), binding.reasonEdit.getText().toString(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Shown when the request starts and closed in onFinish, whatever the outcome.
                showMyDialog("退课申请中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    Intent intent = new Intent();
                    // Returns the same course under the same key it arrived with, so the caller
                    // can tell which course was returned.
                    intent.putExtra("intent_object", course);
                    setResult(RESULT_OK, intent);
                    showToast("退课申请成功");
                    finish();
                } else {
                    // On failure the server's reason is shown and the screen stays open with its
                    // selections, so the user can submit again.
                    showToast(result.getReason());
                }
            }
        });
    }
}

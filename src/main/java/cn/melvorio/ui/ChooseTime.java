/*
 * Edits a list of up to six preferred class time ranges and hands it back to the caller. Ranges
 * arrive under "intent_object" as strings joined by "-". They are split into TimeBean rows in
 * timeList and joined the same way on confirm. initView has to run before initData, because the
 * adapter built in initData wraps timeList. The add button and the pickers then change that list
 * in place and notify the adapter, and each row's start and end are set through an hour-minute
 * picker that refuses a start later than the end.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.binding.ChooseTimeBinding;
import cn.melvorio.binding.ChooseTimeItemBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.model.TimeBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择时间
 */
public class ChooseTime extends BaseActivity {
    private ChooseTimeBinding binding;
    private BindingRecyclerAdapter<TimeBean> timeAdapter;
    /**
     * Holds whichever picker is open, and that picker's callbacks dismiss it through this field.
     */
    private AlertDialog pickerDialog;
    /**
     * This is also the adapter's backing list, so rows are appended or removed here directly.
     */
    private List<TimeBean> timeList;

    @Override
    public int getLayoutId() {
        return R.layout.choose_time;
    }

    @Override
    public void initView() {
        binding = (ChooseTimeBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.time_class));
        binding.titleBar.tvRight.setText("确定");
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        List<String> mList = (List<String>) getIntent().getSerializableExtra("intent_object");
        binding.recordRecycler.setLayoutManager(new LinearLayoutManager(this));
        if (timeList == null) {
            timeList = new ArrayList<>();
        }
        for (int i = 0; i < mList.size(); i++) {
            // Each entry must contain "-" so that strings[1] exists. For "08:00-10:00" the start
            // is "08:00" and the end "10:00". Any parts after a second hyphen are dropped.
            String[] strings = mList.get(i).split("-");
            TimeBean timeBean = new TimeBean();
            timeBean.setStart(strings[0]);
            timeBean.setEnd(strings[1]);
            timeList.add(timeBean);
        }
    }

    @Override
    public void initListener() {
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the last row can be incomplete, because a row is added only once the
                // previous last row has both times. A fully blank last row is dropped silently. A
                // half-filled one blocks saving.
                // With no rows at all there is nothing to check, and an empty list goes back.
                TimeBean timeBean = timeList.isEmpty() ? null : timeList.get(timeList.size() - 1);
                if (timeBean != null && (TextUtils.isEmpty(timeBean.getStart()) || TextUtils.isEmpty(timeBean.getEnd()))) {
                    if (TextUtils.isEmpty(timeBean.getStart()) && TextUtils.isEmpty(timeBean.getEnd())) {
                        timeList.remove(timeList.size() - 1);
                    } else {
                        showToast("请完善时间");
                        return;
                    }
                }
                // Rebuilds strings in the incoming "start-end" format, so a list sent back and
                // passed in again splits the same way.
                List<String> list = new ArrayList<>();
                for (TimeBean timeBean1 : timeList) {
                    list.add(timeBean1.getStart() + "-" + timeBean1.getEnd());
                }
                Intent intent = new Intent();
                intent.putExtra("intent_object", (Serializable) list);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list skips both checks, so the first row can always be added.
                if (timeList.size() > 0) {
                    // Six rows is the cap. Tapping add again shows a toast and changes nothing.
                    if (timeList.size() >= 6) {
                        showToast("最多添加6个希望上课时间");
                        return;
                    } else {
                        TimeBean timeBean = timeList.get(timeList.size() - 1);
                        if (TextUtils.isEmpty(timeBean.getStart()) || TextUtils.isEmpty(timeBean.getEnd())) {
                            showToast("请完善时间");
                            return;
                        }
                    }

                }
                TimeBean timeBean = new TimeBean();
                timeList.add(timeBean);
                // Only the new last position is announced, so the existing rows are not rebound.
                timeAdapter.notifyItemInserted(timeList.size() - 1);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // timeList must already be non-null here, because the adapter keeps this reference for all
        // later changes.
        timeAdapter = new BindingRecyclerAdapter<TimeBean>(timeList, R.layout.choose_time_item) {
            @Override
            public void bindItem(ViewDataBinding binding, final TimeBean item, final int posit) {
                final ChooseTimeItemBinding timeItemBinding = (ChooseTimeItemBinding) binding;
                timeItemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                timeItemBinding.tvStart.setText(item.getStart());
                timeItemBinding.tvEnd.setText(item.getEnd());
                timeItemBinding.tvStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is pointed at the new dialog, so onValueSelected and onCancel
                        // dismiss this one.
                        pickerDialog = null;
                        pickerDialog = DialogHelper.showHourMinutePicker(ChooseTime.this, new DialogHelper.ValueListener() {
                            @Override
                            public void onValueSelected(String value) {
                                // When an end is already set, a start that parses to a later time
                                // is rejected and the picker stays open. Equal times pass, and
                                // with no end set any start is accepted.
                                if (!TextUtils.isEmpty(item.getEnd()))
                                    if (DateUtils.parseTimeToMillis(item.getEnd()) < DateUtils.parseTimeToMillis(value)) {
                                        showToast("开始时间不能大于结束时间");
                                        return;
                                    }
                                // Stored on the bound item, which is the same object held in
                                // timeList, so the confirm button sees the change.
                                item.setStart(value);
                                if (pickerDialog != null)
                                    pickerDialog.dismiss();
                                // Rebinds the rows so the new start text shows.
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                                if (pickerDialog != null)
                                    pickerDialog.dismiss();
                            }
                        });
                    }
                });
                timeItemBinding.tvEnd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerDialog = null;
                        pickerDialog = DialogHelper.showHourMinutePicker(ChooseTime.this, new DialogHelper.ValueListener() {
                            @Override
                            public void onValueSelected(String value) {
                                // Mirror of the start check: an end that parses earlier than an
                                // existing start is rejected with the same toast, and the dialog
                                // stays open.
                                if (!TextUtils.isEmpty(item.getStart()))
                                    if (DateUtils.parseTimeToMillis(item.getStart()) > DateUtils.parseTimeToMillis(value)) {
                                        showToast("开始时间不能大于结束时间");
                                        return;
                                    }
                                if (pickerDialog != null)
                                    pickerDialog.dismiss();
                                item.setEnd(value);
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onCancel() {
                                if (pickerDialog != null)
                                    pickerDialog.dismiss();
                            }
                        });
                    }
                });
            }
        };
        binding.recordRecycler.setAdapter(timeAdapter);
    }
}

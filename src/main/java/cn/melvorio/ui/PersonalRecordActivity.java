/*
 * Edits the user's work-history entries, each with a start month, an end month and a description,
 * in a vertical list. The list starts as the entries held in Constant.baseInfo, and the add button
 * appends a blank entry only while there are fewer than six and the last one is complete. The date
 * cells open a year-month picker that keeps the start earlier than the end, and the description
 * cell opens a separate edit screen whose result replaces the entry in place. The title-bar button
 * sends the whole list as JSON. On success it writes a copy back to the global info, caches it and
 * sets Constant.needRefresh.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.RecordPersonalItemBinding;
import cn.melvorio.binding.PersonalRecordBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.RealmDao;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PersonalRecord;
import cn.melvorio.model.ResultCallback;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人履历
 */
public class PersonalRecordActivity extends BaseActivity {


    /**
     * Holds the picker that is currently open so the picker callbacks can close it. It is replaced
     * on every date-cell tap.
     */
    private AlertDialog dateDialog;
    private BindingRecyclerAdapter<PersonalRecord> adapter;
    /**
     * The same instance is handed to the adapter. After a successful save, Constant.baseInfo
     * receives a copy of it.
     */
    private List<PersonalRecord> records;
    private PersonalRecordBinding binding;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_record;
    }

    @Override
    public void initView() {
        this.binding = (PersonalRecordBinding) this.getViewDataBinding();
        if (this.records == null) {
            this.records = new ArrayList();
        }

        this.binding.recordRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        this.binding.titleBar.tvTitle.setText("个人履历");
        // If there is no global info, the list stays empty and the user starts from nothing.
        if (Constant.baseInfo != null) {
            this.records.addAll(Constant.baseInfo.teacherExperience);
        }

    }

    @Override
    public void initListener() {
        this.binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the last entry is checked, because llAdd will not append a new entry until
                // the previous one has both dates and a description.
                if (PersonalRecordActivity.this.records.size() <= 0) {
                    PersonalRecordActivity.this.showSnackBbar("你未添加任何履历信息");
                } else {
                    PersonalRecord lastRecord = PersonalRecordActivity.this.records.get(PersonalRecordActivity.this.records.size() - 1);
                    if (lastRecord.getExperienceEnd() != 0L && lastRecord.getExperienceStart() != 0L && !TextUtils.isEmpty(lastRecord.getExperienceDescription())) {
                        // The list is sent as a single JSON array string built by fastjson.
                        ApiClient.updateExperiences(JSON.toJSONString(PersonalRecordActivity.this.records), PersonalRecordActivity.this, new ResultCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                PersonalRecordActivity.this.showMyDialog("正在保存...", false);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                PersonalRecordActivity.this.dissMissMydialog();
                            }

                            @Override
                            public void onResponse(JsonResult result) {
                                if (result.isSuccess()) {
                                    // The global info takes a copy of this list, is cached, and needRefresh
                                    // tells other screens to reload.
                                    if (Constant.baseInfo != null) {
                                        Constant.baseInfo.teacherExperience = JSON.parseArray(JSON.toJSONString(PersonalRecordActivity.this.records), PersonalRecord.class);
                                        RealmDao.cacheBaseInfo();
                                    }
                                    Constant.needRefresh = true;
                                    PersonalRecordActivity.this.showToast("保存成功");
                                } else {
                                    PersonalRecordActivity.this.showToast(result.getReason());
                                }

                            }
                        });
                    } else {
                        // The message includes the current number of entries, e.g. 3 when three
                        // are listed.
                        PersonalRecordActivity.this.showToast("请完善" + PersonalRecordActivity.this.records.size() + "条履历信息");
                    }
                }

            }
        });
        this.binding.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list always accepts its first blank entry. Otherwise the cap of 6 is
                // checked first, and then the last entry must have both dates and a description.
                if (PersonalRecordActivity.this.records.size() > 0) {
                    if (PersonalRecordActivity.this.records.size() >= 6) {
                        PersonalRecordActivity.this.showToast("最多添加6条履历信息");
                        return;
                    }

                    PersonalRecord lastRecord = PersonalRecordActivity.this.records.get(PersonalRecordActivity.this.records.size() - 1);
                    if (lastRecord.getExperienceEnd() == 0L || lastRecord.getExperienceStart() == 0L || TextUtils.isEmpty(lastRecord.getExperienceDescription())) {
                        PersonalRecordActivity.this.showToast("请完善上一条履历信息");
                        return;
                    }
                }

                PersonalRecord newRecord = new PersonalRecord();
                PersonalRecordActivity.this.records.add(newRecord);
                // The new blank entry is always last, so only its row is inserted instead of
                // rebinding the list.
                PersonalRecordActivity.this.adapter.notifyItemInserted(PersonalRecordActivity.this.records.size() - 1);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        this.adapter = new BindingRecyclerAdapter<PersonalRecord>(this.records, R.layout.record_personal_item) {
            @Override
            public void bindItem(ViewDataBinding binding, final PersonalRecord record, final int position) {
                RecordPersonalItemBinding itemBinding = (RecordPersonalItemBinding) binding;
                // A value of 0 means the month has not been chosen yet, and an empty cell is
                // shown.
                if (record.getExperienceStart() != 0L) {
                    itemBinding.infoStartTime.setInfo(DateUtils.formatMonth(record.getExperienceStart()));
                } else {
                    itemBinding.infoStartTime.setInfo("");
                }

                if (record.getExperienceEnd() != 0L) {
                    itemBinding.infoEndTime.setInfo(DateUtils.formatMonth(record.getExperienceEnd()));
                } else {
                    itemBinding.infoEndTime.setInfo("");
                }

                if (!TextUtils.isEmpty(record.getExperienceDescription())) {
                    // Shows only the length of the description, e.g. a 12-character text gives a
                    // count of 12.
                    itemBinding.infoEdit.setInfo("已填写" + record.getExperienceDescription().length() + "个字");
                } else {
                    itemBinding.infoEdit.setInfo("");
                }

                itemBinding.infoStartTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalRecordActivity.this.dateDialog = null;
                        PersonalRecordActivity.this.dateDialog = DialogHelper.showYearMonthPicker(PersonalRecordActivity.this, new DialogHelper.ValueListener() {
                            @Override
                            public void onValueSelected(String value) {
                                long time = DateUtils.parseMonthToMillis(value);
                                long endTime = record.getExperienceEnd();
                                // The pick is rejected only when an end is already set and the new
                                // start is on or after it. For example, picking the same month as
                                // the end is refused, and the picker stays open because dismiss is
                                // skipped.
                                if (endTime > 0L && time >= endTime) {
                                    PersonalRecordActivity.this.showToast("开始时间不能大于结束时间");
                                } else {
                                    if (PersonalRecordActivity.this.dateDialog != null) {
                                        PersonalRecordActivity.this.dateDialog.dismiss();
                                    }

                                    record.setExperienceStart(time);
                                    // Only this row is rebound, to show the new month.
                                    PersonalRecordActivity.this.adapter.notifyItemChanged(position);
                                }

                            }

                            @Override
                            public void onCancel() {
                                if (PersonalRecordActivity.this.dateDialog != null) {
                                    PersonalRecordActivity.this.dateDialog.dismiss();
                                }

                            }
                        });
                    }
                });
                itemBinding.infoEndTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PersonalRecordActivity.this.dateDialog = null;
                        PersonalRecordActivity.this.dateDialog = DialogHelper.showYearMonthPicker(PersonalRecordActivity.this, new DialogHelper.ValueListener() {
                            @Override
                            public void onValueSelected(String value) {
                                long time = DateUtils.parseMonthToMillis(value);
                                long startTime = record.getExperienceStart();
                                // Mirrors the start picker: an end on or before an existing start
                                // is refused and leaves the picker open.
                                if (startTime > 0L && startTime >= time) {
                                    PersonalRecordActivity.this.showToast("开始时间不能大于结束时间");
                                } else {
                                    if (PersonalRecordActivity.this.dateDialog != null) {
                                        PersonalRecordActivity.this.dateDialog.dismiss();
                                    }

                                    record.setExperienceEnd(time);
                                    PersonalRecordActivity.this.adapter.notifyItemChanged(position);
                                }

                            }

                            @Override
                            public void onCancel() {
                                if (PersonalRecordActivity.this.dateDialog != null) {
                                    PersonalRecordActivity.this.dateDialog.dismiss();
                                }

                            }
                        });
                    }
                });
                itemBinding.infoEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onActivityResult reads the edited
                        // record and its position back.
                        PersonalRecordActivity.this.goActivityForResult(EditRecordActivity.class, record, position, Constant.RECORD_EDIT_REQ);
                    }
                });
            }
        };
        this.binding.recordRecycler.setAdapter(this.adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the edit screen's result is handled, and only when an intent came back. resultCode
        // is not examined.
        if (data != null && requestCode == Constant.RECORD_EDIT_REQ) {
            PersonalRecord editedRecord = (PersonalRecord) data.getParcelableExtra("intent_object");
            LogUtils.debug("sss", editedRecord.getExperienceDescription());
            // If no position was sent, it falls back to 0, the first entry.
            int position = data.getIntExtra("item_persion", 0);
            // Removing and then inserting at the same index keeps the order of the other entries
            // and puts the returned object in the shared list.
            this.records.remove(position);
            this.records.add(position, editedRecord);
            this.adapter.notifyItemChanged(position);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}

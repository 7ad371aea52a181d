/*
 * Shows the details of one bill record. initView reads the record from the "intent_object" extra,
 * and initData then fills the description, title, weekday-formatted time and amount from it.
 */
package cn.melvorio.ui;

import android.os.Bundle;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.BillDetailLayoutBinding;
import cn.melvorio.model.BillRecord;
import cn.melvorio.util.DateUtils;

public class BillDetail extends BaseActivity {

    private BillDetailLayoutBinding binding;
    private BillRecord record;

    @Override
    public int getLayoutId() {
        return R.layout.bill_detail_layout;
    }

    @Override
    public void initView() {
        binding = (BillDetailLayoutBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("账单详情");
        // This must run before initData, which dereferences record without a null check.
        record = getIntent().getParcelableExtra("intent_object");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.tvDesc.setText(record.getDesc());
        binding.tvShow.setText(record.getTitle());
        binding.tvTime.setText(DateUtils.formatDateTimeWithWeek(record.getCreateTime()));
        binding.tvValue.setText(record.getShowValue());
    }
}

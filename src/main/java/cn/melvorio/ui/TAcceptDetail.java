/*
 * Shows one teacher's acceptance of a course and lets the owner either proceed to an order or
 * withdraw the teacher. The record arrives under intent_object, and itemPosition decides whether
 * the action bar is shown. Agreeing first checks whether the course already has a paying order and
 * opens it; otherwise it creates one through createOrder. Withdrawing calls refuseTeacher and
 * returns the record id to the caller. The isRequesting and isIdle flags are set when a request
 * starts and reset when it finishes, which keeps the buttons from firing a second request while
 * one runs.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.TAcceptDetailBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.broadcast.FinishCast;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.OrderView;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TeacherReceiveCourseRecord;

import com.lzy.okgo.request.base.Request;

public class TAcceptDetail extends BaseActivity implements FinishCast.OnFinishListener {

    private TAcceptDetailBinding detailBinding;

    private TeacherReceiveCourseRecord record;
    private int itemPosition;
    private FinishCast finishReceiver;
    /**
     * Cleared while a grant or withdraw request runs and set back when it finishes. The withdraw
     * button and viewOrder's fallback both check it.
     */
    private boolean isIdle = true;
    /**
     * True only while the order check from viewOrder is running; the agree button ignores taps
     * during that time.
     */
    private boolean isRequesting = false;

    @Override
    public int getLayoutId() {
        return R.layout.t_accept_detail;
    }

    @Override
    public void initView() {
        detailBinding = (TAcceptDetailBinding) getViewDataBinding();
        detailBinding.mTitleBar.tvTitle.setText("老师接单详情");
        record = getIntent().getParcelableExtra("intent_object");
        // Defaults to -1 when the extra is absent, which initData treats like any other nonzero
        // value and so hides the action bar.
        itemPosition = getIntent().getIntExtra("item_persion", -1);
        finishReceiver = new FinishCast(this);
        IntentFilter filter = new IntentFilter("finish_ui_broadcast_action");
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(finishReceiver, filter);
    }

    @Override
    public void initListener() {
        detailBinding.mTvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isRequesting)
                    viewOrder();
            }
        });
        detailBinding.mTvIgnore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isIdle)
                    withdrawCourse();// 撤下老师
            }
        });
        detailBinding.mRlTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TAcceptDetail.this, TeacherDetail.class);
                intent.putExtra("intent_string_one", record.getTeacherId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImageLoader.loadCircleImage(TAcceptDetail.this, record.getAvatar(), detailBinding.mIvHead);
        detailBinding.mName.setText(StringUtils.nullToEmpty(record.getTeacherName()));
        detailBinding.mTime.setText(DateUtils.getTimeAgo(record.getCreateTime()));
        // Shows the text as "start/end|times".
        detailBinding.mTvClassTime.setText(DateUtils.formatDate(record.getStartTime()) + "/" + DateUtils.formatDate(record.getEndTime()) + "|" + record.getExpectSchoolTime());
        detailBinding.mTvTotalClass.setText(String.valueOf(record.getTotalHour() + "节"));
        detailBinding.mTvPrice.setText(String.valueOf(record.getUnitPrice() + "元"));
        // For example, a unit price of 150 and 10 hours show 1500 followed by 元.
        detailBinding.mTvTotalPrice.setText(record.getUnitPrice() * record.getTotalHour() + "元");
        detailBinding.mDescInfo.setText(record.getDetail());
        // Only position 0 keeps the agree and withdraw bar.
        if (itemPosition != 0) {
            detailBinding.mLlBottom.setVisibility(View.GONE);
        }
    }

    // 已有订单则直接打开，否则创建订单
    private void viewOrder() {
        // A successful check means an order already exists: its reason is toasted and, if the
        // result parses, the order screen opens. A failed check falls through to creating an
        // order, which is skipped while a grant or withdraw is still running.
        ApiClient.checkCoursePaying(record.getCourseId(), TAcceptDetail.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
                isRequesting = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isRequesting = false;
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    showToast(result.getReason());
                    OrderView order = JsonUtils.parseOrderView(String.valueOf(result.getResult()));
                    if (order != null) {
                        Intent intent = new Intent(TAcceptDetail.this, OrderInfoActivity.class);
                        intent.putExtra("intent_object", order);
                        intent.putExtra("intent_string_two", "");
                        startActivity(intent);
                    }
                } else {
                    if (isIdle)
                        createOrder();
                }
            }
        });
    }

    private void createOrder() {
        ApiClient.grantStudentAccess(record.getCourseId(), record.getTeacherId(), TAcceptDetail.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("操作中...", false);
                isIdle = false;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    OrderView order = JsonUtils.parseOrderView(String.valueOf(result.getResult()));
                    Intent intent = new Intent(TAcceptDetail.this, OrderInfoActivity.class);
                    intent.putExtra("intent_object", order);
                    intent.putExtra("intent_string_one", record.getCourseId());
                    // Request code 19 is matched in onActivityResult, so this screen closes once
                    // the order screen returns data.
                    startActivityForResult(intent, 19);
                } else {
                    showToast(result.getReason());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                isIdle = true;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned data for code 19 closes this screen, whatever the resultCode.
        if (data != null && requestCode == 19) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // 撤下当前老师
    private void withdrawCourse() {
        ApiClient.refuseTeacher(record.getCourseId(), record.getTeacherId(), TAcceptDetail.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("操作中...", false);
                isIdle = false;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    Intent intent = new Intent();
                    // The record id, not the teacher id, goes back under intent_string_one.
                    // Because intent_string_two is absent, the list screen removes that row
                    // itself.
                    intent.putExtra("intent_string_one", record.getId());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    showToast(result.getReason());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                isIdle = true;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (finishReceiver != null)
            unregisterReceiver(finishReceiver);
    }

    @Override
    public void onFinishReceived() {
        // Both extras are set so the list screen takes its refresh-broadcast-and-close branch
        // instead of removing a single row.
        Intent intent = new Intent();
        intent.putExtra("intent_string_two", "");
        intent.putExtra("intent_string_one", record.getId());
        setResult(RESULT_OK, intent);
        finish();
    }
}

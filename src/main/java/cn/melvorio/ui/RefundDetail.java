/*
 * Shows a student's course-quit request to the teacher and lets them agree to or refuse it. The
 * request arrives in the launching intent. initData loads the student's public profile, fills in
 * the reason, course, remaining lessons and refund amount, and hides the buttons once the request
 * is settled. Both buttons send a status through submitRefund, which on success writes that status
 * back onto the shared courseQuit, so a later tap sees the new state. The listeners and initData
 * read courseQuit without a null check.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.RefundDetailLayoutBinding;
import cn.melvorio.model.CourseQuit;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.OrderView;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.SimpleUserInfo;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class RefundDetail extends BaseActivity {
    private RefundDetailLayoutBinding binding;

    private CourseQuit courseQuit;
    /**
     * Cleared in submitRefund's onStart and restored in onFinish, so the agree button is ignored
     * while an audit request is in flight.
     */
    private boolean canSubmit = true;
    @Override
    public int getLayoutId() {
        return R.layout.refund_detail_layout;
    }

    @Override
    public void initView() {
        binding= (RefundDetailLayoutBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("退课详情");
        courseQuit = getIntent().getParcelableExtra("intent_object");
    }

    @Override
    public void initListener() {
        // status 1: agreed, 2: refused, 3: refund done
        binding.tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Statuses 1 and 3 count as settled, so the button shows a toast and sends nothing.
               if (courseQuit.getStatus() == 1 ||
                       courseQuit.getStatus() == 3) {
                   showToast("已经完成退款");
                   return;
               }
               // Agree sends status "1".
               if (canSubmit) submitRefund(String.valueOf(1));
            }
        });
        binding.tvRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (courseQuit.getStatus() == 1 ||
                        courseQuit.getStatus() == 3) {
                    showToast("已经完成退款");
                    return;
                }
                // Refuse sends status "2".
                submitRefund(String.valueOf(2));
            }
        });
        binding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RefundDetail.this, StudentDetail.class);
                // The student's user id is handed to the detail screen under the same key that
                // screen is opened with elsewhere.
                intent.putExtra("intent_string_one", courseQuit.getUserId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        ApiClient.getUserPublicInfo(courseQuit.getUserId(), this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    SimpleUserInfo userInfo = JsonUtils.parseSimpleUserInfo(String.valueOf(result.getResult()));
                    if (userInfo != null) {
                        ImageLoader.loadSmallCircleImage(RefundDetail.this, userInfo.getAvatar(), binding.ivHead);
                        binding.tvName.setText(userInfo.getNickName());
                        StringBuffer sb = new StringBuffer();
                        // The rank is drawn as stars, for example rankNo 3 gives "★★★" followed by
                        // the rank name; zero or less gives no stars.
                        for (int i = 0; i < userInfo.getRankNo(); i++) {
                            sb.append("★");
                        }
                        binding.tvSign.setText(sb.toString() + userInfo.getRankName());
                    }
                }
            }
        });

        binding.tvResion.setText(courseQuit.getReason());
        binding.tvResionDetail.setText(courseQuit.getReasonDetail());
        // If the extend info cannot be parsed, the course fields keep their layout defaults.
        OrderView orderView = JsonUtils.parseOrderView(courseQuit.getExtendInfo());
        if (orderView != null) {
            binding.tvCourseName.setText(orderView.getTitle());
            binding.tvTotalTimes.setText(orderView.getTotalNum() + "节");
            binding.tvTotalMoney.setText("¥" + orderView.getFinalPrice());
        }
        binding.tvTimes.setText(courseQuit.getRemainingClass() + "节");
        // The refund shown is refund money plus cash back, for example 80 and 20 give 100, which
        // is passed to formatMoney.
        binding.tvMoney.setText(String.valueOf("¥" + StringUtils.formatMoney(StringUtils.parseFloatSafe(courseQuit.getRefundMoney()) +
                StringUtils.parseFloatSafe(courseQuit.getCashBack()))));
        // A settled request hides the whole action bar.
        if (courseQuit.getStatus() == 1 ||
                courseQuit.getStatus() == 3) {
            binding.llMenu.setVisibility(View.GONE);
        }
    }

    private void submitRefund(final String status) {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseQuitId", courseQuit.getId());
        params.put("status", status);
        ApiClient.auditCourseQuit(params, this, new ResultCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("处理中...", false);
                canSubmit = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                canSubmit = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    showToast("处理成功");
                    // The status string sent is parsed back and stored on courseQuit, so the
                    // button checks see it; 2 picks the refused message and any other value the
                    // agreed one.
                    int status2 = Integer.parseInt(status);
                    courseQuit.setStatus(status2);
                    String dialogMsg;
                    if (status2 == 2) {
                        dialogMsg = "已拒绝退款";
                    } else dialogMsg = "已同意退款";
                    // Clicking the dialog's button only closes the dialog; the screen stays open.
                    showStatusDialog(1, dialogMsg, true, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dissMissStatusdialog();
                        }
                    });
                } else showToast(result.getReason());
            }
        });
    }
}

/*
 * Shows one student's trial-lesson request from the CourseInfo in the intent_object extra. From
 * here the user can open the student's profile, chat with the student, or accept by choosing a
 * lesson time. Accepting starts SetAuditionTime for a result with request code 12. The bottom
 * action bar is hidden when the status is not 0, or when that result comes back with data.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.AgencyAuditionDetailBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.TrialClass;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.StringUtils;

public class AgencyAuditionDetail extends BaseActivity {

    private AgencyAuditionDetailBinding binding;
    private CourseInfo courseInfo;

    @Override
    public int getLayoutId() {
        return R.layout.agency_audition_detail;
    }

    @Override
    public void initView() {
        binding = (AgencyAuditionDetailBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("试听详情");
        courseInfo = getIntent().getParcelableExtra("intent_object");
    }

    @Override
    public void initListener() {
        binding.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Profile and chat both need a student id, and taps are ignored without one.
                if (!TextUtils.isEmpty(courseInfo.getStudentId())) {
                    Intent intent = new Intent(AgencyAuditionDetail.this, StudentDetail.class);
                    intent.putExtra("intent_string_one", courseInfo.getStudentId());
                    startActivity(intent);
                }
            }
        });
        binding.tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(courseInfo.getStudentId())) {
                    goChatActivity(courseInfo.getStudentId());
                }
            }
        });
        binding.tvAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AgencyAuditionDetail.this, SetAuditionTime.class);
                // Only the course id is set on the new TrialClass passed to the time screen.
                TrialClass tc = new TrialClass();
                tc.setId(courseInfo.getId());
                intent.putExtra("intent_object", tc);
                intent.putExtra("intent_string_three", "");
                // Request code 12 is matched in onActivityResult below.
                startActivityForResult(intent, 12);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImageLoader.loadSmallCircleImage(this, courseInfo.getStudentAvatar(), binding.ivHead);
        binding.tvName.setText(courseInfo.getStudentName());
        binding.infoGrade.setInfo(courseInfo.getGradeName());
        binding.infoSub.setInfo(courseInfo.getSubjectName());
        binding.infoExpTime.setInfo(DateUtils.formatDateTime(courseInfo.getStartDate()));
        binding.descInfo.setText(courseInfo.getDetail());
        binding.infoPrice.setInfo("¥" + StringUtils.formatMoney(courseInfo.getPrice()));
        // Only status 0 keeps the bottom actions, and any other value hides them.
        if (courseInfo.getStatus() != 0) {
            binding.llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 12 that carries data counts as accepted, whatever the result
        // code, and hides the actions the same way a non-zero status does.
        if (data != null && requestCode == 12) {
            binding.llBottom.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows a teacher one student booking, read only, from a TeacherReceiveCourseDto passed as a
 * parcelable extra. initView reads the dto, initData fills the views from it, and the listeners
 * open the student's profile or a chat with that student.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.TeacherReceivedToBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.model.TeacherReceiveCourseDto;

/**
 * 老师收到学生预约的课程
 */
public class TeacherReciveDto extends BaseActivity {
    private TeacherReceivedToBinding binding;
    private TeacherReceiveCourseDto dto;

    @Override
    public int getLayoutId() {
        return R.layout.teacher_recivedto_layout;
    }

    @Override
    public void initView() {
        binding = (TeacherReceivedToBinding) getViewDataBinding();
        dto = getIntent().getParcelableExtra("intent_object");
        binding.titleBar.tvTitle.setText(dto.getTitle());
    }

    @Override
    public void initListener() {
        binding.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TeacherReciveDto.this, StudentDetail.class);
                intent.putExtra("intent_string_one", dto.getStudentId());
                startActivity(intent);
            }
        });
        binding.ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat opens only when the student's id, name and avatar are all non-empty;
                // otherwise the tap does nothing.
                if(!TextUtils.isEmpty(dto.getStudentId()) && !TextUtils.isEmpty(dto.getStudentName()) && !TextUtils.isEmpty(dto.getStudentAvatar()))
                goChatActivity(dto.getStudentId());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImageLoader.loadSmallCircleImage(this, dto.getStudentAvatar(), binding.ivHead);
        binding.tvName.setText(dto.getStudentName());
        binding.tvSign.setText(dto.getGradeName() + "/" + dto.getSubjectName());
        // Info reads "start/end|expected time", with both dates passed through
        // DateUtils.formatDate.
        binding.infoTime.setInfo(DateUtils.formatDate(dto.getStartTime()) + "/" + DateUtils.formatDate(dto.getEndTime()) + "|" + dto.getExpectSchoolTime());
        binding.infoTotal.setInfo(String.valueOf(dto.getTotalHour() + "节"));
        binding.infoPrice.setInfo(String.valueOf("¥" + dto.getUnitPrice()));
        // Plain product with no money formatting; a unit price of 50 and 12 hours shows "¥600".
        binding.infoTotalPrice.setInfo("¥" + dto.getUnitPrice() * dto.getTotalHour());
        binding.descInfo.setText(dto.getDetail());
        // The chat icon stays only for status 1. INVISIBLE keeps its layout space, so the row does
        // not shift.
        if(dto.getStatus()!=1){
            binding.ivChat.setVisibility(View.INVISIBLE);
        }
    }


}

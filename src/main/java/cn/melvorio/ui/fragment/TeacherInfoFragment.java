/*
 * Lets a teacher view and edit their own profile: avatar, name, gender, school and school type,
 * signature, resume, experience, teaching style, free time, grade scope, subject and years of
 * teaching. Values are read from the shared Constant.baseInfo and written into the view by
 * showBaseInfo; loadData does this and then attaches the click and spinner listeners, so initViews
 * must have set binding first. Text fields are edited in other activities that receive a field key
 * and the current value. Gender, grade scope, seniority and subject are picked in dialogs here and
 * sent with ApiClient.submitUserInfo, after which baseInfo is updated and cached through RealmDao.
 * A new avatar is picked, uploaded through OssUploader with this fragment as listener, then
 * submitted, and Constant.needRefresh makes onResume redraw from baseInfo.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.UploadListener;
import cn.melvorio.adapter.SexAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.SexDialogBinding;
import cn.melvorio.binding.TeacherInfoBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.StyleItem;
import cn.melvorio.model.Subject;
import cn.melvorio.ui.EditJianLiActivity;
import cn.melvorio.ui.FreeTimeActivity;
import cn.melvorio.ui.PersonalRecordActivity;
import cn.melvorio.ui.PersonalStyleActivity;
import cn.melvorio.ui.UpdatePersonalActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImagePickerHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.OssUploader;
import cn.melvorio.util.RealmDao;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.StringUtils;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherInfoFragment extends BindingFragment implements View.OnClickListener,
        SexAdapter.OnSexSelectedListener, UploadListener {

    private TeacherInfoBinding binding;
    private String[] dropDownItems;
    /**
     * Gender index: 0 and 1 pick one of two labels in showBaseInfo, and the same value is the
     * selected row in the gender dialog and the index into SexAdapter's labels.
     */
    private int gender;
    private SexDialogBinding sexDialogBinding;
    private SexAdapter sexAdapter;
    private AlertDialog sexDialog;
    private AlertDialog gradeDialog;
    private AlertDialog ageDialog;
    // selected spinner position, sent as the school type
    private int certType;
    /**
     * Grade scope strings from resources; the grade dialog's three options send entries 0, 1 and
     * 2, so the array needs at least three.
     */
    private String[] gradeScopes;
    /**
     * Id of the current subject, passed to the chooser as its preselection and sent along with the
     * subject name.
     */
    private String subjectId;

    @Override
    public int getLayoutId() {
        return R.layout.teacher_info;
    }

    @Override
    public void initViews() {
        binding = (TeacherInfoBinding) getBinding();
        // Offsets are dp values turned into pixels by the screen density, e.g. 25 dp at density
        // 2.0 gives 50 px.
        binding.spinner.setDropDownVerticalOffset((int) (25 * ScreenUtils.density));
        binding.spinner.setDropDownHorizontalOffset((int) (6 * ScreenUtils.density));
        dropDownItems = getResources().getStringArray(R.array.drop_down);
        binding.spinner.setSelection(0);
        // The picker is configured here once, before a tap on the head row can open
        // ImageGridActivity.
        ImagePickerHelper.pickCroppedSquare();
        gradeScopes = getResources().getStringArray(R.array.grade_scorpe);
    }

    @Override
    public void initData() {

    }

    public void setListeners() {
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.text_color));
                certType = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.infoFengge.setOnClickListener(this);
        binding.infoName.setOnClickListener(this);
        binding.infoLvli.setOnClickListener(this);
        binding.infoSigin.setOnClickListener(this);
        binding.infoJianli.setOnClickListener(this);
        binding.tvSchool.setOnClickListener(this);
        binding.infoSex.setOnClickListener(this);
        binding.rlHead.setOnClickListener(this);
        binding.rlSchool.setOnClickListener(this);
        binding.infoFreeTime.setOnClickListener(this);
        binding.infoSetGrade.setOnClickListener(this);
        binding.infoSetSubject.setOnClickListener(this);
        binding.infoAges.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // If baseInfo is still null, the view keeps its layout defaults, but the listeners are
        // attached either way.
        if (Constant.baseInfo != null) {
            showBaseInfo();
        }
        setListeners();

    }

    @Override
    public void onClick(View v) {
        // A new bundle is made per click, and each branch fills only the keys its target activity
        // reads.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.info_name:
                bundle.putString("intent_title", getResources().getString(
                        R.string.personal_name));
                // update_key names the profile field to edit, and update_init_value carries the
                // text currently shown for it.
                bundle.putString("update_key", "realName");
                bundle.putString("update_init_value", String.valueOf(binding.infoName.getInfo()));
                openActivity(UpdatePersonalActivity.class, bundle);
                break;
            case R.id.info_sex:
                showSexDialog();
                break;
            case R.id.rl_head:
                startActivityForResult(new Intent(getActivity(), ImageGridActivity.class),
                        Constant.IMAGE_PICKER);
                break;
            case R.id.info_sigin:
                bundle.putString("intent_title", getResources().getString(
                        R.string.personal_sign));
                bundle.putString("update_key", "personalSignature");
                bundle.putString("update_init_value", String.valueOf(binding.infoSigin.getInfo()));
                openActivity(UpdatePersonalActivity.class, bundle);
                break;
            case R.id.info_ages:
                // The field is cleared before the new dialog is assigned, so the callbacks dismiss
                // the dialog opened by this click.
                ageDialog = null;
                ageDialog = DialogHelper.showTeachAgeDialog(getActivity(), new DialogHelper.ValueListener() {
                    @Override
                    public void onValueSelected(String value) {
                        if (ageDialog != null) {
                            ageDialog.dismiss();
                        }
                        // The selected value must be a whole-number string, otherwise parseInt
                        // throws.
                        int years = Integer.parseInt(value);
                        updateSeniority(years);
                    }

                    @Override
                    public void onCancel() {
                        if (ageDialog != null) {
                            ageDialog.dismiss();
                        }
                    }
                });
                break;
            case R.id.rl_school:
                bundle.putString("intent_title", getResources().getString(
                        R.string.personal_school));
                bundle.putString("update_key", "schoolName");
                bundle.putString("update_init_value", String.valueOf(binding.tvSchool
                        .getText().toString()));
                // School edits also carry the school type key and the spinner position as its
                // value.
                bundle.putString("update_school_type", "schoolType");
                bundle.putString("update_school_type_value", String.valueOf(certType));
                openActivity(UpdatePersonalActivity.class, bundle);
                break;
            case R.id.info_jianli:
                // The resume text goes by intent extra rather than through the shared bundle.
                Intent intent = new Intent(getActivity(), EditJianLiActivity.class);
                intent.putExtra("intent_string_one", binding.infoJianli.getInfo());
                startActivity(intent);
                break;
            case R.id.info_lvli:
                openActivity(PersonalRecordActivity.class, null);
                break;
            case R.id.info_fengge:
                bundle.putString("intent_title", getResources().getString(
                        R.string.personal_style));
                openActivity(PersonalStyleActivity.class, bundle);
                break;
            case R.id.info_free_time:
                openActivity(FreeTimeActivity.class, bundle);
                break;
            case R.id.info_set_grade:
                // Same pattern as the seniority dialog: each option dismisses the dialog, then
                // submits the matching entry of gradeScopes.
                gradeDialog = null;
                gradeDialog = DialogHelper.showGradeScoreDialog(getActivity(), binding
                                .infoSetGrade.getInfo(),
                        new DialogHelper.GradeScoreListener() {
                            @Override
                            public void onOptionOne() {
                                if (gradeDialog != null) {
                                    gradeDialog.dismiss();
                                }
                                updateGradeScope(gradeScopes[0]);
                            }

                            @Override
                            public void onOptionTwo() {
                                if (gradeDialog != null) {
                                    gradeDialog.dismiss();
                                }
                                updateGradeScope(gradeScopes[1]);
                            }

                            @Override
                            public void onOptionThree() {
                                if (gradeDialog != null) {
                                    gradeDialog.dismiss();
                                }
                                updateGradeScope(gradeScopes[2]);
                            }
                        });
                break;
            case R.id.info_set_subject:
                // The subject chooser is held in the ageDialog field too and is dismissed through
                // it.
                ageDialog = null;
                ageDialog = DialogHelper.showSubjectChooser(getActivity(), subjectId, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object object) {
                        if (ageDialog != null) {
                            ageDialog.dismiss();
                        }
                        Subject subject = (Subject) object;
                        // The chosen subject sets both the id and the row label before
                        // updateSubject reads them.
                        subjectId = subject.getId();
                        binding.infoSetSubject.setInfo(subject.getName());
                        updateSubject();
                    }
                });
                break;
        }
    }

    private void showBaseInfo() {
        // Reads every field from Constant.baseInfo, which must be non-null; teacherStyles and
        // teacherExperience must be non-null lists, since their sizes are read.
        ImageLoader.loadSmallCircleImage(getActivity(), Constant.baseInfo.avatar, binding.ivHead);
        binding.infoName.setInfo(Constant.baseInfo.realName);
        gender = Constant.baseInfo.gender;
        subjectId = Constant.baseInfo.subjectId;
        binding.infoSetSubject.setInfo(Constant.baseInfo.subjectName);
        // Only 0 and 1 set a label; any other gender leaves the previous text.
        if (gender == 0) {
            binding.infoSex.setInfo("女");
        } else if (gender == 1) {
            binding.infoSex.setInfo("男");
        }
        certType = Constant.baseInfo.certType;
        binding.spinner.setSelection(certType);
        binding.tvSchool.setText(StringUtils.nullToEmpty(Constant.baseInfo.schoolName));
        binding.infoJianli.setInfo(StringUtils.nullToEmpty(Constant.baseInfo.personalResume));
        binding.infoSigin.setInfo(StringUtils.nullToEmpty(Constant.baseInfo.personalSignature));
        binding.infoSetGrade.setInfo(StringUtils.nullToEmpty(Constant.baseInfo.gradeScope));
        List<StyleItem> teacherStyles = Constant.baseInfo.teacherStyles;
        StringBuffer styleBuffer = new StringBuffer();
        // Styles are joined with " ," and nothing follows the last one, e.g. A, B and C give "A ,B
        // ,C".
        for (int i = 0; i < teacherStyles.size(); i++) {
            StyleItem item = teacherStyles.get(i);
            if (i == teacherStyles.size() - 1) {
                styleBuffer.append(item.styleValue);
            } else {
                styleBuffer.append(item.styleValue + " ,");
            }
        }
        binding.infoFengge.setInfo(StringUtils.nullToEmpty(styleBuffer.toString()));
        List teacherExperience = Constant.baseInfo.teacherExperience;
        // The experience row shows a count only when at least one entry exists.
        if (teacherExperience.size() > 0) {
            binding.infoLvli.setInfo("已填写" + teacherExperience.size() + "条履历");
        }
        // A seniority of zero or less leaves the row as it was.
        if (Constant.baseInfo.seniority > 0) {
            binding.infoAges.setInfo(StringUtils.formatYears(Constant.baseInfo.seniority));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is set after an avatar change and is not cleared here, so every resume
        // redraws while it stays set.
        if (Constant.needRefresh && Constant.baseInfo != null) {
            showBaseInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result that carries data, has result code 1004 and answers IMAGE_PICKER is handled.
        // Only the first picked image is used, and it is shown right away from the local path,
        // before the upload has finished.
        if (resultCode == 1004 && (data != null && requestCode ==
                Constant.IMAGE_PICKER)) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra
                    ("extra_result_items");
            String filePath = images.get(0).path;
            ImageLoader.loadCircleImage(getActivity(), filePath, binding.ivHead);
            // The upload key joins the user id, the current milliseconds and the file's suffix,
            // e.g. id "u1" at 1234 ms with ".jpg" gives "u11234.jpg".
            String filekey = Constant.UUID + System.currentTimeMillis() + StringUtils
                    .getFileSuffix(filePath);
            ((BaseActivity) getActivity()).showMyDialog("上传中...", true);
            // This fragment is the upload listener. The "uploading" dialog shown just above is
            // closed in onSuccess or onFailure.
            OssUploader.uploadFile(getActivity(), "avatar", "", filekey, filePath, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void showSexDialog() {
        // The adapter, the dialog view and the dialog are built on the first call and reused; the
        // adapter's first selection is the gender at that time, and onSexSelected updates it
        // later.
        if (sexAdapter == null) {
            sexAdapter = new SexAdapter(this);
            sexAdapter.setSelectedPosition(gender);
        }
        if (sexDialogBinding == null) {
            sexDialogBinding = (SexDialogBinding) android.databinding.DataBindingUtil.inflate(LayoutInflater.from
                            (getActivity()),
                    R.layout.sex_dialog, null, false);
            sexDialogBinding.listView.setAdapter(sexAdapter);
        }
        // A builder is made on each call, but only the first one creates the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(sexDialogBinding.getRoot());
        if (sexDialog == null) {
            sexDialog = builder.create();
        }
        sexDialog.show();
    }

    @Override
    public void onSexSelected(int sex) {
        // The gender is used as an index into the adapter's labels, so it must be a valid position
        // there.
        this.gender = sex;
        sexAdapter.setSelectedPosition(this.gender);
        // The label changes before the server answers and stays even if the submit fails.
        binding.infoSex.setInfo(sexAdapter.getSexes()[this.gender]);
        if (sexDialog != null) {
            sexDialog.dismiss();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", Constant.UUID);
        params.put("gender", String.valueOf(this.gender));
        // Only uid and gender are sent; baseInfo and the Realm cache are updated after a
        // successful reply.
        ApiClient.submitUserInfo(true, params, getActivity(), new ResultCallback() {
            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess() && Constant.baseInfo != null) {
                    // gender is read when the reply arrives, so a newer selection made in the
                    // meantime is the one stored.
                    Constant.baseInfo.gender = gender;
                    RealmDao.cacheBaseInfo();
                }
            }
        });
    }

    /**
     * Submits the scope chosen in the grade dialog; baseInfo and the Realm cache take it only
     * after a successful reply.
     */
    private void updateGradeScope(final String gradeScope) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", Constant.UUID);
        params.put("gradeScope", gradeScope);
        ApiClient.submitUserInfo(true, params, getActivity(), new ResultCallback() {
            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess() && Constant.baseInfo != null) {
                    Constant.baseInfo.gradeScope = gradeScope;
                    RealmDao.cacheBaseInfo();
                }
            }
        });
    }

    private void updateSeniority(final int seniority) {
        // Up to 4 shows the number with the year suffix, and above 4 adds "+", e.g. 3 gives "3年"
        // and 6 gives "6年+".
        if (seniority <= 4) {
            binding.infoAges.setInfo(seniority + "年");
        } else {
            binding.infoAges.setInfo(seniority + "年+");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", Constant.UUID);
        params.put("seniority", seniority + "");
        ApiClient.submitUserInfo(true, params, getActivity(), new ResultCallback() {
            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess() && Constant.baseInfo != null) {
                    Constant.baseInfo.seniority = seniority;
                    RealmDao.cacheBaseInfo();
                }
            }
        });
    }

    private void updateSubject() {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", Constant.UUID);
        // The name is read from the row label that the chooser callback set, and the reply handler
        // reads that label again.
        params.put("subjectName", binding.infoSetSubject.getInfo());
        params.put("subjectId", subjectId);
        ApiClient.submitUserInfo(true, params, getActivity(), new ResultCallback() {
            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess() && Constant.baseInfo != null) {
                    Constant.baseInfo.subjectName = binding.infoSetSubject.getInfo();
                    Constant.baseInfo.subjectId = subjectId;
                    RealmDao.cacheBaseInfo();
                }
            }
        });
    }

    @Override
    public void onProgress(long progress, long max) {

    }

    @Override
    public void onSuccess(final String avatar) {
        // As in onFailure, the UI work moves to the main thread; the value passed in is then
        // submitted as the new avatar.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) getActivity()).dissMissMydialog();
                HashMap<String, String> params = new HashMap<>();
                params.put("uid", Constant.UUID);
                params.put("avatar", avatar);
                ApiClient.submitUserInfo(true, params, getActivity(), new ResultCallback() {
                    @Override
                    public void onResponse(JsonResult response) {
                        if (response.isSuccess() && Constant.baseInfo != null) {
                            Constant.baseInfo.avatar = avatar;
                            // HEAD_IMAGE_CHANGE counts avatar changes, and needRefresh makes
                            // onResume redraw from baseInfo.
                            Constant.HEAD_IMAGE_CHANGE++;
                            Constant.needRefresh = true;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFailure() {
        // The storage reports on its own thread; the toast and dialog are handled on the main one.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) getActivity()).dissMissMydialog();
                showToast("上传失败");
            }
        });
    }
}

/*
 * Shows the student's profile from the shared Constant.baseInfo and lets each row be edited. Text
 * rows are handed to UpdatePersonalActivity. Grade, area, avatar and parent phone go to screens
 * started for a result, and those results come back through onActivityResult. Gender is picked in
 * a dialog on this screen, and the avatar is uploaded through OssUploader, which reports back
 * through onSuccess and onFailure here. Each change sent from this fragment goes through
 * ApiClient.submitUserInfo, and only a successful response writes the new values into
 * Constant.baseInfo and persists them with RealmDao.cacheBaseInfo.
 */
package cn.melvorio.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.UploadListener;
import cn.melvorio.adapter.SexAdapter;
import cn.melvorio.binding.SexDialogBinding;
import cn.melvorio.binding.StudentInfoBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.model.Constant;
import cn.melvorio.model.DistrictInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.db.GradeInfo;
import cn.melvorio.ui.AreaActivity;
import cn.melvorio.ui.BindParentPhoneSuccess;
import cn.melvorio.ui.GrageChooseActivity;
import cn.melvorio.ui.ParentPhoneBind;
import cn.melvorio.ui.UpdatePersonalActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.ImagePickerHelper;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.OssUploader;
import cn.melvorio.util.RealmDao;
import cn.melvorio.util.StringUtils;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class StudentInfoFragment extends BindingFragment implements View.OnClickListener, SexAdapter.OnSexSelectedListener, UploadListener {


    private StudentInfoBinding binding;
    /**
     * The dialog, its adapter and its binding are created on the first showSexDialog and reused
     * afterwards, so the list keeps its selection between openings.
     */
    private AlertDialog sexDialog;
    private SexAdapter sexAdapter;
    private SexDialogBinding sexDialogBinding;
    /**
     * Request codes for the parent-phone screens. They must stay distinct from IMAGE_PICKER, REQ_CITY and REQ_GRADE,
     * which onClick and onActivityResult also use.
     */
    private static final int REQUEST_BIND_PARENT = 189;
    private static final int REQUEST_PARENT_BOUND = 190;

    /**
     * Gender currently shown. It doubles as the adapter's selected position and as the index into
     * getSexes(), and refreshInfo labels only the values 0 and 1.
     */
    private int gender;

    @Override
    public int getLayoutId() {
        return R.layout.student_info;
    }

    @Override
    public void initViews() {
        binding=(StudentInfoBinding) getBinding();
        // Runs during view setup, before the avatar row can open ImageGridActivity.
        ImagePickerHelper.pickCroppedSquare();

    }


    @Override
    public void initData() {
        // Every editable row goes to the single onClick below, which switches on the view id.
        binding.rlHead.setOnClickListener(this);
        binding.infoNickname.setOnClickListener(this);
        binding.infoName.setOnClickListener(this);
        binding.infoSex.setOnClickListener(this);
        binding.infoSign.setOnClickListener(this);
        binding.parentPhone.setOnClickListener(this);
        binding.infoArea.setOnClickListener(this);
        binding.infoSchool.setOnClickListener(this);
        binding.infoGrade.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        // Nothing is drawn until the profile exists; onResume covers a later redraw when
        // needRefresh is set.
        if (Constant.baseInfo != null) {
            refreshInfo();
        }
    }

    private void refreshInfo() {
        ImageLoader.loadSmallCircleImage(getActivity(), Constant.baseInfo.avatar, binding.ivHead);
        binding.infoName.setInfo(Constant.baseInfo.realName);
        binding.infoNickname.setInfo(Constant.baseInfo.nickName);
        gender=Constant.baseInfo.gender;
        // Only 0 and 1 have labels; any other value leaves the row showing what it had before.
        if(gender==0){
            binding.infoSex.setInfo("女");
        }else if(gender==1){
            binding.infoSex.setInfo("男");
        }
        binding.infoSign.setInfo(Constant.baseInfo.personalSignature);
        if(!TextUtils.isEmpty(Constant.baseInfo.parentPhone)){
            // Keeps the first three and last three characters and masks the middle. For example,
            // "12345678901" becomes "123*****901", because replace(3, 8) swaps indices 3 to 7 for
            // five asterisks.
            StringBuilder sb=new StringBuilder(Constant.baseInfo.parentPhone);
            binding.parentPhone.setInfo(sb.replace(3,sb.length()-3,"*****").toString());
        }else{
            binding.parentPhone.setInfo(Constant.baseInfo.parentPhone);
        }
        // Null names become empty strings, so a missing city shows the province followed by a
        // space, not "null".
        binding.infoArea.setInfo(StringUtils.nullToEmpty(Constant.baseInfo.provinceName) + " " + StringUtils.nullToEmpty(Constant.baseInfo.cityName));
        binding.infoSchool.setInfo(Constant.baseInfo.schoolName);
        LogUtils.error("------",Constant.baseInfo.gradeName);
        binding.infoGrade.setInfo(Constant.baseInfo.gradeName);
    }

    private void showSexDialog() {
        // The adapter starts at the gender known when the dialog first opens; later picks move it
        // in onSexSelected.
        if(sexAdapter==null){
            sexAdapter=new SexAdapter(this);
            sexAdapter.setSelectedPosition(gender);
        }
        if(sexDialogBinding==null){
            sexDialogBinding =DataBindingUtil.inflate(LayoutInflater.from(getActivity()),R.layout.sex_dialog,null,false);
            sexDialogBinding.listView.setAdapter(sexAdapter);
        }
        // A builder is made on every call, but only the first one's dialog is kept; later calls
        // just show the cached dialog with the same view.
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
        builder.setView(sexDialogBinding.getRoot());
        if(sexDialog==null){
            sexDialog=builder.create();
        }
        sexDialog.show();
    }

    @Override
    public void onSexSelected(int gender) {
        // The label updates and the dialog closes before the request is sent, so the screen shows
        // the choice even if the server rejects it; baseInfo only follows on success.
        this.gender=gender;
        sexAdapter.setSelectedPosition(this.gender);
        binding.infoSex.setInfo(sexAdapter.getSexes()[this.gender]);
        if(sexDialog!=null){
            sexDialog.dismiss();
        }
        final HashMap<String,String> params=new HashMap<>();
        params.put("uid", Constant.UUID);
        params.put("gender",String.valueOf(this.gender));
        ApiClient.submitUserInfo(false,params, getActivity(), new ResultCallback() {
            @Override
            public void onResponse(JsonResult jsonResult) {
                if(jsonResult.isSuccess() && Constant.baseInfo != null){
                    // Reads the field when the response arrives, not the value that was put into
                    // params.
                    Constant.baseInfo.gender=StudentInfoFragment.this.gender;
                    RealmDao.cacheBaseInfo();
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // needRefresh is set by onSuccess after an avatar change, and it is not cleared here.
        if(Constant.needRefresh&&Constant.baseInfo!=null){
            refreshInfo();
        }
    }

    @Override
    public void onClick(View view) {
        // One bundle is built per click. For UpdatePersonalActivity it carries the screen title,
        // the server field key and the row's current text.
        final Bundle mbundle = new Bundle();
        switch (view.getId()) {
            case R.id.info_name:
                mbundle.putString("intent_title", getResources().getString(R.string.personal_name));
                mbundle.putString("update_key", "realName");
                mbundle.putString("update_init_value", String.valueOf(binding.infoName.getInfo()));
                openActivity(UpdatePersonalActivity.class,mbundle);
                break;
            case R.id.info_grade:
                // Grade and area need baseInfo for the current id, so taps on these rows do
                // nothing until the profile is loaded.
                if(Constant.baseInfo!=null){
                    mbundle.putString("grade_id",Constant.baseInfo.gradeId);
                    Intent intent=new Intent(getActivity(),GrageChooseActivity.class);
                    intent.putExtra("intent_bundle",mbundle);
                    // Started from the fragment, so the result comes back to this onActivityResult
                    // under REQ_GRADE.
                    startActivityForResult(intent,Constant.REQ_GRADE);
                }
                break;
            case R.id.info_nickname:
                mbundle.putString("intent_title", getResources().getString(R.string.personal_nickname));
                mbundle.putString("update_key", "nickName");
                mbundle.putString("update_init_value", String.valueOf(binding.infoNickname.getInfo()));
                openActivity(UpdatePersonalActivity.class,mbundle);
                break;
            case R.id.info_sex:
                showSexDialog();
                break;
            case R.id.info_area:
                if (Constant.baseInfo != null) {
                    mbundle.putString("provience_id", Constant.baseInfo.provinceId);
                    mbundle.putString("city_id", Constant.baseInfo.cityId);
                    Intent intent = new Intent(getActivity(), AreaActivity.class);
                    intent.putExtra("intent_bundle", mbundle);
                    startActivityForResult(intent, Constant.REQ_CITY);
                }
                break;
            case R.id.info_school:
                mbundle.putString("intent_title", getResources().getString(R.string.personal_school));
                mbundle.putString("update_key", "schoolName");
                mbundle.putString("update_init_value", String.valueOf(binding.infoSchool.getInfo()));
                openActivity(UpdatePersonalActivity.class,mbundle);
                break;
            case R.id.rl_head:
                // The picked image returns under Constant.IMAGE_PICKER.
                Intent intent = new Intent(getActivity(), ImageGridActivity.class);
                startActivityForResult(intent, Constant.IMAGE_PICKER);
                break;
            case R.id.info_sigin:
                mbundle.putString("intent_title", getResources().getString(R.string.personal_sign));
                mbundle.putString("update_key", "personalSignature");
                mbundle.putString("update_init_value", String.valueOf(binding.infoSign.getInfo()));
                openActivity(UpdatePersonalActivity.class,mbundle);
                break;
            case R.id.parent_phone:
                // An empty row opens the bind screen. A shown, masked number opens the bound
                // screen instead, and that screen's result clears the row.
                if(TextUtils.isEmpty(binding.parentPhone.getInfo())){
                    mbundle.putString("parent_phone", String.valueOf(binding.parentPhone.getInfo()));
                    openActivityForResult(ParentPhoneBind.class,mbundle,REQUEST_BIND_PARENT);
                }else{
                    openActivityForResult(BindParentPhoneSuccess.class,mbundle,REQUEST_PARENT_BOUND);
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The picker result is accepted only with result code 1004 and non-null data; the branches
        // below do not check resultCode.
        if(resultCode==1004&&data!=null){
            if(requestCode==Constant.IMAGE_PICKER){
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Only the first picked image is used. It is shown at once from its local path,
                // before the upload finishes.
                String uri=images.get(0).path;
                ImageLoader.loadCircleImage(getActivity(),uri,binding.ivHead);
                // The key joins the user id, the current milliseconds and whatever getFileSuffix
                // returns for the path, so uploads made in different milliseconds get different
                // keys.
                final String ossKey=Constant.UUID+System.currentTimeMillis()+StringUtils.getFileSuffix(uri);
                ((BaseActivity)getActivity()).showMyDialog("上传中...",true);
                // The result arrives through onSuccess or onFailure, and both close
                // the dialog opened above.
                OssUploader.uploadFile(getActivity(),"avatar","",ossKey,uri,this);
            }
        }
        if(requestCode==Constant.REQ_CITY&&data!=null){
            final DistrictInfo province = data.getParcelableExtra("intent_object");
            final DistrictInfo city = data.getParcelableExtra("intent_object1");
            // Ids are compared case-insensitively. When both match, nothing is sent, and the
            // return also skips super.onActivityResult.
            if (province.getId().equalsIgnoreCase(Constant.baseInfo.provinceId)
                    && city.getId().equalsIgnoreCase(Constant.baseInfo.cityId)) {
                return;
            }
            final HashMap<String,String> params=new HashMap<>();
            params.put("provinceId",province.getId());
            params.put("provinceName",province.getFullname());
            params.put("cityId",city.getId());
            params.put("cityName",city.getFullname());
            // The area row is redrawn only after the server accepts the change.
            ApiClient.submitUserInfo(false,params, getActivity(), new ResultCallback() {
                @Override
                public void onResponse(JsonResult jsonResult) {
                    if(jsonResult.isSuccess() && Constant.baseInfo != null){
                        Constant.baseInfo.cityId=city.getId();
                        Constant.baseInfo.cityName=city.getFullname();
                        Constant.baseInfo.provinceId=province.getId();
                        Constant.baseInfo.provinceName=province.getFullname();
                        RealmDao.cacheBaseInfo();
                        binding.infoArea.setInfo(StringUtils.nullToEmpty(Constant.baseInfo.provinceName) + " " + StringUtils.nullToEmpty(Constant.baseInfo.cityName));
                    }
                }
            });
        }
        if(requestCode==Constant.REQ_GRADE){
            if(data!=null){
                final GradeInfo grade = data.getParcelableExtra("intent_object");
                // Same early return as the area branch when the grade id is unchanged.
                if (grade.getId().equalsIgnoreCase(Constant.baseInfo.gradeId)) {
                    return;
                }
                final HashMap<String,String> params=new HashMap<>();
                params.put("gradeId",grade.getId());
                params.put("gradeName",grade.getName());
                ApiClient.submitUserInfo(false,params, getActivity(), new ResultCallback() {
                    @Override
                    public void onResponse(JsonResult jsonResult) {
                        if(jsonResult.isSuccess() && Constant.baseInfo != null){
                            Constant.baseInfo.gradeId=grade.getId();
                            Constant.baseInfo.gradeName=grade.getName();
                            RealmDao.cacheBaseInfo();
                            binding.infoGrade.setInfo(grade.getName());
                        }
                    }
                });
            }
        }
        if(requestCode==REQUEST_BIND_PARENT&&data!=null){
            // Shows the number stored in Constant.baseInfo when this result arrives, masked the
            // same way as in refreshInfo.
            StringBuilder sb=new StringBuilder(Constant.baseInfo.parentPhone);
            binding.parentPhone.setInfo(sb.replace(3,sb.length()-3,"*****").toString());
        }
        if(requestCode==REQUEST_PARENT_BOUND&&data!=null){
            // Clearing the row makes the next tap open the bind screen again.
            binding.parentPhone.setInfo("");
        }
        // Reached only when neither the area branch nor the grade branch returned early.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Progress is ignored; the dialog opened before the upload is the only sign of activity.
     */
    @Override
    public void onProgress(long currrent, long total) {

    }

    /**
     * uri is the value the uploader reports, and it is what gets saved as the avatar.
     */
    @Override
    public void onSuccess(final String uri) {
        // The storage reports on its own thread; the dialog and the request run on the main one.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) getActivity()).dissMissMydialog();
                HashMap<String, String> params = new HashMap<>();
                params.put("avatar", uri);
                ApiClient.submitUserInfo(false,params, getActivity(), new ResultCallback() {
                    @Override
                    public void onResponse(JsonResult jsonResult) {
                        if (jsonResult.isSuccess() && Constant.baseInfo != null) {
                            // HEAD_IMAGE_CHANGE is bumped and needRefresh is set, so code that
                            // checks them can reload the avatar; this fragment redraws from
                            // baseInfo in onResume.
                            Constant.baseInfo.avatar = uri;
                            RealmDao.cacheBaseInfo();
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
        // Hops to the main thread for the same reason as onSuccess. Only the dialog and a toast
        // change, and the preview loaded from the local path stays on screen.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((BaseActivity) getActivity()).dissMissMydialog();
                ((BaseActivity) getActivity()).showToast("保存失败");
            }
        });
    }

}

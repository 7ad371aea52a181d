/*
 * Edits an existing course posting that arrives as a CourseInfo extra, then submits the changes.
 * Once subjects have loaded, it fetches the course's style tags and adds one of two form fragments
 * to fl_container, chosen by the course type: PubCourseFragment for type 0 and StuPubOneFragment
 * for type 1. The title-bar submit button asks that fragment to check its form and build the
 * request parameters, adds the course id, and sends them through updateCourse. On success the
 * edited values are copied back onto the CourseInfo, which is broadcast with the refresh action
 * before this screen closes.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.EditStuPubLayoutBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.StyleItem;
import cn.melvorio.ui.fragment.PubCourseFragment;
import cn.melvorio.ui.fragment.StuPubOneFragment;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.JsonUtils;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EditStuPubActivity extends BaseActivity {
    private EditStuPubLayoutBinding binding;
    /**
     * The posting being edited: its type picks the form fragment, and its id keys both the
     * style-tag lookup and the update request.
     */
    private CourseInfo courseInfo;
    /**
     * Created only after the style-tag request succeeds for a type 0 course; while it is null, the
     * submit click returns without sending anything.
     */
    private PubCourseFragment editTutorFragment;
    /**
     * Created only after the style-tag request succeeds for a type 1 course; while it is null, the
     * submit click does nothing.
     */
    private StuPubOneFragment editCourseFragment;

    @Override
    public int getLayoutId() {
        return R.layout.edit_stu_pub_layout;
    }

    @Override
    public void initView() {
        binding = (EditStuPubLayoutBinding) getViewDataBinding();
        binding.titleLayout.tvTitle.setText("修改");
        binding.titleLayout.tvRight.setText("提交");
        binding.titleLayout.tvRight.setVisibility(View.VISIBLE);
        // Both initData and the submit handler read this object's type and id, so the screen
        // expects this extra to be present.
        courseInfo = getIntent().getParcelableExtra("intent_object");

    }

    @Override
    public void initListener() {
        binding.titleLayout.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only types 0 and 1 fill params; the fragment for the type builds the form fields
                // and this handler adds courseId.
                HashMap<String, String> params=null;
                boolean isTutor=false;
                if(courseInfo.getType()==0){
                    // A null fragment means the style tags have not arrived yet, and lazyLoad()
                    // returning false also stops the submit here.
                    if(editTutorFragment==null||!editTutorFragment.lazyLoad()){
                        return;
                    }
                    // Passed through to publishStudentDemand so the request matches the kind of
                    // form being edited.
                    isTutor=true;
                    params=editTutorFragment.buildSubmitParams();
                }else if(courseInfo.getType()==1){
                    if(editCourseFragment==null||!editCourseFragment.validateForm()){
                        return;
                    }
                    isTutor=false;
                    params=editCourseFragment.buildPublishParams();
                }
                // Ties the request to the posting being edited; put() replaces any courseId the
                // fragment may have set.
                params.put("courseId",courseInfo.getId());
                updateCourse(isTutor,params);

            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Subjects are loaded first, so they are in place before either form fragment is created
        // in the callbacks below.
        ApiClient.loadSubjects(this,new ApiClient.LoadCallback(){
            @Override
            public void onLoaded(){

                if(courseInfo.getType()==1) {
                    ApiClient.getCourseStyleByRelation(courseInfo.getId(), new ResultCallback() {
                        @Override
                        public void onResponse(JsonResult result) {
                            if (result.isSuccess()) {
                                List<StyleItem> tags = JsonUtils.parseList(String.valueOf(result.getResult()), StyleItem.class);
                                editCourseFragment=new StuPubOneFragment();
                                Bundle bundle=new Bundle();
                                bundle.putParcelable("intent_object",courseInfo);
                                // The cast needs parseList to return an ArrayList; the course's
                                // current style tags reach the fragment as a Serializable
                                // argument.
                                bundle.putSerializable("intent_object1", (ArrayList<StyleItem>)tags);
                                editCourseFragment.setArguments(bundle);
                                // commitAllowingStateLoss lets the add go through even if the
                                // response arrives after the activity's state has been saved.
                                getSupportFragmentManager().beginTransaction()
                                        .add(R.id.fl_container, editCourseFragment)
                                        .commitAllowingStateLoss();

                            }
                        }
                    }, EditStuPubActivity.this);

                } else if(courseInfo.getType()==0) {
                    // The tutor branch loads subjects a second time, inside the first callback,
                    // before it fetches the style tags.
                    ApiClient.loadSubjects(EditStuPubActivity.this,new ApiClient.LoadCallback(){
                        @Override
                        public void onLoaded(){
                            ApiClient.getCourseStyleByRelation(courseInfo.getId(), new ResultCallback() {
                                @Override
                                public void onResponse(JsonResult result) {
                                    if (result.isSuccess()) {
                                        List<StyleItem> tags = JsonUtils.parseList(String.valueOf(result.getResult()), StyleItem.class);
                                        editTutorFragment=new PubCourseFragment();
                                        getSupportFragmentManager().beginTransaction()
                                                .add(R.id.fl_container, editTutorFragment)
                                                .commitAllowingStateLoss();
                                        // The arguments are set after commit is called; the commit
                                        // runs asynchronously, so the bundle is in place before
                                        // the fragment is attached.
                                        Bundle bundle=new Bundle();
                                        bundle.putParcelable("intent_object",courseInfo);
                                        bundle.putSerializable("intent_object1", (ArrayList<StyleItem>)tags);
                                        editTutorFragment.setArguments(bundle);

                                    }
                                }
                            }, EditStuPubActivity.this);

                        }
                    });
                }

            }
        });

    }




    /**
     * A loading dialog is shown from the request's start to its finish; params is final so the
     * success handler can copy the same submitted values back onto courseInfo.
     */
    private void updateCourse(boolean isTutor, final HashMap<String,String> params) {
        ApiClient.publishStudentDemand(isTutor,params, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialogToast("更新中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    showToast("更新成功");
                    // The local object mirrors what was submitted instead of being fetched again;
                    // the two dates go from their submitted string form back to milliseconds
                    // through DateUtils.
                    courseInfo.setGradeId(params.get("gradeId"));
                    courseInfo.setSubjectId(params.get("subjectId"));
                    courseInfo.setDesireDescription(params.get("desireDescription"));
                    courseInfo.setStartDate(DateUtils.parseDateToMillis(params.get("startDate")));
                    courseInfo.setEndDate(DateUtils.parseDateToMillis(params.get("endDate")));
                    courseInfo.setExpectSchoolTime(params.get("expectSchoolTime"));
                    courseInfo.setEndurePrice(params.get("endurePrice"));
                    // Type 1 postings update the title; all other types update the score and
                    // textbook fields instead.
                    if(courseInfo.getType()==1){
                        courseInfo.setTitle(params.get("title"));
                    }else {
                        courseInfo.setCurrentScore(params.get("currentScore"));
                        courseInfo.setBookVersion(params.get("bookVersion"));
                        courseInfo.setBookVersionName(params.get("bookVersionName"));
                    }

                    // Receivers registered for this action get the updated CourseInfo so they can
                    // refresh, and then this screen closes.
                    Intent intent = new Intent();
                    intent.setAction("refresh_ui_broadcast_action");
                    intent.putExtra("intent_object", courseInfo);
                    sendBroadcast(intent);
                    finish();
                } else {
                    // On failure the screen stays open with the form unchanged, so the user can
                    // correct it and submit again.
                    showToast(result.getReason());
                }
            }
        });
    }
}

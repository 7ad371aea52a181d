/*
 * Shows the details of a long-term course demand. The course passed in the intent under
 * intent_object supplies the id for two requests made one after the other. The first fetches the
 * published demand and replaces course when it succeeds. The second, started from the first
 * request's onFinish, fetches the course styles, and on success showCourseDetail fills the header.
 * One dialog covers both requests: it opens in the first request's onStart and closes when the
 * second request finishes.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.NeedCourseLongBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.StyleItem;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.JsonUtils;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 长期需求查看
 */

public class NeedCourseLongDetail extends BaseActivity{

    private NeedCourseLongBinding binding;
    private CourseInfo course;
    private List<String> expectTimes;
    /**
     * Style values keyed by style id, so a repeated id keeps only its last value. The map is never
     * cleared, which means a later call to showCourseDetail adds to the earlier entries.
     */
    private HashMap<String,String> styleValues = new HashMap<>();
    @Override
    public int getLayoutId() {
        return R.layout.need_course_long;
    }

    @Override
    public void initView() {
        binding = (NeedCourseLongBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("需求详情");

        if(expectTimes == null){
            expectTimes = new ArrayList<>();
        }
        // initData reads course.getId() straight away, so the screen relies on this extra being
        // present.
        course = getIntent().getParcelableExtra("intent_object");
        binding.headLong.infoOrderTeacher.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ApiClient.getPublishedDemandByCourse(course.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("",true);
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Starting this from onFinish rather than onResponse means it runs whether or not
                // the demand request succeeded. It uses course as it stands at that moment: the
                // parsed demand after a success, or the intent's course otherwise.
                ApiClient.getCourseStyleByRelation(course.getId(), new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the dialog opened by the first request, on both success and
                        // failure of this second one.
                        dissMissMydialog();
                    }

                    @Override
                    public void onResponse(JsonResult result) {
                        if(result.isSuccess()){
                            List<StyleItem> stars = JsonUtils.parseList(String.valueOf(result.getResult()), StyleItem.class);
                            // The header is filled from the field course as it is when this
                            // response arrives, together with the parsed styles.
                            showCourseDetail(course,stars);
                        }
                    }
                },NeedCourseLongDetail.this);
            }

            @Override
            public void onResponse(JsonResult result) {
                if(result.isSuccess()){
                    course = JsonUtils.parseCourseInfo(String.valueOf(result.getResult()));
                }
            }
        });
    }

    private void showCourseDetail(CourseInfo info,List<StyleItem> courseStyles) {
        binding.headLong.infoGrade.setInfo(info.getGradeName());
        binding.headLong.infoSub.setInfo(info.getSubjectName());
        binding.headLong.infoVersion.setInfo(info.getBookVersionName());

        //显示当前成绩
        binding.headLong.infoScore.setInfo(info.getCurrentScore());

        for(StyleItem item:courseStyles){
            styleValues.put(item.styleId,item.styleValue);
        }
        StringBuffer stringBuffer = new StringBuffer();
        Set entryset  = styleValues.entrySet();
        Iterator iterator = entryset.iterator();

        // The joined values follow the HashMap's iteration order, not the order in which the
        // server sent the styles.
        while(iterator.hasNext()){
            Map.Entry mapentry = (Map.Entry) iterator.next();
            // Values are joined with commas, so two styles show as "A,B".
            stringBuffer.append(mapentry.getValue()+",");
        }
        // Removes the trailing comma. With no styles the buffer stays empty, and an empty string
        // is shown.
        if(stringBuffer.length() > 0){
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        binding.headLong.infoYaoqiu.setInfo(stringBuffer.toString());
        // Start and end dates are shown as a single value, separated by a slash.
        binding.headLong.infoDate.setInfo(DateUtils.formatDate(info.getStartDate()) + "/" + DateUtils.formatDate(info.getEndDate()));
        String intention = info.getExpectSchoolTime();

        // expectTimes receives each comma-separated entry, while infoTime shows the unsplit
        // string. An empty or null value adds nothing to the list.
        if (!TextUtils.isEmpty(intention)) {
            String[] arrays = intention.split(",");
            expectTimes.addAll(Arrays.asList(arrays));
        }
        binding.headLong.infoTime.setInfo(intention);
        //显示预估课时费
        if (!TextUtils.isEmpty(info.getEndurePrice())) {
            binding.headLong.infoPrice.setInfo("¥:" + info.getEndurePrice());
        }

        //显示课程要求
        binding.headLong.descInfo.setText(info.getDesireDescription());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

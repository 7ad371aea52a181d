/*
 * Shows the detail of one published special-course demand, rendered into the head layout. The
 * course passed in the intent is replaced by the server's demand record, and then the course's
 * style tags are fetched. The two requests run in sequence: the style request is started from the
 * demand request's onFinish. A single loading dialog spans both requests.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.NeedCourseSpecialBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.StyleItem;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 专版需求详情
 */
public class NeedCourseSpecialDetail extends BaseActivity {
    private NeedCourseSpecialBinding binding;
    /**
     * Starts as the intent's parcel and is overwritten by the demand response when that call
     * succeeds; its id keys both requests.
     */
    private CourseInfo courseInfo;
    //上课时间
    private List<String> schoolTimes;

    /**
     * Keyed by styleId, so a repeated id keeps only its last styleValue; HashMap iteration gives
     * the joined requirement text no fixed order.
     */
    private HashMap<String, String> styleMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.need_course_special;
    }

    @Override
    public void initView() {
        this.binding = (NeedCourseSpecialBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("需求详情");
        // Created before initData runs, because showDetail appends to it.
        if (schoolTimes == null) {
            schoolTimes = new ArrayList<>();
        }
        courseInfo = getIntent().getParcelableExtra("intent_object");
        // 8 is View.GONE: the "指定老师" row is always hidden on this screen.
        binding.headLong.infoOrderTeacher.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The demand call's onFinish runs whether or not it succeeded, so the style request always
        // follows and uses whichever courseInfo is current by then.
        ApiClient.getPublishedDemandByCourse(courseInfo.getId(), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // 需求加载完成后再加载课程风格
                ApiClient.getCourseStyleByRelation(courseInfo.getId(), new ResultCallback() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the dialog opened by the demand request's onStart, so the dialog
                        // covers both calls.
                        dissMissMydialog();
                    }

                    @Override
                    public void onResponse(JsonResult result) {
                        if (result.isSuccess()) {
                            List<StyleItem> list = JsonUtils.parseList(String.valueOf(result.getResult()), StyleItem.class);
                            // Nothing is rendered unless the style call succeeds.
                            showDetail(courseInfo , list);
                        }
                    }
                }, this);
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    courseInfo = JsonUtils.parseCourseInfo(String.valueOf(result.getResult()));
                }
            }
        });
    }

    /**
     * Fills the grade, subject, title and description rows; null title and description become
     * empty text.
     */
    private void showDetail(CourseInfo info,List<StyleItem> list) {
        binding.headLong.infoGrade.setInfo(info.getGradeName());
        binding.headLong.infoSub.setInfo(info.getSubjectName());
        binding.headLong.infoPro.setInfo(StringUtils.nullToEmpty(info.getTitle()));
        binding.headLong.descInfo.setText(StringUtils.nullToEmpty(info.getDesireDescription()));

        for (StyleItem styleItem : list) {
            styleMap.put(styleItem.styleId, styleItem.styleValue);
        }

        // Values "a" and "b" are appended as "a,b,", and the trailing comma is then removed to
        // give "a,b"; an empty map leaves "".
        StringBuffer sb = new StringBuffer();
        Iterator<Map.Entry<String, String>> it = styleMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> item = it.next();
            sb.append(item.getValue() + ",");
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        binding.headLong.infoYaoqiu.setInfo(sb.toString());

        // Shows the start and end dates as one "start/end" string.
        binding.headLong.infoDate.setInfo(DateUtils.formatDate(info.getStartDate()) + "/" + DateUtils.formatDate(info.getEndDate()));

        String times = info.getExpectSchoolTime();
        if (!TextUtils.isEmpty(times)) {
            // For example, "Mon,Wed" adds two entries to schoolTimes, but the time row below still
            // shows the unsplit string.
            String[] timeStr = times.split(",");
            schoolTimes.addAll(Arrays.asList(timeStr));
        }

        binding.headLong.infoTime.setInfo(times);

        // The price row is left unset when the price is empty; otherwise it is prefixed with "¥:".
        if(!TextUtils.isEmpty(info.getEndurePrice())) {
            binding.headLong.infoPrice.setInfo("¥:" + info.getEndurePrice());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

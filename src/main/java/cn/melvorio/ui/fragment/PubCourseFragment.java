/*
 * Form where a student publishes a course demand, or reviews one that already exists. Each row
 * either opens a chooser dialog whose listener writes the choice into a field and the row text, or
 * starts an activity for a result that onActivityResult copies back by request code (2 price, 11
 * styles, 13 times, 15 book version, 18 score, 19 description). The publish button runs lazyLoad
 * as validation, then buildSubmitParams builds the request from the fields and row texts. When the
 * arguments carry a CourseInfo and a style list, loadData hides the bottom bar and fillCourseInfo
 * pre-fills every field from them.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.StudentPubTwoBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.StyleItem;
import cn.melvorio.model.Subject;
import cn.melvorio.model.db.GradeInfo;
import cn.melvorio.ui.ChooseBookVersion;
import cn.melvorio.ui.ChooseTime;
import cn.melvorio.ui.EditPubInfoActivity;
import cn.melvorio.ui.EditPubInfoActivity1;
import cn.melvorio.ui.PersonalStyleActivity;
import cn.melvorio.ui.PubCoursePriceActivity;
import cn.melvorio.ui.StuPubSuccessActivity;
import cn.melvorio.ui.WebActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.request.base.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PubCourseFragment extends BindingFragment implements View.OnClickListener {

    private StudentPubTwoBinding binding;
    /**
     * Price bounds from PubCoursePriceActivity or the existing course; sent as endurePrice only
     * when both are non-empty.
     */
    private String lowPrice;
    private String highPrice;
    /**
     * The chooser dialog currently open; each listener dismisses it through this field.
     */
    private AlertDialog dialog;
    /**
     * Book version id sent to the server, while the row shows its display name.
     */
    private String bookVersion = "";

    @Override
    public int getLayoutId() {
        return R.layout.student_pub_two;
    }

    @Override
    public void initViews() {
        binding = (StudentPubTwoBinding) getBinding();
        // Created here because lazyLoad, buildSubmitParams and fillCourseInfo all read it; request
        // code 13 replaces it.
        selectedTimes = new ArrayList<>();
    }

    @Override
    public void initData() {
        binding.infoVersion.setOnClickListener(this);
        binding.infoGrade.setOnClickListener(this);
        binding.infoSub.setOnClickListener(this);
        binding.infoPing.setOnClickListener(this);
        binding.infoScore.setOnClickListener(this);
        binding.infoYaoqiu.setOnClickListener(this);
        binding.infoMedesc.setOnClickListener(this);
        binding.infoPrice.setOnClickListener(this);
        binding.infoDate.setOnClickListener(this);
        binding.infoTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), ChooseTime.class);
                // The current selection is sent so ChooseTime can start from it; the result comes
                // back under request code 13.
                intent.putExtra("intent_object", (Serializable) selectedTimes);
                startActivityForResult(intent,13);
            }
        });
        binding.btnPub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // lazyLoad is the form check: it returns true only when every required field is
                // filled.
                if(lazyLoad()){
                    ApiClient.publishStudentDemand(true, buildSubmitParams(), getActivity(), new ResultCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            ((BaseActivity)getActivity()).showMyDialog("发布中...",true);
                        }

                        @Override
                        public void onResponse(JsonResult result) {
                            if(result.isSuccess()) {
                                final Intent intent = new Intent(getActivity(), StuPubSuccessActivity.class);
                                // Grade and subject ids go to the success screen.
                                intent.putExtra("intent_string_one", gradeId);
                                intent.putExtra("intent_string_two", subjectId);
                                getActivity().startActivity(intent);
                                // The host activity is finished after publishing, so the form is
                                // not left on the back stack.
                                getActivity().finish();
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ((BaseActivity)getActivity()).dissMissMydialog();
                        }
                    });
                }
            }
        });
        binding.tvPubAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(), WebActivity.class);
                intent.putExtra("intent_string_url",ApiClient.getPublishAgreementUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        // The form is pre-filled only when both the course and its style list are present.
        if(getArguments()!=null&& getArguments().containsKey("intent_object1")&& getArguments().containsKey("intent_object")){
            binding.llBottom.setVisibility(View.GONE);
            CourseInfo courseInfo= getArguments().getParcelable("intent_object");
            List<StyleItem> styleItems= (List<StyleItem>) getArguments().getSerializable("intent_object1");
            fillCourseInfo(courseInfo, styleItems);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_grade:
                // The listener reads dialog when an item is picked, so it dismisses whichever
                // dialog was assigned last.
                dialog = null;
                // The current gradeId is passed as the preselected item.
                dialog = DialogHelper.showGradeChooser(getActivity(), gradeId, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object t) {
                        if (dialog != null)
                            dialog.dismiss();
                        GradeInfo gradeInfo = (GradeInfo) t;
                        gradeId = gradeInfo.getId();
                        binding.infoGrade.setInfo(gradeInfo.getName());

                    }
                });
                break;

            case R.id.info_sub: {
                dialog = null;
                dialog = DialogHelper.showSubjectChooser(getActivity(), subjectId, new DialogHelper.ItemSelectListener() {
                    @Override
                    public void onItemSelected(Object object) {
                        if (dialog != null)
                            dialog.dismiss();
                        Subject subject = (Subject) object;
                        subjectId = subject.getId();
                        binding.infoSub.setInfo(subject.getName());
                    }
                });
                break;
            }
            case R.id.info_price: {
                Intent intent = new Intent(getActivity(), PubCoursePriceActivity.class);
                startActivityForResult(intent, 2);
                break;
            }
            case R.id.info_date: {
                dialog = null;
                dialog = DialogHelper.showDateRangeDialog(getActivity(), new DialogHelper.DateRangeListener() {
                    @Override
                    public void onDatesPicked(List<Date> dateList) {
                        // One date means only a start was picked; the dialog stays open and
                        // prompts for an end date.
                        if (dateList.size() == 1) {
                            ((BaseActivity) getActivity()).showToast("请选择可上课的截止日期");
                        } else {
                            if (dialog != null)
                                dialog.dismiss();
                            // The first and last dates form the range; e.g. three picked dates
                            // give first/third.
                            if (dateList.size() >= 2) {
                                String startDate = DateUtils.formatDate(dateList.get(0).getTime());
                                String endDate = DateUtils.formatDate(dateList.get(dateList.size() - 1).getTime());
                                // buildSubmitParams splits this text on "/" and uses parts 0 and
                                // 1, so it must hold exactly one "/".
                                binding.infoDate.setInfo(startDate + "/" + endDate);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });

                break;
            }

            case R.id.info_version:
                Intent intent = new Intent(getActivity(), ChooseBookVersion.class);
                intent.putExtra("intent_string_two", bookVersion);
                startActivityForResult(intent, 15);
                break;
            case R.id.info_ping:
                dialog = null;
                // The current allowJoin value is passed to the yes/no dialog.
                dialog = DialogHelper.showOkOrNoDialog(getActivity(), allowJoin, new DialogHelper.OkOrNoListener() {
                    @Override
                    public void onYes() {
                        if (dialog != null)
                            dialog.dismiss();
                        // Yes is stored as 0 and no as 1; the same number is sent as isAllowJoin.
                        allowJoin = 0;
                        binding.infoPing.setInfo("是");
                    }

                    @Override
                    public void onNo() {
                        if (dialog != null)
                            dialog.dismiss();
                        allowJoin = 1;
                        binding.infoPing.setInfo("否");
                    }

                });
                break;
            case R.id.info_score:
                Intent intent_score = new Intent(getActivity(), EditPubInfoActivity1.class);
                intent_score.putExtra("intent_string_one", binding.infoScore.getInfolab());
                // The raw score, without the "分" suffix, is passed as the value to edit.
                intent_score.putExtra("intent_string_two", score);
                intent_score.putExtra("intent_string_three", "");
                startActivityForResult(intent_score, 18);
                break;

            case R.id.info_yaoqiu:
                Intent intent1 = new Intent(getActivity(), PersonalStyleActivity.class);
                intent1.putExtra("intent_string_three", "PersonalStyleActivity");
                // The style map goes as a Serializable HashMap and comes back under request code
                // 11.
                intent1.putExtra("intent_object", courseStyles);
                startActivityForResult(intent1, 11);
                break;
            case R.id.info_medesc:
                Intent intent3 = new Intent(getActivity(), EditPubInfoActivity.class);
                intent3.putExtra("intent_string_one", binding.infoMedesc.getInfolab());
                intent3.putExtra("intent_string_two", binding.infoMedesc.getInfo());
                startActivityForResult(intent3, 19);
                break;
            default:
                break;
        }
    }

    private List<String> selectedTimes;
    private String score;

    /**
     * Checks run in a fixed order; the first empty field shows a toast and false is returned.
     * Grade and subject are checked by id, book version, score and date by row text, styles and
     * times by size, and price and description are not checked.
     */
    public boolean lazyLoad() {
        boolean valid = false;
        if (TextUtils.isEmpty(gradeId)) {
            ((BaseActivity) getActivity()).showToast("年级不能为空");
        } else if (TextUtils.isEmpty(subjectId)) {
            ((BaseActivity) getActivity()).showToast("科目不能为空");
        } else if (TextUtils.isEmpty(binding.infoVersion.getInfo())) {
            ((BaseActivity) getActivity()).showToast("教材版本不能为空");
        } else if (TextUtils.isEmpty(binding.infoScore.getInfo())) {
            ((BaseActivity) getActivity()).showToast("分数不能为空");
        } else if (courseStyles.size() <= 0) {
            ((BaseActivity) getActivity()).showToast("对老师要求不能为空");
        } else if (TextUtils.isEmpty(binding.infoDate.getInfo())) {
            ((BaseActivity) getActivity()).showToast("上课日期段不能为空");
        }else if (selectedTimes.size() <= 0) {
            ((BaseActivity) getActivity()).showToast("上课时间段不能为空");
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Assumes lazyLoad passed: the date row holds "start/end", so dates[1] exists.
     */
    public HashMap<String, String> buildSubmitParams() {
        String date = binding.infoDate.getInfo();
        String[] dates = date.split("/");

        StringBuffer stringBuffer = new StringBuffer();
        // Joins the times with commas; e.g. ["a","b","c"] gives "a,b,c".
        for (int i = 0; i < selectedTimes.size(); i++) {
            String item = selectedTimes.get(i);
            if (i == selectedTimes.size() - 1)
                stringBuffer.append(item);
            else
                stringBuffer.append(item + ",");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("gradeId", gradeId);
        params.put("subjectId", subjectId);
        params.put("bookVersion",bookVersion);
        params.put("gradeName", binding.infoGrade.getInfo());
        params.put("subjectName", binding.infoSub.getInfo());
        params.put("bookVersionName", binding.infoVersion.getInfo());

        params.put("isAllowJoin", String.valueOf(allowJoin));

        // score holds only the number; the "分" suffix is on the row text alone.
        params.put("currentScore", score);
        // fastjson writes the map as a JSON object of style id to value.
        String courseSty = JSON.toJSONString(courseStyles);
        params.put("courseStyles", courseSty);
        params.put("desireDescription", binding.infoMedesc.getInfo());
        params.put("startDate", dates[0]);
        params.put("endDate", dates[1]);
        params.put("expectSchoolTime", stringBuffer.toString());
        // E.g. bounds 100 and 200 give "100-200", the format fillCourseInfo splits back on "-".
        if (!TextUtils.isEmpty(lowPrice) && !TextUtils.isEmpty(highPrice))
            params.put("endurePrice", lowPrice + "-" + highPrice);
        return params;
    }

    /**
     * Style id mapped to display value; the result of request code 11 replaces it.
     */
    private HashMap<String, String> courseStyles = new HashMap<>();
    private String gradeId="";
    private String subjectId="";
    /**
     * 填充 需要重新更改的旧的课程信息
     */
    private void fillCourseInfo(CourseInfo courseInfo,List<StyleItem> styleItems){
        // selectedTimes must already exist, since the times are added to it, not assigned.
        gradeId=courseInfo.getGradeId();
        subjectId=courseInfo.getSubjectId();
        binding.infoGrade.setInfo(courseInfo.getGradeName());
        binding.infoSub.setInfo(courseInfo.getSubjectName());
        bookVersion=courseInfo.getBookVersion();
        binding.infoVersion.setInfo(courseInfo.getBookVersionName());
        score=courseInfo.getCurrentScore();
        binding.infoScore.setInfo(score+"分");
        // The styles are merged into the existing map, overwriting entries with the same id.
        for (StyleItem item: styleItems){
            courseStyles.put(item.styleId,item.styleValue);
        }
        StringBuffer buffer=new StringBuffer();
        Iterator iterator = courseStyles.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String value = (String) entry.getValue();
            buffer.append(value + ",");
        }
        binding.infoYaoqiu.setInfo(buffer.toString());
        String startDate=DateUtils.formatDate(courseInfo.getStartDate());
        String endDate=DateUtils.formatDate(courseInfo.getEndDate());
        binding.infoDate.setInfo(startDate+"/"+endDate);

        String times=courseInfo.getExpectSchoolTime();
        if(!TextUtils.isEmpty(times)){
            // Splits the comma-joined times back into the list that buildSubmitParams joins again.
            String[] times_str=times.split(",");
            selectedTimes.addAll(Arrays.asList(times_str));
        }
        binding.infoTime.setInfo(times);
        // The "¥:" prefix is added even when the course has no price.
        binding.infoPrice.setInfo("¥:"+courseInfo.getEndurePrice());
        if(!TextUtils.isEmpty(courseInfo.getEndurePrice())) {
            // A non-empty price must contain "-" or prices[1] is out of range.
            String[] prices = courseInfo.getEndurePrice().split("-");
            lowPrice = prices[0];
            highPrice = prices[1];
        }
        binding.infoMedesc.setInfo(courseInfo.getDesireDescription());
    }

    /**
     * Defaults to 1, the value the "否" answer sets.
     */
    private int allowJoin = 1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any non-null result is applied whatever the resultCode, and the request code picks the
        // field.
        if (data != null) {
            if (requestCode == 2) {
                lowPrice = data.getStringExtra("low_price");
                // The high bound is read under the key "hight_price" exactly as spelled.
                highPrice = data.getStringExtra("hight_price");
                binding.infoPrice.setInfo("¥:" + lowPrice + "-" + highPrice);
            }
            if (requestCode == 18) {
                score = data.getStringExtra("intent_string_one");
                binding.infoScore.setInfo(score + "分");
            }

            if (requestCode == 19) {
                String fenShu = data.getStringExtra("intent_string_one");
                binding.infoMedesc.setInfo(fenShu);
            }
            if (requestCode == 11) {
                // Replaces the whole map, so earlier styles not in the result are dropped.
                courseStyles = (HashMap<String, String>) data.getSerializableExtra("intent_object");
                StringBuffer buffer = new StringBuffer();
                Iterator iterator = courseStyles.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    String value = (String) entry.getValue();
                    buffer.append(value + ",");
                }
                // Drops the trailing comma, e.g. "A,B," becomes "A,B".
                if (buffer.length() > 0)
                    buffer.deleteCharAt(buffer.length() - 1);
                binding.infoYaoqiu.setInfo(buffer.toString());
            }
            if (requestCode == 13) {
                // Replaces the list that lazyLoad and buildSubmitParams read.
                selectedTimes = (List<String>) data.getSerializableExtra("intent_object");
                StringBuffer buffer = new StringBuffer();
                for (int i = 0; i < selectedTimes.size(); i++) {
                    String item = selectedTimes.get(i);
                    if (i == selectedTimes.size() - 1)
                        buffer.append(item);
                    else
                        buffer.append(item + ",");
                }
                binding.infoTime.setInfo(buffer.toString());
            }
            if (requestCode == 15) {
                // Extra two is the id kept for submission, and extra one is the name shown.
                bookVersion = data.getStringExtra("intent_string_two");
                binding.infoVersion.setInfo(data.getStringExtra("intent_string_one"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}

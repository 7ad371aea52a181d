/*
 * Collects a student's tutoring demand (grade, subject, topic, description, style requirements,
 * date range, times and price range) and publishes it. Each field is filled either by a chooser
 * dialog's callback or by a child activity whose result comes back through onActivityResult, keyed
 * by request codes 1, 11, 13, 18 and 19. When the arguments carry an existing course and its style
 * items, loadData prefills every field instead. The publish button runs validateForm, then
 * buildPublishParams, then publishStudentDemand. The ids, styles, times and prices are kept in
 * fields, while the other values are read back from the bound views' text.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.request.base.Request;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.StudentPubOneBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.StyleItem;
import cn.melvorio.model.Subject;
import cn.melvorio.model.db.GradeInfo;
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
import cn.melvorio.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

public class StuPubOneFragment extends BindingFragment implements OnClickListener{
	private StudentPubOneBinding binding;
	private AlertDialog dialog ;
	/**
	 * Ids start empty so validateForm rejects the form until a grade and subject are chosen; the
	 * prices stay null until the price screen returns, and buildPublishParams then leaves the
	 * price out.
	 */
	private String gradeId = "", subjectId = "", lowPrice, highPrice;
	/**
	 * Maps style id to display value; it is sent as JSON and replaced wholesale by the request-11
	 * result.
	 */
	private HashMap<String, String> styles = new HashMap<String, String>();
	/**
	 * Must be created in initViews before fillFromCourse appends to it; the request-13 result
	 * replaces it.
	 */
	private List<String> selectedTimes;

	@Override
	public int getLayoutId() {
		return R.layout.student_pub_one;
	}

	@Override
	public void initViews() {
		// Every later method reads views through this binding, so it must be set before initData
		// and loadData run.
		binding = (StudentPubOneBinding) getBinding();
		selectedTimes = new ArrayList<String>();
	}

	@Override
	public void initData() {
		binding.infoYaoqiu.setOnClickListener(this);
		binding.infoDesc.setOnClickListener(this);
		binding.infoPrice.setOnClickListener(this);
		binding.infoSub.setOnClickListener(this);
		binding.infoPro.setOnClickListener(this);
		binding.infoGrade.setOnClickListener(this);
		binding.infoDate.setOnClickListener(this);
		binding.infoTime.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), ChooseTime.class);
				// The current selection is passed so the chooser can start from it; its result
				// returns under request code 13.
				intent.putExtra("intent_object", (Serializable) selectedTimes);
				startActivityForResult(intent,13);
			}
		});
		binding.btnPub.setOnClickListener(new OnClickListener() {  //点击发布按钮

			@Override
			public void onClick(View v) {
				// Params are built only after validation passes, since buildPublishParams assumes
				// a two-part date text.
				if (validateForm()) {
					publishStudentDemand(buildPublishParams());
				}
			}
		});
		binding.tvPubAgreement.setOnClickListener(new OnClickListener() {  //点击发布协议

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), WebActivity.class);
				intent.putExtra("intent_string_url", ApiClient.getPublishAgreementUrl());
				startActivity(intent);
			}
		});
	}

	@Override
	public void loadData() {
		// Prefill needs both the course and its style list; if either key is missing the form
		// starts blank.
		if (getArguments() != null && getArguments().containsKey("intent_object1") && getArguments().containsKey("intent_object")) {//带有已有课程信息时填充
			binding.llBottom.setVisibility(View.GONE);
			CourseInfo course = (CourseInfo) getArguments().getParcelable("intent_object");
			List<StyleItem> items = (List<StyleItem>) getArguments().getSerializable("intent_object1");
			fillFromCourse(course, items);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.info_grade://点击选择年级
				// The single dialog field is shared by every chooser, so it is cleared and then
				// reassigned; each listener dismisses whatever dialog it points to at that moment.
				dialog =null;
				dialog=DialogHelper.showGradeChooser(getActivity(), gradeId, new DialogHelper.ItemSelectListener() {
					
					@Override
					public void onItemSelected(Object selected) {
						if(dialog!=null){
							dialog.dismiss();
						}
				    	GradeInfo g = (GradeInfo) selected;
				    	gradeId = g.getId();
				        binding.infoGrade.setInfo(g.getName());					
					}
				});
			break;
		case R.id.info_sub://点击选择科目
			dialog =null;
			dialog=DialogHelper.showSubjectChooser(getActivity(), subjectId, new DialogHelper.ItemSelectListener() {
				
				@Override
				public void onItemSelected(Object selected) {
					if(dialog!=null){
						dialog.dismiss();
					}
					Subject s = (Subject) selected;
					subjectId = s.getId();
					binding.infoSub.setInfo(s.getName());				
				}
			});			
			break;
		case R.id.info_price://点击选择价格
			Intent pubPriceIntent = new Intent(getActivity(),PubCoursePriceActivity.class );
			// Request code 1; the low and high prices come back in onActivityResult.
			startActivityForResult(pubPriceIntent, 1);
			break;
		case R.id.info_date://点击选择上课日期
			dialog=null;
			dialog=DialogHelper.showDateRangeDialog(getActivity(), new DialogHelper.DateRangeListener() {
				@Override
				public void onDatesPicked(List<Date> ds) {
					// With one date picked, the dialog stays open and asks for an end date. With
					// two or more, it closes and shows the first and last dates joined by "/", the
					// text buildPublishParams later splits. An empty list just closes the dialog.
					if (ds.size() == 1) {
						((BaseActivity) getActivity()).showToast("请选择希望上课的截止日期");
					} else {
						if(dialog !=null){
							dialog.dismiss();
						}
						if (ds.size() >= 2) {
							binding.infoDate.setInfo(DateUtils.formatDate(ds.get(0).getTime()) + 
									"/" + DateUtils.formatDate(ds.get(ds.size() - 1).getTime()));
						}
					}
				}

				@Override
				public void onCancel() {
					if(dialog !=null){
						dialog.dismiss();
					}
				}
			});
			break;
		case R.id.info_yaoqiu://点击选择补课要求
			Intent intent = new Intent(getActivity(), PersonalStyleActivity.class);
			// The current styles map is sent so the chooser opens with the existing picks; request
			// code 11.
			intent.putExtra("intent_string_three", "PersonalStyleActivity");
			intent.putExtra("intent_object", styles);
			startActivityForResult(intent, 11);
			break;
		case R.id.info_pro://点击专题问题
			// Sends the row label and current text as the initial values; the edited text returns
			// under request code 18.
			Intent Pro = new Intent(getActivity(), EditPubInfoActivity1.class);
			Pro.putExtra("intent_string_one", binding.infoPro.getInfolab());
			Pro.putExtra("intent_string_two", binding.infoPro.getInfo());
			Pro.putExtra("intent_string_five", "");
			Pro.putExtra("intent_string_hint", getResources().getString(R.string.pub_notice_pro));
			startActivityForResult(Pro, 18);
			break;
		case R.id.info_desc://点击要求描述
			// Same pattern as the topic editor, returning under request code 19.
			Intent desc = new Intent(getActivity(), EditPubInfoActivity.class);
			desc.putExtra("intent_string_one", binding.infoDesc.getInfolab());
			desc.putExtra("intent_string_two", binding.infoDesc.getInfo());
			desc.putExtra("intent_string_hint", getResources().getString(R.string.pub_notice_desc));
			startActivityForResult(desc, 19);
			break;
		}
	}
	
	/**
	 * 学生发布表单验证
	 */
	public boolean validateForm() {
		// Checks run in order and only the first failure is shown; description, styles and price
		// are optional.
		boolean validate = true;
		if (TextUtils.isEmpty(gradeId)) {
			((BaseActivity) getActivity()).showToast("年级不能为空");
			validate = false;
		} else if (TextUtils.isEmpty(subjectId)) {
			((BaseActivity) getActivity()).showToast("科目不能为空");
			validate = false;
		} else if (TextUtils.isEmpty(binding.infoPro.getInfo())) {
			((BaseActivity) getActivity()).showToast("专题问题不能为空");
			validate = false;
		} else if (TextUtils.isEmpty(binding.infoDate.getInfo())) {
			((BaseActivity) getActivity()).showToast("希望上课日期不能为空");
			validate = false;
		} else if (selectedTimes.size() <= 0) {
			((BaseActivity) getActivity()).showToast("希望上课时间不能为空");
			validate = false;
		}
    return validate;
}

	/**
	 * 发布补课需求
	 */
	private void publishStudentDemand(HashMap<String, String> params) {
		ApiClient.publishStudentDemand(false, params, getActivity(), new ResultCallback() {
			
			@Override
			public void onStart(Request<String, ? extends Request> request) {
				super.onStart(request);
				((BaseActivity) getActivity()).showMyDialog("发布中...", true);
			}
			
			@Override
			public void onResponse(JsonResult result) {
				if (result.isSuccess()) {
					Intent intent = new Intent(getActivity(), StuPubSuccessActivity.class);
					intent.putExtra("intent_string_one", gradeId);
					intent.putExtra("intent_string_two", subjectId);
					getActivity().startActivity(intent);
					getActivity().finish();
				}
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
				((BaseActivity) getActivity()).dissMissMydialog();
			}
		});
	}
	
	/**
	 * 发布补课封装
	 */
	public HashMap<String, String> buildPublishParams() {
		// Relies on the date text holding exactly "start/end", as set by the date dialog or
		// fillFromCourse; "A/B" yields ds[0]="A" and ds[1]="B".
		String ds[] = binding.infoDate.getInfo().split("/");
        StringBuffer times = new StringBuffer();
        // Joins times with commas but no trailing comma, so ["a","b"] becomes "a,b".
        for (int i = 0; i < selectedTimes.size(); i++) {
            String t = selectedTimes.get(i);
            if (i != (selectedTimes.size() - 1)) {
                times.append(t + ",");
            } else {
                times.append(t);
            }
        }
		
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("gradeId", gradeId);
		params.put("subjectId", subjectId);
		params.put("gradeName", binding.infoGrade.getInfo());
		params.put("subjectName", binding.infoSub.getInfo());
		params.put("title", binding.infoPro.getInfo());
		params.put("desireDescription", binding.infoDesc.getInfo());
		// The whole id-to-value map is sent as one JSON object string.
		params.put("courseStyles", JSON.toJSONString(styles));
		params.put("startDate", ds[0]);
		params.put("endDate", ds[1]);
		params.put("expectSchoolTime", times.toString());
		// The price is added as "low-high" only when both ends are set; fillFromCourse splits on
		// that same "-".
		if (!TextUtils.isEmpty(lowPrice) && !TextUtils.isEmpty(highPrice)) {
			params.put("endurePrice", lowPrice + "-" + highPrice);
		}
		return params;
	}
	
	/**
	 * 用已有课程信息填充表单
	 */
	private void fillFromCourse(CourseInfo course, List<StyleItem> styleItems) {
		gradeId = course.getGradeId();
		subjectId = course.getSubjectId();
		binding.infoGrade.setInfo(course.getGradeName());
		binding.infoSub.setInfo(course.getSubjectName());
		binding.infoPro.setInfo(StringUtils.nullToEmpty(course.getTitle()));
		binding.infoDesc.setInfo(StringUtils.nullToEmpty(course.getDesireDescription()));
		// Entries are added to the existing map, so a repeated style id keeps the last value.
		for (StyleItem item : styleItems) {
			styles.put(item.styleId, item.styleValue);
		}
		StringBuffer stylesSb = new StringBuffer();
		// HashMap iteration order is unspecified, so the displayed style order may differ from the
		// input list.
		for (Iterator<Entry<String, String>> it = styles.entrySet().iterator(); it.hasNext(); ) {
			Entry<String, String> entry = it.next();
			String value = entry.getValue();
			stylesSb.append(value + ",");
		}
		if (stylesSb.length() > 0) {
			binding.infoYaoqiu.setInfo(stylesSb.substring(0, stylesSb.length() - 1));//去掉最后一个","
		}
		// Uses the same "start/end" shape as the date dialog so buildPublishParams can split it.
		binding.infoDate.setInfo(DateUtils.formatDate(course.getStartDate()) + "/" + DateUtils.formatDate(course.getEndDate()));
		String times = course.getExpectSchoolTime();
		if (!TextUtils.isEmpty(times)) {
			String ts[] = times.split(",");
			// The local list shadows the field; Arrays.asList is fixed-size, so its items are
			// appended to the field's own ArrayList instead.
			List<String> selectedTimes = Arrays.asList(ts);
			this.selectedTimes.addAll(selectedTimes);
		}
		binding.infoTime.setInfo(times);
		binding.infoPrice.setInfo("¥:" + course.getEndurePrice());
		if (!TextUtils.isEmpty(course.getEndurePrice())) {
			// Expects "low-high", so "100-200" gives lowPrice "100" and highPrice "200".
			String prices[] = course.getEndurePrice().split("-");
			lowPrice = prices[0];
			highPrice = prices[1];
		}
	}
	
	//成功返回值获取
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results are handled whenever data is returned, matched on request code alone.
		if(data!= null){
		if (requestCode == 1) {
				lowPrice = data.getStringExtra("low_price");
				// The high price is read under the key "hight_price", spelled as the price screen
				// returns it.
				highPrice = data.getStringExtra("hight_price");		
			binding.infoPrice.setInfo("¥:" + lowPrice +"-" + highPrice);	
		}
		if (requestCode == 18){
			String string = data.getStringExtra("intent_string_one");
			binding.infoPro.setInfo(string);			
		}
		if(requestCode == 19){
		String string = data.getStringExtra("intent_string_one");
		binding.infoDesc.setInfo(string);
		}
			if (requestCode == 11) {
				// The returned map replaces the old one, and its values are shown comma-joined
				// with the last comma deleted.
				styles = (HashMap<String, String>) data.getSerializableExtra("intent_object");
				StringBuffer stylesSb = new StringBuffer();
				for (Iterator<Entry<String, String>> it = styles.entrySet().iterator(); it.hasNext(); ) {
					Entry<String, String> entry = it.next();
					String value = entry.getValue();
					stylesSb.append(value + ",");
				}
				if (stylesSb.length() > 0) {
					stylesSb.deleteCharAt(stylesSb.length() - 1);
				}
			    binding.infoYaoqiu.setInfo(stylesSb.toString());
			}
			if (requestCode == 13) {
				// The returned list replaces the old one; it is joined into the row text the same
				// way buildPublishParams joins it.
				selectedTimes = (List<String>) data.getSerializableExtra("intent_object");
				StringBuffer times = new StringBuffer();
				for (int i = 0; i < selectedTimes.size(); i++) {
					String t = selectedTimes.get(i);
					if (i != (selectedTimes.size() - 1)) {
						times.append(t + ",");
					} else {
						times.append(t);
					}
				}
				binding.infoTime.setInfo(times.toString());
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}

/*
 * Shows one published live course to its teacher: a header filled from the CourseInfo in the
 * starting intent, and below it a paged list of class records fetched from the server.
 * bindCourseInfo fills the header, and onActivityResult calls it again when an edited course comes
 * back. The share button opens a platform picker for a result, and onActivityResult then builds
 * and starts the share. Closing the trial asks for confirmation, calls the server, then broadcasts
 * the updated course. pageNo, canLoadMore and firstLoad are shared between the scroll listener and
 * the loadCourseLogs callback, which turn load-more on or off by comparing the server total with
 * the rows requested so far.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.adapter.EmptyTipAdapter;
import cn.melvorio.binding.CourseCatalogItemBinding;
import cn.melvorio.binding.CoursePubDetailHeadBinding;
import cn.melvorio.binding.CoursePubingDetailBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.ShareUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TakeClassLog;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 已发布直播课程
 */

public class CoursePubingDetail extends BaseActivity implements UMShareListener {

    /**
     * Request codes that tell the picker result apart from the edit result in onActivityResult.
     */
    private static final int REQUEST_SHARE = 18;
    private static final int REQUEST_EDIT = 19;

    private CoursePubingDetailBinding binding;
    private CoursePubDetailHeadBinding headBinding;
    private BindingRecyclerAdapter<TakeClassLog> adapter;
    private List<TakeClassLog> logList;
    private CourseInfo courseInfo;
    /**
     * Cleared when a page request starts and set again when it finishes, so scrolling during a
     * request cannot raise pageNo twice.
     */
    private boolean canLoadMore = true;
    /**
     * pageNo starts at 1, is raised before each extra page is requested, and is lowered again when
     * that request fails.
     */
    private int pageNo = 1, pageSize = 10;
    private AlertDialog dialog;
    /**
     * Only the first page request shows the blocking loading dialog; later pages rely on the
     * list's own load-more footer.
     */
    private boolean firstLoad=true;
    /**
     * True while the recycler holds the EmptyTipAdapter, so the real adapter can be put back once
     * rows arrive.
     */
    private boolean showingEmptyTip;

    @Override
    public int getLayoutId() {
        return R.layout.course_pubing_detail;
    }

    @Override
    public void initView() {
        binding = (CoursePubingDetailBinding) getViewDataBinding();

        // Inflated with no parent because the root is handed to binding.recycler.addHeaderView in initData;
        // the rows in this view fill in before that happens.
        headBinding = (CoursePubDetailHeadBinding) DataBindingUtil.inflate(LayoutInflater.from(CoursePubingDetail.this), R.layout.course_pub_detail_head, null, false);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setPullRefreshEnabled(false);

        //背景图片 高度为屏幕宽度的一半
        headBinding.ivCourseBg.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
        headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Every later step reads courseInfo, so the caller must put a CourseInfo under
        // "intent_object".
        courseInfo = getIntent().getParcelableExtra("intent_object");
        bindCourseInfo();
    }

    /**
     * Runs once from initView and again after an edit. The course type is chosen by
     * allowJoinCount: above 1 is treated as one-to-many, anything else as one-to-one.
     */
    private void bindCourseInfo() {
        binding.titleBar.tvTitle.setText(courseInfo.getTitle());
        //显示分享按钮
        binding.titleBar.ivRight.setVisibility(View.VISIBLE);
        binding.titleBar.ivRight.setImageResource(R.drawable.share_sel);
        headBinding.tvCoursePrice.setText("¥" + courseInfo.getFinalPrice() + "/节");
        headBinding.tvOriginalPrice.setText("¥" + courseInfo.getShowOriginPrice() + "/节");
        // The strike-through flag is ORed into the existing flags so the paint's other flags are
        // kept.
        headBinding.tvOriginalPrice.getPaint().setFlags(headBinding.tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        headBinding.tvGrade.setText(courseInfo.getGradeName());
        headBinding.tvSubject.setText(courseInfo.getSubjectName());
        // A total of 0 or less shows a dash. A total of 12 shows "12节(每次2节)".
        if (courseInfo.getTotalNum() > 0) {
            headBinding.tvCourseTimes.setText(courseInfo.getTotalNum() + "节(每次2节)");
        } else {
            headBinding.tvCourseTimes.setText("——");
        }
        if (!TextUtils.isEmpty(courseInfo.getBackgroundImage())) {
            ImageLoader.loadSizedImage(this, courseInfo.getBackgroundImage(), headBinding.ivCourseBg, ScreenUtils.screenWidth, ScreenUtils.screenWidth / 2);
        }
        headBinding.tvCourseTime.setText(DateUtils.formatDate(courseInfo.getStartDate()) + "/" + DateUtils.formatDate(courseInfo.getEndDate()));
        //只有1对多课程才有以下信息
        if (courseInfo.getAllowJoinCount() > 1) {
            headBinding.tvCourseType.setText("1对多");
            //时间
            if (courseInfo.getIsAllowTrial() == 0) {
                headBinding.llAuditionTime.setVisibility(View.VISIBLE);
                headBinding.tvAuditionTime.setText(DateUtils.formatDateTime(courseInfo.getTrialTime()));
                //试听价格
                headBinding.llAuditionPrice.setVisibility(View.VISIBLE);
                headBinding.tvAuditionPrice.setText("¥" + courseInfo.getTrialPrice());
            }
            headBinding.llStudentCount.setVisibility(View.VISIBLE);
            headBinding.tvStudentCount.setText(courseInfo.getAllowJoinCount() + "人");
        } else {
            headBinding.tvCourseType.setText("个性1对1");
            headBinding.llRecord.setVisibility(View.GONE);
            //试听价格
            if (courseInfo.getIsAllowTrial() == 0) {
                headBinding.llAuditionPrice.setVisibility(View.VISIBLE);
                headBinding.tvAuditionPrice.setText("¥" + courseInfo.getTrialPrice());
            }
        }
        headBinding.tvCourseDesc.setText(courseInfo.getDetail());
        // Created only once, because the adapter built in initData is given this same list and
        // later pages are appended to it. Rebinding after an edit therefore keeps the rows already
        // loaded.
        if (logList == null) {
            logList = new ArrayList<>();
        }
        //关闭试听
        if (courseInfo.getIsAllowTrial() == 0) {
            binding.llAudition.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        //分享
        binding.titleBar.ivRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //分享平台选择
                goActivityForResult(ShareDialogActivity.class, REQUEST_SHARE);
                overridePendingTransition(R.anim.bottom_sheet_in, 0);
            }
        });
        //编辑课程信息
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen gets the current course and returns the edited one under
                // "intent_object".
                goActivityForResult(TeacherEditCourse.class, courseInfo, 0, REQUEST_EDIT);
            }
        });

        // Only onLoadMore() has a body. Pull refresh is turned off in initView.
        binding.recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Skipped while a request is running, so pageNo is not raised for a page still
                // loading.
                if (canLoadMore) {
                    pageNo++;
                    loadCourseLogs();
                }
            }
        });

        //关闭试听
        binding.tvCloseAudition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is cleared and then set to the new dialog, so both buttons dismiss the
                // dialog shown by this click.
                dialog = null;
                dialog = DialogHelper.showMessageDialog(CoursePubingDetail.this, "关闭试听后，该课程将不能再开启试听功能，学生无法报名试听，确认关闭？", new DialogHelper.ConfirmListener() {
                    @Override
                    public void cancel() {
                        if (dialog != null)
                            dialog.dismiss();
                    }

                    @Override
                    public void ok() {
                        if (dialog != null)
                            dialog.dismiss();
                        ApiClient.setCourseNotTrial(courseInfo.getId(), CoursePubingDetail.this, new ResultCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                showMyDialog("关闭中...", false);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dissMissMydialog();
                            }

                            @Override
                            public void onResponse(JsonResult result) {
                                if (result.isSuccess()) {
                                    //关闭成功
                                    binding.llAudition.setVisibility(View.GONE);
                                    // The local copy is marked closed so that a later rebind does
                                    // not show the close bar again.
                                    courseInfo.setIsAllowTrial(1);
                                    //发送广播 通知刷新数据
                                    Intent intent = new Intent();
                                    intent.setAction("refresh_ui_broadcast_action");
                                    intent.putExtra("intent_string_two", "");
                                    intent.putExtra("intent_object", courseInfo);
                                    sendBroadcast(intent);
                                    showToast("关闭成功");
                                } else {
                                    showToast(result.getReason());
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A row whose detail is empty is hidden, and only the first row hides its divider. The
        // index shown is courseTimeIndex plus one, so index 0 is shown as class 1.
        adapter = new BindingRecyclerAdapter<TakeClassLog>(logList, R.layout.course_catalog_item) {
            @Override
            public void bindItem(ViewDataBinding viewHolder, TakeClassLog takeClassLog, int position) {
                CourseCatalogItemBinding binding = (CourseCatalogItemBinding) viewHolder;

                if (position == 0) {
                    binding.viewLine.setVisibility(View.GONE);
                } else {
                    binding.viewLine.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(takeClassLog.getCourseDetail())) {
                    binding.getRoot().setVisibility(View.VISIBLE);
                    binding.tvTimes.setText("第" + StringUtils.intToChinese(takeClassLog.getCourseTimeIndex() + 1) + "次课:");
                    binding.tvName.setText(takeClassLog.getCourseDetail());
                } else {
                    binding.getRoot().setVisibility(View.GONE);
                }
            }
        };
        // The header is added before the adapter is set, so it sits above the records.
        binding.recycler.addHeaderView(headBinding.getRoot());
        binding.recycler.setAdapter(adapter);
        // canLoadMore is still true here, so the first page is always requested.
        if (canLoadMore) {
            loadCourseLogs();
        }
    }

    /**
     * The share listener's start callback shows a dialog. onError dismisses it; onResume and
     * onActivityResult dismiss it in the other cases.
     */
    @Override
    public void onStart(SHARE_MEDIA platform) {
        showMyDialog("", true);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        showToast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        dissMissMydialog();
        showToast("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses any dialog left open by sharing when the user comes back from the share
        // target.
        dissMissMydialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        dissMissMydialog();
        // Forwarded to the share SDK so its callbacks can reach this activity's listener methods.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A null data intent, for example when the picker or editor is closed without a choice,
        // leaves everything unchanged.
        if (data != null) {
            if (requestCode == REQUEST_SHARE) {
                ShareAction action = ShareUtils.buildShareAction(this, (SHARE_MEDIA) data.getSerializableExtra("key_share_platform"), this);
                action.withText(courseInfo.getTitle());
                UMImage image = null;
                //分享网页
                if (TextUtils.isEmpty(courseInfo.getBackgroundImage())) {
                    image = new UMImage(this, R.mipmap.icon);
                } else {
                    image = new UMImage(this, courseInfo.getBackgroundImage());
                }
                // The shared web page URL is built from the course id and Constant.UUID.
                UMWeb web = new UMWeb(ApiClient.getCourseShareUrl(courseInfo.getId(), Constant.UUID));
                web.setTitle(courseInfo.getTitle());
                web.setThumb(image);
                web.setDescription(StringUtils.formatCourseInfo(courseInfo));
                action.withMedia(web);
                action.share();
            }
            if (requestCode == REQUEST_EDIT) {
                // Replaces the course with the edited copy and refreshes the header and title from
                // it.
                courseInfo = data.getParcelableExtra("intent_object");
                bindCourseInfo();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 分页加载上课记录
     */
    private void loadCourseLogs() {
        // Requests one page of this course's records. The status filter is fixed at "6".
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", courseInfo.getId());
        map.put("pageNo", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("status","6");
        ApiClient.getTakeClassPageByCourse(map, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // Blocks load-more until onFinish, which runs after success or error.
                canLoadMore = false;
                if(firstLoad){
                    showMyDialog("", true);
                    firstLoad=false;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                canLoadMore = true;
                binding.recycler.loadMoreComplete();
                binding.recycler.refreshComplete();
                dissMissMydialog();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Restores pageNo after a failed request so the same page is asked for again next
                // time. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    PageModel<TakeClassLog> pageModel = JsonUtils.parseTakeClassLogPage(String.valueOf(response.getResult()));
                    List<TakeClassLog> records = pageModel.getRecords();
                    if (records != null) {
                        Iterator<TakeClassLog> iterator = records.iterator();
                        List<TakeClassLog> list = new ArrayList<TakeClassLog>();
                        while (iterator.hasNext()) {
                            TakeClassLog log = iterator.next();
                            // Records with an empty detail are dropped here, as the item binder
                            // would hide them anyway.
                            if (!TextUtils.isEmpty(log.getCourseDetail())) {
                                list.add(log);
                            }
                        }
                        logList.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    // Load-more stays on while the server total exceeds the rows requested so far.
                    // For example, a total of 25 keeps it on after pages 1 and 2.
                    if (pageModel.getTotal() > pageNo * pageSize) {
                        binding.recycler.setLoadingMoreEnabled(true);
                    } else {
                        binding.recycler.setLoadingMoreEnabled(false);
                    }
                    // The empty tip replaces the list only for one-to-many courses with no rows.
                    // One-to-one courses keep the real adapter even when it is empty.
                    if(courseInfo.getAllowJoinCount()>1&&logList.size()==0){
                        binding.recycler.setAdapter(new EmptyTipAdapter("暂无目录"));
                        showingEmptyTip = true;
                    } else if (showingEmptyTip) {
                        binding.recycler.setAdapter(adapter);
                        showingEmptyTip = false;
                    }
                } else if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }


}

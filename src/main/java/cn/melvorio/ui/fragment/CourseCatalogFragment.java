/*
 * Shows a course's header details above a paged list of its class logs, and lets a surrounding
 * scrollable container ask whether that list can still scroll. initViews inflates the header and
 * prepares the recycler, initData connects pull-to-refresh and load-more to loadLogs, and loadData
 * fills the header, attaches the adapter and starts the first refresh. loadLogs shares pageNo,
 * canRequest, logs and emptyTipShown with those listeners. canRequest blocks a second request
 * while one runs, and pageNo is stepped back when a load-more page fails. setHeaderHeight sizes a
 * spacer and sets the flag that lazyLoad reports.
 */
package cn.melvorio.ui.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.adapter.EmptyTipAdapter;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.CourseCatalogItemBinding;
import cn.melvorio.binding.CourseDetailHeadBinding;
import cn.melvorio.binding.StuCourseDetailHeadBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TakeClassLog;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class CourseCatalogFragment extends BindingFragment implements CanScrollVerticallyDelegate {
    private StuCourseDetailHeadBinding binding;
    private CourseInfo course;

    private BindingRecyclerAdapter<TakeClassLog> adapter;
    private CourseDetailHeadBinding headBinding;

    /**
     * Backing list for the adapter; each page's kept logs are appended here, and a page-1 response
     * replaces them.
     */
    private List<TakeClassLog> logs;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * False from a request's start to its finish, so refresh and load-more triggers are ignored
     * while a page is loading.
     */
    private boolean canRequest = true;
    /**
     * True while the empty-tip adapter is installed, so the real adapter is put back once logs
     * arrive.
     */
    private boolean emptyTipShown = false;

    private boolean headerSet = false;

    @Override
    public int getLayoutId() {
        return R.layout.stu_course_detail_head;
    }

    @Override
    public void initViews() {
        binding = (StuCourseDetailHeadBinding) getBinding();
        course = getArguments().getParcelable("intent_object");

        // Inflated with a null parent, so the root's own XML layout attributes are dropped and its
        // size has to be set in code.
        headBinding = (CourseDetailHeadBinding)
                DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.course_detail_head, null, false);
        //设置强制宽度为match_parent
        headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycler.setArrowImageView(R.drawable.divider_drawable_no);

        // Fragment fields outlive its view, so a recreated view keeps the same list and the logs
        // already loaded.
        if (logs == null) {
            logs = new ArrayList<>();
        }
    }

    @Override
    public void initData() {
        binding.recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull while a request is running is ignored; that request's onFinish still ends
                // the spinner.
                if (canRequest) {
                    pageNo = 1;
                    loadLogs();
                }
            }

            @Override
            public void onLoadMore() {
                if (canRequest) {
                    // The page is advanced before loading, and loadLogs' failure paths step it
                    // back so the same page is asked for again. Example: if the load from page 2
                    // to page 3 fails, pageNo returns to 2 and the next load-more requests page 3
                    // again.
                    ++pageNo;
                    loadLogs();
                }
            }

        });
    }

    /**
     * Reports whether setHeaderHeight has run yet.
     */
    public boolean lazyLoad() {
        return headerSet;
    }

    /**
     * 设置头部Header
     *
     * @param height
     */
    public void setHeaderHeight(int height) {
        // Resizes the spacer to the given height in pixels and sets headerSet, which lazyLoad
        // returns.
        ViewGroup.LayoutParams params = binding.space.getLayoutParams();
        params.height = height;
        binding.space.setLayoutParams(params);
        headerSet = true;
    }

    @Override
    public void loadData() {
        //头部信息
        bindHeader();

        // Relies on initViews for headBinding and logs; the adapter shares logs, so loadLogs only
        // has to change that list and notify.
        adapter = new BindingRecyclerAdapter<TakeClassLog>(logs, R.layout.course_catalog_item) {
            @Override
            public void bindItem(ViewDataBinding binding, TakeClassLog log, int position) {
                CourseCatalogItemBinding itemBinding = (CourseCatalogItemBinding) binding;
                // The first row hides its separator line and every later row shows one.
                if (position == 0) {
                    itemBinding.viewLine.setVisibility(View.GONE);
                } else {
                    itemBinding.viewLine.setVisibility(View.VISIBLE);
                }

                // A log without detail text collapses its row; otherwise the label reads "第N次课:"
                // with the lesson index written as a Chinese numeral.
                if (!TextUtils.isEmpty(log.getCourseDetail())) {
                    itemBinding.getRoot().setVisibility(View.VISIBLE);
                    itemBinding.tvTimes.setText("第" + StringUtils.intToChinese(log.getCourseTimeIndex()) + "次课:");
                    itemBinding.tvName.setText(log.getCourseDetail());
                } else {
                    itemBinding.getRoot().setVisibility(View.GONE);
                }
            }
        };
        // The course header becomes a header row above the logs.
        binding.recycler.addHeaderView(headBinding.getRoot());
        binding.recycler.setAdapter(adapter);
        // refresh() runs the onRefresh listener set in initData, so the first page loads through
        // the same path as a user pull.
        binding.recycler.refresh();
    }

    private void bindHeader() {
        // Fills the static header from the course passed in the arguments under "intent_object".
        headBinding.tvGrade.setText(course.getGradeName());
        headBinding.tvSubject.setText(course.getSubjectName());
        headBinding.courseTimes.setText(course.getTotalNum() + "节");
        headBinding.coursePrice.setText("¥" + course.getFinalPrice());
        headBinding.originalPrice.setText("¥" + course.getShowOriginPrice());
        // The strike-through is added to the paint flags already set on this text.
        headBinding.originalPrice.getPaint().setFlags(headBinding.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        headBinding.courseTime.setText(DateUtils.formatDate(course.getStartDate()) + "/" + DateUtils.formatDate(course.getEndDate()));
        headBinding.courseDesc.setText(course.getDetail());
        // More than one allowed seat makes the course a group class ("1对多"); a count of 1 or less
        // is treated as one-to-one.
        if (course.getAllowJoinCount() > 1) {
            headBinding.courseType.setText("1对多");
            // The trial time and price rows are made visible only when getIsAllowTrial() returns
            // 0; otherwise they keep the visibility set by the layout.
            if (course.getIsAllowTrial() == 0) {
                headBinding.llAuditionTime.setVisibility(View.VISIBLE);
                headBinding.auditionTime.setText(DateUtils.formatDateTime(course.getTrialTime()));
                headBinding.llAuditionPrice.setVisibility(View.VISIBLE);
                headBinding.auditionPrice.setText("¥" + course.getTrialPrice());
            }
        } else {
            // One-to-one courses hide the record row and the total-times row.
            headBinding.courseType.setText("个性1对1");
            headBinding.llRecord.setVisibility(View.GONE);
            headBinding.llTotalTimes.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Lets the scrollable parent hand scrolling over to the list; it reports false before the
        // recycler exists.
        return binding.recycler != null && binding.recycler.canScrollVertically(direction);
    }

    private void loadLogs() {
        // The request carries this course, the current page, the page size and a fixed status
        // filter of "6".
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("courseId", course.getId());
        paramsMap.put("pageNo", String.valueOf(pageNo));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        paramsMap.put("status", "6");
        ApiClient.getTakeClassPageByCourse(paramsMap, this, new ResultCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                canRequest = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                canRequest = true;
                // Both spinners are stopped because the request may have come from either a
                // refresh or a load-more.
                binding.recycler.loadMoreComplete();
                binding.recycler.refreshComplete();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed load-more gives its page back; page 1 stays at 1.
                if (pageNo > 1) {
                    --pageNo;
                }
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // The result is turned into text and parsed as a page of class logs.
                    PageModel<TakeClassLog> pageModel = JsonUtils.parseTakeClassLogPage(String.valueOf(result.getResult()));
                    List<TakeClassLog> serverItems = pageModel.getRecords();
                    if (serverItems != null) {
                        List<TakeClassLog> filterItems = new ArrayList<>();
                        // Logs without detail text are dropped before display, so a page can add
                        // fewer than pageSize rows.
                        for (TakeClassLog log : serverItems) {
                            if (!TextUtils.isEmpty(log.getCourseDetail())) {
                                filterItems.add(log);
                            }
                        }
                        // a refresh starts the list over
                        if (pageNo == 1) {
                            logs.clear();
                        }
                        logs.addAll(filterItems);
                        adapter.notifyDataSetChanged();
                    }
                    // The server total includes dropped logs, so it is compared with the number
                    // of server records requested so far rather than with logs.size().
                    if (pageModel.getTotal() > pageNo * pageSize) {
                        binding.recycler.setLoadingMoreEnabled(true);
                    } else {
                        binding.recycler.setLoadingMoreEnabled(false);
                    }
                    // An empty list swaps in a tip adapter; once logs appear again, the real
                    // adapter is reinstalled.
                    if (logs.size() == 0) {
                        binding.recycler.setAdapter(new EmptyTipAdapter("暂无目录"));
                        emptyTipShown = true;
                    } else if (emptyTipShown) {
                        binding.recycler.setAdapter(adapter);
                        emptyTipShown = false;
                    }
                } else if (pageNo > 1) {
                    --pageNo;
                }
            }
        });
    }
}

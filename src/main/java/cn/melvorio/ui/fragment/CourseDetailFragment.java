/*
 * Shows one course's details as a header above a paged catalogue of its class records, both in one
 * XRecyclerView. The course comes from the "intent_object" argument. bindCourse fills the header
 * views. loadCatalog requests pages by course id, drops records with an empty detail, and adds the
 * rest to the logs list that the adapter reads. canLoadMore acts as an in-flight flag: it is false
 * from a request's onStart to its onFinish, so refresh and load-more triggers in that window are
 * ignored. Vertical scroll checks are passed to the list, and applyHeaderHeight sizes a spacer and
 * sets the flag that lazyLoad reports.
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
import cn.melvorio.binding.TCourseinfoDetailFragmentBinding;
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

import ru.noties.scrollable.CanScrollVerticallyDelegate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseDetailFragment extends BindingFragment implements CanScrollVerticallyDelegate {
    private TCourseinfoDetailFragmentBinding binding;
    private CourseDetailHeadBinding headBinding;

    /**
     * 1-based page to request next. Load-more raises it before the request, and a failed or
     * unsuccessful request lowers it again so a retry asks for the same page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * False only while a catalogue request is running, between its onStart and onFinish, so it
     * blocks both refresh and load-more during that time.
     */
    private boolean canLoadMore = true;

    private CourseInfo course;
    /**
     * Shared with the adapter built in loadData. It is cleared only when a page 1 response
     * arrives.
     */
    private List<TakeClassLog> logs;

    private BindingRecyclerAdapter<TakeClassLog> adapter;
    /**
     * Set by applyHeaderHeight and returned unchanged by lazyLoad.
     */
    private boolean heightApplied = false;
    /**
     * True while the empty tip adapter is set on the list in place of the catalogue adapter.
     */
    private boolean showingEmptyTip = false;

    @Override
    public int getLayoutId() {
        return R.layout.t_courseinfo_detail_fragment;
    }

    @Override
    public void initViews() {
        binding = (TCourseinfoDetailFragmentBinding) getBinding();
        // The header is inflated with a null parent, so it gets no layout params from one. The
        // next line gives it match_parent width and wrap_content height.
        headBinding = (CourseDetailHeadBinding) DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.course_detail_head, null, false);

        headBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // loadData passes this course to bindCourse and loadCatalog sends its id, so the arguments
        // must carry a CourseInfo under this key.
        course = getArguments().getParcelable("intent_object");
        binding.mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.mRecycler.setArrowImageView(R.drawable.divider_drawable_no);

        // Created only once, so if initViews runs again on the same instance, the records already
        // loaded are kept.
        if (logs == null)
            logs = new ArrayList<>();
    }

    @Override
    public void initData() {
        binding.mRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh while a request is running is dropped. Otherwise it restarts at page
                // 1, and a successful response then replaces the whole list.
                if (canLoadMore) {
                    pageNo = 1;
                    loadCatalog();
                }
            }

            @Override
            public void onLoadMore() {
                if (canLoadMore) {
                    // The page is raised before the request. onError and an unsuccessful result
                    // undo this.
                    pageNo++;
                    loadCatalog();
                }
            }
        });
    }

    @Override
    public void loadData() {
        bindCourse(course);

        // The adapter wraps the same logs list, so loadCatalog only needs to change logs and call
        // notifyDataSetChanged.
        adapter = new BindingRecyclerAdapter<TakeClassLog>(logs, R.layout.course_catalog_item) {
            @Override
            public void bindItem(ViewDataBinding binding, TakeClassLog data, int position) {
                CourseCatalogItemBinding itemBinding = (CourseCatalogItemBinding) binding;
                // The first row has no divider above it.
                if (position == 0)
                    itemBinding.viewLine.setVisibility(View.GONE);
                else
                    itemBinding.viewLine.setVisibility(View.VISIBLE);

                // loadCatalog already drops records with an empty detail, so this branch hides any
                // such row that still reaches the adapter.
                if (!TextUtils.isEmpty(data.getCourseDetail())) {
                    itemBinding.getRoot().setVisibility(View.VISIBLE);
                    itemBinding.tvTimes.setText("第" + StringUtils.intToChinese(data.getCourseTimeIndex()) + "次课:");
                    itemBinding.tvName.setText(data.getCourseDetail());
                } else {
                    itemBinding.getRoot().setVisibility(View.GONE);
                }
            }
        };

        // The header has to be added before the adapter is set. refresh() reaches the onRefresh
        // listener set in initData, which loads page 1, so that listener must already be set.
        binding.mRecycler.addHeaderView(headBinding.getRoot());
        binding.mRecycler.setAdapter(adapter);

        binding.mRecycler.refresh();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports no scrolling when the list view is absent.
        return binding.mRecycler != null && binding.mRecycler.canScrollVertically(direction);
    }

    public boolean lazyLoad() {
        return heightApplied;
    }

    /**
     * Gives the spacer view the given height in pixels and records that this has been done.
     */
    public void applyHeaderHeight(int height) {
        ViewGroup.LayoutParams layoutParams = binding.mSpace.getLayoutParams();
        layoutParams.height = height;
        binding.mSpace.setLayoutParams(layoutParams);
        heightApplied = true;
    }

    /**
     * Replaces the stored course, so later catalogue requests use the new course's id. It writes
     * to headBinding, so initViews must have run first.
     */
    public void bindCourse(CourseInfo course) {
        this.course = course;

        headBinding.tvGrade.setText(this.course.getGradeName());
        headBinding.tvSubject.setText(this.course.getSubjectName());
        // A total of zero or less shows a dash instead of a count.
        if (this.course.getTotalNum() > 0) {
            headBinding.courseTimes.setText(this.course.getTotalNum() + "节");
        } else {
            headBinding.courseTimes.setText("——");
        }

        headBinding.coursePrice.setText("¥" + this.course.getFinalPrice() + "/节");
        headBinding.originalPrice.setText("¥" + this.course.getShowOriginPrice() + "/节");
        // The strike-through flag is ORed in so the paint's other flags are kept.
        headBinding.originalPrice.getPaint().setFlags(headBinding.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        headBinding.courseTime.setText(DateUtils.formatDate(this.course.getStartDate()) + "/" + DateUtils.formatDate(this.course.getEndDate()));
        headBinding.courseDesc.setText(this.course.getDetail());
        // A join count above 1 takes the group branch, e.g. 3 shows "1对多" and "3人". A count of 1
        // or less shows "个性1对1" and hides the record and total-times rows. In both branches the
        // trial rows are shown only when getIsAllowTrial() returns 0.
        if (this.course.getAllowJoinCount() > 1) {
            headBinding.courseType.setText("1对多");
            if (this.course.getIsAllowTrial() == 0) {
                headBinding.llAuditionTime.setVisibility(View.VISIBLE);
                headBinding.auditionTime.setText(DateUtils.formatDateTime(this.course.getTrialTime()));
                headBinding.llAuditionPrice.setVisibility(View.VISIBLE);
                headBinding.auditionPrice.setText("¥" + this.course.getTrialPrice());
            }
            headBinding.llStudentCount.setVisibility(View.VISIBLE);
            headBinding.tvStudentCount.setText(this.course.getAllowJoinCount() + "人");
        } else {
            headBinding.courseType.setText("个性1对1");
            headBinding.llRecord.setVisibility(View.GONE);
            headBinding.llTotalTimes.setVisibility(View.GONE);
            if (this.course.getIsAllowTrial() == 0) {
                headBinding.llAuditionPrice.setVisibility(View.VISIBLE);
                headBinding.auditionPrice.setText("¥" + this.course.getTrialPrice());
            }
        }
    }

    /**
     * Sends the course id, the current page and size, and a fixed status of "6".
     */
    private void loadCatalog() {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", course.getId());
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("status", "6");

        ApiClient.getTakeClassPageByCourse(params, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                canLoadMore = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Both indicators are finished whatever started the request, since refresh and
                // load-more share this callback.
                canLoadMore = true;
                binding.mRecycler.loadMoreComplete();
                binding.mRecycler.refreshComplete();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (pageNo > 1)
                    pageNo--;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    PageModel<TakeClassLog> page = JsonUtils.parseTakeClassLogPage(String.valueOf(result.getResult()));
                    List<TakeClassLog> content = page.getRecords();
                    if (content != null) {
                        // Page 1 clears the list before appending, so a refresh replaces it. A
                        // null record list leaves logs and the adapter as they were.
                        if (pageNo == 1)
                            logs.clear();
                        //这里还有一次过滤
                        List<TakeClassLog> filterList = new ArrayList<>();
                        for (TakeClassLog record : content) {
                            if (!TextUtils.isEmpty(record.getCourseDetail())) {
                                filterList.add(record);
                            }
                        }
                        logs.addAll(filterList);
                        adapter.notifyDataSetChanged();
                    }
                    // Compares the server total with the number of records requested so far, so
                    // records dropped by the filter do not keep loading more enabled.
                    if (page.getTotal() > (long) pageNo * pageSize) {
                        // For example, with a total of 25 and a page size of 10: page 2 gives 25 >
                        // 20, so load-more stays on. Page 3 gives 25 > 30, which is false, so
                        // load-more is switched off.
                        binding.mRecycler.setLoadingMoreEnabled(true);
                    } else {
                        binding.mRecycler.setLoadingMoreEnabled(false);
                    }
                    // Only courses with a join count above 1 swap in the empty tip when nothing is
                    // loaded. A later response with records puts the catalogue adapter back and
                    // clears the flag.
                    if (course.getAllowJoinCount() > 1 && logs.size() == 0) {
                        binding.mRecycler.setAdapter(new EmptyTipAdapter("暂无目录"));
                        showingEmptyTip = true;
                    } else if (showingEmptyTip) {
                        binding.mRecycler.setAdapter(adapter);
                        showingEmptyTip = false;
                    }
                } else if (pageNo > 1) {
                    // An unsuccessful result undoes the load-more increment, the same as onError.
                    pageNo--;
                }
            }
        });
    }
}

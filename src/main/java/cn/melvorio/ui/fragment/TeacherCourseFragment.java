/*
 * Shows a paged list of courses taught by the teacher held in the static
 * TeacherDetail.teacherInfo. The initial loadData call and swipe-to-refresh both reset page to 1.
 * The XRecyclerView load-more listener advances page, and all three paths call loadCourses. The
 * fields page, loading and hasMore are shared by these paths: loading is set when a request starts
 * and cleared when it finishes, so requests never overlap. A failed load-more steps page back so
 * the same page is asked for again. setHeaderHeight sizes a spacer so the list starts below an
 * outer header, and isHeightApplied reports whether that has happened.
 */
package cn.melvorio.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.adapter.TeacherCourseAdapter;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.TeacherCourseBinding;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.UserBase;
import cn.melvorio.ui.TeacherDetail;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class TeacherCourseFragment extends BindingFragment implements CanScrollVerticallyDelegate {
    private TeacherCourseBinding binding;
    private List<CourseInfo> courses;
    private TeacherCourseAdapter adapter;
    private UserBase user;
    /**
     * One-based page number sent as pageNo; each request asks for pageSize (10) records.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * True from a request's onStart until its onFinish; refresh and load-more are ignored while it
     * is set.
     */
    private boolean loading = false;
    /**
     * Set only by a first-page response and cleared when a later page reaches the total; load-more
     * advances page only while it is true.
     */
    private boolean hasMore = false;
    private LoadMore footView;
    private boolean heightApplied = false;

    @Override
    public int getLayoutId() {
        return R.layout.teacher_course_layout;
    }

    @Override
    public void initViews() {
        binding = (TeacherCourseBinding) getBinding();
        // Built from the static TeacherDetail.teacherInfo, which must already be set when views
        // are created; its id becomes the teacherId request parameter, and the adapter also
        // receives it.
        user = new UserBase();
        user.setId(TeacherDetail.teacherInfo.getId());
        user.setAvatar(TeacherDetail.teacherInfo.getAvatar());
        user.setNickName(TeacherDetail.teacherInfo.getNickName());
        footView = new LoadMore(getActivity());

        //关闭XRecycler的下拉刷新
        binding.courseRecycler.setPullRefreshEnabled(false);
        // Load-more stays off until the first page shows that the total exceeds the loaded count.
        binding.courseRecycler.setLoadingMoreEnabled(false);
        binding.courseRecycler.setFootView(footView);
        binding.courseRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_drawable_no));
        binding.courseRecycler.addItemDecoration(dividerItemDecoration);
        // The list survives view recreation, and the adapter shares this same instance, so
        // clear/addAll plus notifyDataSetChanged is enough to update it.
        if (courses == null) {
            courses = new ArrayList<>();
        }
        adapter = new TeacherCourseAdapter(getActivity(), courses, user);
        binding.courseRecycler.setAdapter(adapter);
    }

    public void setHeaderHeight(int height) {
        // Needs binding, so call it only after initViews.
        ViewGroup.LayoutParams params = binding.space.getLayoutParams();
        params.height = height;
        binding.space.setLayoutParams(params);
        heightApplied = true;
    }

    @Override
    public void initData() {
        //刷新
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull during a running request starts nothing; that request's onFinish stops
                // the spinner.
                if (!loading) {
                    page = 1;
                    loadCourses();
                }
            }
        });

        //加载更多
        binding.courseRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Left empty because pull refresh is disabled on the XRecyclerView; refreshing goes
            // through the SwipeRefreshLayout instead.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                if (!loading) {
                    if (hasMore) {
                        page++;
                        loadCourses();
                    }
                }
            }
        });
    }

    public boolean isHeightApplied() {
        return heightApplied;
    }

    @Override
    public void loadData() {
        if (user != null) {
            // The spinner is shown even when a request is already running; that request's onFinish
            // hides it.
            binding.swipRefresh.setRefreshing(true);
            if (!loading) {
                page = 1;
                loadCourses();
            }
        }
    }


    private void loadCourses() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("teacherId", user.getId());
        ApiClient.findCourses(params, getActivity(), new ResultCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Rolls back a failed load-more; for example, if page 3 fails, page becomes 2 and
                // the next load-more asks for 3 again. Page 1 is never decremented.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    // The result object is turned into a string with String.valueOf before being
                    // parsed into a page model.
                    PageModel<CourseInfo> pageModel = JsonUtils.parseCourseInfoPage(String.valueOf(jsonResult.getResult()));
                    List<CourseInfo> list = pageModel.getRecords();
                    // A null records list leaves the list, footer and flags unchanged.
                    if (list != null) {
                        if (page == 1) {
                            courses.clear();
                            courses.addAll(list);
                            adapter.notifyDataSetChanged();
                            // E.g. total 25 with 10 loaded on page 1 turns on load-more with
                            // footer status 4. When total is not larger, load-more is turned off.
                            if (pageModel.getTotal() > courses.size()) {
                                //可以加载更多
                                binding.courseRecycler.setLoadingMoreEnabled(true);
                                //设置状态
                                footView.setStatus(4);
                                hasMore = true;
                            } else {
                                binding.courseRecycler.setLoadingMoreEnabled(false);
                                hasMore = false;
                            }
                            // An empty first page shows the load view with status 3; otherwise the
                            // load view is hidden.
                            if (courses.size() == 0) {
                                //为空
                                binding.loadView.setStaus(3);
                                binding.loadView.setVisibility(View.VISIBLE);
                            } else {
                                binding.loadView.setVisibility(View.GONE);
                            }
                        } else {
                            // Appends a later page; with total 25, page 3 brings the size to 25,
                            // and since 25 <= 25 the footer switches to status 2 and hasMore turns
                            // off.
                            courses.addAll(list);
                            adapter.notifyDataSetChanged();
                            if (pageModel.getTotal() <= courses.size()) {
                                footView.setStatus(2);
                                hasMore = false;
                            }
                        }
                    }

                } else if (page > 1) {
                    // A response without success also rolls back the page advanced by onLoadMore.
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after success or error: it stops the swipe spinner, clears loading and
                // resets XRecyclerView's load-more state so the next load-more can fire.
                binding.swipRefresh.setRefreshing(false);
                loading = false;
                binding.courseRecycler.loadMoreComplete();
            }
        });
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Returns false when the list is absent, so the outer container handles the scroll.
        return binding.courseRecycler != null && binding.courseRecycler.canScrollVertically(direction);
    }

}

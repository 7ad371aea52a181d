/*
 * Shows a student's courses in a paged list filtered by a status set chosen from the order type
 * argument, with swipe refresh for page 1, scroll-to-load for later pages, and a delete-all
 * action. initViews must run before initData and any loading, because it sets up the binding, the
 * list and the adapter that every later step uses. Every request goes through loadCourses. It
 * reads the shared pageNo, is skipped by callers while isLoading is set, and in its callbacks
 * replaces or appends to courseList and updates hasMore and the footer. A failed page past the
 * first steps pageNo back, so the same page is asked for again.
 */
package cn.melvorio.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.adapter.CourseListAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.FragmentStuCourseManageBinding;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Describe:课程管理
 */

public class CourseManageFragment extends BindingFragment {
    private FragmentStuCourseManageBinding binding;

    /**
     * Read from the course_order_type argument; it picks the status filter in loadCourses and
     * decides whether the bottom delete bar is shown.
     */
    private int orderType;

    private LoadMore loadMore;
    /**
     * Shared with the adapter, so it is cleared and filled in place rather than replaced; the null
     * check in initViews keeps an existing list if views are built again.
     */
    private List<CourseInfo> courseList;
    private CourseListAdapter adapter;
    /**
     * Page to request next: 1 replaces the list and higher values append. It is changed before
     * each call and stepped back on failure.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Set in onStart and cleared in onFinish; every entry point checks it so no new page is
     * started while a started request is still running.
     */
    private boolean isLoading = false;
    /**
     * Turns true only when a first page reports more items than are shown. Turns false when a
     * first page holds the total or once appended pages reach it.
     */
    private boolean hasMore = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stu_course_manage;
    }

    @Override
    public void initViews() {
        binding = (FragmentStuCourseManageBinding) getBinding();

        orderType = getArguments().getInt("course_order_type");

        // The recycler's own pull refresh and load-more start off; the swipe layout handles
        // refresh, and load-more is switched on only after a first page shows more to come.
        loadMore = new LoadMore(getActivity());
        binding.manageRecycler.setPullRefreshEnabled(false);
        binding.manageRecycler.setLoadingMoreEnabled(false);
        binding.manageRecycler.setFootView(loadMore);
        binding.manageRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_drawable_no_one));
        binding.manageRecycler.addItemDecoration(dividerItemDecoration);

        if (courseList == null) {
            courseList = new ArrayList<>();
        }

        adapter = new CourseListAdapter(getActivity(), courseList);
        binding.manageRecycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1 and is ignored while a request is running.
                if (!isLoading) {
                    pageNo = 1;
                    loadCourses();
                }
            }
        });

        binding.manageRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Pull refresh is disabled on the recycler, so this callback has nothing to do.
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Advances only when more items exist; for example, after page 1 of a total of 25
                // with pageSize 10, this asks for page 2.
                if (!isLoading && hasMore) {
                    pageNo++;
                    loadCourses();
                }
            }
        });

        //删除全部
        binding.tvDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The returned dialog is kept in a field so either button can dismiss it.
                deleteDialog = DialogHelper.showMessageDialog(getActivity(), "你确定要删除所有已完成的课程信息吗?", new DialogHelper.ConfirmListener() {
                    @Override
                    public void cancel() {
                        if (deleteDialog != null)
                            deleteDialog.dismiss();

                    }

                    @Override
                    public void ok() {
                        if (deleteDialog != null)
                            deleteDialog.dismiss();

                        // With nothing loaded there is nothing to delete, and returning here keeps
                        // deleteCharAt from running on an empty buffer.
                        if (courseList.size() == 0) return;

                        StringBuffer sb = new StringBuffer();

                        // Joins the ids of the loaded courses; for example, ids 7, 8 and 9 become
                        // "7,8,9" once the trailing comma is removed below.
                        for (CourseInfo item : courseList) {
                            sb.append(item.getId() + ",");
                        }

                        sb.deleteCharAt(sb.length() - 1);

                        ApiClient.deleteCoursesByIds(sb.toString(), getActivity(), new ResultCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                // A progress dialog covers the delete request; the cast requires
                                // the host activity to be a BaseActivity.
                                super.onStart(request);
                                ((BaseActivity) getActivity()).showMyDialog("删除中...", false);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // The fragment may already be detached when the request ends, so
                                // the activity is checked before the dialog is dismissed.
                                if (getActivity() != null)
                                    ((BaseActivity) getActivity()).dissMissMydialog();
                            }

                            @Override
                            public void onResponse(JsonResult result) {
                                if (result.isSuccess()) {
                                    // Cleared at once so the deleted rows disappear before the
                                    // reload returns.
                                    courseList.clear();
                                    adapter.notifyDataSetChanged();
                                    // Pages not yet loaded were not deleted, so page 1 is
                                    // loaded again to show what is left.
                                    if (!isLoading) {
                                        pageNo = 1;
                                        loadCourses();
                                    }
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void loadData() {
        // Shows the spinner and loads whatever pageNo currently holds, which is 1 unless paging
        // has already moved on.
        binding.swipRefresh.setRefreshing(true);
        if (!isLoading) {
            loadCourses();
        }
    }

    /**
     * Reloads page 1, but only once initViews has created the list and no request is running.
     */
    public void lazyLoad() {
        if (courseList != null && !isLoading){
            pageNo = 1;
            loadCourses();
        }
    }

    /**
     * Sends pageNo, pageSize and a status filter. Only the response callbacks change the list,
     * hasMore, the footer and the empty view.
     */
    private void loadCourses() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));

        //按订单类型筛选课程状态
        String status = "";
        // Order types 0 and 2 each map to a fixed comma-separated status set; any other order type
        // sends the initial value unchanged.
        if (orderType == 0) {
            status = "1,2,4,6,7";
        } else if (orderType == 2) {
            status = "3,5";
        }

        params.put("status", status);
        ApiClient.getStudentCourseList(params, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // isLoading becomes true only once the request has started, and onFinish clears
                // it.
                isLoading = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    PageModel<CourseInfo> pageData = JsonUtils.parseCourseInfoPage(String.valueOf(result.getResult()));
                    List<CourseInfo> courseListTemp = pageData.getRecords();

                    // Page 1 replaces everything, which is how refresh, lazyLoad and the
                    // post-delete reload drop old rows.
                    if (pageNo == 1) {
                        courseList.clear();
                        courseList.addAll(courseListTemp);
                        adapter.notifyDataSetChanged();

                        //显示删除全部
                        if (orderType == 2) {
                            binding.llBottom.setVisibility(View.VISIBLE);
                        }

                        // Compares the server total with what is now shown; for example, a total
                        // of 25 with 10 loaded turns load-more on.
                        if (pageData.getTotal() > courseList.size()) {
                            binding.manageRecycler.setLoadingMoreEnabled(true);
                            loadMore.setStatus(4);
                            hasMore = true;
                        } else {
                            binding.manageRecycler.setLoadingMoreEnabled(false);
                            hasMore = false;
                        }

                        // An empty first page shows the load view with status 3 in place of the
                        // list.
                        if (courseList.size() == 0) {
                            binding.loadView.setStaus(3);
                            binding.loadView.setVisibility(View.VISIBLE);
                        } else {
                            binding.loadView.setVisibility(View.GONE);
                        }
                    } else {
                        courseList.addAll(courseListTemp);
                        adapter.notifyDataSetChanged();

                        // Once appended items reach the total, for example 25 of 25 after page 3,
                        // paging stops and the footer is set to status 2.
                        if (pageData.getTotal() <= courseList.size()) {
                            loadMore.setStatus(2);
                            hasMore = false;
                        }
                    }
                } else if (pageNo > 1) {
                    // A rejected later page steps pageNo back so the next scroll asks for the same
                    // page again; page 1 is never decremented.
                    pageNo--;
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Same rollback for transport errors: a failed page 3 leaves pageNo at 2.
                if (pageNo > 1)
                    pageNo--;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the spinner, the loading flag and the
                // recycler's load-more state are reset on every outcome.
                binding.swipRefresh.setRefreshing(false);
                isLoading = false;
                binding.manageRecycler.loadMoreComplete();
            }
        });
    }

    /**
     * Holds the latest confirm dialog opened by the delete-all button.
     */
    private AlertDialog deleteDialog;

}

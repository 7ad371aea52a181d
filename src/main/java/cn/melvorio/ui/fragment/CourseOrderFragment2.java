/*
 * Lists a teacher's courses for one order tab, with swipe refresh and paged load-more. The tab
 * index from the arguments becomes a status filter in lazyLoad, and the response callback either
 * replaces the list on page 1 or appends later pages. The loading and hasMore flags gate the
 * refresh and load-more triggers, and a custom LoadMore footer shows the paging state. Public
 * methods let other code add, remove or update courses in the shared list by id.
 */
package cn.melvorio.ui.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.adapter.CourseInfoListAdapter;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.FragmentCourseOrederBinding;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;

import com.daimajia.swipe.util.Attributes;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CourseOrderFragment2 extends BindingFragment {
    private FragmentCourseOrederBinding binding;
    /**
     * Tab index from the arguments; it selects the adapter's mode and the status filter.
     */
    private int courseOrderType;
    private List<CourseInfo> courses;
    private CourseInfoListAdapter adapter;
    private int pageNo = 1, pageSize = 10;
    /**
     * loading is true from request start to finish; hasMore turns false once the loaded count
     * reaches the server total.
     */
    private boolean loading = false, hasMore = true;
    private LoadMore footView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_oreder;
    }

    @Override
    public void initViews() {
        binding = (FragmentCourseOrederBinding) getBinding();
        courseOrderType = getArguments().getInt("course_order_type", 0);
        binding.recycleCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycleCourse.setPullRefreshEnabled(false);
        // Load-more stays off until the first page shows that more records exist.
        binding.recycleCourse.setLoadingMoreEnabled(false);
        footView = new LoadMore(getActivity());
        footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) getResources().getDimension(R.dimen.bottom_height)));
        binding.recycleCourse.setFootView(footView);

        if (courses == null) {
            courses = new ArrayList<CourseInfo>();
        }
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_drawable_no_one));
        binding.recycleCourse.addItemDecoration(itemDecoration);

        adapter = new CourseInfoListAdapter(getActivity(), courses, R.layout.course_item_layout, courseOrderType);
        // Single mode lets only one swipe item stay open at a time.
        adapter.setMode(Attributes.Mode.Single);
        binding.recycleCourse.setAdapter(adapter);

    }

    @Override
    public void initData() {
        binding.recycleCourse.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 but leaves hasMore alone; page 1's response sets it
                // again.
                if (!loading) {
                    pageNo = 1;
                    lazyLoad();
                }
            }
        });
        binding.recycleCourse.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Both flags must allow it, so no page is requested past the total and no two
                // pages are fetched at once.
                if (!loading && hasMore) {
                    pageNo++;
                    lazyLoad();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Loads whatever pageNo currently holds, which is 1 on first use.
        binding.swipRefresh.setRefreshing(true);
        if (!loading) {
            lazyLoad();
        }
    }

    /**
     * Despite its name, this fetches the page in pageNo right away.
     */
    private void lazyLoad() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        String statuses = "";
        // Tabs 0 to 2 pass their own index, tab 3 sends "4" and tab 4 sends "3,5"; any other index
        // sends an empty filter.
        if (courseOrderType == 0) {
            statuses = "0";
        } else if (courseOrderType == 1) {
            statuses = "1";
        } else if (courseOrderType == 2) {
            statuses = "2";
        } else if (courseOrderType == 3) {
            statuses = "4";
        } else if (courseOrderType == 4) {
            statuses = "3,5";
        }
        params.put("status", statuses);
        ApiClient.getTeacherCourseList(params, getActivity(), new ResultCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;

            }

            @Override
            public void onFinish() {
                super.onFinish();
                binding.swipRefresh.setRefreshing(false);
                loading = false;
                binding.recycleCourse.loadMoreComplete();
            }

            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    PageModel<CourseInfo> courseInfoPageModel = JsonUtils.parseCourseInfoPage(String.valueOf(response.getResult()));
                    List<CourseInfo> temps = courseInfoPageModel.getRecords();
                    // Page 1 replaces the list and decides from the total whether load-more and
                    // the empty layout are shown. With a total of 25 and 10 records, load-more is
                    // on and the footer gets status 4.
                    if (pageNo == 1) {
                        courses.clear();
                        courses.addAll(temps);
                        adapter.notifyDataSetChanged();
                        if (courseInfoPageModel.getTotal() > courses.size()) {
                            binding.recycleCourse.setLoadingMoreEnabled(true);
                            footView.setStatus(4);
                            hasMore = true;
                        } else {
                            binding.recycleCourse.setLoadingMoreEnabled(false);
                            hasMore = false;
                        }
                        if (courses.size() == 0) {
                            binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
                        } else {
                            binding.emptyLayout.getRoot().setVisibility(View.GONE);
                        }
                    } else {
                        // Later pages append. Once the count reaches the total, for example 25 of
                        // 25 after page 3, the footer gets status 2 and hasMore turns false.
                        courses.addAll(temps);
                        adapter.notifyDataSetChanged();
                        if (courseInfoPageModel.getTotal() <= courses.size()) {
                            footView.setStatus(2);
                            hasMore = false;
                        }
                    }
                } else if (pageNo > 1) {
                    pageNo--;
                }
            }

            // A failed load-more steps pageNo back so the same page is requested again; page 1 is
            // never decremented.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (pageNo > 1) {
                    pageNo--;
                }
            }
        });

    }

    /**
     * Removes the first course whose id matches, ignoring case. The break stops the loop right
     * after removal, which a foreach over an ArrayList needs to avoid a
     * ConcurrentModificationException.
     */
    public void removeCourse(CourseInfo courseInfo) {
        if (courses != null) {
            for (CourseInfo c : courses) {
                if (c.getId().equalsIgnoreCase(courseInfo.getId())) {
                    courses.remove(c);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the trial flag to 1 on the first course with a matching id, changing the model in
     * place.
     */
    public void enableTrial(CourseInfo courseInfo) {
        if (courses != null) {
            for (CourseInfo c : courses) {
                if (c.getId().equalsIgnoreCase(courseInfo.getId())) {
                    c.setIsAllowTrial(1);
                    break;
                }
            }
        }
    }

    /**
     * New courses go to the top of the list.
     */
    public void addCourse(CourseInfo courseInfo) {
        if (courses != null) {
            courses.add(0, courseInfo);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Sets status 1 on the first course whose id matches, ignoring case.
     */
    public void updateCourseStatus(String id) {
        if (courses != null) {
            for (CourseInfo c : courses) {
                if (c.getId().equalsIgnoreCase(id)) {
                    c.setStatus(1);
                    break;
                }
            }
        }

    }

}

/*
 * Lists the courses the user has published, ten per page, for the order type given in the fragment
 * arguments. loadData, swipe-to-refresh and load-more all go through lazyLoad, which passes that
 * type and the page to ApiClient.getPublishedDemands. The response carries a PageModel parsed from
 * getResult, and its records and total drive the list and paging. The loading flag, set in onStart
 * and cleared in onFinish, makes overlapping refresh or load-more calls do nothing. updateCourse
 * and updateCourseStatus let callers change one cached course by id and redraw just that row.
 */
package cn.melvorio.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.adapter.CourseAdapter;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.FragmentMyPubOneBinding;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
 *  我发布的课程
 */
public class MyPubCourseFragment extends BindingFragment {
    private FragmentMyPubOneBinding binding; //布局的binding
    private CourseAdapter adapter; //适配器
    private List<CourseInfo> courses; //课程集合
    private LoadMore footer; //加载更多的footer

    private int courseOrderType; //课程订单类型

    private boolean loading = false; //在加载中
    /**
     * Becomes true only when page 1's total exceeds the loaded count, and false once the loaded
     * count reaches the total.
     */
    private boolean hasMore = false; //有更多数据
    private int page = 1; //页码
    private int pageSize = 10; //分页大小

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_pub_one;
    }

    @Override
    public void initViews() {
        binding = (FragmentMyPubOneBinding) getBinding();
        binding.recyclerPub.setLayoutManager(new LinearLayoutManager(getActivity()));//直线布局管理器
        binding.recyclerPub.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL)); //分割线

        binding.recyclerPub.setPullRefreshEnabled(false); //禁止下拉刷新
        binding.recyclerPub.setLoadingMoreEnabled(false); //禁止上拉加载更多

        footer = new LoadMore(getActivity()); //初始化上拉刷新的footer
        binding.recyclerPub.setFootView(footer); //设置footer

        // getArguments must be non-null here. A bundle without this key yields 0.
        courseOrderType = getArguments().getInt("course_order_type");
        // An existing list is reused, so courses already loaded are kept if initViews runs again.
        if (courses == null) {
            courses = new ArrayList<>();
        }
        // The adapter gets the same order type and draws from this same list, so changes to
        // courses followed by a notify update the rows.
        adapter = new CourseAdapter(getActivity(), courses, courseOrderType);
        binding.recyclerPub.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a request runs; otherwise paging restarts at page 1.
                if (!loading) {
                    page = 1;
                    lazyLoad(); //动态懒加载数据
                }
            }
        });

        binding.recyclerPub.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page is bumped only when idle and more data remains; a failed request undoes
                // the bump.
                if (!loading && hasMore) {
                    page++;
                    lazyLoad(); //动态懒加载数据
                }
            }
        });
    }

    //在该方法中调用数据接口
    @Override
    public void loadData() {
        // The spinner goes on before the loading check; the running request's onFinish hides it.
        binding.swipRefresh.setRefreshing(true);
        if (!loading) {
            lazyLoad(); //动态懒加载数据
        }
    }

    //动态懒加载数据
    private void lazyLoad() {
        HashMap<String, String> map = new HashMap<>();
        // The page number is sent under the key pageNo.
        map.put("pageNo", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        ApiClient.getPublishedDemands(courseOrderType, map, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                // When isSuccess is false, the list and flags are kept and a load-more page is
                // stepped back.
                if (result.isSuccess()) {
                    // Records and total both come from this PageModel, so paging here follows
                    // pageModel.getTotal rather than result.getTotal.
                    PageModel<CourseInfo> pageModel = JsonUtils.parseCourseInfoPage(String.valueOf(result.getResult()));
                    List<CourseInfo> list = pageModel.getRecords();

                    // Example: a total of 14 with 10 loaded enables load-more, sets the footer to
                    // state 4 and sets hasMore. Page 2 brings 14 of 14 and ends paging.
                    if (page == 1) {
                        courses.clear();
                        courses.addAll(list);
                        adapter.notifyDataSetChanged();
                        if (pageModel.getTotal() > courses.size()) {
                            binding.recyclerPub.setLoadingMoreEnabled(true);
                            footer.setStatus(4);
                            hasMore = true;
                        } else {
                            // A page 1 that holds the whole total turns load-more off; the
                            // footer's status is left as it was.
                            binding.recyclerPub.setLoadingMoreEnabled(false);
                            hasMore = false;
                        }

                        // No published courses: the load view shows in state 3.
                        if (courses.size() == 0) {
                            binding.loadView.setStaus(3);
                            binding.loadView.setVisibility(View.VISIBLE);
                        } else {
                            binding.loadView.setVisibility(View.GONE);
                        }
                    } else {
                        courses.addAll(list);
                        adapter.notifyDataSetChanged();
                        // The loaded count reaching the total sets the footer to state 2 and stops
                        // further load-more requests.
                        if (pageModel.getTotal() <= courses.size()) {
                            footer.setStatus(2);
                            hasMore = false;
                        }
                    }
                } else if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A network error rolls back a later page only, so the next load-more asks for it
                // again.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after either outcome. It hides the spinner, clears loading and ends the
                // footer's loading state.
                binding.swipRefresh.setRefreshing(false);
                loading = false;
                binding.recyclerPub.loadMoreComplete();
            }
        });
    }

    //更新课程后
    public void updateCourse(CourseInfo courseInfo) {
        for (int i = 0; i < courses.size(); i++) {
            CourseInfo info = courses.get(i);
            // Ids are compared ignoring case. Only the first match is replaced, and if nothing
            // matches the list is unchanged.
            if (info.getId().equalsIgnoreCase(courseInfo.getId())) {
                courses.remove(i);
                courses.add(i, courseInfo);
                // The adapter is notified at i + 1, one past the list index of the course.
                adapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    //更新课程状态
    public void updateCourseStatus(String courseUuid) {
        for (int i = 0; i < courses.size(); i++) {
            CourseInfo info = courses.get(i);
            if (info.getId().equalsIgnoreCase(courseUuid)) {
                // The matching course gets status 1 in place, and then only its row, at i + 1, is
                // redrawn.
                info.setStatus(1);
                adapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }
}

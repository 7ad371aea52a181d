/*
 * Lists one student's courses in pages, with swipe refresh and scroll-to-load, inside a scrollable
 * host that reads its scroll state through canScrollVertically. setHeaderHeight sizes a spacer
 * view and marks the fragment ready, and lazyLoad returns that mark. Loading follows a single
 * path: loadCourses reads the shared pageNo and sends it with the student id and a type derived
 * from the order type. Its callbacks replace or append courseList, update hasMore and the footer,
 * and roll pageNo back on failure. updateCourse swaps one edited course into the loaded list.
 */
package cn.melvorio.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.adapter.PublicCourseAdapter;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.binding.FragmentMyPubBinding;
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

import ru.noties.scrollable.CanScrollVerticallyDelegate;

public class MyPubFragment extends BindingFragment implements CanScrollVerticallyDelegate {
    private FragmentMyPubBinding binding;

    private int orderType;
    /**
     * Taken from the intent_string_one argument and sent as studentId on every request.
     */
    private String studentId;

    private PublicCourseAdapter adapter;
    private List<CourseInfo> courseList;

    private LoadMore loadMore;
    private boolean isLoading = false;
    /**
     * Becomes true only when a first page shows fewer items than the server total, and false once
     * the total is reached.
     */
    private boolean hasMore = false;
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * Set by setHeaderHeight and never cleared in this class.
     */
    private boolean heightSet = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_pub;
    }

    @Override
    public void initViews() {
        binding = (FragmentMyPubBinding) getBinding();

        binding.recyclerPub.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerPub.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.recyclerPub.setPullRefreshEnabled(false);
        binding.recyclerPub.setLoadingMoreEnabled(false);
        loadMore = new LoadMore(getActivity());
        binding.recyclerPub.setFootView(loadMore);

        orderType = getArguments().getInt("course_order_type");
        studentId = getArguments().getString("intent_string_one");

        if (courseList == null) {
            courseList = new ArrayList<>();
        }

        adapter = new PublicCourseAdapter(getActivity(), courseList);
        binding.recyclerPub.setAdapter(adapter);
    }

    @Override
    public void initData() {
        //侧滑刷新
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and is ignored while a request is running.
                if (!isLoading) {
                    pageNo = 1;
                    loadCourses();
                }
            }
        });

        //滚动加载
        binding.recyclerPub.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {


            }

            @Override
            public void onLoadMore() {
                // Advances one page only when more items are known to exist and no request is
                // running.
                if (!isLoading && hasMore) {
                    pageNo++;
                    loadCourses();
                }
            }
        });
    }

    /**
     * Returns true only after setHeaderHeight has sized the spacer.
     */
    public boolean lazyLoad() {
        return heightSet;
    }

    /**
     * Sets the spacer's layout height to the given value and records that the height is set.
     */
    public void setHeaderHeight(int height) {
        ViewGroup.LayoutParams layoutParams = binding.space.getLayoutParams();
        layoutParams.height = height;
        binding.space.setLayoutParams(layoutParams);


        heightSet = true;
    }

    @Override
    public void loadData() {
        // Shows the spinner and loads the page currently held in pageNo.
        binding.swipRefresh.setRefreshing(true);
        if (!isLoading) {
            loadCourses();
        }
    }

    private void loadCourses() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("studentId", studentId);
        //按订单类型设置查询类型
        if (orderType == 0) {
            params.put("type", String.valueOf(1));
        } else if (orderType == 1) {
            params.put("type", String.valueOf(0));
        }


        ApiClient.getAllowToBuyByStudent(params, getActivity(), new ResultCallback() {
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

                    // Page 1 replaces the whole list, which is how a refresh drops old rows.
                    if (pageNo == 1) {
                        courseList.clear();
                        courseList.addAll(courseListTemp);
                        adapter.notifyDataSetChanged();

                        // For example, a total of 25 with 10 shown switches load-more on; if the
                        // first page already holds the total, the footer gets status 2 and hasMore
                        // stays false.
                        if (pageData.getTotal() > courseList.size()) {
                            binding.recyclerPub.setLoadingMoreEnabled(true);
                            loadMore.setStatus(4);
                            hasMore = true;
                        } else {
                            loadMore.setStatus(2);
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

                        // When appended items reach the total, for example 25 of 25 after page 3,
                        // paging stops.
                        if (pageData.getTotal() <= courseList.size()) {
                            loadMore.setStatus(2);
                            hasMore = false;
                        }
                    }
                } else if (pageNo > 1) {
                    // A rejected later page steps pageNo back so the next scroll retries the same
                    // page.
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
                binding.recyclerPub.loadMoreComplete();
            }
        });

    }

    //更新
    public void updateCourse(CourseInfo courseInfo) {
        // Matches by id ignoring case and replaces only the first match in place; if no loaded
        // course matches, nothing changes.
        for (int i = 0; i < courseList.size(); i++) {
            if (courseList.get(i).getId().equalsIgnoreCase(courseInfo.getId())) {
                courseList.remove(i);
                courseList.add(i, courseInfo);
                // The adapter position is the list index plus one, so index 0 is refreshed at
                // position 1.
                adapter.notifyItemChanged(i + 1);
                break;
            }
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Lets the scrollable host ask whether the list can still scroll in the given direction;
        // returns false when the recycler field is null.
        return binding.recyclerPub != null && binding.recyclerPub.canScrollVertically(direction);
    }

}

/*
 * Shows a paged list of the students enrolled in a course; tapping a row opens that student's
 * detail screen. SwipeRefreshLayout drives reloading of page 1, because the recycler's own
 * pull-to-refresh is off, while the recycler's load-more asks for the next page. The private
 * lazyLoad sends the request, and its callback clears or appends to students, toggles load-more
 * against the server total, and swaps in an empty-tip adapter when no rows are held. canRequest,
 * false between a request's start and finish, makes refresh, load-more and loadData skip while a
 * request runs.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.adapter.EmptyTipAdapter;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.RecyclerFragmentBinding;
import cn.melvorio.binding.StudentBaseItemBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.StudentBase;
import cn.melvorio.ui.StudentDetail;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

/**
 * 学生列表
 */
public class StudentListFragment extends BindingFragment implements CanScrollVerticallyDelegate {

    private RecyclerFragmentBinding binding;
    private CourseInfo course;
    private BindingRecyclerAdapter<StudentBase> adapter;
    /**
     * Backing list for the adapter; page 1 replaces it and later pages append to it.
     */
    private List<StudentBase> students;
    private boolean emptyTipShown = false;

    private boolean canRequest = true;
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.recycler_fragment;
    }

    @Override
    public void initViews() {
        binding = (RecyclerFragmentBinding) getBinding();

        course = getArguments().getParcelable("intent_object");

        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recycler.setArrowImageView(R.drawable.divider_drawable_no);
        // The recycler's pull-to-refresh is off because the SwipeRefreshLayout handles refreshing;
        // load-more stays off until a response reports more rows.
        binding.recycler.setPullRefreshEnabled(false);
        binding.recycler.setLoadingMoreEnabled(false);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_drawable_no_one));
        binding.recycler.addItemDecoration(itemDecoration);

        // Fields outlive the view, so a recreated view keeps the students already loaded.
        if (students == null) {
            students = new ArrayList<>();
        }
        adapter = new BindingRecyclerAdapter<StudentBase>(students, R.layout.student_base_item) {
            @Override
            public void bindItem(ViewDataBinding binding, final StudentBase student, int position) {
                final StudentBaseItemBinding itemBinding = (StudentBaseItemBinding) binding;
                //设置强制宽度为match_parent
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                ImageLoader.loadCircleImage(getActivity(), student.getAvatar(), itemBinding.ivHead);
                // A missing nickname or signature shows as blank text.
                itemBinding.tvName.setText(StringUtils.nullToEmpty(student.getNickName()));
                itemBinding.tvInfo.setText(StringUtils.nullToEmpty(student.getPersonalSignature()));

                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the student's id and a "has_menu" extra.
                        Intent intent = new Intent(getActivity(), StudentDetail.class);
                        intent.putExtra("intent_string_one", student.getId());
                        intent.putExtra("intent_string_three", "has_menu");
                        startActivity(intent);
                    }
                });
            }
        };
        binding.recycler.setAdapter(adapter);
        // The new adapter replaces any empty tip, so the flag is reset along with it.
        emptyTipShown = false;

    }

    @Override
    public void initData() {
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a request runs; that request's onFinish stops the spinner.
                if (canRequest) {
                    pageNo = 1;
                    lazyLoad();
                }

            }
        });
        binding.recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // nothing to do
            }

            @Override
            public void onLoadMore() {
                // The page advances first, and a failure rolls it back through stepBackPageNo.
                if (canRequest) {
                    ++pageNo;
                    lazyLoad();
                }
            }
        });
    }

    @Override
    public void loadData() {
        //先显示刷新动画
        binding.swipRefresh.setRefreshing(true);
        // The spinner is shown even when a request is already running; that request's onFinish
        // turns it off.
        if (canRequest) {
            pageNo = 1;
            lazyLoad();
        }
    }

    private void lazyLoad() {
        HashMap<String, String> paramsMap = new HashMap<>();
        // The request carries this course, the current page and the page size.
        paramsMap.put("courseId", course.getId());
        paramsMap.put("pageNo", String.valueOf(pageNo));
        paramsMap.put("pageSize", String.valueOf(pageSize));

        ApiClient.getStudentsByCourse(paramsMap, this, new ResultCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                canRequest = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                canRequest = true;
                // Every spinner is stopped, whichever trigger started the request.
                binding.recycler.refreshComplete();
                binding.recycler.loadMoreComplete();
                binding.swipRefresh.setRefreshing(false);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                stepBackPageNo();
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    PageModel<StudentBase> pageModel = JsonUtils.parseStudentBasePage(String.valueOf(result.getResult()));
                    List<StudentBase> serverItems = pageModel.getRecords();
                    if (serverItems != null) {
                        // Page 1 replaces the list, so a refresh drops the rows from earlier
                        // pages.
                        if (pageNo == 1) {
                            students.clear();
                        }
                        students.addAll(serverItems);
                        adapter.notifyDataSetChanged();
                    }
                    // Compared with the rows held. Example with total 12: after page 1 holds 10
                    // rows, 12 > 10 keeps load-more on; after page 2 holds 12 rows, it turns off.
                    if (pageModel.getTotal() > students.size()) {
                        binding.recycler.setLoadingMoreEnabled(true);
                    } else {
                        binding.recycler.setLoadingMoreEnabled(false);
                    }
                    // An empty list shows a "暂无数据" tip adapter; once rows return, the real adapter
                    // is reinstalled.
                    if (students.size() == 0) {
                        binding.recycler.setAdapter(new EmptyTipAdapter("暂无数据"));
                        emptyTipShown = true;
                    } else if (emptyTipShown) {
                        binding.recycler.setAdapter(adapter);
                        emptyTipShown = false;
                    }
                } else {
                    // The server's reason is shown before the page is rolled back.
                    showToast(result.getReason());
                    stepBackPageNo();
                }

            }
        });
    }

    /**
     * After a failed load, a failed page 3 goes back to page 2. Page 1 never goes below 1. A
     * failed refresh keeps the page count of the rows still held.
     */
    private void stepBackPageNo() {
        if (pageNo > 1) {
            --pageNo;
        } else if (!students.isEmpty()) {
            // Example: a failed refresh with 23 students still held gives (23 + 9) / 10 = 3, so
            // the next load-more asks for page 4.
            pageNo = (students.size() + pageSize - 1) / pageSize;
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Lets the scrollable parent hand scrolling over to the list; it reports false before the
        // recycler exists.
        return binding.recycler != null && binding.recycler.canScrollVertically(direction);
    }
}

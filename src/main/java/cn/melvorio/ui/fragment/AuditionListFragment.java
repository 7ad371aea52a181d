/*
 * Lists the students booked for a course's trial lessons, paging them from the server ten at a
 * time into a recycler. The course comes from the "intent_object" argument. initViews builds the
 * adapter, initData wires swipe refresh and load-more, and loadData, those listeners and
 * onActivityResult all funnel into lazyLoad. The loading flag is true while idle: every trigger
 * checks it, the request's onStart clears it and onFinish sets it back, so only one request runs
 * at a time. When the list ends up empty, the recycler switches to an empty-tip adapter and
 * switches back once rows return.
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
import cn.melvorio.binding.AuditionStudentItemBinding;
import cn.melvorio.binding.RecyclerFragmentBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TrialClass;
import cn.melvorio.ui.SetAuditionTime;
import cn.melvorio.ui.StudentDetail;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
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

public class AuditionListFragment extends BindingFragment implements CanScrollVerticallyDelegate {
    private CourseInfo course;
    private RecyclerFragmentBinding binding;
    private BindingRecyclerAdapter<TrialClass> adapter;
    private List<TrialClass> trialClasses;
    /**
     * True means no request is in flight; it starts true so the first load can run.
     */
    private boolean loading = true;
    private int pageNo = 1, pageSize = 10;
    /**
     * Tracks whether the recycler currently holds the empty-tip adapter, so the real adapter is
     * re-attached only when needed.
     */
    private boolean emptyTipShown;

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
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_drawable_no_one));
        binding.recycler.addItemDecoration(decoration);
        // The recycler's own pull-to-refresh is off because the surrounding SwipeRefreshLayout
        // handles refresh; load-more stays off until a response shows that more rows remain.
        binding.recycler.setPullRefreshEnabled(false);
        binding.recycler.setLoadingMoreEnabled(false);
        if (trialClasses == null) {
            trialClasses = new ArrayList<>();
        }
        adapter = new BindingRecyclerAdapter<TrialClass>(trialClasses, R.layout.audition_student_item) {
            @Override
            public void bindItem(ViewDataBinding holder, final TrialClass item, int position) {
                AuditionStudentItemBinding itemBinding = (AuditionStudentItemBinding) holder;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader.loadImage(getActivity(), item.getStudentAvatar(), itemBinding.ivAvatar);
                itemBinding.tvName.setText(StringUtils.nullToEmpty(item.getStudentName()));
                // When more than one join is allowed, the time is always shown and the button is
                // hidden. Otherwise a start time above zero is shown, and with no start time the
                // set-time button appears unless the course status is 3, 4 or 5.
                if (course.getAllowJoinCount() > 1) {
                    itemBinding.btSetTime.setVisibility(View.GONE);
                    itemBinding.tvTime.setText("试听时间:" + DateUtils.formatDateTime(item.getStartTime()));
                } else {
                    if (item.getStartTime() > 0) {
                        itemBinding.btSetTime.setVisibility(View.GONE);
                        itemBinding.tvTime.setText("试听时间:" + DateUtils.formatDateTime(item.getStartTime()));
                    } else {
                        if (course.getStatus() == 3
                                || course.getStatus() == 4
                                || course.getStatus() == 5) {
                            itemBinding.btSetTime.setVisibility(View.GONE);
                        } else {
                            itemBinding.btSetTime.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Tapping the row opens the student's detail page with its menu enabled.
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), StudentDetail.class);
                        intent.putExtra("intent_string_one", item.getStudentId());
                        intent.putExtra("intent_string_three", "has_menu");
                        startActivity(intent);
                    }
                });
                itemBinding.btSetTime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SetAuditionTime.class);
                        intent.putExtra("intent_object", item);
                        // Request code 90 starts the time setter, and its result returns through
                        // onActivityResult.
                        startActivityForResult(intent, 90);
                    }
                });
            }
        };
        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries data reloads page 1, whatever the request or result code are;
        // the reload is skipped while a request is running.
        if (data != null) {
            if (loading) {
                pageNo = 1;
                lazyLoad();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initData() {
        binding.recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // The page number advances before the request; onError and failed responses step
                // it back, so a retry asks for the same page.
                if (loading) {
                    pageNo += 1;
                    lazyLoad();
                }
            }
        });
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loading) {
                    pageNo = 1;
                    lazyLoad();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Shows the spinner before the request starts; onFinish hides it.
        binding.swipRefresh.setRefreshing(true);
        if (loading) {
            pageNo = 1;
            lazyLoad();
        }
    }

    @Override
    public boolean canScrollVertically(int orientation) {
        return binding.recycler != null && binding.recycler.canScrollVertically(orientation);
    }

    private void lazyLoad() {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", course.getId());
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // Sends the course ID and paging values with this fragment passed to ApiClient; a
        // successful result is parsed into a PageModel of TrialClass.
        ApiClient.getTrialClassPage(params, AuditionListFragment.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = false;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The page number never drops below 1, so a failed first page stays on page 1.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    PageModel<TrialClass> pager = JsonUtils.parseTrialClassPage(String.valueOf(result.getResult()));
                    List<TrialClass> list = pager.getRecords();
                    // A non-null but empty page 1 still clears the list.
                    if (list != null) {
                        // Page 1 replaces the list, while later pages append to it.
                        if (pageNo == 1) {
                            trialClasses.clear();
                        }
                        trialClasses.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                    // For example, a total of 23 with 10 rows loaded enables load-more; once the
                    // third page brings the list to 23, load-more is disabled.
                    if (pager.getTotal() > trialClasses.size()) {
                        binding.recycler.setLoadingMoreEnabled(true);
                    } else {
                        binding.recycler.setLoadingMoreEnabled(false);
                    }
                    // The empty state swaps the recycler's adapter rather than hiding views, so
                    // the tip occupies the recycler itself.
                    if (trialClasses.size() == 0) {
                        binding.recycler.setAdapter(new EmptyTipAdapter("暂无数据"));
                        emptyTipShown = true;
                    } else if (emptyTipShown) {
                        binding.recycler.setAdapter(adapter);
                        emptyTipShown = false;
                    }
                } else {
                    showToast(result.getReason());
                    if (pageNo > 1) {
                        pageNo--;
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, reopening the gate and ending every refresh
                // indicator.
                loading = true;
                binding.recycler.refreshComplete();
                binding.recycler.loadMoreComplete();
                binding.swipRefresh.setRefreshing(false);
            }
        });
    }
}

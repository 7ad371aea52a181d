/*
 * Shows a paged list of trial classes in one of two modes read from the arguments: mode 0 shows
 * each trial as a course entry, and mode 1 shows it as a student's trial request. The filter key
 * and value from the arguments become one request parameter. Every load goes through loadTrials,
 * started by loadData, swipe refresh or load-more. Here loading is true while a request runs:
 * onStart sets it, onFinish clears it, and every trigger skips while it is set. An empty result
 * shows the load view in place of rows, and tapping a row opens a detail page chosen by mode and
 * trial type.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.TrialListItemBinding;
import cn.melvorio.binding.TrialListLayoutBinding;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TrialClass;
import cn.melvorio.ui.TeacherCourseInfoDetail;
import cn.melvorio.ui.TrialDetailAgency;
import cn.melvorio.ui.TrialDetailStudent;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TrialListFragment extends BindingFragment {
    private TrialListLayoutBinding binding;
    private BindingRecyclerAdapter<TrialClass> adapter;
    private List<TrialClass> trialClasses;
    /**
     * Read from the "intent_string_one" argument with a default of 0; a value other than 0 or 1
     * binds no text and opens the student detail on tap.
     */
    private int listMode;
    private int pageNo = 1;
    private int pageSize = 10;
    private boolean loading = false;
    /**
     * Name and value of the single filter parameter that every request sends, both taken from the
     * arguments.
     */
    private String filterKey, filterValue;

    @Override
    public int getLayoutId() {
        return R.layout.trial_list_layout;
    }

    @Override
    public void initViews() {
        binding = (TrialListLayoutBinding) getBinding();
        listMode = getArguments().getInt("intent_string_one", 0);
        filterKey = getArguments().getString("intent_string_two");
        filterValue = getArguments().getString("intent_string_three");
        binding.recycleTrial.setPullRefreshEnabled(false);
        final DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_drawable_no_one));
        binding.recycleTrial.addItemDecoration(decoration);
        binding.recycleTrial.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (trialClasses == null) {
            trialClasses = new ArrayList<>();
        }
        adapter = new BindingRecyclerAdapter<TrialClass>(trialClasses, R.layout.trial_list_item) {
            @Override
            public void bindItem(ViewDataBinding holder, final TrialClass item, int position) {
                TrialListItemBinding itemBinding = (TrialListItemBinding) holder;
                itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // Every row shows the same trial icon rather than an image from the item.
                ImageLoader.loadResourceWithPlaceholder(getActivity(), R.drawable.iconshiting, itemBinding.ivCourse);
                if (listMode == 0) {
                    itemBinding.rlTop.setVisibility(View.VISIBLE);
                    itemBinding.tvCoursename.setText(item.getTitle());
                    String desc;
                    // The teacher name is appended only when present, giving grade, subject and
                    // teacher joined by 丨.
                    if (TextUtils.isEmpty(item.getTeacherName())) {
                        desc = item.getGradeName() + "丨" + item.getSubjectName();
                    } else {
                        desc = item.getGradeName() + "丨" + item.getSubjectName() + "丨" + item.getTeacherName();
                    }
                    itemBinding.tvCourse.setText(desc);
                    itemBinding.tvPubTime.setText(DateUtils.formatDateTime(item.getCreateTime()));
                    // Student status 2 shows a badge; any other status hides it, which also clears
                    // the badge on a recycled row.
                    if (item.getStudentStatus() == 2) {
                        itemBinding.ivStatus.setVisibility(View.VISIBLE);
                        itemBinding.ivStatus.setImageResource(R.drawable.yituike);
                    } else {
                        itemBinding.ivStatus.setVisibility(View.GONE);
                    }
                } else if (listMode == 1) {
                    itemBinding.tvCoursename.setText(item.getStudentName());
                    itemBinding.tvCourse.setText(item.getGradeName() + "丨" + item.getSubjectName());
                    itemBinding.tvPubTime.setText("希望试听时间:" + DateUtils.formatDateTime(item.getExpectTime()));
                }
                itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent;
                        if (listMode == 0) {
                            // In mode 0, trial types 2 and 3 open the course detail by course ID;
                            // other types open the agency trial detail with the whole item.
                            if (item.getType() == 2 || item.getType() == 3) {
                                intent = new Intent(getActivity(), TeacherCourseInfoDetail.class);
                                intent.putExtra("intent_string_one", item.getCourseId());
                            } else {
                                intent = new Intent(getActivity(), TrialDetailAgency.class);
                                intent.putExtra("intent_object", item);
                            }
                        } else {
                            intent = new Intent(getActivity(), TrialDetailStudent.class);
                            intent.putExtra("intent_object", item);
                        }
                        startActivity(intent);
                    }
                });
            }
        };
        binding.recycleTrial.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.recycleTrial.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored while a request runs, and the page number is stepped back
                // on failure.
                if (!loading) {
                    pageNo++;
                    loadTrials(filterKey, filterValue);
                }
            }
        });
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (!loading) {
                    pageNo = 1;
                    loadTrials(filterKey, filterValue);
                }
            }
        });
    }

    @Override
    public void loadData() {
        binding.swipRefresh.setRefreshing(true);
        if (!loading) {
            pageNo = 1;
            loadTrials(filterKey, filterValue);
        }
    }

    private void loadTrials(String key, String value) {
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        // Mode 1 sends type 0 alongside the filter parameter.
        if (listMode == 1) {
            params.put("type", String.valueOf(0));
        }
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // Passes the hosting activity rather than the fragment to ApiClient.
        ApiClient.getTrialClassPage(params, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    PageModel<TrialClass> pager = JsonUtils.parseTrialClassPage(String.valueOf(result.getResult()));
                    List<TrialClass> list = pager.getRecords();
                    // Page 1 replaces the list; a later empty page leaves it unchanged.
                    if (pageNo == 1) {
                        trialClasses.clear();
                    }
                    if (list != null && list.size() > 0) {
                        trialClasses.addAll(list);
                    }
                    // Notifies even when nothing was added, so a cleared page 1 redraws as empty.
                    adapter.notifyDataSetChanged();
                    // Load-more stays on while the server's total exceeds the rows held, for
                    // example a total of 15 with 10 held.
                    if (pager.getTotal() > trialClasses.size()) {
                        binding.recycleTrial.setLoadingMoreEnabled(true);
                    } else {
                        binding.recycleTrial.setLoadingMoreEnabled(false);
                    }
                    if (trialClasses.size() == 0) {
                        // When no rows remain, the load view is set to status 3 and shown; any
                        // rows hide it.
                        binding.loadView.setStaus(3);
                        binding.loadView.setVisibility(View.VISIBLE);
                    } else {
                        binding.loadView.setVisibility(View.GONE);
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
                // Clears the flag after both success and error so the next trigger can run;
                // pull-refresh is disabled, so only the load-more and swipe indicators need
                // ending.
                loading = false;
                binding.recycleTrial.loadMoreComplete();
                binding.swipRefresh.setRefreshing(false);
            }
        });
    }
}

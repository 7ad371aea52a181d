/*
 * Shows a paged list of StudentManager records for the order type given in the fragment arguments,
 * ten rows per request through ApiClient.getStudentManager. lazyLoad is the one fetch path.
 * loadData starts the first page, swipe-to-refresh resets pageNo to 1, and scrolling to the end
 * advances pageNo while hasMore is set. The loading flag is set in onStart and cleared in
 * onFinish, and it keeps a second request from starting while one is in flight. Each row opens a
 * chat with the student, and for order type 0 it also offers an invite through inviteStudent.
 */
package cn.melvorio.ui.fragment;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.StudentManagerFragmentBinding;
import cn.melvorio.binding.StudentManagerItemBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.customview.LoadMore;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.StudentManager;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StudentManagerFragment extends BindingFragment {


    private StudentManagerFragmentBinding binding;
    /**
     * Read from the arguments and sent as isEnd. It also shapes each row: 1 hides the comment area
     * and 0 wires the invite button.
     */
    private int orderType;
    /**
     * The adapter reads this list directly, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<StudentManager> students;
    private BindingRecyclerAdapter<StudentManager> studentAdapter;
    private LoadMore footView;
    private int pageSize = 10;
    private int pageNo = 1;
    /**
     * loading guards against overlapping requests; hasMore says whether the last response reported
     * more records than are held.
     */
    private boolean loading = false;
    private boolean hasMore = false;


    @Override
    public int getLayoutId() {
        return R.layout.student_manager_fragment;
    }

    @Override
    public void initViews() {
        binding = (StudentManagerFragmentBinding) getBinding();
        orderType = getArguments().getInt("course_order_type");
        // Pull refresh is handled by the SwipeRefreshLayout instead. Load-more stays off until the
        // first page shows that more rows exist.
        binding.recyclerView.setPullRefreshEnabled(false);
        binding.recyclerView.setLoadingMoreEnabled(false);
        footView = new LoadMore(getActivity());
        binding.recyclerView.setFootView(footView);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_drawable_no_one));
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Created only once per fragment instance, so a rebuilt view reuses the rows already held.
        if (students == null) {
            students = new ArrayList<>();
        }
        studentAdapter = new BindingRecyclerAdapter<StudentManager>(students, R.layout.student_manager_item) {
            @Override
            public void bindItem(ViewDataBinding viewDataBinding, final StudentManager student, int position) {

                StudentManagerItemBinding bindingItem = (StudentManagerItemBinding) viewDataBinding;
                // orderType is fixed per fragment, so every recycled row gets the same visibility
                // and no reset to VISIBLE is needed.
                if (orderType == 1) {
                    bindingItem.llComment.setVisibility(View.GONE);
                }
                ImageLoader.loadSmallCircleImage(getActivity(), student.getStudentAvatar(), bindingItem.headImage);
                bindingItem.tvName.setText(student.getStudentName());
                bindingItem.tvSubGrade.setText(student.getPersonalSignature());
                // For other types tvInvite gets no listener.
                if (orderType == 0) {
                    bindingItem.tvInvite.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes both the student's id and this row's own record id.
                            inviteStudent(student.getStudentId(), student.getId());
                        }
                    });
                }
                // A tap anywhere on the row content opens the chat by student id.
                bindingItem.rlContent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity) getActivity()).goChatActivity(student.getStudentId());
                    }
                });
            }
        };
        binding.recyclerView.setAdapter(studentAdapter);
    }

    @Override
    public void initData() {
        binding.swipRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Ignored while a request runs; otherwise restarts from page 1, which replaces the
                // list.
                if (!loading) {
                    pageNo = 1;
                    lazyLoad();
                }
            }
        });

        binding.recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // pageNo is advanced before the request, and a failed request rolls it back.
                if (!loading) {
                    if (hasMore) {
                        pageNo++;
                        lazyLoad();
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        // The spinner is shown even if a request is already running, because that request's
        // onFinish hides it.
        binding.swipRefresh.setRefreshing(true);
        if (!loading) {
            lazyLoad();
        }
    }


    private void inviteStudent(final String studentId, final String recordId) {
        ApiClient.inviteComment(studentId, recordId, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                ((BaseActivity) getActivity()).showMyDialog("发送邀请中...",false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is closed only if the fragment is still attached when the request
                // ends.
                if (getActivity() != null)
                    ((BaseActivity) getActivity()).dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    ((BaseActivity) getActivity()).showToast("邀请成功");
                } else {
                    ((BaseActivity) getActivity()).showToast(jsonResult.getReason());
                }
            }
        });
    }


    private void lazyLoad() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("pageNo", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        // orderType goes to the server under the name isEnd.
        params.put("isEnd", String.valueOf(orderType));
        ApiClient.getStudentManager(params, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    PageModel<StudentManager> subjects = JsonUtils.parseStudentManagerPage(String.valueOf(jsonResult.getResult()));
                    // Page 1 replaces the list and later pages append to it. For example, with a
                    // total of 23, the first page holds 10 rows; since 23 > 10, load-more is
                    // enabled and hasMore is set.
                    if (pageNo == 1) {
                        students.clear();
                        students.addAll(subjects.getRecords());
                        studentAdapter.notifyDataSetChanged();
                        if (subjects.getTotal() > students.size()) {
                            binding.recyclerView.setLoadingMoreEnabled(true);
                            footView.setStatus(4);
                            hasMore = true;
                        } else {
                            binding.recyclerView.setLoadingMoreEnabled(false);
                            hasMore = false;
                        }
                        // An empty first page shows loadView in status 3 instead of the list.
                        if (students.size() == 0) {
                            binding.loadView.setStaus(3);
                            binding.loadView.setVisibility(View.VISIBLE);
                        } else {
                            binding.loadView.setVisibility(View.GONE);
                        }
                    } else {
                        students.addAll(subjects.getRecords());
                        studentAdapter.notifyDataSetChanged();
                        // Continuing the example: page 2 brings 20 rows and changes nothing, then
                        // page 3 brings 23 of 23, so the footer goes to status 2 and hasMore is
                        // cleared.
                        if (subjects.getTotal() <= students.size()) {
                            footView.setStatus(2);
                            hasMore = false;
                        }
                    }
                } else if (pageNo > 1) {
                    // A failed later page steps pageNo back, so the next scroll asks for the same
                    // page again; page 1 is never decremented.
                    pageNo--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and error, so the spinner, the loading flag and the
                // footer's load-more state are always reset.
                binding.swipRefresh.setRefreshing(false);
                loading = false;
                binding.recyclerView.loadMoreComplete();
            }
        });
    }
}

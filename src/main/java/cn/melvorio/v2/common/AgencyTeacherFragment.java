/*
 * Shows one agency's teachers in a two-column grid that pages through server results. initViews
 * reads the agency id from AgencyDetail.agencyInfo and binds an adapter over the shared teachers
 * list. initData routes pull-to-refresh and load-more to loadTeachers, and loadData starts a
 * refresh. The response handler refills or extends that same list, so initViews must run before
 * any load. canLoad is false while a request is in flight, and pageNo is rolled back when a page
 * fails.
 */
package cn.melvorio.v2.common;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.AgencyTeacherItemV2Binding;
import cn.melvorio.binding.FragmentAgencyTeacherBinding;
import cn.melvorio.customview.ItemDividerDecoration;
import cn.melvorio.model.AgencyTeacher;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.PageModel;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.AgencyDetail;
import cn.melvorio.ui.TeacherDetail;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <b>功能描述：</b> 机构老师
 * <br>
 */
public class AgencyTeacherFragment extends ScrollableChildFragment {

    private FragmentAgencyTeacherBinding binding;
    private String agencyId;
    private List<AgencyTeacher> teachers;
    /**
     * One-based page index. It moves before each request and steps back if that request fails, so
     * the next load-more asks for the same page again.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * False from a request's onStart to its onFinish. Refresh and load-more gestures made in that
     * window are dropped, not queued.
     */
    private boolean canLoad = true;
    private BindingRecyclerAdapter<AgencyTeacher> adapter;

    public static AgencyTeacherFragment lazyLoad() {
        return new AgencyTeacherFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agency_teacher;
    }

    @Override
    public void initViews() {
        binding = (FragmentAgencyTeacherBinding) getBinding();
        // The agency id comes from a static field on AgencyDetail, so that field must be filled
        // before these views are built, or getId() is called on null.
        agencyId = AgencyDetail.agencyInfo.getId();
        binding.recycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        binding.recycler.setArrowImageView(R.drawable.divider_drawable_no);
        ItemDividerDecoration decoration = new ItemDividerDecoration(getActivity());
        decoration.setDivider(ContextCompat.getDrawable(getActivity(), R.drawable.divider_drawable_no));
        binding.recycler.addItemDecoration(decoration);

        // The list is created only once and is shared with the adapter, so later clear/addAll
        // calls on it show up after notifyDataSetChanged without handing the adapter a new list.
        if (teachers == null) teachers = new ArrayList<>();

        adapter = new BindingRecyclerAdapter<AgencyTeacher>(teachers, R.layout.agency_teacher_item_v2) {

            @Override
            public void bindItem(ViewDataBinding viewBinding, AgencyTeacher teacher, int position) {
                AgencyTeacherItemV2Binding binding = (AgencyTeacherItemV2Binding) viewBinding;
                // Each cell fills its column width
                // and takes the height of its content.
                binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ImageLoader.loadSmallCircleImage(getActivity(),
                        teacher.getAvatar(),
                        binding.headIv);

                ImageLoader.loadImage(getActivity(),
                        teacher.getRankImageUrl(),
                        binding.rankIv);

                binding.nameText.setText(teacher.getNickName());
                // A grade and a subject are joined with " · " only when both are present.
                // Otherwise whichever exists is shown alone: grade "G7" with a null subject gives
                // "G7", and both missing gives an empty label.
                String subText = null;
                if (!TextUtils.isEmpty(teacher.getGradeScope())
                        && !TextUtils.isEmpty(teacher.getSubjectName())) {
                    subText = teacher.getGradeScope() + " · " + teacher.getSubjectName();
                } else {
                    String gradeStr = StringUtils.nullToEmpty(teacher.getGradeScope());
                    String subjectStr = StringUtils.nullToEmpty(teacher.getSubjectName());

                    subText = gradeStr + subjectStr;
                }
                binding.subjectText.setText(subText);
                // Appending "" turns the value into a String, so setText shows the value as text.
                binding.fansText.setText(teacher.getCountFans() + "");
                binding.courseTimesText.setText(teacher.getCourseTotalNum() + "");
                binding.scoreText.setText(teacher.getScore() + "");

                // The click opens the teacher detail screen, passing this item's teacher id under
                // the extra key "intent_string_one".
                binding.contentFrame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), TeacherDetail.class);
                        intent.putExtra("intent_string_one", teacher.getId());
                        startActivity(intent);
                    }
                });
            }
        };

        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        binding.recycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1, and the response then replaces the list
                // rather than appending to it.
                if (canLoad) {
                    pageNo = 1;
                    loadTeachers();
                }
            }

            @Override
            public void onLoadMore() {
                if (canLoad) {
                    // The page is advanced before the request. onError or a failed response undoes
                    // this.
                    pageNo++;
                    loadTeachers();
                }
            }
        });
    }

    @Override
    public void loadData() {
        // Starts the recycler's refresh. Its listener, set in initData, is what loads page 1, so
        // initData must already have run.
        binding.recycler.refresh();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return binding.recycler != null && binding.recycler.canScrollVertically(direction);
    }

    @Override
    public void setHeaderHeight(int height) {
        // The spacer is sized only once. It reserves room under the parent's header, and later
        // calls are ignored after headerAttached is set.
        if (binding.space != null && !headerAttached) {
            ViewGroup.LayoutParams layoutParams = binding.space.getLayoutParams();
            layoutParams.height = height;
            binding.space.setLayoutParams(layoutParams);
            headerAttached = true;
        }
    }

    private void loadTeachers() {
        HashMap<String, String> params = new HashMap<>();
        // agencyId, pageNo and pageSize are sent as string query values.
        params.put("agencyId", agencyId);
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        ApiClient.getAgencyTeachers(params, this, new ResultCallback() {

            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                canLoad = false;
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // Page 1 is never decremented, so pageNo stays at 1 or above.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                canLoad = true;
                // Both indicators are stopped whichever gesture started the load, so no spinner is
                // left running after success or failure.
                binding.recycler.loadMoreComplete();
                binding.recycler.refreshComplete();
            }

            @Override
            public void onResponse(JsonResult json) {
                if (json.isSuccess()) {
                    PageModel<AgencyTeacher> pageModel = JsonUtils.parseAgencyTeacherPage(String.valueOf(json.getResult()));
                    List<AgencyTeacher> records = pageModel.getRecords();
                    if (records != null) {
                        // Page 1 replaces the list and later pages append. A null records list
                        // leaves the list unchanged.
                        if (pageNo == 1) {
                            teachers.clear();
                        }
                        teachers.addAll(records);
                        adapter.notifyDataSetChanged();
                    }

                    // Load-more stays enabled while fewer items are held than the server's total.
                    // With a total of 25 and a pageSize of 10, it is disabled after page 3 brings
                    // the size to 25.
                    if (teachers.size() < pageModel.getTotal()) {
                        binding.recycler.setLoadingMoreEnabled(true);
                    } else {
                        binding.recycler.setLoadingMoreEnabled(false);
                    }

                    // The empty view reflects the whole accumulated list, not just the last page.
                    if (teachers.size() == 0) {
                        binding.emty.setVisibility(View.VISIBLE);
                    } else {
                        binding.emty.setVisibility(View.GONE);
                    }
                } else if (pageNo > 1) {
                    pageNo--;
                }
            }
        });
    }
}

/*
 * Shows teacher search results as a vertical list, paging ten at a time through
 * ApiClient.searchByRole. The list's loading listener drives loadTeachers: a pull-to-refresh
 * always resets page to 1 and starts a request, a load-more moves page forward only while no
 * request is running, and search() stores a keyword and triggers a refresh. Each request captures
 * a fresh requestSeq, and onResponse, onError and onFinish return early for any request that is
 * not the newest, so a refresh started during a load takes over. teacherList is replaced on page 1
 * and appended to on later pages, and tapping a row opens TeacherDetail for that teacher.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.FindTeacherItemBinding;
import cn.melvorio.binding.SearchFragmentBinding;
import cn.melvorio.model.HomeFindTeacherDto;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.TeacherDetail;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.StringUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherSearchFragment extends BindingFragment {
    /**
     * 1-based page number sent with the next request; a failed later page moves it back by one, so
     * the next load-more retries that page.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * True only between onStart and onFinish of a request. Load-more triggers that arrive
     * meanwhile are dropped; a refresh starts a new request and older ones are ignored.
     */
    private boolean loading = false;
    /**
     * Incremented by each loadTeachers call; only the request holding the latest value may update
     * the list, page, loading flag and indicators.
     */
    private int requestSeq = 0;
    private String keyword = "";

    private List<HomeFindTeacherDto> teacherList;
    private BindingRecyclerAdapter<HomeFindTeacherDto> teacherAdapter;

    private SearchFragmentBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.search_fragment_layout;
    }

    @Override
    public void initViews() {
        binding = (SearchFragmentBinding) getBinding();
        binding.recycleView.setArrowImageView(R.drawable.divider_drawable_no);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more stays off until a response reports that fewer rows are shown than the total.
        binding.recycleView.setLoadingMoreEnabled(false);

        // The list is created once per fragment instance, so the rows survive view re-creation.
        if (teacherList == null) {
            teacherList = new ArrayList<>();
        }

        teacherAdapter = new BindingRecyclerAdapter<HomeFindTeacherDto>(teacherList, R.layout.find_teacher_item) {
            @Override
            public void bindItem(android.databinding.ViewDataBinding holder, HomeFindTeacherDto teacher, int position) {
                FindTeacherItemBinding find = (FindTeacherItemBinding) holder;
                ImageLoader.loadSmallCircleImage(getActivity(), teacher.getAvatar(), find.ivBg);
                find.tvName.setText(teacher.getRealName());
                find.tvSign.setText(teacher.getPersonalSignature());
                // The fan count and the lesson count share one line, separated by " | ".
                find.tvFans.setText("粉丝" + teacher.getCountFans() + " | " + "课时" + teacher.getCourseTotalNum());
                // Only the value 1 shows the certified icon.
                if (teacher.getIsCertify() == 1) {
                    find.ivCertify.setVisibility(View.VISIBLE);
                } else {
                    find.ivCertify.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(teacher.getDepositeIcon())) {
                    find.ivDeposit.setVisibility(View.VISIBLE);
                    // Any non-empty icon string shows the deposit badge; a string containing "499"
                    // picks deposit_bg_two, and any other picks deposit_bg_one.
                    if (teacher.getDepositeIcon().contains("499")) {
                        find.ivDeposit.setImageResource(R.drawable.deposit_bg_two);
                    } else {
                        find.ivDeposit.setImageResource(R.drawable.deposit_bg_one);
                    }
                } else {
                    find.ivDeposit.setVisibility(View.GONE);
                }

                // tvIdot is shown only when both the grade scope and the subject texts below are
                // shown.
                if (TextUtils.isEmpty(teacher.getGradeScope()) || TextUtils.isEmpty(teacher.getTeacherSubjectName())) {
                    find.tvIdot.setVisibility(View.GONE);
                } else {
                    find.tvIdot.setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(teacher.getGradeScope())) {
                    find.tvSubNum.setVisibility(View.GONE);
                } else {
                    find.tvSubNum.setVisibility(View.VISIBLE);
                    find.tvSubNum.setText(StringUtils.nullToEmpty(teacher.getGradeScope()));
                }

                if (TextUtils.isEmpty(teacher.getTeacherSubjectName())) {
                    find.tvSubject.setVisibility(View.GONE);
                } else {
                    find.tvSubject.setVisibility(View.VISIBLE);
                    find.tvSubject.setText(StringUtils.nullToEmpty(teacher.getTeacherSubjectName()));
                }

                find.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), TeacherDetail.class);
                        intent.putExtra("intent_string_one", teacher.getTeacherId());
                        startActivity(intent);
                    }
                });
            }
        };
        binding.recycleView.setAdapter(teacherAdapter);
    }

    @Override
    public void initData() {
        binding.recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh is not guarded by loading: it always starts a request, and the new
                // requestSeq makes the older request's callbacks return early.
                page = 1;
                loadTeachers();
            }

            @Override
            public void onLoadMore() {
                // A load-more that arrives while a request is running is dropped, so page moves at
                // most one step per request.
                if (!loading) {
                    page++;
                    loadTeachers();
                }
            }
        });;
    }

    @Override
    public void loadData() {

    }

    /**
     * Saves the keyword, then calls refresh() on the list; the keyword takes effect on the next load.
     */
    public void search(String content) {
        // requestSeq is not changed here; a running request is superseded only when the next
        // loadTeachers call increments it.
        keyword = content;

        binding.recycleView.refresh();
    }

    private void loadTeachers() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("search", keyword);
        // Pre-increment gives this request a new number; the callbacks compare it with the field,
        // which any later request moves on.
        final int seq = ++requestSeq;

        ApiClient.searchByRole(2, params, this, new ResultCallback() {
            @Override
            public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                super.onStart(request);
                // onStart sets loading without the sequence check. A superseded request's onFinish
                // returns early, so the newest request's onFinish is the one that clears the flag.
                loading = true;
            }

            @Override
            public void onResponse(JsonResult result) {
                if (seq != requestSeq) {
                    return;
                }
                if (result.isSuccess()) {
                    List<HomeFindTeacherDto> temp = JsonUtils.parseList(result.getDatas(), HomeFindTeacherDto.class);
                    if (temp != null) {
                        // Page 1 replaces the list, whether it came from a refresh or a new
                        // keyword; later pages append to it.
                        if (page == 1) {
                            teacherList.clear();
                        }
                        teacherList.addAll(temp);
                        teacherAdapter.notifyDataSetChanged();
                    }

                    // Load-more is enabled only while fewer rows are shown than the total. With
                    // total 10 and pageSize 10, page 1 already holds every row, so load-more goes
                    // off at once.
                    if (teacherList.size() >= result.getTotal()) {
                        binding.recycleView.setLoadingMoreEnabled(false);
                    } else {
                        binding.recycleView.setLoadingMoreEnabled(true);
                    }

                    // The empty-result hint shows only when the list holds no rows after this
                    // response.
                    if (teacherList.size() == 0){
                        binding.tvShow.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvShow.setVisibility(View.GONE);
                    }
                } else if (page > 1) {
                    // A failed later page undoes the page step; page 1 has nothing to undo.
                    page--;
                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                if (seq != requestSeq) {
                    return;
                }
                if (page > 1) {
                    // Network errors undo the page step in the same way as a failed response.
                    page--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (seq != requestSeq) {
                    return;
                }
                // Both indicators are stopped because the request may have come from either a
                // refresh or a load-more.
                loading = false;
                binding.recycleView.refreshComplete();
                binding.recycleView.loadMoreComplete();
            }
        });
    }
}

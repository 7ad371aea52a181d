/*
 * Loads all class records for one course in a single request, with no paging, and lists the ones
 * whose status is 2 in reverse server order. The course comes from the "intent_object" argument.
 * isReady is false while a request runs, which stops loadData from starting another, and the
 * progress bar is shown for that time. Vertical scroll checks are passed to the list.
 */
package cn.melvorio.ui.fragment;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.adapter.EmptyTipAdapter;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.TakeClassFragmentBinding;
import cn.melvorio.binding.TakeClassFragmentItemBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TakeClassLog;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.JsonUtils;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import ru.noties.scrollable.CanScrollVerticallyDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class TakeClassLogFragment extends BindingFragment implements CanScrollVerticallyDelegate {
    private TakeClassFragmentBinding binding;

    private CourseInfo course;
    private BindingRecyclerAdapter<TakeClassLog> adapter;
    private List<TakeClassLog> logs;
    /**
     * False from a request's onStart to its onFinish. loadData skips the request while it is
     * false.
     */
    private boolean isReady = true;

    @Override
    public int getLayoutId() {
        return R.layout.take_class_fragment;
    }

    @Override
    public void initViews() {
        binding = (TakeClassFragmentBinding) getBinding();
        course = getArguments().getParcelable("intent_object");

        if (logs == null)
            logs = new ArrayList<>();

        binding.recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter wraps logs, which lazyLoad refills before notifying.
        adapter = new BindingRecyclerAdapter<TakeClassLog>(logs, R.layout.take_class_fragment_item) {
            @Override
            public void bindItem(ViewDataBinding binding, TakeClassLog data, int position) {
                TakeClassFragmentItemBinding itemBinding = (TakeClassFragmentItemBinding) binding;
                itemBinding.tvDate.setText(DateUtils.formatDate(data.getClassTime()));
                itemBinding.tvTime.setText(DateUtils.formatTime(data.getClassTime()) + "-" + DateUtils.formatTime(data.getEndTime()));
                // The index text is the label that lazyLoad set on the record.
                itemBinding.tvText.setText("完成" + data.getIndex() + "节课时");
            }
        };

        binding.recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData() {
        if (isReady) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", course.getId());
        ApiClient.getTakeClassByCourse(params, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                isReady = false;
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                isReady = true;
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    // A null list leaves logs and the adapter unchanged.
                    List<TakeClassLog> list = JsonUtils.parseList(String.valueOf(result.getResult()), TakeClassLog.class);
                    if (list != null) {
                        logs.clear();
                        for (int i = 0; i < list.size(); i++) {
                            TakeClassLog log = list.get(i);
                            // The label comes from the record's position in the full server list,
                            // before filtering. i = 0 gives "1、2" and i = 2 gives "5、6". Records
                            // dropped by the status check still use up their numbers.
                            int index = (i + 1) * 2;
                            log.setIndex((index - 1) + "、" + index);
                            if (log.getStatus() == 2)
                                logs.add(log);
                        }
                        // The list is reversed after filtering, so the last kept server record is
                        // shown first.
                        Collections.reverse(logs);
                        if (logs.size() > 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            // When no record has status 2, the empty tip adapter replaces the
                            // list's adapter.
                            binding.recycler.setAdapter(new EmptyTipAdapter("暂无上课记录"));
                        }
                    }
                }
            }
        });
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports no scrolling when the list view is absent.
        return binding.recycler == null ? false : binding.recycler.canScrollVertically(direction);
    }
}

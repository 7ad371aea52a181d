/*
 * Shows agency search results in a pull-to-refresh list that pages through the server's results.
 * setSearchKeyword stores the keyword and calls refresh on the list; the list's onRefresh resets
 * to page 1, and its onLoadMore moves to the next page. Both then call lazyLoad, which sends page,
 * pageSize and search, and numbers each request so that only the latest one's answer is used. On
 * page 1 the response replaces the shared agencies list, and on later pages it appends to it.
 * initViews must run before initData or setSearchKeyword, because both use the binding it sets.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.binding.AgencyItemOneBinding;
import cn.melvorio.binding.SearchFragmentBinding;
import cn.melvorio.model.Agency;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.AgencyDetail;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AgencySearchFragment extends BindingFragment {

    private SearchFragmentBinding binding;

    /**
     * Shared with the adapter. Response handling clears and refills this same list object rather
     * than replacing it, so the adapter keeps seeing the current data.
     */
    private List<Agency> agencies;

    private BindingRecyclerAdapter<Agency> adapter;

    /**
     * One-based number of the page to ask for next, sent as the "page" parameter.
     */
    private int pageNumber = 1;

    private int pageSize = 10;

    /**
     * Set in onStart and cleared in onFinish of the latest request. Refresh and load-more gestures
     * are ignored while it is true.
     */
    private boolean loading = false;

    private String searchKeyword = "";

    /**
     * Raised by one on each lazyLoad. Callbacks compare it with the number they captured, so
     * answers from older requests are dropped.
     */
    private int requestSeq = 0;

    @Override
    public int getLayoutId() {
        return R.layout.search_fragment_layout;
    }

    @Override
    public void initViews() {
        binding = (SearchFragmentBinding) getBinding();
        binding.recycleView.setArrowImageView(R.drawable.divider_drawable_no);

        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(getActivity(),
                R.drawable.divider_drawable_no_one));
        binding.recycleView.addItemDecoration(decoration);
        binding.recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Load-more stays off until a response shows that the server holds more rows than the list
        // has.
        binding.recycleView.setLoadingMoreEnabled(false);
        // Keeps an existing list when the views are built again, so the new adapter shows data
        // that was already loaded.
        if (agencies == null) {
            agencies = new ArrayList<>();
        }
        adapter = new BindingRecyclerAdapter<Agency>(agencies,
                R.layout.agency_item_one) {
            @Override
            public void bindItem(ViewDataBinding holder,
                                 final Agency agency, int position) {
                AgencyItemOneBinding binding = (AgencyItemOneBinding) holder;

                // Each card is half the screen width tall; for example, a 1080 px wide screen
                // gives a 540 px card.
                binding.flContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup
                        .LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
                binding.tvDistance.setVisibility(View.INVISIBLE);

                ImageLoader.loadSmallCircleImage(getActivity(), agency.getAvatar(), binding.ivHead);
                // The blurred background uses the cover image, falling back to the avatar when
                // there is no cover URL.
                if (!TextUtils.isEmpty(agency.getCoverUrl())) {
                    ImageLoader.loadBlurredImage(getActivity(), agency.getCoverUrl(
                    ), binding.ivBlur);
                } else {
                    ImageLoader.loadBlurredImage(getActivity(), agency.getAvatar(
                    ), binding.ivBlur);
                }
                // For example, 120 fans, 0 course hours and score 9.5 give "粉丝120 | 评分9.5"; a
                // positive course total inserts " | 课时" and the count before the score part.
                String info = "粉丝" + agency.getCountFans();
                if (agency.getCourseTotalNum() > 0) {
                    info += " | " + "课时" + agency.getCourseTotalNum();
                }

                info += " | " + "评分" + agency.getScore();
                binding.tvInfo.setText(info);
                binding.tvName.setText(agency.getAgencyName());
                // The audition badge shows for every preview type except "1", compared ignoring
                // case.
                if (!agency.getPreviewType().equalsIgnoreCase("1")) {
                    binding.ivCanAudition.setVisibility(View.VISIBLE);
                } else {
                    binding.ivCanAudition.setVisibility(View.INVISIBLE);
                }
                // The crown shows from a score of 8.0 up; for example, 8.0 shows it and 7.9 hides
                // it.
                if (agency.getScore() >= 8.0f) {
                    binding.ivCrown.setVisibility(View
                            .VISIBLE);
                } else {
                    binding.ivCrown.setVisibility(View
                            .INVISIBLE);
                }
                // The two badges use GONE rather than INVISIBLE, so a hidden badge takes no space
                // in the row.
                if (agency.getIsPayDeposit() == 1) {
                    binding.ivAgencyDeAuth.setVisibility(View.VISIBLE);
                } else {
                    binding.ivAgencyDeAuth.setVisibility(View.GONE);
                }
                if (agency.getCertStatus() == 4) {
                    binding.ivAgencyAuth.setVisibility(View.VISIBLE);
                } else {
                    binding.ivAgencyAuth.setVisibility(View.GONE);
                }

                binding.getRoot().setOnClickListener(new View
                        .OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), AgencyDetail.class);
                        // The detail screen is started with the agency id under the key
                        // "intent_string_one".
                        intent.putExtra("intent_string_one", agency.getId());
                        startActivity(intent);
                    }
                });
            }
        };
        binding.recycleView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        binding.recycleView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (!loading) {
                    // A refresh always starts again from page 1, which later makes the response
                    // handler clear the list.
                    pageNumber = 1;
                    lazyLoad();
                }
            }

            @Override
            public void onLoadMore() {
                if (!loading) {
                    // The page is advanced before the request. A failed request steps it back, so a
                    // retry asks for the same page.
                    pageNumber++;
                    lazyLoad();
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    public void setSearchKeyword(String searchKeyword) {
        this.searchKeyword = searchKeyword;
        // A request still in flight is superseded by the one for the new keyword.
        loading = false;
        // The refresh leads to onRefresh, which resets the page and loads with the new keyword.
        binding.recycleView.refresh();
    }

    private void lazyLoad() {
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(pageNumber));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("search", searchKeyword);
        // Captured for the callbacks below; a later lazyLoad raises requestSeq so this request's
        // answers are ignored.
        final int seq = ++requestSeq;
        ApiClient.searchAgencies(map, getActivity(), new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onResponse(JsonResult jr) {
                // A newer request has started, so this answer is dropped and does not touch the
                // list or the page number.
                if (seq != requestSeq) {
                    return;
                }
                if (jr.isSuccess()) {
                    // This local list shadows the field, so the field is reached through the outer
                    // class name.
                    List<Agency> agencies = JsonUtils.parseList(jr.getDatas(), Agency.class);
                    if (agencies != null) {
                        if (pageNumber == 1) {
                            AgencySearchFragment.this.agencies.clear();
                        }
                        AgencySearchFragment.this.agencies.addAll
                                (agencies);
                        adapter.notifyDataSetChanged();
                    } else if (pageNumber > 1) {
                        pageNumber--;
                    }
                    // Load-more is turned on only while the list holds fewer rows than the server
                    // total. For example, with a total of 23 and pageSize 10, page 3 brings the
                    // list to 23 and turns it off.
                    if (AgencySearchFragment.this.agencies.size() >= jr.getTotal()) {
                        binding.recycleView.setLoadingMoreEnabled(false);
                    } else {
                        binding.recycleView.setLoadingMoreEnabled(true);
                    }
                    // tvShow is the empty-result hint, shown only when the list has no rows after
                    // this answer.
                    if (AgencySearchFragment.this.agencies.size() == 0) {
                        binding.tvShow.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvShow.setVisibility(View.GONE);
                    }
                } else if (pageNumber > 1) {
                    pageNumber--;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failure steps the page back only for the latest request and only past page 1.
                if (seq == requestSeq && pageNumber > 1) {
                    pageNumber--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // A stale request's finish leaves the loading flag and the list's refresh state to
                // the newer request.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                // Both completion calls are made because the request may have come from either the
                // refresh or the load-more gesture.
                binding.recycleView.refreshComplete();
                binding.recycleView.loadMoreComplete();
            }
        });
    }
}

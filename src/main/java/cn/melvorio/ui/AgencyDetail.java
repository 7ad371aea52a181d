/*
 * Shows an agency's profile page. initView reads the agency id from the launching intent, where a
 * link's last path segment overrides the extra, and registers a receiver for the login-state
 * broadcast. initData then starts two independent requests: one fills a marquee of recent
 * activities, and the other loads the profile that builds the header, the four pager pages and the
 * scroll handling. The static agencyInfo and the per-instance loadedInfo share the loaded profile
 * with click handlers and other screens, and onResume and onDestroy keep the two consistent. After
 * login, onActivityResult broadcasts the login action, which this screen's own receiver also hears
 * and uses to reload the follow label.
 */
package cn.melvorio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.adapter.FragmentSparsePagerAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.AgencyDetailLayoutBinding;
import cn.melvorio.model.AgencyInfo;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.OrderView;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.v2.ComplexAgencyViewMF;
import cn.melvorio.model.v2.Ticket;
import cn.melvorio.ui.fragment.AgencyCourseFragment;
import cn.melvorio.ui.fragment.AgencyDetailFragment;
import cn.melvorio.ui.fragment.CommentFragment2;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.v2.common.AgencyTeacherFragment;
import cn.melvorio.v2.common.ScrollableChildFragment;
import cn.melvorio.web.JsWebActivity;

import com.gongwen.marqueen.MarqueeFactory;
import com.lzy.imagepicker.d.c_2;
import com.lzy.okgo.request.base.Request;

import java.util.HashMap;
import java.util.List;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnScrollChangedListener;

/**
 * Agency home screen. It loads the agency profile, then builds a four-tab pager under a header.
 * The title bar fades in as the outer layout scrolls. Chat, follow and audition need a stored user
 * id; without one they open login with Constant.LOGIN_REQ_CODE_ME.
 */
public class AgencyDetail extends BaseActivity {
    /**
     * Static, so it outlives this instance's fields. It is set on a successful profile load,
     * restored from this instance's profile in onResume, and reset to null in onDestroy while it
     * still holds this instance's profile. Click handlers treat null as not loaded yet and do nothing.
     */
    public static AgencyInfo agencyInfo;
    /**
     * This instance's own reference to the profile. The static field can be replaced by another
     * AgencyDetail, so onResume restores it from here and onDestroy compares against it before
     * clearing.
     */
    private AgencyInfo loadedInfo;
    private AgencyDetailLayoutBinding binding;
    private FragmentSparsePagerAdapter adapter;

    private int bannerHeight = 0;
    /**
     * Zero means not measured yet. The first scroll callback reads the real height, when layout
     * has run, and trims the maximum scroll once.
     */
    private int toolbarHeight = 0;
    /**
     * Pager pages keyed by tab position 0 to 3. The scroll delegate looks a page up by the pager's
     * current item, so the keys must match the tab positions.
     */
    private SparseArray<ScrollableChildFragment> fragments;
    private String agencyId;
    private LoginOutReceiver loginOutReceiver;
    private Drawable toolbarBackground;
    /**
     * Cleared in a request's onStart and set back in onFinish, so taps made while a follow or
     * audition request is pending are ignored.
     */
    private boolean followEnabled = true;
    private boolean auditionEnabled = true;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.agency_detail_layout;
    }

    @Override
    public void initView() {
        binding = (AgencyDetailLayoutBinding) getViewDataBinding();
        // A limit of 4 keeps all four pages alive, so their loaded data and scroll positions
        // survive tab switches.
        binding.viewPager.setOffscreenPageLimit(4);
        c_2.b(this, 0, null);

        // The title bar's own background drawable is kept, so applyScrollAlpha can change its
        // alpha instead of replacing it.
        toolbarBackground = binding.llTittle.getBackground();

        // The header height is one third of the screen width; for example, a width of 1080 px
        // gives a 360 px header.
        binding.flHead.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 3));
        // Starts fully transparent: background alpha 0, the header name fully visible and the bar
        // title hidden.
        applyScrollAlpha(0);

        agencyId = getIntent().getStringExtra("intent_string_one");
        // Users whose role is 1 never get the audition entry; the login receiver hides it again
        // for them.
        if (Constant.UUROLE == 1) {
            binding.llAudition.setVisibility(View.GONE);
        }
        // when opened through a link, its last path segment is the agency id
        Uri uri = getIntent().getData();
        if (uri != null) {
            agencyId = uri.getLastPathSegment();
        }
        // Created only once; the profile response later fills positions 0 to 3.
        if (fragments == null) {
            fragments = new SparseArray<>();
        }
        loginOutReceiver = new LoginOutReceiver();
        IntentFilter filter = new IntentFilter("loginout_at_other_action");
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        // Unregistered in onDestroy. It fires on every broadcast of this action, including the one
        // this screen sends after login.
        registerReceiver(loginOutReceiver, filter);
    }

    /**
     * The offset runs from 0, header fully shown, to 1, scrolled up to the bar. For example, 0.5
     * gives a background alpha of round(127.5) = 128, a name alpha of 0.5 and a title alpha of
     * 0.5. The drawable is set back onto the bar after its alpha changes.
     */
    private void applyScrollAlpha(float offset) {
        toolbarBackground.setAlpha(Math.round(255 * offset));
        binding.llTittle.setBackground(toolbarBackground);
        binding.tvName.setAlpha(1 - offset);
        binding.tvTitle.setAlpha(offset);
    }

    @Override
    public void initListener() {
        binding.tvZixun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored user id means no one is logged in. LOGIN_REQ_CODE_ME makes
                // onActivityResult refresh this screen after login.
                Object userId = PrefUtils.getValue(AgencyDetail.this, "user_id", "");
                if (TextUtils.isEmpty(String.valueOf(userId))) {
                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                    return;
                }
                if (agencyInfo != null) {
                    goChatActivity(agencyInfo.getId());
                }
            }
        });
        binding.tvGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object userId = PrefUtils.getValue(AgencyDetail.this, "user_id", "");
                if (TextUtils.isEmpty(String.valueOf(userId))) {
                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                } else {
                    // Needs the profile to be loaded and no follow request to be pending. Follow
                    // uses agencyId from the intent, while chat uses the profile's own id.
                    if (agencyInfo != null && followEnabled) {
                        toggleFollow(agencyId);
                    }
                }
            }
        });
        binding.tvAudition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object userId = PrefUtils.getValue(AgencyDetail.this, "user_id", "");
                if (TextUtils.isEmpty(String.valueOf(userId))) {
                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                } else {
                    // Audition likewise waits for the profile and ignores taps while its check
                    // request runs.
                    if (agencyInfo != null && auditionEnabled) {
                        applyAudition();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only login results that carry a data intent are handled; a null intent is ignored even
        // with the login request code.
        if (data != null && requestCode == Constant.LOGIN_REQ_CODE_ME) {
            // Tells listening screens about the login; this screen's receiver hears it too and
            // also reloads the follow state.
            sendBroadcast(new Intent("loginout_at_other_action"));
            if (Constant.UUROLE == 1) {
                // For role 1 the whole bottom bar is hidden, so no follow label is fetched for
                // that role here.
                binding.llBottom.setVisibility(View.GONE);
            } else {
                loadFollowStatus();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The result is compared as text, ignoring case, so both a boolean true and the string "true"
     * show the unfollow label. Any other value shows the follow label, and a failed request leaves
     * the label unchanged.
     */
    private void loadFollowStatus() {
        ApiClient.checkFollowUser(agencyId, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    String result = String.valueOf(jsonResult.getResult());
                    if (result.equalsIgnoreCase("true")) {
                        binding.tvGuanzhu.setText("取消关注");
                    } else {
                        binding.tvGuanzhu.setText("关注");
                    }
                }
            }
        });
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Requests only the first page of the 10 most recent activities for the marquee. This runs
        // independently of the profile request below, so either can finish first.
        HashMap<String, String> map = new HashMap<>();
        map.put("agencyId", agencyId);
        map.put("page", "1");
        map.put("pageSize", "10");
        map.put("order", "recent");
        ApiClient.searchAgencyActivities(map, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    // The result is read as a JSON object whose datas field holds the ticket list.
                    // An empty or null list leaves the marquee hidden.
                    List<Ticket> list = JsonUtils.parseList(com.alibaba.fastjson.JSON.parseObject(String.valueOf(jsonResult.getResult())).getString("datas"), Ticket.class);
                    if (list != null && list.size() > 0) {
                        binding.llMarquee.setVisibility(View.VISIBLE);
                        final MarqueeFactory<View, Ticket> marqueeFactory = new ComplexAgencyViewMF(AgencyDetail.this);
                        marqueeFactory.setData(list);
                        // Every item opens the same voucher list page for this agency, whichever
                        // ticket was tapped.
                        marqueeFactory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<View, Ticket>() {
                            @Override
                            public void a(MarqueeFactory.b_3<View, Ticket> holder) {
                                Intent intent = new Intent(AgencyDetail.this, JsWebActivity.class);
                                intent.putExtra("intent_string_one", "");
                                intent.putExtra("intent_string_url", ApiClient.getAgencyVoucherListUrl(agencyId));
                                startActivity(intent);
                            }
                        });
                        binding.marqueeView.setMarqueeFactory(marqueeFactory);
                        binding.marqueeView.startFlipping();
                    }
                }
            }
        });

        // A blocking dialog covers this request. The tabs and the scroll handling are created only
        // if it succeeds and parses to a profile.
        ApiClient.getAgencyHomeInfo(agencyId, this, new ResultCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", false);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    // Both fields get the same object, so onDestroy can tell whether the static
                    // field still holds this screen's profile.
                    agencyInfo = loadedInfo = JsonUtils.parseValue(jsonResult.getResult(), AgencyInfo.class);
                    if (agencyInfo != null) {

                        // Only the followed case is set; otherwise the label keeps the text from
                        // the layout.
                        if (agencyInfo.isFollowStatus()) {
                            binding.tvGuanzhu.setText("取消关注");
                        }

                        binding.tvName.setText(agencyInfo.getNickName());
                        binding.tvTitle.setText(agencyInfo.getNickName());
                        binding.tvScore.setText(agencyInfo.getScore() + "");
                        binding.tvTeachers.setText(agencyInfo.getTeacherCount() + "");
                        binding.tvFans.setText(agencyInfo.getCountFans() + "");
                        ImageLoader.loadSmallCircleImage(AgencyDetail.this, agencyInfo.getAvatar(), binding.ivHead);
                        // An empty cover URL falls back to the avatar; either image is shown
                        // blurred behind the header.
                        if (!TextUtils.isEmpty(agencyInfo.getCoverUrl())) {
                            ImageLoader.loadBlurredImage(AgencyDetail.this, agencyInfo.getCoverUrl(), binding.ivCover);
                        } else {
                            ImageLoader.loadBlurredImage(AgencyDetail.this, agencyInfo.getAvatar(), binding.ivCover);
                        }

                        // A preview type of "1" hides the audition entry for this agency.
                        if (agencyInfo.getPreviewType().equals("1")) {
                            binding.llAudition.setVisibility(View.GONE);
                        }
                        if (agencyInfo.getCertStatus() == 4) {
                            binding.ivAuth.setVisibility(View.VISIBLE);
                        }
                        if (agencyInfo.getIsPayDeposit() == 1) {
                            binding.ivDeposit.setVisibility(View.VISIBLE);
                        }

                        // Keys 0 to 3 must line up with R.array.agency_titles. Only the comment
                        // page gets arguments: the profile's id, its score and a true flag.
                        fragments.put(0, new AgencyDetailFragment());
                        fragments.put(1, new AgencyCourseFragment());
                        fragments.put(2, new AgencyTeacherFragment());

                        CommentFragment2 fragment4 = new CommentFragment2();
                        Bundle bundle = new Bundle();
                        bundle.putString("intent_string_one", agencyInfo.getId());
                        bundle.putFloat("intent_string_two", agencyInfo.getScore());
                        bundle.putBoolean("intent_string_three", true);
                        fragment4.setArguments(bundle);
                        fragments.put(3, fragment4);

                        adapter = new FragmentSparsePagerAdapter(
                                getSupportFragmentManager(),
                                getResources().getStringArray(R.array.agency_titles),
                                fragments);
                        binding.viewPager.setAdapter(adapter);
                        binding.tabLayout.setupWithViewPager(binding.viewPager);
                        // Scrolling is wired only after the pages exist, because both the delegate
                        // and the listener read fragments.
                        setupScrolling();
                    }
                } else {
                    showToast(jsonResult.getReason());
                }
            }
        });
    }

    private void setupScrolling() {

        // setup for fragments' scrolling
        // the current fragment can be `null`
        binding.scrollLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                final ScrollableChildFragment fragment = fragments.get(binding.viewPager.getCurrentItem());
                return fragment != null && fragment.canScrollVertically(direction);
            }
        });
        // fades the title bar in while the layout scrolls and passes the header offset to the fragments
        binding.scrollLayout.addOnScrollChangedListener(new OnScrollChangedListener() {

            // @param y current vertical scroll
            // @param oldY a previous y value
            // @param maxY maximum vertical scroll
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                // bannerHeight is stored once but not used by the fade, which is computed from
                // maxY.
                if (bannerHeight == 0) {
                    bannerHeight = binding.flHead.getHeight();
                }
                if (toolbarHeight == 0) {
                    toolbarHeight = binding.llTittle.getHeight();
                    // Runs once. It lowers the maximum scroll by the title bar's height so the
                    // tabs stop below the bar; for example, maxY 400 with a 120 px bar leaves 280.
                    binding.scrollLayout.setMaxScrollY(maxY - toolbarHeight);
                }

                if (y < maxY) {
                    // Uses the maxY passed to this call; for example, y 140 with maxY 280 gives
                    // 0.5. At or past maxY the bar is fully opaque.
                    float offset = (float) y * 1.0f / (float) maxY * 1.0f;
                    applyScrollAlpha(offset);
                } else {
                    applyScrollAlpha(1);
                }
                // Each event pushes the same header height, title bar plus tabs, to every page in
                // the array.
                for (int i = 0; i < fragments.size(); i++) {
                    ScrollableChildFragment fragment = fragments.get(i);
                    if (fragment != null) {
                        fragment.setHeaderHeight(toolbarHeight + binding.tabLayout.getHeight());
                    }
                }
            }
        });
    }

    /**
     * The follow button uses a single request for both follow and unfollow. followEnabled is
     * cleared in onStart and restored in onFinish, so repeated taps are dropped while it runs.
     */
    private void toggleFollow(String id) {
        ApiClient.followUser(id, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                followEnabled = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                followEnabled = true;
            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    // The label is flipped from its current text, not from the response, so it
                    // assumes the request inverted the follow state.
                    if (binding.tvGuanzhu.getText().equals("取消关注")) {
                        binding.tvGuanzhu.setText("关注");
                    } else {
                        binding.tvGuanzhu.setText("取消关注");
                    }
                }
            }
        });
    }

    /**
     * Checks with the server before opening the form. On success the parsed order view, the
     * profile and the agency id go to AgencyAudition. A null parse opens nothing and shows no
     * message.
     */
    private void applyAudition() {
        ApiClient.checkAgencyTrialApplyBefore(agencyId, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("处理中...", false);
                auditionEnabled = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
                auditionEnabled = true;
            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    String result = String.valueOf(jsonResult.getResult());
                    OrderView view = JsonUtils.parseOrderView(result);
                    if (view != null) {
                        Intent intent = new Intent(AgencyDetail.this, AgencyAudition.class);
                        intent.putExtra("intent_object", view);
                        intent.putExtra("intent_object1", agencyInfo);
                        intent.putExtra("intent_string_one", agencyId);
                        startActivity(intent);
                    }
                } else {
                    showToast(jsonResult.getReason());
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (loadedInfo != null) {
            agencyInfo = loadedInfo;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static field only if it still holds this instance's profile, so a newer
        // screen's profile is left in place.
        if (agencyInfo == loadedInfo) {
            agencyInfo = null;
        }
        if (loginOutReceiver != null) {
            unregisterReceiver(loginOutReceiver);
        }
    }

    /**
     * On each broadcast with a non-null intent, it hides audition for role 1 and reloads the
     * follow label. It never shows audition again.
     */
    private class LoginOutReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (Constant.UUROLE == 1) {
                    binding.llAudition.setVisibility(View.GONE);
                }
                loadFollowStatus();
            }
        }
    }
}

/*
 * Shows one student's profile. It takes the student id from the launching intent, or from the last
 * path segment of a data URI, which wins over the extra. It fetches the profile through ApiClient,
 * fills the header views, and then builds a tabbed pager from the result. A scrollable layout
 * wraps the header and pager: its vertical-scroll delegate asks the current tab's fragment whether
 * it can still scroll, and its scroll listener fades the title bar in with scroll offset and hands
 * header heights to the tab fragments. Both scroll callbacks stay idle while pagerAdapter is null,
 * which it is until a successful response arrives.
 */
package cn.melvorio.ui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.adapter.StudentDetailPagerAdapter;
import cn.melvorio.binding.StudentDetailBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.StudentInfo;
import cn.melvorio.ui.fragment.MyPubFragment;
import cn.melvorio.ui.fragment.StudentBaseFragment;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;

import com.lzy.imagepicker.d.c_2;
import com.lzy.okgo.request.base.Request;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnScrollChangedListener;

/**
 * 描述: 学员详情
 */

public class StudentDetail extends BaseActivity {

    private StudentDetailBinding binding;
    /**
     * Null until the profile request succeeds and is parsed, so the scroll delegate and the scroll
     * listener null-check it before touching any fragment.
     */
    private StudentDetailPagerAdapter pagerAdapter;
    /**
     * Filled in initView and sent in initData, so it must be set before initData runs.
     */
    private String studentId;
    /**
     * Set only after a successful parse; while it is null the bottom bar's click does nothing.
     */
    private StudentInfo studentInfo;
    /**
     * The title bar's own background drawable; setHeaderAlpha changes its alpha in place rather
     * than creating a new drawable.
     */
    private Drawable headerBackground;
    /**
     * Zero means not yet measured; it is measured once, on the first scroll callback after the
     * adapter exists.
     */
    private int coverHeight = 0;
    /**
     * Zero means not yet measured; the first non-zero measurement also shortens the scroll range,
     * so that adjustment is made once.
     */
    private int toolbarHeight = 0;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.student_detail_layout;
    }

    @Override
    public void initView() {
        binding = (StudentDetailBinding) getViewDataBinding();
        // The header frame gets a third of ScreenUtils.screenHeight by integer division, e.g. 1920
        // gives 640.
        binding.flHead.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3));
        c_2.b(StudentDetail.this, 0, null);
        // Only the presence of the extra matters, not its value; StudentListActivity passes
        // "has_menu" under this key.
        if (getIntent().hasExtra("intent_string_three"))
            binding.llBottom.setVisibility(View.VISIBLE);
        else {
            binding.llBottom.setVisibility(View.GONE);
        }
        studentId = getIntent().getStringExtra("intent_string_one");
        // The drawable is captured before the first setHeaderAlpha call, so the title bar starts
        // fully transparent.
        headerBackground = binding.llTittle.getBackground();
        setHeaderAlpha(0);

        // Keeps up to three pages on each side of the current one, so the tab fragments fetched by
        // index in the scroll listener stay in place instead of being rebuilt.
        binding.viewPager.setOffscreenPageLimit(3);

        Uri data = getIntent().getData();
        // A deep-link URI replaces the id read from the extra above.
        if (data != null) {
            studentId = data.getLastPathSegment();
        }
    }

    private void setHeaderAlpha(float alpha) {
        // Maps 0..1 to the drawable's 0..255 alpha with rounding, e.g. 0.5 gives Math.round(127.5)
        // = 128.
        headerBackground.setAlpha(Math.round(alpha * 255));
        binding.llTittle.setBackground(headerBackground);
    }

    @Override
    public void initListener() {
        binding.llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (studentInfo != null) {
                    goChatActivity(studentInfo.getId());
                }
            }
        });
        // The outer layout uses this delegate to ask whether the inner content can still scroll in
        // a direction. It answers false when there is no adapter yet or when the current page is
        // neither fragment type.
        binding.scrollLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int direction) {
                boolean scroll;
                if (pagerAdapter == null) {
                    scroll = false;
                } else {
                    Fragment fragment = pagerAdapter.getFragment(binding.viewPager.getCurrentItem());
                    if (fragment instanceof StudentBaseFragment) {
                        scroll = ((StudentBaseFragment) fragment).canScrollVertically(direction);
                    } else if (fragment instanceof MyPubFragment) {
                        scroll = ((MyPubFragment) fragment).canScrollVertically(direction);
                    } else {
                        scroll = false;
                    }
                }
                return scroll;
            }
        });
        binding.scrollLayout.addOnScrollChangedListener(new OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY) {
                // Scroll events that arrive before the profile has loaded are ignored entirely.
                if (pagerAdapter != null) {
                    if (coverHeight == 0)
                        coverHeight = binding.flHead.getHeight();
                    // Once the title bar height is known, the layout stops scrolling that many
                    // pixels short of its range. For example, maxY 600 and a toolbar of 150 give a
                    // max scroll of 450, which leaves the title bar's height uncovered above the
                    // tabs.
                    if (toolbarHeight == 0) {
                        toolbarHeight = binding.llTittle.getHeight();
                        binding.scrollLayout.setMaxScrollY(maxY - toolbarHeight);
                    }
                    // The fade is linear in offset, e.g. y 300 of maxY 600 gives alpha 0.5; at or
                    // past maxY the bar is fully opaque.
                    if (y < maxY) {
                        setHeaderAlpha(y * 1.0f / maxY * 1.0f);
                    } else {
                        setHeaderAlpha(1);
                    }
                    // Tabs are looked up by fixed index 0 to 2, and each one's type is checked
                    // before the cast, so a missing or differently typed page is skipped.
                    Fragment basicLession = pagerAdapter.getFragment(0);
                    Fragment prickDearClass = pagerAdapter.getFragment(1);
                    Fragment mockTest = pagerAdapter.getFragment(2);

                    // The header height handed down is the tab bar height plus the title bar
                    // height. It is passed only to fragments whose lazyLoad() returns false.
                    if (basicLession != null && basicLession instanceof StudentBaseFragment && !((StudentBaseFragment) basicLession).lazyLoad()) {
                        ((StudentBaseFragment) basicLession).setHeaderHeight(binding.tabLayout.getHeight() + toolbarHeight);
                    }
                    if (prickDearClass != null && prickDearClass instanceof MyPubFragment && !((MyPubFragment) prickDearClass).lazyLoad()) {
                        ((MyPubFragment) prickDearClass).setHeaderHeight(binding.tabLayout.getHeight() + toolbarHeight);
                    }
                    if (mockTest != null && mockTest instanceof MyPubFragment && !((MyPubFragment) mockTest).lazyLoad()) {
                        ((MyPubFragment) mockTest).setHeaderHeight(binding.tabLayout.getHeight() + toolbarHeight);
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A blocking dialog is shown when the request starts and dismissed in onFinish, whatever
        // the outcome.
        ApiClient.getStudentHomeInfo(studentId, StudentDetail.this, new ResultCallback() {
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
            public void onResponse(JsonResult result) {
                // On failure, or when parsing yields null, pagerAdapter stays null, so the screen
                // keeps only its empty header.
                if (result.isSuccess()) {
                    StudentInfo info = JsonUtils.parseValue(result.getResult(), StudentInfo.class);
                    if (info != null) {
                        studentInfo = info;
                        binding.tvName.setText(info.getNickName());
                        // TextUtils.isEmpty is true for both null and "", so in either case the
                        // cover image falls back to the avatar.
                        if (!TextUtils.isEmpty(info.getCoverUrl())) {
                            ImageLoader.loadImage(StudentDetail.this, info.getCoverUrl(), binding.ivCover);
                        } else {
                            ImageLoader.loadImage(StudentDetail.this, info.getAvatar(), binding.ivCover);
                        }
                        ImageLoader.loadSmallCircleImage(StudentDetail.this, info.getAvatar(), binding.headAvatar);
                        binding.tvSign.setText(info.getPersonalSignature());
                        ImageLoader.loadImage(StudentDetail.this, info.getRankImageUrl(), binding.ivRank);
                        binding.tvExperience.setText("经验值:" + String.valueOf(info.getExperienceValue()));
                        binding.tvStars.setText(info.getRankName());

                        // The pager is built only here. The adapter must be set on the pager
                        // before setupWithViewPager so the tabs take their labels from it.
                        String[] titles = getResources().getStringArray(R.array.student_detail_titles);
                        pagerAdapter = new StudentDetailPagerAdapter(getSupportFragmentManager(), titles, info);
                        binding.viewPager.setAdapter(pagerAdapter);
                        binding.tabLayout.setupWithViewPager(binding.viewPager);
                    }
                }
            }

        });
    }
}

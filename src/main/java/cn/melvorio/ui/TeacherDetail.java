/*
 * Shows a teacher's profile page: a header that collapses and fades as the user scrolls, and a
 * tabbed pager of fragments below it. initView reads the teacher id and registers a login
 * broadcast receiver. initListener links the outer scroll layout to the current page's own
 * scrolling and to the header fade. initData fetches the teacher and only then builds the pager
 * and the chat and follow buttons. The follow button's text holds the follow state: followTeacher
 * flips it, refreshFollowStatus resets it from the server after a login, and requestIdle blocks a
 * second follow request while one is running.
 */
package cn.melvorio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.melvorio.R;
import cn.melvorio.adapter.TeacherDetailPagerAdapter;
import cn.melvorio.binding.TeacherDetailLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TeacherInfo;
import cn.melvorio.ui.fragment.TeacherCourseFragment;
import cn.melvorio.ui.fragment.TeacherDetailFragment;
import cn.melvorio.ui.fragment.CommentFragment2;

import com.lzy.okgo.request.base.Request;
import com.lzy.imagepicker.d.c_2;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnScrollChangedListener;

public class TeacherDetail extends BaseActivity {
    private TeacherDetailLayoutBinding binding;
    private String teacherId;
    private TeacherDetailPagerAdapter pagerAdapter;
    /**
     * Holds the last parsed teacher: set when the info request succeeds and set to null again in
     * onDestroy.
     */
    public static TeacherInfo teacherInfo = null;
    /**
     * Zero means not measured yet; the scroll listener fills it in on the first event after
     * layout.
     */
    private int headerHeight = 0;
    /**
     * Stays zero until the title bar has a measured height, so the max-scroll adjustment runs
     * exactly once after that.
     */
    private int toolbarHeight = 0;
    private Drawable headerBackground;
    /**
     * False from the start of a follow request until it finishes; the follow click handler does
     * nothing while it is false.
     */
    private boolean requestIdle = true;
    private LoginOutReceiver loginOutReceiver;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.teacher_detail_layout;
    }

    @Override
    public void initView() {
        // Overwrites showStatus on the base class before the layout id is returned.
        binding = (TeacherDetailLayoutBinding) getViewDataBinding();
        // Match-parent width and one third of the screen height, so a 1920px screen gives a
        // 640px header.
        binding.flHead.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenHeight / 3));

        // Keeps up to three neighbouring pages alive, which covers page indexes 0 to 2 that the
        // scroll listener reads.
        binding.viewpager.setOffscreenPageLimit(3);
        c_2.b(this, 0, null);
        // A URI in the intent's data overrides this id below; for example, a URI whose last path
        // segment is abc gives the id abc.
        teacherId = getIntent().getStringExtra("intent_string_one");
        headerBackground = binding.llTittle.getBackground();

        // The title bar starts fully transparent and becomes opaque as the header scrolls away.
        setHeaderAlpha(0f);
        // Role 1 hides the bottom bar here, and again after a login or a login broadcast.
        if (Constant.UUROLE == 1) {
            binding.llBottom.setVisibility(View.GONE);
        }

        // The receiver stays registered until onDestroy; onActivityResult sends the same action
        // after a login, so this receiver gets that broadcast too.
        loginOutReceiver = new LoginOutReceiver();
        IntentFilter intentFilter = new IntentFilter("loginout_at_other_action");
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(loginOutReceiver, intentFilter);

        Uri data = getIntent().getData();
        if (data != null) {
            String uuId = data.getLastPathSegment();
            teacherId = uuId;
        }
    }

    /**
     * Maps a 0 to 1 fraction onto the drawable's 0 to 255 alpha range, so 0.5 gives round(127.5) =
     * 128, and then sets the changed drawable on the title bar again.
     */
    private void setHeaderAlpha(float alpha) {
        headerBackground.setAlpha(Math.round(alpha * 255f));
        binding.llTittle.setBackground(headerBackground);
    }

    @Override
    public void initListener() {
        // Lets the outer scroll layout ask whether the visible page can still scroll in direction
        // y. The answer is false until the pager exists (after teacher info loads) and for any
        // page type not listed.
        binding.scrollLayout.setCanScrollVerticallyDelegate(new CanScrollVerticallyDelegate() {
            @Override
            public boolean canScrollVertically(int y) {
                boolean can = false;

                if (pagerAdapter != null) {
                    Fragment fragment = pagerAdapter.getFragment(binding.viewpager.getCurrentItem());
                    if (fragment != null) {
                        if (fragment instanceof TeacherDetailFragment) {
                            can = ((TeacherDetailFragment) fragment)
                                    .canScrollVertically(y);
                        } else if (fragment instanceof TeacherCourseFragment) {
                            can = ((TeacherCourseFragment) fragment).canScrollVertically(y);
                        } else if (fragment instanceof CommentFragment2) {
                            can = ((CommentFragment2) fragment).canScrollVertically(y);
                        }
                    }
                }
                return can;
            }
        });
        binding.scrollLayout.addOnScrollChangedListener(new OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int y, int max, int maxFling) {
                LogUtils.error("onScrollChanged", y + "/" + max + "/" + maxFling);

                // Read once; the first event after layout has a nonzero height.
                if (headerHeight == 0) {
                    headerHeight = binding.flHead.getHeight();
                }

                if (toolbarHeight == 0) {
                    toolbarHeight = binding.llTittle.getHeight();
                    // Scrolling stops toolbarHeight pixels short of maxFling, so with maxFling 640
                    // and a 120px title bar the limit becomes 520. The title bar then stays over
                    // the part of the header still showing.
                    binding.scrollLayout.setMaxScrollY(maxFling - toolbarHeight);
                }

                //change transparency
                if (y < maxFling) {
                    // Fades in proportion to scroll, e.g. y 320 of maxFling 640 gives 0.5. When
                    // maxFling is 0 and y is not negative, the else branch runs, so there is no
                    // division by zero.
                    setHeaderAlpha(y * 1.0f / maxFling * 1.0f);
                } else {
                    setHeaderAlpha(1f);
                }

                // Each page is told the height of the title bar plus tabs. This repeats on every
                // scroll event until that page's check (lazyLoad or isHeightApplied) returns true.
                if (pagerAdapter != null) {

                    Fragment f1 = pagerAdapter.getFragment(0);
                    Fragment f2 = pagerAdapter.getFragment(1);
                    Fragment f3 = pagerAdapter.getFragment(2);

                    if (f1 != null) {
                        if (f1 instanceof TeacherDetailFragment && !((TeacherDetailFragment) f1).lazyLoad()) {
                            ((TeacherDetailFragment) f1).setHeaderHeight(toolbarHeight
                                    + binding.tabLayout.getHeight());
                        }
                    }
                    if (f2 != null) {
                        if (f2 instanceof TeacherCourseFragment && !((TeacherCourseFragment) f2).isHeightApplied()) {
                            ((TeacherCourseFragment) f2).setHeaderHeight(toolbarHeight
                                    + binding.tabLayout.getHeight());
                        }
                    }
                    if (f3 != null) {
                        if (f3 instanceof CommentFragment2 && !((CommentFragment2) f3).lazyLoad()) {
                            ((CommentFragment2) f3).setHeaderHeight(toolbarHeight
                                    + binding.tabLayout.getHeight());
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends a follow toggle request for the given id. requestIdle is cleared in onStart and
     * restored in onFinish, whether the request succeeds or fails.
     */
    private void followTeacher(String id) {
        ApiClient.followUser(id, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                requestIdle = false;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                requestIdle = true;
            }

            @Override
            public void onResponse(JsonResult resultBean) {
                // The new state is taken from the current label: the unfollow label becomes the
                // follow label, and any other text becomes the unfollow label. Nothing changes on
                // failure.
                if (resultBean.isSuccess()) {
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
     * Loads the teacher with a blocking dialog shown. On success it fills the header, then creates
     * the pager and the button listeners. Until then pagerAdapter is null, and the scroll delegate
     * returns false.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // get teacher information
        ApiClient.getTeacherHomeInfo(teacherId, this, new ResultCallback() {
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
            public void onResponse(JsonResult resultBean) {
                if (resultBean.isSuccess()) {

                    // The click listeners below capture this local value rather than the static
                    // field, which onDestroy sets to null.
                    final TeacherInfo info = JsonUtils.parseValue(resultBean.getResult(), TeacherInfo.class);
                    teacherInfo = info;
                    if (teacherInfo != null) {
                        // A seniority of zero or less hides the experience line instead of showing
                        // a zero value.
                        if (teacherInfo.getSeniority() > 0) {
                            binding.tvExperence.setText(String.valueOf("教龄:" + StringUtils.formatYears(teacherInfo.getSeniority())));
                        } else {
                            binding.tvExperence.setVisibility(View.GONE);
                        }
                        binding.tvCourseTimes.setText("课时:" + teacherInfo.getCourseTotalNum());

                        ImageLoader.loadImage(TeacherDetail.this, teacherInfo.getRankImageUrl(), binding.ivRank);
                        binding.tvName.setText(teacherInfo.getRealName());
                        // With no cover URL, the avatar is blurred into the cover image instead.
                        if (!TextUtils.isEmpty(teacherInfo.getCoverUrl())) {
                            ImageLoader.loadBlurredImage(TeacherDetail.this, teacherInfo.getCoverUrl(), binding.ivCover);
                        } else {
                            ImageLoader.loadBlurredImage(TeacherDetail.this, teacherInfo.getAvatar(), binding.ivCover);
                        }
                        binding.tvStars.setText("粉丝：" + teacherInfo.getCountFans());
                        ImageLoader.loadSmallCircleImage(TeacherDetail.this, teacherInfo.getAvatar(), binding.headAvatar);
                        binding.tvSign.setText(teacherInfo.getPersonalSignature());

                        // Type 2 picks the second deposit image and any other positive type the
                        // first; zero or negative leaves the view as it is in the layout.
                        if (teacherInfo.getDepositType() > 0) {
                            binding.ivDeposite.setVisibility(View.VISIBLE);
                            if (teacherInfo.getDepositType() == 2) {
                                binding.ivDeposite.setImageResource(R.drawable.deposit_bg_two);
                            } else {
                                binding.ivDeposite.setImageResource(R.drawable.deposit_bg_one);
                            }
                        }

                        // The agency row and its click-through appear only for a non-empty agency
                        // id, which is passed on to AgencyDetail.
                        if (!TextUtils.isEmpty(teacherInfo.getAgencyId())) {
                            binding.llAgency.setVisibility(View.VISIBLE);
                            binding.tvAgency.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(TeacherDetail.this, AgencyDetail.class);
                                    intent.putExtra("intent_string_one", info.getAgencyId());
                                    startActivity(intent);
                                }
                            });
                            binding.ivAgencyTeacher.setVisibility(View.VISIBLE);
                        }

                        // Only status 4 shows the certification badge.
                        if (teacherInfo.getCertStatus() == 4) {
                            binding.ivAuth.setVisibility(View.VISIBLE);
                        }

                        // The pager is built only here, so its fragments and tabs exist only after
                        // the teacher info loads successfully.
                        String[] titles = getResources().getStringArray(R.array.teacher_detail_titles);
                        pagerAdapter = new TeacherDetailPagerAdapter(getSupportFragmentManager(), titles);
                        binding.viewpager.setAdapter(pagerAdapter);
                        binding.tabLayout.setupWithViewPager(binding.viewpager);

                        binding.tvChat.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A non-empty stored user_id counts as logged in; otherwise the
                                // login screen opens, and its result comes back through
                                // onActivityResult.
                                if (!TextUtils.isEmpty(
                                        String.valueOf(PrefUtils.getValue(TeacherDetail.this, "user_id", "")))) {
                                    goChatActivity(info.getId());
                                } else {
                                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                                }
                            }
                        });
                        binding.tvGuanzhu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (!TextUtils.isEmpty(
                                        String.valueOf(PrefUtils.getValue(TeacherDetail.this, "user_id", "")))) {
                                    // A tap while a follow request is running is dropped, not
                                    // queued.
                                    if (requestIdle) {
                                        followTeacher(info.getId());
                                    }
                                } else {
                                    goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
                                }
                            }
                        });
                        // Without this the label keeps its layout default; only a followed teacher
                        // gets the unfollow label here.
                        if (teacherInfo.isFollowStatus()) {
                            binding.tvGuanzhu.setText("取消关注");
                        }

                    }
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only reacts to a returned login with result data. It broadcasts the login change, then
        // hides the bottom bar for role 1 or reloads the follow state.
        if (data != null) {

            if (requestCode == Constant.LOGIN_REQ_CODE_ME) {
                // send broadcast
                sendBroadcast(new Intent("loginout_at_other_action"));

                if (Constant.UUROLE == 1) {
                    binding.llBottom.setVisibility(View.GONE);
                } else {
                    refreshFollowStatus();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets the static teacher field to null so it does not outlive this screen, and
        // unregisters the receiver registered in initView.
        teacherInfo = null;
        if (loginOutReceiver != null) {
            unregisterReceiver(loginOutReceiver);
        }
    }

    /**
     * Asks the server whether the current user follows this teacher. The result is turned into a
     * string, and only a case-insensitive true gives the unfollow label; any other value,
     * including null (which becomes the string null), gives the follow label.
     */
    private void refreshFollowStatus() {
        ApiClient.checkFollowUser(teacherId, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult resultBean) {
                if (resultBean.isSuccess()) {
                    String result = String.valueOf(resultBean.getResult());
                    if (result.equalsIgnoreCase("true")) {
                        binding.tvGuanzhu.setText("取消关注");
                    } else {
                        binding.tvGuanzhu.setText("关注");
                    }
                }
            }
        });
    }

    // receiver to get login out broadcast
    private class LoginOutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Does the same work as a returned login: hides the bottom bar for role 1 or otherwise
            // reloads the follow state.
            if (intent != null) {
                if (Constant.UUROLE == 1) {
                    binding.llBottom.setVisibility(View.GONE);
                } else {
                    refreshFollowStatus();
                }
            }
        }
    }

}

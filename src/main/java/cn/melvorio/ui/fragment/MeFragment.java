/*
 * A "Me" screen that shows the signed-in user's profile header above a role-dependent menu list,
 * or a login/register panel when no user id is stored. loadData chooses between the two; lazyLoad
 * builds the teacher or student menu, wraps it with the profile header, then starts the profile
 * and sign-in requests in parallel. The profile lives in the shared static Constant.baseInfo,
 * which the header, the menu rows, the sign-in handler and the timed refresh all read and some of
 * them update. The title bar fades from transparent to opaque as the list scrolls, and onResume
 * consumes two shared flags to refresh the header or the menu rows.
 */
package cn.melvorio.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import cn.melvorio.R;
import cn.melvorio.adapter.EmptyTipAdapter;
import cn.melvorio.binding.FragmentMeBinding;
import cn.melvorio.binding.FragmentMeHeadBinding;
import cn.melvorio.binding.FragmentMeItemBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.model.CheckIn;
import cn.melvorio.model.Constant;
import cn.melvorio.model.ItemMenu;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.CashDepositOutActivity;
import cn.melvorio.ui.LoginActivity;
import cn.melvorio.ui.MyFansActivity;
import cn.melvorio.ui.RegisterActivity;
import cn.melvorio.ui.SettingActivity;
import cn.melvorio.ui.TeacherCashDepositActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.MenuProvider;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.RealmDao;
import cn.melvorio.util.SafeHandler;
import cn.melvorio.util.StringUtils;
import cn.melvorio.web.JsWebActivity;

import java.util.List;

/**
 * "我的"碎片
 */

public class MeFragment extends BindingFragment implements View.OnClickListener {

    /**
     * Root binding of the fragment layout; headBinding is inflated separately because the header
     * lives inside the recycler as a header view, not in the fragment layout.
     */
    private FragmentMeBinding binding;
    private FragmentMeHeadBinding headBinding;
    private BindingRecyclerAdapter<ItemMenu> menuAdapter;//菜单适配器
    /**
     * Wraps menuAdapter so that the header view occupies the first row; it is the adapter actually
     * set on the recycler once the user is logged in.
     */
    private com.adapters.recycler.multi.wrapper.HeaderAndFooterAdapter headerAdapter;
    /**
     * The title bar's own background drawable, captured once and then re-alpha'd in place by
     * setHeaderAlpha.
     */
    private Drawable defaultBackground;

    /**
     * Set by lazyLoad from the stored role and read later by row binding, by the sign-in handler
     * and by the timed refresh to decide which views to update.
     */
    private boolean isTeacher = false;
    private List<ItemMenu> menuItems = null;

    /**
     * scrollY is the running sum of vertical scroll deltas. headerHeight and bgHeight are measured
     * lazily on the first scroll, with 0 meaning not yet measured. loadData resets all three on
     * logout so that they are measured again.
     */
    private int scrollY = 0;
    private int headerHeight = 0;
    private int bgHeight = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initViews() {
        // Must run before initData and loadData, which all dereference binding, headBinding and
        // defaultBackground.
        binding = (FragmentMeBinding) getBinding();
        headBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.fragment_me_head, null, false);
        binding.recyclerMe.setLayoutManager(new LinearLayoutManager(getActivity()));
        defaultBackground = binding.llMeTitle.getBackground();
    }

    @Override
    public void initData() {
        binding.recyclerMe.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Heights are read on the first scroll rather than here because views have no size
                // until they have been laid out.
                if (headerHeight == 0) {
                    headerHeight = headBinding.llBg.getHeight();//头部布局高度
                }
                if (bgHeight == 0) {
                    bgHeight = binding.llMeTitle.getHeight();//背景布局高度
                }
                scrollY = scrollY + dy;
                // The fade spans the part of the header that scrolls behind the title bar. For
                // example, with a 600 px header and a 150 px title bar, maxScroll is 450; after
                // 225 px of scrolling the alpha is 0.5, so setHeaderAlpha sets 128 of 255. Beyond
                // 450 the bar stays fully opaque.
                int maxScroll = headerHeight - bgHeight;
                if (scrollY <= maxScroll) {
                    float alpha = scrollY * 1.0f / (float) maxScroll * 1.0f;
                    setHeaderAlpha(alpha);
                } else {
                    setHeaderAlpha(1.0f);
                }
            }
        });
        // The four header views share this fragment's onClick, which switches on the view id.
        headBinding.tvOrder.setOnClickListener(this);
        headBinding.monkeyCoin.setOnClickListener(this);
        headBinding.pubText.setOnClickListener(this);
        headBinding.ivSign.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).goActivityForResult(LoginActivity.class, Constant.LOGIN_REQ_CODE_ME);
            }
        });
        binding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).goActivityForResult(RegisterActivity.class, Constant.REGISTER_REQ_CODE_ME);
            }
        });
    }

    @Override
    public void loadData() {
        // A missing user id falls back to "", which is treated as logged out.
        String uid = String.valueOf(PrefUtils.getValue(getActivity(), "user_id", ""));
        if (TextUtils.isEmpty(uid)) {
            // In the logged-out state the title bar is fully opaque and the scroll state is
            // cleared, so that the next login starts the fade from the top.
            setHeaderAlpha(1.0f);
            scrollY = 0;
            bgHeight = 0;
            headerHeight = 0;
            binding.rlNotLogin.setVisibility(View.VISIBLE);
            binding.recyclerMe.setVisibility(View.GONE);
            // Replacing the adapter drops the previous user's menu and header from the hidden
            // list.
            binding.recyclerMe.setAdapter(new EmptyTipAdapter(""));
        } else {
            lazyLoad();
        }
    }

    public void lazyLoad() {
        // The list starts at the top after a fresh load, so the title bar begins fully
        // transparent.
        setHeaderAlpha(0);
        if (binding.rlNotLogin.getVisibility() == View.VISIBLE) {
            binding.rlNotLogin.setVisibility(View.GONE);
        }
        // The loading overlay stays visible until showContent runs from either the profile success
        // path or the offline fallback.
        binding.flLoad.setVisibility(View.VISIBLE);
        binding.loadView.setVisibility(View.VISIBLE);
        if (PrefUtils.getUserRole(getActivity()) == 1) {//老师
            menuItems = MenuProvider.getTeacherMenus(getActivity());
            headBinding.tvOrder.setText("我的课程");
            isTeacher = true;
        } else {//学生
            menuItems = MenuProvider.getStudentMenus(getActivity());
            headBinding.tvOrder.setText("我的订单");
            isTeacher = false;
        }
        // A new adapter is built on every load, so a role change between logins is reflected in
        // both the menu items and the row decorations below.
        menuAdapter = new BindingRecyclerAdapter<ItemMenu>(menuItems, R.layout.fragment_me_item) {
            @Override
            public void bindItem(ViewDataBinding holder, final ItemMenu item, int position) {
                FragmentMeItemBinding i = (FragmentMeItemBinding) holder;
                // Divider and status positions are fixed indexes into the menu list, so they
                // depend on the order of the items that MenuProvider returns for each role.
                if (isTeacher) {
                    if (position == 0 || position == 3 || position == 7 || position == 9) {
                        i.viewDivider.setVisibility(View.VISIBLE);
                    } else {
                        i.viewDivider.setVisibility(View.GONE);
                    }
                    if (position == 2) {
                        // certStatus 4 shows the certified badge, 2 shows the under-review text,
                        // and any other value, or no baseInfo yet, asks the teacher to get certified.
                        if (isCertifiedOrPaid(0)) {//已认证
                            i.ivStatus.setVisibility(View.VISIBLE);
                            i.ivStatus.setImageResource(R.drawable.authen_bg);
                            i.tvValidate.setText("");
                        } else {
                            String status = (Constant.baseInfo != null && Constant.baseInfo.certStatus == 2) ? "审核中" : "请进行资历认证";
                            i.ivStatus.setVisibility(View.INVISIBLE);
                            i.tvValidate.setText(status);
                        }
                    } else if (position == 3) {//对应位置是充值保证金
                        i.tvValidate.setText("");
                        // A paid deposit above 199 shows the second badge and anything up to 199
                        // the first; for example, 200 gives deposit_bg_two and 199 gives
                        // deposit_bg_one. The same rule is repeated in updateUserViews and the
                        // timed refresh.
                        if (isCertifiedOrPaid(1)) {//已支付保证金
                            i.ivStatus.setVisibility(View.VISIBLE);
                            if (Constant.baseInfo.deposit > 199) {
                                i.ivStatus.setImageResource(R.drawable.deposit_bg_two);
                            } else {
                                i.ivStatus.setImageResource(R.drawable.deposit_bg_one);
                            }
                        } else {
                            i.ivStatus.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        i.tvValidate.setText("");
                        i.ivStatus.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (position == 0 || position == 6 || position == 9) {
                        i.viewDivider.setVisibility(View.VISIBLE);
                    } else {
                        i.viewDivider.setVisibility(View.GONE);
                    }
                }
                // With a 12-item menu, index 11 shows the bottom spacer and indexes 10 and 9 hide
                // the arrow; every other row shows the arrow and hides the spacer.
                if (position == menuAdapter.getItemCount() - 1) {//最后一项
                    i.viewBottom.setVisibility(View.VISIBLE);
                } else {
                    i.viewBottom.setVisibility(View.GONE);
                }
                if (position == menuAdapter.getItemCount() - 2 || position == menuAdapter.getItemCount() - 3) {//最后第二项、最后第三项
                    i.ivArrow.setVisibility(View.INVISIBLE);
                } else {
                    i.ivArrow.setVisibility(View.VISIBLE);
                }
                i.tvDesc.setText(item.getText());
                i.ivIcon.setImageResource(item.getIcon());
                i.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Items with an empty class name are not clickable. The remaining names
                        // are either fixed keys handled here or activity class names passed on to
                        // startActivityByName.
                        if (!TextUtils.isEmpty(item.getClassName())) {
                            if (item.getClassName().equalsIgnoreCase("send_email")) {
                                // ACTION_SENDTO throws when no app can handle mailto, so the
                                // exception is caught to keep the tap from crashing the screen.
                                try {
                                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                                    intent.setData(Uri.parse("mailto:service@mail.example"));
                                    intent.putExtra(Intent.EXTRA_SUBJECT, "");
                                    intent.putExtra(Intent.EXTRA_TEXT, "");
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (item.getClassName().equalsIgnoreCase("send_call")) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + "400-000-0000");
                                intent.setData(data);
                                startActivity(intent);
                            } else if (item.getClassName().equalsIgnoreCase("my_discount")) {//我的优惠券
                                Intent intent = new Intent(getActivity(), JsWebActivity.class);
                                // Both coupon entries open the same web activity, differing only
                                // in the URL that ApiClient supplies.
                                intent.putExtra("intent_string_url", ApiClient.getActivityOrderUrl());
                                intent.putExtra("intent_string_one", "");
                                startActivity(intent);
                            } else if (item.getClassName().equalsIgnoreCase("my_cash_coupon")) {//我的代金券
                                Intent intent = new Intent(getActivity(), JsWebActivity.class);
                                intent.putExtra("intent_string_url", ApiClient.getCashCouponOrderUrl());
                                intent.putExtra("intent_string_one", "");
                                startActivity(intent);
                            } else if (item.getClassName().equalsIgnoreCase("cn.melvorio.ui.CashDeposit")
                                    && Constant.baseInfo != null) {//保证金
                                // Anyone who has not paid goes to the payment screen; a paid
                                // teacher goes to the deposit withdrawal screen.
                                if (Constant.baseInfo.isPayDeposit != 1) {
                                    openActivity(TeacherCashDepositActivity.class);
                                } else {
                                    openActivity(CashDepositOutActivity.class);
                                }
                            } else if (item.getClassName().equalsIgnoreCase("cn.melvorio.ui.SettingActivity")) {//设置
                                ((BaseActivity) getActivity()).goActivityForResult(SettingActivity.class, Constant.LOGIN_OUT);
                            } else {
                                startActivityByName(item.getClassName());
                            }
                        }
                    }
                });
            }
        };
        // The header was inflated without a parent, so it has no layout params; it is given full
        // width here before it is added as a recycler row.
        headBinding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerAdapter = new com.adapters.recycler.multi.wrapper.HeaderAndFooterAdapter<>(menuAdapter);
        headerAdapter.addHeaderView(headBinding.getRoot());
        binding.recyclerMe.setAdapter(headerAdapter);
        // Profile and sign-in status are requested independently, and both may set the sign icon;
        // whichever result arrives last decides what is shown.
        loadUserInfo();//加载用户信息
        loadCheckInStatus();//加载签到状态
    }

    /**
     * 设置标题和背景的透明度
     */
    private void setHeaderAlpha(float alpha) {
        // Maps an alpha of 0 to 1 onto 0 to 255; re-setting the drawable makes the title bar pick
        // up the new alpha.
        defaultBackground.setAlpha(Math.round(255 * alpha));
        binding.llMeTitle.setBackground(defaultBackground);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_sign://签到
                // The tag holds the drawable id last shown on the icon. A null tag, meaning the
                // status is not loaded yet, or the signed drawable both make the tap do nothing,
                // so only an icon known to be unsigned sends a request.
                if (headBinding.ivSign.getTag() != null && (int) headBinding.ivSign.getTag() != R.drawable.signed) {
                    ApiClient.checkIn(getActivity(), new ResultCallback() {
                        @Override
                        public void onStart(com.lzy.okgo.request.base.Request<String, ? extends com.lzy.okgo.request.base.Request> request) {
                            super.onStart(request);
                            ((BaseActivity) getActivity()).showMyDialog("签到中...", false);
                        }

                        @Override
                        public void onResponse(JsonResult result) {
                            if (result.isSuccess()) {
                                CheckIn checkIn = JsonUtils.parseCheckIn(String.valueOf(result.getResult()));
                                if (checkIn != null) {
                                    // The sign-in response carries the new experience and rank,
                                    // which are copied into the shared profile and cached so that
                                    // other screens and later loads see them.
                                    if (Constant.baseInfo != null) {
                                        Constant.baseInfo.experienceValue = checkIn.getAfterExperience();
                                        Constant.baseInfo.rankId = checkIn.getRankId();
                                        Constant.baseInfo.rankImageUrl = checkIn.getRankIconUrl();
                                        Constant.baseInfo.rankNo = checkIn.getRankNo();
                                        Constant.baseInfo.rankImageUrl = checkIn.getRankIconUrl();
                                        RealmDao.cacheBaseInfo();
                                    }
                                    headBinding.tvExperience.setText("经验值:" + checkIn.getAfterExperience());
                                    headBinding.ivSign.setImageResource(R.drawable.signed);
                                    // The tag is updated with the image so that a second tap is
                                    // ignored without another request.
                                    headBinding.ivSign.setTag(R.drawable.signed);
                                    if (isTeacher) {
                                        ImageLoader.loadImage(getActivity(), checkIn.getRankIconUrl(), headBinding.ivRank);
                                    } else {
                                        ImageLoader.loadImage(getActivity(), checkIn.getRankIconUrl(), headBinding.ivRankStudent);
                                    }
                                }
                            } else {
                                showToast(result.getReason());
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ((BaseActivity) getActivity()).dissMissMydialog();
                        }
                    });
                }
                break;
            case R.id.tv_order://我的订单
                // The order entry splits teachers into independent ones and agency teachers by
                // whether the profile has an agency id; a missing profile counts as independent.
                if (Constant.UUROLE == 1) {
                    if (Constant.baseInfo == null || TextUtils.isEmpty(Constant.baseInfo.agencyId)) {
                        startActivityByName("cn.melvorio.ui.CourseOrderActivity");
                    } else {
                        startActivityByName("cn.melvorio.ui.CourseAgencyOrderActivity");
                    }
                } else {
                    startActivityByName("cn.melvorio.ui.StudentOrderActivity");
                }
                break;
            case R.id.monkey_coin://猴币
                startActivityByName("cn.melvorio.ui.MokeyCoinsActivity");
                break;
            case R.id.pub_://发布需求
                // The publish entry is the same split, except that agency teachers get a toast
                // instead of a screen.
                if (Constant.UUROLE == 1) {
                    if (Constant.baseInfo == null || TextUtils.isEmpty(Constant.baseInfo.agencyId)) {//老师
                        startActivityByName("cn.melvorio.ui.TeacherPubNewActivity");
                    } else {
                        showToast("您是机构老师,无法使用该功能");
                    }
                } else {
                    startActivityByName("cn.melvorio.ui.StudentPubActivity");
                }
                break;
        }
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // Only a missing profile triggers a network fetch; a profile already in Constant.baseInfo
        // is rendered directly.
        if (Constant.baseInfo == null) {
            ApiClient.getAppCacheInfo(getActivity(), new ResultCallback() {
                @Override
                public void onError(com.lzy.okgo.model.Response<String> response) {
                    super.onError(response);
                    // On a network error or a failed result, the name and avatar saved by an
                    // earlier updateUserViews are shown, so the screen still leaves its loading
                    // state.
                    showOfflineUser();
                }

                @Override
                public void onResponse(JsonResult result) {
                    if (result.isSuccess()) {
                        Constant.baseInfo = JsonUtils.parseBaseInfo(String.valueOf(result.getResult()));
                        RealmDao.cacheBaseInfo();
                        updateUserViews();
                        // Teacher rows 2 and 3 read the profile for their badges, so they are
                        // rebound once it arrives.
                        if (isTeacher) {
                            if (binding.recyclerMe.getAdapter() != null) {
                                binding.recyclerMe.getAdapter().notifyDataSetChanged();
                            }
                        }
                    } else {
                        showOfflineUser();
                        ((BaseActivity) getActivity()).showToast(result.getReason());
                    }
                }
            });
        } else {
            updateUserViews();
        }
    }

    private void updateUserViews() {
        // With no profile this does nothing, including not calling showContent, so the loading
        // overlay stays up.
        if (Constant.baseInfo != null) {
            if (PrefUtils.getUserRole(getActivity()) == 1) {//老师
                // The avatar and display name are saved to preferences so that showOfflineUser can
                // show them later; teachers use their real name and students their nickname.
                PrefUtils.saveHeadAndName(getActivity(), StringUtils.nullToEmpty(Constant.baseInfo.avatar), StringUtils.nullToEmpty(Constant.baseInfo.realName));
                ImageLoader.loadSmallCircleImage(getActivity(), Constant.baseInfo.avatar, headBinding.headAvar);
                headBinding.llTeacherBg.setVisibility(View.VISIBLE);
                headBinding.tvName.setText(StringUtils.nullToEmpty(Constant.baseInfo.realName));
                headBinding.tvSign.setText(StringUtils.nullToEmpty(Constant.baseInfo.personalSignature));
                headBinding.tvFans.setText("粉丝:" + Constant.baseInfo.countFans);
                headBinding.llFans.setVisibility(View.VISIBLE);
                headBinding.llFans.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(MyFansActivity.class);
                    }
                });
                if (!TextUtils.isEmpty(Constant.baseInfo.agencyId)) {
                    headBinding.ivAgencyTeacher.setVisibility(View.VISIBLE);
                } else {
                    headBinding.ivAgencyTeacher.setVisibility(View.GONE);
                }
                if (Constant.baseInfo.certStatus == 4) {//已认证
                    headBinding.ivAuth.setVisibility(View.VISIBLE);
                } else {
                    headBinding.ivAuth.setVisibility(View.GONE);
                }
                if (isCertifiedOrPaid(1)) {//保证金已支付
                    headBinding.ivDeposite.setVisibility(View.VISIBLE);
                    if (Constant.baseInfo.deposit > 199) {
                        headBinding.ivDeposite.setImageResource(R.drawable.deposit_bg_two);
                    } else {
                        headBinding.ivDeposite.setImageResource(R.drawable.deposit_bg_one);
                    }
                } else {//保证金未支付
                    headBinding.ivDeposite.setVisibility(View.GONE);
                }
            } else {
                headBinding.llTeacherBg.setVisibility(View.GONE);
                headBinding.llFans.setVisibility(View.GONE);
                PrefUtils.saveHeadAndName(getActivity(), StringUtils.nullToEmpty(Constant.baseInfo.avatar), StringUtils.nullToEmpty(Constant.baseInfo.nickName));
                ImageLoader.loadSmallCircleImage(getActivity(), Constant.baseInfo.avatar, headBinding.headAvar);
                headBinding.tvName.setText(StringUtils.nullToEmpty(Constant.baseInfo.nickName));
                headBinding.tvSign.setText(StringUtils.nullToEmpty(Constant.baseInfo.personalSignature));
            }
            // A profile reporting at least one check-in marks today as signed and sets the tag
            // that onClick checks.
            if (Constant.baseInfo.checkInTimes > 0) {//签到更新状态
                headBinding.ivSign.setImageResource(R.drawable.signed);
                headBinding.ivSign.setTag(R.drawable.signed);
            } else {
                headBinding.ivSign.setImageResource(R.drawable.qiandao);
                headBinding.ivSign.setTag(R.drawable.qiandao);
            }
            // The blurred cover falls back to the avatar when no cover URL is set.
            if (!TextUtils.isEmpty(Constant.baseInfo.coverUrl)) {
                ImageLoader.loadBlurredImage(getActivity(), Constant.baseInfo.coverUrl, headBinding.ivCover);
            } else {
                ImageLoader.loadBlurredImage(getActivity(), Constant.baseInfo.avatar, headBinding.ivCover);
            }
            headBinding.tvExperience.setText("经验值:" + Constant.baseInfo.experienceValue);
            // The role is read again from preferences; teachers show course count and the teacher
            // rank image, students show the rank name and the student rank image.
            if (PrefUtils.getUserRole(getActivity()) == 1) {//老师
                headBinding.ivRankStudent.setVisibility(View.GONE);
                headBinding.ivRank.setVisibility(View.VISIBLE);
                headBinding.tvStars.setText("课时:" + Constant.baseInfo.courseTotalNum);
                ImageLoader.loadImage(getActivity(), Constant.baseInfo.rankImageUrl, headBinding.ivRank);
            } else {
                headBinding.tvStars.setText(Constant.baseInfo.rankName);
                headBinding.ivRank.setVisibility(View.GONE);
                headBinding.ivRankStudent.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getActivity(), Constant.baseInfo.rankImageUrl, headBinding.ivRankStudent);
            }
            showContent();
        }
    }

    /**
     * 加载签到状态
     */
    private void loadCheckInStatus() {
        // The result is cast straight to int; any non-zero count means the user has already signed
        // in, and the tag is kept in step with the icon.
        ApiClient.getCheckInTimes(getActivity(), new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    int times = (int) result.getResult();
                    if (times > 0) {
                        headBinding.ivSign.setImageResource(R.drawable.signed);
                        headBinding.ivSign.setTag(R.drawable.signed);
                    } else {
                        headBinding.ivSign.setImageResource(R.drawable.qiandao);
                        headBinding.ivSign.setTag(R.drawable.qiandao);
                    }
                }
            }
        });
    }

    /**
     * 显示离线用户信息
     */
    private void showOfflineUser() {
        ImageLoader.loadSmallCircleImage(getActivity(), PrefUtils.getHeadImage(getActivity()), headBinding.headAvar);
        headBinding.tvName.setText(StringUtils.nullToEmpty(PrefUtils.getUserName(getActivity())));
        showContent();
    }

    /**
     * 显示内容
     */
    private void showContent() {
        // Marks the loading view as done and hides its overlay.
        binding.loadView.setStaus(2);
        binding.flLoad.setVisibility(View.GONE);
        // The fade-in plays only when the list was hidden, so a second call, such as when both the
        // profile and the offline path finish, does not replay it.
        if (binding.recyclerMe.getVisibility() != View.VISIBLE) {
            binding.recyclerMe.startAnimation(AnimationUtils.loadAnimation(getActivity(), android.R.anim.fade_in));
            binding.recyclerMe.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新Ui界面
     */
    public void refreshUserInfo() {
        // Updates only name, avatar, signature and cover, and decides the role from
        // Constant.UUROLE rather than preferences, unlike updateUserViews.
        if (Constant.baseInfo != null) {
            LogUtils.debug("updateUi", Constant.baseInfo.avatar);
            if (Constant.UUROLE == 1) {//老师
                PrefUtils.saveHeadAndName(getActivity(), StringUtils.nullToEmpty(Constant.baseInfo.avatar), StringUtils.nullToEmpty(Constant.baseInfo.realName));//变更信息
                ImageLoader.loadSmallCircleImage(getActivity(), Constant.baseInfo.avatar, headBinding.headAvar);
                headBinding.tvName.setText(StringUtils.nullToEmpty(Constant.baseInfo.realName));
                headBinding.tvSign.setText(StringUtils.nullToEmpty(Constant.baseInfo.personalSignature));
            } else {
                PrefUtils.saveHeadAndName(getActivity(), StringUtils.nullToEmpty(Constant.baseInfo.avatar), StringUtils.nullToEmpty(Constant.baseInfo.nickName));
                ImageLoader.loadSmallCircleImage(getActivity(), Constant.baseInfo.avatar, headBinding.headAvar);
                headBinding.tvName.setText(StringUtils.nullToEmpty(Constant.baseInfo.nickName));
                headBinding.tvSign.setText(StringUtils.nullToEmpty(Constant.baseInfo.personalSignature));
            }
            if (!TextUtils.isEmpty(Constant.baseInfo.coverUrl)) {
                ImageLoader.loadBlurredImage(getActivity(), Constant.baseInfo.coverUrl, headBinding.ivCover);
            } else {
                ImageLoader.loadBlurredImage(getActivity(), Constant.baseInfo.avatar, headBinding.ivCover);
            }
        }
    }

    private static final int CODE = 0X00C6;//定时器

    /**
     * 使用定时器更新状态
     */
    public void scheduleUiRefresh() {
        // Requests coalesce: while one refresh message is pending, further calls add nothing, so
        // bursts of updates trigger a single UI pass.
        if (!messageHandler.hasMessages(CODE)) {
            messageHandler.sendEmptyMessageAtTime(CODE, 100L);
        }
    }

    private SafeHandler messageHandler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case CODE:
                    // The refresh reads the shared profile each time it runs, so it reflects
                    // whatever other screens have written there since it was scheduled.
                    if (Constant.baseInfo != null) {
                        headBinding.tvExperience.setText("经验值:" + Constant.baseInfo.experienceValue);
                        if (headerAdapter != null) {
                            // Notifying the wrapper rebinds every menu row, so the teacher
                            // certification and deposit rows pick up new profile values.
                            headerAdapter.notifyDataSetChanged();
                        }
                        if (isTeacher) {
                            if (!TextUtils.isEmpty(Constant.baseInfo.agencyId)) {
                                headBinding.ivAgencyTeacher.setVisibility(View.VISIBLE);
                            } else {
                                headBinding.ivAgencyTeacher.setVisibility(View.GONE);
                            }
                            if (Constant.baseInfo.certStatus == 4) {//已认证
                                headBinding.ivAuth.setVisibility(View.VISIBLE);
                            } else {
                                headBinding.ivAuth.setVisibility(View.GONE);
                            }
                            if (isCertifiedOrPaid(1)) {//保证金已支付
                                headBinding.ivDeposite.setVisibility(View.VISIBLE);
                                if (Constant.baseInfo.deposit > 199) {
                                    headBinding.ivDeposite.setImageResource(R.drawable.deposit_bg_two);
                                } else {
                                    headBinding.ivDeposite.setImageResource(R.drawable.deposit_bg_one);
                                }
                            } else {//保证金未支付
                                headBinding.ivDeposite.setVisibility(View.GONE);
                            }
                        }
                    }
                    break;
            }
            // Returning false lets the handler's own handleMessage run as well.
            return false;
        }
    });

    @Override
    public void onResume() {
        super.onResume();
        // Both flags are shared static state set elsewhere and cleared here after use, so each
        // request for a refresh is applied once, on the next resume.
        if (Constant.needRefresh) {
            refreshUserInfo();
            Constant.needRefresh = false;
        }
        if (Constant.updatestatus) {
            if (menuAdapter != null) {
                menuAdapter.notifyDataSetChanged();
            }
            Constant.updatestatus = false;
        }
    }

    /**
     * 是否已认证或已支付
     * 0为认证
     * 1为支付保证金
     */
    private boolean isCertifiedOrPaid(int result) {
        if (Constant.baseInfo != null) {
            if (result == 0) {
                return Constant.baseInfo.certStatus == 4;
            } else {
                return Constant.baseInfo.isPayDeposit == 1;
            }
        }
        return false;
    }
}

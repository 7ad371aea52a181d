/*
 * Splash screen that loads the user id and role into Constant, then either plays a logo animation
 * on first launch or shows a stored launch banner on later launches. After a fixed delay it routes
 * to the guide or the main screen and finishes. First launch chains three animation stages and
 * navigates when the last slide ends. Later launches navigate right away and forward any
 * "intent_string_url" extra. Expired launch records are removed from Realm along the way, and key
 * events are swallowed so the splash cannot be left early.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityWelcomeBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ImageLoader;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.NimManager;
import cn.melvorio.util.RealmDao;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.util.MapUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.db.LaunchData;

import io.realm.Realm;

import java.io.File;
import java.util.Calendar;

/**
 * 欢迎页
 */
public class WelComeActivity extends BaseActivity {

    private ActivityWelcomeBinding binding;
    /**
     * Delay in milliseconds (3000) before navigateNext routes and finishes. On first launch it is
     * added after the animations.
     */
    private long splashDelay = 3000;

    @Override
    public int getLayoutId() {
        // Sets the inherited showStatus flag to false before the layout id is returned.
        showStatus = false;
        return R.layout.activity_welcome;
    }

    @Override
    public void initView() {
        binding = (ActivityWelcomeBinding) getViewDataBinding();

        ScreenUtils.initScreen(this);
        //从偏好设置中初始化用户Id
        Constant.UUID = PrefUtils.getUserId(this);
        Constant.UUROLE = PrefUtils.getUserRole(this);

        // With no stored user id, the role just read is replaced by the not-logged-in role.
        if(TextUtils.isEmpty(Constant.UUID)){
            Constant.UUROLE = PrefUtils.getNotLoginUserRole(this);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Bundle handed to the next screen. Only the later-launch path puts the url extra into it,
        // so on first launch it is passed empty.
        final Bundle bundle = new Bundle();

        if (PrefUtils.isFirstInApp(this)) {//首次进入应用

            Animation slideTopIn = AnimationUtils.loadAnimation(this, R.anim.logo_top_in);
            Animation slideBottomIn = AnimationUtils.loadAnimation(this, R.anim.logo_bottom_in);
            final Animation slideLeftIn = AnimationUtils.loadAnimation(this, R.anim.logo_slide_left_in);
            final Animation slideRightIn = AnimationUtils.loadAnimation(this, R.anim.logo_slide_right_in);

            // The logos slide in from the top and bottom. Only the end of the top slide triggers
            // the next stage.
            binding.ivLogo.startAnimation(slideTopIn);
            binding.ivLogoT.startAnimation(slideBottomIn);

            slideTopIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Both logos share one scale-fade animation, so its single listener starts the
                    // next stage.
                    Animation sceleAnimation = AnimationUtils.loadAnimation(WelComeActivity.this, R.anim.scal_fade_out);
                    binding.ivLogo.startAnimation(sceleAnimation);
                    binding.ivLogoT.startAnimation(sceleAnimation);
                    sceleAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The logos are hidden after fading, then the two images slide in from
                            // the left and right.
                            binding.ivLogo.setVisibility(View.INVISIBLE);
                            binding.ivLogoT.setVisibility(View.INVISIBLE);
                            binding.ivOne.startAnimation(slideLeftIn);
                            binding.ivTwo.startAnimation(slideRightIn);
                            binding.ivOne.setVisibility(View.VISIBLE);
                            binding.ivTwo.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // The end of the right slide triggers navigation on first launch.
            slideRightIn.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    navigateNext(bundle);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else {//非首次进入应用


            LaunchData launch = RealmDao.getLatestLaunchData();
            if(launch != null){
                long currentTime = Calendar.getInstance().getTimeInMillis();
                // The banner window includes the start and excludes the end. With start 1000 and
                // end 2000, time 1999 shows the banner and time 2000 does not. At exactly the end
                // time the record is neither shown nor deleted; only later times delete it.
                if(currentTime >= launch.getStartDate() && currentTime < launch.getEndDate()){
                    // Expected file is filesDir/launch/<id><suffix of the image URL>. If it has
                    // not been saved yet, the default content is shown instead.
                    File downLoadFlie = new File(getFilesDir()+ File.separator + "launch" + File.separator + launch.getId() + StringUtils.getFileSuffix(launch.getImageUrl()));

                    if(downLoadFlie.exists()){
                        binding.rlContent.setVisibility(View.GONE);
                        binding.llBanner.setVisibility(View.VISIBLE);
                        ImageLoader.loadLocalImage(this,downLoadFlie.getAbsolutePath(),binding.ivBanner);
                    }else{
                        binding.rlContent.setVisibility(View.VISIBLE);
                        binding.llBanner.setVisibility(View.GONE);
                    }
                }else{
                    binding.rlContent.setVisibility(View.VISIBLE);
                    binding.llBanner.setVisibility(View.GONE);

                    //启动页已过期
                    if(currentTime > launch.getEndDate()){
                        // Realm deletion must run inside a write transaction. The instance is
                        // closed once the transaction is committed.
                        Realm realm = Realm.getDefaultInstance();
                        realm.beginTransaction();
                        launch.deleteFromRealm();
                        realm.commitTransaction();
                        realm.close();
                    }
                }
            }else{
                binding.rlContent.setVisibility(View.VISIBLE);
                binding.llBanner.setVisibility(View.GONE);
            }

            // Forwards the incoming page url to the next screen.
            if (getIntent() != null && getIntent().hasExtra("intent_string_url") ) {
                bundle.putString("intent_string_url",getIntent().getStringExtra("intent_string_url"));
            }
            navigateNext(bundle);
        }
    }


    private void navigateNext(final Bundle bundle){
        // Both branches route the same way after splashDelay; the logged-in branch just posts to
        // mhandler from a new thread. First launch or isLocalVersionNewer leads to GuideActivity,
        // otherwise MainActivity, and then this screen finishes.
        if(NimManager.getInstance().isLoggedIn()){//已登陆
            LogUtils.debug("........","已登录");
            new Thread(){
                @Override
                public void run() {
                    mhandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (PrefUtils.isFirstInApp(WelComeActivity.this)) {
                                goActivity(GuideActivity.class, bundle);
                            } else {
                                if (MapUtils.isLocalVersionNewer(WelComeActivity.this)) {
                                    //跳到引导页
                                    goActivity(GuideActivity.class, bundle);
                                }else {
                                    //跳到主页面
                                    goActivity(MainActivity.class, bundle);
                                }
                            }
                            finish();
                        }
                    }, splashDelay);
                }
            }.start();
        }else{//未登录
            mhandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PrefUtils.isFirstInApp(WelComeActivity.this)) {
                        goActivity(GuideActivity.class, bundle);
                    } else {
                        if (MapUtils.isLocalVersionNewer(WelComeActivity.this)) {
                            //跳到引导页
                            goActivity(GuideActivity.class, bundle);
                        }else {
                            //跳到主页面
                            goActivity(MainActivity.class, bundle);
                        }

                    }
                    finish();
                }
            }, splashDelay);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true without calling super consumes every key event, back included.
        return true;
    }

}

/*
 * Exercises the screens reached from settings, plus the fans list and the crash screen, each
 * against a fresh stub `Store` created in `setUp`. Tests either walk from the Me tab or start a
 * screen directly with `AppDriver.start`, after signing in as the user the test needs. The helper
 * `row` picks settings rows by their distance from the end of the list. The helper `confirm`
 * presses the confirm button of the most recently shown dialog, so it must follow the click that
 * opened that dialog.
 */
package cn.melvorio.account;

import static cn.melvorio.account.Accounts.await;
import static cn.melvorio.account.Accounts.click;
import static cn.melvorio.account.Accounts.deliver;
import static cn.melvorio.account.Accounts.field;
import static cn.melvorio.account.Accounts.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.AboutLayoutBinding;
import cn.melvorio.binding.ActivityErrorBinding;
import cn.melvorio.binding.ActivitySettingBinding;
import cn.melvorio.binding.ActivityUnbindBinding;
import cn.melvorio.binding.FeedBackBinding;
import cn.melvorio.binding.FollowItemBinding;
import cn.melvorio.binding.FragmentMeBinding;
import cn.melvorio.binding.MyFansLayoutBinding;
import cn.melvorio.binding.SettingItemBinding;
import cn.melvorio.binding.StudentDetailBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.BaseInfo;
import cn.melvorio.model.Constant;
import cn.melvorio.model.SimpleUserInfoDto;
import cn.melvorio.model.Version;
import cn.melvorio.model.db.OssToken;
import cn.melvorio.service.UpdateService;
import cn.melvorio.ui.AboutActivity;
import cn.melvorio.ui.ErrorActivity;
import cn.melvorio.ui.FeedBackActivity;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.MyFansActivity;
import cn.melvorio.ui.SettingActivity;
import cn.melvorio.ui.StudentDetail;
import cn.melvorio.ui.UnBindActivity;
import cn.melvorio.ui.fragment.MeFragment;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.RealmDao;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.realm.Realm;

import stubserver.Store;

/** Settings and what hangs off them: sign-out, version check, cache, unbinding, about and feedback; fans; the crash screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Replaced before every test, so tables such as "feedbacks" start out as this test's own.
     */
    private Store store;

    @Before
    public void setUp() {
        store = Accounts.server();
    }

    /**
     * With N rows, `fromEnd` 1 gives position N-1, the last row; `fromEnd` 4 gives N-4.
     */
    private static View row(SettingActivity setting, int fromEnd) {
        RecyclerView rows = ((ActivitySettingBinding) setting.getViewDataBinding()).recyclerSet;
        return Accounts.row(rows, rows.getAdapter().getItemCount() - fromEnd);
    }

    /**
     * Reads whichever dialog Robolectric saw last, so an older dialog still on screen is never the
     * target.
     */
    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
    }

    @Test
    public void signOutFromTheSettingsShowsTheSignedOutMeTab() throws Exception {
        Accounts.signIn("13800000001");
        MainActivity main = Accounts.main();
        MeFragment me = Accounts.meTab(main);
        RecyclerView menu = ((FragmentMeBinding) me.getBinding()).recyclerMe;
        assertTrue(await(() -> Constant.baseInfo != null));
        // Position 12 of the signed-in Me menu opens the settings screen.
        click(Accounts.row(menu, 12));
        SettingActivity setting = next(SettingActivity.class);

        // The last row is sign-out; it acts only after its confirm dialog is accepted.
        click(row(setting, 1));
        confirm();
        assertTrue(setting.isFinishing());
        // Sign-out leaves an empty user id, no stored token for 10001, no `baseInfo`, and an
        // activity intent with `LOGINOUT_ACTION`.
        assertEquals("", PrefUtils.getUserId(setting));
        assertNull(RealmDao.getAccessToken("10001"));
        assertNull(Constant.baseInfo);
        Intent signedOut = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(Constant.LOGINOUT_ACTION, signedOut.getAction());

        deliver(main, setting);
        MeFragment after = (MeFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
        // Visibility of the signed-out block shows that the Me tab was rebuilt for no user.
        assertEquals(View.VISIBLE, ((FragmentMeBinding) after.getBinding()).rlNotLogin.getVisibility());
    }

    @Test
    public void versionCheckOffersTheDownloadAndCacheIsCleared() throws Exception {
        Accounts.signIn("13800000001");
        SettingActivity setting = (SettingActivity) AppDriver.start(new Intent(AppDriver.app(), SettingActivity.class));
        // The fourth row from the end is the version row, whose info text names the installed
        // version.
        SettingItemBinding version = DataBindingUtil.getBinding(row(setting, 4));
        assertEquals("当前版本:1.0.0", version.tvInfo.getText().toString());
        click(row(setting, 4));
        // The update dialog shows only after the server's version answer, hence the wait for it to
        // be showing.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        Intent download;
        // Other services may start first, so intents are drawn from the queue until the one for
        // `UpdateService` is found.
        do {
            download = shadowOf(AppDriver.app()).getNextStartedService();
        } while (!download.getComponent().getClassName().equals(UpdateService.class.getName()));
        assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());
        // The offered `Version` travels as a parcelable under "intent_object"; the store offers
        // 2.0.0.
        Version offered = download.getParcelableExtra("intent_object");
        assertEquals("2.0.0", offered.getVersion());
        // the service downloads the new version and asks to install it
        Robolectric.buildIntentService(UpdateService.class, download).handleIntent();
        // A one-element array lets the lambda store the intent it polls, because captured locals
        // must be effectively final.
        Intent[] install = new Intent[1];
        assertTrue(await(() -> (install[0] = shadowOf(AppDriver.app()).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // A view intent with the package-archive MIME type is the request to install the
        // downloaded file.
        assertEquals("application/vnd.android.package-archive", install[0].getType());

        // The third row from the end is the cache row; once the clear is confirmed, its info reads
        // "0.0".
        click(row(setting, 3));
        confirm();
        assertEquals("0.0", ((SettingItemBinding) DataBindingUtil.getBinding(row(setting, 3))).tvInfo.getText().toString());
    }

    @Test
    public void weChatAccountIsUnbound() throws Exception {
        Accounts.signIn("13800000001");
        UnBindActivity unbind = (UnBindActivity) AppDriver.start(new Intent(AppDriver.app(), UnBindActivity.class));
        ActivityUnbindBinding binding = (ActivityUnbindBinding) unbind.getViewDataBinding();
        // The WeChat label changes once the server reports that account bound, while QQ shows the
        // unbound label.
        assertTrue(await(() -> "解绑".equals(binding.wechatStatus.getText().toString())));
        assertEquals("未绑定", binding.qqStatus.getText().toString());
        click(binding.wechatStatus);
        confirm();
        assertTrue(await(() -> "未绑定".equals(binding.wechatStatus.getText().toString())));
        // The third-account row with openId wx_10001 still exists after unbinding; only its userId
        // is cleared.
        assertNull(store.find("thirdAccounts", "openId", "wx_10001").getString("userId"));
    }

    @Test
    public void feedbackFromAboutIsPostedOnlyWithTextAndCarriesItsPicture() throws Exception {
        // the app's start: the splash measures the screen that the pictures' cells are sized by
        AppDriver.launch();
        // Five seconds of idle time let the splash finish. Clearing its started activities keeps
        // later queue reads to this test's own screens.
        AppDriver.idleFor(5000);
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        Accounts.signIn("13800000002");
        // Set by hand so the feedback screen has a phone to send, which it sends as the contact.
        Constant.baseInfo = new BaseInfo();
        Constant.baseInfo.phone = "13800000002";
        AboutActivity about = (AboutActivity) AppDriver.start(new Intent(AppDriver.app(), AboutActivity.class));
        click(((AboutLayoutBinding) about.getViewDataBinding()).rlFeedback);
        FeedBackActivity feedback = next(FeedBackActivity.class);
        FeedBackBinding binding = (FeedBackBinding) feedback.getViewDataBinding();
        // Sending with an empty description posts nothing, as the still-empty table shows after
        // half a second of idle time.
        click(binding.titleBar.tvRight);
        AppDriver.idleFor(500);
        assertTrue(store.table("feedbacks").isEmpty());

        binding.etDesc.setText("课程表打不开");
        click(binding.titleBar.tvRight);
        assertTrue(await(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast())));
        // The first post becomes row 0, with the signed-in user 10002 attached.
        JSONObject row = store.table("feedbacks").get(0);
        assertEquals("课程表打不开", row.getString("content"));
        assertEquals("13800000002", row.getString("contact"));
        assertEquals("10002", row.getString("userId"));

        // with a picture from the picker: the picture is stored and its address goes with the text
        click(Accounts.row(binding.recycler, 0).findViewById(R.id.iv_mage_click));
        Accounts.pickPicture(feedback, "bug.png");
        binding.etDesc.setText("截图见图片");
        click(binding.titleBar.tvRight);
        assertTrue(await(() -> store.table("feedbacks").size() == 2));
        List<String> images = store.table("feedbacks").get(1).getJSONArray("imageUrls").toJavaList(String.class);
        assertEquals(1, images.size());
        // Stripping the store's base URL plus "file/" from the stored address leaves the object
        // key, which must exist in the public bucket.
        assertNotNull(store.object(Store.PUBLIC_BUCKET, images.get(0).substring((store.baseUrl() + "file/").length())));

        // the storage refuses the upload (a stored token that it no longer knows): the form says so and stays
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        for (OssToken token : realm.where(OssToken.class).findAll()) {
            token.realmSet$SecurityToken("CAIS-unknown");
        }
        realm.commitTransaction();
        realm.close();
        click(Accounts.row(binding.recycler, 0).findViewById(R.id.iv_mage_click));
        Accounts.pickPicture(feedback, "bug.png");
        binding.etDesc.setText("第二张截图");
        click(binding.titleBar.tvRight);
        // The upload fails, so a toast reports it, the progress dialog is gone and no third
        // feedback row is written.
        assertTrue(await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, store.table("feedbacks").size());
    }

    @Test
    public void crashScreenReportsTheError() throws Exception {
        // Opened directly with no user signed in; its feedback is posted with contact
        // "android_bug".
        ErrorActivity error = (ErrorActivity) AppDriver.start(new Intent(AppDriver.app(), ErrorActivity.class));
        click(((ActivityErrorBinding) error.getViewDataBinding()).tvFeedback);
        assertTrue(await(() -> "我们已收到您的问题，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("android_bug", store.table("feedbacks").get(0).getString("contact"));
    }

    @Test
    public void teacherSeesTheFansAndOpensOne() throws Exception {
        Accounts.signIn("13900000001");
        MyFansActivity fansScreen = (MyFansActivity) AppDriver.start(new Intent(AppDriver.app(), MyFansActivity.class));
        // Reads the screen's own `fans` list, which fills asynchronously; the server's order puts
        // 小红 first.
        List<SimpleUserInfoDto> fans = field(fansScreen, "fans");
        assertTrue(await(() -> fans.size() == 2));
        assertEquals("小红", fans.get(0).getUserName());
        assertEquals("小明同学", fans.get(1).getUserName());

        RecyclerView list = ((MyFansLayoutBinding) fansScreen.getViewDataBinding()).recyclerFans;
        // The idle time lets the list lay out its rows. Only attached children are walked, and the
        // row is matched by its shown name, not by its position.
        AppDriver.idleFor(100);
        for (int i = 0; i < list.getChildCount(); i++) {
            FollowItemBinding item = DataBindingUtil.getBinding(list.getChildAt(i));
            if (item != null && "小明同学".equals(item.tvName.getText().toString())) {
                click(item.getRoot());
            }
        }
        Intent detail = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(StudentDetail.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the student's user id 10001 under "intent_string_one".
        assertEquals("10001", detail.getStringExtra("intent_string_one"));
        // the student's card opens (its title bar fades in from a background of its own)
        StudentDetail card = (StudentDetail) AppDriver.start(detail);
        StudentDetailBinding cardBinding = (StudentDetailBinding) card.getViewDataBinding();
        assertTrue(await(() -> "小明同学".equals(cardBinding.tvName.getText().toString())));
    }
}

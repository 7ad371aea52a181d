/*
 * Checks the main screen: switching among its four bottom tabs, the home feed with a pull to
 * refresh, the message badge, menu links, a pushed URL, and the sign-in and sign-out paths that
 * rebuild the tabs. Each test starts from Home.server(). tearDown waits until OkGo's client has no
 * running calls, so replies to one test's requests do not land in the next. The shown helper
 * returns the visible fragment, which lets the tests assert which tab is on screen after each
 * step.
 */
package cn.melvorio.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityMainV2Binding;
import cn.melvorio.binding.FragmentHomeBinding;
import cn.melvorio.binding.FragmentHoubaoBinding;
import cn.melvorio.customview.BottomItem;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.ui.ListGridActivity;
import cn.melvorio.ui.LoginActivity;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.WebActivity;
import cn.melvorio.ui.fragment.MeFragment;
import cn.melvorio.ui.fragment.MessageFragment;
import cn.melvorio.v2.common.HoubaoFragment;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.v2.home.HomeFragment;

import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The main screen's four tabs and the home feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2400dp")
public class MainTabsTest {

    @Before
    public void setUp() throws Exception {
        Home.server();
    }

    /** The tabs' requests are answered within the test, not on the next test's start. */
    @After
    public void tearDown() throws Exception {
        // The wait gives up after 10 seconds, failing the test if calls are still running.
        assertTrue(AppDriver.waitUntil(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0, 10000));
    }

    /**
     * Returns the first visible fragment in the manager's list, or null if none is visible; with
     * one tab shown at a time this is the current tab.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void eachBottomItemShowsItsTab() throws Exception {
        MainActivity main = Home.main();
        ActivityMainV2Binding binding = (ActivityMainV2Binding) main.getViewDataBinding();
        // items and tabs are indexed together: position i holds a bottom item and the fragment
        // class it must show.
        BottomItem[] items = {binding.homeItem, binding.houbaoItem, binding.messageItem, binding.meItem};
        Class<?>[] tabs = {HomeFragment.class, HoubaoFragment.class, MessageFragment.class, MeFragment.class};
        assertEquals(HomeFragment.class, shown(main).getClass());
        // Visits tabs 1, 2, 3 and then 0, so the home tab is shown again after being left; each
        // click must show its fragment and mark the item's title selected.
        for (int i : new int[]{1, 2, 3, 0}) {
            Home.click(items[i]);
            assertEquals(tabs[i], shown(main).getClass());
            assertTrue(items[i].findViewById(cn.melvorio.R.id.tv_title).isSelected());
        }
        // a tab is made once and shown again
        int made = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only fragments whose tag starts with "tab" are counted, so after five clicks over
            // four items the count of 4 shows that revisits reuse tabs.
            made += f.getTag() != null && f.getTag().startsWith("tab") ? 1 : 0;
        }
        assertEquals(4, made);
    }

    @Test
    public void homeFeedShowsSeededContentAndOpensTheTeacher() throws Exception {
        MainActivity main = Home.main();
        // Seeded items from three feed sections must all show before the refresh.
        Home.waitForText(main, "初中数学函数公开课");
        Home.waitForText(main, "启航教育");
        Home.waitForText(main, "新学期作息安排指南");
        // a pull to refresh shows what the server holds now
        StubServer.store().find("pubCourses", "id", "1").put("title", "初中数学函数直播课");
        // The title is changed in the store before the pull, so only a fresh request can bring the
        // new title onto the screen.
        Home.pull(((FragmentHomeBinding) ((HomeFragment) shown(main)).getBinding()).refreshLayout);
        Home.waitForText(main, "初中数学函数直播课");
        // The old title must be gone, not just the new one added beside it.
        assertNull(Home.withText(main.getWindow().getDecorView(), "初中数学函数公开课"));
        Home.tap(main, "王芳");
        // Tapping the teacher's name must start a screen with teacher id 20001.
        assertEquals("20001", AppDriver.awaitNextIntent().getStringExtra("intent_string_one"));
    }

    @Test
    public void unreadCountShowsOnTheMessageItem() throws Exception {
        MainActivity main = Home.main();
        View badge = ((ActivityMainV2Binding) main.getViewDataBinding()).messageItem.findViewById(cn.melvorio.R.id.tv_unread);
        // A count of 3 shows the badge, and 0 hides it with GONE rather than INVISIBLE.
        main.updateUnread(3);
        assertTrue(badge.isShown());
        main.updateUnread(0);
        assertEquals(View.GONE, badge.getVisibility());
    }
    @Test
    public void wikiAndVideoMenusGoToTheirPages() throws Exception {
        MainActivity main = Home.main();
        Home.waitForText(main, "学堂百科");
        // 学堂百科 switches to the houbao tab with its pager on page 1, rather than opening a new
        // screen.
        Home.tap(main, "学堂百科");
        assertEquals(HoubaoFragment.class, shown(main).getClass());
        FragmentHoubaoBinding houbao = (FragmentHoubaoBinding) ((HoubaoFragment) shown(main)).getBinding();
        assertEquals(1, houbao.viewpager.getCurrentItem());

        Home.click(((ActivityMainV2Binding) main.getViewDataBinding()).homeItem);
        // 视频分享 must start ListGridActivity with intent_string_two set to 4; a missing extra yields
        // the default 0 and fails the check.
        Home.tap(main, "视频分享");
        Intent videos = AppDriver.awaitNextIntent();
        assertEquals(ListGridActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals(4, videos.getIntExtra("intent_string_two", 0));
    }

    @Test
    public void pushUrlOpensInTheWebPage() throws Exception {
        // The URL travels in a Bundle under Constant.INTENT_BUNDLE, and the started WebActivity
        // must carry it unchanged.
        Bundle bundle = new Bundle();
        bundle.putString("intent_string_url", "http://127.0.0.1/m/notice.html");
        Home.open(Home.intent(MainActivity.class).putExtra(Constant.INTENT_BUNDLE, bundle));
        Intent web = AppDriver.awaitNextIntent();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/m/notice.html", web.getStringExtra("intent_string_url"));
    }

    @Test
    public void loginFromTheMeTabReloadsTheTabsAsTheUser() throws Exception {
        MainActivity main = Home.main();
        Home.click(((ActivityMainV2Binding) main.getViewDataBinding()).meItem);
        Fragment before = shown(main);
        // Signing in stores the user, then Constant.UUID is cleared, so the assertion below passes
        // only if the activity result with request code 52 makes MainActivity read the user back
        // as 10001.
        Home.signIn("13800000001");
        Constant.UUID = "";
        shadowOf(main).callOnActivityResult(52, Activity.RESULT_OK, new Intent());
        AppDriver.idleFor(100);
        assertEquals("10001", Constant.UUID);
        assertEquals(MeFragment.class, shown(main).getClass());
        // assertNotSame shows the Me tab was rebuilt, not just shown again.
        assertNotSame(before, shown(main));
    }

    @Test
    public void expiredLoginSignsOutAndShowsTheMeTab() throws Exception {
        Home.signIn("13800000001");
        MainActivity main = Home.main();
        // the login expires once the start's profile has come
        Home.waitFor(() -> Constant.baseInfo != null);
        // Delivering LOGINOUT_ACTION through onNewIntent must clear the stored user id.
        Home.newIntent(main, Home.intent(MainActivity.class).setAction(Constant.LOGINOUT_ACTION));
        assertEquals("", PrefUtils.getUserId(main));
        // signing out comes back with the same action, which shows the signed-out Me tab
        Home.newIntent(main, AppDriver.awaitNextIntent());
        assertEquals(MeFragment.class, shown(main).getClass());
    }

    @Test
    public void accountConflictSignsOutAndOffersToSignInAgain() throws Exception {
        Home.signIn("13800000001");
        MainActivity main = Home.main();
        // An intent with ACCOUNT_CONFLICT true must clear the user and show a dialog whose relogin
        // button starts LoginActivity for a result.
        Home.newIntent(main, Home.intent(MainActivity.class).putExtra(Constant.ACCOUNT_CONFLICT, true));
        assertEquals("", PrefUtils.getUserId(main));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_relogin).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}

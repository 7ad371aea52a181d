package cn.melvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import cn.melvorio.base.TeacherApplication;
import cn.melvorio.binding.GuideLayoutBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.GuideActivity;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.WelComeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The app started from its launcher: the guide on a first run, the main screen on a later one. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsGuideThenLaterRunShowsMainScreen() throws Exception {
        StubServer.start();
        assertTrue(AppDriver.app() instanceof TeacherApplication);

        Activity splash = AppDriver.launch();
        assertTrue(splash instanceof WelComeActivity);
        AppDriver.idleFor(5000);
        final GuideActivity guide = (GuideActivity) AppDriver.followNext();
        final GuideLayoutBinding binding = (GuideLayoutBinding) guide.getViewDataBinding();
        assertTrue(AppDriver.waitUntil(() -> binding.viewPager.getAdapter() != null, 10000));

        // the last guide page offers the way in; a first run asks for the role first
        binding.viewPager.setCurrentItem(binding.viewPager.getAdapter().getCount() - 1);
        binding.tvGo.performClick();
        AppDriver.idleFor(100);
        ListView roles = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        roles.getChildAt(0).performClick();
        assertEquals(MainActivity.class, AppDriver.followNext().getClass());

        AppDriver.launch();
        AppDriver.idleFor(5000);
        assertEquals(MainActivity.class, AppDriver.followNext().getClass());
    }
}

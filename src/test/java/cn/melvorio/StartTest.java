/*
 * Drives the app from its launcher under Robolectric against StubServer, across three starts in
 * one test. The first start waits out the splash and follows it to the guide. It jumps to the
 * guide's last page, taps in and picks the first role, reaching MainActivity. The second start
 * goes straight to MainActivity. The last part seeds a newer 16-pixel launch image, then checks
 * that one start fetches it into Realm and the next start shows it.
 */
package cn.melvorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ListView;

import cn.melvorio.base.TeacherApplication;
import cn.melvorio.binding.ActivityWelcomeBinding;
import cn.melvorio.binding.GuideLayoutBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.service.InitDataService;
import cn.melvorio.ui.GuideActivity;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.WelComeActivity;
import cn.melvorio.util.RealmDao;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;

import stubserver.Store;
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
        // Five seconds of idle time lets the splash run its delay and start the next screen, which
        // followNext then picks up.
        AppDriver.idleFor(5000);
        final GuideActivity guide = (GuideActivity) AppDriver.followNext();
        final GuideLayoutBinding binding = (GuideLayoutBinding) guide.getViewDataBinding();
        // The test waits up to 10 seconds for the pager's adapter, since getCount on the next line
        // needs it.
        assertTrue(AppDriver.waitUntil(() -> binding.viewPager.getAdapter() != null, 10000));

        // the last guide page offers the way in; a first run asks for the role first
        binding.viewPager.setCurrentItem(binding.viewPager.getAdapter().getCount() - 1);
        binding.tvGo.performClick();
        AppDriver.idleFor(100);
        ListView roles = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        // The first row of the role dialog is chosen, and that choice is what leads this first run
        // on to MainActivity.
        roles.getChildAt(0).performClick();
        assertEquals(MainActivity.class, AppDriver.followNext().getClass());

        // On a second launch in the same process, the splash leads straight to MainActivity and
        // skips the guide.
        AppDriver.launch();
        AppDriver.idleFor(5000);
        assertEquals(MainActivity.class, AppDriver.followNext().getClass());

        // a newer launch image (16 px, the seeded one is 8 px) has started: one start fetches it, the next shows it
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        StubServer.store().putObject(Store.PUBLIC_BUCKET, "launch/splash-2.png", png.toByteArray(), "image/png");
        JSONObject newer = new JSONObject(true);
        newer.put("id", "2");
        newer.put("imageKey", "launch/splash-2.png");
        // The start date is one day, 24 × 3600 × 1000 = 86,400,000 ms, before the store's clock,
        // so the image has already begun.
        newer.put("startDate", StubServer.store().now() - 24 * 3600 * 1000L);
        newer.put("endDate", 4102444800000L);
        StubServer.store().table("launchImages").add(newer);
        // a new process of the app starts its data service again
        AppDriver.app().startService(new Intent(AppDriver.app(), InitDataService.class));
        AppDriver.launch();
        // Waits for the launch row with id 2 to reach Realm, which shows this start fetched the
        // newer entry.
        assertTrue(AppDriver.waitUntil(() -> RealmDao.getLaunchData("2") != null, 10000));
        AppDriver.idleFor(5000);
        // Consumes the screen this start opened after its splash, so the following launch is read
        // on its own.
        AppDriver.followNext();
        final ActivityWelcomeBinding start = (ActivityWelcomeBinding) ((WelComeActivity) AppDriver.launch()).getViewDataBinding();
        assertTrue(AppDriver.waitUntil(() -> start.ivBanner.getDrawable() != null, 10000));
        // A width of 16 rather than the seeded 8 proves the banner shows the newer image.
        assertEquals(16, ((BitmapDrawable) start.ivBanner.getDrawable()).getBitmap().getWidth());
    }
}

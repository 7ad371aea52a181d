package cn.melvorio.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.util.PrefUtils;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** What the home and discovery tests share: a fresh server, a signed-in user, screens and taps. */
final class Home {

    private Home() {
    }

    /** The server stand-in with its seed data, nobody signed in, the app started past its splash. */
    static void server() throws Exception {
        StubServer.start();
        StubServer.store().reset();
        Constant.UUID = "";
        Constant.UUROLE = -1;
        Constant.baseInfo = null;
        PrefUtils.setNotFirstInApp(AppDriver.app());
        shadowOf(AppDriver.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppDriver.launch();
        AppDriver.idleFor(5000);
        shadowOf(AppDriver.app()).clearNextStartedActivities();
    }

    /** Signs a seed user in as the login screen leaves it: user and role in prefs, token in Realm. */
    static void signIn(String phone) {
        Constant.UUID = AppDriver.signInAs(phone).getUserBase().getId();
    }

    static MainActivity main() throws Exception {
        return (MainActivity) open(new Intent(AppDriver.app(), MainActivity.class));
    }

    /** Hands a screen a new intent, as Android does for one already running. */
    static void newIntent(Activity activity, Intent intent) throws Exception {
        java.lang.reflect.Method onNewIntent = activity.getClass().getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(activity, intent);
        AppDriver.idleFor(100);
    }

    static Activity open(Intent intent) throws Exception {
        Activity activity = AppDriver.start(intent);
        AppDriver.idleFor(100);
        return activity;
    }

    static Intent intent(Class<? extends Activity> screen) {
        return new Intent(AppDriver.app(), screen);
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        assertTrue("in time", AppDriver.waitUntil(done, 10000));
    }

    /** A finger's drag down the refresh layout and its release, as a pull to refresh. */
    static void pull(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 1200; y += 60) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1200, 0));
        AppDriver.idleFor(500);
    }

    /** Waits until the screen shows the text. */
    static void waitForText(final Activity activity, final String text) throws Exception {
        waitFor(() -> withText(activity.getWindow().getDecorView(), text) != null);
    }


    /** Taps the nearest clickable view around the text view that shows the text. */
    static void tap(Activity activity, String text) {
        View view = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppDriver.idleFor(100);
    }

    static void click(View view) {
        view.performClick();
        AppDriver.idleFor(100);
    }

    /** The shown text view whose text is text, else the first whose text contains it, or null. */
    static TextView withText(View view, String text) {
        TextView exact = find(view, text, true);
        return exact != null ? exact : find(view, text, false);
    }

    private static TextView find(View view, String text, boolean exact) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            String shown = ((TextView) view).getText().toString();
            if (exact ? shown.equals(text) : shown.contains(text)) {
                return (TextView) view;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A private field of a screen. */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}

package cn.melvorio.courseorder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.util.RealmDao;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/** What the course and order tests share: a fresh server, a signed-in user, screens, taps, messages. */
final class Steps {

    private Steps() {
    }

    /** The app started from its launcher, then the user signed in as the login screen leaves it. */
    static void signIn(String phone) throws Exception {
        StubServer.start();
        StubServer.store().reset();
        Constant.baseInfo = null;
        AppDriver.launch();
        AppDriver.idleFor(5000);
        // the app's start loads the grades that the pickers offer
        waitFor(() -> !RealmDao.getGrades().isEmpty());
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        signInAgain(phone);
    }

    /** Another user signed in on the same server, as the login screen leaves it. */
    static void signInAgain(String phone) {
        AppDriver.signInAs(phone);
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


    /** Taps the nearest clickable view around the text view that shows text. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text + " in\n" + AppDriver.dump(root), view);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        assertNotNull("nothing to tap around " + text, view);
        view.performClick();
        AppDriver.idleFor(100);
    }

    static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text) != null;
    }

    static boolean toastIs(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    /** The latest dialog once it shows a view with the given id. */
    static Dialog dialogWith(int id) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }
}

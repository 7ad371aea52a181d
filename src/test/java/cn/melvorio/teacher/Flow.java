package cn.melvorio.teacher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityLoginBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.ui.LoginActivity;
import cn.melvorio.ui.MainActivity;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Steps the teacher tests share: signing in through the login screen, the Me menu, taps by text. */
final class Flow {

    private Flow() {
    }

    /** Starts the app, signs in on the login screen and opens the main screen on its Me tab. */
    static MainActivity signIn(String phone, String password) throws Exception {
        StubServer.start();
        StubServer.store().reset();
        return signInAgain(phone, password);
    }

    /** The same, keeping the server's state (another user of the same run). */
    static MainActivity signInAgain(String phone, String password) throws Exception {
        Constant.baseInfo = null;
        // the app's start: the splash measures the screen before anything else shows
        AppDriver.launch();
        AppDriver.idleFor(5000);
        shadowOf(AppDriver.app()).clearNextStartedActivities();
        // the services the app asked for (the grades are loaded by one of them), as the system starts them
        AppDriver.runStartedServices();
        final LoginActivity login = (LoginActivity) AppDriver.start(new Intent(AppDriver.app(), LoginActivity.class));
        ActivityLoginBinding binding = (ActivityLoginBinding) login.getViewDataBinding();
        binding.etUsername.getEditText().setText(phone);
        binding.etPaw.getEditText().setText(password);
        binding.btnLogin.performClick();
        assertTrue("signed in", AppDriver.waitUntil(login::isFinishing, 10000));
        MainActivity main = (MainActivity) AppDriver.start(new Intent(AppDriver.app(), MainActivity.class));
        main.findViewById(R.id.me_item).performClick();
        assertTrue("profile loaded", AppDriver.waitUntil(() -> Constant.baseInfo != null, 10000));
        AppDriver.idleFor(100);
        return main;
    }

    /** Taps the Me menu row with the given title and shows the screen it opens. */
    static Activity menu(MainActivity main, String title) throws Exception {
        tap(main.getWindow().getDecorView(), title);
        return next();
    }

    /** Starts the activity the app asked for last. */
    static Activity next() throws Exception {
        // requests to the system (permissions, other apps) have no component of this app
        Intent intent;
        do {
            intent = shadowOf(AppDriver.app()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        assertNotNull("a screen was started", intent);
        Activity next = AppDriver.start(intent);
        AppDriver.idleFor(100);
        return next;
    }

    static void waitFor(java.util.concurrent.Callable<Boolean> done) throws Exception {
        assertTrue("in time", AppDriver.waitUntil(done, 10000));
    }

    /** Waits until a view shows text (the network may still be answering), then taps it. */
    static void tapWhenShown(View root, String text) throws Exception {
        waitFor(() -> shows(root, text));
        tap(root, text);
    }

    /** The nearest clickable view around a text view showing exactly text. */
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

    static TextView withText(View root, String text) {
        if (root instanceof RecyclerView) {
            // rows that a recycler view has not laid out yet
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, 480, Math.max(root.getMeasuredHeight(), 800));
        }
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE
                && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static boolean shows(View root, String text) {
        return withText(root, text) != null;
    }

    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        return dialog.getWindow().getDecorView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Hands the result of a finished sub-screen back to the screen that asked for it. */
    static void returnTo(Activity caller, Activity sub) {
        assertTrue("sub-screen finished", sub.isFinishing());
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(sub);
        shadowOf(caller).receiveResult(sub.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
        AppDriver.idleFor(100);
    }
}

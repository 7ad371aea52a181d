package cn.melvorio.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melvorio.binding.ActivityMainV2Binding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.ui.MainActivity;
import cn.melvorio.ui.fragment.MeFragment;
import cn.melvorio.util.PrefUtils;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stubserver.StubServer;
import stubserver.Store;

/** What the account tests share: a fresh server, a signed-in user, and reading the screens. */
final class Accounts {

    private Accounts() {
    }

    /** Starts the server stand-in with its seed data and nobody signed in. */
    static Store server() {
        StubServer.start();
        Store store = StubServer.store();
        store.reset();
        Constant.UUID = "";
        Constant.UUROLE = -1;
        Constant.baseInfo = null;
        PrefUtils.setNotFirstInApp(AppDriver.app());
        return store;
    }

    /** Signs a seed user in as the sign-in screens leave it: user and role in prefs, token in Realm. */
    static void signIn(String phone) {
        AppDriver.signInAs(phone);
    }

    private static ActivityController<MainActivity> main;

    /** The main screen, from the app's start (the splash, which measures the screen, leads to it). */
    static MainActivity main() throws Exception {
        AppDriver.launch();
        AppDriver.idleFor(5000);
        main = nextUnderController(MainActivity.class);
        return main.get();
    }

    /** The screen the app asked for next, started under a controller that can pause and resume it. */
    static <T extends Activity> ActivityController<T> nextUnderController(Class<T> cls) {
        Intent next = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup();
    }

    /** Comes back to the main screen from the screens opened over it. */
    static void backToMain() {
        main.pause().resume();
        AppDriver.idleFor(100);
    }

    /** Taps the Me tab (the 4th) of the main screen. */
    static MeFragment meTab(MainActivity main) {
        click(((ActivityMainV2Binding) main.getViewDataBinding()).meItem);
        return (MeFragment) main.getSupportFragmentManager().findFragmentByTag("tab3");
    }

    static boolean await(Callable<Boolean> done) throws Exception {
        return AppDriver.waitUntil(done, 10000);
    }

    /** The next screen the app started, which must be of the given class. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> cls) throws Exception {
        Activity next = AppDriver.followNext();
        assertNotNull("no screen started, expected " + cls.getSimpleName(), next);
        assertEquals(cls, next.getClass());
        return (T) next;
    }

    /** The picker that the screen opened answers with one small picture, written to the app's cache. */
    static void pickPicture(Activity screen, String name) throws IOException {
        pickPicture(screen, new File(AppDriver.app().getCacheDir(), name));
    }

    /** The same, the picture written at the given place. */
    static void pickPicture(Activity screen, File picture) throws IOException {
        Intent pick = shadowOf(AppDriver.app()).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), pick.getComponent().getClassName());
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = picture.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        // 1004: the picker's code for picked items
        shadowOf(screen).receiveResult(pick, 1004, new Intent().putExtra("extra_result_items", picked));
    }

    /** Hands the result that child finished with to the screen that started it. */
    static void deliver(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
                shadowOf(child).getResultIntent());
        AppDriver.idleFor(100);
    }

    static void type(TextInputLayout field, String text) {
        field.getEditText().setText(text);
    }

    static void click(View view) {
        view.performClick();
        AppDriver.idleFor(100);
    }

    /** The row at an adapter position of a list, scrolled into view and laid out. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppDriver.idleFor(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the snackbar showing on the screen, or null. */
    static String snackbar(Activity activity) {
        TextView text = find(activity.getWindow().getDecorView(), android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                T found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A private field of a screen (its head binding and the like). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }
}

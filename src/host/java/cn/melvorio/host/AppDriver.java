package cn.melvorio.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melvorio.model.BaseModel;
import cn.melvorio.model.db.AccessToken;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.RealmDao;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Drives the app under Robolectric as a user would: starts the launcher activity that the manifest
 * names, lets time pass on the main looper while the network answers, follows the activities the
 * app starts, and shows what a screen holds as text and as a PNG. The start command and the tests
 * use it.
 */
public final class AppDriver {

    private AppDriver() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The activity that the manifest's MAIN/LAUNCHER filter names, created and resumed. */
    public static Activity launch() throws ClassNotFoundException {
        newProcess();
        runStartedServices();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(main, 0);
        main.setClassName(app(), info.activityInfo.name);
        return start(main);
    }

    /**
     * Drops what the libraries keep in statics that a new process of the app would start without:
     * the tests share one JVM, and each test's app has new storage folders, which FileProvider
     * would not find among the roots it kept for an earlier test's app.
     */
    private static void newProcess() {
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            Map<?, ?> cache = (Map<?, ?>) roots.get(null);
            synchronized (cache) {
                cache.clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Runs the services the app asked to start, as the system would. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices() throws ClassNotFoundException {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildService(cls, intent).create().startCommand(0, 1);
        }
    }

    /** Runs the main looper for the given time of its clock. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, with real time passing for the server's answers, until done is true. */
    public static boolean waitUntil(Callable<Boolean> done, long timeoutMillis) throws Exception {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.call();
    }

    /** Starts the next activity the app asked for, or returns null when it asked for none. */
    public static Activity followNext() throws ClassNotFoundException {
        Intent next = shadowOf(app()).getNextStartedActivity();
        return next == null ? null : start(next);
    }

    /** Waits for the screen the app asks for next and returns its intent, without showing it. */
    public static Intent awaitNextIntent() throws Exception {
        if (!waitUntil(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000)) {
            throw new AssertionError("in time");
        }
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Waits for the screen the app asks for next and shows it. */
    public static Activity awaitNext() throws Exception {
        Activity next = start(awaitNextIntent());
        idleFor(100);
        return next;
    }

    /** Saves a seed user's sign-in on the server stand-in as the login screen leaves it: user id and role in the prefs, the token in Realm. */
    public static BaseModel signInAs(String phone) {
        BaseModel model = JsonUtils.parseBaseModel(StubServer.store().signIn(StubServer.store().userByPhone(phone)).toJSONString());
        PrefUtils.saveUser(app(), model.getUserBase().getId(), model.getUserBase().getType());
        AccessToken token = model.getAccessToken();
        token.setId(model.getUserBase().getId());
        RealmDao.saveAccessToken(token);
        return model;
    }

    /** Follows started activities until the app asks for no more; returns the last one shown. */
    public static Activity followAll(Activity current) throws ClassNotFoundException {
        Activity next;
        while ((next = followNext()) != null) {
            current = next;
            idleFor(100);
            runStartedServices();
        }
        return current;
    }

    /** One line a view, indented by depth, with the text of text views. */
    public static String dump(View view) {
        StringBuilder sb = new StringBuilder();
        dump(view, 0, sb);
        return sb.toString();
    }

    private static void dump(View view, int depth, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                sb.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // ids made at run time have no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(" \"").append(((TextView) view).getText()).append('"');
        }
        sb.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, sb);
            }
        }
    }

    /** Draws the activity's window into a PNG file. */
    public static File snapshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

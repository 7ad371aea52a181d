package cn.melvorio.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import stubserver.StubServer;

/**
 * The start (not a test): starts the server stand-in, then the app under Robolectric, its host,
 * from the launcher that the manifest names; lets the splash pass, and prints each screen that
 * shows with a text dump of its views, writing a PNG of the last one to target/screen.png.
 * Run with: mvn -q test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppHost.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("server stand-in on port " + StubServer.start());
        Activity screen = AppDriver.launch();
        show(screen);
        // the splash animations and delays run on the main looper's clock
        AppDriver.idleFor(5000);
        screen = AppDriver.followAll(screen);
        // the screen's requests to the server stand-in answer in real time
        AppDriver.waitUntil(() -> false, 3000);
        screen = AppDriver.followAll(screen);
        AppDriver.idleFor(500);
        show(screen);
        File png = AppDriver.snapshot(screen, new File("target/screen.png"));
        System.out.println("PNG of the screen: " + png.getAbsolutePath());
    }

    private static void show(Activity screen) {
        System.out.println("== screen: " + screen.getClass().getName());
        System.out.print(AppDriver.dump(screen.getWindow().getDecorView()));
    }
}

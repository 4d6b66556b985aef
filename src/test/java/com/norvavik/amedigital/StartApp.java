/*
 * Launches the app from its launcher intent on a fixed device profile with native graphics, then
 * prints the screen it reaches, that screen's view tree and the saved screenshot's path. The
 * backend is started in a class-level step, before the app launches.
 */
package com.norvavik.amedigital;

import android.app.Activity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start command (see README): the app as a device starts it, in Robolectric, with the backend
 * stand-in running. Prints the view tree of the screen it ends on and writes target/start.png.
 * Not part of the test suite (surefire runs it only when named: -Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Runs once before the test, so the backend is already up when the app starts and makes its
     * first calls.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        System.out.println("backend stand-in at " + AppStarter.backend().url());
    }

    @Test
    public void start() throws Exception {
        // AppStarter.start returns the activity the launch ends on, which may be a later screen
        // than the launcher.
        Activity screen = AppStarter.start(AppStarter.launcherIntent());
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println(AppStarter.viewTree(screen));
        // The screenshot is written under target/, and the printed path is the absolute path of
        // that file.
        File png = AppStarter.screenshot(screen, new File("target/start.png"));
        System.out.println("screenshot: " + png.getAbsolutePath());
    }
}
